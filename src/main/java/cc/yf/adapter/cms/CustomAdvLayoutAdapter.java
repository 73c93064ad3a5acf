/*
 * Shows one CustomAdvert as an item_custom_adv picture loaded through ImageLoader. Tapping it
 * starts an ACTION_VIEW intent for the advert's link, so the system picks the app that handles it.
 */
package cc.yf.adapter.cms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cc.yf.R;
import cc.yf.bean.qiji.http.config.CustomAdvert;
import cc.yf.util.ImageLoader;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * An advert of the app's own: its picture; a tap opens its link.
 */
public class CustomAdvLayoutAdapter extends CmsItemAdapter {
    private final CustomAdvert advert;

    public CustomAdvLayoutAdapter(Context context, LayoutHelper layoutHelper, CustomAdvert advert, int position) {
        super(context, layoutHelper, R.layout.item_custom_adv);
        this.advert = advert;
    }

    @Override
    void bind(View view, int position) {
        ImageLoader.load(context, advert.getPic(), view.findViewById(R.id.iv_adv));
        // The link is parsed at tap time, not at bind time. A null or empty picture address makes
        // ImageLoader load nothing, but the tap still works.
        view.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(advert.getLink()))));
    }
}
