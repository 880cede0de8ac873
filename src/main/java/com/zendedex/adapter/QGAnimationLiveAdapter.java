/*
 * Lists live matches from a list supplied by the caller. Each row shows the event, the start time
 * with the pattern HH:mm, both team names and two round crest images. Tapping a row opens a web
 * page for that match. Glide loads the crests from URLs built from each team's uid. The click
 * handler lives in the holder and reads the list at the holder's current layout position.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendedex.R;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.beans.GQAnimationLiveBean;
import com.zendedex.utils.DateUtil;
import com.zendedex.view.GlideCircleTransform;

import java.util.List;

public class QGAnimationLiveAdapter extends RecyclerView.Adapter<QGAnimationLiveAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<GQAnimationLiveBean> mData;

    public QGAnimationLiveAdapter(Context context, List<GQAnimationLiveBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_item_animation_live, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        GQAnimationLiveBean bean = mData.get(position);
        holder.tvName.setText(bean.getEvent());
        holder.tvTime.setText(DateUtil.getCustomDateStr(bean.getStartTime(), "HH:mm"));
        holder.tvHome.setText(bean.getHome());
        holder.tvGuest.setText(bean.getAway());

        // Each crest URL is a fixed prefix, then the team uid, then ".png", so a uid of 42 ends
        // the path in 42.png. GlideCircleTransform shapes the loaded image into a round icon.
        Glide.with(mContext)
                .load("https://ls.sportradar.com/ls/crest/small/" + bean.getHomeUid() + ".png")
                .centerCrop()
                .transform(new GlideCircleTransform(mContext))
                .into(holder.ivHomeIcon);
        Glide.with(mContext)
                .load("https://ls.sportradar.com/ls/crest/small/" + bean.getAwayUid() + ".png")
                .centerCrop()
                .transform(new GlideCircleTransform(mContext))
                .into(holder.ivGuestIcon);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_home_icon)
        ImageView ivHomeIcon;
        @BindView(R.id.iv_guest_icon)
        ImageView ivGuestIcon;
        @BindView(R.id.tv_home)
        TextView tvHome;
        @BindView(R.id.tv_guest)
        TextView tvGuest;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is its own click listener, set once when it is created. The match is
            // therefore looked up at click time rather than fixed at bind time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext,GQWebViewActivity.class);
            intent.putExtra("title", "动画直播");
            // The match id fills the %s in the page path, so a mid of 100 loads the page 100.html.
            intent.putExtra("url", String.format("http://api.live.sportsapp.example:88/radarpage/%s.html", mData.get(getLayoutPosition()).getMid()));
            mContext.startActivity(intent);
        }
    }
}
