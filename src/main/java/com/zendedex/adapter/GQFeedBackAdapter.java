/*
 * Lists FeedBackBean entries, each row showing the feedback time and content, with either the
 * reply rendered as rich text or a fixed no-reply line below. The inflater comes from the first
 * context and the colours from the last (activity) argument. Row clicks go to an
 * onItemClickListener captured when each holder is created, so it must be set before rows are
 * built.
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
import com.zendedex.beans.FeedBackBean;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class GQFeedBackAdapter extends RecyclerView.Adapter<GQFeedBackAdapter.HomeViewHolder> {

    private onItemClickListener mItemClickListener = null;
    private List<FeedBackBean> mData;
    private LayoutInflater mInflater;

    private boolean showUser;

    /**
     * Delegates to the four-argument constructor with showUser set to true.
     */
    public GQFeedBackAdapter(Context context, List<FeedBackBean> list, Context activity) {
        this(context, list, true, activity);
    }

    private Context mContext;

    public GQFeedBackAdapter(Context context, List<FeedBackBean> list, boolean showUser, Context activity) {
        this.mData = list;
        this.mInflater = LayoutInflater.from(context);
        this.showUser = showUser;
        this.mContext = activity;
    }

    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_user_content)
        TextView tvUserContent;
        @BindView(R.id.tv_replay)
        TextView tvReplay;

        private onItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, onItemClickListener itemClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition can be -1 (NO_POSITION) when the holder is detached from the
                // adapter.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_feedback_item, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder viewHolder, int position) {
        FeedBackBean item = mData.get(position);
        boolean show = showUser;
        final String content = item.getContent();
        viewHolder.tvUserContent.setText(item.getTime() + "：" + content);
        // Size (12 sp) and grey colour are set on every bind, before either branch writes the
        // reply text.
        viewHolder.tvReplay.setTextSize(12);
        viewHolder.tvReplay.setTextColor(mContext.getResources().getColor(R.color.grey_text));
        if (!TextUtils.isEmpty(item.getReply())) {
            // RichText parses the prefixed reply and fills tvReplay asynchronously, so the text
            // can appear after this bind has returned.
            RichText.from("回复:"+item.getReply()).autoFix(true).async(true).into(viewHolder.tvReplay);
        } else
            viewHolder.tvReplay.setText("回复：暂无");
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    public interface onItemClickListener {
        void onItemClick(View view, int i);
    }
}
