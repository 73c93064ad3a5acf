// Stand-in for the ad SDK com.yufeng, which is not served: only what cc.yf.advertising calls.
package com.yufeng.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yufeng.d.l;
import com.yufeng.f.AdCallback;
import com.yufeng.f.a_2;
import com.yufeng.f.d;
import com.yufeng.f.f;

import java.util.HashMap;

/** Entry of the SDK. An ad is a plain placeholder; every load before init fails. */
public final class YfAdSdk {
    private static boolean initialized;

    public static void init(Context context, l callback) {
        initialized = true;
        callback.success();
    }

    private static boolean refused(AdCallback listener) {
        if (!initialized) listener.b(new a_2(-1, "sdk not initialized"));
        return !initialized;
    }

    private static TextView placeholder(Context context, AdCallback listener) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(255, 140, 0));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        view.setOnClickListener(v -> listener.onClick());
        return view;
    }

    /** Banner, native and splash: the placeholder is added to the container. */
    public static boolean show(Context context, ViewGroup container, AdCallback listener) {
        if (refused(listener)) return false;
        container.addView(placeholder(context, listener), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listener.onLoaded();
        listener.a();
        return true;
    }

    private static Dialog dialog(Context context, AdCallback listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(placeholder(context, listener));
        dialog.setOnDismissListener(x -> listener.onClose());
        return dialog;
    }

    public static void interstitial(Context context, d listener) {
        if (refused(listener)) return;
        dialog(context, listener).show();
        listener.onLoaded();
        listener.a();
    }

    /** A reward ad: the reward comes after 30 s of watching; a close before that earns none. */
    public static void reward(Context context, f listener) {
        if (refused(listener)) return;
        Dialog dialog = dialog(context, listener);
        dialog.show();
        listener.onLoaded();
        listener.a();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!dialog.isShowing()) return;
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            dialog.dismiss();
        }, 30 * 1000);
    }
}
