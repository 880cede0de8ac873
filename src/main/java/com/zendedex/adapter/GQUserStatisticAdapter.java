/*
 * Builds the user statistics screen as a RecyclerView of tables. Each row holds a nested
 * RecyclerView whose GQUserStatisticTableAdapter is created anew on every bind from one or more
 * lists in mData. Row 2 shows three tabs: a tab click stores the choice in the adapter-wide
 * currentC, recolours the tabs and pushes the matching list into the table adapter kept from that
 * row's last bind. Because holders are recycled, binding any other row first removes those
 * listeners and restores the layout's original visibility of the tabs and lines.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.UserStatisticTableBean;

import java.util.ArrayList;
import java.util.List;

public class GQUserStatisticAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Index layout: lists 0 and 1 fill rows 0 and 1, lists 2 to 4 are extra data for row 1, lists
     * 5 to 7 are the three tab tables of row 2, and each list from 8 onward fills one row from row
     * 3 on.
     */
    private List<List<UserStatisticTableBean>> mData;
    private Context mContext;
    /**
     * Table adapter from the most recent bind of row 2; tab clicks push new data into it.
     */
    private GQUserStatisticTableAdapter mTableAdapter;

    //title
    private String[] mTitles = new String[]{"赛事统计", "玩法分布统计", "让球盘口统计", "时间统计"};

    /**
     * The selected tab of row 2, shared by all holders and kept across rebinds, so the row comes
     * back on the last chosen tab; it starts on Let_Ball.
     */
    private Combine currentC = Combine.Let_Ball;

    public GQUserStatisticAdapter(Context context, List<List<UserStatisticTableBean>> data) {
        this.mContext = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);

    }

    /**
     * Uses the same tab-to-list mapping as row 2 in onBindViewHolder (Big_Small_Mouth to list 7,
     * Lose_Pre_Cent to list 6, otherwise list 5), so the two must change together.
     */
    private void change(GQUserStatisticTableAdapter mTableAdapter) {
        if (mTableAdapter == null) return;

        if (currentC.equals(Combine.Big_Small_Mouth)) {
            mTableAdapter.changeData(mData.get(7), currentC);
        } else if (currentC.equals(Combine.Lose_Pre_Cent)) {
            mTableAdapter.changeData(mData.get(6), currentC);
        } else {
            mTableAdapter.changeData(mData.get(5), currentC);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.widget_statistic_table, parent, false);
        return new TableViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TableViewHolder) {
            // Row to list: 0 and 1 take their own index, 2 takes list 5, and any later row takes
            // position plus 5, so row 3 reads list 8 and row 5 reads list 10.
            List<UserStatisticTableBean> mTdata = null;
            if (position == 0) {
                mTdata = mData.get(position);
            } else if (position == 1) {
                mTdata = mData.get(position);
            } else if (position == 2) {
                mTdata = mData.get(5);
            } else {
                mTdata = mData.get(position + 5);
            }

            final TableViewHolder tableHolder = (TableViewHolder) holder;
            // A new table adapter is built on every bind, so nothing of a recycled row's previous
            // table carries over.
            GQUserStatisticTableAdapter mAdapter = new GQUserStatisticTableAdapter(mContext,
                    mTdata, position);
            // A holder that last showed row 2 still has tab listeners and forced-visible tabs;
            // every other row undoes that here.
            if (position != 2) {
                tableHolder.resetTabs();
            }
            List<List<UserStatisticTableBean>> dataList = new ArrayList<List<UserStatisticTableBean>>();
            if (position == 1) {
                //玩法分布
                dataList.add(mData.get(2));
                dataList.add(mData.get(3));
                dataList.add(mData.get(4));
                // Row 1 gets lists 2, 3 and 4 as extra tables besides its own list 1.
                mAdapter.initDatas(dataList);
            } else if (position == 2) {
                //让球处理
                tableHolder.setOnclick();
                tableHolder.setVisible();
                // The current tab is applied again on every bind, so scrolling row 2 away and back
                // keeps the chosen data.
                if (currentC.equals(Combine.Big_Small_Mouth)) {
                    mAdapter.changeData(mData.get(7), currentC);
                } else if (currentC.equals(Combine.Lose_Pre_Cent)) {
                    mAdapter.changeData(mData.get(6), currentC);
                } else {
                    mAdapter.changeData(mData.get(5), currentC);
                }

                mTableAdapter = mAdapter;
            }

            // Titles for rows past 3: row 4 gets the month title and hint when it is not the last
            // row, and the week title otherwise; row 5 gets the week title; later rows get the
            // general title with the total hint. For example, 10 lists give 5 rows, so row 4 is
            // last and shows the week title, while 11 lists give 6 rows and row 4 shows the month
            // title.
            if (position > 3) {
                if (position == 4) {
                    if (position < (getItemCount() - 1)) {
                        tableHolder.tvTitle.setText("月赛事统计");
                        mAdapter.setHint("月");
                    } else {
                        tableHolder.tvTitle.setText("周赛事统计");
                        mAdapter.setHint("周");
                    }
                } else {
                    if (position == 5) {
                        tableHolder.tvTitle.setText("周赛事统计");
                        mAdapter.setHint("周");
                    } else {
                        tableHolder.tvTitle.setText("赛事统计");
                        mAdapter.setHint("总");
                    }
                }
            } else {
                tableHolder.tvTitle.setText(mTitles[position]);
            }

            // The adapter is attached only after its data, hint and title are set up.
            tableHolder.recyclerList.setAdapter(mAdapter);

        }
    }

    @Override
    public int getItemCount() {
        // Lists 2, 3, 4, 6 and 7 are not rows of their own, so five are subtracted; for example,
        // 11 lists give 6 rows.
        return mData.size() - 5;
    }

    class TableViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {

        //赛事统计
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_lose)
        TextView tvLose;
        @BindView(R.id.line_2)
        View line2;
        @BindView(R.id.line_1)
        View line1;
        @BindView(R.id.tv_big_small)
        TextView tvBigsmall;
        @BindView(R.id.recycler_list)
        RecyclerView recyclerList;
        // Layout visibilities of the title, tabs and lines, restored when the holder shows another row.
        private final int[] mDefaultVisibility = new int[5];

        public TableViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The visibilities are captured before any bind, while the views still hold the
            // layout's values, so that resetTabs can restore them later.
            mDefaultVisibility[0] = tvTitle.getVisibility();
            mDefaultVisibility[1] = tvLose.getVisibility();
            mDefaultVisibility[2] = tvBigsmall.getVisibility();
            mDefaultVisibility[3] = line1.getVisibility();
            mDefaultVisibility[4] = line2.getVisibility();
            // The nested list is made neither clickable nor focusable, so it does not take clicks
            // or focus for itself inside the outer row.
            recyclerList.setClickable(false);
            recyclerList.setFocusable(false);
            LinearLayoutManager mManager = new LinearLayoutManager(mContext);
            // Auto-measure lets the nested list size itself to its content inside the outer row.
            mManager.setAutoMeasureEnabled(true);
            recyclerList.setLayoutManager(mManager);
        }

        /**
         * Only row 2 calls this, so tab clicks come only from a holder that currently shows row 2.
         */
        private void setOnclick() {
            tvTitle.setOnClickListener(this);
            tvLose.setOnClickListener(this);
            tvBigsmall.setOnClickListener(this);
        }

        private void resetTabs() {
            tvTitle.setOnClickListener(null);
            tvLose.setOnClickListener(null);
            tvBigsmall.setOnClickListener(null);
            tvTitle.setVisibility(mDefaultVisibility[0]);
            tvLose.setVisibility(mDefaultVisibility[1]);
            tvBigsmall.setVisibility(mDefaultVisibility[2]);
            line1.setVisibility(mDefaultVisibility[3]);
            line2.setVisibility(mDefaultVisibility[4]);
        }

        public void setVisible() {
            tvTitle.setVisibility(View.VISIBLE);
            tvLose.setVisibility(View.VISIBLE);
            tvBigsmall.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }

        /**
         * Greys all three tabs first, then marks the chosen one black, so exactly one tab stands
         * out.
         */
        private void setCurrent(Combine c) {
            setAllGray();
            switch (c) {
                case Let_Ball:
                    tvTitle.setTextColor(Color.BLACK);
                    break;
                case Lose_Pre_Cent:
                    tvLose.setTextColor(Color.BLACK);
                    break;
                case Big_Small_Mouth:
                    tvBigsmall.setTextColor(Color.BLACK);
                    break;
            }
        }

        private void setAllGray() {
            int grayColor = ContextCompat.getColor(mContext, R.color.statistic_gray_font);
            tvTitle.setTextColor(grayColor);
            tvLose.setTextColor(grayColor);
            tvBigsmall.setTextColor(grayColor);
        }

        @Override
        public void onClick(View view) {

            // The view ids map to tabs: the title selects Let_Ball, the lose text selects
            // Lose_Pre_Cent and the big/small text selects Big_Small_Mouth.
            switch (view.getId()) {
                case R.id.tv_title:
                    currentC = Combine.Let_Ball;
                    break;
                case R.id.tv_lose:
                    currentC = Combine.Lose_Pre_Cent;
                    break;
                case R.id.tv_big_small:
                    currentC = Combine.Big_Small_Mouth;
                    break;
            }
            setCurrent(currentC);
            // Goes through the stored adapter rather than this holder's, and does nothing if row 2
            // has never been bound.
            change(mTableAdapter);
        }

        public void addPublic() {

        }
    }


    /**
     * The three tabs of row 2, which pick lists 5, 6 and 7 of mData.
     */
    enum Combine {
        Let_Ball, Lose_Pre_Cent, Big_Small_Mouth
    }
}
