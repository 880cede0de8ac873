/*
 * Shows at most the first three intel tags, each as a colored type tag and a title prefixed with
 * the side the news concerns. When a holder is created it records the tag's layout text colors and
 * background. onBindViewHolder then either recolors the tag from the bean's color string or
 * restores those defaults, so a recycled row does not keep another row's colors. Taps go to the
 * listener from setOnItemClickListener, which must be set before the rows are created because each
 * holder copies it once.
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
import com.zendedex.utils.Utils;

import java.util.List;

public class GQIndexIntelTagAdapter extends RecyclerView.Adapter<GQIndexIntelTagAdapter.HomeViewHolder> {

    private LayoutInflater mInflater;
    private List<IntelTagBean> mData;
    private onItemClickListener mItemClickListener = null;
    private Context mContext;

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public GQIndexIntelTagAdapter(Context context, List<IntelTagBean> datas) {
        this.mData = datas;
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvTag;
        private TextView tvTitle;
        private onItemClickListener itemClickListener;

        /**
         * The defaults are read once from the freshly inflated layout, before any bind changes
         * them.
         */
        private ColorStateList defaultTagColors;

        private Drawable defaultTagBackground;

        public HomeViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            defaultTagColors = tvTag.getTextColors();
            defaultTagBackground = tvTag.getBackground();
            this.itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a row is being
            // removed, and the listener receives that value.
            if (null != itemClickListener)
                itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.layout_index_intel_tag_list_item, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        IntelTagBean bean = mData.get(position);

        holder.tvTag.setText(bean.getNewsTypeName());

        if (!TextUtils.isEmpty(bean.getNewsTypeColor())) {
            // Color.parseColor accepts forms such as "#FF5722" and throws IllegalArgumentException
            // for a string it cannot parse.
            holder.tvTag.setTextColor(Color.parseColor(bean.getNewsTypeColor()));
        } else {
            holder.tvTag.setTextColor(holder.defaultTagColors);
        }

        //新闻对象指向 1-中 3-主 其余-客
        int choice = bean.getChoice();
        //新闻对象描述
        String objDesc = choice == 3 ? "主 " : choice == 1 ? "中 " : "客 ";
        //新闻标题
        String txtTitle = !TextUtils.isEmpty(bean.getOn_index_title()) ? bean.getOn_index_title() : bean.getTitle();
        // For choice 3 and title "Goal" the content is "主 Goal". The prefix and its color are
        // passed to Utils.getSpannableText together with the content.
        String content = objDesc + txtTitle;
        int colorId = choice == 3 ? R.color.app_main_color : choice == 1 ? R.color.index_middle : R.color.index_guest;
        holder.tvTitle.setText(Utils.getSpannableText(mContext, content, objDesc, colorId));

        if (!TextUtils.isEmpty(bean.getNewsTypeColor())) {
            // The default background must be a GradientDrawable. A new mutated copy is made, so
            // setting its stroke leaves unchanged the shared default that other rows restore.
            GradientDrawable myGrad = (GradientDrawable) holder.defaultTagBackground.getConstantState().newDrawable().mutate();
            myGrad.setColor(Color.TRANSPARENT);
            // The outline is 2 pixels wide in the tag color, with a transparent fill.
            myGrad.setStroke(2, Color.parseColor(bean.getNewsTypeColor()));
            holder.tvTag.setBackgroundDrawable(myGrad);
        } else {
            holder.tvTag.setBackgroundDrawable(holder.defaultTagBackground);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at three, e.g. five tags show three rows and two tags show two.
        return mData.size() <= 3 ? mData.size() : 3;
    }
}
