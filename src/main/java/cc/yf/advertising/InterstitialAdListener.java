/*
 * Callback passed to YfAdSdk.interstitial. It only writes log lines: one from a, and one from b
 * that includes the error's string. Its click, close and load hooks are empty.
 */
package cc.yf.advertising;

import android.util.Log;

import com.yufeng.f.a_2;
import com.yufeng.f.d;

class InterstitialAdListener implements d {
    InterstitialAdListener(JhAdServiceImpl service) {
    }

    public void a() {
        Log.e(JhAdServiceImpl.TAG, "插屏广告 onExposure: ");
    }

    public void b(a_2 error) {
        Log.e(JhAdServiceImpl.TAG, "插屏广告 onError: " + error.toString());
    }

    public void onClick() {
    }

    public void onClose() {
    }

    public void onLoaded() {
    }
}
