/*
 * Shows up to eight hot experts in a RecyclerView, one row each with avatar, nickname and a
 * recommendation-count badge. The caller hands a list to setBeans, which swaps the backing list
 * and triggers a full redraw. RecyclerView then asks getItemCount, creates rows through
 * onCreateViewHolder and fills them in onBindViewHolder. Tapping a row records an analytics event
 * and opens that expert's user center.
 */
package com.zendedex.newversion.ui.expert.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.FindHotExpertBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.IntentUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ExpertAdapter extends RecyclerView.Adapter<ExpertAdapter.Holder> {
    private LayoutInflater mInflater;
    Context context;
    /**
     * Starts empty so getItemCount works before setBeans is called. The list must never become
     * null, because getItemCount calls size on it.
     */
    List<FindHotExpertBean> beans = new ArrayList<>();
    
    public ExpertAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }
    
    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it appear only after
     * another notify call.
     */
    public void setBeans(List<FindHotExpertBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }
    
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_expert, parent, false);// 加载布局
        return new Holder(itemView, mItemClickListener);
    }
    
    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final FindHotExpertBean bean = beans.get(position);
        
        // 头像
        String url = "";
        // An empty avatar skips image loading entirely. An http or https address is used as is,
        // and any other value is appended to the static avatar base, e.g. "/12.png" becomes the
        // base followed by "/12.png".
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            if (bean.getAvatar().startsWith("http://") || bean.getAvatar().startsWith("https://")) {
                url = bean.getAvatar();
            }
            else {
                url = "https://static.sports-app.example/avatar" + bean.getAvatar();
            }
            ImageLoadDisplay.displayHead(holder.itemExpertUserImg, url, R.mipmap.ic_user_icon_big);
        }
        
        // 今日推荐
        holder.itemExpertNum.setText(bean.getDayRecommend() + "" );
        // The badge is hidden for zero or negative counts, e.g. 3 shows "3" while 0 hides the
        // badge.
        holder.itemExpertNum.setVisibility(bean.getDayRecommend() > 0 ? View.VISIBLE : View.GONE);
        
        holder.itemExpertUserName.setText(bean.getNickName());
        // The listener is replaced on every bind, so a recycled row always opens the expert it
        // currently shows.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event id is sent with the application context before the user center is
                // opened with this expert's id and nickname.
                MobclickAgent.onEvent(context.getApplicationContext(), "01086");
                IntentUtils.gotoUserCenter(context, String.valueOf(bean.getUserid()), bean.getNickName());
            }
        });
    }
    
    @Override
    public int getItemCount() {
        // Caps the list at eight rows: 5 beans give 5 rows, while 12 beans give 8 and the rest are
        // never bound.
        if (beans.size() <= 8) {
            return beans.size();
        }
        else
            return 8;
    }
    
    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_expert_user_img)
        CircleImageView itemExpertUserImg;
        @BindView(R.id.item_expert_num)
        TextView itemExpertNum;
        @BindView(R.id.item_expert_user_name)
        TextView itemExpertUserName;
        
        OnItemClickListener itemClickListener;
        private View contentView;
        
        /**
         * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class. The
         * root view is kept as contentView so onBindViewHolder can attach the click listener to
         * the whole row.
         */
        public Holder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
            this.contentView = itemView;
        }
    }
    
    private OnItemClickListener mItemClickListener = null;
    
    public static interface OnItemClickListener {
        void onItemClick(View v, int position, FindHotExpertBean bean);
    }
}
