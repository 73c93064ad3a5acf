/*
 * Keeps the time of the last watched reward ad in the app preferences and says whether a new
 * reward ad is due.
 */
package cc.yf.util;

import android.content.Context;
import android.content.SharedPreferences;

import cc.yf.app.App;

public final class AppUtils {
    private static final String REWARD_AD_WATCHED = "reward_ad_watched";
    private static final long REWARD_AD_INTERVAL = 30 * 60 * 1000L;

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    /**
     * A reward ad is due unless one was watched in the last 30 minutes.
     */
    public static boolean shouldShowRewardAd() {
        // With nothing stored, the default of 0 makes the gap the whole epoch time, so an ad is
        // due. An ad watched 10 minutes ago gives 600,000 ms, below 1,800,000, so none is due.
        return System.currentTimeMillis() - preferences().getLong(REWARD_AD_WATCHED, 0) >= REWARD_AD_INTERVAL;
    }

    public static void onRewardAdWatched() {
        preferences().edit().putLong(REWARD_AD_WATCHED, System.currentTimeMillis()).apply();
    }
}
