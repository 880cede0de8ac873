/*
 * Shows a list of article recommendations in a RecyclerView, one ArticleBean per row.
 * onCreateViewHolder inflates one of two row layouts, chosen by style, and wraps it in a
 * HomeViewHolder whose views ButterKnife binds. onBindViewHolder then fills the views from the
 * bean at that position and installs click handlers that open the article detail screen or the
 * author's user center. The adapter reads the list it was given directly, so the row count and
 * contents follow that list. Holders are recycled, so most checks set visibility on both branches
 * and a reused row does not keep the previous article's state.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.ArticleBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.List;

/**
 * 文章适配器
 */
public class GQArticleAdapter extends RecyclerView.Adapter<GQArticleAdapter.HomeViewHolder> {
    private OnPayClickListener mOnPayClickListener;
    /**
     * Selects the layout. A value of 2 inflates layout_article_list_item1 and any other value the
     * default row layout; the two-argument constructor passes 0.
     */
    private int style = 0;
    private Context mContext;
    /**
     * Held by reference and not copied. A caller that changes this list must notify the adapter so
     * that getItemCount and the bound rows match it.
     */
    private List<ArticleBean> mData;
    private LayoutInflater mInflater;
    /**
     * League text color, used when a bean gives no color or gives one that Color.parseColor
     * rejects. It is resolved once, in the constructor.
     */
    private int mColorLeague;

    /**
     * Row holder. ButterKnife.bind fills its annotated fields in the constructor, so every
     * annotated id must exist in whichever layout style selected.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.iv_result)
        ImageView ivResult;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_date)
        TextView tvmatchTime;
        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;
        @BindView(R.id.tv_home_team)
        TextView tvHomeTeam;
        @BindView(R.id.tv_guest_team)
        TextView tvGuestTeam;
        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_handicap)
        TextView tvHandicap;
        @BindView(R.id.rl_user_info)
        View vUser;

        @BindView(R.id.tv_read)
        TextView tvReadcount;
        @BindView(R.id.id_pay_layout)
        LinearLayout layoutPay;
        @BindView(R.id.id_money)
        TextView tvMoney;

        @BindView(R.id.id_type_tv)
        TextView tvType;
        @BindView(R.id.tv_good_sclass)
        TextView tvGoodsclass;
        @BindView(R.id.id_tv_levelname)
        TextView tvLevelName;
        @BindView(R.id.id_temp_line)
        View levelLine;
        @BindView(R.id.id_month_champin_count)
        TextView tvMonthCount;
        @BindView(R.id.id_week_champin_count)
        TextView tvWeekCount;

        @BindView(R.id.id_rl_remark)
        LinearLayout rlRemark;
        @BindView(R.id.id_tv_remark)
        TextView tvRemark;
        @BindView(R.id.id_remark_rate)
        TextView tvRemarkRate;
        @BindView(R.id.id_remark_desc)
        TextView tvRemarkDesc;
        @BindView(R.id.id_img_level)
        ImageView imgLevel;
        @BindView(R.id.tv_create_buy)
        TextView tvBuyCount;
        /**
         * The item listener, captured when the holder was created.
         */
        OnItemClickListener itemClickListener;
        /**
         * Root view of the row; onBindViewHolder attaches the article-open click handler to it.
         */
        private View contentView;

