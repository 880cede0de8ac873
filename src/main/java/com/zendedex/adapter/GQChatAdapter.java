/*
 * Shows a chat as a RecyclerView list of GQChatMsgBean rows, all using one layout with three
 * arrangements: a system line, a left side and a right side. onBindViewHolder picks the
 * arrangement from the message code and from whether the sender is the logged-in user. It fills
 * the texts and avatar, then calls showView to hide the other two arrangements, so a recycled row
 * shows only one. Taps reach the OnItemClickListener in two ways: from the whole row through
 * HomeViewHolder.onClick, or from layoutItem with the bound position.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendedex.R;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQChatMsgBean;
import com.zendedex.view.GlideCircleTransform;
import com.zendedex.view.RoundImageView;

import java.util.List;

/**
 * 聊天
 */
public class GQChatAdapter extends RecyclerView.Adapter<GQChatAdapter.HomeViewHolder> {

    private LayoutInflater mInflater;

    private List<GQChatMsgBean> mData;
    private Context mContext;

    private OnItemClickListener mItemClickListener = null;

    public GQChatAdapter(Context context, List<GQChatMsgBean> datas, OnItemClickListener itemClick) {
        mData = datas;
        mInflater = LayoutInflater.from(context);
        mItemClickListener = itemClick;
        this.mContext = context;
    }

    /**
     * Holders keep the listener they were created with, while the layoutItem click in
     * onBindViewHolder reads this field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(
                R.layout.layout_list_chat_item, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {
        GQChatMsgBean gqChatMsgBean = mData.get(position);
        String message = gqChatMsgBean.getMessage();
        String nickName = gqChatMsgBean.getNickname();
        // Avatar URL for other senders, built from the sender uid; the right side loads the
        // logged-in user's own picture instead.
        String head = "https://avatars.example/avatar/" + gqChatMsgBean.getUid();
        String uid = gqChatMsgBean.getUid();

        // Reads mItemClickListener at tap time and passes the position from this bind.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(holder.layoutItem, position);
            }
        });

        // Code 160 messages show only their text in the system line, whatever the login state.
        if (gqChatMsgBean.getCode() == 160) {
            holder.tvSysMsg.setText(message);
            showView(holder, 0);
        } else if (LoginUtility.isLogin()) {
            // A message goes right only when someone is logged in and the sender uid equals the
            // logged-in user's id; every other case goes left.
            if (uid.equals(LoginUtility.getLoginUser().getId())) {
                Glide.with(mContext).load(LoginUtility.getLoginUser().getPic()).transform(new GlideCircleTransform(mContext)).placeholder(R.mipmap.ic_user_default_headicon).into(holder.ivRightHeader);
                holder.tvRightName.setText(nickName);
                holder.tvRightContent.setText(message.trim());
                showView(holder, 2);
                // Messages of at most two characters are centered: "ok" (2) is centered, while
                // "yes" (3) starts at the left. The length is taken before trim, so "a " counts as
                // 2. Gravity is set in both branches so recycled rows reset.
                if (message.length() <= 2) {
                    holder.tvRightContent.setGravity(Gravity.CENTER);
                } else {
                    holder.tvRightContent.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
                }
            } else {
                Log.e("avatar", head);
                Glide.with(mContext).load(head).transform(new GlideCircleTransform(mContext)).placeholder(R.mipmap.ic_user_default_headicon).into(holder.ivLeftHeader);
                holder.tvLeftName.setText(nickName);
                holder.tvLeftContent.setText(message.trim());
                showView(holder, 1);
                if (message.length() <= 2) {
                    holder.tvLeftContent.setGravity(Gravity.CENTER);
                } else {
                    holder.tvLeftContent.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
                }
            }
        } else {
            Glide.with(mContext).load(head).transform(new GlideCircleTransform(mContext)).placeholder(R.mipmap.ic_user_default_headicon).into(holder.ivLeftHeader);
            holder.tvLeftName.setText(nickName);
            holder.tvLeftContent.setText(message.trim());
            showView(holder, 1);
            if (message.length() <= 2) {
                holder.tvLeftContent.setGravity(Gravity.CENTER);
            } else {
                holder.tvLeftContent.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
            }
        }
    }

    /**
     * Flag 0 shows only the system line, 1 only the left trio and 2 only the right trio; any other
     * value leaves visibility unchanged.
     */
    private void showView(HomeViewHolder holder, int flag) {
        if (flag == 1) {
            holder.tvLeftName.setVisibility(View.VISIBLE);
            holder.tvLeftContent.setVisibility(View.VISIBLE);
            holder.ivLeftHeader.setVisibility(View.VISIBLE);
            holder.tvRightName.setVisibility(View.GONE);
            holder.tvRightContent.setVisibility(View.GONE);
            holder.ivRightHeader.setVisibility(View.GONE);
            holder.tvSysMsg.setVisibility(View.GONE);
        } else if (flag == 2) {
            holder.tvLeftName.setVisibility(View.GONE);
            holder.tvLeftContent.setVisibility(View.GONE);
            holder.ivLeftHeader.setVisibility(View.GONE);
            holder.tvRightName.setVisibility(View.VISIBLE);
            holder.tvRightContent.setVisibility(View.VISIBLE);
            holder.ivRightHeader.setVisibility(View.VISIBLE);
            holder.tvSysMsg.setVisibility(View.GONE);
        } else if (flag == 0) {
            holder.tvLeftName.setVisibility(View.GONE);
            holder.tvLeftContent.setVisibility(View.GONE);
            holder.ivLeftHeader.setVisibility(View.GONE);
            holder.tvRightName.setVisibility(View.GONE);
            holder.tvRightContent.setVisibility(View.GONE);
            holder.ivRightHeader.setVisibility(View.GONE);
            holder.tvSysMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the caller's list on each call.
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds the bound chat views and forwards taps on the whole row with getAdapterPosition, which
     * can be RecyclerView.NO_POSITION while the row is being removed.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_left_header)
        RoundImageView ivLeftHeader;
        @BindView(R.id.tv_left_name)
        TextView tvLeftName;
        @BindView(R.id.tv_left_content)
        TextView tvLeftContent;
        @BindView(R.id.iv_right_header)
        RoundImageView ivRightHeader;
        @BindView(R.id.tv_right_name)
        TextView tvRightName;
        @BindView(R.id.tv_right_content)
        TextView tvRightContent;
        @BindView(R.id.layout_item)
        RelativeLayout layoutItem;
        @BindView(R.id.tv_sys_msg)
        TextView tvSysMsg;
        private OnItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself is the row's click listener, so taps on the row outside
            // layoutItem's own listener reach onClick.
            itemView.setOnClickListener(this);
            this.itemClickListener = listener;
        }

        @Override
        public void onClick(View v) {
            // With a null listener, row taps do nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
