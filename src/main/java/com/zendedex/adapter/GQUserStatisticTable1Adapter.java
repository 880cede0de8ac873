/*
 * Shows a four-column statistics table: a header row, then one row per UserStatisticTableBean, or
 * a single placeholder row when there is no data. The constructor inserts blank beans into the
 * caller's own list, so index 0 stands for the header and, when the list was empty, index 1 stands
 * for the placeholder. onBindViewHolder uses the position and the isEmpty flag to choose a row
 * kind. The first column's header and value depend on the type passed in.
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
import com.zendedex.beans.UserStatisticTableBean;
import com.zendedex.library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class GQUserStatisticTable1Adapter
        extends RecyclerView.Adapter<GQUserStatisticTable1Adapter.ContentViewHolder> {

    /**
     * The initial empty list is replaced by the constructor's argument.
     */
    private List<UserStatisticTableBean> mData     = new ArrayList<>();
    private LayoutInflater               mInflater;
    private LinearLayoutCompat.LayoutParams mLayoutParams;
    /**
     * The header label for the first column is indexed by type, so type must be 0 to 5. Types 2
     * and 3 share the same label.
     */
    private String[]                        typeStr = {"赛事", "玩法", "盘口", "盘口", "赔率", "发布时间"};

    private boolean isEmpty = false;

    private int type;
    private int columnNum;

    public GQUserStatisticTable1Adapter(Context context, List<UserStatisticTableBean> data, int type) {
        // The caller's list is kept, not copied, so the rows inserted below also appear in it.
        // Building a second adapter on the same list adds another blank header.
        mData = data;
        this.type = type;

        mInflater = LayoutInflater.from(context);
        // Zero width with weight 1 gives each cell an equal share of the row, whatever its text.
        mLayoutParams = new LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        mLayoutParams.gravity = Gravity.CENTER;
        // Checked before the inserts, because the list is never empty after the header is added.
        isEmpty = ListUtils.isEmpty(data);
        // Header row, plus a placeholder row when there is no data
        mData.add(0, new UserStatisticTableBean());
        if (isEmpty)
            mData.add(1, new UserStatisticTableBean());
        // Fixed at four columns: label, count, win rate and profit rate.
        columnNum = 4;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.widget_statistic_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        holder.llContent.removeAllViews();

        // The placeholder row shows a single text and returns before the column loop, so it never
        // reads the blank bean at index 1.
        if (isEmpty && position == 1) {
            TextView tv = (TextView) mInflater.inflate(R.layout.widget_statistic_text, null);
            tv.setText("暂无统计");
            holder.llContent.addView(tv, mLayoutParams);
            return;
        }

        // Only the header row, position 0, gets the lighter text color.
        int textColor = Color.parseColor(position == 0 ? "#999999" : "#4d4d4d");

        // At position 0 this is the blank header bean, which the header branch never reads.
        UserStatisticTableBean bean = mData.get(position);

        for (int i = 0; i < columnNum; i++) {
            TextView tv = (TextView) mInflater.inflate(R.layout.widget_statistic_text, null);
            tv.setTextColor(textColor);

            if (position == 0) {
                switch (i) {
                    case 0:
                        tv.setText(typeStr[type]);
                        break;
                    case 1:
                        tv.setText("场次");
                        break;
                    case 2:
                        tv.setText("胜率");
                        break;
                    case 3:
                        tv.setText("盈利率");
                        break;
                }
            } else {
                switch (i) {
                    case 0:
                        // Stays empty when type is outside 0 to 5, leaving the first cell blank.
                        String text = "";
                        switch (type) {
                            case 0:
                                text = bean.getSclassname();
                                break;
                            case 1:
                                text = bean.getPlayname();
                                break;
                            case 2:
                            // Types 2, 3 and 4 all show the same paninv value, and only the header
                            // label differs.
                            case 3:
                            case 4:
                                text = bean.getPaninv();
                                break;
                            case 5:
                                text = bean.getTimeinv();
                                break;
                        }

                        tv.setText(text);
                        break;
                    case 1:
                        tv.setText(bean.getRecommendCount());
                        break;
                    case 2:
                        tv.setText(bean.getWinRate());
                        break;
                    case 3:
                        tv.setText(bean.getProfitRate());
                        break;
                }
            }

            holder.llContent.addView(tv, mLayoutParams);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the inserted rows. Three beans give 4 items, and an empty list gives 2: the
        // header and the placeholder.
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llContent;

        public ContentViewHolder(View view) {
            super(view);
            llContent = (LinearLayout) view.findViewById(R.id.ll_content);
        }
    }
}
