/*
 * Shows a list of FollowExpertProgamme entries in a RecyclerView, one row per list entry, using
 * the fragment_scheme_hall_list_item_layout layout. Each HomeViewHolder binds its views through
 * ButterKnife and copies the OnItemClickListener that is set when the holder is created. On each
 * bind, the adapter attaches a click handler that checks the network first and then forwards the
 * tap with the row position. Rows created before setOnItemClickListener is called keep the earlier
 * listener. Only the head image is filled from the data here.
 */
package com.zendedex.adapter.programme;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.follow.FollowExpertProgamme;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;

import java.util.List;

public class GQProgrammeAdapter2 extends RecyclerView.Adapter<GQProgrammeAdapter2.HomeViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Kept by reference as passed in. getItemCount and onBindViewHolder read it directly, so its
     * size at bind time decides which positions are valid.
     */
    private List<FollowExpertProgamme> mData;
    private int mColorLeague;
    /**
     * 点击事件
     */
    private OnItemClickListener mItemClickListener = null;

    /**
     * 构造函数
     *  @param context
     * @param data
     */
    public GQProgrammeAdapter2(Context context,  List<FollowExpertProgamme> data){
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
        // The color is resolved once here through ContextCompat instead of on every bind.
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
    }

    /**
     * 用接口回调的方式进行调用
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener)
    {
        mItemClickListener = listener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType)
    {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the view, because RecyclerView adds the view itself.
        View view = mInflater.inflate(R.layout.fragment_scheme_hall_list_item_layout, parent, false);
        // The holder copies the listener as it is now, so a later setOnItemClickListener does not
        // reach holders that already exist.
        return new HomeViewHolder(view,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {
        // Each bind replaces the previous click listener. With no network it shows a toast;
        // otherwise it passes the tap to the holder's item click listener, if one was set.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(mContext)) {//无网络
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                } else if (holder.itemClickListener != null) {
                    holder.itemClickListener.onItemClick(v, position);
                }
            }
        });

        // position must be below mData.size(). The avatar is loaded from item.getPic(), and
        // ic_user_icon_big is passed as its image resource.
        FollowExpertProgamme item = mData.get(position);
        //专家头像
        ImageLoadDisplay.displayHead(holder.iv_analysthead,item.getPic(),R.mipmap.ic_user_icon_big);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows. A null list passed to the constructor throws here.
        return mData.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     *
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.iv_analysthead)
        CircleImageView iv_analysthead;
        @BindView(R.id.tv_analystname)
        TextView tv_analystname;
        @BindView(R.id.tv_analyst_grade)
        TextView tv_analyst_grade;
        @BindView(R.id.tv_expert)
        TextView tv_expert;
        @BindView(R.id.tv_lianhong)
        TextView tv_lianhong;
        @BindView(R.id.tv_winning_rate)
        TextView tv_winning_rate;
        @BindView(R.id.tv_winning_rate_title)
        TextView tv_winning_rate_title;
        @BindView(R.id.tv_programme_title)
        TextView tv_programme_title;
        @BindView(R.id.tv_match_date)
        TextView tv_match_date;
        @BindView(R.id.tv_match_name)
        TextView tv_match_name;
        @BindView(R.id.tv_match_wanf)
        TextView tv_match_wanf;
        @BindView(R.id.tv_match_team)
        TextView tv_match_team;
        @BindView(R.id.tv_release_date)
        TextView tv_release_date;
        @BindView(R.id.tv_see_numbers)
        TextView tv_see_numbers;
        @BindView(R.id.tv_unlock)
        TextView tv_unlock;

        /**
         * Copied from the adapter in the constructor and may be null. The bind-time click handler
         * checks it before calling it.
         */
        OnItemClickListener itemClickListener;

        /**
         * The same view as itemView. onBindViewHolder sets the click handler on it.
         */
        private View contentView;

        public HomeViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            // Fills the @BindView fields from itemView, and throws if any bound id is missing from
            // the layout.
            ButterKnife.bind(this,itemView);
            itemClickListener = listener;
            contentView = itemView;
        }


        @Override
        public void onClick(View view) {
        }
    }

    /**
     * 定义一个接口 ，用于回调点击事件
     *
     */
    public interface OnItemClickListener
    {
        //注意参数，第一个参数表示 点击的是哪个View，第二个参数间接的表示点击了哪个Item
        void onItemClick(View view , int pos);
    }

}
