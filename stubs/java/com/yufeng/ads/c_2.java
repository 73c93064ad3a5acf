// Stand-in for the ad SDK com.yufeng, which is not served: only what cc.yf.advertising calls.
package com.yufeng.ads;

/** A splash request: the ad slot it is for. */
public class c_2 {
    public final String slotId;

    public c_2(String slotId) {
        this.slotId = slotId;
    }
}
