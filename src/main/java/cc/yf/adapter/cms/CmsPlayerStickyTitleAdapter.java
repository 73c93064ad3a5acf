/*
 * Shows item_cms_title as a single item; bind sets nothing, so the layout's own content is all
 * that appears.
 */
package cc.yf.adapter.cms;

import android.content.Context;
import android.view.View;

import cc.yf.R;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * The title above the recommendations.
 */
public class CmsPlayerStickyTitleAdapter extends CmsItemAdapter {

    public CmsPlayerStickyTitleAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper, R.layout.item_cms_title);
    }

    @Override
    void bind(View view, int position) {
    }
}
