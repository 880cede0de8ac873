/*
 * Shows one row of per-league statistics for each bean in a list supplied by the caller, and opens
 * a detail screen when a row is tapped. The constructor stores the list and the analyst id.
 * onCreateViewHolder inflates a row, and ButterKnife binds its text fields. onBindViewHolder fills
 * those fields from the bean at that position and attaches the tap handler. The list is held by
 * reference, not copied, so the caller must notify the adapter after changing it.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.MatchStatisticsDetailActivity;
import com.zendedex.beans.UserStatisticTableBean;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;

import java.util.List;

public class MatchStatisticsAdapter extends RecyclerView.Adapter<MatchStatisticsAdapter.HomeViewHolder> {

    /**
     * getItemCount reads this list's size on every call, so it must not be null.
     */
    private List<UserStatisticTableBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    private int mColorLeague;
    private MatchStatisticsAdapter.OnItemClickListener mItemClickListener = null;

    public MatchStatisticsAdapter(Context context, List<UserStatisticTableBean> data, String analystid) {
        mContext = context;
        mData = data;
        this.analystid = analystid;
        mInflater = LayoutInflater.from(context);
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
    }

    public interface OnItemClickListener {
        void onItemClick(View childView, int position);
    }

    public void setOnItemClickListener(MatchStatisticsAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public MatchStatisticsAdapter.HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.activity_event_statistics_list_item_layout, parent, false);
        return new MatchStatisticsAdapter.HomeViewHolder(view, mItemClickListener);
    }

    /**
     * Set once in the constructor and added to every detail Intent. Concatenating it with an empty
     * string turns a null value into the text "null".
     */
    String analystid;

    @Override
    public void onBindViewHolder(MatchStatisticsAdapter.HomeViewHolder holder, int position) {
        final UserStatisticTableBean bean = mData.get(position);
        // A new listener is set on every bind, so a recycled row always opens the bean for its
        // current position.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // With no network connection, only a toast is shown and no screen starts.
                if (!NetworkUtils.isNetworkConnected(mContext)) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                } else {
                    Intent radarIntent = new Intent(mContext, MatchStatisticsDetailActivity.class);
                    // The ids are sent as strings built by concatenation, so a user id of 12 is
                    // sent as "12". The whole bean is also sent as an extra, which requires it to
                    // be Serializable or Parcelable.
                    radarIntent.putExtra("userId", "" + bean.getUserid());
                    radarIntent.putExtra("analystid", "" + analystid);
                    radarIntent.putExtra("sclassid", "" + bean.getSclassid());
                    radarIntent.putExtra("statisticdata", bean);
                    mContext.startActivity(radarIntent);
                }


            }
        });
        if (bean != null) {
            holder.tv_event_name.setText(bean.getSclassname());
            holder.tv_recommend_num.setText(bean.getRecommendCount());
            holder.tv_yinglilv.setText(bean.getProfitRate());
            holder.tv_all_yinglilv.setText("" + bean.getProfit());
            // A profit rate that contains a minus sign, such as "-3.5%", is shown in black. Any
            // other value, such as "12%", uses the color_FF5554 resource.
            holder.tv_yinglilv.setTextColor(bean.getProfitRate().contains("-") ? mContext.getResources().getColor(R.color.black) : mContext.getResources().getColor(R.color.color_FF5554));
            holder.tv_winrate.setText(bean.getWinRate());
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * ButterKnife fills the annotated fields in the constructor. contentView keeps the whole row
     * view so onBindViewHolder can attach the tap handler to it.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener itemClickListener;
        @BindView(R.id.tv_event_name)
        TextView tv_event_name;
        @BindView(R.id.tv_recommend_num)
        TextView tv_recommend_num;
        @BindView(R.id.tv_winrate)
        TextView tv_winrate;
        @BindView(R.id.tv_yinglilv)
        TextView tv_yinglilv;
        @BindView(R.id.tv_all_yinglilv)
        TextView tv_all_yinglilv;


        private View contentView;

        public HomeViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
            this.contentView = itemView;
        }

        @Override
        public void onClick(View v) {
        }
    }

}
