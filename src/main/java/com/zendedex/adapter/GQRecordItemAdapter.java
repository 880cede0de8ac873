/*
 * Renders a list of result codes as colored circle buttons for the nested grid in GQRecordAdapter.
 * In onBindViewHolder each code string becomes a label and a color, with oddsType choosing between
 * two label sets while the colors stay the same.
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

public class GQRecordItemAdapter extends RecyclerView.Adapter<GQRecordItemAdapter.HomeViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private onItemClickListener mItemClickListener = null;
    private List<String> mData;
    /**
     * Only "2" selects the first label set; any other non-null value selects the second.
     */
    private String oddsType;

    public interface onItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public GQRecordItemAdapter(Context context, List<String> data, String oddsType) {
        this.mContext = context;
        this.mData = data;
        this.oddsType = oddsType;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_record_item_item, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        String data = mData.get(position);
        // oddsType and each code must be non-null, because equals is called on them.
        if(oddsType.equals("2")){
            // "3" gives "赢", "1" gives "走", and anything else, including "0", gives "输".
            holder.button.setText(data.equals("3")?"赢":
                    data.equals("1")?"走":"输");
            holder.button.setColor(ContextCompat.getColor(mContext,data.equals("3")?R.color.color_s:
                    data.equals("1")?R.color.color_p:R.color.color_f));

        }else{
            // Same mapping with the other labels: "3" to "胜", "1" to "平", anything else to "负";
            // colors match the branch above (color_s, color_p, color_f).
            holder.button.setText(data.equals("3")?"胜":
                    data.equals("1")?"平":"负");
            holder.button.setColor(ContextCompat.getColor(mContext,data.equals("3")?R.color.color_s:
                    data.equals("1")?R.color.color_p:R.color.color_f));
        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Item的点击事件
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private GQCircleButton button;
        private onItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, onItemClickListener itemClickListener) {
            super(itemView);
            // The inflated layout's root must itself be a GQCircleButton; any other root makes
            // this cast throw.
            button = (GQCircleButton) itemView;
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Receives the position within this nested list, not the outer row's position.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }

        }
    }
}
