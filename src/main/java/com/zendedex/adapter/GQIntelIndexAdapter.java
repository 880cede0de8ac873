/*
 * Fills an index list of matches. Each row shows the league name in the league's own color, the
 * kickoff time, the intel count, the teams, a score or "vs", an optional weekday label, logos, an
 * optional intro and a favorite checkbox. onBindViewHolder reads the GQIntelBean at the position
 * and checks GQCollectUtils' collect set to decide the checkbox state. Toggling the box calls
 * GQCollectUtils.changeCollect with that match's sid. HomeViewHolder finds its views through
 * ButterKnife and sends row taps with the row's adapter position to the listener set by
 * setOnItemClickListener.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.GQIntelBean;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.GQTeamNameTextView;
import com.zendedex.utils.GQCollectUtils;
import com.zendedex.utils.Utils;

import java.util.Date;
import java.util.List;

public class GQIntelIndexAdapter extends RecyclerView.Adapter<GQIntelIndexAdapter.HomeViewHolder> {

    private List<GQIntelBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Resolved once in the constructor: the fallback league color, the score color for finished
     * matches, and the text color for every other state.
     */
    private int mColorLeague, scoreColor1,scoreColor2;


    public GQIntelIndexAdapter(Context context, List<GQIntelBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
        scoreColor1 = ContextCompat.getColor(mContext, R.color.app_main_color);
        scoreColor2 = ContextCompat.getColor(mContext, R.color.app_text);
    }

    /**
     * Each holder copies this when it is created, so a listener set later reaches only holders
     * made afterwards.
     */
    private onItemClickListener mItemClickListener = null;

    public static interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_intel_item_index, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {

        final GQIntelBean bean = mData.get(position);

        // A non-empty string that Color.parseColor rejects falls into the catch and uses the
        // default league color, the same as an empty string. A color is set on every path because
        // holders are reused and would otherwise keep the last row's color.
        if (!TextUtils.isEmpty(bean.getLeagueColor())) {
            try {
                holder.tvLeagueName.setTextColor(Color.parseColor(bean.getLeagueColor()));
            } catch (Exception e) {
                holder.tvLeagueName.setTextColor(mColorLeague);
            }

        } else {
            holder.tvLeagueName.setTextColor(mColorLeague);
        }

        //联赛
        holder.tvLeagueName.setText(bean.getLeague());
        //比赛时间
        holder.tvMatchTime.setText(Utils.dateHMFormat.format(new Date(bean.getMtime())));
        //情报数量
        holder.tvQbNum.setText(bean.getInfoCount());

        holder.tvHome.setText(bean.getHometeam());
        holder.tvGuest.setText(bean.getGuestteam());

        // The initial box state depends on whether this match's sid is in the collect set.
        boolean isCollects = GQCollectUtils.getInstance(mContext).getCollects().contains(bean.getSid());


        // The old listener is removed before setChecked. Otherwise restoring the box on a recycled
        // holder would fire the previous row's listener and change that match's collect status.
        holder.cbCollect.setOnCheckedChangeListener(null);
        holder.cbCollect.setChecked(isCollects);

        // The new listener captures this row's bean, so a toggle acts only on this match's sid.
        holder.cbCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //收藏或取消收藏
                GQCollectUtils.getInstance(mContext).changeCollect(bean.getSid(), true, mContext);

            }
        });

        //tv vs  比分与vs
        holder.tvVs.setTextColor(bean.getMatchstate() == -1 ? scoreColor1 : scoreColor2);
        // -1 marks a finished match, shown as "home:guest" in scoreColor1, e.g. 3 and 0 give
        // "3:0"; every other state shows "vs" in scoreColor2.
        if (bean.getMatchstate() == -1) {  //比赛结束
            holder.tvVs.setText(bean.getHomescore() + ":" + bean.getGuestscore());
        } else {
            holder.tvVs.setText("vs");
        }

        holder.tvWeekDay.setText(bean.getSort());
        // GONE leaves no gap when sort is empty. Visibility is set on every bind because holders
        // are reused.
        holder.tvWeekDay.setVisibility(StringUtils.isEmpty(bean.getSort()) ? View.GONE : View.VISIBLE);

        //加载图片
        ImageLoadDisplay.displayHead(holder.ivHomeIcon, String.format("http://www.teamlogos.example/static/img/team/mobile/team_%s.png", String.valueOf(bean.getHometeamid())));
        // The guest logo uses the same URL pattern as the home logo, with the guest team id.
        ImageLoadDisplay.displayHead(holder.ivGuestIcon, String.format("http://www.teamlogos.example/static/img/team/mobile/team_%s.png", String.valueOf(bean.getGuestteamid())));
        holder.tvContent.setText(bean.getMatchintro());
        // The intro follows the same GONE rule, so an empty intro takes no space.
        holder.tvContent.setVisibility(TextUtils.isEmpty(bean.getMatchintro()) ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // 重写ViewHolder,实现View.OnClickListener接口,子项的点击事件可在此进行。
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;
        @BindView(R.id.tv_match_time)
        TextView tvMatchTime;
        @BindView(R.id.tv_vs)
        TextView tvVs;
        @BindView(R.id.iv_home_icon)
        ImageView ivHomeIcon;
        @BindView(R.id.iv_guest_icon)
        ImageView ivGuestIcon;
        @BindView(R.id.tv_home)
        GQTeamNameTextView tvHome;
        @BindView(R.id.tv_guest)
        GQTeamNameTextView tvGuest;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_match_weekday)
        TextView tvWeekDay;
        @BindView(R.id.tv_qb_num)
        TextView tvQbNum;
        @BindView(R.id.cb_collect)
        CheckBox cbCollect;

        private onItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Reports the row's current adapter position, which is -1 (NO_POSITION) while the
                // row is being removed.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
