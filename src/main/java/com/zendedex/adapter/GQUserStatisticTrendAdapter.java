/*
 * Shows a list of result strings as circle buttons, one per item, and reports taps together with
 * the tapped position. Binding colors 赢 with the main color, 输 with score_ing and any other text
 * with app_text.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendedex.R;
import com.zendedex.ui.GQCircleButton;

import java.util.List;

/**
 * 个人统计近期战绩Adapter
 */
public class GQUserStatisticTrendAdapter extends RecyclerView.Adapter<GQUserStatisticTrendAdapter.HomeViewHolder> {

    /**
     * Handed to each holder when it is created, so it must be set before rows are created. Holders
     * made earlier keep the old listener or null.
     */
    private onItemClickListener mItemClickListener = null;
    private List<String> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    public GQUserStatisticTrendAdapter(Context context, List<String> data) {
        this.mContext = context;
        // The caller's list is kept by reference, so changes to it show after a notify call.
        this.mData = data;
        mInflater = LayoutInflater.from(mContext);
    }


    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mInflater.inflate(R.layout.layout_list_record_item_item, parent, false);
        return new HomeViewHolder(rootView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        String info = mData.get(position);
        holder.button.setText(info);
        int textColor = (info.equals("赢")) ? R.color.app_main_color :
                (info.equals("输")) ? R.color.score_ing : R.color.app_text;
        // The color is set on every bind, so a recycled button does not keep the previous result's
        // color.
        holder.button.setColor(ContextCompat.getColor(mContext, textColor));

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * ViewHolder
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private GQCircleButton button;
        private onItemClickListener itemClickListener;

        public HomeViewHolder(View rootView, onItemClickListener itemClickListener) {
            super(rootView);
            // The inflated layout's root must itself be a GQCircleButton, or this cast throws
            // ClassCastException.
            this.button = (GQCircleButton) rootView;
            this.itemClickListener = itemClickListener;
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition gives the position at tap time, and it can be NO_POSITION
                // while the list has pending updates.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
