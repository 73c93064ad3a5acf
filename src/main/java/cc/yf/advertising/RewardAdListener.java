package cc.yf.advertising;

import android.util.Log;

import com.yufeng.f.a_2;
import com.yufeng.f.f;

import java.util.Map;

class RewardAdListener implements f {
    final JhAdServiceImpl service;
    final AdListener listener;

    RewardAdListener(JhAdServiceImpl service, AdListener listener) {
        this.service = service;
        this.listener = listener;
    }

    public void b(a_2 error) {
        this.listener.onError(error.toString());
    }

    /**
     * Closing counts as an error only while the flag read through isRewarded is false, meaning no
     * reward has been granted.
     */
    public void onClose() {
        if (!JhAdServiceImpl.isRewarded(this.service)) {
            this.listener.onError("关闭广告");
        }
    }

    public void onReward(Map<String, Object> reward) {
        // The listener hears onAdClose before the flag is set, so reward and close both end up
        // reported as success.
        this.listener.onAdClose();
        JhAdServiceImpl.setRewarded(this.service, true);
        Log.e(JhAdServiceImpl.TAG, "激励 ：onReward: ");
    }

    public void a() {
    }

    public void onClick() {
    }

    public void onLoaded() {
    }

    public void onVideoComplete() {
    }
}
