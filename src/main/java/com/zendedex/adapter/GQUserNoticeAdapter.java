package com.zendedex.adapter;

import android.content.Context;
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
import com.zendedex.beans.UserNoticeBean;

import java.util.List;

/**
 * Lists notices; unread ones get a red dot and a different title colour.
 */
public class GQUserNoticeAdapter extends RecyclerView.Adapter<GQUserNoticeAdapter.HomeViewHolder> {
    private LayoutInflater mInflater;
    private List<UserNoticeBean> mData;
    private Context context;
    private onItemClickListener mItemClickListener = null;

    public void setOnItemClickListener(onItemClickListener itemClickListener){
        this.mItemClickListener = itemClickListener;
    }

    public GQUserNoticeAdapter(Context context,List<UserNoticeBean> data) {
        this.mData = data;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public interface onItemClickListener{
        void onItemClick(View view, int position);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_user_notice_item,parent,false);
        // The listener is captured at creation, so set it before the list is first laid out.
        return new HomeViewHolder(view,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        UserNoticeBean bean = mData.get(position);
        //内容
        holder.tvContent.setText(TextUtils.isEmpty(bean.getTitle())?"":bean.getTitle());
        //时间
        if (!TextUtils.isEmpty(bean.getTime()) && bean.getTime().contains("-")){
            // Keeps the second and third dash-separated parts. "a-b-c" shows as "b-c"; any text
            // after the third part is dropped.
            holder.tvDate.setText(bean.getTime().split("-")[1] + "-" + bean.getTime().split("-")[2]);
        }else {
            holder.tvDate.setText(bean.getTime());
        }
        //红色闪点
        holder.imgIcon.setVisibility(bean.isIread()?View.INVISIBLE:View.VISIBLE);
        // Both branches set a colour, so a recycled row never keeps the previous row's read state.
        if (bean.isIread()){
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.app_text));
        }else {
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.nick_color));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.red_icon)
        ImageView imgIcon;

        private onItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, onItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != itemClickListener) {
                // The position can be RecyclerView.NO_POSITION during a pending update.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
