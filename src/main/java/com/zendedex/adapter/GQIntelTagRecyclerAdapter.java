/*
 * Lists a match's news tags, each with a type label and a title. onBindViewHolder colors the
 * label's text and outline from the tag's color string when one is given. Otherwise it restores
 * the label's original look, which HomeViewHolder saves from the inflated layout before any bind
 * changes it. Row taps report their adapter position to the listener set by
 * setOnItemClickListener.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.IntelTagBean;

import java.util.List;

public class GQIntelTagRecyclerAdapter extends RecyclerView.Adapter<GQIntelTagRecyclerAdapter.HomeViewHolder> {

    private List<IntelTagBean> mData;
    private LayoutInflater mInflater;

    public GQIntelTagRecyclerAdapter(Context context, List<IntelTagBean> data) {

        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Each holder copies this at creation, so the listener has to be set before holders are
     * created to reach them.
     */
    private onItemClickListener mItemClickListener = null;

    public static interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_intel_tag_list_item, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder homeViewHolder, final int position) {
        IntelTagBean bean = mData.get(position);
        homeViewHolder.tvTag.setText(bean.getNewsTypeName());
        // Uses the index title when the title is null or empty.
        homeViewHolder.tvTitle.setText(TextUtils.isEmpty(bean.getTitle())?bean.getOn_index_title():bean.getTitle());

        //color
        if (!TextUtils.isEmpty(bean.getNewsTypeColor())){
            // The color string goes through Color.parseColor, which accepts forms such as
            // "#RRGGBB".
            homeViewHolder.tvTag.setTextColor(Color.parseColor(bean.getNewsTypeColor()));
            // The drawable is a copy from the constant state and is mutated, so the new fill and
            // stroke change only this label and not other views sharing the layout background. The
            // cast requires that background to be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable)homeViewHolder.defaultTagBackground.getConstantState().newDrawable().mutate();
            drawable.setColor(Color.TRANSPARENT);
            // The result is a transparent fill with a 2-pixel outline in the tag's color.
            drawable.setStroke(2, Color.parseColor(bean.getNewsTypeColor()));
            homeViewHolder.tvTag.setBackgroundDrawable(drawable);
        } else {
            // Needed on reuse, since a holder last bound to a colored tag would still carry that
            // color and outline.
            homeViewHolder.tvTag.setTextColor(homeViewHolder.defaultTagColors);
            homeViewHolder.tvTag.setBackgroundDrawable(homeViewHolder.defaultTagBackground);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // 重写ViewHolder,实现View.OnClickListener接口,子项的点击事件可在此进行。
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private onItemClickListener itemClickListener;

        private TextView tvTitle, tvTag;

        private ColorStateList defaultTagColors;

        private Drawable defaultTagBackground;

        public HomeViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            // Captured right after inflation, so these hold the layout's own colors and
            // background, not values set by a later bind.
            defaultTagColors = tvTag.getTextColors();
            defaultTagBackground = tvTag.getBackground();
            this.itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
