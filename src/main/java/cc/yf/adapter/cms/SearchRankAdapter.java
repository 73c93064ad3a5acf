/*
 * Binds VodBean items into the rows of a ranked search list through BaseQuickAdapter. Each row
 * gets a rank badge starting at 1, a title, up to three tags, actors, a year/area line, a score
 * and a poster. Every optional view is set to VISIBLE or GONE on each bind. This matters because
 * rows are recycled, and a value left over from an earlier item would otherwise stay on screen.
 */
package cc.yf.adapter.cms;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.yf.R;
import cc.yf.bean.cms.VodBean;
import cc.yf.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchRankAdapter extends BaseQuickAdapter<VodBean,BaseViewHolder> {
    public SearchRankAdapter(@Nullable List<VodBean> data) {
        super(R.layout.item_search_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VodBean item) {
        // The adapter position starts at 0, so the first row shows rank 1. Ranks 1 to 3 get their
        // own badge drawables, and every other rank uses the normal one.
        int position = helper.getAdapterPosition() + 1;
        // Rank Badge
        TextView tvRank = helper.getView(R.id.tv_rank);
        tvRank.setText(String.valueOf(position));
        if (position == 1) {
            tvRank.setBackgroundResource(R.drawable.shape_rank_badge_1);
        } else if (position == 2) {
            tvRank.setBackgroundResource(R.drawable.shape_rank_badge_2);
        } else if (position == 3) {
            tvRank.setBackgroundResource(R.drawable.shape_rank_badge_3);
        } else {
            tvRank.setBackgroundResource(R.drawable.shape_rank_badge_normal);
        }

        // Title
        helper.setText(R.id.tv_name, item.getVod_name());

        // Tags (fallback to type name if empty)
        TextView tvTag1 = helper.getView(R.id.tv_tag1);
        TextView tvTag2 = helper.getView(R.id.tv_tag2);
        TextView tvTag3 = helper.getView(R.id.tv_tag3);
        // vod_class is split on commas and each piece is trimmed. For example, ",b" gives ["",
        // "b"]: tag 1 is blank, so it falls back to the type name, tag 2 shows "b", and tag 3 is
        // hidden.
        String vodClass = item.getVod_class();
        String[] tags = null;
        if (vodClass != null && !vodClass.isEmpty()) {
            tags = vodClass.split(",");
        }
        // Only the first tag falls back to the type name. Tags 2 and 3 are hidden when their entry
        // is missing or blank.
        if (tags != null && tags.length > 0 && !tags[0].trim().isEmpty()) {
            tvTag1.setText(tags[0].trim());
            tvTag1.setVisibility(View.VISIBLE);
        } else if (item.getType() != null && item.getType().getType_name() != null
                && !item.getType().getType_name().isEmpty()) {
            tvTag1.setText(item.getType().getType_name());
            tvTag1.setVisibility(View.VISIBLE);
        } else {
            tvTag1.setVisibility(View.GONE);
        }

        if (tags != null && tags.length > 1 && !tags[1].trim().isEmpty()) {
            tvTag2.setText(tags[1].trim());
            tvTag2.setVisibility(View.VISIBLE);
        } else {
            tvTag2.setVisibility(View.GONE);
        }

        if (tags != null && tags.length > 2 && !tags[2].trim().isEmpty()) {
            tvTag3.setText(tags[2].trim());
            tvTag3.setVisibility(View.VISIBLE);
        } else {
            tvTag3.setVisibility(View.GONE);
        }

        // Actors
        TextView tvActor = helper.getView(R.id.tv_actor);
        String actor = item.getVod_actor();
        if (actor != null && !actor.isEmpty()) {
            tvActor.setText(actor);
            tvActor.setVisibility(View.VISIBLE);
        } else {
            tvActor.setVisibility(View.GONE);
        }

        // Year and Area
        TextView tvYearArea = helper.getView(R.id.tv_year_area);
        // Joins the year and area with " / ". Year "X" and area "Y" give "X年 / Y", either one
        // alone gives just its own part, and with neither the view is hidden.
        StringBuilder yearAreaBuilder = new StringBuilder();
        if (item.getVod_year() != null && !item.getVod_year().isEmpty()) {
            yearAreaBuilder.append(item.getVod_year()).append("年");
        }
        if (item.getVod_area() != null && !item.getVod_area().isEmpty()) {
            if (yearAreaBuilder.length() > 0) yearAreaBuilder.append(" / ");
            yearAreaBuilder.append(item.getVod_area());
        }
        if (yearAreaBuilder.length() > 0) {
            tvYearArea.setText(yearAreaBuilder.toString());
            tvYearArea.setVisibility(View.VISIBLE);
        } else {
            tvYearArea.setVisibility(View.GONE);
        }

        // Score (random fallback if empty/0)
        TextView tvScore = helper.getView(R.id.tv_score);
        LinearLayout llScore = helper.getView(R.id.ll_score);
        String score = item.getVod_score();
        // A score that is null, empty, "0" or "0.0" counts as missing; other strings, such as
        // "0.00", are shown as they are. For a missing score the else branch draws a value from
        // 7.0 up to but not including 9.5 and formats it with one decimal in the default locale.
        // That value changes each time the row is rebound, and the score row is made visible in
        // both branches.
        if (score != null && !score.isEmpty() && !score.equals("0") && !score.equals("0.0")) {
            tvScore.setText(score);
            llScore.setVisibility(View.VISIBLE);
        } else {
            // Generate somewhat high fake score for ranking list
            double fakeScore = 7.0 + Math.random() * 2.5;
            tvScore.setText(String.format("%.1f", fakeScore));
            llScore.setVisibility(View.VISIBLE);
        }

        // Image
        ImageView imPic = helper.getView(R.id.im_pic);
        ImageLoader.load(getContext(), item.getVod_pic(), imPic);
    }
}
