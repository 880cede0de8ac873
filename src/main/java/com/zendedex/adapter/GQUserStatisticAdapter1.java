/*
 * Shows a table in a RecyclerView: position 0 is a header row built from the title strings, and
 * each later position shows the cells of one TableRowBean. getItemViewType marks position 0 as the
 * title type, and onCreateViewHolder inflates the same row layout for both types but wraps it in a
 * different holder. onBindViewHolder clears the row's LinearLayout and adds one TextView per title
 * or per cell. Every cell uses the one LayoutParams object built in the constructor. Content rows
 * report clicks with their adapter position, which counts the header row.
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
import com.zendedex.beans.TableRowBean;
import com.zendedex.library.app.DAppInfo;
import com.zendedex.library.utils.DisplayUtils;

import java.util.List;

public class GQUserStatisticAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TITLE = 0x0010;
    private static final int VIEW_ITEM   = 0x0011;

    private List<String>        mTitles;
    private List<TableRowBean>  mData;
    /**
     * Created once in the constructor and used to inflate every row and every cell.
     */
    private LayoutInflater      mInflater     = null;
    /**
     * Each ContentViewHolder copies this value when it is created, so a listener set later only
     * reaches holders created after that.
     */
    private onItemClickListener mItemClickListener = null;

    /**
     * One instance is passed to addView for every cell in every row, so a change to it affects all
     * cells.
     */
    private LinearLayoutCompat.LayoutParams mLayoutParams;
    private Context                         mContext;

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public GQUserStatisticAdapter1(Context context, List<String> titleData, List<TableRowBean> contentData) {
        mContext = context;
        mData = contentData;
        mTitles = titleData;
        mInflater = LayoutInflater.from(context);

        mLayoutParams = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutParams.weight = 1;
        mLayoutParams.gravity = Gravity.CENTER;

        // Splits the screen width, minus a fixed dp margin, evenly among the titles. For example,
        // 1080 px minus a 60 px margin over 4 titles gives 255 px per cell. mTitles must not be
        // empty, or this integer division throws.
        mLayoutParams.width = (DAppInfo.width - DisplayUtils.dip2px(context, 17f)) / mTitles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate the same layout, and only the holder type differs.
        if (VIEW_TITLE == viewType) {
            View view = mInflater.inflate(R.layout.widget_statistic_item, parent, false);
            return new TitleViewHolder(view);
        }

        View view = mInflater.inflate(R.layout.widget_statistic_item, parent, false);
        return new ContentViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).llContent.removeAllViews();
            for (int i = 0, len = mTitles.size(); i < len; i++) {
                // It is inflated without a parent, so the layout's own root params are dropped and
                // the shared mLayoutParams given to addView decide the size.
                TextView tv = (TextView) mInflater.inflate(R.layout.widget_statistic_text, null);
                tv.setTextColor(Color.WHITE);
                tv.setText(mTitles.get(i));

                ((TitleViewHolder) holder).llContent.addView(tv, mLayoutParams);
            }

        } else if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).llContent.removeAllViews();
            // Position 0 is the header, so position 1 maps to mData index 0.
            TableRowBean items = mData.get(position - 1);

            List<String> data = items.getRowData();
            // Cells follow the row's own list size, so a row with more or fewer entries than there
            // are titles will not line up with the header widths.
            for (int i = 0, len = data.size(); i < len; i++) {
                TextView tv = (TextView) mInflater.inflate(R.layout.widget_statistic_text, null);
                tv.setText(data.get(i));
                ((ContentViewHolder) holder).llContent.addView(tv, mLayoutParams);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so empty data still shows one header row.
        return mData.size() + 1;
    }

    private TextView getTextView(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.parseColor("#d24747"));
        return tv;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TITLE;
        }

        return VIEW_ITEM;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llContent;

        public TitleViewHolder(View view) {
            super(view);
            llContent = (LinearLayout) view.findViewById(R.id.ll_content);
            // The header row gets a fixed background color here, once, when the holder is created.
            llContent.setBackgroundColor(Color.parseColor("#d24747"));
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout llContent;

        private onItemClickListener itemClickListener;

        public ContentViewHolder(View view, onItemClickListener listener) {
            super(view);

            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
            this.itemClickListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position includes the header, so the first data row reports 1, not 0.
                // getAdapterPosition returns NO_POSITION while the holder is not bound to an item.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
