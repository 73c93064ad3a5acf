/*
 * Binds the video's name and a three-line facts text into item_cms_video_info. It also offers two
 * server calls through ApiClient, whose results arrive on the main thread: collect toggling, which
 * updates the bottom-bar views it is given, and an update request, which toasts the server's msg.
 */
package cc.yf.adapter.cms;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.yf.R;
import cc.yf.app.App;
import cc.yf.app.BaseApplication;
import cc.yf.bean.cms.VodBean;
import cc.yf.util.ApiClient;

import com.alibaba.android.vlayout.LayoutHelper;
import com.google.gson.JsonObject;

/**
 * The video's name and facts; collects the video and asks for its update.
 */
public class CmsVideoInforStickyTitleAdapter extends CmsItemAdapter {
    private final VodBean vod;

    public CmsVideoInforStickyTitleAdapter(Context context, LayoutHelper layoutHelper, VodBean vod, boolean isCollect, RecyclerView recyclerView) {
        super(context, layoutHelper, R.layout.item_cms_video_info);
        this.vod = vod;
    }

    @Override
    void bind(View view, int position) {
        ((TextView) view.findViewById(R.id.tv_name)).setText(vod.getVod_name());
        // vod.getType() must be non-null, and null strings print as "null". For example, type 电视剧,
        // year 2022, area 大陆, actor 周野 and score 8.7 give "电视剧 / 2022 / 大陆", then "主演：周野" and
        // "评分：8.7" each on its own line.
        String info = vod.getType().getType_name() + " / " + vod.getVod_year() + " / " + vod.getVod_area()
                + "\n主演：" + vod.getVod_actor() + "\n评分：" + vod.getVod_score();
        ((TextView) view.findViewById(R.id.tv_info)).setText(info);
    }

    /**
     * Toggles the collect state on the server and shows the new state on the bottom bar.
     */
    public void addVideoCollectList(VodBean vod, TextView tvCollect, ImageView ivCollect) {
        ApiClient.post("user/collect?vod_id=" + vod.getVod_id(), JsonObject.class, (JsonObject data) -> {
            // The new state is read from the response's is_collect rather than by flipping the old
            // one, so the bar shows what the server holds.
            boolean collected = data.get("is_collect").getAsBoolean();
            tvCollect.setText(collected ? "已收藏" : "收藏");
            ivCollect.setImageResource(collected ? R.drawable.ic_collect_on : R.drawable.ic_collect_off);
        });
    }

    public void requestUpdate(Integer vodId) {
        // Call only while signed in: App.getUserInfo() is null before login, and its user id is
        // read here.
        ApiClient.post("vod/urge?vod_id=" + vodId + "&user_id=" + App.getUserInfo().getUser_id(), JsonObject.class,
                (JsonObject data) -> BaseApplication.showToast(data.get("msg").getAsString()));
    }
}
