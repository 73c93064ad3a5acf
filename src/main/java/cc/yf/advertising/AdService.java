package cc.yf.advertising;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Callers reach this through AdServiceProvider. showBannerAd and showNativeAd take a container,
 * showSplashAd takes an Activity, and showRewardAd takes none.
 */
public interface AdService {

    boolean init(Context context);

    void showRewardAd(Context context, AdListener listener);

    void showSplashAd(
            Activity activity,
            ViewGroup container,
            AdListener listener
    );

    // 展示横幅广告
    void showBannerAd(
            Context context,
            ViewGroup container,
            AdListener listener
    );

    void showInterstitialAd(
            Context context,
            ViewGroup container,
            AdListener listener
    );

    // 展示原生广告
    void showNativeAd(
            Context context,
            ViewGroup container,
            AdListener listener
    );

}
