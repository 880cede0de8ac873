/*
 * Feeds a RecyclerView one ranking row per ListDataBean, showing current and past red counts, a
 * daily recommend count, a level badge and a follow checkbox. Rows are inflated and colored by
 * rank as in the guess list. Here the follow box acts on click: it sends a logged-out user to
 * login, or passes the new follow state to the registered onCollectListener. It also flips the
 * bean's focus flag, then rebinds the row so the box redraws from the bean.
 */
package com.zendedex.adapter.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.ListDataBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.List;

public class GQListDataLHAdapter extends RecyclerView.Adapter<GQListDataLHAdapter.HomeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ListDataBean> mData;
    private onCollectListener mCollectListener = null;
    int style;

    //初始化
    public GQListDataLHAdapter(Context context, List<ListDataBean> datas) {
        // Delegates with a style of 0.
        this(context, datas, 0);
    }

    //初始化
    public GQListDataLHAdapter(Context context, List<ListDataBean> datas, int style) {
        mContext = context;
        mData = datas;
        mInflater = LayoutInflater.from(context);
        this.style = style;
    }

    public void setCollectListener(onCollectListener listener) {
        mCollectListener = listener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_data_item_lh, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {
        final ListDataBean bean = mData.get(position);

        // A null or empty red count shows empty text, which clears any text left by the holder's
        // previous row.
        holder.tvCurrRed.setText(TextUtils.isEmpty(bean.getCurrentRed()) ? "" : bean.getCurrentRed());
        holder.tvHisRed.setText(TextUtils.isEmpty(bean.getHisRed()) ? "" : bean.getHisRed());
        holder.checkCollect.setVisibility(LoginUtility.isMine(bean.getUserid()) ? View.GONE : View.VISIBLE);

        String rank = bean.getRank();
        holder.tvNum.setText(TextUtils.isEmpty(String.valueOf(bean.getRank())) ? "" : String.valueOf(bean.getRank()));
        // rank must parse as an integer, or parseInt throws. Ranks 1 to 3 get their own colors,
        // and ranks above 3 reset to the default text color and a transparent border.
        if (Integer.parseInt(rank) <= 3) {
            if (Integer.parseInt(rank) == 1) {
                holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.app_main_color));
            } else if (Integer.parseInt(rank) == 2) {
                holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.list_two));
                holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.list_two));
            } else if (Integer.parseInt(rank) == 3) {
                holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.list_three));
                holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.list_three));
            }
        } else {
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.transparent));
        }
        //昵称
        holder.tvNickName.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        //头像
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            //加载远程头像
            ImageLoadDisplay.displayHead(holder.ivHead, bean.getAvatar(), R.mipmap.ic_user_icon_big);
        } else {
            // Setting the default icon directly replaces the previous row's picture in a recycled
            // holder.
            holder.ivHead.setImageResource(R.mipmap.ic_user_icon_big);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.gotoUserCenter(mContext, bean.getUserid(), bean.getNickname());
            }
        });
        holder.rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.gotoUserCenter(mContext, bean.getUserid(), bean.getNickname());
            }
        });

        holder.tvDayRecommend.setText(TextUtils.isEmpty(bean.getDayRecommend()) ? "" : bean.getDayRecommend());
        // The label shows only for a non-empty value other than "0". For example, "0" and "" hide
        // it, and "5" shows it.
        holder.tvDayRecommend.setVisibility(!TextUtils.isEmpty(bean.getDayRecommend()) && !bean.getDayRecommend().equals("0") ? View.VISIBLE : View.GONE);

        //关注按钮状态
        holder.checkCollect.setChecked(bean.isHasFocus());
        // Overrides the GONE set earlier. Rows where isMine returns true keep the box's space but
        // hide it.
        holder.checkCollect.setVisibility(LoginUtility.isMine(bean.getUserid()) ? View.INVISIBLE : View.VISIBLE);

        // The CheckBox has already toggled itself when this runs. Every path ends in
        // notifyItemChanged, which rebinds the row and resets the box from bean.isHasFocus.
        holder.checkCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCollectListener != null) {
                    // With no logged-in user, the login screen opens with request code 1 and the
                    // flag stays unchanged. The rebind then undoes the box's own toggle.
                    if (LoginUtility.getLoginUser() == null) {
                        IntentUtils.gotoActivityWithRequest(mContext, GQUserLoginActivity.class, 1);
                        notifyItemChanged(position);
                        return;
                    }
                    // The listener receives the new state, the opposite of the current flag, while
                    // the toast is picked from the old flag. For example, hasFocus true sends
                    // Collect(false, id) and shows the unfollow message.
                    mCollectListener.Collect(!bean.isHasFocus(), bean.getUserid());
                    if (bean.isHasFocus()) {
                        ToastUtils.toastShort("取消关注");
                    } else {
                        ToastUtils.toastShort("关注成功");
                    }
                }
                // The flag flips even when no listener is set. In that case the change stays in
                // the bean only.
                bean.setHasFocus(!bean.isHasFocus());
                notifyItemChanged(position);
            }
        });

        //徽章
        Utils.getBadgeLogo(bean.getLevel(), holder.imgLevel);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface onCollectListener {
        void Collect(boolean isCollect, String id);
    }


    /**
     * ButterKnife.bind fills each annotated field before onBindViewHolder reads it, and the item
     * layout must contain every listed id.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.rl_user)
        View rlUser;
        @BindView(R.id.check_collect)
        CheckBox checkCollect;
        @BindView(R.id.id_curr_red)
        TextView tvCurrRed;
        @BindView(R.id.id_his_red)
        TextView tvHisRed;
        @BindView(R.id.id_img_level)
        ImageView imgLevel;
        @BindView(R.id.tv_day_recommend)
        TextView tvDayRecommend;

        public HomeViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

        }
    }
}
