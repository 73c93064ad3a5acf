/*
 * Banner callback: a writes a log line, b logs the error's string form, and onClose removes every
 * view from the container it was given. onClick and onLoaded are empty.
 */
package cc.yf.advertising;

import android.util.Log;
import android.view.ViewGroup;

import com.yufeng.f.a_2;
import com.yufeng.f.c_2;

class BannerAdListener implements c_2 {
    final ViewGroup container;

    BannerAdListener(JhAdServiceImpl service, ViewGroup container) {
        this.container = container;
    }

    public void a() {
        Log.e(JhAdServiceImpl.TAG, "banner ：onExposure: ");
    }

    public void b(a_2 error) {
        Log.e(JhAdServiceImpl.TAG, "banner ：onError: " + error.toString());
    }

    public void onClose() {
        this.container.removeAllViews();
    }

    public void onClick() {
    }

    public void onLoaded() {
    }
}
