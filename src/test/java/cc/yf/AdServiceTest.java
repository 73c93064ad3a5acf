/*
 * Robolectric tests of the ad service. They cover the home native-ad slot and its config switch,
 * timed ad refresh in that slot and in a banner container, the reward ad's listener results, and
 * what loads report before and after SDK init. listener appends each callback to heard so tests
 * can compare the sequence, and logged searches the captured JHAdvService logs by message prefix.
 */
package cc.yf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.yf.advertising.AdListener;
import cc.yf.advertising.AdServiceProvider;
import cc.yf.advertising.AdvRefreshManager;
import cc.yf.app.App;
import cc.yf.ui.MainActivity;

import com.yufeng.ads.YfAdSdk;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class AdServiceTest extends ServerTestBase {
    private final List<String> heard = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdClose() {
            heard.add("close");
        }

        @Override
        public void onError(String msg) {
            heard.add(msg);
        }
    };

    private FrameLayout homeSlot() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(0);
        return activity.findViewById(R.id.fl_adv_sdk_home_home_information);
    }

    private static boolean logged(String prefix) {
        return ShadowLog.getLogsForTag("JHAdvService").stream().anyMatch(l -> l.msg.startsWith(prefix));
    }

    @Test
    public void homeSlotShowsNativeAdOnlyWithTheSwitchOn() throws Exception {
        FrameLayout slot = homeSlot();
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("广告", ((TextView) slot.getChildAt(0)).getText().toString());

        // The AppConfig instance is shared, so setting its private switch to false by reflection
        // affects the activity built next.
        Field status = App.getAppConfig().getInformation_config().getClass().getDeclaredField("home_information_status");
        status.setAccessible(true);
        status.set(App.getAppConfig().getInformation_config(), false);
        // Clears the earlier logs, so the check below sees only the second activity's messages.
        ShadowLog.clear();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(0);
        // The hidden slot takes no height, so the list shows nothing of it.
        assertEquals(0, activity.findViewById(R.id.rv_home).getHeight());
        // No log starting with 信息流 may appear while the switch is off.
        assertFalse(logged("信息流"));
    }

    @Test
    public void refreshSwapsTheAdEvery15sUntilStopped() {
        FrameLayout slot = homeSlot();
        View first = slot.getChildAt(0);
        // Waiting 14 and then 2 more straddles the 15 the test name gives: the child is unchanged
        // before and replaced after.
        idleFor(14);
        assertSame(first, slot.getChildAt(0));
        idleFor(2);
        View second = slot.getChildAt(0);
        assertNotSame(first, second);
        // There is exactly one child, so the new ad replaces the old one instead of stacking on
        // it.
        assertEquals(1, slot.getChildCount());

        AdvRefreshManager.getInstance().stopRefresh(slot);
        // 31 covers two periods, yet the child stays after stopRefresh.
        idleFor(31);
        assertSame(second, slot.getChildAt(0));

        FrameLayout banner = new FrameLayout(slot.getContext());
        // A fresh BANNER container gets one ad after 15 and a log starting with banner.
        AdvRefreshManager.getInstance().startRefresh(banner, slot.getContext(), AdvRefreshManager.AdType.BANNER);
        idleFor(15);
        assertEquals(1, banner.getChildCount());
        assertTrue(logged("banner"));
    }

    @Test
    public void rewardAdPaysOnlyWhenWatchedToTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdServiceProvider.getService().showRewardAd(activity, listener);
        // The first ad is left alone for 31, and the second one's dialog is dismissed after 10.
        // Exactly two callbacks are expected, in this order: a close, then onError with the
        // message 关闭广告.
        idleFor(31);
        AdServiceProvider.getService().showRewardAd(activity, listener);
        idleFor(10);
        ShadowDialog.getLatestDialog().dismiss();
        idleFor(1);
        assertEquals(List.of("close", "关闭广告"), heard);
    }

    @Test
    public void loadsBeforeInitFailAndSplashAndInterstitialReachTheirListeners() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Field initialized = YfAdSdk.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // initialized is static, so the target object is null. Clearing it makes the service act
        // as if not initialised, as the asserts that follow show.
        initialized.set(null, false);
        AdServiceProvider.getService().showRewardAd(activity, listener);
        FrameLayout container = new FrameLayout(activity);
        AdServiceProvider.getService().showSplashAd(activity, container, listener);
        assertEquals(List.of("-1:sdk not initialized", "-1:sdk not initialized"), heard);
        // Both loads fail through onError with the same text, and the splash container stays
        // empty.
        assertEquals(0, container.getChildCount());

        // After init, the splash adds one view and reports a close as the third entry after
        // idleFor(5).
        assertTrue(AdServiceProvider.getService().init(activity));
        AdServiceProvider.getService().showSplashAd(activity, container, listener);
        assertEquals(1, container.getChildCount());
        idleFor(5);
        assertEquals("close", heard.get(2));

        // With a null listener, the interstitial still shows its dialog and logs its exposure.
        AdServiceProvider.getService().showInterstitialAd(activity, container, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(logged("插屏广告 onExposure"));
    }
}
