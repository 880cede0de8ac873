/*
 * Feeds a RecyclerView with notice rows, one for each UserNoticeTXBean in the list given to the
 * constructor; the adapter keeps that list, and getItemCount and onBindViewHolder both read from
 * it. onCreateViewHolder inflates a row and hands it the click listener that is set at that
 * moment. onBindViewHolder fills the texts from the bean and uses the bean's read flag to switch
 * the colours and the unread marker. A click goes from the row view through HomeViewHolder.onClick
 * to the outer onItemClickListener, together with the row's adapter position.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.UserNoticeTXBean;
import com.zendedex.utils.Utils;

import java.util.List;

public class GQUserNoticeTXAdapter extends RecyclerView.Adapter<GQUserNoticeTXAdapter.HomeViewHolder> {

    private LayoutInflater mInflater;
    private List<UserNoticeTXBean> mData;
    private onItemClickListener mItemClickListener = null;
    private Context context;

    public GQUserNoticeTXAdapter(Context context, List<UserNoticeTXBean> data) {
        this.mData = data;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }


    /**
     * Set this before rows are created: each holder copies the listener when onCreateViewHolder
     * builds it, so holders made earlier keep the old listener, or none.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View view = mInflater.inflate(R.layout.layout_list_user_notice_tx_item, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // The position must lie inside the same list whose size getItemCount reports.
        UserNoticeTXBean mBean = mData.get(position);
        holder.tvTitle.setText((TextUtils.isEmpty(mBean.getNickname())) ? "" : mBean.getNickname());

        if (!TextUtils.isEmpty("" + mBean.getTime())) {
            holder.tvDate.setText(Utils.getStandardDate(mBean.getTime()));
        }

        holder.tvLeague.setText((TextUtils.isEmpty(mBean.getLeague())) ? "" : mBean.getLeague());

        // The team names are joined without a null check, so a missing name shows as the word
        // null, for example "A vs null".
        holder.tvHomeTeam.setText(mBean.getHometeam() + " vs " + mBean.getGuestteam());

        holder.tvCreateDate.setText((!TextUtils.isEmpty(mBean.getMtime())) ? mBean.getMtime() : "");
        // Every row shows the same fixed label here, whatever is in its bean.
        holder.tvDisNew.setText("发布新推荐");
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // between read and unread items.
        holder.imgNotice.setVisibility((mBean.isIread()) ? View.INVISIBLE : View.VISIBLE);

        // Both branches set the colour of all six texts, because holders are recycled: a row last
        // bound as read would otherwise keep its colours when reused for an unread item. Read rows
        // use one colour throughout, and unread rows give the title its own colour.
        if (mBean.isIread()) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.app_text));
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.app_text));
            holder.tvLeague.setTextColor(context.getResources().getColor(R.color.app_text));
            holder.tvHomeTeam.setTextColor(context.getResources().getColor(R.color.app_text));
            holder.tvCreateDate.setTextColor(context.getResources().getColor(R.color.app_text));
            holder.tvDisNew.setTextColor(context.getResources().getColor(R.color.app_text));
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.nick_color));
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.activity_text));
            holder.tvLeague.setTextColor(context.getResources().getColor(R.color.activity_text));
            holder.tvHomeTeam.setTextColor(context.getResources().getColor(R.color.activity_text));
            holder.tvCreateDate.setTextColor(context.getResources().getColor(R.color.activity_text));
            holder.tvDisNew.setTextColor(context.getResources().getColor(R.color.activity_text));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.check_read)
        CheckBox checkRead;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_league)
        TextView tvLeague;
        @BindView(R.id.tv_home_team)
        TextView tvHomeTeam;
        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;
        @BindView(R.id.tv_distrubition_new)
        TextView tvDisNew;
        @BindView(R.id.imageView)
        ImageView imgNotice;

        private onItemClickListener itemClickListener;


        public HomeViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            // The fields annotated with @BindView are filled from itemView here, so every one of
            // those ids must exist in the row layout.
            ButterKnife.bind(this, itemView);

            itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition takes pending adapter changes into account and can be
                // RecyclerView.NO_POSITION (-1) when the row is no longer in the adapter; the
                // listener receives that value unchanged.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }


    // for item click interface
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
