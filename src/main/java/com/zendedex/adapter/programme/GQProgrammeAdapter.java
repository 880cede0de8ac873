/*
 * Shows a list of RankingRecommend analysts in a RecyclerView, one row per entry, using the
 * fragment_scheme_hall_list_item_layout row. setData replaces the whole list and announces the
 * removal and the insertion. onCreateViewHolder inflates a row and wraps it in a HomeViewHolder
 * whose views ButterKnife fills, and onBindViewHolder copies one entry and its first not-started
 * recommendation into that row. The type given to the constructor picks how the win-rate and
 * streak labels appear, and the public hasMore flag decides whether the last row carries the
 * bottom footer. Clicks open the recommendation's article screen or the analyst's user centre.
 */
package com.zendedex.adapter.programme;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.zendedex.beans.programme.NotStartRecommend;
import com.zendedex.beans.programme.RankingRecommend;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.utils.DateUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GQProgrammeAdapter extends RecyclerView.Adapter<GQProgrammeAdapter.HomeViewHolder> {

    private Context mContext;
    private List<RankingRecommend> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Read only when the last position is bound. setHasMore sends no notification, so a last row
     * that is already bound shows the new footer state only after it is bound again.
     */
    public boolean hasMore = true;
    private int mColorLeague;
    /**
     * Passed to each holder when it is created, so holders made before setOnItemClickListener keep
     * a null listener.
     */
    private OnItemClickListener mItemClickListener = null;
    /**
     * Selects the label layout in onBindViewHolder: 1, 2, 3 and 5 share one layout, and 4 uses
     * another. Any other value, including the default 0, leaves those labels untouched.
     */
    private int type=0;
    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. parent is still
        // passed so the row's layout parameters are resolved against it.
        View view = mInflater.inflate(R.layout.fragment_scheme_hall_list_item_layout, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    /**
     * The context is kept for inflating rows, reading resources, checking the network and starting
     * activities.
     */
    public GQProgrammeAdapter(Context context,int type) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
        this.type = type;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it are not
     * announced to the RecyclerView.
     */
    public List<RankingRecommend> getmData() {
        return mData;
    }

    /**
     * A null argument is ignored and the old rows stay. Otherwise all old rows are reported
     * removed before the new ones are reported inserted. For example, 3 old and 5 new entries give
     * a removal of range 0 to 3 and then an insertion of range 0 to 5, while an empty argument
     * only clears.
     */
    public void setData(List<RankingRecommend> data) {
        if (data != null) {
            int dataSize = mData.size();
            mData.clear();
            notifyItemRangeRemoved(0, dataSize);

            mData.addAll(data);
            notifyItemRangeInserted(0, mData.size());
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {
        // Set on every bind because holders are reused. It shows a short toast when the device has
        // no network connection.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(mContext)) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                    return;
                }
            }
        });


        // A null entry skips all of the binding below.
        final RankingRecommend bean = mData.get(position);
        if (bean != null) {

            holder.tv_analystname.setText(bean.getNickName());
            holder.tv_analyst_grade.setText(bean.getAnalystname());
            // The badge's background and visibility follow the label: an empty or null label hides
            // the badge, and otherwise the badge gets the btn_bg6 background. The text is set in
            // both cases.
            if (TextUtils.isEmpty(bean.getAnalystLabel())) {
                holder.tv_expert.setBackground(null);
                holder.tv_expert.setVisibility(View.GONE);
            } else {
                holder.tv_expert.setBackground(mContext.getResources().getDrawable(R.drawable.btn_bg6));
                holder.tv_expert.setVisibility(View.VISIBLE);
            }
            holder.tv_expert.setText(bean.getAnalystLabel());
            // The streak text is built from the red count, so 3 gives "3连红". Whether it is shown
            // depends on type below.
            holder.tv_lianhong.setText(bean.getRed() + "连红");

            // When the string has more than one character, its last character is dropped and the
            // rest is parsed as a double, so "60%" becomes "60" and then 60.0. A remainder that is
            // not a number throws NumberFormatException, and a one-character string is not parsed.
            String winrateStr = bean.getWinRate().toString().trim();
            if (winrateStr.length() > 1) {
                winrateStr = winrateStr.substring(0, winrateStr.length() - 1);
                double winRate = Double.parseDouble(winrateStr);
            }
            // Applies the same trimming and parsing as the win rate, with the same exception for a
            // non-numeric remainder.
            String pfRate = bean.getProfitRate().toString().trim();
            if (pfRate.length() > 1) {
                pfRate = pfRate.substring(0, pfRate.length() - 1);
                double pfRateNm = Double.parseDouble(pfRate);

            }

            // For types 1, 2, 3 and 5, the streak label appears only from 2 reds upward: red 1
            // hides it and red 2 shows "2连红". The rate label shows the raw win-rate string under
            // the "近10场胜率" title.
            if(type==2||type==1||type==3||type==5){
                if(bean.getRed()>=2){
                    holder.tv_lianhong.setVisibility(View.VISIBLE);
                }else{
                    holder.tv_lianhong.setVisibility(View.GONE);
                }
                holder.tv_winning_rate_title.setText("近10场胜率");
                holder.tv_winning_rate.setText(bean.getWinRate());
                holder.tv_winning_rate_title.setVisibility(View.VISIBLE);
            }else  if(type==4){
                holder.tv_lianhong.setVisibility(View.GONE);
                if (bean.getRed() >= 2) {
                    holder.tv_winning_rate.setText(bean.getRed()+"连红");
                    holder.tv_winning_rate.setVisibility(View.VISIBLE);
                    holder.tv_winning_rate_title.setVisibility(View.GONE);
                } else {
                    holder.tv_winning_rate.setVisibility(View.GONE);
                    holder.tv_winning_rate_title.setVisibility(View.GONE);
                }
            }


            if (!TextUtils.isEmpty(bean.getPic())) {
                // Absolute http/https URLs load as they are. Any other value is a path appended to
                // the fixed avatar base. An empty pic shows the default avatar.
                if (bean.getPic().startsWith("http://") || bean.getPic().startsWith("https://")) {
                    ImageLoadDisplay.displayHead(holder.iv_analysthead, bean.getPic(), R.mipmap.ic_user_icon_big);
                } else
                    ImageLoadDisplay.displayHead(holder.iv_analysthead, "https://static.example/avatar" + bean.getPic(), R.mipmap.ic_user_icon_big);

            } else {
                ImageLoadDisplay.displayHead(holder.iv_analysthead, bean.getPic(), R.mipmap.ic_user_icon_big);
            }
            // Hidden for every row. Its click listener below is still set or cleared along with
            // the others.
            holder.tv_see_more_programme.setVisibility(View.GONE);
            // Only the first not-started recommendation is displayed. When the list is empty, the
            // recommendation is hidden and its click listeners are cleared.
            if (!ListUtils.isEmpty(bean.getNotStartRecommend())) {
                final NotStartRecommend notStartRecommend = bean.getNotStartRecommend().get(0);
                holder.rl_recommend.setVisibility(View.VISIBLE);


                holder.tv_match_name.setText(notStartRecommend.getName_JS());
                // The three checks run in order and each non-empty field overwrites the text. When
                // several are set, spf wins over dx and dx wins over ya.
                if(!TextUtils.isEmpty(notStartRecommend.getYa())){
                    holder.tv_match_wanf.setText("让球");
                }
                if(!TextUtils.isEmpty(notStartRecommend.getDx())){
                    holder.tv_match_wanf.setText("大小球");
                }
                if(!TextUtils.isEmpty(notStartRecommend.getSpf())){
                    holder.tv_match_wanf.setText(" 胜平负");
                }
                holder.tv_programme_title.setText(notStartRecommend.getSlogan());
                holder.tv_see_numbers.setText(notStartRecommend.getRead_count() + "人查看");
                // The text is set first, and the title is then hidden when the slogan is empty.
                holder.tv_programme_title.setVisibility(StringUtils.isEmpty(notStartRecommend.getSlogan()) ? View.GONE : View.VISIBLE);
                // A goodSclass of 0 hides the icon, and any other value shows it.
                if (notStartRecommend.getGoodSclass() == 0) {
                    holder.scss_bq_icon.setVisibility(View.GONE);
                } else {
                    holder.scss_bq_icon.setVisibility(View.VISIBLE);
                }
                // The team names are wrapped in a font tag so the "home vs guest" pair renders in
                // the fixed colour #373737.
                holder.tv_match_team.setText(Html.fromHtml("<font color='#373737'>" + (notStartRecommend.getHomeTeam() + " vs " + notStartRecommend.getGuestTeam()) + "</font>"));

                // The match time is converted to a long before formatting, while the release date
                // is passed to converTime unchanged.
                holder.tv_match_date.setText(DateUtil.getStandardTime(notStartRecommend.getMatchTime().longValue()));
                holder.tv_release_date.setText(DateUtil.converTime(notStartRecommend.getCreate_time()));
                // A paid recommendation hides both the price icon and the unlock text, though the
                // text and colour are still set.
                if (notStartRecommend.isPayed()) {
                    holder.tv_unlock.setText("已解锁");
                    holder.txt_see_money_type.setVisibility(View.GONE);
                    holder.tv_unlock.setVisibility(View.GONE);
                    holder.tv_unlock.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                } else {
                    // An unpaid recommendation with amount 0 also hides both views. Any other
                    // amount shows the icon and the price label, built from the amount divided by
                    // 100 followed by "钻石".
                    if (notStartRecommend.getAmount() == 0) {
                        holder.tv_unlock.setText("免费");
                        holder.txt_see_money_type.setVisibility(View.GONE);
                        holder.tv_unlock.setVisibility(View.GONE);
                    } else {
                        holder.txt_see_money_type.setVisibility(View.VISIBLE);
                        holder.tv_unlock.setVisibility(View.VISIBLE);
                        holder.tv_unlock.setTextColor(mContext.getResources().getColor(R.color.color_ff5654));
                        holder.tv_unlock.setText(notStartRecommend.getAmount() / 100 + "钻石");
                    }
                }

                holder.tvComment.setText(notStartRecommend.getCommentCount()+"人评论");


                // The listeners capture this row's recommendation and bean through final locals,
                // so each bind replaces the previous listeners with ones for the current entry.
                holder.rl_recommend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GQArticleInfoActivity.class);
                        // The article id is sent as a string, together with the article odds type
                        // taken from MDropArticleGridView.
                        intent.putExtra("ArticleId", String.valueOf(notStartRecommend.getId()));
                        intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is
                        // not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });

                // The avatar and the see-more label both open the analyst's user centre, passing
                // the user id as a string and the nick name.
                holder.iv_analysthead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.gotoUserCenter(mContext, String.valueOf(bean.getUserID()),bean.getNickName());
                    }
                });
                holder.tv_see_more_programme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.gotoUserCenter(mContext, String.valueOf(bean.getUserID()),bean.getNickName());
                    }
                });
            } else {
                // Clearing the listeners stops a reused row from still opening the article or user
                // centre of the entry it showed before.
                holder.rl_recommend.setVisibility(View.GONE);
                holder.rl_recommend.setOnClickListener(null);
                holder.iv_analysthead.setOnClickListener(null);
                holder.tv_see_more_programme.setOnClickListener(null);
            }
            // Footer is shown only under the last item once nothing more can be loaded
            holder.layProgrammeBottom.setVisibility(position==mData.size()-1&&!hasMore?View.VISIBLE:View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // Counts every entry in mData, null entries included.
        return mData.size();
    }

    /**
     * Callback type that receives the clicked view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnItemClickListener itemClickListener;
        @BindView(R.id.iv_analysthead)
        CircleImageView iv_analysthead;
        @BindView(R.id.tv_analystname) TextView tv_analystname;
        @BindView(R.id.tv_analyst_grade) TextView tv_analyst_grade;
        @BindView(R.id.tv_expert) TextView tv_expert;
        @BindView(R.id.tv_lianhong) TextView tv_lianhong;
        @BindView(R.id.tv_winning_rate)TextView tv_winning_rate;
        @BindView(R.id.tv_winning_rate_title)TextView tv_winning_rate_title;
        @BindView(R.id.tv_programme_title) TextView tv_programme_title;
        @BindView(R.id.tv_match_date) TextView tv_match_date;
        @BindView(R.id.tv_match_name) TextView tv_match_name;
        @BindView(R.id.tv_match_wanf) TextView tv_match_wanf;
        @BindView(R.id.tv_match_team) TextView tv_match_team;
        @BindView(R.id.tv_release_date) TextView tv_release_date;
        @BindView(R.id.scss_bq_icon)  ImageView scss_bq_icon;
        @BindView(R.id.tv_see_numbers) TextView tv_see_numbers;
        @BindView(R.id.tv_unlock) TextView tv_unlock;
        @BindView(R.id.tv_see_more_programme) TextView tv_see_more_programme;
        @BindView(R.id.rl_recommend) LinearLayout rl_recommend;
        @BindView(R.id.tv_comment) TextView tvComment;
        @BindView(R.id.txt_see_money_type) ImageView txt_see_money_type;
        @BindView(R.id.layProgrammeBottom)LinearLayout layProgrammeBottom;
        private View contentView;

        public HomeViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            // Must run before any field is read, and fails if the row lacks any of the bound ids.
            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
            contentView = itemView;
        }

        @Override
        public void onClick(View v) {
        }
    }
}
