/*
 * A Runnable that showSplashAd posts to the Activity's UI thread. When it runs, it constructs e
 * with the stored config, activity, container and an inline callback. That callback behaves like
 * SplashAdListener: errors are logged and passed as strings to the AdListener's onError, and
 * onClose becomes onAdClose.
 */
package cc.yf.advertising;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.yufeng.ads.h.e;
import com.yufeng.f.a_2;
import com.yufeng.f.g;

class SplashLoader implements Runnable {
    final Activity activity;
    final com.yufeng.ads.c_2 adConfig;
    final ViewGroup container;
    final AdListener listener;

    SplashLoader(JhAdServiceImpl service, com.yufeng.ads.c_2 adConfig, Activity activity, ViewGroup container, AdListener listener) {
        this.adConfig = adConfig;
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    public void run() {
        // The new e instance is not stored; the callback reaches the caller's listener through
        // SplashLoader.this.
        new e(this.adConfig, this.activity, this.container, new g() {
            public void a() {
                Log.e(JhAdServiceImpl.TAG + " 开屏 ", "成功 ");
            }

            public void b(a_2 error) {
                Log.e(JhAdServiceImpl.TAG + " 开屏 ", "onError: " + error.toString());
                SplashLoader.this.listener.onError(error.toString());
            }

            public void onClose() {
                SplashLoader.this.listener.onAdClose();
            }

            public void onClick() {
            }

            public void onLoaded() {
            }
        });
    }
}
