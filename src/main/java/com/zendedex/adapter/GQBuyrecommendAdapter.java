/*
 * Feeds a RecyclerView with rows built from a list of BuyArticleBean. onCreateViewHolder inflates
 * one row layout and wraps it in HomeViewHolder, whose fields ButterKnife fills. onBindViewHolder
 * then copies one bean's order, match, league, play type, price, score and result values into
 * those views. Most views are set on every bind, using "-" or "" for empty values, so recycled
 * rows do not keep the previous bean's text. Tapping a row opens the article screen when otype is
 * "1" and the network is up; tapping the user area opens that user's page.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.BuyArticleBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.List;

public class GQBuyrecommendAdapter extends RecyclerView.Adapter<GQBuyrecommendAdapter.HomeViewHolder> {

    private LayoutInflater mInflater;

    /**
     * Row data, kept as the caller's list and not copied; a bind position indexes it directly.
     */
    private List<BuyArticleBean> mData;
    private Context mContext;

    private OnItemClickListener mItemClickListener = null;
    /**
     * Fallback league text color, resolved once in the constructor so that binding does not look
     * it up for each row.
     */
    private int mColorLeague;

    /**
     * Every row uses the same layout; viewType is ignored.
     */
    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(
                R.layout.layout_article_list_item_buy, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    public GQBuyrecommendAdapter(Context context, List<BuyArticleBean> datas) {
        mContext = context;
        mData = datas;
        mInflater = LayoutInflater.from(context);
        mColorLeague = ContextCompat.getColor(context, R.color.league_color);
    }

    /**
     * Only holders created after this call receive the new listener, since onCreateViewHolder
     * hands the current field to each new holder.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder,final int position) {
        // The handler reads mData at tap time using the position from this bind; without a network
        // connection it only shows a toast.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(mContext)){
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                    return;
                }
                // Only otype "1" opens the article detail screen, passing the id as a string along
                // with the article type constant; any other otype does nothing on tap.
                if (mData.get(position).getOtype().equals("1")){
                    Intent intent = new Intent(mContext,GQArticleInfoActivity.class);
                    intent.putExtra("ArticleId",String.valueOf(mData.get(position).getId()));
                    intent.putExtra("OddsType",MDropArticleGridView.ARTICLE_TYPE);
                    mContext.startActivity(intent);
                }
            }
        });
        final BuyArticleBean bean = mData.get(position);
        holder.tvOrderState.setText(TextUtils.isEmpty(bean.getPaystatus()) ? "-" : bean.getPaystatus());
        // A time containing a dot loses its last two characters, e.g. a 10-character value ending
        // in ".0" shows its first 8. A time without a dot is shown as it is, and an empty one as
        // "-".
        if (!TextUtils.isEmpty(bean.getPaytime()) && bean.getPaytime().contains(".")){
            holder.tvOrderTime.setText(bean.getPaytime().substring(0,bean.getPaytime().length()-2));
        }else {
            holder.tvOrderTime.setText(TextUtils.isEmpty(bean.getPaytime()) ? "-" : bean.getPaytime());
        }
        holder.tvorderOid.setText(TextUtils.isEmpty(bean.getOid()) ? "-" : bean.getOid());

        holder.tvNickName.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        // The match time is trimmed by the same rule as the pay time.
        if (!TextUtils.isEmpty(bean.getMatchTime()) && bean.getMatchTime().contains(".")){
            holder.tvDate.setText(bean.getMatchTime().substring(0,bean.getMatchTime().length()-2));
        }else {
            holder.tvDate.setText(TextUtils.isEmpty(bean.getMatchTime()) ? "-" : bean.getMatchTime());
        }

        holder.tvLeagueName.setText(TextUtils.isEmpty(bean.getName_JS()) ? "" : bean.getName_JS());
        // An empty league color, or one that Color.parseColor rejects such as "red1", falls back
        // to mColorLeague.
        if (!TextUtils.isEmpty(bean.getLeagueColor())) {
            try {
                holder.tvLeagueName.setTextColor(Color.parseColor(bean.getLeagueColor()));
            } catch (Exception e) {
                holder.tvLeagueName.setTextColor(mColorLeague);
            }
        } else {
            holder.tvLeagueName.setTextColor(mColorLeague);
        }
        holder.tvHomeTeam.setText(TextUtils.isEmpty(bean.getHomeTeam()) ? "" : bean.getHomeTeam());
        holder.tvGuestTeam.setText(TextUtils.isEmpty(bean.getGuestTeam()) ? "" : bean.getGuestTeam());
        String playtype = bean.getPlaytype();
        // Both labels are cleared first, so a recycled row with an empty or unknown play type
        // shows nothing; play types "1", "2" and "3" each set the prefix and one of three type
        // names.
        holder.tvHandicap.setText("");
        holder.tvType.setText("");
        if (!TextUtils.isEmpty(playtype)){
            if (playtype.equals("1")){
                holder.tvHandicap.setText("推荐玩法：");
                holder.tvType.setText("胜平负");
            }else if (playtype.equals("2")){
                holder.tvHandicap.setText("推荐玩法：");
                holder.tvType.setText("让球数");
            }else if (playtype.equals("3")){
                holder.tvHandicap.setText("推荐玩法：");
                holder.tvType.setText("大小球");
            }
        }
        // The price is the amount string followed by the stored INIT_CURRENCY label, with "钻石"
        // used when none is saved; an empty amount string leaves the text blank.
        if (!TextUtils.isEmpty(String.valueOf(bean.getAmount()))){
            holder.tvMoney.setText(!TextUtils.isEmpty(bean.getAmountStr100Int()) ? (bean.getAmountStr100Int() + SharedPreferenceUtils.getString(mContext, "INIT_CURRENCY", "钻石")) : "");
        }

        // The score view is handed to Utils.getScoreColorAndSate together with the match state and
        // both scores; this adapter sets no score text itself.
        Utils.getScoreColorAndSate(mContext, bean.getMatchState(), holder.tvScore, bean.getHomeScore(), bean.getGuestScore());

        // An empty result hides the icon. Otherwise the string must parse as an int, and a
        // non-numeric value throws NumberFormatException, since nothing here catches it.
        if (!TextUtils.isEmpty(bean.getResult())){
            int reuslt = Integer.parseInt(bean.getResult());
            // 结果码决定结果图标的层级
            switch (reuslt){
                // Codes -1, -2, -3, 0, 1, 2 and 10 show the icon at levels 3, 2, 6, 4, 1, 0 and 5.
                // Any other code hides it, so a recycled row drops the old icon.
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
                case 0:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(4);
                    break;
                case 1:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(1);
                    break;
                case 2:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(0);
                    break;
                case 10:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(5);
                    break;
                default:
                    holder.ivResult.setVisibility(View.GONE);
                    break;
            }
        }else {
            holder.ivResult.setVisibility(View.GONE);
        }
        // Opens the user page with this bean's nickname and user id; bean is final, so the
        // listener keeps the bean from this bind.
        holder.vUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,GQUserCenter3Activity.class);
                intent.putExtra("userNick",bean.getNickname());
                intent.putExtra("userId",bean.getUser_id());
                mContext.startActivity(intent);
            }
        });
        ImageLoadDisplay.displayHead(holder.ivHead,bean.getPic(), R.mipmap.ic_user_icon_big);
    }

    @Override
    public int getItemCount() {
        // Reads the list size on each call, so later changes to the caller's list are reflected.
        return mData.size();
    }

    /**
     * Tap callback type; the adapter stores one and passes it to each holder it creates.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds the bound row views plus the whole row view, which onBindViewHolder uses as the row's
     * tap target.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View contentView;
        OnItemClickListener itemClickListener;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;
        @BindView(R.id.tv_home_team)
        TextView tvHomeTeam;
        @BindView(R.id.tv_guest_team)
        TextView tvGuestTeam;
        @BindView(R.id.tv_handicap)
        TextView tvHandicap;
        @BindView(R.id.ll_name)
        View vBase;
        @BindView(R.id.rl_user_info)
        View vUser;
        @BindView(R.id.id_state_tv)
        TextView tvOrderState;
        @BindView(R.id.id_buy_tv)
        TextView tvOrderTime;
        @BindView(R.id.id_order_tv)
        TextView tvorderOid;
        @BindView(R.id.iv_result)
        ImageView ivResult;
        @BindView(R.id.id_type_tv)
        TextView tvType;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_score)
        TextView tvScore;

        public HomeViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            // Fills the @BindView fields through GQBuyrecommendAdapter$HomeViewHolder_ViewBinding;
            // this must happen before any field is used.
            ButterKnife.bind(this,itemView);
            this.itemClickListener = listener;
            this.contentView = itemView;
        }

        @Override
        public void onClick(View v) {

        }
    }

}
