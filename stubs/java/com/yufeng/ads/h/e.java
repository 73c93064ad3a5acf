// Stand-in for the ad SDK com.yufeng, which is not served: only what cc.yf.advertising calls.
package com.yufeng.ads.h;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.yufeng.ads.YfAdSdk;
import com.yufeng.ads.c_2;
import com.yufeng.f.g;

/** A splash ad: shown in the container on creation, closed after 5 s. */
public class e {
    public e(c_2 config, Activity activity, ViewGroup container, g listener) {
        if (YfAdSdk.show(activity, container, listener)) {
            new Handler(Looper.getMainLooper()).postDelayed(listener::onClose, 5000);
        }
    }
}
