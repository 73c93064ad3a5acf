/*
 * Builds a video detail page as one RecyclerView whose rows come from a vlayout DelegateAdapter
 * that stacks section adapters: an optional detail ad, the video info block, the episode list, an
 * optional ad, a title row and a recommendation grid. initView has to run before initData, because
 * initData uses the recyclerView and bottomBar that initView looks up. initData builds the
 * sections once, adds a scroll listener that slides the bottom bar out and back, and routes the
 * bar's buttons to onClick. The scroll listener and the show and hide methods share barVisible and
 * scrollOffset. The click handlers act on the detail info given to the constructor.
 */
package cc.yf.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.yf.R;
import cc.yf.adapter.StickyTitleAdapter;
import cc.yf.adapter.cms.CmsHorizontalListLayoutAdapter;
import cc.yf.adapter.cms.CmsPlayerStickyTitleAdapter;
import cc.yf.adapter.cms.CmsRecommendedGridLayoutAdapter;
import cc.yf.adapter.cms.CmsVideoInforStickyTitleAdapter;
import cc.yf.adapter.cms.CustomAdvLayoutAdapter;
import cc.yf.advertising.AdListener;
import cc.yf.advertising.AdServiceProvider;
import cc.yf.app.App;
import cc.yf.app.BaseApplication;
import cc.yf.bean.MessageEvent;
import cc.yf.bean.cms.VodBean;
import cc.yf.bean.qiji.http.config.CustomAdvert;
import cc.yf.ui.dialog.DialogUtils;
import cc.yf.ui.dialog.ShareBottomPopup;
import cc.yf.ui.video.ui.PlayerActivityJavaPip;
import cc.yf.util.AppUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.uex.robot.core.view.dialog.LoadingDialog;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 影片主页面
 */
public class VideoInfoView extends BaseView implements View.OnClickListener {
    RecyclerView recyclerView;
    private boolean initialized = false;
    /**
     * Next view-type index to size in the shared pool. Each section claims one, so it ends at 4
     * with no ads, 5 with one ad and 6 with both.
     */
    int viewTypeCount;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapterList;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private CmsVideoInforStickyTitleAdapter videoInfoAdapter;
    private LinearLayout bottomBar;
    /**
     * Set before each animation starts, so later scroll events in the same direction do not
     * restart it.
     */
    private boolean barVisible = true;
    /**
     * Vertical offset from the previous scroll callback, compared against the current one to get
     * the scroll direction.
     */
    private int scrollOffset = 0;
    /**
     * Must be non-null with a non-null vod and same_list, since section building dereferences all
     * three.
     */
    private StickyTitleAdapter.CmsDetailInfo detailInfo;

    public VideoInfoView(Context context, StickyTitleAdapter.CmsDetailInfo detailInfo) {
        super(context);
        this.detailInfo = detailInfo;
    }

