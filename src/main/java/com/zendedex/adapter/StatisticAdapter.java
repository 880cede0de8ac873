/*
 * Shows statistic cards in a RecyclerView, each a table or a line chart, with a shared three-label
 * period switcher. onBindViewHolder stores the bean in the holder and then calls select(0). select
 * recolors the labels and calls the subclass's showPeriod, and later label taps reach the same
 * select through onClick. Tables rebuild their rows from the chosen period's list. Charts only
 * pass the period index on to the line-chart bean. One layout-params template is built in the
 * constructor and copied for every table cell.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.statistic.StatisticBean;
import com.zendedex.beans.statistic.StatisticTableBean;
import com.zendedex.beans.statistic.StatisticTableRowBean;

import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * 成绩统计列表：统计表格(StatisticBeanFactory创建)及viewType为17的统计趋势折线图。
 * 每张卡片可切换 全部/近月/近周 三个时段，首行为表头。
 */
public class StatisticAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 统计趋势折线图 */
    private static final int VIEW_LINE_CHART = 17;
    /**
     * Used for every item whose bean view type is not 17.
     */
    private static final int VIEW_TABLE = 0;

    private List<StatisticBean> mData;
    private LayoutInflater mInflater;
    /**
     * A template built once here, and copied into new params for each cell in
     * TableViewHolder.showPeriod.
     */
    private LinearLayoutCompat.LayoutParams mLayoutParams;

    public StatisticAdapter(Context context, List<StatisticBean> data) {
        this.mData = data;
        mInflater = LayoutInflater.from(context);
        // 各列平分一行
        mLayoutParams = new LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        mLayoutParams.gravity = Gravity.CENTER;
    }

    @Override
    public int getItemViewType(int position) {
        // Any other bean type falls back to a table. For example, a bean of type 5 is bound with a
        // TableViewHolder.
        return mData.get(position).getViewType() == VIEW_LINE_CHART ? VIEW_LINE_CHART : VIEW_TABLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_LINE_CHART) {
            return new ChartViewHolder(mInflater.inflate(R.layout.item_statistic_chart, parent, false));
        }
        return new TableViewHolder(mInflater.inflate(R.layout.item_statistic_table, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatisticBean bean = mData.get(position);
        if (holder instanceof ChartViewHolder) {
            ChartViewHolder chartHolder = (ChartViewHolder) holder;
            // The bean must be set before select(0), because showPeriod reads it from the holder.
            chartHolder.bean = bean;
            chartHolder.tvTitle.setText("统计趋势");
            // The chart view is set up from the bean on every bind. Only after that does select(0)
            // set its period back to the full range.
            bean.getLineChartBean().initLineChartView(chartHolder.chartView);
            chartHolder.select(0);
        } else {
            TableViewHolder tableHolder = (TableViewHolder) holder;
            // A rebound holder takes the new table bean first, so the showPeriod triggered by
            // select(0) reads the current item's rows.
            tableHolder.bean = bean.getTableBean();
            tableHolder.tvTitle.setText(bean.getTableBean().getTitle());
            tableHolder.select(0);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 时段切换：0全部 1近月 2近周，选中的标红
     */
    abstract class PeriodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle;
        /**
         * The index in this array is the period code that select and showPeriod use: 0, 1 or 2.
         */
        TextView[] tvPeriods = new TextView[3];

        PeriodViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPeriods[0] = (TextView) itemView.findViewById(R.id.tv_all);
            tvPeriods[1] = (TextView) itemView.findViewById(R.id.tv_month);
            tvPeriods[2] = (TextView) itemView.findViewById(R.id.tv_week);
            for (TextView tv : tvPeriods) {
                tv.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Views are compared by identity. A click from any view outside the array selects
            // nothing.
            for (int i = 0; i < tvPeriods.length; i++) {
                if (tvPeriods[i] == v) {
                    select(i);
                }
            }
        }

        void select(int period) {
            for (int i = 0; i < tvPeriods.length; i++) {
                // The chosen label turns red and the others grey. For example, select(1) colors
                // the month label red and the other two grey.
                tvPeriods[i].setTextColor(Color.parseColor(i == period ? "#d24747" : "#999999"));
            }
            showPeriod(period);
        }

        abstract void showPeriod(int period);
    }

    class TableViewHolder extends PeriodViewHolder {
        LinearLayout llTable;
        StatisticTableBean bean;

        TableViewHolder(View itemView) {
            super(itemView);
            llTable = (LinearLayout) itemView.findViewById(R.id.ll_table);
        }

        @Override
        void showPeriod(int period) {
            // Period 1 picks the month rows and 2 the week rows. Any other value, including 0,
            // picks the full rows.
            List<StatisticTableRowBean> rows = period == 1 ? bean.getRowDataMonth()
                    : period == 2 ? bean.getRowDataWeek() : bean.getRowDataAll();
            // Clearing first stops a recycled holder or a repeated tap from stacking old rows
            // under the new ones. When the row list is null, the table is left empty.
            llTable.removeAllViews();
            if (rows == null) {
                return;
            }
            for (int r = 0, size = rows.size(); r < size; r++) {
                // Inflated against llTable so its layout params are resolved, but not attached
                // until addView below.
                View rowView = mInflater.inflate(R.layout.widget_statistic_item, llTable, false);
                LinearLayout llContent = (LinearLayout) rowView.findViewById(R.id.ll_content);
                // 表头的字色浅于数据
                int textColor = Color.parseColor(r == 0 ? "#999999" : "#4d4d4d");
                for (String cell : rows.get(r).getRowData()) {
                    // Cells are inflated without a parent, so their layout comes entirely from the
                    // params added with them.
                    TextView tv = (TextView) mInflater.inflate(R.layout.widget_statistic_text, null);
                    tv.setTextColor(textColor);
                    tv.setText(cell);
                    // Each cell gets its own copy of the template: width 0, weight 1, centered. A
                    // row with four cells therefore gives each one a quarter of the width.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            mLayoutParams.width, mLayoutParams.height, mLayoutParams.weight);
                    lp.gravity = mLayoutParams.gravity;
                    llContent.addView(tv, lp);
                }
                llTable.addView(rowView);
            }
        }
    }

    class ChartViewHolder extends PeriodViewHolder {
        LineChartView chartView;
        StatisticBean bean;

        ChartViewHolder(View itemView) {
            super(itemView);
            chartView = (LineChartView) itemView.findViewById(R.id.lcv_user);
        }

        @Override
        void showPeriod(int period) {
            // Only the period index is handed to the chart bean. This holder does nothing else to
            // the chart view.
            bean.getLineChartBean().setType(period);
        }
    }
}