        public HomeViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = listener;
            this.contentView = itemView;
        }

        @Override
        public void onClick(View v) {
        }
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example: new GQArticleAdapter(ctx, list) leaves style at 0, so rows use
        // layout_article_list_item_new, while passing style 2 gives layout_article_list_item1.
        // Inflating with attachToRoot false lets RecyclerView add the view itself while still
        // applying the parent's layout params.
        View view = mInflater.inflate(style == 2 ? R.layout.layout_article_list_item1 : R.layout.layout_article_list_item_new, parent, false);
        // The item listener is read here, at creation time, so setOnItemClickListener must be
        // called before rows are created if those holders are to receive it.
        return new HomeViewHolder(view, mItemClickListener);
    }

    public GQArticleAdapter(Context context, List<ArticleBean> datats) {
        this(context, datats, 0);
    }

    public GQArticleAdapter(Context context, List<ArticleBean> datats, int style) {
        this.mContext = context;
        this.mData = datats;
        this.mInflater = LayoutInflater.from(context);
        this.style = style;
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
    }

    public interface OnPayClickListener {
        void onPayClick(View view, ArticleBean bean);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {
        // A new listener is set on every bind and replaces the one from the row's previous
        // article. With no network it only shows a toast. Otherwise it opens
        // GQArticleInfoActivity, passing the bean's news id (not its id) as "ArticleId" and the
        // article type constant as "OddsType". The position is the one captured at bind time, and
        // the bean is read from the list again when the click happens.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtils.isNetworkConnected(mContext)) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                    return;
                }
                if (!TextUtils.isEmpty(String.valueOf(mData.get(position).getId()))) {
                    Intent intent = new Intent(mContext, GQArticleInfoActivity.class);
                    intent.putExtra("ArticleId", String.valueOf(mData.get(position).getNewsId()));
                    intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                    mContext.startActivity(intent);
                }
            }
        });
        final ArticleBean bean = mData.get(position);
        // A null entry skips all the view updates below; only the click handler above was
        // replaced.
        if (bean != null) {
            //昵称
            holder.tvNickName.setText(TextUtils.isEmpty(bean.getNickName()) ? "" : bean.getNickName());
            // An empty read count shows "0" rather than a blank.
            holder.tvReadcount.setText(TextUtils.isEmpty(bean.getReadCount()) ? "0"
                    : bean.getReadCount());
            //时间
            holder.tvmatchTime.setText(TextUtils.isEmpty(bean.getMatchTime()) ? ""
                    : Utils.dateMdHmFormat.format(new Date(Utils.getDateLong(bean.getMatchTime()))));
            //联赛
            holder.tvLeagueName.setText(TextUtils.isEmpty(bean.getLeagueName()) ? "" : bean.getLeagueName());
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, for
            // example a value with no leading '#' that is not a color name. The catch then falls
            // back to mColorLeague, which is also used when the color is empty.
            if (!TextUtils.isEmpty(bean.getLeagueColor())) {
                try {
                    holder.tvLeagueName.setTextColor(Color.parseColor(bean.getLeagueColor()));
                } catch (Exception e) {
                    holder.tvLeagueName.setTextColor(mColorLeague);
                }
            } else {
                holder.tvLeagueName.setTextColor(mColorLeague);
            }
            //主队
            holder.tvHomeTeam.setText(TextUtils.isEmpty(bean.getHomeTeam()) ? "" : bean.getHomeTeam());
            //客队
            holder.tvGuestTeam.setText(TextUtils.isEmpty(bean.getGuestTeam()) ? "" : bean.getGuestTeam());
            //比分
            Utils.getScoreColorAndSate(mContext, bean.getMatchState(), holder.tvScore, bean.getHomeScore(), bean.getGuestScore());
            // Reset here; the canSee check below sets the final visibility.
            holder.layoutPay.setVisibility(View.GONE);
            //玩法
            String playType = bean.getPlayType();
            // Only the codes "1", "2" and "3" write tvHandicap and tvType. Any other code, or an
            // empty one, leaves both texts as the recycled row last had them.
            if (!TextUtils.isEmpty(playType)) {
                if ("1".equals(playType)) {
                    holder.tvHandicap.setText("推荐玩法：");
                    holder.tvType.setText("胜平负");
                } else if (playType.equals("2")) {//让球
                    holder.tvHandicap.setText("推荐玩法：");
                    holder.tvType.setText("让球数");
                } else if (playType.equals("3")) {//进球数
                    holder.tvHandicap.setText("推荐玩法：");
                    holder.tvType.setText("进球数");
                }
            }
            //如果可以看钻石价格不可见是免费方案
            if (bean.isCanSee()) {
                holder.layoutPay.setVisibility(View.GONE);
            } else {
                // Paid article: the price box is shown. Example: an amount string of "5" with no
                // stored "INIT_CURRENCY" gives "5钻石". An empty amount string sets the text to "".
                holder.layoutPay.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(String.valueOf(bean.getAmount()))) {
                    holder.tvMoney.setText(TextUtils.isEmpty(bean.getAmountStr100Int()) ? "" : bean.getAmountStr100Int() + SharedPreferenceUtils.getString(mContext, "INIT_CURRENCY", "钻石"));
                }
            }
            // The buy count is shown only when the amount is positive, regardless of canSee.
            if ((bean.getAmount()) > 0) {
                holder.tvBuyCount.setVisibility(View.VISIBLE);
            } else {
                holder.tvBuyCount.setVisibility(View.GONE);
            }
            //创建时间
            holder.tvCreateDate.setText(TextUtils.isEmpty(bean.getRecommendTime()) ? ""
                    : Utils.getStandardDate(Utils.getDateLong(bean.getRecommendTime())));
            // Result codes map to image levels of the result icon
            if (!TextUtils.isEmpty(bean.getRecommendResult())) {
                // Integer.parseInt throws NumberFormatException for non-integer text such as "1.0"
                // or " 2", and that aborts this bind. Codes other than 2, 1, 0, -1, -2, -3 and 10
                // hide the icon. For example, 10 shows level 5 and 7 hides the icon.
                switch (Integer.parseInt(bean.getRecommendResult())) {
                    case 2:
                        holder.ivResult.setVisibility(View.VISIBLE);
                        holder.ivResult.setImageLevel(0);
                        break;
                    case 1:
                        holder.ivResult.setVisibility(View.VISIBLE);
                        holder.ivResult.setImageLevel(1);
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
            //点击跳转
            holder.vUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the author's user center with the nickname, the user id and style "1",
                    // then records the "tjdtrmtj" event with MobclickAgent using the application
                    // context. Because bean is final, this listener keeps the bean of this bind.
                    Intent intent = new Intent(mContext, GQUserCenter3Activity.class);
                    intent.putExtra("userNick", bean.getNickName());
                    intent.putExtra("userId", bean.getUserId());
                    intent.putExtra("style", "1");
                    mContext.startActivity(intent);
                    MobclickAgent.onEvent(mContext.getApplicationContext(), "tjdtrmtj");
                }
            });
            //头像
            ImageLoadDisplay.displayHead(holder.ivHead, bean.getAvatar(), R.mipmap.ic_user_icon_small);
            // getGoodSclass is turned into a String by concatenating it with "" before it is
            // passed along with the win rates.
            holder.tvGoodsclass.setText(Utils.setUserSpecialty(mContext, bean.getGoodSclass() + "", bean.getSclassWinRate(), bean.getGoodPlay(), bean.getPlayWinRate()));

            //等级
            holder.tvLevelName.setText(TextUtils.isEmpty(bean.getLevelName()) ? "" : bean.getLevelName());
            // An empty level name hides both the name and its separator line.
            holder.tvLevelName.setVisibility(TextUtils.isEmpty(bean.getLevelName()) ? View.GONE : View.VISIBLE);
            holder.levelLine.setVisibility(TextUtils.isEmpty(bean.getLevelName()) ? View.GONE : View.VISIBLE);
            holder.tvMonthCount.setText(String.valueOf(bean.getMonthChampionCount()));
            holder.tvWeekCount.setText(String.valueOf(bean.getWeekChampionCount()));

            //标签
            if ((!TextUtils.isEmpty("" + bean.getRed()) && bean.getRed() != 0)
                    || (!TextUtils.isEmpty("" + bean.getSclassRed()) && bean.getSclassRed() != 0)) {
                // Shown when either streak count is nonzero. Example: red 4 and sclassRed 2 give
                // "正在4连红", while red 2 and sclassRed 5 give the league name followed by "5连红".
                // Equal values take the league branch.
                holder.tvRemark.setText(((bean.getRed()) > (bean.getSclassRed())
                        ? "正在" + bean.getRed() : bean.getLeagueName() + bean.getSclassRed()) + "连红");
                holder.tvRemark.setVisibility(View.VISIBLE);
            } else {
                holder.tvRemark.setVisibility(View.GONE);
            }
            // Example: a tenWinRate of "60" shows "60%" under the label 近10场胜率. An empty value
            // hides the whole block.
            if (!TextUtils.isEmpty(bean.getTenWinRate())) {
                holder.rlRemark.setVisibility(View.VISIBLE);
                holder.tvRemarkDesc.setText("近10场胜率");
                holder.tvRemarkRate.setText(bean.getTenWinRate() + "%");
            } else {
                holder.rlRemark.setVisibility(View.GONE);
            }
            // A champion count of zero hides its text; the text itself was set above.
            holder.tvMonthCount.setVisibility(bean.getMonthChampionCount() == 0 ? View.GONE : View.VISIBLE);
            holder.tvWeekCount.setVisibility(bean.getWeekChampionCount() == 0 ? View.GONE : View.VISIBLE);
            Utils.getBadgeLogo(bean.getLevel(), holder.imgLevel);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the current size of the shared list, so an emptied list gives 0 rows.
        return mData.size();
    }
}
