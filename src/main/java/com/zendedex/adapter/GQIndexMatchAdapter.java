/*
 * Lists matches with teams, league, time, three intel lines and three odds lines, and reports taps
 * together with which odds area was pressed. Pressing one of the three odds areas stores 0, 1 or 2
 * in the adapter-wide index and calls the row listener at once on touch down. Tapping elsewhere in
 * the row calls the same listener without changing index. The listener reads getIndex to tell
 * these cases apart. setOnItemClickListener must be called before the rows are created, because
 * each holder copies the listener once.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.IndexMatchBean;
import com.zendedex.beans.IndexMatchHandicapBean;
import com.zendedex.utils.Utils;

import java.util.Date;
import java.util.List;

public class GQIndexMatchAdapter extends RecyclerView.Adapter<GQIndexMatchAdapter.HomeViewHolder> {

    private LayoutInflater mInflater;
    private List<IndexMatchBean> mData;
    private onItemClickListener mItemClickListener = null;
    private Context mContext;
    /**
     * Starts at -1 and is shared by all rows. Only a touch on an odds area changes it, so after
     * the first such touch a plain row tap still sees the last area pressed, unless the caller
     * resets it with setIndex.
     */
    private int index = -1;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public GQIndexMatchAdapter(Context context, List<IndexMatchBean> datas) {
        this.mContext = context;
        this.mData = datas;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        //球队头像
        private ImageView ivHomeIcon;
        private ImageView ivGuestIcon;
        //赛事名称
        private TextView tvLeagueName;
        //比赛时间
        private TextView tvMatchTime;
        //主队
        private TextView tvHome;
        //客队
        private TextView tvGuest;
        //情报标签
        private TextView tvTop;
        private TextView tvMiddle;
        private TextView tvBottom;
        //胜平负
        private TextView tvSpf;
        //让球
        private TextView tvYa;
        //大小球
        private TextView tvDx;
        /**
         * The three touchable odds areas: win/draw/loss, handicap and over/under.
         */
        private View vOu;
        private View vYa;
        private View vDx;

        private onItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ivHomeIcon = (ImageView) itemView.findViewById(R.id.iv_home_icon);
            ivGuestIcon = (ImageView) itemView.findViewById(R.id.iv_guest_icon);
            tvLeagueName = (TextView) itemView.findViewById(R.id.tv_league_name);
            tvMatchTime = (TextView) itemView.findViewById(R.id.tv_match_time);
            tvHome = (TextView) itemView.findViewById(R.id.tv_home);
            tvGuest = (TextView) itemView.findViewById(R.id.tv_guest);
            tvTop = (TextView) itemView.findViewById(R.id.tv_top);
            tvMiddle = (TextView) itemView.findViewById(R.id.tv_middle);
            tvBottom = (TextView) itemView.findViewById(R.id.tv_bottom);
            tvSpf = (TextView) itemView.findViewById(R.id.tv_spf);
            tvYa = (TextView) itemView.findViewById(R.id.tv_ya);
            tvDx = (TextView) itemView.findViewById(R.id.tv_dx);

            vOu = itemView.findViewById(R.id.rl_ou);
            vYa = itemView.findViewById(R.id.rl_ya);
            vDx = itemView.findViewById(R.id.rl_dx);
            // onTouchListener is a field initializer, which runs after super and before the
            // constructor body, so it is already set here.
            vOu.setOnTouchListener(onTouchListener);
            vYa.setOnTouchListener(onTouchListener);
            vDx.setOnTouchListener(onTouchListener);

            this.itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reacting on ACTION_DOWN fires the callback on first contact, even if the finger
                // then moves away.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //先记录按下的区域
                    switch (v.getId()) {
                        case R.id.rl_ou:
                            setIndex(0);
                            break;
                        case R.id.rl_ya:
                            setIndex(1);
                            break;
                        case R.id.rl_dx:
                            setIndex(2);
                            break;
                        default:
                            break;
                    }
                    //事件产生，回调
                    HomeViewHolder.this.onClick(v);
                    // Returning true consumes the down event, so the row's own click does not also
                    // fire for that touch. Other actions return false.
                    return true;
                } else {
                    return false;
                }
            }
        };

        /**
         * The touch path and the row click path both end here, with the holder's current adapter
         * position.
         */
        @Override
        public void onClick(View v) {
            if (null != itemClickListener)
                itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.layout_list_index_match_item, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {

        IndexMatchBean bean = mData.get(position);
        holder.tvHome.setText(bean.getHomeTeam());
        holder.tvGuest.setText(bean.getGuestTeam());

        holder.tvLeagueName.setText(bean.getName_JS());
        // The match time is passed to new Date, which reads it as milliseconds since the epoch,
        // and is then formatted by Utils.dateMdHmFormat.
        holder.tvMatchTime.setText(Utils.dateMdHmFormat.format(new Date(bean.getMatchTime())));
        holder.tvTop.setText(bean.getOn_index_title());
        holder.tvMiddle.setText(bean.getOn_index_title_odds());
        holder.tvBottom.setText(bean.getOn_index_title_basic());

        IndexMatchHandicapBean spf = bean.getSpf();
        if (null != spf) {
            // The three values are joined by tabs, e.g. 2.10, 3.20 and 3.50 show as
            // "2.10\t3.20\t3.50". A missing block clears the text, so a recycled row shows
            // nothing.
            holder.tvSpf.setText(spf.getHomeWin() + "\t" + spf.getStandoff() + "\t" + spf.getGuestWin());
        } else {
            holder.tvSpf.setText("");
        }
        IndexMatchHandicapBean ya = bean.getYa();
        if (null != ya) {
            // The handicap line shows upper odds, goal line and lower odds, in that order.
            holder.tvYa.setText(ya.getUpOdds() + "\t" + ya.getGoal() + "\t" + ya.getDownOdds());
        } else {
            holder.tvYa.setText("");
        }
        IndexMatchHandicapBean dx = bean.getDx();
        if (null != dx) {
            holder.tvDx.setText(dx.getUpOdds() + "\t" + dx.getGoal() + "\t" + dx.getDownOdds());
        } else {
            holder.tvDx.setText("");
        }

        //头像
        ImageLoadDisplay.displayHead(holder.ivHomeIcon, String.format("http://www.scoreapp.example/static/img/team/mobile/team_%s.png", String.valueOf(bean.getHomeTeamID())));
        ImageLoadDisplay.displayHead(holder.ivGuestIcon, String.format("http://www.scoreapp.example/static/img/team/mobile/team_%s.png", String.valueOf(bean.getGuestTeamID())));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
