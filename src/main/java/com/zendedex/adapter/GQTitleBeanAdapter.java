/*
 * Shows GQTitleBean tabs in a RecyclerView, each with its title and a check icon. The row at
 * selectIndex gets the main app colour and a visible icon. A tapped row moves selectIndex to that
 * position, reports its bean to the listener and redraws every row, but only if a listener was set
 * before the holder was created and the network is connected. Without a network a toast is shown
 * and nothing changes. setSelectIndex moves the highlight directly.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.GQTitleBean;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;

import java.util.List;

/**
 * 类描述：页签切换adapter
 */
public class GQTitleBeanAdapter extends RecyclerView.Adapter<GQTitleBeanAdapter.HomeViewHolder> {
    public static final int TYPE_PLAY = 1;
    public static final int TYPE_TOTAL = 2;
    public static final int TYPE_ALL = 3;
    private Context mContext;
    private List<GQTitleBean> mData;
    private LayoutInflater mInflater;
    /**
     * Only setSelectIndex updates lastIndex. A tap changes selectIndex alone.
     */
    private int selectIndex = 0, lastIndex = 0;
    private OnItemClickListener mItemClickListener = null;

    public GQTitleBeanAdapter(Context context, List<GQTitleBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    public void setSelectIndex(int position) {
        lastIndex = selectIndex;
        selectIndex = position;
        // A full refresh is used because both the old and the new row change style.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.layout_list_record_tab_data_item, parent, false);
        // The holder keeps the listener passed here, so a listener set later reaches only holders
        // created after that.
        return new HomeViewHolder(itemView, mItemClickListener);
    }


    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {
        final GQTitleBean bean = mData.get(position);
        // Rows whose holder has no listener get no click handler, so taps on them change nothing.
        if (holder.itemClickListener != null) {
            holder.mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断有无网络
                    if (!NetworkUtils.isNetworkConnected(mContext)) {
                        ToastUtils.toastShort(R.string.no_net_work_argin);
                        return;
                    }
                    if (holder.itemClickListener != null) {
                        // position is the value captured when this row was bound.
                        selectIndex = position;
                        holder.itemClickListener.onTitleBeanClick(v, bean);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        holder.tvText.setText(bean.getTitleName());

        // With selectIndex 2, row 2 gets app_main_color text and a visible icon, and every other
        // row gets activity_text and a GONE icon. Both branches are always set, so recycled rows
        // never keep an old highlight.
        boolean b = selectIndex == position;
        holder.tvText.setTextColor(ContextCompat.getColor(mContext, b ? R.color.app_main_color : R.color.activity_text));
        holder.ivOk.setVisibility(b ? View.VISIBLE : View.GONE);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener itemClickListener;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.iv_ok)
        ImageView ivOk;
        private View mContentView;


        public HomeViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = listener;
            this.mContentView = itemView;
        }

        /**
         * The holder is never registered as a click listener. Row taps are handled by the listener
         * set in onBindViewHolder.
         */
        @Override
        public void onClick(View v) {
        }
    }

    public interface OnItemClickListener {
        void onTitleBeanClick(View view, GQTitleBean bean);
    }
}
