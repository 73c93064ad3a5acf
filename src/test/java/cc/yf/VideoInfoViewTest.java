/*
 * Drives the video player page against the CMS server that ServerTestBase starts fresh before each
 * test, so collect flags, urge counts and users never carry over between tests. Each test first
 * calls open(), which stores the page that click(), signIn() and the assertions then read. After
 * that the tests tap views and check texts, dialogs, toasts, started intents and EventBus events.
 * Every tap is followed by running the main looper, so dialogs and toasts exist before they are
 * checked.
 */
package cc.yf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.yf.app.App;
import cc.yf.bean.MessageEvent;
import cc.yf.bean.cms.VodBean;
import cc.yf.ui.dialog.ShareBottomPopup;
import cc.yf.ui.video.ui.PlayerActivityJavaPip;
import cc.yf.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VideoInfoViewTest extends ServerTestBase {
    /**
     * Filled by onEvent only while a test has this object registered with the default EventBus.
     */
    private final List<MessageEvent> events = new ArrayList<>();
    private Activity page;

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    /**
     * The page's own start method puts the intent on the app; taking it with
     * getNextStartedActivity gives the built activity the same extras. The list is awaited because
     * the detail arrives from a background request, and idleFor(0) then runs what was posted with
     * it. A second call replaces page.
     */
    private RecyclerView open(int vodId) throws InterruptedException {
        PlayerActivityJavaPip.start(App.getInstance(), vodId, "", false, false);
        page = Robolectric.buildActivity(PlayerActivityJavaPip.class, shadowOf(App.getInstance()).getNextStartedActivity()).setup().get();
        await(() -> page.findViewById(R.id.rv_video_infor_detail) != null);
        idleFor(0);
        return page.findViewById(R.id.rv_video_infor_detail);
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        idleFor(0);
    }

    /**
     * Works for confirm popups too, since the XPopup stub builds them as AlertDialogs with a
     * positive button.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
    }

    /**
     * A report tap while signed out must show the login prompt; confirming it sends the login
     * request, which lands after a background round trip, hence the await.
     */
    private void signIn() throws InterruptedException {
        click(R.id.ll_fk);
        assertEquals("登录提示", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        confirm();
        await(() -> App.getUserInfo() != null);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void sectionsFollowTheDetailAndTheBarHidesOnScrollingUp() throws Exception {
        // Vod 2 shows 4 rows and vod 1 shows 6, with an ad view in the first row. Scrolling down
        // 100 px hides the bar (alpha 0), and scrolling up only 50 px brings it back to 1.
        RecyclerView list = open(2);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("更新至3集", text(page.findViewById(R.id.tv_remarks)));
        assertEquals("第03集", text(((android.view.ViewGroup) page.findViewById(R.id.ll_episodes)).getChildAt(2)));
        assertEquals("云端少年", text(list.getChildAt(3).findViewById(R.id.tv_name)));

        list = open(1);
        assertEquals(6, list.getAdapter().getItemCount());
        assertNotNull(list.getChildAt(0).findViewById(R.id.iv_adv));
        View bar = page.findViewById(R.id.ll_bottom_bar);
        list.scrollBy(0, 100);
        idleFor(1);
        assertEquals(0f, bar.getAlpha(), 0);
        list.scrollBy(0, -50);
        idleFor(1);
        assertEquals(1f, bar.getAlpha(), 0);
    }

    @Test
    public void collectTogglesAndShareOpensThePopup() throws Exception {
        open(1);
        // The server flips the collect flag on every call, so two taps return the label to its
        // start.
        click(R.id.ll_collect);
        await(() -> text(page.findViewById(R.id.tv_v_collect)).equals("已收藏"));
        click(R.id.ll_collect);
        await(() -> text(page.findViewById(R.id.tv_v_collect)).equals("收藏"));

        // The shared intent comes wrapped in a chooser, so the text is read from its EXTRA_INTENT.
        click(R.id.ll_share);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof ShareBottomPopup && popup.isShowing());
        popup.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("星河彼岸", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reportAndDownloadPostEventsOnceSignedIn() throws Exception {
        // Unregistering in finally keeps a failed step from leaving this object on the default
        // bus. The report tap posts first, with the VodBean, and the download tap posts second.
        EventBus.getDefault().register(this);
        try {
            open(1);
            signIn();
            click(R.id.ll_fk);
            click(R.id.ll_down);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(8012, events.get(0).code);
        assertEquals("星河彼岸", ((VodBean) events.get(0).data).getVod_name());
        assertEquals(9209, events.get(1).code);
    }

    @Test
    public void updateAsksForTheRewardAdWhenDue() throws Exception {
        open(1);
        click(R.id.ll_update_no);
        assertEquals("登录提示", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        signIn();

        // Closing the reward ad before its 30 s earns nothing, so the ad stays due. Letting the 30
        // s pass sends the urge, and the count becomes 1. The third tap needs no ad and raises the
        // count to 2.
        click(R.id.ll_update_no);
        confirm();
        ShadowDialog.getLatestDialog().dismiss();
        idleFor(0);
        assertEquals("加载广告失败:关闭广告", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.shouldShowRewardAd());

        click(R.id.ll_update_no);
        confirm();
        idleFor(30);
        await(() -> "催更成功，已有1人催更".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUtils.shouldShowRewardAd());

        click(R.id.ll_update_no);
        await(() -> "催更成功，已有2人催更".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recommendedTapReplacesThePage() throws Exception {
        RecyclerView list = open(3);
        // Scrolling first makes sure position 3 has a bound holder to tap.
        list.scrollToPosition(3);
        idleFor(0);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(page.isFinishing());
        Intent next = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(1, next.getLongExtra("vod_id", 0));
    }
}
