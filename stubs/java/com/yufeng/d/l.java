// Stand-in for the ad SDK com.yufeng, which is not served: only what cc.yf.advertising calls.
package com.yufeng.d;

/** SDK init result. */
public interface l {
    void fail(int code, String msg);

    void success();
}
