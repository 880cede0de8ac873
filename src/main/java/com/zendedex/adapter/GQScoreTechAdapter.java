/*
 * RecyclerView adapter for a technical-statistics list, where each row shows a statistic's name
 * and the two teams' values and sizes two CheckBox bars so they split the row in proportion to
 * those values. onBindViewHolder parses each value as an integer, falls back to parseWeight for
 * text such as percentages, and writes the result into the bars' LinearLayout weights. Row clicks
 * go through HomeViewHolder to the listener with the adapter position. The listener is handed to
 * each holder when it is created, so setOnItemClickListener must be called before the list first
 * lays out rows for every row to report clicks.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.ScoreStatisticsTechBean;

import java.util.List;

/**
 * subClass: 技术统计adapter
 */
public class GQScoreTechAdapter extends RecyclerView.Adapter<GQScoreTechAdapter.HomeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ScoreStatisticsTechBean> mData;
    private onItemClickListener mItemClickListener = null;

    public GQScoreTechAdapter(Context context, List<ScoreStatisticsTechBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View view = mInflater.inflate(R.layout.layout_list_living_tech_item, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {

        ScoreStatisticsTechBean scoreStatisticsTechBean = mData.get(position);

        holder.tvTitle.setText(scoreStatisticsTechBean.getName());
        holder.tvLeft.setText(scoreStatisticsTechBean.getTeamA());
        holder.tvRight.setText(scoreStatisticsTechBean.getTeamB());

        // The casts require both bars to sit directly inside a LinearLayout in the row layout; any
        // other parent throws ClassCastException here.
        LinearLayout.LayoutParams vLeftLp = (LinearLayout.LayoutParams) holder.vLeft.getLayoutParams();
        LinearLayout.LayoutParams vRightLp = (LinearLayout.LayoutParams) holder.vRight.getLayoutParams();

        try {
            // Plain integers become the weights directly: "12" and "8" give 12 and 8, so the left
            // bar takes 60% of the shared width and the right bar 40%.
            vLeftLp.weight = Integer.parseInt(scoreStatisticsTechBean.getTeamA());
            vRightLp.weight = Integer.parseInt(scoreStatisticsTechBean.getTeamB());
        } catch (NumberFormatException e) {
            // 百分比数据去掉 % 后再解析
            vLeftLp.weight = parseWeight(scoreStatisticsTechBean.getTeamA());
            // For "45%" and "55%" the integer parse throws, and parseWeight yields 45.0 and 55.0
            // for the two sides.
            vRightLp.weight = parseWeight(scoreStatisticsTechBean.getTeamB());
        } finally {
            // Each bar is checked only when the opposite side's weight is zero or less: 5 against
            // 0 checks the left bar and unchecks the right, and 0 against 0 checks both.
            holder.vLeft.setChecked(vRightLp.weight > 0 ? false : true);
            holder.vRight.setChecked(vLeftLp.weight > 0 ? false : true);
            // The layout params were changed in place, so setting them back is what makes the
            // views lay out again with the new weights.
            holder.vLeft.setLayoutParams(vLeftLp);
            holder.vRight.setLayoutParams(vRightLp);
        }

    }

    /**
     * Strips every '%' and parses the rest as a float, so "33.5%" gives 33.5, while text that
     * still won't parse gives weight 0 instead of throwing.
     */
    private float parseWeight(String value) {
        try {
            return Float.parseFloat(value.replace("%", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the row's views once per holder and registers itself as the click listener for the
     * whole row.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private onItemClickListener itemClickListener;
        private TextView tvTitle, tvLeft, tvRight;
        private CheckBox vLeft, vRight;

        public HomeViewHolder(View itemView, onItemClickListener itemClickListener) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvLeft = itemView.findViewById(R.id.tv_left);
            tvRight = itemView.findViewById(R.id.tv_right);
            vLeft = itemView.findViewById(R.id.v_left);
            vRight = itemView.findViewById(R.id.v_right);
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition() is -1 (RecyclerView.NO_POSITION) if the row was removed and
                // layout has not yet caught up, so the listener may receive -1.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
