/*
 * Shows odds-change entries in a RecyclerView, one card per OddsListBean. onCreateViewHolder
 * inflates the row layout and HomeViewHolder binds its widgets through ButterKnife.
 * onBindViewHolder fills every widget from the bean at that position: team names, league and time,
 * the percentage change with a colored badge, and opening and latest prices colored by direction.
 * Each bind also builds a fresh GQItemPankouAdapter for the nested list and a click handler that
 * opens a web page for the entry. The constructor's list is kept by reference, so the caller's
 * later changes show once the adapter is notified.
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
import com.zendedex.utils.Utils;

import java.util.List;

public class GQShuiweiAdapter extends RecyclerView.Adapter<GQShuiweiAdapter.HomeViewHolder> {


    /**
     * Used for inflating rows, reading colors and drawables, and starting the web page activity.
     */
    private Context mContext;

    /**
     * The rows shown. getItemCount and onBindViewHolder read it directly, so it must not be null
     * and must stay in step with any notify calls.
     */
    private List<OddsListBean> mData;

    private LayoutInflater mInflater;


    public GQShuiweiAdapter(Context context, List<OddsListBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. parent is passed
        // only so the root's layout params are resolved.
        View view = mInflater.inflate(R.layout.layout_shuiwei_item, parent, false);

        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // position comes from RecyclerView and indexes mData directly, so the list must not shrink
        // without a matching notify call.
        final OddsListBean bean = mData.get(position);
        // TextUtils.isEmpty covers both null and "", so a missing team name shows as blank text.
        holder.homeName.setText(TextUtils.isEmpty(bean.getHomeTeam()) ? "" : bean.getHomeTeam());
        holder.guestName.setText(TextUtils.isEmpty(bean.getGuestTeam()) ? "" : bean.getGuestTeam());
        if (TextUtils.isEmpty(bean.getSymbol())) {
            holder.tvData.setText(bean.getSclassName() + "  " + bean.getMatchTime());
        } else {
            holder.tvData.setText(bean.getSymbol() + "  " + bean.getSclassName() + "  " + bean.getMatchTime());
        }
        // amp must parse as a double, or parseDouble throws. For example, "-2.5" shows "-2.5%" on
        // green with a down arrow, "3" shows "+3%" on red with an up arrow, and "0" shows "0%" on
        // gray with no arrow. A plus sign is added only for positive values, since negative
        // strings already carry their minus.
        if (!TextUtils.isEmpty(bean.getAmp())) {
            if (Double.parseDouble(bean.getAmp()) < 0) {
                holder.tvAmp.setText(bean.getAmp() + "%");
                holder.tvAmp.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawer_shape_green));
                holder.tvAmp.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.white_arrow_down), null, null, null);//设置控件左边图片
            } else if (Double.parseDouble(bean.getAmp()) > 0) {
                holder.tvAmp.setText("+" + bean.getAmp() + "%");
                holder.tvAmp.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawer_shape_red));
                holder.tvAmp.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.white_arrow_up), null, null, null);//设置控件左边图片
            } else if (Double.parseDouble(bean.getAmp()) == 0) {
                holder.tvAmp.setText(bean.getAmp() + "%");
                holder.tvAmp.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawer_shape_gray));
                holder.tvAmp.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);//设置控件左边图片
            }
        } else {
            // An empty amp clears the text and sets the red style and up arrow.
            holder.tvAmp.setText("");
            holder.tvAmp.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawer_shape_red));
            holder.tvAmp.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.white_arrow_up), null, null, null);//设置控件左边图片
        }
        if (!TextUtils.isEmpty("" + bean.getType())) {
            if (bean.getType() == 1) {//1为盘口，其余为水位
                holder.tvtips.setText("盘口变化");
            } else {
                holder.tvtips.setText("水位变化");
            }
        } else {
            holder.tvtips.setText("");
        }

        // Opening (first) and latest (final) win, draw and lose prices are shown as they are
        // given. Null or empty values show as blank.
        holder.tvFirstWin.setText(TextUtils.isEmpty(bean.getFirstWin()) ? "" : bean.getFirstWin());
        holder.tvFirstDraw.setText(TextUtils.isEmpty(bean.getFirstDraw()) ? "" : bean.getFirstDraw());
        holder.tvFirstLose.setText(TextUtils.isEmpty(bean.getFirstLose()) ? "" : bean.getFirstLose());
        holder.tvFinalWin.setText(TextUtils.isEmpty(bean.getFinalWin()) ? "" : bean.getFinalWin());
        holder.tvFinalDraw.setText(TextUtils.isEmpty(bean.getFinalDraw()) ? "" : bean.getFinalDraw());
        holder.tvFinalLose.setText(TextUtils.isEmpty(bean.getFinalLose()) ? "" : bean.getFinalLose());


        // Times arrive as numeric strings. Each is parsed to a long before Utils.getStandardDate,
        // so a non-numeric value throws NumberFormatException.
        holder.tvFisrstTime.setText(TextUtils.isEmpty(bean.getFirstTime()) ? "" : Utils.getStandardDate(Long.parseLong(bean.getFirstTime())));
        // A non-empty finalTime2 takes priority and is shown as it is, and the formatted final
        // time is blanked; otherwise the reverse. Both branches clear the other view, so a
        // recycled row never keeps stale text in either one.
        if (TextUtils.isEmpty(bean.getFinalTime2())) {
            holder.tvFinalTme2.setText("");
            holder.tvfinalTime.setText(TextUtils.isEmpty(bean.getFinalTime()) ? "" : Utils.getStandardDate(Long.parseLong(bean.getFinalTime())));
        } else {
            holder.tvfinalTime.setText("");
            holder.tvFinalTme2.setText(bean.getFinalTime2());
        }

        // Both the layout manager and the nested adapter are replaced on every bind. The adapter
        // is built from this bean's panProcess, ids and company name, so a recycled holder never
        // shows the previous row's change list.
        holder.mRecycleview.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        GQItemPankouAdapter mAdapter = new GQItemPankouAdapter(mContext, bean.getPanProcess(), bean.getScheduleId(), bean.getCompanyid() + "", bean.getOddsid() + "", bean.getCompanyName());
        holder.mRecycleview.setAdapter(mAdapter);
        // The handler captures this row's final bean, and it is replaced on each bind, so a tap
        // always opens the entry now shown. The format string fills slots 1 to 3 with companyId,
        // oddsId and scheduleId in that order, and the company name becomes the page title.
        holder.rlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = String.format("https://mobile.scoreapp.example/appH5/v8/zhishu-list.html?companyid=%1$s&flag=5&oddsid=%2$s&sid=%3$s", String.valueOf(bean.getCompanyId()), String.valueOf(bean.getOddsId()), String.valueOf(bean.getScheduleId()));
                Intent intent = new Intent(mContext, GQWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", String.valueOf(bean.getCompanyName()));
                mContext.startActivity(intent);
            }
        });

        // changeNum "1" picks the home-side label and "2" the away-side label; anything else
        // clears it. An empty changeNum clears it as well.
        if (!TextUtils.isEmpty(bean.getChangeNum())) {
            if (bean.getChangeNum().equals("1")) {
                holder.tvchangeNum.setText("主队水位");
            } else if (bean.getChangeNum().equals("2")) {
                holder.tvchangeNum.setText("客队水位");
            } else {
                holder.tvchangeNum.setText("");
            }
        } else {
            holder.tvchangeNum.setText("");
        }
        // The left and right change values repeat the opening and latest win prices.
        holder.tvChangeNumLeft.setText(TextUtils.isEmpty(bean.getFirstWin()) ? "" : bean.getFirstWin());
        holder.tvChangeNumRight.setText(TextUtils.isEmpty(bean.getFinalWin()) ? "" : bean.getFinalWin());
        // A latest win price above the opening one uses the main color, below it green, and equal
        // the neutral filter color. An empty value also gets the neutral color; otherwise both
        // values must parse as numbers.
        if (TextUtils.isEmpty(bean.getFirstWin()) || TextUtils.isEmpty(bean.getFinalWin())) {
            holder.tvChangeNumRight.setTextColor(mContext.getResources().getColor(R.color.filter_text));
            holder.tvFinalWin.setTextColor(mContext.getResources().getColor(R.color.filter_text));
        } else if (Double.parseDouble(bean.getFirstWin()) < Double.parseDouble(bean.getFinalWin())) {
            holder.tvChangeNumRight.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            holder.tvFinalWin.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
        } else if (Double.parseDouble(bean.getFirstWin()) > Double.parseDouble(bean.getFinalWin())) {
            holder.tvChangeNumRight.setTextColor(mContext.getResources().getColor(R.color.green_color));
            holder.tvFinalWin.setTextColor(mContext.getResources().getColor(R.color.green_color));
        } else if (Double.parseDouble(bean.getFirstWin()) == Double.parseDouble(bean.getFinalWin())) {
            holder.tvChangeNumRight.setTextColor(mContext.getResources().getColor(R.color.filter_text));
            holder.tvFinalWin.setTextColor(mContext.getResources().getColor(R.color.filter_text));
        }
        // Lose prices follow the same coloring rule, but only tvFinalLose is recolored. For
        // example, opening 1.90 and latest 2.05 gives the main color, while 2.05 falling to 1.90
        // gives green.
        if (TextUtils.isEmpty(bean.getFirstLose()) || TextUtils.isEmpty(bean.getFinalLose())) {
            holder.tvFinalLose.setTextColor(mContext.getResources().getColor(R.color.filter_text));
        } else if (Double.parseDouble(bean.getFirstLose()) < Double.parseDouble(bean.getFinalLose())) {
            holder.tvFinalLose.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
        } else if (Double.parseDouble(bean.getFirstLose()) > Double.parseDouble(bean.getFinalLose())) {
            holder.tvFinalLose.setTextColor(mContext.getResources().getColor(R.color.green_color));
        } else if (Double.parseDouble(bean.getFirstLose()) == Double.parseDouble(bean.getFinalLose())) {
            holder.tvFinalLose.setTextColor(mContext.getResources().getColor(R.color.filter_text));
        }

    }


    @Override
    public int getItemCount() {
        // One row per bean; there are no headers or extra view types.
        return mData.size();
    }

    /**
     * 自定义ViewHolder类
     */

    class HomeViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife.bind fills each annotated field in the constructor. Every id must exist in
         * the inflated row layout, or binding throws.
         */
        @BindView(R.id.id_item_homename)
        GQTeamNameTextView homeName;//主队名称

        @BindView(R.id.id_item_guestname)
        GQTeamNameTextView guestName;//客队名称

        @BindView(R.id.id_item_data)
        TextView tvData;


        @BindView(R.id.id_item_number)
        TextView tvAmp;

        @BindView(R.id.id_item_tip)
        TextView tvtips;

        @BindView(R.id.id_item_changenum_left)
        TextView tvChangeNumLeft;

        @BindView(R.id.id_item_changenum_right)
        TextView tvChangeNumRight;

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

        @BindView(R.id.id_change_num)
        TextView tvchangeNum;

        @BindView(R.id.id_final_time2)
        TextView tvFinalTme2;


        /**
         * Binding runs right after super stores itemView. The returned Unbinder is not kept, so
         * the fields stay set for the holder's lifetime.
         */
        public HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
