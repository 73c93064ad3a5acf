/*
 * Records the result of YfAdSdk.init in the shared static sdkInitialized flag, true from success
 * and false from fail, and logs in both cases.
 */
package cc.yf.advertising;

import android.util.Log;

class InitCallback implements com.yufeng.d.l {
    InitCallback(JhAdServiceImpl service) {
    }

    public void fail(int code, String msg) {
        Log.e(JhAdServiceImpl.TAG, "init fail: " + msg);
        JhAdServiceImpl.sdkInitialized = false;
    }

    public void success() {
        Log.e(JhAdServiceImpl.TAG, "init success: ");
        JhAdServiceImpl.sdkInitialized = true;
    }
}
