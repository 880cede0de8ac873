/*
 * Lists GQIntelBean match-intel entries in a RecyclerView, one row per bean. Each row shows the
 * home and guest team, the league in its own color, the intel count and the match time. A tap on
 * the info area opens GQMatchDetailActivity for that match. A tap elsewhere on the row goes to the
 * item listener captured when the holder was created.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.beans.GQIntelBean;
import com.zendedex.utils.Utils;

import java.util.Date;
import java.util.List;

public class GQNavigationAdapter extends RecyclerView.Adapter<GQNavigationAdapter.HomeViewHolder> {

    private Context mContext;
    /**
     * Read directly by bind and count, so it must be non-null.
     */
    private List<GQIntelBean> mData;
    private OnItemClickListener mItemClickListener = null;

    private LayoutInflater mInflater;
    private int mColorLeague;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public GQNavigationAdapter(Context context, List<GQIntelBean> mData) {
        this.mContext = context;
        this.mData = mData;
        mInflater = LayoutInflater.from(context);
        // The default league color is resolved once, then reused whenever a bean has no usable
        // color.
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
    }

    /**
     * Each holder keeps the listener from its creation time, so setOnItemClickListener only
     * affects holders built afterwards.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.id_tv_homename)
        TextView tvHomaname;
        @BindView(R.id.id_tv_guestname)
        TextView tvGuestname;
        @BindView(R.id.id_tv_league)
        TextView tvLeague;
        //情报数量
        @BindView(R.id.tv_intel_num)
        TextView tvIntelnum;
        //时间
        @BindView(R.id.id_tv_date)
        TextView tvDate;
        @BindView(R.id.id_layout_info)
        RelativeLayout rlInfo;

        OnItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Receives NO_POSITION (-1) if the row's item was removed but not yet laid out.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View convertView = mInflater.inflate(R.layout.layout_list_intel_navigation, viewGroup, false);
        return new HomeViewHolder(convertView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, int position) {
        final GQIntelBean bean = mData.get(position);
        // Color.parseColor accepts forms like "#FF3300" and throws IllegalArgumentException on
        // text it cannot read. That case falls back to the default color.
        if (!TextUtils.isEmpty(bean.getLeagueColor())) {
            try {
                holder.tvLeague.setTextColor(Color.parseColor(bean.getLeagueColor()));
            } catch (Exception e) {
                holder.tvLeague.setTextColor(mColorLeague);
            }
        } else {
            // Setting the default here matters for reused holders, which may still carry another
            // league's color.
            holder.tvLeague.setTextColor(mColorLeague);
        }
        // A fresh listener is set on each bind so the tap uses this position's bean, not the one
        // the recycled holder showed before.
        holder.rlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GQMatchDetailActivity.class);
                // Both extras are passed as strings. The match id is turned into text with
                // String.valueOf.
                intent.putExtra("CurrentIndex", "2");
                intent.putExtra("sid", String.valueOf(bean.getMid()));
                mContext.startActivity(intent);
            }
        });
        // Empty or null names become "", so no stale name from a reused row remains.
        holder.tvHomaname.setText(TextUtils.isEmpty(bean.getHometeam()) ? "" : bean.getHometeam());
        holder.tvGuestname.setText(TextUtils.isEmpty(bean.getGuestteam()) ? "" : bean.getGuestteam());
        holder.tvLeague.setText(TextUtils.isEmpty(bean.getLeague()) ? "" : bean.getLeague());
        if (!TextUtils.isEmpty("" + bean.getInfo_count())) {
            holder.tvIntelnum.setText("情报" + bean.getInfo_count());
        }
        if (!TextUtils.isEmpty("" + bean.getMatchtime())) {
            // Formatted with the shared Utils.dateMdHmFormat pattern.
            holder.tvDate.setText(Utils.dateMdHmFormat.format(new Date(bean.getMatchtime())));
        }
    }

    @Override
    public int getItemCount() {
        // One row per bean, with no extra header rows.
        return mData.size();
    }
}
