/*
 * Shows a list of match records as RecyclerView rows, one GQColdBean per row, in list order.
 * onCreateViewHolder inflates a row, and its holder binds the row's views through ButterKnife.
 * onBindViewHolder then fills in the text and colours one odds cell to show how the odds of the
 * actual result ranked against the other two. The list is held by reference, so its size and
 * contents at bind time decide what is drawn.
 */
package com.zendedex.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.GQColdBean;
import com.zendedex.utils.Utils;

import java.util.Date;
import java.util.List;

public class ColdInfoAdapter extends RecyclerView.Adapter<ColdInfoAdapter.ContentViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<GQColdBean> mData;

    /**
     * data is stored as given and must be non-null, because getItemCount calls size on it.
     */
    public ColdInfoAdapter(Context context, List<GQColdBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColdInfoAdapter.ContentViewHolder(mInflater.inflate(R.layout.layout_cold_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // Null or empty text fields are shown as an empty string rather than passed straight to
        // setText.
        final GQColdBean bean = mData.get(position);
        holder.tvLeague.setText(TextUtils.isEmpty(bean.getLeague()) ? "" : bean.getLeague());
        holder.tvMatchtime.setText(Utils.dateMdHmFormat2.format(new Date(bean.getMatchtime())));
        holder.tvHomeName.setText(TextUtils.isEmpty(bean.getHometeam()) ? "" : bean.getHometeam());
        holder.tvGuestName.setText(TextUtils.isEmpty(bean.getGuestteam()) ? "" : bean.getGuestteam());
        // The scores are joined with a hyphen, so home 2 and guest 1 show as "2-1".
        holder.tvScore.setText(bean.getHomescore() + "-" + bean.getGuestscore());
        holder.tvFirstHomeWin.setText(TextUtils.isEmpty(bean.getFirstHomeWin()) ? "" : bean.getFirstHomeWin());
        holder.tvfirstGuestWin.setText(TextUtils.isEmpty(bean.getFirstGuestWin()) ? "" : bean.getFirstGuestWin());
        holder.tvFirstStandoff.setText(TextUtils.isEmpty(bean.getFirstStandoff()) ? "" : bean.getFirstStandoff());
        // All three odds cells are reset to a white background and the default text colour before
        // any highlighting, because a recycled holder keeps the styling of the row it showed
        // before.
        holder.tvFirstHomeWin.setBackgroundResource(R.color.white);
        holder.tvFirstHomeWin.setTextColor(mContext.getResources().getColor(R.color.activity_text));
        holder.tvFirstStandoff.setBackgroundResource(R.color.white);
        holder.tvFirstStandoff.setTextColor(mContext.getResources().getColor(R.color.activity_text));
        holder.tvfirstGuestWin.setBackgroundResource(R.color.white);
        holder.tvfirstGuestWin.setTextColor(mContext.getResources().getColor(R.color.activity_text));
        // If any odds string is empty, the row keeps the neutral styling just applied.
        if (TextUtils.isEmpty(bean.getFirstHomeWin()) || TextUtils.isEmpty(bean.getFirstGuestWin())
                || TextUtils.isEmpty(bean.getFirstStandoff())) {
            return;
        }
        // Empty odds leave the cells unstyled; otherwise all three strings must parse as doubles.
        double historyWinMost = Double.parseDouble(bean.getFirstHomeWin());
        double emptyMost = Double.parseDouble(bean.getFirstGuestWin());
        double defeMost = Double.parseDouble(bean.getFirstStandoff());
        double sortmax = (historyWinMost > emptyMost ? historyWinMost : emptyMost) > defeMost ? (historyWinMost > emptyMost ? historyWinMost : emptyMost) : defeMost; //求三个数最大值
        double sortmin = (historyWinMost < emptyMost ? historyWinMost : emptyMost) < defeMost ? (historyWinMost < emptyMost ? historyWinMost : emptyMost) : defeMost; //求三个数最小值
        // Only the cell for the actual outcome is restyled: red if its odds are the highest of the
        // three, neutral if the lowest, and yellow if in between. For a 2-1 home win with home
        // 1.50, draw 3.20 and guest 6.00, sortmax is 6.00 and sortmin is 1.50, so the home cell
        // stays white. Because the sortmax test runs first, three equal odds give a red cell.
        if (bean.getHomescore() > bean.getGuestscore()) {
            if (Double.parseDouble(bean.getFirstHomeWin()) == sortmax) {
                holder.tvFirstHomeWin.setBackgroundResource(R.drawable.shape_bg_red);
                holder.tvFirstHomeWin.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (Double.parseDouble(bean.getFirstHomeWin()) == sortmin) {
                holder.tvFirstHomeWin.setBackgroundResource(R.color.white);
                holder.tvFirstHomeWin.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            } else {
                holder.tvFirstHomeWin.setBackgroundResource(R.drawable.shape_bg_yellow);
                holder.tvFirstHomeWin.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else if (bean.getHomescore() == bean.getGuestscore()) {
            if (Double.parseDouble(bean.getFirstStandoff()) == sortmax) {
                holder.tvFirstStandoff.setBackgroundResource(R.drawable.shape_bg_red);
                holder.tvFirstStandoff.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (Double.parseDouble(bean.getFirstStandoff()) == sortmin) {
                holder.tvFirstStandoff.setBackgroundResource(R.color.white);
                holder.tvFirstStandoff.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            } else {
                holder.tvFirstStandoff.setBackgroundResource(R.drawable.shape_bg_yellow);
                holder.tvFirstStandoff.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else if (bean.getHomescore() < bean.getGuestscore()) {
            if (Double.parseDouble(bean.getFirstGuestWin()) == sortmax) {
                holder.tvfirstGuestWin.setBackgroundResource(R.drawable.shape_bg_red);
                holder.tvfirstGuestWin.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (Double.parseDouble(bean.getFirstGuestWin()) == sortmin) {
                holder.tvfirstGuestWin.setBackgroundResource(R.color.white);
                holder.tvfirstGuestWin.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            } else {
                holder.tvfirstGuestWin.setBackgroundResource(R.drawable.shape_bg_yellow);
                holder.tvfirstGuestWin.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.id_cold_item_league)
        TextView tvLeague;
        @BindView(R.id.id_cold_item_matchtime)
        TextView tvMatchtime;
        @BindView(R.id.id_cold_item_homename)
        TextView tvHomeName;
        @BindView(R.id.id_cold_item_score)
        TextView tvScore;
        @BindView(R.id.id_cold_item_guestname)
        TextView tvGuestName;
        @BindView(R.id.id_cold_item_firsthomewin)
        CheckBox tvFirstHomeWin;
        @BindView(R.id.id_cold_item_standoffwin)
        CheckBox tvFirstStandoff;
        @BindView(R.id.id_cold_item_guestwin)
        CheckBox tvfirstGuestWin;

        private View mContentView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds ColdInfoAdapter$ContentViewHolder_ViewBinding, which assigns
            // every @BindView field, so those fields can be used only after this line.
            ButterKnife.bind(this, itemView);
            mContentView = itemView;
            mContentView.setOnClickListener(this);
        }

        public View getmContentView() {
            return mContentView;
        }

        @Override
        public void onClick(View v) {
        }
    }
}
