/*
 * Fills a news-list row with the item's title and the part of its time string before the first
 * space.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.IndexNewsTopic;
import com.zendedex.utils.AbStrUtil;

import java.util.List;

public class GQHomeNewInfoAdapter extends CommonAdapter<IndexNewsTopic> {
    public GQHomeNewInfoAdapter(Context context, List<IndexNewsTopic> mDatas, int itemLayoutId, AbsListView.LayoutParams params) {
        super(context, mDatas, itemLayoutId, params);
    }

    @Override
    public void convert(ViewHolder helper, IndexNewsTopic item) {
        TextView tvTitle = (TextView) helper.getView(R.id.id_item_new_info_title);
        TextView tvDate = (TextView) helper.getView(R.id.id_item_new_info_date);
        // Splitting on a space keeps only the first token, for a time written as a day and a clock
        // time; a time with no space is shown whole.
        tvDate.setText(AbStrUtil.parseEmpty(item.getTime().split(" ")[0]));
        tvTitle.setText(AbStrUtil.parseEmpty(item.getTitle()));
    }
}
