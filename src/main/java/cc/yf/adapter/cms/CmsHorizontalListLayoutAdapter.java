/*
 * Renders one item. It shows the remarks text and, inside ll_episodes, one padded TextView per
 * play-list entry, built in code rather than inflated. CmsItemAdapter inflates item_cms_episodes
 * and calls bind each time the item is bound.
 */
package cc.yf.adapter.cms;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.yf.R;
import cc.yf.base.DensityUtil;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * The video's remarks and a horizontal row of its episodes.
 */
public class CmsHorizontalListLayoutAdapter extends CmsItemAdapter {
    private final List<String> playList;
    private final String remarks;

    public CmsHorizontalListLayoutAdapter(Context context, LayoutHelper layoutHelper, List<String> playList, RecyclerView recyclerView, Integer vodId, String remarks) {
        super(context, layoutHelper, R.layout.item_cms_episodes);
        this.playList = playList;
        this.remarks = remarks;
    }

    @Override
    void bind(View view, int position) {
        ((TextView) view.findViewById(R.id.tv_remarks)).setText(remarks);
        LinearLayout episodes = view.findViewById(R.id.ll_episodes);
        // RecyclerView hands back the same view when it rebinds, so the old episode views are
        // cleared first; without this each bind would append the whole list again.
        episodes.removeAllViews();
        // Computed once per bind rather than once per episode: 8 dp times the screen density,
        // rounded to whole pixels.
        int padding = DensityUtil.dp2px(context, 8);
        for (String name : playList) {
            TextView episode = new TextView(context);
            episode.setText(name);
            episode.setPadding(padding, padding, padding, padding);
            episodes.addView(episode);
        }
    }
}
