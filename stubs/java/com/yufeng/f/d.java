// Stand-in for the ad SDK com.yufeng, which is not served: only what cc.yf.advertising calls.
package com.yufeng.f;

/** Listener of a interstitial ad. */
public interface d extends AdCallback {
}
