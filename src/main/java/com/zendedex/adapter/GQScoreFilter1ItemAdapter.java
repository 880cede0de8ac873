package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.GQScoreLeagueBean;

import java.util.List;

/**
 * Grid of leagues the user can tick. The checked state is kept only as league ids in mLeagueIds,
 * the caller's own list, which clicks change in place. The caller reads its list after
 * onCheckChanged fires.
 */
public class GQScoreFilter1ItemAdapter extends RecyclerView.Adapter<GQScoreFilter1ItemAdapter.ContentViewHolder> {

    private int type;
    private int scopeType = 0;
    private Context mContext;
    private List<GQScoreLeagueBean> mData;
    private List<String> mLeagueIds;
    private LayoutInflater mInflater;
    private GQScoreFilter1ItemAdapter.OnCheckedChangeListener mCheckedChangeListener;

    public GQScoreFilter1ItemAdapter(Context context, List<GQScoreLeagueBean> beanLists,List<String> leagueIds,
                                     OnCheckedChangeListener checkedChangeListener) {
        this(context, beanLists, leagueIds, checkedChangeListener,0);
    }

    public GQScoreFilter1ItemAdapter(Context mContext, List<GQScoreLeagueBean> mData, List<String> mLeagueIds, OnCheckedChangeListener mOCCL, int type) {
        this.mContext = mContext;
        this.mData = mData;
        this.mInflater = LayoutInflater.from(mContext);
        this.mLeagueIds = mLeagueIds;
        this.mCheckedChangeListener = mOCCL;
        this.type = type;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_grid_score_filter_item, parent, false);
        return new ContentViewHolder(view, mCheckedChangeListener);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        GQScoreLeagueBean bean = mData.get(position);

        // With scopeType 1 the name moves to tvLeague2, tvLeague is blanked and tvCount is not
        // written. Otherwise the count gets a fixed suffix, so a count of 12 shows as 12 followed
        // by that suffix.
        if (scopeType == 1){
            holder.tvLeague.setText("");
            holder.tvLeague2.setText(bean.getName());
        } else {
            holder.tvLeague.setText(bean.getName());
            holder.tvCount.setText(bean.getCount() + "场");
        }

        String id = bean.getId();

        // Checked state is decided by id, not by position, so the same league stays ticked if the
        // data list is reordered or reloaded.
        boolean contains = mLeagueIds.contains(id);
        holder.tvLeague.setTextColor(ContextCompat.getColor(mContext, contains ? R.color.app_main_color : R.color.activity_text));
        holder.tvLeague2.setTextColor(ContextCompat.getColor(mContext, contains ? R.color.app_main_color : R.color.activity_text));
        holder.tvCount.setTextColor( ContextCompat.getColor(mContext, !contains ? R.color.activity_text : R.color.app_main_color));
        holder.rlBg.setBackgroundResource(contains ? R.drawable.drawer_score_filter_item_bg_check : R.drawable.drawer_score_filter_item_bg);
    }

    @Override
    public int getItemCount() {
        // A null data list is treated as empty.
        return mData == null ? 0 : mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_league)
        TextView tvLeague;

        @BindView(R.id.tv_league2)
        TextView tvLeague2;

        @BindView(R.id.tv_count)
        TextView tvCount;

        @BindView(R.id.id_rl_bg)
        RelativeLayout rlBg;

        private OnCheckedChangeListener mCheckedChangeListener;

        public ContentViewHolder(View itemView, OnCheckedChangeListener checkedChangeListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            mCheckedChangeListener = checkedChangeListener;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            GQScoreLeagueBean leagueBean = mData.get(position);

            String id = leagueBean.getId();
            // Toggle: an id that is present is removed, otherwise it is added. The contains check
            // means a click never adds an id that is already there.
            if (mLeagueIds.contains(id)){
                mLeagueIds.remove(id);
            } else {
                mLeagueIds.add(id);
            }

            // Only this row is rebound, so its colours and background show the new state before
            // the listener runs.
            notifyItemChanged(position);

            // The listener is optional; with null, clicks still toggle the selection.
            if (mCheckedChangeListener != null){
                mCheckedChangeListener.onCheckChanged();
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckChanged();
    }
}
