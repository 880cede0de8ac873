/*
 * Shows the replies under one top-level comment, limited to the first two unless the parent
 * adapter sets expanded. Row taps go to an item click listener with the row position, which the
 * parent uses to open its popup for that reply. Praise taps call the praise listener passed in
 * from the parent adapter.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQCommentBean;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.Utils;

import java.util.List;

public class GQCommentItemAdapter extends RecyclerView.Adapter<GQCommentItemAdapter.HomeViewHolder> {

    private Context mContext;
    private List<GQCommentBean> mData;
    private LayoutInflater mInflater;
    private GQCommentAdapter.OnCommentPraiseListener mCommentPraiseListener = null;
    /**
     * Set by the parent's expand control. While false, getItemCount caps the list at two rows.
     */
    public boolean expanded = false;
    private onItemClickListener mItemClickListener = null;

    public GQCommentItemAdapter(Context context, List<GQCommentBean> data,
                                GQCommentAdapter.OnCommentPraiseListener listener) {
        this.mContext = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
        this.mCommentPraiseListener = listener;
    }

    /**
     * Holders copy the listener when onCreateViewHolder creates them. A listener set after rows
     * exist does not reach those rows.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_article_comment_list_item_item, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_nickname2)
        TextView tvNickName2;
        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;
        @BindView(R.id.tv_praise_count)
        CheckedTextView tvPraiseCount;
        @BindView(R.id.tv_content)
        TextView tvContent;
        private onItemClickListener itemClickListener = null;

        public HomeViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != itemClickListener) {
                // Passes the row's current position in this adapter, which is also its index into
                // the reply list.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        final GQCommentBean bean = mData.get(position);
        // A missing nickname or target name shows "-". The target name gets a leading space and a
        // full-width colon so it reads as a prefix to the content.
        holder.tvNickName.setText(TextUtils.isEmpty(bean.getNickname()) ? "-" : "" + bean.getNickname());
        holder.tvNickName2.setText(TextUtils.isEmpty(bean.getToUsername()) ? "-" : " " + bean.getToUsername() + "：");
        holder.tvContent.setText(bean.getContent());
        // createtime must parse as a long, as in the parent adapter, or binding throws
        // NumberFormatException.
        holder.tvCreateDate.setText(Utils.getStandardDate(Long.parseLong(bean.getCreatetime())));
        holder.tvPraiseCount.setText(String.valueOf(bean.getLikeCount()));
        holder.tvPraiseCount.setChecked(bean.getIlike() == 1);
        holder.tvPraiseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtility.isLogin()) {
                    // Praise is sent only for a logged-in user and only when ilike is 0. Otherwise
                    // the tap opens login or does nothing.
                    if (bean.getIlike() == 0 && mCommentPraiseListener != null) {
                        mCommentPraiseListener.onCommentPraise(String.valueOf(bean.getId()),String.valueOf(bean.getUserid()));
                    }
                } else {
                    IntentUtils.gotoLoginActivity(mContext);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Five replies show two rows while collapsed and all five when expanded. Two or fewer
        // replies always show in full.
        return !expanded && mData.size() > 2 ? 2 : mData.size();
    }
}
