/*
 * start packs the video id and name into an intent. onCreate shows the name as the title and
 * requests vod/detail. Only when the detail arrives does it build a VideoInfoView, set its view as
 * content and then call initData. Until then, and for good if the request fails, the page has no
 * content and ApiClient toasts the failure.
 */
package cc.yf.ui.video.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cc.yf.adapter.StickyTitleAdapter;
import cc.yf.base.VideoInfoView;
import cc.yf.util.ApiClient;

/**
 * A video's page: loads its detail and shows it. There is no playback here, so neither the
 * picture-in-picture nor the replace flag changes anything.
 */
public class PlayerActivityJavaPip extends Activity {
    private static final String VOD_ID = "vod_id";

    public static void start(Context context, long vodId, String vodName, boolean pip, boolean replace) {
        Intent intent = new Intent(context, PlayerActivityJavaPip.class)
                .putExtra(VOD_ID, vodId)
                .putExtra(Intent.EXTRA_TITLE, vodName);
        // The platform requires FLAG_ACTIVITY_NEW_TASK when starting from a context outside an
        // Activity, such as the Application; HomeTest checks this.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        // The id is stored as a long, so it must be read with getLongExtra; 0 is used if the extra
        // is missing.
        ApiClient.get("vod/detail?vod_id=" + getIntent().getLongExtra(VOD_ID, 0), StickyTitleAdapter.CmsDetailInfo.class,
                (StickyTitleAdapter.CmsDetailInfo detail) -> {
                    VideoInfoView view = new VideoInfoView(this, detail);
                    setContentView(view.initView());
                    view.initData();
                });
    }
}
