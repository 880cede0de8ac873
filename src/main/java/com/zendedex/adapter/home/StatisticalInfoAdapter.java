/*
 * Lists OddsBean rows for one match's statistics: league, time, teams, score, first and final
 * win/draw/lose odds, and a result badge. onCreateViewHolder inflates layout_statical_info_item,
 * and ContentViewHolder binds its views through ButterKnife. onBindViewHolder copies one bean into
 * those views. Each final-odds colour comes from comparing that value with the matching first
 * odds. The result badge's background comes from an exact match on the result text, after the text
 * and background are reset.
 */
package com.zendedex.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.OddsBean;
import com.zendedex.library.utils.StringUtils;

import java.util.List;

public class StatisticalInfoAdapter extends RecyclerView.Adapter<StatisticalInfoAdapter.ContentViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<OddsBean> mData;

    /**
     * Fallback league-name colour, used when the bean has no colour or has one that
     * Color.parseColor rejects.
     */
    private int mColorLeague;

    public StatisticalInfoAdapter(final Context context, final List<OddsBean> list) {
        this.mContext = context;
        this.mData = list;
        mInflater = LayoutInflater.from(mContext);

        mColorLeague = ContextCompat.getColor(mContext,R.color.league_color);
    }

    @Override
    public StatisticalInfoAdapter.ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatisticalInfoAdapter.ContentViewHolder(mInflater.inflate(R.layout.layout_statical_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StatisticalInfoAdapter.ContentViewHolder holder, int position) {

        final OddsBean bean = mData.get(position);

        holder.tvSclassName.setText(TextUtils.isEmpty(bean.getSclassName()) ? "" : bean.getSclassName());

        // A bad colour string throws from Color.parseColor, and the catch keeps the bind going
        // with mColorLeague.
        if(!TextUtils.isEmpty(bean.getSclassColor()))
        {
            try {
                holder.tvSclassName.setTextColor(Color.parseColor(bean.getSclassColor()));
            }
            catch (Exception e){
                holder.tvSclassName.setTextColor(mColorLeague);
            }
        }
        else
            holder.tvSclassName.setTextColor(mColorLeague);

        holder.tvMatchTime.setText(TextUtils.isEmpty(bean.getMatchTime()) ? "" : bean.getMatchTime());
        holder.tvHomeName.setText(TextUtils.isEmpty(bean.getHomeTeam()) ? "" : bean.getHomeTeam());
        holder.tvGuestName.setText(TextUtils.isEmpty(bean.getGuestTeam()) ? "" : bean.getGuestTeam());

        holder.tvHomeScore.setText(TextUtils.isEmpty(bean.getHomeScore()) ? "" : bean.getHomeScore());
        holder.tvGuestScore.setText(TextUtils.isEmpty(bean.getGuestScore()) ? "" : bean.getGuestScore());

        // Missing odds show "-", while missing team names and scores show empty text, so the odds
        // columns never appear blank.
        holder.tvFinalWin.setText(TextUtils.isEmpty(bean.getFinalWin()) ? "-" : bean.getFinalWin());
        holder.tvFinalDraw.setText(TextUtils.isEmpty(bean.getFinalDraw()) ? "-" : bean.getFinalDraw());
        holder.tvFinalLose.setText(TextUtils.isEmpty(bean.getFinalLose()) ? "-" : bean.getFinalLose());

        holder.tvFirstWin.setText(TextUtils.isEmpty(bean.getFirstWin()) ? "-" : bean.getFirstWin());
        holder.tvFirstDraw.setText(TextUtils.isEmpty(bean.getFirstDraw()) ? "-" : bean.getFirstDraw());
        holder.tvFirstLose.setText(TextUtils.isEmpty(bean.getFirstLose()) ? "-" : bean.getFirstLose());

        // The colour follows first minus final. First 2.10 and final 2.30 give -0.20 and
        // app_main_color; equal values give activity_text; first 2.30 and final 2.10 give 0.20 and
        // score_ing. If either value is empty or fails StringUtils.isDecimal, the checks
        // short-circuit before Double.parseDouble and the colour falls back to activity_text.
        if (!TextUtils.isEmpty(bean.getFirstWin()) && !TextUtils.isEmpty(bean.getFinalWin()) && StringUtils.isDecimal(bean.getFirstWin()) && StringUtils.isDecimal(bean.getFinalWin())) {//根据初赔与终赔的变化设置颜色
            if ((Double.parseDouble(bean.getFirstWin()) - Double.parseDouble(bean.getFinalWin())) < 0) {
                holder.tvFinalWin.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            } else if ((Double.parseDouble(bean.getFirstWin()) - Double.parseDouble(bean.getFinalWin())) == 0) {
                holder.tvFinalWin.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            } else if ((Double.parseDouble(bean.getFirstWin()) - Double.parseDouble(bean.getFinalWin())) > 0) {
                holder.tvFinalWin.setTextColor(mContext.getResources().getColor(R.color.score_ing));
            }
        } else {
            holder.tvFinalWin.setTextColor(mContext.getResources().getColor(R.color.activity_text));
        }

        // Same rule as the win column, applied to the first and final draw odds.
        if (!TextUtils.isEmpty(bean.getFirstDraw()) && !TextUtils.isEmpty(bean.getFinalDraw()) && StringUtils.isDecimal(bean.getFirstDraw()) && StringUtils.isDecimal(bean.getFinalDraw())) {
            if ((Double.parseDouble(bean.getFirstDraw()) - Double.parseDouble(bean.getFinalDraw())) < 0) {
                holder.tvFinalDraw.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            } else if ((Double.parseDouble(bean.getFirstDraw()) - Double.parseDouble(bean.getFinalDraw())) == 0) {
                holder.tvFinalDraw.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            } else if ((Double.parseDouble(bean.getFirstDraw()) - Double.parseDouble(bean.getFinalDraw())) > 0) {
                holder.tvFinalDraw.setTextColor(mContext.getResources().getColor(R.color.score_ing));
            }
        } else {
            holder.tvFinalDraw.setTextColor(mContext.getResources().getColor(R.color.activity_text));
        }

        // Same rule again, applied to the first and final lose odds.
        if (!TextUtils.isEmpty(bean.getFirstLose()) && !TextUtils.isEmpty(bean.getFinalLose()) && StringUtils.isDecimal(bean.getFirstLose()) && StringUtils.isDecimal(bean.getFinalLose())){
            if ((Double.parseDouble(bean.getFirstLose()) - Double.parseDouble(bean.getFinalLose())) < 0) {
                holder.tvFinalLose.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            } else if ((Double.parseDouble(bean.getFirstLose()) - Double.parseDouble(bean.getFinalLose())) == 0) {
                holder.tvFinalLose.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            } else if ((Double.parseDouble(bean.getFirstLose()) - Double.parseDouble(bean.getFinalLose())) > 0) {
                holder.tvFinalLose.setTextColor(mContext.getResources().getColor(R.color.score_ing));
            }
        } else {
            holder.tvFinalLose.setTextColor(mContext.getResources().getColor(R.color.activity_text));
        }


        // Unlike GQStatisticalAdapter, matching here uses equals, so only exact values pick a
        // background: 赢/胜/大 get red, 走/平 get shape_bg_lose, and 输/负/小 get green. Any other value
        // sets the text but no background. An empty result leaves both cleared.
        holder.tvResult.setText("");
        // Resource id 0 removes any background, clearing a badge left on a recycled row before the
        // new result is applied.
        holder.tvResult.setBackgroundResource(0);
        if(!TextUtils.isEmpty(bean.getResult())){
            holder.tvResult.setText(!TextUtils.isEmpty(bean.getResult()) ? bean.getResult() : "");

            // getResult() is known to be non-empty here, so calling equals on it cannot meet a
            // null.
            if (bean.getResult().equals("赢") || bean.getResult().equals("胜") || bean.getResult().equals("大")) {//根据胜平负设置颜色
                holder.tvResult.setBackgroundResource(R.drawable.shape_bg_red);
            } else if (bean.getResult().equals("走") || bean.getResult().equals("平")) {
                holder.tvResult.setBackgroundResource(R.drawable.shape_bg_lose);
            } else if (bean.getResult().equals("输") || bean.getResult().equals("负") || bean.getResult().equals("小")) {
                holder.tvResult.setBackgroundResource(R.drawable.shape_bg_green);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count reflects the caller's list as it stands when
        // RecyclerView asks.
        return mData.size();
    }

    /**
     * Bound views for one row. tvResult is a CheckBox used as the result badge, carrying both text
     * and a drawable background.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.id_item_sclassname) TextView tvSclassName;
        @BindView(R.id.id_item_matchtime) TextView tvMatchTime;
        @BindView(R.id.id_item_homename) TextView tvHomeName;
        @BindView(R.id.id_item_guestname) TextView tvGuestName;

        @BindView(R.id.id_item_homescore) TextView tvHomeScore;
        @BindView(R.id.id_item_guestscore) TextView tvGuestScore;

        @BindView(R.id.id_item_first_win) TextView tvFirstWin;
        @BindView(R.id.id_item_first_draw) TextView tvFirstDraw;
        @BindView(R.id.id_item_first_lose) TextView tvFirstLose;

        @BindView(R.id.id_item_final_win) TextView tvFinalWin;
        @BindView(R.id.id_item_final_draw) TextView tvFinalDraw;
        @BindView(R.id.id_item_final_lose) TextView tvFinalLose;
        @BindView(R.id.id_item_result) CheckBox tvResult;

        private View mContentView;

        public View getmContentView() {
            return mContentView;
        }

        public ContentViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class; the fields stay
            // null until this returns.
            ButterKnife.bind(this,itemView);
            mContentView = itemView;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
