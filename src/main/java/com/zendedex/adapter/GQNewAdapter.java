/*
 * Binds a list of recommendation rows for a ListView, reading every value from the current list of
 * UserBottomBean items on each getView call. setBeanXX swaps the backing list and triggers a
 * redraw, and setLoadMore controls whether the last row shows its bottom section. getView reuses
 * inflated rows through a ViewHolder tag, then fills text, the result badge and the paid or free
 * display, and wires a click that opens the article detail screen. The listener field and the
 * OnMoreListener interface are stored but not called anywhere in this adapter.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.beans.UserBottomBean;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class GQNewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list so getCount returns 0 and getView is never asked for a row before
     * setBeanXX supplies data.
     */
    private List<UserBottomBean> beanXX = new ArrayList<>();
    /**
     * When true, only the last row shows layProgrammeBottom; every other row hides it.
     */
    public boolean isLoadMore = false;
    public OnMoreListener listener;


    public GQNewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public void setListener(OnMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return beanXX.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up on the next redraw.
     */
    public void setBeanXX(List<UserBottomBean> beanXX) {
        this.beanXX = beanXX;
        notifyDataSetChanged();
    }

    @Override
    public UserBottomBean getItem(int position) {
        return beanXX.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no recycled row, so the layout is inflated and each
        // child view is looked up once and cached in a holder stored as the view's tag; recycled
        // rows read the holder back and skip the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_gqusercenter3_item, parent, false);
            holder = new ViewHolder();
            holder.tv_programme_title = (TextView) convertView.findViewById(R.id.tv_programme_title);
            holder.tv_see_numbers = (TextView) convertView.findViewById(R.id.tv_see_numbers);
            holder.tv_match_team = (TextView) convertView.findViewById(R.id.tv_match_team);
            holder.tv_match_date = (TextView) convertView.findViewById(R.id.tv_match_date);
            holder.tv_release_date = (TextView) convertView.findViewById(R.id.tv_release_date);
            holder.tv_match_name = (TextView) convertView.findViewById(R.id.tv_match_name);
            holder.tv_match_wanf = (TextView) convertView.findViewById(R.id.tv_match_wanf);
            holder.tv_unlock = (TextView) convertView.findViewById(R.id.tv_unlock);
            holder.ivResult = (ImageView) convertView.findViewById(R.id.iv_result);
            holder.layContent = (RelativeLayout) convertView.findViewById(R.id.layContent);
            holder.id_comment_count = (TextView) convertView.findViewById(R.id.id_comment_count);
            holder.scss_bq_icon = (ImageView) convertView.findViewById(R.id.scss_bq_icon);
            holder.txt_see_money_type = (ImageView) convertView.findViewById(R.id.txt_see_money_type);
            holder.layProgrammeBottom = (LinearLayout) convertView.findViewById(R.id.layProgrammeBottom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_programme_title.setText(beanXX.get(position).getSlogan());
        // Appends a fixed text suffix to the read count, so a count of 12 shows as "12" followed
        // by that suffix.
        holder.tv_see_numbers.setText(beanXX.get(position).getReadCount() + "人查看");
        holder.tv_match_date.setText(DateUtil.dataToString(beanXX.get(position).getMatchTime()));
        holder.tv_release_date.setText(DateUtil.dataToString(beanXX.get(position).getRecommendTime()));
        holder.tv_match_name.setText(beanXX.get(position).getLeagueName());
        // Play type 1 and 2 each get their own label, and any other value, including 0, falls
        // through to the third label.
        if (beanXX.get(position).getPlayType() == 1) {
            holder.tv_match_wanf.setText("胜平负");
        } else {
            if (beanXX.get(position).getPlayType() == 2) {
                holder.tv_match_wanf.setText("让球");
            } else {
                holder.tv_match_wanf.setText("大小");
            }
        }
        holder.id_comment_count.setText(beanXX.get(position).getCommentCount() + "人评论");

        holder.tv_programme_title.setVisibility(StringUtils.isEmpty(beanXX.get(position).getSlogan()) ? View.GONE : View.VISIBLE);

        // An empty or null result string hides the badge; otherwise the string is parsed as an int
        // and picks an image level on the same ImageView: 1→1, 2→0, 0→4, -1→3, -2→2, -3→6, 10→5,
        // and any other number hides the badge.
        if (!TextUtils.isEmpty(beanXX.get(position).getRecommendResult())) {
            switch (Integer.parseInt(beanXX.get(position).getRecommendResult())) {
                case 1:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(1);
                    break;
                case 2:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(0);
                    break;
                case 0:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(4);
                    break;
                case -1:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(3);
                    break;
                case -2:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(2);
                    break;
                case -3:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(6);
                    break;
                case 10:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(5);
                    break;
                default:
                    holder.ivResult.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.ivResult.setVisibility(View.GONE);
        }
        // The badge icon is shown only when the row's good-league value equals its league name.
        if (beanXX.get(position).getGoodSclass().equals(beanXX.get(position).getLeagueName())) {
            holder.scss_bq_icon.setVisibility(View.VISIBLE);
        } else {
            holder.scss_bq_icon.setVisibility(View.GONE);
        }


        // An amount of 0 counts as free: the price text and price icon are hidden and the team
        // line includes the score.
        if (beanXX.get(position).getAmount() == 0) {
            holder.tv_unlock.setText("免费");
            holder.txt_see_money_type.setVisibility(View.GONE);
            holder.tv_unlock.setVisibility(View.GONE);
            holder.txt_see_money_type.setVisibility(View.GONE);
            holder.tv_unlock.setTextColor(context.getResources().getColor(R.color.color_333333));

            // The team line is built as HTML with font colours so the score between the team names
            // can be coloured apart from the names.
            holder.tv_match_team.setText(Html.fromHtml("<font color='#373737'>" + beanXX.get(position).getHomeTeam() + "</font>  <font color='#FF5554'>" + beanXX.get(position).getHomeScore() + ":" + beanXX.get(position).getGuestScore() + "</font> <font color='#373737'>" + beanXX.get(position).getGuestTeam() + "</font>"));
            // Clears any compound drawables a recycled row may still have on the price text.
            holder.tv_unlock.setCompoundDrawables(null, null, null, null);
        } else {
            // For a paid row, canSee decides whether the score is revealed; when it is, the price
            // text and icon are hidden the same way as for a free row.
            if (beanXX.get(position).isCanSee()) {
                holder.tv_match_team.setText(Html.fromHtml("<font color='#373737'>" + beanXX.get(position).getHomeTeam() + "</font>  <font color='#FF5554'>" + beanXX.get(position).getHomeScore() + ":" + beanXX.get(position).getGuestScore() + "</font> <font color='#373737'>" + beanXX.get(position).getGuestTeam() + "</font>"));
                holder.tv_unlock.setText("已解锁");
                holder.txt_see_money_type.setVisibility(View.GONE);
                holder.tv_unlock.setVisibility(View.GONE);
                holder.tv_unlock.setTextColor(context.getResources().getColor(R.color.color_333333));

            } else {

                // Without access the team line shows only "home vs guest" with no score, and the
                // price text and icon are made visible.
                holder.tv_match_team.setText(Html.fromHtml("<font color='#373737'>" + beanXX.get(position).getHomeTeam() + " vs " + beanXX.get(position).getGuestTeam() + "</font>"));
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_lock2);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                holder.txt_see_money_type.setVisibility(View.VISIBLE);
                holder.tv_unlock.setVisibility(View.VISIBLE);
                holder.tv_unlock.setTextColor(context.getResources().getColor(R.color.color_ff5654));
                // The price shown is the amount divided by 100 followed by a unit suffix, so an
                // amount of 500 shows as 5.
                holder.tv_unlock.setText((beanXX.get(position).getAmount()/100) + "钻石");
            }

        }

        holder.tv_programme_title.setVisibility(StringUtils.isEmpty(beanXX.get(position).getSlogan()) ? View.GONE : View.VISIBLE);

        // A new listener is set on every bind so a recycled row opens the article for its current
        // position, not the one it was first built for.
        holder.layContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(context, GQArticleInfoActivity.class);

                    // The news id is sent as a String extra, so the receiving screen must read it
                    // as a String.
                    intent.putExtra("ArticleId", String.valueOf(beanXX.get(position).getNewsId()));

                    intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                    // FLAG_ACTIVITY_NEW_TASK is added so startActivity still works when the stored
                    // context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
            }
        });
        // The bottom section appears only on the last row and only while isLoadMore is true; for
        // example, with 10 items and isLoadMore true, only position 9 shows it.
        holder.layProgrammeBottom.setVisibility(position == beanXX.size() - 1 && isLoadMore ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Caches the child views of one inflated row so getView does not repeat findViewById when it
     * reuses the row.
     */
    private class ViewHolder {
        TextView tv_programme_title;
        TextView tv_see_numbers;
        TextView tv_match_team;
        TextView tv_match_date;
        TextView tv_release_date;
        TextView tv_match_name;
        TextView tv_match_wanf;
        TextView tv_unlock;
        ImageView txt_see_money_type;
        ImageView ivResult;
        RelativeLayout layContent;
        TextView id_comment_count;
        ImageView scss_bq_icon;
        LinearLayout layProgrammeBottom;
    }

    public interface OnMoreListener {
        void goOnMoreList();
    }
}
