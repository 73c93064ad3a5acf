/*
 * Keeps ad containers rotating on the main-thread Handler. Each registered ViewGroup gets a
 * RefreshTask that runs every 15 seconds: it fades out the current children, clears the container,
 * holds the container at its old height, and requests a new banner or native ad. Tasks are keyed
 * by the container's identity hash, so starting again for the same container cancels the earlier
 * task first. A task holds only weak references, drops its own map entry once the view or context
 * is gone, and stops rescheduling after stop is called.
 */
package cc.yf.advertising;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AdvRefreshManager {

    private static final long INTERVAL = 15 * 1000;

    private static AdvRefreshManager instance;

    /**
     * Keys are String.valueOf(System.identityHashCode(container)), which tells containers apart by
     * identity rather than equals. RefreshTask builds the same key so that it can remove itself.
     */
    private final Map<String, RefreshTask> tasks = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AdvRefreshManager() {
    }

    /*===================== 获取单例 =====================*/

    public static AdvRefreshManager getInstance() {
        if (instance == null) {
            synchronized (AdvRefreshManager.class) {
                if (instance == null) {
                    instance = new AdvRefreshManager();
                }
            }
        }
        return instance;
    }

    /*===================== 启动信息流/原生刷新 =====================*/

    public void startNativeRefresh(ViewGroup container, Context context) {
        startRefresh(container, context, AdType.NATIVE);
    }

    /*===================== 核心启动逻辑 =====================*/

    /**
     * 根据广告类型启动刷新
     */
    public void startRefresh(ViewGroup container, Context context, AdType type) {

        if (container == null || context == null) return;

        String key = String.valueOf(System.identityHashCode(container));

        // 避免重复添加任务
        stopRefresh(container);

        RefreshTask task = new RefreshTask(container, context, type);
        tasks.put(key, task);

        // 第一次延迟刷新
        handler.postDelayed(task, INTERVAL);
    }

    /*===================== 停止刷新 =====================*/

    public void stopRefresh(ViewGroup container) {
        if (container == null) return;
        String key = String.valueOf(System.identityHashCode(container));
        // The entry is removed before the task is stopped, so a later start never finds the stale
        // task. The old Runnable may still be queued on the handler, but when it fires it returns
        // at once because running is false.
        RefreshTask task = tasks.remove(key);
        if (task != null) {
            task.stop();
        }
    }

    /*===================== 任务封装 =====================*/

    private static class RefreshTask implements Runnable {

        private final WeakReference<ViewGroup> groupRef;
        private final WeakReference<Context> contextRef;
        private final AdType adType;
        private final String key; // 容器回收后仍能移除自身
        private boolean running; // 标记任务是否在运行
        /**
         * Captured at the start of each run and read in the fade-end callback, so the emptied
         * container can keep that height while the new ad loads.
         */
        private int measuredHeight = 0;

        /**
         * Used after a refresh has set a minimum height. On the first layout pass where the
         * container has a child again, it resets the minimum height to 0 and unregisters itself,
         * so the placeholder height lasts only until a view arrives.
         */
        private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ViewGroup group = groupRef.get();
                        if (group == null) return;
                        if (group.getChildCount() > 0) {
                            group.setMinimumHeight(0);
                            group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                };

        RefreshTask(ViewGroup container, Context context, AdType type) {
            this.key = String.valueOf(System.identityHashCode(container));
            this.groupRef = new WeakReference<>(container);
            this.contextRef = new WeakReference<>(context);
            this.adType = type;
            this.running = true; // 默认启动
        }


        @Override
        public void run() {

            if (!running) return;

            ViewGroup group = groupRef.get();
            Context context = contextRef.get();

            // Either reference being cleared means the task removes its own map entry and returns
            // before the repost at the end, which ends the cycle.
            if (group == null || context == null) {
                removeFromManager();
                running = false;
                return;
            }

            // height 为 0 时手动测量
            measuredHeight = group.getMeasuredHeight();
            // A container whose measured height is 0 is measured at its current width with
            // unbounded height. If the result is still 0, no minimum height is applied during the
            // swap.
            if (measuredHeight == 0) {
                int widthSpec = View.MeasureSpec.makeMeasureSpec(group.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                group.measure(widthSpec, heightSpec);
                measuredHeight = group.getMeasuredHeight();
            }

            // The children are copied into an array first, because the fade-end callback removes
            // them from the group.
            final View[] views = new View[group.getChildCount()];
            for (int i = 0; i < views.length; i++) {
                views[i] = group.getChildAt(i);
            }

            // One 200 ms fade-out is started on every child, and the swap waits for its end
            // callback. That callback checks running again, because stop can be called while the
            // fade is playing.
            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(200);
            animation.setFillAfter(false);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!running) return; // 动画结束前被取消，直接返回
                    group.removeAllViews();
                    group.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    // The listener is removed first so it is never registered twice, then added
                    // back only when a height was captured. The container therefore keeps its old
                    // size until a new child shows up.
                    if (measuredHeight > 0) {
                        group.setMinimumHeight(measuredHeight);
                        group.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                    }
                    showAd(group, context, adType);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            for (View child : views) {
                child.startAnimation(animation);
            }

            // With no children there is nothing to fade, so the same swap runs immediately.
            if (views.length == 0) {
                group.removeAllViews();
                group.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                if (measuredHeight > 0) {
                    group.setMinimumHeight(measuredHeight);
                    group.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                }
                showAd(group, context, adType);
            }

            // 下一轮轮播
            getInstance().handler.postDelayed(this, INTERVAL);
        }

        private void showAd(ViewGroup group, Context context, AdType type) {
            // BANNER uses showBannerAd, and every other type uses showNativeAd.
            if (type == AdType.BANNER) {
                AdServiceProvider.getService().showBannerAd(context, group, null);
            } else {
                AdServiceProvider.getService().showNativeAd(context, group, null);
            }
            // Only a view added before showBannerAd or showNativeAd returns is faded in over 200 ms.
            if (group.getChildCount() > 0) {
                View adView = group.getChildAt(group.getChildCount() - 1);
                adView.setAlpha(0f);
                adView.animate().alpha(1f).setDuration(200).start();
            }
        }

        private void removeFromManager() {
            AdvRefreshManager manager = getInstance();
            if (manager != null) {
                // remove(key, this) deletes the entry only while it still maps to this task. A
                // newer task registered for the same container is left in place.
                manager.tasks.remove(key, this);
            }
        }

        // 手动停止任务
        void stop() {
            running = false;
        }
    }

    /*===================== 广告类型枚举 =====================*/

    public enum AdType {
        BANNER,
        NATIVE
    }

}
