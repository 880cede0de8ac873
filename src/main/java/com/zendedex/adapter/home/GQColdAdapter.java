/*
 * Shows a list of match records as clickable RecyclerView rows and opens a detail screen for the
 * tapped match. onBindViewHolder fills each row from its GQColdBean: a signed percentage coloured
 * by its sign, the three opening odds, a count line, the team names with the named team
 * highlighted, a league label with an optional colour, and the match time. Tapping a row records
 * an analytics event and starts ColdInfoActivity, passing the match id and both team names as
 * extras.
 */
package com.zendedex.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.home.ColdInfoActivity;
import com.zendedex.beans.GQColdBean;
import com.zendedex.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.List;

public class GQColdAdapter extends RecyclerView.Adapter<GQColdAdapter.ContentViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<GQColdBean> mData;
    private int mColorLeague;

    public GQColdAdapter(Context context, List<GQColdBean> data) {
        mContext = context;
        mData = data;
        // The default league colour is resolved once here and reused whenever a row has no usable
        // colour string.
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GQColdAdapter.ContentViewHolder(mInflater.inflate(R.layout.layout_cold_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GQColdAdapter.ContentViewHolder holder, int position) {
        final GQColdBean bean = mData.get(position);
        // The sign of sort picks the colour for the number and its percent sign: positive uses the
        // main colour, zero the default text colour, and negative score_ing. For example, sort 12
        // shows "12" and "%" in the main colour.
        if (!TextUtils.isEmpty("" + bean.getSort())) {
            holder.tvData.setText("" + bean.getSort());
            holder.tvSymbol.setText("%");
            if (bean.getSort() > 0) {
                holder.tvData.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.tvSymbol.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            } else if (bean.getSort() == 0) {
                holder.tvData.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                holder.tvSymbol.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            } else if (bean.getSort() < 0) {
                holder.tvData.setTextColor(mContext.getResources().getColor(R.color.score_ing));
                holder.tvSymbol.setTextColor(mContext.getResources().getColor(R.color.score_ing));
            }
        }
        // The odds line needs all three values and lists them as win, draw, lose, tab-separated
        // after the label, so win 1.80, draw 3.40 and lose 4.20 give the label, then 1.80, 3.40
        // and 4.20. Otherwise the line is cleared, so a recycled row shows no old odds.
        if (!TextUtils.isEmpty(bean.getWin()) && !TextUtils.isEmpty(bean.getLose()) && !TextUtils.isEmpty(bean.getDraw())) {
            holder.tvCp.setText("初赔" + '\t' + bean.getWin() + '\t' + bean.getDraw() + '\t' + bean.getLose());
        } else {
            holder.tvCp.setText("");
        }
        holder.tvDesc.setText(TextUtils.isEmpty("" + bean.getHistoryresult()) ? "" : "历史爆冷" + bean.getNum() + "场");
        holder.tvTeamname.setText(TextUtils.isEmpty(bean.getTeamname()) ? "" : bean.getTeamname());
        holder.tvHomeName.setText(TextUtils.isEmpty(bean.getHometeam()) ? "" : bean.getHometeam());
        holder.tvguestName.setText(TextUtils.isEmpty(bean.getGuestteam()) ? "" : bean.getGuestteam());
        // Highlight whichever side is the team named in the item
        String teamname = bean.getTeamname();
        // Colour and boldness are set in both branches on every bind because recycled holders keep
        // their previous paint. A null team name leaves both sides plain, and a team name equal to
        // both sides highlights both.
        if (teamname != null && teamname.equals(bean.getHometeam())) {
            holder.tvHomeName.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            holder.tvHomeName.getPaint().setFakeBoldText(true);
        } else {
            holder.tvHomeName.setTextColor(mContext.getResources().getColor(R.color.filter_text));
            holder.tvHomeName.getPaint().setFakeBoldText(false);
        }
        if (teamname != null && teamname.equals(bean.getGuestteam())) {
            holder.tvguestName.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            holder.tvguestName.getPaint().setFakeBoldText(true);
        } else {
            holder.tvguestName.setTextColor(mContext.getResources().getColor(R.color.filter_text));
            holder.tvguestName.getPaint().setFakeBoldText(false);
        }

        // A rank value is placed before the league with two spaces, so "3" and league "L" give "3
        // L". With an empty league the label is empty even when a rank is present.
        if(TextUtils.isEmpty(bean.getSortone())){
            holder.tvleague.setText(TextUtils.isEmpty(bean.getLeague()) ? "" : bean.getLeague());
        }else{
            holder.tvleague.setText(TextUtils.isEmpty(bean.getLeague()) ? "" : bean.getSortone()+ "  " +bean.getLeague());
        }

        if (!TextUtils.isEmpty(bean.getSclassColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, such
            // as "#12", and the catch then falls back to the default league colour.
            try {
                holder.tvleague.setTextColor(Color.parseColor(bean.getSclassColor()));
            } catch (Exception e) {
                holder.tvleague.setTextColor(mColorLeague);
            }
        } else {
            holder.tvleague.setTextColor(mColorLeague);
        }

        holder.tvmostresult.setText(TextUtils.isEmpty("" + bean.getMostresult()) ? "" : "" + bean.getMostresult());
        // The time value is passed to Date as milliseconds since the epoch.
        holder.tvMtime.setText(Utils.dateMdHmFormat.format(new Date(bean.getMtime())));
        // This listener replaces the one the holder set on the same view in its constructor. It
        // captures bean, so a click uses the record bound at this position.
        holder.mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext,"03003");
                Intent intent = new Intent(mContext, ColdInfoActivity.class);
                // The id is converted to a String, so the receiving screen must read it as a
                // String extra.
                intent.putExtra("id",String.valueOf(bean.getId()));
                intent.putExtra("homename",bean.getHometeam());
                intent.putExtra("guestname",bean.getGuestteam());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_team_name)
        TextView tvTeamname;
        @BindView(R.id.tv_league_name)
        TextView tvleague;
        @BindView(R.id.tv_time)
        TextView tvMtime;
        @BindView(R.id.tv_home)
        TextView tvHomeName;
        @BindView(R.id.tv_guest)
        TextView tvguestName;
        @BindView(R.id.tv_mostresult)
        TextView tvmostresult;
        @BindView(R.id.tv_data_statistical)
        TextView tvData;
        @BindView(R.id.tv_data_symbol)
        TextView tvSymbol;
        @BindView(R.id.tv_data_cp)
        TextView tvCp;
        @BindView(R.id.tv_data_desc)
        TextView tvDesc;

        private View mContentView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContentView = itemView;
            mContentView.setOnClickListener(this);
        }

        public View getmContentView() {
            return mContentView;
        }

        @Override
        public void onClick(View v) {
        }
    }
}
