/*
 * RecyclerView adapter that shows one card per analyst entry from a caller-owned list, filled from
 * the entry and its first not-yet-started recommendation. onCreateViewHolder inflates the card
 * layout and binds its views into HomeViewHolder. onBindViewHolder then sets texts, visibilities
 * and click listeners on each bind. A tap on the recommendation block opens the article screen,
 * the avatar and the see-more link open the analyst's user center, and a tap on the whole row only
 * warns when there is no network.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zendedex.beans.follow.FollowNotStartRecommennd;
import com.zendedex.beans.follow.FreeSpecialArea;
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

public class FreeSpecialAreaAdapter extends RecyclerView.Adapter<FreeSpecialAreaAdapter.HomeViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<FreeSpecialArea> mData;
    /**
     * Handed to each holder when it is created, so it must be set before the list first creates
     * its rows; holders made earlier keep the old value.
     */
    private OnItemClickListener mItemClickListener = null;
    /**
     * Resolved once from resources in the constructor.
     */
    private int mColorLeague;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fragment_scheme_hall_list_item_layout, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    /**
     * The list is kept by reference, so later changes to it show only after the caller notifies
     * the adapter.
     */
    public FreeSpecialAreaAdapter(Context context, List<FreeSpecialArea> list) {
        this.mContext = context;
        this.mData = list;
        mInflater = LayoutInflater.from(mContext);
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // A new listener replaces the old one on every bind; it only shows a toast when offline
        // and otherwise does nothing.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //非联网情况，提示无网络
                if (!NetworkUtils.isNetworkConnected(mContext)) {//无网络
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                }
            }
        });

        final FreeSpecialArea bean = mData.get(position);


        // With a null entry no view is touched.
        if (null != bean) {
            holder.tv_analystname.setText(bean.getNickName());//昵称
            holder.tv_analyst_grade.setText(bean.getAnalystname());//等级
            holder.tv_expert.setText(bean.getAnalystLabel());//专家标签

            holder.tv_winning_rate_title.setText(bean.getManualtitle()); //胜率标题
            //加载头像
            ImageLoadDisplay.displayHead(holder.iv_analysthead, bean.getPic(), R.mipmap.ic_user_icon_big);//头像
            //查看更多方案
            holder.tv_see_more_programme.setText("查看另" + (bean.getNotStartRecommendCount() - 1) + "个方案");
            // With a count of 3 the text reads 查看另2个方案 and the link shows; with a count of 1 the
            // difference is 0 and the link is gone.
            holder.tv_see_more_programme.setVisibility(bean.getNotStartRecommendCount() - 1 > 0 ? View.VISIBLE : View.GONE);
            //最新未开售的第一个方案
            List<FollowNotStartRecommennd> notStartRecommends = bean.getNotStartRecommend();
            // All views down to the title depend on this first recommendation. With no
            // recommendations they are hidden.
            if (!ListUtils.isEmpty(notStartRecommends)) {
                // Only the first entry of the list is shown on the card.
                final FollowNotStartRecommennd notStartRecommend = notStartRecommends.get(0);
                // Made visible again here because the else branch hides it on rows with no
                // recommendation, and a recycled holder may come from such a row.
                holder.rl_recommend.setVisibility(View.VISIBLE);
                //联赛名称
                holder.tv_match_name.setText(notStartRecommend.getName_JS());

                // The three play-type checks run in order and each overwrites the text, so the
                // last non-empty one wins: with both ya and dx set the label is 大小球, and with spf
                // set it is 胜平负 whatever the others hold.
                if (!TextUtils.isEmpty(notStartRecommend.getYa())) {//让球
                    holder.tv_match_wanf.setText("亚盘");
                }
                if (!TextUtils.isEmpty(notStartRecommend.getDx())) {//大小球
                    holder.tv_match_wanf.setText("大小球");
                }
                if (!TextUtils.isEmpty(notStartRecommend.getSpf())) {//胜平负
                    holder.tv_match_wanf.setText(" 胜平负");
                }
                //查看人数
                holder.tv_see_numbers.setText(notStartRecommend.getRead_count() + "人查看");
                if (notStartRecommend.getGoodSclass() == 0) { //如果为0不显示标签，否则显示
                    holder.scss_bq_icon.setVisibility(View.GONE);
                } else {
                    holder.scss_bq_icon.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(bean.getAnalystLabel())) { //专家标签为空时
                    holder.tv_expert.setVisibility(View.GONE);
                } else {
                    holder.tv_expert.setVisibility(View.VISIBLE);
                }
                holder.tv_expert.setText(bean.getAnalystLabel()); //专家领域
                //比赛VS队伍
                holder.tv_match_team.setText(notStartRecommend.getHomeTeam() + " VS " + notStartRecommend.getGuestTeam());
                //比赛时间
                holder.tv_match_date.setText(DateUtil.getStandardTime(notStartRecommend.getMatchTime()));
                //发布时间
                holder.tv_release_date.setText(DateUtil.converTime(notStartRecommend.getCreate_time()));

                //连红标签
                if (bean.getRed() < 3) {
                    holder.tv_lianhong.setVisibility(View.GONE);
                } else {
                    holder.tv_lianhong.setVisibility(View.VISIBLE);
                }
                // The streak text is set either way but is visible only from 3 up, so a red count
                // of 2 stays hidden and 3 shows 3连红.
                holder.tv_lianhong.setText(bean.getRed() + "连红");
                // This title replaces the manual title set earlier whenever a recommendation
                // exists: a rate type of 1 picks the 7-day label, any other value the 10-match
                // label.
                if (bean.getRateType() == 1) {
                    holder.tv_winning_rate_title.setText("近7天胜率");
                } else {
                    holder.tv_winning_rate_title.setText("近10场胜率"); //胜率标题
                }
                holder.tv_winning_rate.setText(bean.getWinRate()); //胜率
                // The listener captures this recommendation, so the click opens the article of the
                // item bound at that time.
                holder.rl_recommend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //01043 点击跳转详情
                        MobclickAgent.onEvent(mContext, "01043");
                        Intent intent = new Intent(mContext, GQArticleInfoActivity.class);
                        // The id is passed as a string under ArticleId, together with the article
                        // odds type from MDropArticleGridView.
                        intent.putExtra("ArticleId", String.valueOf(notStartRecommend.getId()));
                        intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                        // NEW_TASK lets startActivity work when mContext is not an Activity
                        // context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
                // The free label is shown without any compound drawable, clearing icons a recycled
                // view might carry.
                holder.tv_unlock.setText("免费");
                holder.tv_unlock.setCompoundDrawables(null, null, null, null);
                holder.tv_programme_title.setText(notStartRecommend.getSlogan()); //方案大标题
                // The slogan is set first and the title is hidden when it is empty, so an empty
                // slogan takes no space.
                holder.tv_programme_title.setVisibility(StringUtils.isEmpty(notStartRecommend.getSlogan()) ? View.GONE : View.VISIBLE);
            } else {
                holder.rl_recommend.setVisibility(View.GONE);
                // Removing the listener drops the reference to the recommendation captured on an
                // earlier bind.
                holder.rl_recommend.setOnClickListener(null);
            }

            // The avatar opens the user center with the entry's user id as a string and its
            // nickname, the same call the see-more link makes.
            holder.iv_analysthead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//查看用户中心
                    IntentUtils.gotoUserCenter(mContext, String.valueOf(bean.getUserID()), bean.getNickName());
                }
            });

            holder.tv_see_more_programme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //01044 查看更多方案，跳转用户中心
                    MobclickAgent.onEvent(mContext, "01044");
                    IntentUtils.gotoUserCenter(mContext, String.valueOf(bean.getUserID()), bean.getNickName());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list size on each call, so the list must not be null.
        return mData.size();
    }

    /**
     * Holder whose view fields are filled by ButterKnife.bind in the constructor; contentView is
     * the row root that onBindViewHolder uses for the offline toast.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.scss_bq_icon)
        ImageView scss_bq_icon;//擅长标签icon
        @BindView(R.id.iv_analysthead)
        CircleImageView iv_analysthead;//专家头像
        @BindView(R.id.tv_analystname)
        TextView tv_analystname;//专家昵称
        @BindView(R.id.tv_analyst_grade)
        TextView tv_analyst_grade;//专家等级
        @BindView(R.id.tv_expert)
        TextView tv_expert;
        @BindView(R.id.tv_lianhong)
        TextView tv_lianhong;//连红
        @BindView(R.id.tv_winning_rate)
        TextView tv_winning_rate;//胜率
        @BindView(R.id.tv_winning_rate_title)
        TextView tv_winning_rate_title;//胜率标题
        @BindView(R.id.tv_programme_title)
        TextView tv_programme_title;//方案标题
        @BindView(R.id.tv_match_date)
        TextView tv_match_date;//比赛日期
        @BindView(R.id.tv_match_name)
        TextView tv_match_name;//比赛名称
        @BindView(R.id.tv_match_wanf)
        TextView tv_match_wanf;//玩法名称
        @BindView(R.id.tv_match_team)
        TextView tv_match_team;//比赛队伍

        @BindView(R.id.tv_release_date)
        TextView tv_release_date;//方案发布日期
        @BindView(R.id.tv_see_numbers)
        TextView tv_see_numbers;//方案查看数
        @BindView(R.id.tv_unlock)
        TextView tv_unlock;//是否收费

        @BindView(R.id.tv_see_more_programme)
        TextView tv_see_more_programme;//查看更多方案
        @BindView(R.id.rl_recommend)
        LinearLayout rl_recommend;
        private View contentView;
        OnItemClickListener itemClickListener;

        public HomeViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemClickListener = onItemClickListener;
            this.contentView = view;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
