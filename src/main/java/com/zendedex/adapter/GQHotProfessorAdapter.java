/*
 * Shows a list of IndexUserListBean entries in a RecyclerView with one row layout.
 * onCreateViewHolder inflates the row and hands the current listener to the holder.
 * onBindViewHolder fills the head image, nickname, intro and win-count text, and the holder
 * forwards row taps to its listener with the adapter position. The listener should be set before
 * rows are created, since each holder keeps the one it received.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.IndexUserListBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.AbStrUtil;

import java.util.List;

public class GQHotProfessorAdapter extends RecyclerView.Adapter<GQHotProfessorAdapter.HomeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private List<IndexUserListBean> mData;

    @Override
    public GQHotProfessorAdapter.HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = mInflater.inflate(R.layout.layout_list_professor_search_item, parent, false);
        return new HomeViewHolder(layoutView, mItemClickListener);
    }

    private onItemClickListener mItemClickListener = null;

    public GQHotProfessorAdapter(Context context, List<IndexUserListBean> data) {

        this.mContext = context;
        this.mData = data;

        mInflater = LayoutInflater.from(context);

    }

    /**
     * Only holders created after this call get the new listener; existing holders keep the value
     * passed when they were built.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {

        final IndexUserListBean bean = mData.get(position);
        ImageLoadDisplay.displayHead(holder.ivHeadimg,bean.getPic(),R.mipmap.ic_user_icon_small);
        holder.tvName.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        // Both optional views are hidden first so a recycled row never keeps the previous entry's
        // visibility; the checks below show them again only for non-empty values.
        holder.mRemarkWinNum.setVisibility(View.GONE);
        holder.tvRemark.setVisibility(View.GONE);
        if (bean.getUserintro() == null || bean.getUserintro().equals("")) {
            holder.tvRemark.setVisibility(View.GONE);
        } else {
            holder.tvRemark.setText(TextUtils.isEmpty(bean.getUserintro()) ? "" : bean.getUserintro());
            holder.tvRemark.setVisibility(View.VISIBLE);
        }
        // When an intro is also present, the win-count text gets a leading tab before the parsed
        // value to space it from the intro; without an intro it is shown with no prefix.
        if (bean.getRemarkWinNum() != null && !bean.getRemarkWinNum().equals("")) {
            if (bean.getUserintro() != null && !bean.getUserintro().equals("")) {
                holder.mRemarkWinNum.setText("\t" + AbStrUtil.parseEmpty(bean.getRemarkWinNum()));
                holder.mRemarkWinNum.setVisibility(View.VISIBLE);
            } else {
                holder.mRemarkWinNum.setText(AbStrUtil.parseEmpty(bean.getRemarkWinNum()));
                holder.mRemarkWinNum.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mRemarkWinNum.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public interface onItemClickListener {
        void onItemClick(View view, int postion);
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_professor_head)
        CircleImageView ivHeadimg;
        @BindView(R.id.iv_professor_name)
        TextView tvName;
        @BindView(R.id.id_professor_remark)
        TextView tvRemark;
        @BindView(R.id.gam_mark)
        TextView mRemarkWinNum;

        private onItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A null listener makes taps do nothing. getAdapterPosition returns the current
            // position, which can be RecyclerView.NO_POSITION while the item is being removed.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

}
