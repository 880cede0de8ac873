/*
 * Shows GQIntelBean match items in RecyclerView rows: team crests, title, content, times, league
 * name and color, and a mark badge. Each holder registers itself as its row's click handler and
 * forwards taps to the listener it was given at creation, reporting its current adapter position.
 * onBindViewHolder copies one bean's fields into the bound views, falling back to blank text or a
 * default color when data is empty or does not parse.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.GQIntelBean;
import com.zendedex.utils.Utils;

import java.util.Date;
import java.util.List;

public class GQInfoMationAdapter extends RecyclerView.Adapter<GQInfoMationAdapter.HomeViewHolder> {

    private Context mContext;
    private List<GQIntelBean> mData;
    private LayoutInflater mInflater;
    /**
     * Default league text color, used when the bean gives no color or one that fails to parse.
     */
    private int mColorLeague;
    private int style = 0;
    private OnItemClickListener mItemClickListener = null;

    /**
     * Row tap callback; receives the tapped root view and the holder's adapter position at tap
     * time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public GQInfoMationAdapter(Context context, List<GQIntelBean> list) {
        this(context, list, 0);
    }

    public GQInfoMationAdapter(Context context, List<GQIntelBean> list, int _style) {
        mContext = context;
        mData = list;
        mInflater = LayoutInflater.from(mContext);
        style = _style;
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
    }

    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    View view;

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout regardless of style.
        view = mInflater.inflate(R.layout.layout_list_infomation, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.id_info_date)
        TextView tvDate;
        @BindView(R.id.id_info_name)
        TextView tvName;
        @BindView(R.id.id_info_title)
        TextView tvTtle;
        @BindView(R.id.id_info_content)
        TextView tvContent;
        @BindView(R.id.id_info_home)
        TextView tvHome;
        @BindView(R.id.id_info_vs)
        TextView tvScorevs;
        @BindView(R.id.id_info_guest)
        TextView tvGuest;
        @BindView(R.id.id_info_time)
        TextView tvCreateTime;
        @BindView(R.id.id_info_league)
        TextView tvlegue;
        @BindView(R.id.id_info_qc)
        TextView tvQc;
        @BindView(R.id.id_home_icon)
        ImageView imgHome;
        @BindView(R.id.id_guest_icon)
        ImageView imgGuest;
        @BindView(R.id.id_img_mark)
        ImageView imgMark;
        OnItemClickListener itemClickListener;

        /**
         * The root view gets this holder as its click handler once, at creation, so binds do not
         * re-register it.
         */
        public HomeViewHolder(View view, OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            itemClickListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition is read at click time, so it reflects moves since binding and
                // may be RecyclerView.NO_POSITION while a layout is pending.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {
        GQIntelBean bean = mData.get(position);
        // The team id is formatted into a fixed crest image URL template, and the result is loaded
        // with displayHead.
        if (!TextUtils.isEmpty(bean.getHometeamid() + ""))
            ImageLoadDisplay.displayHead(holder.imgHome, String.format("http://www.teamimages.example/static/img/team/mobile/team_%s.png", bean.getHometeamid() + ""));
        if (!TextUtils.isEmpty(bean.getGuestteamid() + ""))
            ImageLoadDisplay.displayHead(holder.imgGuest, String.format("http://www.teamimages.example/static/img/team/mobile/team_%s.png", bean.getGuestteamid() + ""));
        holder.tvContent.setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
        holder.tvTtle.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        // Date takes mtime as epoch milliseconds, and the shared month-day-hour-minute format
        // renders it.
        if (!TextUtils.isEmpty(bean.getMtime() +""))
        holder.tvCreateTime.setText(Utils.dateMdHmFormat.format(new Date(bean.getMtime())));

        // Same format, prefixed with the published label.
        if (!TextUtils.isEmpty(bean.getCreatetime() +""))
        holder.tvDate.setText("发布于 "+Utils.dateMdHmFormat.format(new Date(bean.getCreatetime())));
        holder.tvHome.setText(TextUtils.isEmpty(bean.getHometeam()) ? "" : bean.getHometeam());
        holder.tvGuest.setText(TextUtils.isEmpty(bean.getGuestteam()) ? "" : bean.getGuestteam());
        holder.tvlegue.setText(TextUtils.isEmpty(bean.getLeague()) ? "" : bean.getLeague());
        // Color.parseColor accepts forms such as #RRGGBB and throws on text it cannot parse, which
        // is caught here to fall back to the default. For example, "#1E90FF" tints the text, while
        // "blueish" gives mColorLeague.
        if (!TextUtils.isEmpty(bean.getLeagueColor())) {
            try {
                holder.tvlegue.setTextColor(Color.parseColor(bean.getLeagueColor()));
            } catch (Exception e) {
                holder.tvlegue.setTextColor(mColorLeague);
            }
        } else {
            holder.tvlegue.setTextColor(mColorLeague);
        }
        holder.tvQc.setText(!TextUtils.isEmpty(bean.getWeekDayName())?bean.getWeekDayName():"");
        // Marks 2 to 5 show the badge at the matching drawable level, while mark 1, any other
        // number or an empty mark hide it. A non-numeric mark makes parseInt throw.
        if (!TextUtils.isEmpty(bean.getMark())) {
            int mark = Integer.parseInt(bean.getMark());
            switch (mark) {
                case 1:
                    holder.imgMark.setVisibility(View.GONE);
                    holder.imgMark.setImageLevel(1);
                    break;
                case 2:
                    holder.imgMark.setVisibility(View.VISIBLE);
                    holder.imgMark.setImageLevel(2);
                    break;
                case 3:
                    holder.imgMark.setVisibility(View.VISIBLE);
                    holder.imgMark.setImageLevel(3);
                    break;
                case 4:
                    holder.imgMark.setVisibility(View.VISIBLE);
                    holder.imgMark.setImageLevel(4);
                    break;
                case 5:
                    holder.imgMark.setVisibility(View.VISIBLE);
                    holder.imgMark.setImageLevel(5);
                    break;
                default:
                    holder.imgMark.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.imgMark.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Size of the caller's list, read on every call.
        return mData.size();
    }
}
