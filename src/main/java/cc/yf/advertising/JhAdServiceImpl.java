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
     * RewardAdListener reads and sets this through access$7600 and access$7700.
     */
    private boolean initialized;

    // 读取 initialized
    static boolean access$7600(JhAdServiceImpl service) {
        return service.initialized;
    }

    // 写入 initialized
    static boolean access$7700(JhAdServiceImpl service, boolean value) {
        return service.initialized = value;
    }

    @Override
    public boolean init(Context context) {
        YfAdSdk.init(context, new InitCallback(this));
        return sdkInitialized;
    }

    @Override
    public void a(Context context, AdListener listener) {
        access$7700(this, false);
        YfAdSdk.reward(context, new RewardAdListener(this, listener));
    }

    @Override
    public void d(Activity activity, ViewGroup container, AdListener listener) {
        activity.runOnUiThread(new SplashLoader(this, new c_2("splash"), activity, container, listener));
    }

    @Override
    public void b(Context context, ViewGroup container, AdListener listener) {
        YfAdSdk.show(context, container, new BannerAdListener(this, container));
    }

    @Override
    public void e(Context context, ViewGroup container, AdListener listener) {
        YfAdSdk.interstitial(context, new InterstitialAdListener(this));
    }

    @Override
    public void c(Context context, ViewGroup container, AdListener listener) {
        YfAdSdk.show(context, container, new InfoFlowAdListener(this, container));
    }

}
