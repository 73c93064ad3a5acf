/*
 * Shows count cells, each bound from list at the same position. A cell gets the video's name and a
 * picture loaded through ImageLoader, and a tap calls the GridCallback if one is set.
 */
package cc.yf.adapter.cms;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cc.yf.R;
import cc.yf.bean.cms.VodBean;
import cc.yf.util.ImageLoader;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * The recommended videos: picture and name; a tap goes to the callback.
 */
public class CmsRecommendedGridLayoutAdapter extends CmsItemAdapter {
    private final List<VodBean> list;
    /**
     * The item count. It must not exceed list.size(), since bind reads list.get(position) for
     * every position below it.
     */
    private final int count;
    private GridCallback gridCallback;

    public interface GridCallback {
        void onItemClick(VodBean item);
    }

    public CmsRecommendedGridLayoutAdapter(Context context, LayoutHelper layoutHelper, List<VodBean> list, int count, int type) {
        super(context, layoutHelper, R.layout.item_cms_recommended);
        this.list = list;
        this.count = count;
    }

    public void setGridCallback(GridCallback gridCallback) {
        this.gridCallback = gridCallback;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    void bind(View view, int position) {
        VodBean item = list.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getVod_name());
        ImageLoader.load(context, item.getVod_pic(), view.findViewById(R.id.iv_pic));
        // The callback is read at tap time, so one set after binding still applies, and a null
        // callback makes the tap do nothing.
        view.setOnClickListener(v -> {
            if (gridCallback != null) gridCallback.onItemClick(item);
        });
    }
}
