/*
 * Lists intel items with the same row content and tag rules as GQScoreIntelItemAdapter, and adds
 * click handling. A click first goes to an optional external listener and then, if the item has a
 * positive id, opens GQIntelInfoActivity with that id passed as the string extra "IntelId". The
 * listener is handed to each holder when the holder is created, so setOnItemClickListener has to
 * be called before the RecyclerView creates its holders; holders made earlier keep the listener
 * they were given.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.GQIntelInfoActivity;
import com.zendedex.beans.ScoreIntelTagListBean;
import com.zendedex.utils.Utils;

import java.util.Date;
import java.util.List;

public class GQScoreIntelTagListAdapter extends RecyclerView.Adapter<GQScoreIntelTagListAdapter.HomeViewHolder> {

    private List<ScoreIntelTagListBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Null until set; a null listener is skipped on click.
     */
    private onItemClickListener mItemClickListener = null;

    public GQScoreIntelTagListAdapter(Context context, List<ScoreIntelTagListBean> datas) {
        mContext = context;
        mData = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.layout_intel_detail_list_item, parent, false);
        HomeViewHolder holder = new HomeViewHolder(view, mItemClickListener);

        return holder;
    }

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {

        ScoreIntelTagListBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        holder.tvDate.setText(Utils.dateMdHmFormat.format(new Date(bean.getCreate_time())));
        int choice = bean.getChoice();
        // Choice 3 gives "主", 1 gives "中", and any other value "客"; the colour below is picked by
        // the same split.
        String tag = choice == 3 ? "主" : choice == 1 ? "中" : "客";
        // The background is mutated before tinting so this row's colour change stays local, and it
        // must be a GradientDrawable for the cast to succeed.
        holder.cbTag.setText(tag);
        ((GradientDrawable) holder.cbTag.getBackground().mutate()).setColor(
                Color.parseColor(choice == 3 ? "#d24747" : choice == 1 ? "#999999" : "#3aa7f1"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private onItemClickListener itemClickListener;

        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvDate;
        private CheckBox cbTag;

        public HomeViewHolder(View itemView, onItemClickListener itemClickListener) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            cbTag = (CheckBox) itemView.findViewById(R.id.cb_tag);
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned while the item is being removed or the adapter awaits a
            // layout pass; reading mData with it would throw.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
            // The item is read from the list at click time, not captured at bind time, so it
            // matches the holder's current position.
            ScoreIntelTagListBean bean = mData.get(position);
            if (bean != null && bean.getId() > 0) {
                Intent intent = new Intent(mContext, GQIntelInfoActivity.class);
                intent.putExtra("IntelId", String.valueOf(bean.getId()));

                // Needed because starting an activity from a context that is not an Activity
                // requires the new-task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
