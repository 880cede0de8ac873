/*
 * Shows a list of matches where each row holds team names, league, time, a score or "VS", two team
 * logos and a nested vertical list of that match's news tags. onBindViewHolder fills a recycled
 * row from the IntelBean at its position and gives the nested list a fresh
 * GQIntelTagRecyclerAdapter. HomeViewHolder sets up the nested list's layout manager once, when
 * the row is created. Row taps and tag taps both go to the one listener set through
 * setOnItemClickListener, and each reports the outer row's adapter position.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.IntelBean;

import java.util.List;

public class GQIntelAdapter extends RecyclerView.Adapter<GQIntelAdapter.HomeViewHolder> {

    private List<IntelBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * 0 selects layout_list_intel_item and any other value selects layout_list_intel_item1;
     * onCreateViewHolder reads it.
     */
    private int mStyle = 0;

    public GQIntelAdapter(Context context, List<IntelBean> data) {
        // Uses style 0, the default row layout.
        this(context,data,0);
    }


    public GQIntelAdapter(Context context, List<IntelBean> data,int style) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
        this.mStyle = style;
    }

    /**
     * Each holder copies this when it is created, so a listener set later reaches row taps only on
     * holders made afterwards; tag taps read the field at tap time instead.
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
        View view = mInflater.inflate(mStyle == 0 ? R.layout.layout_list_intel_item : R.layout.layout_list_intel_item1, parent, false);
        // The holder keeps the listener passed here for its whole life.
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder homeViewHolder, final int position) {
        final IntelBean bean = mData.get(position);
        homeViewHolder.tvHome.setText(bean.getHomeTeam());
        homeViewHolder.tvGuest.setText(bean.getGuestTeam());
        homeViewHolder.tvLeagueName.setText(bean.getName_JS());
        homeViewHolder.tvMatchTime.setText(bean.getMatchTime());

        // -1 marks a finished match, and only then is the score shown as "home:guest", e.g. 2 and
        // 1 give "2:1"; every other state shows "VS".
        if (bean.getMatchState() == -1) {  //比赛结束
            homeViewHolder.tvVS.setText(bean.getHomeScore() + ":" + bean.getGuestScore());
        } else {
            homeViewHolder.tvVS.setText("VS");
        }

        //加载图片
        ImageLoadDisplay.displayHead(homeViewHolder.ivHomeIcon, String.format("http://www.teamlogos.example/static/img/team/mobile/team_%s.png", String.valueOf(bean.getHomeTeamID())));
        // The guest logo uses the same URL pattern as the home logo, with the guest team id in the
        // file name.
        ImageLoadDisplay.displayHead(homeViewHolder.ivGuestIcon, String.format("http://www.teamlogos.example/static/img/team/mobile/team_%s.png", String.valueOf(bean.getGuestTeamID())));

        // A new tag adapter is built on every bind, so a recycled row never keeps the previous
        // match's tags.
        GQIntelTagRecyclerAdapter recyclerAdapter = new GQIntelTagRecyclerAdapter(mContext, bean.getNews());
        // A tap on any tag reports the outer row's position read at tap time, not the tag's own
        // position. Callers get the same kind of index as a row tap.
        recyclerAdapter.setOnItemClickListener(new GQIntelTagRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (mItemClickListener != null) {
                    // The position is read when the tap happens, so it stays right after rows
                    // above shift; it is RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    mItemClickListener.onItemClick(view, homeViewHolder.getAdapterPosition());
                }
            }
        });
        homeViewHolder.recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public int getItemCount() {
        // The constructor stores the caller's list without copying it, so later changes to that
        // list show only after a notify call.
        return mData.size();
    }

    // 重写ViewHolder,实现View.OnClickListener接口,子项的点击事件可在此进行。
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private onItemClickListener itemClickListener;

        private TextView tvLeagueName;
        private TextView tvMatchTime;
        private TextView tvHome;
        private TextView tvGuest;
        private TextView tvVS;
        private ImageView ivHomeIcon;
        private ImageView ivGuestIcon;
        private RecyclerView recyclerView;


        public HomeViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ivHomeIcon = (ImageView) itemView.findViewById(R.id.iv_home_icon);
            ivGuestIcon = (ImageView) itemView.findViewById(R.id.iv_guest_icon);

            tvLeagueName = (TextView) itemView.findViewById(R.id.tv_league_name);
            tvMatchTime = (TextView) itemView.findViewById(R.id.tv_match_time);
            tvHome = (TextView) itemView.findViewById(R.id.tv_home);
            tvGuest = (TextView) itemView.findViewById(R.id.tv_guest);
            tvVS = (TextView) itemView.findViewById(R.id.tv_VS);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_list);
            // The holder is an inner class, which lets it build the layout manager from the
            // adapter's mContext.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            // With auto-measure on, the nested list measures all of its tag items, so the row's
            // height covers every tag.
            mLayoutManager.setAutoMeasureEnabled(true);   //适应RecyclerView高度

            recyclerView.setLayoutManager(mLayoutManager);
            this.itemClickListener = listener;
            // The whole row is clickable, and onClick reports the row's current adapter position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The null check covers the case where no listener was ever set.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
