/*
 * Callback for showNativeAd: a writes a log line, b logs the error's string form, and onClose
 * clears the container it was given, so the closed view leaves it. The other hooks are empty.
 */
package cc.yf.advertising;

import android.util.Log;
import android.view.ViewGroup;

import com.yufeng.f.a_2;
import com.yufeng.f.e;

class InfoFlowAdListener implements e {
    final ViewGroup container;

    InfoFlowAdListener(JhAdServiceImpl service, ViewGroup container) {
        this.container = container;
    }

    public void a() {
        Log.e(JhAdServiceImpl.TAG, "信息流 ：onExposure: ");
    }

    public void b(a_2 error) {
        Log.e(JhAdServiceImpl.TAG, "信息流 ：onError: " + error.toString());
    }

    public void onClose() {
        this.container.removeAllViews();
    }

    public void onClick() {
    }

    public void onLoaded() {
    }
}
