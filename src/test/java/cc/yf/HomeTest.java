/*
 * Checks the home rank list against the stub server's four videos, and the path from tapping a row
 * to the player page. row flattens a laid-out row into one string, so each assertion compares a
 * whole row at once.
 */
package cc.yf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.yf.ui.MainActivity;
import cc.yf.ui.video.ui.PlayerActivityJavaPip;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A 1000dp-tall screen lets all four rows be laid out as RecyclerView children.
 */
@Config(qualifiers = "h1000dp")
public class HomeTest extends ServerTestBase {

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A hidden field reads as -, so missing tags and facts show up in the strings.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "-";
    }

    private static String row(RecyclerView rank, int position) {
        View row = rank.getChildAt(position);
        // The format is rank#badge|name|tags|actor|year and area|score. badge is the index of the
        // background drawable among the three top badges and the normal one, or -1 if it is none
        // of them. For example, "2#1|长街夜雨|电视剧,-,-|周野|2022年|8.7" is rank 2 with the second badge
        // and one tag.
        int badge = shadowOf(row.findViewById(R.id.tv_rank).getBackground()).getCreatedFromResId();
        return text(row, R.id.tv_rank) + "#" + List.of(R.drawable.shape_rank_badge_1, R.drawable.shape_rank_badge_2,
                R.drawable.shape_rank_badge_3, R.drawable.shape_rank_badge_normal).indexOf(badge)
                + "|" + text(row, R.id.tv_name) + "|" + text(row, R.id.tv_tag1) + "," + text(row, R.id.tv_tag2)
                + "," + text(row, R.id.tv_tag3) + "|" + text(row, R.id.tv_actor) + "|" + text(row, R.id.tv_year_area)
                + "|" + text(row, R.id.tv_score);
    }

    private RecyclerView rank(Activity activity) throws InterruptedException {
        RecyclerView rank = activity.findViewById(R.id.rv_rank);
        // Waits for the four items from vod/rank, then idles so the rows get laid out.
        await(() -> rank.getAdapter().getItemCount() == 4);
        idleFor(0);
        return rank;
    }

    @Test
    public void rankRowsShowBadgesTagsFactsAndScores() throws Exception {
        RecyclerView rank = rank(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("1#0|星河彼岸|科幻,冒险,-|林远,苏晴|2023年 / 大陆|9.1", row(rank, 0));
        assertEquals("2#1|长街夜雨|电视剧,-,-|周野|2022年|8.7", row(rank, 1));
        assertEquals("3#2|山海来信|剧情,-,-|-|香港|8.2", row(rank, 2));
        // A score of 0 counts as none: a made-up one from 7.0 to 9.5 stands in.
        assertTrue(row(rank, 3).matches("4#3\\|云端少年\\|青春,-,校园\\|何川,夏末\\|2021年 / 台湾\\|([78]\\.\\d|9\\.[0-5])"));
    }

    @Test
    public void tappingARowOpensThePlayerPageWithTheDetail() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taps the second row; the intent it starts must target the player page.
        rank(home).getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivityJavaPip.class.getName(), intent.getComponent().getClassName());

        Activity player = Robolectric.buildActivity(PlayerActivityJavaPip.class, intent).setup().get();
        // The page has no rv_video_infor_detail until vod/detail answers and setContentView runs.
        await(() -> player.findViewById(R.id.rv_video_infor_detail) != null);
        TextView name = player.findViewById(R.id.tv_name);
        assertEquals("长街夜雨", name.getText().toString());

        // Started from the Application context, the intent must carry FLAG_ACTIVITY_NEW_TASK. The
        // server rejects id 99, and its msg comes back as the failure toast.
        PlayerActivityJavaPip.start(player.getApplication(), 99, "?", false, false);
        intent = shadowOf(player.getApplication()).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Robolectric.buildActivity(PlayerActivityJavaPip.class, intent).setup();
        await(() -> "请求失败:视频不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
