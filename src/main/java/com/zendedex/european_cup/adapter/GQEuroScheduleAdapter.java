/*
 * Binds match beans to schedule rows in a RecyclerView. Each row shows a group-and-round tag, the
 * kickoff time, both team names and icons, and either the final score or a "VS" placeholder. The
 * match time string is parsed with one shared formatter from Utils and reformatted with another
 * for display. The list is held by reference, so changes made to it by the caller show up on the
 * next bind.
 */
package com.zendedex.european_cup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.ecup.MatchBean;
import com.zendedex.utils.Utils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class GQEuroScheduleAdapter extends RecyclerView.Adapter<GQEuroScheduleAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<MatchBean> mData;

    public GQEuroScheduleAdapter(Context context, List<MatchBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(R.layout.layout_list_euro_schedule_item, parent, false);

        return new ContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        MatchBean bean = mData.get(position);

        // If the match time cannot be parsed, the row shows the current time instead of failing
        // the bind.
        Date date;
        try {
            date = Utils.dateyMdHmsFormat.parse(bean.getMatchtime());
        } catch (ParseException e) {
            date = new Date();
        }

        // The tag joins the group and the round number into a single Chinese label of the form
        // "<group>组第<round>轮".
        holder.tvTag.setText(bean.getGrouping2() + "组第" + bean.getRound() + "轮");
        holder.tvDate.setText(Utils.dateMdHmNFormat.format(date));
        holder.tvHome.setText(bean.getHometeam());
        holder.tvGuest.setText(bean.getGuestteam());

        // Match state -1 is the only state that shows the score, in the highlight color. Every
        // other state shows "VS" in the default color. Both branches set the color because
        // recycled holders would otherwise keep the previous row's color.
        if (bean.getMatchstate() == -1) {
            holder.tvVs.setTextColor(Color.parseColor("#d24747"));
            holder.tvVs.setText(bean.getHomescore() + ":" + bean.getGuestscore());
        } else {
            holder.tvVs.setTextColor(Color.parseColor("#075da0"));
            holder.tvVs.setText("VS");
        }

        // Team icons are fetched by ImageLoadDisplay from an address built by putting each team id
        // into the same template.
        ImageLoadDisplay.display(holder.ivHome, String.format("http://mobile.app.example/static/active/team_%s.png", bean.getHometeamid()));
        ImageLoadDisplay.display(holder.ivGuest, String.format("http://mobile.app.example/static/active/team_%s.png", bean.getGuestteamid()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTag;
        private TextView tvDate;
        private TextView tvHome;
        private TextView tvGuest;
        private ImageView ivHome;
        private ImageView ivGuest;
        private TextView tvVs;

        public ContentViewHolder(View itemView) {
            super(itemView);

            this.tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            this.tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            this.tvHome = (TextView) itemView.findViewById(R.id.tv_home);
            this.tvGuest = (TextView) itemView.findViewById(R.id.tv_guest);
            this.ivHome = (ImageView) itemView.findViewById(R.id.iv_home_icon);
            this.ivGuest = (ImageView) itemView.findViewById(R.id.iv_guest_icon);
            this.tvVs = (TextView) itemView.findViewById(R.id.tv_vs);
        }

    }
}
