/*
 * Shows a list of odds change records as RecyclerView rows, one OddsListBean per row.
 * onBindViewHolder copies into the holder's views the team names, league and time, the change
 * badge, first and final win/draw/lose values and their times. It then gives each row its own
 * nested list adapter for the bean's change history. Three click paths lead to the same detail web
 * page in GQWebViewActivity for the row's company, odds and schedule ids: a nested row, the whole
 * item and the info block. Each path checks the network first, and only the whole-item path also
 * logs an analytics event.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.beans.OddsListBean;
import com.zendedex.ui.GQTeamNameTextView;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Rows are bound entirely in onBindViewHolder, which resets each text view on every call because
 * RecyclerView reuses holders across positions.
 */
public class GQPankouAdapter extends RecyclerView.Adapter<GQPankouAdapter.HomeViewHolder> {
    private  Context mContext;
    /**
     * Held by reference, not copied, so whoever changes this list must notify the adapter.
     */
    private List<OddsListBean> mData;//数据
    private LayoutInflater mInflater;
    /**
     * Passed to each holder when it is created, so holders built before setOnItemClickListener
     * keep the earlier value.
     */
    private OnItemClickListener mItemClickListener = null;



    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's own size parameters apply.
        View view = mInflater.inflate(R.layout.layout_pankou_item, viewGroup, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    public GQPankouAdapter(Context context, List<OddsListBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // Captured as final so the click listeners created below read this bean when they fire,
        // not whatever the holder shows after being reused.
        final OddsListBean itemBean = mData.get(position);
        holder.homeName.setText(TextUtils.isEmpty(itemBean.getHomeTeam()) ? "" : itemBean.getHomeTeam());
        holder.guestName.setText(TextUtils.isEmpty(itemBean.getGuestTeam()) ? "" : itemBean.getGuestTeam());
        // When a symbol is present it is prefixed to league name and match time, with two spaces
        // between each part.
        if(TextUtils.isEmpty(itemBean.getSymbol())){
            holder.tvData.setText(itemBean.getSclassName()+"  "+itemBean.getMatchTime());
        }else{
            holder.tvData.setText(itemBean.getSymbol()+"  "+itemBean.getSclassName()+"  "+itemBean.getMatchTime());
        }
        // The amp badge is styled by sign. Negative shows the absolute value with a green
        // background and down arrow, positive shows the raw text with red and an up arrow, and
        // zero shows grey with no icon. For amp "-2" the text becomes "2个盘口".
        if(!TextUtils.isEmpty(itemBean.getAmp())){
            if(Double.parseDouble(itemBean.getAmp())<0){
                // The absolute value goes through Integer.parseInt, so this branch needs a
                // whole-number string; the other branches show the raw text.
                holder.tvAmp.setText(Math.abs(Integer.parseInt(itemBean.getAmp()))+"个盘口");
                holder.tvAmp.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawer_shape_green));
                holder.tvAmp.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.white_arrow_down),null,null,null);

            }else if(Double.parseDouble(itemBean.getAmp())>0){
                holder.tvAmp.setText(itemBean.getAmp()+"个盘口");
                holder.tvAmp.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawer_shape_red));
                holder.tvAmp.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.white_arrow_up),null,null,null);
            }else if(Double.parseDouble(itemBean.getAmp())==0.0){
                holder.tvAmp.setText(itemBean.getAmp()+"个盘口");
                holder.tvAmp.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawer_shape_gray));
                holder.tvAmp.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }
        }else{
            // With an empty amp the red up-arrow style is applied and the badge text is cleared.
            holder.tvAmp.setText("");
            holder.tvAmp.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawer_shape_red));
                holder.tvAmp.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.white_arrow_up),null,null,null);
        }
        // Type 1 labels the row as a handicap change (盘口变化), and any other type as a water-level
        // change (水位变化).
        if(!TextUtils.isEmpty(itemBean.getType()+"")){
            if(itemBean.getType()==1){
                holder.tvtips.setText("盘口变化");
            }else{
                holder.tvtips.setText("水位变化");
            }
        }else{
            holder.tvtips.setText("");
        }
        holder.tvChangeNum.setText(TextUtils.isEmpty(itemBean.getChangeNum()) ? "" : itemBean.getChangeNum());
        holder.tvFirstWin.setText(TextUtils.isEmpty(itemBean.getFirstWin()) ? "" : itemBean.getFirstWin());
        holder.tvFirstDraw.setText(TextUtils.isEmpty(itemBean.getFirstDraw()) ? "" : itemBean.getFirstDraw());
        holder.tvFirstLose.setText(TextUtils.isEmpty(itemBean.getFirstLose()) ? "" : itemBean.getFirstLose());
        holder.tvFinalWin.setText(TextUtils.isEmpty(itemBean.getFinalWin()) ? "" : itemBean.getFinalWin());
        holder.tvFinalDraw.setText(TextUtils.isEmpty(itemBean.getFinalDraw()) ? "" : itemBean.getFinalDraw());
        holder.tvFinalLose.setText(TextUtils.isEmpty(itemBean.getFinalLose()) ? "" : itemBean.getFinalLose());
        // firstTime is parsed to a long and formatted by Utils.getStandardDate; a non-numeric
        // value throws NumberFormatException during binding.
        holder.tvFisrstTime.setText(TextUtils.isEmpty(itemBean.getFirstTime()) ? "" : Utils.getStandardDate(Long.parseLong(itemBean.getFirstTime())));
        // finalTime2 takes precedence: when set it is shown verbatim and tvfinalTime is cleared.
        // Otherwise tvFinalTime2 is cleared and finalTime is formatted like firstTime. Clearing
        // the unused view matters because a reused holder may still show a previous row's time.
        if(TextUtils.isEmpty(itemBean.getFinalTime2())){
            holder.tvFinalTime2.setText("");
            holder.tvfinalTime.setText(TextUtils.isEmpty(itemBean.getFinalTime()) ? "" : Utils.getStandardDate(Long.parseLong(itemBean.getFinalTime())));
        }else{
            holder.tvfinalTime.setText("");
            holder.tvFinalTime2.setText(itemBean.getFinalTime2());
        }
        // A fresh layout manager and nested adapter are created on every bind, so the nested list
        // always reflects this bean's panProcess.
        holder.mRecycleview.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        // The nested adapter receives the bean's change history, schedule id and company name,
        // plus company and odds ids turned into strings with +"".
        GQItemPankouAdapter itemAdapter = new GQItemPankouAdapter(mContext,itemBean.getPanProcess(),itemBean.getScheduleId(),itemBean.getCompanyid()+"",itemBean.getOddsid()+"",itemBean.getCompanyName());
        holder.mRecycleview.setAdapter(itemAdapter);
        // A tap on any nested row opens the same page as the outer row; the nested position is not
        // used.
        itemAdapter.setOnItemClickListener(new GQItemPankouAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Without a connection a short toast is shown and no page opens.
                if (!NetworkUtils.isNetworkConnected(mContext)) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                    return;
                }
                // The page address carries company id, odds id and schedule id as query
                // parameters.
                String url = String.format("https://mobile.oddsapp.example/appH5/v8/zhishu-list.html?companyid=%s&flag=5&oddsid=%s&sid=%s",
                        String.valueOf(itemBean.getCompanyId()), String.valueOf(itemBean.getOddsId()), String.valueOf(itemBean.getScheduleId()));
                Intent intent = new Intent(mContext, GQWebViewActivity.class);
                intent.putExtra("url", url);
                // The company name becomes the title handed to GQWebViewActivity.
                intent.putExtra("title", String.valueOf(itemBean.getCompanyName()));
                mContext.startActivity(intent);
            }
        });
        // contentView is the whole row, so a tap that no child view handles lands here. This path
        // alone records an analytics event through MobclickAgent before opening the page.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(mContext)) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                    return;
                }
                String url = String.format("https://mobile.oddsapp.example/appH5/v8/zhishu-list.html?companyid=%s&flag=5&oddsid=%s&sid=%s",
                        String.valueOf(itemBean.getCompanyId()), String.valueOf(itemBean.getOddsId()), String.valueOf(itemBean.getScheduleId()));
                MobclickAgent.onEvent(mContext, "03003");
                Intent intent = new Intent(mContext, GQWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", String.valueOf(itemBean.getCompanyName()));
                mContext.startActivity(intent);

            }
        });
        // The info block opens the same page as the whole row but records no analytics event.
        holder.layoutinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(mContext)) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                    return;
                }
                String url = String.format("https://mobile.oddsapp.example/appH5/v8/zhishu-list.html?companyid=%s&flag=5&oddsid=%s&sid=%s",
                        String.valueOf(itemBean.getCompanyId()), String.valueOf(itemBean.getOddsId()), String.valueOf(itemBean.getScheduleId()));
                Intent intent = new Intent(mContext, GQWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", String.valueOf(itemBean.getCompanyName()));
                mContext.startActivity(intent);

            }
        });


    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through
     * GQPankouAdapter$HomeViewHolder_ViewBinding, so every listed id must exist in
     * layout_pankou_item or binding throws.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_item_homename)
        GQTeamNameTextView homeName;
        @BindView(R.id.id_item_guestname)
        GQTeamNameTextView guestName;
        @BindView(R.id.id_item_data)
        TextView tvData;
        @BindView(R.id.id_item_number)
        TextView tvAmp;
        @BindView(R.id.id_item_tip)
        TextView tvtips;
        @BindView(R.id.id_item_changenum)
        TextView tvChangeNum;
        @BindView(R.id.id_first_win)
        TextView tvFirstWin;
        @BindView(R.id.id_first_draw)
        TextView tvFirstDraw;
        @BindView(R.id.id_first_lose)
        TextView tvFirstLose;
        @BindView(R.id.id_final_win)
        TextView tvFinalWin;
        @BindView(R.id.id_final_draw)
        TextView tvFinalDraw;
        @BindView(R.id.id_final_lose)
        TextView tvFinalLose;
        @BindView(R.id.id_first_time)
        TextView tvFisrstTime;
        @BindView(R.id.id_final_time)
        TextView tvfinalTime;
        @BindView(R.id.id_change_layout)
        RecyclerView mRecycleview;
        @BindView(R.id.id_item_odds_item_details)
        RelativeLayout rlInfo;
        @BindView(R.id.id_final_time2)
        TextView tvFinalTime2;
        @BindView(R.id.id_item_info)
        RelativeLayout layoutinfo;

        /**
         * Root view of the row, kept so onBindViewHolder can attach the whole-row click listener.
         */
        private View contentView;
        OnItemClickListener itemClickListener;

        public HomeViewHolder(View view, OnItemClickListener itemClickListener) {
            super(view);
            ButterKnife.bind(this, view);

            this.itemClickListener = itemClickListener;
            this.contentView = view;
        }

    }

    /**
     * Only holders created after this call receive the listener, since onCreateViewHolder passes
     * the current value into each new holder.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Read from the shared list on each call, so the count follows whatever the caller has put
        // in it.
        return mData.size();
    }


}
