/*
 * Shows a fixed list of intel items, one row each, with title, content, a formatted date and a tag
 * whose text and background colour depend on the item's choice value. The holder's view fields are
 * filled by ButterKnife through the matching ViewBinding class. The list passed in is kept by
 * reference, so the caller must notify the adapter after changing it.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.ScoreIntelTagListBean;
import com.zendedex.utils.Utils;

import java.util.Date;
import java.util.List;

public class GQScoreIntelItemAdapter extends RecyclerView.Adapter<GQScoreIntelItemAdapter.ContentViewHolder> {

    private List<ScoreIntelTagListBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    public GQScoreIntelItemAdapter(Context context, List<ScoreIntelTagListBean> datas) {
        mContext = context;
        mData = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.layout_list_intel_score_sub_item, parent, false);

        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        ScoreIntelTagListBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        holder.tvDate.setText(Utils.dateMdHmFormat.format(new Date(bean.getCreate_time())));
        int choice = bean.getChoice();
        // Choice 3 gives "主", choice 1 gives "中", and every other value, including 0 and 2, gives
        // "客".
        String tag = choice == 3 ? "主" : choice == 1 ? "中" : "客";
        // The background below is mutated before tinting so this row's colour change does not
        // spread to other tags sharing the same drawable state; it must be a GradientDrawable for
        // the cast to succeed, and the colour follows the same three-way split on choice.
        holder.cbTag.setText(tag);
        ((GradientDrawable) holder.cbTag.getBackground().mutate()).setColor(
                Color.parseColor(choice == 3 ? "#d24747" : choice == 1 ? "#999999" : "#3aa7f1"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cb_tag)
        CheckBox cbTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ContentViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields before any bind reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
