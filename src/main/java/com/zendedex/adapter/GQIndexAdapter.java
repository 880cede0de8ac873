/*
 * Fills a ranked list of match records and opens GQMatchDetailActivity for the tapped record. For
 * each row it writes the league, the team name and a rank taken from the position. It then picks a
 * result label and color from two codes: the adapter-wide current selects the label set, and each
 * bean's type selects win, middle or loss within it. The holder views are bound through
 * ButterKnife in the holder constructor. The click action is attached again on every bind so that
 * it refers to the current bean.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.beans.index.GQRecordBean;

import java.util.List;

public class GQIndexAdapter extends RecyclerView.Adapter<GQIndexAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<GQRecordBean> mData;
    private String type;
    /**
     * Chooses the label set: "1" gives win, draw and loss rate, "2" gives handicap win, push and
     * loss, and "3" gives over and under with an empty middle label. It must not be null, because
     * equals is called on it.
     */
    private String current;


    public GQIndexAdapter(Context context, List<GQRecordBean> datas, String type, String current) {
        this.mContext = context;
        this.mData = datas;
        mInflater = LayoutInflater.from(context);
        this.type = type;
        this.current = current;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.layout_index_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        final GQRecordBean bean = mData.get(position);
        // This listener replaces the holder's own empty listener set in its constructor. The bean
        // is final, so the callback opens the record bound to this row.
        holder.getmContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GQMatchDetailActivity.class);
                intent.putExtra("sid", bean.getSid());
                // The detail screen is always opened with CurrentIndex "0", whatever list this
                // adapter shows.
                intent.putExtra("CurrentIndex", "0");
                mContext.startActivity(intent);
            }
        });
        // An empty league or team name is shown as empty text rather than null.
        holder.tvLeague.setText(TextUtils.isEmpty(bean.getLeague()) ? "" : bean.getLeague());
        holder.tvName.setText(TextUtils.isEmpty(bean.getTeamname()) ? "" : bean.getTeamname());
        // If current or type matches none of the branches, tvProfit and tvProfitDesc are left as
        // they are, so a recycled row keeps its previous text and colors.
        if (current.equals("2")) {
            if (bean.getType().equals("1")) {
                // Each branch gives the label and the result the same color: the app main color
                // for type "1", color_p for "2" and score_ing for "3".
                holder.tvProfitDesc.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.tvProfitDesc.setText("赢盘");
                holder.tvProfit.setText(TextUtils.isEmpty(bean.getWwresult()) ? "" : bean.getWwresult());
                holder.tvProfit.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            } else if (bean.getType().equals("2")) {
                holder.tvProfitDesc.setTextColor(mContext.getResources().getColor(R.color.color_p));
                holder.tvProfit.setTextColor(mContext.getResources().getColor(R.color.color_p));
                holder.tvProfit.setText(TextUtils.isEmpty(bean.getWwresult()) ? "" : bean.getWwresult());
                holder.tvProfitDesc.setText("平盘");
            } else if (bean.getType().equals("3")) {
                holder.tvProfitDesc.setTextColor(mContext.getResources().getColor(R.color.score_ing));
                holder.tvProfitDesc.setText("输盘");
                holder.tvProfit.setText(TextUtils.isEmpty(bean.getWwresult()) ? "" : bean.getWwresult());
                holder.tvProfit.setTextColor(mContext.getResources().getColor(R.color.score_ing));
            }
        } else if (current.equals("3")) {
            if (bean.getType().equals("1")) {
                holder.tvProfitDesc.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.tvProfitDesc.setText("大球");
                holder.tvProfit.setText(TextUtils.isEmpty(bean.getWwresult()) ? "" : bean.getWwresult());
                holder.tvProfit.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            } else if (bean.getType().equals("2")) {
                // In the over/under set a type "2" row clears the label, and only the result value
                // is shown.
                holder.tvProfitDesc.setText("");
                holder.tvProfitDesc.setTextColor(mContext.getResources().getColor(R.color.color_p));
                holder.tvProfit.setTextColor(mContext.getResources().getColor(R.color.color_p));
                holder.tvProfit.setText(TextUtils.isEmpty(bean.getWwresult()) ? "" : bean.getWwresult());
            } else if (bean.getType().equals("3")) {
                holder.tvProfitDesc.setTextColor(mContext.getResources().getColor(R.color.score_ing));
                holder.tvProfitDesc.setText("小球");
                holder.tvProfit.setText(TextUtils.isEmpty(bean.getWwresult()) ? "" : bean.getWwresult());
                holder.tvProfit.setTextColor(mContext.getResources().getColor(R.color.score_ing));
            }
        } else if (current.equals("1")) {
            if (bean.getType().equals("1")) {
                holder.tvProfitDesc.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.tvProfitDesc.setText("胜率");
                holder.tvProfit.setText(TextUtils.isEmpty(bean.getWwresult()) ? "" : bean.getWwresult());
                holder.tvProfit.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            } else if (bean.getType().equals("2")) {
                holder.tvProfitDesc.setTextColor(mContext.getResources().getColor(R.color.color_p));
                holder.tvProfitDesc.setText("平率");
                holder.tvProfit.setTextColor(mContext.getResources().getColor(R.color.color_p));
                holder.tvProfit.setText(TextUtils.isEmpty(bean.getWwresult()) ? "" : bean.getWwresult());
            } else if (bean.getType().equals("3")) {
                holder.tvProfitDesc.setTextColor(mContext.getResources().getColor(R.color.score_ing));
                holder.tvProfitDesc.setText("负率");
                holder.tvProfit.setText(TextUtils.isEmpty(bean.getWwresult()) ? "" : bean.getWwresult());
                holder.tvProfit.setTextColor(mContext.getResources().getColor(R.color.score_ing));
            }
        }

        // Rank is one-based, e.g. position 0 shows "1" and position 9 shows "10".
        holder.tvRank.setText((position + 1) + "");
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Holds one row's views and registers itself as the row click listener. onBindViewHolder
     * replaces that listener with its own, so the empty onClick here is superseded once a row is
     * bound.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.id_tv_rank)
        TextView tvRank;
        @BindView(R.id.id_tv_name)
        TextView tvName;
        @BindView(R.id.id_tv_league)
        TextView tvLeague;
        @BindView(R.id.id_tv_profit)
        TextView tvProfit;
        @BindView(R.id.id_tv_profit_color)
        TextView tvProfitDesc;
        /**
         * The whole row view, kept so the adapter can attach the click action to it.
         */
        private View mContentView;

        public View getmContentView() {
            return mContentView;
        }

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ContentViewHolder.this, itemView);
            mContentView = itemView;
            mContentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
