/*
 * Shows one row per OddsListBean from the given list, with team names, sort, league and time, plus
 * the deal's outcome, price, return rate, profit and deviation. The list is kept by reference, and
 * getItemCount reads its size on every call. Each holder receives the click listener that is set
 * when it is created, binds its views, and records the deviation text's original colours. Binding
 * then fills in the texts and colours the deviation by its sign, and a row click reports its
 * adapter position back through that listener.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.OddsListBean;

import java.util.List;

public class GQOddsAbnormal2Adapter extends RecyclerView.Adapter<GQOddsAbnormal2Adapter.HomeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<OddsListBean> mData;
    private onItemClickListener mItemClickListener = null;

    public GQOddsAbnormal2Adapter(Context context, List<OddsListBean> list) {
        this.mContext = context;
        this.mData = list;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Holders copy the listener when they are created, so a listener set later does not reach rows
     * that already exist; those keep the earlier value, possibly null.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_odds_layout, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // The position must lie within mData, so the list and the notify calls on this adapter
        // have to stay in step.
        OddsListBean resultsBean = mData.get(position);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing name shows as blank
        // rather than as the text "null".
        holder.tvHomeName.setText(TextUtils.isEmpty(resultsBean.getHometeam()) ? "" : resultsBean.getHometeam());
        holder.tvGuestName.setText(TextUtils.isEmpty(resultsBean.getGuestteam()) ? "" : resultsBean.getGuestteam());
        holder.tvSort.setText(TextUtils.isEmpty(resultsBean.getSort()) ? "" : resultsBean.getSort());
        holder.tvLeague.setText(TextUtils.isEmpty(resultsBean.getLeague()) ? "" : resultsBean.getLeague());
        holder.tvMtime.setText(TextUtils.isEmpty(resultsBean.getMtime()) ? "" : resultsBean.getMtime());

        if (resultsBean.getDeal() != null) {
            // The deal type codes map "3" to 胜 (win), "1" to 平 (draw) and "0" to 负 (loss); any
            // other value, null included, shows "-".
            if ("3".equals(resultsBean.getDeal().getType())) {
                holder.tvType.setText("胜");
            } else if ("1".equals(resultsBean.getDeal().getType())) {
                holder.tvType.setText("平");
            } else if ("0".equals(resultsBean.getDeal().getType())) {
                holder.tvType.setText("负");
            } else {
                holder.tvType.setText("-");
            }

            // Each deal figure that is null or empty is shown as "-".
            holder.tvPrice.setText(TextUtils.isEmpty(resultsBean.getDeal().getPrice())?"-":resultsBean.getDeal().getPrice());
            holder.tvDeal.setText(TextUtils.isEmpty(resultsBean.getDeal().getReturnRate())?"-":resultsBean.getDeal().getReturnRate());
            holder.tvprofit.setText(TextUtils.isEmpty(resultsBean.getDeal().getProfit())?"-":resultsBean.getDeal().getProfit());
            holder.tvDeviation.setText(TextUtils.isEmpty(resultsBean.getDeal().getDeviation())?"-":resultsBean.getDeal().getDeviation());
            // Colour follows the sign only when a deviation is present: "-1.5" gets score_ing, "2.0" gets
            // app_main_color; otherwise the layout's own colour is used.
            if (!TextUtils.isEmpty(resultsBean.getDeal().getDeviation())) {
                holder.tvDeviation.setTextColor(ContextCompat.getColor(mContext, resultsBean.getDeal().getDeviation().startsWith("-") ? R.color.score_ing : R.color.app_main_color));
            } else {
                holder.tvDeviation.setTextColor(holder.deviationDefaultColors);
            }
        } else {
            // When there is no deal, every deal column shows "-".
            holder.tvType.setText("-");
            holder.tvPrice.setText("-");
            holder.tvDeal.setText("-");
            holder.tvprofit.setText("-");
            holder.tvDeviation.setText("-");
            // Holders are recycled, so the colour is reset here; otherwise a row that earlier
            // showed a negative deviation would carry its colour onto this row.
            holder.tvDeviation.setTextColor(holder.deviationDefaultColors);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.id_tv_homename)
        TextView tvHomeName;
        @BindView(R.id.id_tv_guestname)
        TextView tvGuestName;
        @BindView(R.id.id_tv_sort)
        TextView tvSort;
        @BindView(R.id.id_tv_league)
        TextView tvLeague;
        @BindView(R.id.id_tv_mtime)
        TextView tvMtime;
        @BindView(R.id.id_rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.id_tv_type)
        TextView tvType;
        @BindView(R.id.id_tv_price)
        TextView tvPrice;
        @BindView(R.id.id_tv_deal)
        TextView tvDeal;
        @BindView(R.id.id_tv_profit)
        TextView tvprofit;
        @BindView(R.id.id_tv_deviation)
        TextView tvDeviation;

        private onItemClickListener itemClickListener;
        private ColorStateList deviationDefaultColors;

        public HomeViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This is read right after binding, before any onBindViewHolder call recolours the
            // view, so it keeps the layout's own colours that the reset branches restore.
            deviationDefaultColors = tvDeviation.getTextColors();
            this.itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The listener gets getAdapterPosition's value unchanged; this is
                // RecyclerView.NO_POSITION (-1) while the row has no current adapter position.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * The callback receives the clicked row view and its adapter position.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
