/*
 * Shows a bet-slip list in which each GQGuessMatchBean becomes one row with match time, league,
 * both teams, the chosen value and the handicap text. The row's delete icon removes nothing
 * itself. It sends an empty message to the caller's Handler whose what-code is the bean's sid
 * parsed as an int, which leaves removal and refresh to that handler. The adapter keeps the
 * caller's list reference, and its item count is read from that list at each call.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.guess.GQGuessMatchBean;

import java.util.List;

/**
 * @description 我的投注单二级页面列表
 */
public class GQGuessOrderListAdapter extends RecyclerView.Adapter<GQGuessOrderListAdapter.HomeViewHolder> {
    private LayoutInflater mInflater;
    private List<GQGuessMatchBean> mData;
    private Handler mHandler;

    public GQGuessOrderListAdapter(Context context, List<GQGuessMatchBean> datas, Handler handler) {
        mData = datas;
        mInflater = LayoutInflater.from(context);
        mHandler = handler;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_guess_order_item, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // This local shadows the field, and the click listener below captures it, so each row's
        // listener acts on the bean bound at that moment, not the row's later contents.
        final GQGuessMatchBean mData = this.mData.get(position);

        //赛事信息
        holder.tvMatchTime.setText(mData.getMatchtime());
        holder.tvLeague.setText(mData.getLeague());
        holder.tvHomeTeam.setText(mData.getHometeam());
        holder.tvGuestTeam.setText(mData.getGuestteam());
        //投注信息
        holder.tvValue.setText("@" + mData.getChoiceStr());
        holder.tvHandicap.setText(mData.getTeam());
        //del
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sid must be a decimal integer string or parseInt throws; sid "12" sends
                // message what 12.
                mHandler.sendEmptyMessage(Integer.parseInt(mData.getSid()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The fields are filled by the generated binding class, whose field names and ids must match
     * these annotations.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.tv_handicap)
        TextView tvHandicap;
        //赛事信息
        @BindView(R.id.tv_match_time)
        TextView tvMatchTime;
        @BindView(R.id.tv_league_name)
        TextView tvLeague;
        @BindView(R.id.tv_home_team)
        TextView tvHomeTeam;
        //投注信息
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_guest_team)
        TextView tvGuestTeam;


        public HomeViewHolder(View view) {
            super(view);
            // This must run before onBindViewHolder touches any field, or they are still null.
            ButterKnife.bind(this, view);
        }
    }
}
