/*
 * Single-choice list of RecommendPriceBean entries drawn as checkboxes, where curIndex records the
 * chosen row. Tapping a box stores its position, passes its bean to the listener and rebinds every
 * row, and each bind checks a box only when its position equals curIndex, so one box stays
 * checked. SelectBean is a separate name/value holder with plain accessors.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zendedex.R;
import com.zendedex.beans.RecommendPriceBean;
import com.zendedex.beans.UserBean;

import java.util.List;

public class GQSelectAdapter extends RecyclerView.Adapter<GQSelectAdapter.ContentViewHolder> {

    private List<RecommendPriceBean> mData;
    private LayoutInflater mInflater;
    private onItemClickListener mItemClickListener = null;
    private Context context;
    UserBean userBean;
    /**
     * Starts at 0, so the first row shows as checked before the user taps anything.
     */
    private int curIndex = 0;

    public static class SelectBean {
        private String name;
        private String value;

        public SelectBean(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public GQSelectAdapter(Context context, List<RecommendPriceBean> data, UserBean userBean) {
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.userBean = userBean;
    }

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public GQSelectAdapter.ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.select_checkbox_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GQSelectAdapter.ContentViewHolder holder, final int position) {

        final RecommendPriceBean bean = mData.get(position);
        // A null bean gives an empty label, and otherwise the description is concatenated into a
        // string.
        holder.checkBox.setText(bean != null ? "" + bean.getDesc() : "");

        userBean.getUserDetail().getLevelName();

        // The click listener is replaced on every bind, so the captured position always matches
        // the row this holder currently shows.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tapped row before notifying, so a listener that reads adapter state
                // sees the new choice, e.g. tapping row 2 sets curIndex to 2.
                curIndex = position;

                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(bean);
                }

                // 刷新所有数据
                notifyItemRangeChanged(0, mData.size());
            }
        });
        // Runs on every bind, including for recycled holders, so a reused box never keeps a stale
        // check. setChecked does not fire the OnClickListener set above.
        holder.checkBox.setChecked(curIndex == position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        View contentView;
        CheckBox checkBox;

        public ContentViewHolder(View contentView) {
            super(contentView);
            this.contentView = contentView;
            this.checkBox = contentView.findViewById(R.id.sel_box);
        }
    }


    public interface onItemClickListener {
        void onItemClick(RecommendPriceBean bean);
    }

}
