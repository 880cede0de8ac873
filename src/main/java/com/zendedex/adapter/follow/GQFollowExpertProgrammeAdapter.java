/*
 * Fills a RecyclerView list of followed experts, one row per FollowExpertProgamme. Each row shows
 * the expert's profile and, when present, the first of their not-started recommendations.
 * onCreateViewHolder inflates the row layout, and the holder binds its views through ButterKnife.
 * onBindViewHolder then copies the item's data into those views and attaches click handlers. Taps
 * open either the article screen for the first recommendation or the expert's user centre; each
 * handler re-reads mData at the bound position when clicked. The field notStartRecommend is shared
 * by all rows and is overwritten on every bind.
 */
package com.zendedex.adapter.follow;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.follow.FollowExpertProgamme;
import com.zendedex.beans.follow.FollowNotStartRecommennd;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.utils.DateUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class GQFollowExpertProgrammeAdapter extends RecyclerView.Adapter<GQFollowExpertProgrammeAdapter.HomeViewHolder> {
    /**
     * Kept by reference as passed in. getItemCount and every click handler read it directly, so
     * changes to the list show up at the next read.
     */
    private List<FollowExpertProgamme> mData;
    /**
     * Null until setOnItemClickListener is called. Each holder receives the value current at its
     * creation, so holders created before the setter keep the old value.
     */
    private GQFollowExpertProgrammeAdapter.OnItemClickListener mItemClickListener = null;
    private LayoutInflater mInflater;
    private Context mContext;
    private int mColorLeague;
    /**
     * Set by each onBindViewHolder call to the item's first recommendation, or to null when it has
     * none. The slogan lookup later in the same bind reads it.
     */
    FollowNotStartRecommennd notStartRecommend;

    @Override
    public GQFollowExpertProgrammeAdapter.HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = mInflater.inflate(R.layout.fragment_scheme_hall_list_item_layout, parent, false);
        return new GQFollowExpertProgrammeAdapter.HomeViewHolder(view, mItemClickListener);
    }

    /**
     * The context passed here is later used to start activities, with FLAG_ACTIVITY_NEW_TASK set
     * on the article intent.
     */
    public GQFollowExpertProgrammeAdapter(Context context, List<FollowExpertProgamme> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
    }

    public void setOnItemClickListener(GQFollowExpertProgrammeAdapter.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final GQFollowExpertProgrammeAdapter.HomeViewHolder holder, final int position) {
        // The whole-row click only checks connectivity: when offline it shows a short toast and
        // returns, and when online it does nothing further.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!NetworkUtils.isNetworkConnected(mContext)) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                    return;
                }
            }
        });
        // A null item skips the whole block below, so none of those views are updated. The
        // more-programme click handler after the block is still attached.
        FollowExpertProgamme item = mData.get(position);
        if (item != null) {
            holder.tv_analystname.setText(item.getNickName());
            holder.tv_analyst_grade.setText(item.getAnalystname());
            ImageLoadDisplay.displayHead(holder.iv_analysthead, item.getPic(), R.mipmap.ic_user_icon_big);
            holder.tv_winning_rate.setText(item.getWinRate());
            // This view is hidden for every row bound here.
            holder.tv_see_more_programme.setVisibility(View.GONE);
            List<FollowNotStartRecommennd> recommends = item.getNotStartRecommend();
            // Only index 0 of the recommendation list is shown; further entries do not affect the
            // row.
            if (!ListUtils.isEmpty(recommends)) {
                notStartRecommend = recommends.get(0);
                // A suffix is appended to each count, so a comment count of 12 becomes "12人评论".
                holder.tv_comment.setText(notStartRecommend.getcommentCount() + "人评论");
                holder.tv_see_numbers.setText(notStartRecommend.getRead_count() + "人查看");
                // A goodSclass of 0 hides the icon; any other value, including a negative one,
                // shows it.
                if (notStartRecommend.getGoodSclass() == 0) {
                    holder.scss_bq_icon.setVisibility(View.GONE);
                } else {
                    holder.scss_bq_icon.setVisibility(View.VISIBLE);
                }
                holder.tv_match_name.setText(notStartRecommend.getName_JS());//赛事名

                //玩法让球 spf 胜平负  dx大小球
                if (!TextUtils.isEmpty(notStartRecommend.getYa()))
                    holder.tv_match_wanf.setText("让球");
                // Each check overwrites the text set before it. With ya and dx both non-empty, the
                // dx label shows, and spf, checked last, wins over both.
                if (!TextUtils.isEmpty(notStartRecommend.getDx()))
                    holder.tv_match_wanf.setText("大小球");
                if (!TextUtils.isEmpty(notStartRecommend.getSpf()))
                    holder.tv_match_wanf.setText(" 胜平负");

                // Home and guest names are joined as "home vs guest" inside a font tag and
                // rendered through Html.fromHtml, so the whole line takes the colour #373737.
                holder.tv_match_team.setText(Html.fromHtml("<font color='#373737'>" + notStartRecommend.getHomeTeam() + " vs " + notStartRecommend.getGuestTeam() + "</font>"));
                holder.tv_match_date.setText(DateUtil.getStandardTime(notStartRecommend.getMatchTime()));//比赛日期

                holder.tv_release_date.setText(DateUtil.converTime(notStartRecommend.getCreate_time()));
                // Payment state picks the price label. A paid recommendation shows as unlocked. An
                // unpaid one with amount 0 shows as free. Any other amount shows the price in red
                // with the currency icon visible.
                if (notStartRecommend.isPayed()) {
                    holder.tv_unlock.setText("已解锁");
                    holder.txt_see_money_type.setVisibility(View.GONE);
                    holder.tv_unlock.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                } else {
                    if (notStartRecommend.getAmount() == 0) {
                        holder.tv_unlock.setText("免费");
                        holder.txt_see_money_type.setVisibility(View.GONE);
                        holder.tv_unlock.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    } else {
                        holder.txt_see_money_type.setVisibility(View.VISIBLE);
                        holder.tv_unlock.setTextColor(mContext.getResources().getColor(R.color.color_ff5654));
                        // amount / 100 is integer division, so 1500 shows as "15钻石" and 150 as
                        // "1钻石", dropping the remainder.
                        holder.tv_unlock.setText(notStartRecommend.getAmount() / 100 + "钻石");
                    }

                }

            } else {
                // no pending recommendation for this expert
                notStartRecommend = null;
                // With no recommendation, every match field is cleared and the price resets to the
                // free label in the default colour, so a recycled row does not keep the previous
                // item's values.
                holder.tv_unlock.setText("免费");
                holder.txt_see_money_type.setVisibility(View.GONE);
                holder.scss_bq_icon.setVisibility(View.GONE);
                holder.tv_match_name.setText("");
                holder.tv_match_wanf.setText("");
                holder.tv_match_team.setText("");
                holder.tv_match_date.setText("");
                holder.tv_release_date.setText("");
                holder.tv_comment.setText("");
                holder.tv_see_numbers.setText("");
                holder.tv_unlock.setTextColor(mContext.getResources().getColor(R.color.color_333333));


            }

            holder.tv_winning_rate_title.setText("近10场胜率");

            //如果标签为空,隐藏
            if (TextUtils.isEmpty(item.getAnalystLabel())) {
                // TextUtils.isEmpty treats null and "" alike, so either one hides the tag.
                // Otherwise the tag gets the btn_bg6 background and is shown.
                holder.tv_expert.setVisibility(View.GONE);
            } else {
                holder.tv_expert.setBackgroundResource(R.drawable.btn_bg6);
                holder.tv_expert.setVisibility(View.VISIBLE);
            }
            // Values of red below 3 hide the view: 2 hides it, while 5 shows "5连红". The text is
            // set in both cases.
            if (item.getRed() < 3) {
                holder.tv_lianhong.setVisibility(View.GONE);
            } else {
                holder.tv_lianhong.setVisibility(View.VISIBLE);
            }
            holder.tv_lianhong.setText(item.getRed() + "连红");
            // This reads the shared field that the branch above just set, so the slogan comes from
            // this item's first recommendation or is null.
            String slogan = notStartRecommend != null ? notStartRecommend.getSlogan() : null;
            holder.tv_programme_title.setText(slogan);

            holder.tv_expert.setText(item.getAnalystLabel());
            // An empty or null slogan hides the title rather than leaving a blank line.
            holder.tv_programme_title.setVisibility(StringUtils.isEmpty(slogan) ? View.GONE : View.VISIBLE);
            ImageLoadDisplay.displayHead(holder.iv_analysthead, item.getPic(), R.mipmap.ic_user_icon_big);
            // At click time the handler looks the item up again by the captured position and
            // returns if it has no recommendation. Otherwise it sends an analytics event and opens
            // GQArticleInfoActivity with the first recommendation's id as a string.
            holder.rl_recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("HU", "=======rl_recommend=position==" + position);
                    List<FollowNotStartRecommennd> clicked = mData.get(position).getNotStartRecommend();
                    if (ListUtils.isEmpty(clicked)) {
                        return;
                    }
                    MobclickAgent.onEvent(mContext, "01018");

                    Intent intent = new Intent(mContext, GQArticleInfoActivity.class);
                    intent.putExtra("ArticleId", String.valueOf(clicked.get(0).getId()));
                    intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                    // This flag lets startActivity succeed when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
            // Opens the user centre with the user id as a string and the nickname, both read from
            // mData when tapped.
            holder.iv_analysthead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("HU", "=======iv_analysthead=position==" + position);
                    IntentUtils.gotoUserCenter(mContext, String.valueOf(mData.get(position).getUserID()), mData.get(position).getNickName());
                }
            });

        }
        // Attached outside the null check, so every row gets it. A click sends an analytics event,
        // then opens the expert's user centre the same way the head click does.
        holder.tv_see_more_programme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "01019");
                Log.e("HU", "=======tv_see_more_programme=position==" + position);
                IntentUtils.gotoUserCenter(mContext, String.valueOf(mData.get(position).getUserID()), mData.get(position).getNickName());

            }
        });

    }

    @Override
    public int getItemCount() {
        // Null entries are counted too; onBindViewHolder skips their data block.
        return mData.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        /**
         * The inflated row root, stored so onBindViewHolder can attach the whole-row click
         * listener.
         */
        private View contentView;
        @BindView(R.id.iv_analysthead)
        CircleImageView iv_analysthead;//专家头像
        @BindView(R.id.tv_analystname)
        TextView tv_analystname;
        @BindView(R.id.tv_analyst_grade)
        TextView tv_analyst_grade;//专家等级
        @BindView(R.id.tv_expert)
        TextView tv_expert;//专家标签
        @BindView(R.id.tv_lianhong)
        TextView tv_lianhong;//连红数
        @BindView(R.id.tv_winning_rate)
        TextView tv_winning_rate;//胜率
        @BindView(R.id.tv_winning_rate_title)
        TextView tv_winning_rate_title;
        @BindView(R.id.tv_programme_title)
        TextView tv_programme_title;//推荐方案
        @BindView(R.id.tv_match_date)
        TextView tv_match_date;//比赛日期
        @BindView(R.id.tv_match_name)
        TextView tv_match_name;//赛事名
        @BindView(R.id.tv_match_wanf)
        TextView tv_match_wanf;//玩法
        @BindView(R.id.tv_match_team)
        TextView tv_match_team;//球队
        @BindView(R.id.tv_release_date)
        TextView tv_release_date;//发布时间
        @BindView(R.id.tv_see_numbers)
        TextView tv_see_numbers;//查看人数
        @BindView(R.id.tv_unlock)
        TextView tv_unlock;//解锁
        @BindView(R.id.tv_see_more_programme)
        TextView tv_see_more_programme;
        @BindView(R.id.scss_bq_icon)
        ImageView scss_bq_icon;//标签
        @BindView(R.id.tv_comment)
        TextView tv_comment;// 评论
        @BindView(R.id.txt_see_money_type)
        ImageView txt_see_money_type;
        @BindView(R.id.rl_recommend)
        LinearLayout rl_recommend;


        OnItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            // Must run with itemView so that every @BindView field is filled before
            // onBindViewHolder reads it; a missing id throws here.
            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
            contentView = itemView;
        }

        @Override
        public void onClick(View view) {
        }

    }

    /**
     * Callback type accepted through setOnItemClickListener and handed to each holder at creation.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
