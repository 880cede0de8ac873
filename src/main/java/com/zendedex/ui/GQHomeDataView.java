/*
 * Shows one page of a shared list of home entries: each adapter covers the slice that starts at
 * mIndex * mPagerSize and holds at most mPagerSize items. getCount, getItem, getItemId and getView
 * all turn the local position into that absolute index, so the four agree on which entry a row is.
 * Each row shows the entry's name and its drawable, and recycles its child views through a
 * ViewHolder kept as the row's tag. A click compares the entry's name with string resources to
 * pick the screen that IntentUtils opens.
 */
package com.zendedex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.GQIndexActivity;
import com.zendedex.activity.GQOddsActivity;
import com.zendedex.activity.GQRecord3Activity;
import com.zendedex.activity.GQTransaction2Activity;
import com.zendedex.activity.home.ColdActivity;
import com.zendedex.activity.home.GQYaHelpActivity;
import com.zendedex.activity.home.GQoddAbnormalActivity;
import com.zendedex.activity.home.Tab1StatisticalActivity;
import com.zendedex.beans.GQHomeData;
import com.zendedex.utils.IntentUtils;

import java.util.List;

public class GQHomeDataView extends BaseAdapter {

    private LayoutInflater inflater;
    private List<GQHomeData> listData;
    private Context context;
    /**
     * Zero-based page number; together with mPagerSize it fixes this page's offset in listData.
     */
    private int mIndex;// 表示第几页
    private int mPagerSize; // 每页布局文件个数

    public GQHomeDataView(Context context, List<GQHomeData> listData,
                          int mIndex, int mPagerSize) {
        this.context = context;
        this.listData = listData;
        this.mIndex = mIndex;
        this.mPagerSize = mPagerSize;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A full page unless this is the last one. With 10 items and 8 per page, page 0 gives 8
        // (10 > 8) and page 1 gives 10 - 8 = 2. mIndex must name a page that starts inside the
        // list.
        return listData.size() > (mIndex + 1) * mPagerSize ? mPagerSize : (listData.size() - mIndex * mPagerSize);
    }

    @Override
    public Object getItem(int position) {
        // Adds the page offset so that position 0 on page 1 of an 8-per-page list reads item 8.
        return listData.get(position + mIndex * mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index, so ids stay distinct across pages built from the same
        // list.
        return position + mIndex * mPagerSize;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates only when no recycled row is given; a recycled row already carries its holder
        // in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.main_data_item, parent,
                    false);
            holder = new ViewHolder();
            holder.proName = (TextView) convertView
                    .findViewById(R.id.id_index_name);

            holder.imgUrl = (ImageView) convertView
                    .findViewById(R.id.id_index_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Computed once and captured by the click listener below, which is why it is final.
        final int pos = position + mIndex * mPagerSize;
        GQHomeData proData = listData.get(pos);

        holder.proName.setText(proData.getName());
        // getImg() is used as a drawable resource id.
        holder.imgUrl.setImageDrawable(context.getResources().getDrawable(proData.getImg()));

        // A new listener is set on every bind, so a recycled row never keeps the previous entry's
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is chosen by comparing the name with localized strings, read again
                // from the list at click time; a name that matches none of them makes the click do
                // nothing.
                if (listData.get(pos).getName().equals(context.getResources().getString(R.string.tab1_index))) {
                    //指数
                    IntentUtils.gotoActivity(context, GQIndexActivity.class);
                } else if (listData.get(pos).getName().equals(context.getResources().getString(R.string.tab1_odds))) {
                    //赔率
                    IntentUtils.gotoActivity(context, GQOddsActivity.class);
                } else if (listData.get(pos).getName().equals(context.getResources().getString(R.string.tab1_transaction))) {
                    //交易
                    IntentUtils.gotoActivity(context, GQTransaction2Activity.class);
                } else if (listData.get(pos).getName().equals(context.getResources().getString(R.string.tab1_record))) {
                    //历史战绩
                    IntentUtils.gotoActivity(context, GQRecord3Activity.class);
                } else if (listData.get(pos).getName().equals(context.getResources().getString(R.string.tab1_statistical))) {
                    //统计
                    IntentUtils.gotoActivity(context, Tab1StatisticalActivity.class);
                } else if (listData.get(pos).getName().equals(context.getResources().getString(R.string.tab1_cold))) {
                    //冷热表
                    IntentUtils.gotoActivity(context, ColdActivity.class);
                } else if (listData.get(pos).getName().equals(context.getResources().getString(R.string.tab1_odd_abnomal))) {
                    //赔率异动
                    IntentUtils.gotoActivity(context, GQoddAbnormalActivity.class);
                } else if (listData.get(pos).getName().equals(context.getResources().getString(R.string.tab1_ya))) {
                    // The last branch: an entry named tab1_ya opens GQYaHelpActivity.
                    IntentUtils.gotoActivity(context, GQYaHelpActivity.class);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the two child views so rebinding a recycled row skips findViewById.
     */
    class ViewHolder {
        private TextView proName;
        private ImageView imgUrl;
    }
}
