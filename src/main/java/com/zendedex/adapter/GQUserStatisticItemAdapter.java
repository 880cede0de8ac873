/*
 * Binds one list row per StatisticSourceBean: a color swatch from the bean's pie color, a label
 * column, and the rounds, win-rate and profit-rate strings. The adapter-wide type, fixed at
 * construction, decides the label. Type 0 shows the league name. Type 1 maps the bean's type 0 or
 * 1 to one of two play labels and any other value to a third label. Any other adapter type uses
 * the bean's type as an index into oddsType.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.statistic.StatisticSourceBean;

import java.util.List;

public class GQUserStatisticItemAdapter extends RecyclerView.Adapter<GQUserStatisticItemAdapter.ContentViewHolder> {

    private List<StatisticSourceBean> mData;
    private LayoutInflater            mInflater;

    /**
     * Chooses which label the first text column shows for every row, and never changes after
     * construction.
     */
    private int type;

    /**
     * Used only when the adapter type is neither 0 nor 1. bean.getType() must then be 0 to 7, so
     * type 3 shows "1.81-2.10" and 8 or more throws ArrayIndexOutOfBoundsException.
     */
    public final static String [] oddsType = { "1.01-1.20", "1.21-1.50", "1.51-1.80", "1.81-2.10",
               "2.11-2.40", "2.41-2.70", "2.71-3.00", "3.00以上" };

    public GQUserStatisticItemAdapter(Context context, List<StatisticSourceBean> data,
            int type) {
        mData = data;
        mInflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_user_statistic_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        StatisticSourceBean bean = mData.get(position);

        // Color.parseColor throws IllegalArgumentException if the bean's color string cannot be
        // parsed.
        holder.vTitle.setBackgroundColor(Color.parseColor(bean.getPieColor()));
        // For example, with adapter type 1 and bean type 2, the nested conditional falls through
        // to the last play label. With adapter type 2 and bean type 0, it shows "1.01-1.20".
        holder.tv1.setText(type == 0 ? bean.getLeagueName() :
                         ( type == 1 ?
                                     ( bean.getType() == 0 ? "大小球" : bean.getType() == 1 ? "欧赔" : "亚盘" ) : oddsType[bean.getType()] ));
        holder.tv2.setText(bean.getRounds());
        holder.tv3.setText(bean.getWinRate());
        holder.tv4.setText(bean.getProfitRate());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        private View     vTitle;
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;
        private TextView tv4;

        public ContentViewHolder(View view) {
            super(view);

            vTitle = view.findViewById(R.id.v_title);
            tv1 = (TextView) view.findViewById(R.id.tv_1);
            tv2 = (TextView) view.findViewById(R.id.tv_2);
            tv3 = (TextView) view.findViewById(R.id.tv_3);
            tv4 = (TextView) view.findViewById(R.id.tv_4);
        }
    }
}