    private void initLayoutManager() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);
        // Shared with initSectionAdapters, which caps the recycled views for each section's view
        // type.
        recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * The order of the addAdapter calls sets the top-to-bottom order of the sections on screen.
     */
    private void initSectionAdapters() {
        viewTypeCount = 0;
        if (adapterList != null) {
            adapterList.clear();
        } else {
            adapterList = new LinkedList<>();
        }

        //详情广告
        CustomAdvert detail_advert = detailInfo.getDetail_advert();
        // The detail ad section is added only when the response carries one, which shifts the
        // view-type index of every later section.
        if (detail_advert != null) {
            recycledViewPool.setMaxRecycledViews(viewTypeCount++, 1);
            SingleLayoutHelper helper = new SingleLayoutHelper();
            CustomAdvLayoutAdapter adapter = new CustomAdvLayoutAdapter(context, helper, detail_advert, 3);
            delegateAdapter.addAdapter(adapter);
        }


        //影片信息详情
        recycledViewPool.setMaxRecycledViews(viewTypeCount++, 1);
        SingleLayoutHelper infoLayoutHelper = new SingleLayoutHelper();
        // Kept in a field because onClick uses it for collecting and for update requests.
        videoInfoAdapter = new CmsVideoInforStickyTitleAdapter(context, infoLayoutHelper, detailInfo.getVod(), detailInfo.isIs_collect(), recyclerView);
        delegateAdapter.addAdapter(videoInfoAdapter);

        //剧集列表
        recycledViewPool.setMaxRecycledViews(viewTypeCount++, 1);
        LinearLayoutHelper episodesLayoutHelper = new LinearLayoutHelper();
        // Reads the vod id and remarks directly, so a null vod throws here.
        CmsHorizontalListLayoutAdapter cmsHorizontalListLayoutAdapter = new CmsHorizontalListLayoutAdapter(context, episodesLayoutHelper, detailInfo.getVod_play_list(), recyclerView, detailInfo.getVod().getVod_id(), detailInfo.getVod().getVod_remarks());
        delegateAdapter.addAdapter(cmsHorizontalListLayoutAdapter);

        //广告
        CustomAdvert advert = detailInfo.getAdvert();
        if (advert != null) {
            recycledViewPool.setMaxRecycledViews(viewTypeCount++, 1);
            SingleLayoutHelper helper = new SingleLayoutHelper();
            CustomAdvLayoutAdapter adapter = new CustomAdvLayoutAdapter(context, helper, advert, 3);
            delegateAdapter.addAdapter(adapter);
        }

        //固定标题栏
        recycledViewPool.setMaxRecycledViews(viewTypeCount++, 1);
        // Declared as MarginLayoutHelper so setMargin can apply 10dp left and right and 8dp below
        // the title.
        MarginLayoutHelper titleLayoutHelper = new SingleLayoutHelper();
        titleLayoutHelper.setMargin(DensityUtil.dp2px(context, 10), 0, DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 8));
        CmsPlayerStickyTitleAdapter cmsVideoDetailStickyTitleAdapter = new CmsPlayerStickyTitleAdapter(context, titleLayoutHelper);
        delegateAdapter.addAdapter(cmsVideoDetailStickyTitleAdapter);

        //相关推荐
        List<VodBean> same_list = detailInfo.getSame_list();
        // The pool cap equals the number of recommended items. With 12 items, up to 12 grid cells
        // can be held for reuse.
        recycledViewPool.setMaxRecycledViews(viewTypeCount++, same_list.size());
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setItemCount(30);
        // A three-column grid. With auto-expand off, a short last row keeps normal-width cells
        // instead of stretching them across the row.
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setVGap(DensityUtil.dp2px(context, 8));
        gridLayoutHelper.setHGap(DensityUtil.dp2px(context, 8));
        gridLayoutHelper.setMargin(DensityUtil.dp2px(context, 10), 0, DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 8));
        CmsRecommendedGridLayoutAdapter gridLayoutSmartAdapter = new CmsRecommendedGridLayoutAdapter(context, gridLayoutHelper, same_list, same_list.size(), 0);
        gridLayoutSmartAdapter.setGridCallback(new CmsRecommendedGridLayoutAdapter.GridCallback() {
            @Override
            public void onItemClick(VodBean item) {
                ((Activity) context).finish();
                PlayerActivityJavaPip.start(App.getInstance(), item.getVod_id().longValue(), item.getVod_name(), false, true);
            }
        });
        delegateAdapter.addAdapter(gridLayoutSmartAdapter);
    }

    /**
     * 初始化详情数据
     */
    private void initVideoInforDetailAdapter() {
        // Without this guard, a second initData call would replace the layout manager and append a
        // duplicate set of sections.
        if (!initialized) {
            // Must run before initSectionAdapters(), which uses the recycledViewPool and
            // delegateAdapter created here.
            initLayoutManager();
            initSectionAdapters();
            initialized = true;
        }
    }

    /**
     * Slides the bar down by its own height while fading it out over 250 ms. A layout without the
     * bar makes this a no-op.
     */
    private void hideBottomBar() {
        if (bottomBar == null) return;
        barVisible = false;
        bottomBar.animate()
                .translationY(bottomBar.getHeight())
                .alpha(0f)
                .setDuration(250)
                .start();
    }

    /**
     * All five buttons share onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        if (bottomBar == null) return;
        bottomBar.findViewById(R.id.ll_collect).setOnClickListener(this);
        bottomBar.findViewById(R.id.ll_share).setOnClickListener(this);
        bottomBar.findViewById(R.id.ll_fk).setOnClickListener(this);
        bottomBar.findViewById(R.id.ll_down).setOnClickListener(this);
        bottomBar.findViewById(R.id.ll_update_no).setOnClickListener(this);
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both the offset change and dy must agree. For example, an offset going from 400
                // to 450 with dy 50 hides the bar, and 450 to 420 with dy -30 shows it. An
                // unchanged offset falls to the else branch, where a positive dy does nothing.
                int currentOffset = recyclerView.computeVerticalScrollOffset();
                if (currentOffset > scrollOffset) {
                    // 向上滚动
                    if (barVisible && dy > 0) {
                        hideBottomBar();
                    }
                } else {
                    // 向下滚动
                    if (!barVisible && dy < 0) {
                        showBottomBar();
                    }
                }
                // Stored on every callback, even when nothing animates, so the next comparison
                // uses the latest position.
                scrollOffset = currentOffset;
            }
        });
    }

    /**
     * 显示底部栏
     */
    private void showBottomBar() {
        // Undoes hideBottomBar by returning the translation to 0 and the alpha to 1.
        if (bottomBar == null) return;
        barVisible = true;
        bottomBar.animate()
                .translationY(0)
                .alpha(1f)
                .setDuration(250)
                .start();
    }

    @Override
    public void initData() {
        initVideoInforDetailAdapter();
        addScrollListener();//滚动监听
        bindClickListeners();//点击监听
    }

    /**
     * 加载视频详情View
     */
    @Override
    public View initView() {
        // Inflated without a parent. The caller attaches the returned view.
        View view = View.inflate(context, R.layout.base_video_info, null);
        recyclerView = view.findViewById(R.id.rv_video_infor_detail);
        bottomBar = view.findViewById(R.id.ll_bottom_bar);
        return view;
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent event) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_collect:
                //收藏
                if (videoInfoAdapter != null && detailInfo.getVod() != null) {
                    TextView tvCollect = bottomBar.findViewById(R.id.tv_v_collect);
                    ImageView ivCollect = bottomBar.findViewById(R.id.iv_collect);
                    videoInfoAdapter.addVideoCollectList(detailInfo.getVod(), tvCollect, ivCollect);
                }
                break;
            case R.id.ll_down:
                //发送消息
                EventBus.getDefault().post(new MessageEvent(9209, null));
                break;
            case R.id.ll_fk:
                // Feedback needs a logged-in user. Otherwise a login prompt is shown and no event
                // is posted.
                if (App.getUserInfo() == null) {
                    DialogUtils.showLoginDialog(context, "登录提示", "登录后可反馈视频问题，帮助我们改进");
                } else {
                    // Posts event code 8012 carrying the vod.
                    EventBus.getDefault().post(new MessageEvent(8012, detailInfo.getVod()));
                }
                break;
            case R.id.ll_share:
                if (videoInfoAdapter != null) {
                    // Any exception while building or showing the share popup is printed and
                    // swallowed, so the click does not crash the page.
                    try {
                        XPopup.Builder builder = new XPopup.Builder(context);
                        builder.i(false);
                        BasePopupView popupView = new ShareBottomPopup(context, detailInfo.getVod().getVod_name(), detailInfo.getVod().getVod_pic());
                        builder.asCustom(popupView);
                        popupView.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ll_update_no:
                if (App.getUserInfo() == null) {
                    DialogUtils.showLoginDialog(context, "登录提示", "登录后可催更视频，让作者尽快更新");
                } else {
                    // When a reward ad is due, a confirm dialog comes first. Confirming shows a
                    // loading dialog and then the ad. Otherwise the update request goes out at
                    // once.
                    if (AppUtils.shouldShowRewardAd()) {
                        XPopup.Builder builder = new XPopup.Builder(context);
                        builder.m(true);
                        builder.asConfirm("催更新", "观看30s激励广告，即可反馈给作者尽快更新", "取消", "催更新", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LoadingDialog.show(context);
                                AdServiceProvider.getService().showRewardAd(context, new AdListener() {
                                    @Override
                                    public void onAdClose() {
                                        // The loading dialog is dismissed and the watch is
                                        // recorded before the update request is sent for the vod.
                                        LoadingDialog.dismiss();
                                        AppUtils.onRewardAdWatched();
                                        videoInfoAdapter.requestUpdate(detailInfo.getVod().getVod_id());
                                    }

                                    @Override
                                    public void onError(String s) {
                                        // On an ad error, the message is shown in a toast and no
                                        // update request is sent.
                                        BaseApplication.showToast("加载广告失败:" + s);
                                        LoadingDialog.dismiss();
                                    }
                                });
                            }
                        }, null, false).show();
                    } else {
                        videoInfoAdapter.requestUpdate(detailInfo.getVod().getVod_id());
                    }
                }
                break;
        }
    }
}
