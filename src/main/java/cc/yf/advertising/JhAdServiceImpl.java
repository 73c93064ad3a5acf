/*
 * Implements AdService on top of YfAdSdk and wraps each request in a listener class from this
 * package. Banner and native requests go through the same YfAdSdk.show call and differ only in the
 * listener. Splash loading is posted to the Activity's UI thread through SplashLoader. The reward
 * flow uses an instance flag that showRewardAd clears and RewardAdListener sets.
 */
package cc.yf.advertising;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.yufeng.ads.YfAdSdk;
import com.yufeng.ads.c_2;

public class JhAdServiceImpl implements AdService {
    public static String TAG = "JHAdvService";
    public static boolean sdkInitialized;
    /**
     * RewardAdListener reads and sets this through isRewarded and setRewarded.
     */
    private boolean rewarded;

    // 读取 rewarded
    static boolean isRewarded(JhAdServiceImpl service) {
        return service.rewarded;
    }

    // 写入 rewarded
    static boolean setRewarded(JhAdServiceImpl service, boolean value) {
        return service.rewarded = value;
    }

    @Override
    public boolean init(Context context) {
        YfAdSdk.init(context, new InitCallback(this));
        // Returns the flag as it stands when init returns, so it reflects this call only if
        // InitCallback has already run by then.
        return sdkInitialized;
    }

    @Override
    public void showRewardAd(Context context, AdListener listener) {
        setRewarded(this, false);
        YfAdSdk.reward(context, new RewardAdListener(this, listener));
    }

    @Override
    public void showSplashAd(Activity activity, ViewGroup container, AdListener listener) {
        activity.runOnUiThread(new SplashLoader(this, new c_2("splash"), activity, container, listener));
    }

    @Override
    public void showBannerAd(Context context, ViewGroup container, AdListener listener) {
        YfAdSdk.show(context, container, new BannerAdListener(this, container));
    }

    @Override
    public void showInterstitialAd(Context context, ViewGroup container, AdListener listener) {
        YfAdSdk.interstitial(context, new InterstitialAdListener(this));
    }

    @Override
    public void showNativeAd(Context context, ViewGroup container, AdListener listener) {
        YfAdSdk.show(context, container, new InfoFlowAdListener(this, container));
    }

}
