/*
 * Shows a ranked list of users in a RecyclerView, one row per ListDataBean, with rank colouring,
 * avatar, nickname, follow count, a follow checkbox and a level badge. onBindViewHolder reads the
 * bean at the row's position and fills the ButterKnife-bound holder. It also wires two clicks: the
 * row opens the user's page, and the checkbox toggles following. Follow changes are reported
 * through the optional onCollectListener. The adapter then flips the bean's hasFocus flag itself
 * and redraws that row. mData is the caller's own list reference.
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

public class GQListDataRQAdapter extends RecyclerView.Adapter<GQListDataRQAdapter.HomeViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ListDataBean> mData;

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = mInflater.inflate(R.layout.layout_list_data_itemrq, parent, false);
        return new HomeViewHolder(view);
    }

    public GQListDataRQAdapter(Context context, List<ListDataBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Stays null until setCollectListener is called; while null, a checkbox click skips the login
     * check, callback and toast but still flips the bean's flag.
     */
    private onCollectListener mCollectListener = null;

    public void setCollectListener(onCollectListener listener) {
        mCollectListener = listener;
    }

    public interface onCollectListener {
        /**
         * isCollect is the requested new state (true means follow), and useid is the target user's
         * id.
         */
        void Collect(boolean isCollect, String useid);
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {
        final ListDataBean bean = mData.get(position);
        holder.checkCollect.setVisibility(LoginUtility.isMine(bean.getUserid()) ? View.GONE : View.VISIBLE);

        // The rank is a string; parseInt below throws NumberFormatException on a non-numeric rank,
        // and nothing here catches it.
        final String num = bean.getRank();

        holder.tvNum.setText(TextUtils.isEmpty(String.valueOf(bean.getRank())) ? "" : String.valueOf(bean.getRank()));
        // Ranks 1 to 3 colour the number and avatar border, for example "2" uses list_two for
        // both. Any other rank above 3, such as "7", uses activity_text and a transparent border.
        if (Integer.parseInt(num) <= 3) {
            if (Integer.parseInt(num) == 1) {
                holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.app_main_color));
            } else if (Integer.parseInt(num) == 2) {
                holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.list_two));
                holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.list_two));
            } else if (Integer.parseInt(num) == 3) {
                holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.list_three));
                holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.list_three));
            }
        } else {
            // This reset is needed because a recycled holder may still carry a top-three colour
            // from a previous row.
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.transparent));
        }

        holder.tvNickName.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        holder.tvDayRecommend.setText(TextUtils.isEmpty(bean.getDayRecommend()) ? "" : bean.getDayRecommend());
        // The day-recommend label is hidden when the value is empty or exactly "0".
        holder.tvDayRecommend.setVisibility(TextUtils.isEmpty(bean.getDayRecommend()) || bean.getDayRecommend().equals("0") ? View.GONE : View.VISIBLE);

        // The follow count is shown as "0" when empty.
        holder.tvProfit.setText(TextUtils.isEmpty(bean.getFollowcount()) ? "0" : bean.getFollowcount());

        ImageLoadDisplay.displayHead(holder.ivHead, bean.getAvatar(), R.mipmap.ic_user_icon_big);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.gotoUserCenter(mContext, bean.getUserid() + "", bean.getNickname());
            }
        });

        // Checked state mirrors the bean so a recycled checkbox does not keep the previous row's
        // state.
        holder.checkCollect.setChecked(bean.isHasFocus());
        holder.checkCollect.setVisibility(LoginUtility.isMine(bean.getUserid()) ? View.INVISIBLE : View.VISIBLE);
        holder.checkCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCollectListener != null) {
                    // With no logged-in user, the login screen opens with request code 1. The
                    // checkbox is reset because the click has already toggled it, and the bean
                    // flag is left unchanged.
                    if (LoginUtility.getLoginUser() == null) {
                        IntentUtils.gotoActivityWithRequest(mContext, GQUserLoginActivity.class, 1);
                        holder.checkCollect.setChecked(bean.isHasFocus());
                        return;
                    }

                    // The listener and toast both read the old flag: old true asks to unfollow and
                    // shows "取消关注", and old false asks to follow and shows "关注成功".
                    mCollectListener.Collect(!bean.isHasFocus(), bean.getUserid());

                    if (bean.isHasFocus()) {
                        ToastUtils.toastShort("取消关注");
                    } else {
                        ToastUtils.toastShort("关注成功");
                    }
                }
                // The flip must come after the listener and toast, since both need the old value.
                bean.setHasFocus(!bean.isHasFocus());
                // Rebinding this position reapplies setChecked from the updated bean.
                notifyItemChanged(position);
            }
        });

        // Utils.getBadgeLogo draws the level badge into imgLevel; otherwise the badge keeps its
        // space but is not shown.
        if (!TextUtils.isEmpty(String.valueOf(bean.getLevel())))
            Utils.getBadgeLogo(bean.getLevel(), holder.imgLevel);
        else
            holder.imgLevel.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Fields are filled by GQListDataRQAdapter$HomeViewHolder_ViewBinding when the constructor
     * calls ButterKnife.bind.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;

        @BindView(R.id.tv_num)
        TextView tvNum;

        @BindView(R.id.tv_nickname)
        TextView tvNickName;

        @BindView(R.id.tv_profit)
        TextView tvProfit;

        @BindView(R.id.check_collect)
        CheckBox checkCollect;

        @BindView(R.id.id_img_level)
        ImageView imgLevel;

        @BindView(R.id.tv_day_recommend)
        TextView tvDayRecommend;

        public HomeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
