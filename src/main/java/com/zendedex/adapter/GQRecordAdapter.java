/*
 * Lists GQRecordBean entries in a RecyclerView using one of two row layouts, chosen once for the
 * whole list by the type passed to the constructor. onCreateViewHolder inflates the layout for
 * that type, and onBindViewHolder fills the matching holder from the bean at the position. Type 0
 * rows show a nested six-column grid of results drawn by GQRecordItemAdapter; other rows show two
 * text result fields with their labels. Both holders forward row clicks to the listener the
 * adapter held when the holder was created.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.index.GQRecordBean;

import java.util.Arrays;
import java.util.List;

public class GQRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private onItemClickListener mItemClickListener = null;
    private int type;
    /**
     * Reassigned on each bind of a type-0 row that has results, so it only refers to the most
     * recently created nested adapter.
     */
    private GQRecordItemAdapter itemAdapter;
    private List<GQRecordBean> mData;
    /**
     * Passed unchanged to every nested GQRecordItemAdapter, where it selects which label set the
     * result circles use.
     */
    private String oddsType;
    public interface onItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Holders copy the listener at creation, so set it before the list is first laid out; rows
     * created earlier keep the old one.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public GQRecordAdapter(Context context, List<GQRecordBean> data,int type,String oddsType) {
        this.mContext = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
        this.type = type;
        this.oddsType = oddsType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the constructor's type (see getItemViewType): 0 gives ContentViewHolder, and
        // any other value, such as 1, gives ContentView2Holder.
        return viewType==0?new ContentViewHolder(
                mInflater.inflate(R.layout.layout_list_record_item, parent,
                        false), mItemClickListener):new ContentView2Holder(
                mInflater.inflate(R.layout.layout_list_record2_item, parent,
                        false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position comes from RecyclerView and is below getItemCount, which is mData.size().
        GQRecordBean data = mData.get(position);

        if (holder instanceof ContentViewHolder) {
            // The icon URL inserts getTeamid() as text into a fixed pattern, giving one image per
            // team id.
            ImageLoadDisplay.displayHead(((ContentViewHolder) holder).ivIcon,
                    String.format("http://www.sports-site.example/static/img/team/mobile/team_%s.png",
                    String.valueOf(data.getTeamid())));
            ((ContentViewHolder) holder).tvTeam.setText(data.getTeamname());
            ((ContentViewHolder) holder).tvTime.setText(data.getMtime());
            ((ContentViewHolder) holder).tvLeagueName.setText(data.getLeague());
            ((ContentViewHolder) holder).tvHome.setText(data.getHometeam());
            ((ContentViewHolder) holder).tvGuest.setText(data.getGuestteam());
            ((ContentViewHolder) holder).tvSort.setText(!TextUtils.isEmpty(data.getSort())?data.getSort():"");
            // Results are shown only when the string has a comma: "3,1,0" splits into three
            // entries and three circles, while a single value like "3" or an empty one hides the
            // grid. INVISIBLE rather than GONE keeps the grid's space in the row.
            if(!TextUtils.isEmpty(data.getResult())&&data.getResult().contains(",")){
                String[] split = data.getResult().split(",");
                // A fresh nested adapter is built on every bind, so a recycled holder never shows
                // the previous row's results.
                itemAdapter = new GQRecordItemAdapter(mContext, Arrays.asList(split),oddsType);
                ((ContentViewHolder) holder).recyclerResult.setAdapter(itemAdapter);
                ((ContentViewHolder) holder).recyclerResult.setVisibility(View.VISIBLE);
            }else{
                ((ContentViewHolder) holder).recyclerResult.setVisibility(View.INVISIBLE);
            }



        } else if (holder instanceof ContentView2Holder) {
            ImageLoadDisplay.displayHead(((ContentView2Holder) holder).ivIcon,
                    String.format("http://www.sports-site.example/static/img/team/mobile/team_%s.png",
                    String.valueOf(data.getTeamid())));
            ((ContentView2Holder) holder).tvTeam.setText(data.getTeamname());
            ((ContentView2Holder) holder).tvTime.setText(data.getMtime());
            ((ContentView2Holder) holder).tvLeagueName.setText(data.getLeague());
            ((ContentView2Holder) holder).tvHome.setText(data.getHometeam());
            ((ContentView2Holder) holder).tvGuest.setText(data.getGuestteam());
            ((ContentView2Holder) holder).tvZls.setText(data.getMostresult());
            ((ContentView2Holder) holder).tvCls.setText(data.getHistorymostresult());
            ((ContentView2Holder) holder).tvHintZls.setText(TextUtils.isEmpty(data.getName()) ? "近期" : data.getName());
            ((ContentView2Holder) holder).tvHintCls.setText(TextUtils.isEmpty(data.getMaxname()) ? "最长" : data.getMaxname());
            ((ContentView2Holder) holder).tvSort.setText(!TextUtils.isEmpty(data.getSort())?data.getSort():"");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so one list never mixes the two layouts.
        return type;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Item的点击事件
     */
    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_team)
        TextView tvTeam;
        @BindView(R.id.recycler_result)
        RecyclerView recyclerResult;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;
        @BindView(R.id.tv_home)
        TextView tvHome;
        @BindView(R.id.tv_guest)
        TextView tvGuest;
        @BindView(R.id.tv_sort)
        TextView tvSort;

        private onItemClickListener itemClickListener;

        public ContentViewHolder(View itemView, onItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // mContext is the outer adapter's field, reachable because this holder is an inner
            // class. With six columns, a seventh result wraps to a second line.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
            gridLayoutManager.setAutoMeasureEnabled(true);//设置wrapcontent
            recyclerResult.setLayoutManager(gridLayoutManager);
            // Stays hidden until onBindViewHolder finds comma-separated results for the row.
            recyclerResult.setVisibility(View.INVISIBLE);
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the click arrives
                // while the row is being removed or before a layout pass; the listener gets that
                // value as is.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }

        }
    }


    /**
     * Row for any non-zero type: shows two text results with their hint labels instead of a nested
     * grid, and needs no setup beyond binding.
     */
    class ContentView2Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_team)
        TextView tvTeam;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;
        @BindView(R.id.tv_home)
        TextView tvHome;
        @BindView(R.id.tv_guest)
        TextView tvGuest;
        @BindView(R.id.tv_zls)
        TextView tvZls;
        @BindView(R.id.tv_cls)
        TextView tvCls;
        @BindView(R.id.tv_hint_cls)
        TextView tvHintCls;
        @BindView(R.id.tv_hint_zls)
        TextView tvHintZls;
        @BindView(R.id.tv_sort)
        TextView tvSort;
        private onItemClickListener itemClickListener;

        public ContentView2Holder(View itemView, onItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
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
