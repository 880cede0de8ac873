/*
 * Shows a list of GQRecordItemBean match rows, each with time, league, both teams, score, result
 * and pan text. Team names whose id equals the homeSid given at construction are highlighted in
 * app_main_color. Result and pan texts are colored by their value, with a dash in black when
 * empty. All rows use one layout, and clicks go to the listener the adapter held when the holder
 * was created.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.index.GQRecordItemBean;

import java.util.List;

public class GQRecordInfoAdapter extends RecyclerView.Adapter<GQRecordInfoAdapter.ContentViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private onItemClickListener mItemClickListener = null;
    /**
     * Team id compared with each row's home and guest team ids; it must be non-null, since equals
     * is called on it.
     */
    private String homeSid;
    private List<GQRecordItemBean> mData;
    public interface onItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public GQRecordInfoAdapter(Context context, List<GQRecordItemBean> data,String homeSid) {
        this.mContext = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
        this.homeSid = homeSid;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_record_info_item, parent, false);
        return new ContentViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        GQRecordItemBean bean = mData.get(position);
        // substring(5) drops the first five characters, so a time must have at least five
        // characters: "abcdefgh" shows "fgh", and a shorter value throws.
        if(!TextUtils.isEmpty(bean.getMtime()))
            holder.tvTime.setText(bean.getMtime().substring(5));
        else
            holder.tvTime.setText("");
        holder.tvLeague.setText(bean.getLeague());
        holder.tvHome.setText(bean.getHomeTeam());
        // A null or different home team id gives black; only an exact match with homeSid gets the
        // highlight.
        holder.tvHome.setTextColor(ContextCompat.getColor(mContext,homeSid.equals(bean.getHomeTeamId())?R.color.app_main_color:R.color.black));
        holder.tvScore.setText(bean.getScore());
        holder.tvGuest.setText(bean.getGuestTeam());
        holder.tvGuest.setTextColor(ContextCompat.getColor(mContext,homeSid.equals(bean.getGuestTeamId())?R.color.app_main_color:R.color.black));
        String result = bean.getResult();
        holder.tvResult.setText(result);
        if(!TextUtils.isEmpty(result)){
            // "胜" maps to color_s, "平" to color_p, and any other non-empty text to color_f.
            holder.tvResult.setTextColor(ContextCompat.getColor(mContext,result.equals("胜")?R.color.color_s: result.equals("平")?R.color.color_p:R.color.color_f));
        }else{
            // Overrides the empty text set just above with a visible dash.
            holder.tvResult.setText("-");
            holder.tvResult.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        }
        String pan = bean.getPan();
        holder.tvPan.setText(pan);
        if(!TextUtils.isEmpty(pan)){
            // "赢" maps to color_s and "输" to color_f; any other non-empty pan stays black, unlike
            // result, which has no black case.
            holder.tvPan.setTextColor(ContextCompat.getColor(mContext,pan.equals("赢")?R.color.color_s: pan.equals("输")?R.color.color_f:R.color.black));
        }else{
            holder.tvPan.setText("-");
            holder.tvPan.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        }



    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Item的点击事件
     */
    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_league)
        TextView tvLeague;
        @BindView(R.id.tv_home)
        TextView tvHome;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_guest)
        TextView tvGuest;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.tv_pan)
        TextView tvPan;
        private onItemClickListener itemClickListener;

        public ContentViewHolder(View itemView, onItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is the one the adapter held when this holder was inflated, not any set
            // later.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }

        }
    }
}
