/*
 * Shows a list of OddsBean match rows in a RecyclerView and opens StatisticalInfoActivity for the
 * tapped match. onCreateViewHolder inflates layout_statistical_item, and ContentViewHolder binds
 * its views through ButterKnife. onBindViewHolder then copies one bean's fields into those views,
 * taking text colours from the bean or from resource colours. The index given to the constructor
 * selects the odds prefix shown in tvCompany and is passed on to the activity. The list is held by
 * reference, so getItemCount and each bind read whatever it holds at that moment.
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
import com.zendedex.activity.home.StatisticalInfoActivity;
import com.zendedex.beans.OddsBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class GQStatisticalAdapter extends RecyclerView.Adapter<GQStatisticalAdapter.ContentViewHolder> {

    /**
     * Fallback colours for the league name and the rate. The constructor resolves both once from
     * R.color.league_color.
     */
    private int mColorLeague;
    private int mColorResult;

    private LayoutInflater mInflater;
    private Context mContext;
    private List<OddsBean> mData;
    /**
     * Value supplied by the caller: 1 selects one tvCompany prefix and 2 or 3 select the other. It
     * is also sent to the detail screen as a string.
     */
    private int index;

    public GQStatisticalAdapter(final Context context, final List<OddsBean> list, int index) {
        this.mContext = context;
        this.mData = list;
        mInflater = LayoutInflater.from(mContext);

        mColorLeague = ContextCompat.getColor(mContext,R.color.league_color);

        mColorResult = ContextCompat.getColor(mContext,R.color.league_color);

        this.index = index;
    }

    @Override
    public GQStatisticalAdapter.ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GQStatisticalAdapter.ContentViewHolder(mInflater.inflate(R.layout.layout_statistical_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GQStatisticalAdapter.ContentViewHolder holder, int position) {

        final OddsBean bean = mData.get(position);

        // Holders are recycled, so both branches set the padding and the text. Without the else
        // branch, an empty symbol would keep the previous row's 5 px right gap.
        if(!TextUtils.isEmpty(bean.getSymbol())) {
            holder.tvSymbol.setText(bean.getSymbol());
            holder.tvSymbol.setPadding(0, 0, 5, 0);
        } else {
            holder.tvSymbol.setPadding(0, 0, 0, 0);
            holder.tvSymbol.setText("");
        }

        holder.tvsclassName.setText(TextUtils.isEmpty(bean.getSclassName()) ? "" : bean.getSclassName());

        // Color.parseColor accepts forms such as "#RRGGBB". A string it cannot read throws, and
        // the catch falls back to mColorLeague so the bind still completes.
        if(!TextUtils.isEmpty(bean.getSclassColor()))
        {
            try {
                holder.tvsclassName.setTextColor(Color.parseColor(bean.getSclassColor()));
            }
            catch (Exception e){
                holder.tvsclassName.setTextColor(mColorLeague);
            }
        }
        else
            holder.tvsclassName.setTextColor(mColorLeague);


        // A getNum() of "12" gives the prefix character, then 12, then the suffix character. An
        // empty or null count shows nothing.
        holder.tvNum.setText(TextUtils.isEmpty(bean.getNum()) ? "" : "共"+bean.getNum() +"场");

        holder.tvTime.setText(TextUtils.isEmpty(bean.getMatchTime()) ? "" : bean.getMatchTime());
        holder.tvHomeName.setText(TextUtils.isEmpty(bean.getHomeTeam()) ? "" : bean.getHomeTeam());
        holder.tvGuestName.setText(TextUtils.isEmpty(bean.getGuestTeam()) ? "" : bean.getGuestTeam());

        if(index == 2 || index == 3)
            holder.tvCompany.setText("初盘  " + bean.getWin() + "  " + bean.getDraw() + "  " + bean.getLose());
        else if(index == 1)
            holder.tvCompany.setText("初赔  " + bean.getWin() + "  " + bean.getDraw() + "  " + bean.getLose());

        // The same parsed colour goes to both the rate and its symbol, so the two always match. An
        // empty rate clears the text but still resets both colours on the recycled row.
        if(!TextUtils.isEmpty(bean.getRate())){
            holder.tvRate.setText(bean.getRate());

            if(!TextUtils.isEmpty(bean.getResultColor()))
            {
                try {
                    holder.tvRate.setTextColor(Color.parseColor(bean.getResultColor()));
                    holder.tvRateSymbol.setTextColor(Color.parseColor(bean.getResultColor()));
                }
                catch (Exception e){
                    holder.tvRate.setTextColor(mColorResult);
                    holder.tvRateSymbol.setTextColor(mColorResult);
                }
            }
            else
            {
                holder.tvRate.setTextColor(mColorResult);
                holder.tvRateSymbol.setTextColor(mColorResult);
            }
        } else {
            holder.tvRate.setText("");
            holder.tvRate.setTextColor(mColorResult);
            holder.tvRateSymbol.setTextColor(mColorResult);
        }

        holder.tvRateDesc.setText(!TextUtils.isEmpty(bean.getRateDesc()) ? bean.getRateDesc() : "");

        // Checks run in order using contains, so the first matching group wins. For example, a
        // description that holds a character from the second branch and one from the third gets
        // app_main_color.
        if(TextUtils.isEmpty(bean.getRateDesc())) {
            holder.tvRateDesc.setTextColor(mContext.getResources().getColor(R.color.app_text));
        } else if(bean.getRateDesc().contains("赢") || bean.getRateDesc().contains("大") || bean.getRateDesc().contains("胜")) {//根据胜平负设置颜色
            holder.tvRateDesc.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
        } else if(bean.getRateDesc().contains("输") || bean.getRateDesc().contains("小") || bean.getRateDesc().contains("负")) {
            holder.tvRateDesc.setTextColor(mContext.getResources().getColor(R.color.score_ing));
        } else if(bean.getRateDesc().contains("平")) {
            holder.tvRateDesc.setTextColor(mContext.getResources().getColor(R.color.color_p));
        } else {
            holder.tvRateDesc.setTextColor(mContext.getResources().getColor(R.color.app_text));
        }

        // Registered on every bind, replacing the listener set in the holder constructor and any
        // earlier one. A tap therefore uses the bean captured for the row's current position.
        holder.getmContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records an analytics event through MobclickAgent before navigating.
                MobclickAgent.onEvent(mContext, "03007");

                Intent intent = new Intent(mContext, StatisticalInfoActivity.class);
                // All extras are strings. scheduleId and index go through String.valueOf, and the
                // title joins the home and guest team names with " vs ".
                intent.putExtra("scheduleId", String.valueOf(bean.getScheduleId()));
                intent.putExtra("title", bean.getHomeTeam() +" vs "+ bean.getGuestTeam());
                intent.putExtra("index", String.valueOf(index));
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the ten bound TextViews for one row, plus the row view itself, which onBindViewHolder
     * uses as the click target.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_symbol) TextView tvSymbol;
        @BindView(R.id.tv_sclass_name) TextView tvsclassName;
        @BindView(R.id.id_tv_count) TextView tvNum;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_home) TextView tvHomeName;
        @BindView(R.id.tv_guest) TextView tvGuestName;

        @BindView(R.id.tv_company) TextView tvCompany;
        @BindView(R.id.tv_rate) TextView tvRate;
        @BindView(R.id.tv_rate_desc) TextView tvRateDesc;
        @BindView(R.id.tv_rate_symbol) TextView tvRateSymbol;

        private View mContentView;

        public View getmContentView() {
            return mContentView;
        }

        public ContentViewHolder(View itemView) {
            super(itemView);
            // Must run before anything reads the @BindView fields, because it fills them through
            // the matching _ViewBinding class.
            ButterKnife.bind(this,itemView);
            mContentView = itemView;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
