/*
 * Shows a list of ArticleBean entries in a RecyclerView, one row per entry, and opens the article
 * detail screen when a row is tapped. onCreateViewHolder inflates one of two row layouts, chosen
 * by the style given at construction, and wraps it in a HomeViewHolder whose views ButterKnife
 * binds. onBindViewHolder then writes the entry at that position into the bound views: match time,
 * league name and colour, score, teams, play type, price, buy count, recommend time and result
 * icon. The constructor keeps the passed list by reference, so getItemCount and each bind read
 * whatever it holds at that moment.
 */
package com.zendedex.adapter.article;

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
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.ArticleBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.Date;
import java.util.List;

public class GQUserArticleAllAdapter extends RecyclerView.Adapter<GQUserArticleAllAdapter.HomeViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<ArticleBean> mData;
    /**
     * Fallback league text colour, resolved once from R.color.league_color in the constructor.
     */
    private int mColorLeague;
    /**
     * The value 2 selects layout_article_list_item1; any other value, including the 0 set by the
     * two-argument constructor, selects layout_article_list.
     */
    private int style = 0;


    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the annotated fields, so
     * each id must exist in both row layouts.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.id_pay_layout)
        LinearLayout layoutPay;
        @BindView(R.id.iv_result)
        ImageView ivResult;

        @BindView(R.id.id_money)
        TextView tvMoney;
        @BindView(R.id.id_type_tv)
        TextView tvType;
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
        @BindView(R.id.tv_read)
        TextView tvReadcount;

        @BindView(R.id.tv_date)
        TextView tvmatchTime;
        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;

        @BindView(R.id.tv_create_buy)
        TextView tvBuyCount;
        /**
         * The whole row view; onBindViewHolder attaches the tap handler to it.
         */
        private View contentView;

        /**
         * Copied from the adapter when the holder is created, so a later setOnItemClickListener
         * call does not reach holders that already exist.
         */
        OnItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = listener;
            this.contentView = itemView;
        }

        @Override
        public void onClick(View view) {

        }
    }

    public GQUserArticleAllAdapter(Context context, List<ArticleBean> data) {
        this(context, data, 0);

    }

    public GQUserArticleAllAdapter(Context context, List<ArticleBean> data, int style) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
        this.style = style;
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = style == 2 ? R.layout.layout_article_list_item1 : R.layout.layout_article_list;

        View view = mInflater.inflate(layout, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {

        // Binding is skipped entirely when ListUtils reports the list empty.
        if (!ListUtils.isEmpty(mData)) {
            ArticleBean mZendeDexBean = mData.get(position);
            // An empty match time shows blank; otherwise Utils.getDateLong turns the string into
            // milliseconds and Utils.dateMdHmFormat formats them.
            holder.tvmatchTime.setText(TextUtils.isEmpty(mZendeDexBean.getMatchTime()) ? "" : Utils.dateMdHmFormat.format(new Date(Utils.getDateLong(mZendeDexBean.getMatchTime()))));
            holder.tvLeagueName.setText(TextUtils.isEmpty(mZendeDexBean.getLeagueName()) ? "" : mZendeDexBean.getLeagueName());
            //联赛颜色
            if (!TextUtils.isEmpty(mZendeDexBean.getLeagueColor())) {
                try {
                    holder.tvLeagueName.setTextColor(Color.parseColor(mZendeDexBean.getLeagueColor()));
                } catch (Exception e) {
                    holder.tvLeagueName.setTextColor(mColorLeague);
                }
            } else {
                holder.tvLeagueName.setTextColor(mColorLeague);
            }
            //比分
            Utils.getScoreColorAndSate(mContext, mZendeDexBean.getMatchState(), holder.tvScore, mZendeDexBean.getHomeScore(), mZendeDexBean.getGuestScore());
            // The handler is replaced on every bind and uses the position captured here. A tap
            // first checks the network and only shows a toast when offline; when online, a
            // logged-in user gets GQArticleInfoActivity and anyone else the login screen.
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isNetworkConnected(mContext)) {
                        ToastUtils.toastShort(R.string.no_net_work_argin);
                        return;

                    }
                    if(LoginUtility.isLogin()) {
                        Intent mIntent1 = new Intent(mContext, GQArticleInfoActivity.class);
                        // ArticleId and status go through String.valueOf, so both arrive as string
                        // extras.
                        mIntent1.putExtra("ArticleId", String.valueOf(mData.get(position).getNewsId()));
                        mIntent1.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                        mIntent1.putExtra("status", String.valueOf(mData.get(position).getStatus()));
                        mContext.startActivity(mIntent1);
                    }else{
                        IntentUtils.gotoLoginActivity(mContext);
                    }
                }
            });
            // An empty read count shows "0" rather than blank.
            holder.tvReadcount.setText(TextUtils.isEmpty(mZendeDexBean.getReadCount()) ? "0" : mZendeDexBean.getReadCount());
            holder.tvHomeTeam.setText(TextUtils.isEmpty(mZendeDexBean.getHomeTeam()) ? "" : mZendeDexBean.getHomeTeam());
            holder.tvGuestTeam.setText(TextUtils.isEmpty(mZendeDexBean.getGuestTeam()) ? "" : mZendeDexBean.getGuestTeam());

            String playType = mZendeDexBean.getPlayType();
            // Clearing both labels first means a play type other than "1", "2" or "3", or none at
            // all, leaves them blank instead of keeping the text a recycled row last showed.
            holder.tvHandicap.setText("");
            holder.tvType.setText("");
            if (!TextUtils.isEmpty(playType)) {
                if (playType.equals("1")) {
                    holder.tvHandicap.setText("推荐玩法：");
                    holder.tvType.setText("胜平负");
                } else if (playType.equals("2")) {
                    holder.tvHandicap.setText("推荐玩法：");
                    holder.tvType.setText("让球数");
                } else if (playType.equals("3")) {
                    holder.tvHandicap.setText("推荐玩法：");
                    holder.tvType.setText("进球数");
                }
            }
            // When the entry can be seen, the whole price block is hidden; otherwise it is shown
            // and its amount text refreshed.
            if(mZendeDexBean.isCanSee()){ //隐藏支付
                holder.layoutPay.setVisibility(View.GONE);
            }else {
                holder.layoutPay.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(String.valueOf(mZendeDexBean.getAmount()))){
                    // The conditional covers the whole concatenation, so the currency text read
                    // under INIT_CURRENCY is appended only to a non-empty amount string: "5"
                    // becomes "5" followed by that text, while an empty string leaves the field
                    // blank.
                    holder.tvMoney.setText(TextUtils.isEmpty(mZendeDexBean.getAmountStr100Int())?"":mZendeDexBean.getAmountStr100Int()+SharedPreferenceUtils.getString(mContext,"INIT_CURRENCY","钻石"));
                }
            }

            // Buy count visibility depends only on amount being above zero, apart from canSee, so
            // a visible entry with amount 3 still shows it.
            if(mZendeDexBean.getAmount()>0){   //付费大于0，显示购买
                holder.tvBuyCount.setVisibility(View.VISIBLE);
            }else{   //否则隐藏购买
                holder.tvBuyCount.setVisibility(View.GONE);
            }

            holder.tvCreateDate.setText(!TextUtils.isEmpty(mZendeDexBean.getRecommendTime()) ? Utils.getStandardDate(Utils.getDateLong(mZendeDexBean.getRecommendTime())) : "");

            // Maps the result code to a level of ivResult's drawable: 1 to 1, 2 to 0, 0 to 4, 10
            // to 5, -1 to 3, -2 to 2, -3 to 6; any other code, or an empty value, hides the icon.
            // For example "-2" parses to -2 and shows level 2. Integer.parseInt throws
            // NumberFormatException for a non-integer string such as "1.0".
            if (!TextUtils.isEmpty(mZendeDexBean.getRecommendResult())) {
                int resultState = Integer.parseInt(mZendeDexBean.getRecommendResult());
                switch (resultState) {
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
                    case 10:
                        holder.ivResult.setVisibility(View.VISIBLE);
                        holder.ivResult.setImageLevel(5);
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
                    default:
                        holder.ivResult.setVisibility(View.GONE);
                        break;

                }

            } else {
                holder.ivResult.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public int getItemCount() {
        // One row per list element, with no header or footer rows.
        return mData.size();
    }

    /**
     * Handed to each holder in onCreateViewHolder; stays null until setOnItemClickListener is
     * called.
     */
    private OnItemClickListener mItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    public void setOnItemClickListener(GQUserArticleAllAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
