/*
 * Passes a splash callback's outcome to an AdListener: b logs the error and hands its string to
 * onError, onClose calls onAdClose, and a only logs. onClick and onLoaded are empty.
 */
package cc.yf.advertising;

import android.util.Log;

import com.yufeng.f.a_2;
import com.yufeng.f.g;

class SplashAdListener implements g {
    final AdListener listener;

    SplashAdListener(JhAdServiceImpl service, AdListener listener) {
        this.listener = listener;
    }

    public void a() {
        Log.e(JhAdServiceImpl.TAG + " 开屏 ", "成功 ");
    }

    public void b(a_2 error) {
        Log.e(JhAdServiceImpl.TAG + " 开屏 ", "onError: " + error.toString());
        this.listener.onError(error.toString());
    }

    public void onClose() {
        this.listener.onAdClose();
    }

    public void onClick() {
    }

    public void onLoaded() {
    }
}
