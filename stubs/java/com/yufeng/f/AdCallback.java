// Stand-in for the ad SDK com.yufeng, which is not served: only what cc.yf.advertising calls.
package com.yufeng.f;

/** Callbacks shared by every ad kind: a() exposure, b() error. */
public interface AdCallback {
    void a();

    void b(a_2 error);

    void onClick();

    void onClose();

    void onLoaded();
}
