/*
 * Shows GQTransactionDealBean rows in a RecyclerView, each with up odds, goal, down odds and
 * modification time. onCreateViewHolder inflates the row and passes the current click listener to
 * each new holder, whose text fields ButterKnife binds from the @BindView IDs. onBindViewHolder
 * fills those fields from the bean at the position. A click anywhere on a row reaches the listener
 * with the holder's adapter position.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.index.GQTransactionDealBean;
import com.zendedex.utils.Utils;

import java.util.List;

public class GQItemPankouAdapter extends RecyclerView.Adapter<GQItemPankouAdapter.HomeViewHolder>  {

    private Context mContext;
    private List<GQTransactionDealBean> mData;
    private LayoutInflater mInflater;
    /**
     * Read only when a holder is created, so a listener set after rows exist reaches only holders
     * created later; set it before the list is first laid out.
     */
    private onItemClickListener mItemClickListener = null;
    private String Companyid;
    private String Oddsid;
    private String CompanyName;
    private String sid;

    public GQItemPankouAdapter(Context context, List<GQTransactionDealBean> data,String Sid,String Companyid,String Oddsid,String CompanyName) {
        this.mContext = context;
        this.mData = data;
        this.Companyid = Companyid;
        this.Oddsid = Oddsid;
        this.CompanyName = CompanyName;
        this.mInflater = LayoutInflater.from(context);
        this.sid = Sid;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_add_yahelp_layout, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, int position) {
        final GQTransactionDealBean data = mData.get(position);
        // A null or empty value shows as blank text, and other values are shown as given.
        holder.tvWin.setText(TextUtils.isEmpty(data.getUpodds()) ? "" : data.getUpodds());
        holder.tvDraw.setText(TextUtils.isEmpty(data.getGoal()) ? "" : data.getGoal());
        holder.tvLose.setText(TextUtils.isEmpty(data.getDownodds()) ? "" : data.getDownodds());
        // The modify time is parsed as a long and formatted by Utils.getStandardDate. A non-empty
        // value that is not a whole number makes Long.parseLong throw NumberFormatException during
        // binding.
        holder.tvchange.setText(TextUtils.isEmpty(data.getModifyTime()) ? "" : Utils.getStandardDate(Long.parseLong(data.getModifyTime())));
    }

    @Override
    public int getItemCount() {
        // mData is the caller's list, stored without copying, so changes to it appear only after a
        // notify call.
        return mData.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.id_first_win)
        TextView tvWin;
        @BindView(R.id.id_first_draw)
        TextView tvDraw;
        @BindView(R.id.id_first_lose)
        TextView tvLose;
        @BindView(R.id.id_change_time)
        TextView tvchange;
        @BindView(R.id.id_rl_item)
        LinearLayout rlItem;

        private onItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, onItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener  = itemClickListener;
            // The whole row is the click target, not a single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition gives the position at click time, which is
                // RecyclerView.NO_POSITION if the item was removed before the layout updated.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
