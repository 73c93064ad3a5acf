// Stand-in for the ad SDK com.yufeng, which is not served: only what cc.yf.advertising calls.
package com.yufeng.f;

import java.util.Map;

/** Listener of a reward ad. */
public interface f extends AdCallback {
    void onReward(Map<String, Object> reward);

    void onVideoComplete();
}
