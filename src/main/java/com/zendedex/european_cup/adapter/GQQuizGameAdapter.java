/*
 * Fills a grid RecyclerView with two kinds of cells from one list of quiz-game beans. Each bean's
 * getViewType picks its cell. Type 1 is a group hint cell, and every other type is a clickable
 * team cell with a name and an icon. Clicks travel from the team cell's holder to the single
 * listener registered on the adapter, along with the adapter position. A selected index is also
 * kept on the adapter for callers to set and read.
 */
package com.zendedex.european_cup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.ecup.QuizGameBean;

import java.util.List;

public class GQQuizGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<QuizGameBean> mData;
    /**
     * Starts at -1. It is changed only through setSelectIndex.
     */
    private int selectIndex = -1;
    private onItemClickListener mItemClickListener = null;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return this.selectIndex;
    }

    public GQQuizGameAdapter(Context context, List<QuizGameBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * The listener is handed to each holder when that holder is created. Call this before the grid
     * is laid out, because holders made earlier keep the listener they were given.
     */
    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        // view type 1 is a group hint cell, everything else is a team cell
        if (viewType == 1) {
            itemView = mInflater.inflate(R.layout.layout_grid_quiz_game_hint_item, parent, false);
            // Hint cells need no view lookups, so an empty anonymous holder is enough to wrap the
            // inflated view.
            return new RecyclerView.ViewHolder(itemView) {
            };
        } else {
            itemView = mInflater.inflate(R.layout.layout_grid_quiz_game_item, parent, false);
            return new ContentViewHolder(itemView, mItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        QuizGameBean bean = mData.get(position);
        // The branch is chosen by holder class rather than view type. This stays consistent
        // because onCreateViewHolder returns a ContentViewHolder for every non-1 type.
        if (holder instanceof ContentViewHolder) {

            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.tvName.setText(bean.getTeamName());

            ImageLoadDisplay.display(contentViewHolder.ivIcon, String.format("http://mobile.app.example/static/active/team_%s.png", String.valueOf(bean.getTeamId())));
        } else {

            // This cast needs the root view of the hint layout to be a TextView.
            TextView tvHint = (TextView) holder.itemView;
            // For a hint cell, the bean's team name field carries the group name, and the label
            // appends "组" on a second line.
            tvHint.setText(bean.getTeamName()+"\n组");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This value is passed to onCreateViewHolder as viewType, so it decides which layout each
        // position uses.
        return mData.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivIcon;
        private TextView tvName;
        private onItemClickListener itemClickListener;

        public ContentViewHolder(View itemView, onItemClickListener ItemClickListener) {
            super(itemView);

            this.ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            this.tvName = (TextView) itemView.findViewById(R.id.tv_name);

            this.itemClickListener = ItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // A null listener means clicks are ignored.
            if (this.itemClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout is
                // pending, and that value is passed on unchanged.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface onItemClickListener {

        void onItemClick(View view, int position);
    }
}
