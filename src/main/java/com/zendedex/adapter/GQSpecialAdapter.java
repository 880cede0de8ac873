/*
 * Lists users as cards, one per ListDataBean, each with an avatar, nickname, level badge and name,
 * specialty text and a follow checkbox. onBindViewHolder fills the holder. Tapping the row or the
 * user block opens that user's page. Tapping the checkbox reports the requested follow state to
 * the listener set through setCollectListener, flips the bean's hasFocus flag and redraws the row.
 * If a listener is set but no user is logged in, the tap opens the login screen instead and leaves
 * the flag unchanged.
 */
package com.zendedex.adapter;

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

public class GQSpecialAdapter extends RecyclerView.Adapter<GQSpecialAdapter.HomeViewHolder> {

    private Context mContext;

    private List<ListDataBean> mData;

    private LayoutInflater mInflater;

    /**
     * Optional. While it is null, a checkbox tap only flips the local flag and redraws, with no
     * login check and no toast.
     */
    private onCollectListener mCollectListener = null;

    public GQSpecialAdapter(Context context, List<ListDataBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_special_list_item, parent, false);
        return new HomeViewHolder(view);
    }

    public interface onCollectListener {
        /**
         * b is the requested state, true meaning follow, and userId identifies the user shown in
         * the row.
         */
        void Collect(boolean b, String userId);
    }

    public void setCollectListener(onCollectListener listener) {
        mCollectListener = listener;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        final ListDataBean bean = mData.get(position);
        holder.checkCollect.setVisibility(LoginUtility.isMine(bean.getUserid()) ? View.GONE : View.VISIBLE);//是否自己
        holder.tvNickName.setText(TextUtils.isEmpty(bean.getNickName()) ? "" : bean.getNickName());
        holder.tvLevelName.setText(TextUtils.isEmpty(bean.getLevelName()) ? "" : bean.getLevelName());
        ImageLoadDisplay.displayHead(holder.ivHead, bean.getAvatar(), R.mipmap.ic_user_icon_big);
        holder.itemView.setOnClickListener(new View.OnClickListener() {//点击用户详情
            @Override
            public void onClick(View view) {
                IntentUtils.gotoUserCenter(mContext, bean.getUserid() + "", bean.getNickName());
            }
        });
        holder.rlUser.setOnClickListener(new View.OnClickListener() {//点击用户详情
            @Override
            public void onClick(View view) {
                IntentUtils.gotoUserCenter(mContext, bean.getUserid() + "", bean.getNickName());
            }
        });

        // The checked state is reset from the bean on every bind, so a recycled row does not keep
        // the previous row's tick.
        holder.checkCollect.setChecked(bean.isHasFocus());
        // This call sets the final visibility, so the current user's own row hides the checkbox
        // but keeps its space.
        holder.checkCollect.setVisibility(LoginUtility.isMine(bean.getUserid()) ? View.INVISIBLE : View.VISIBLE);

        holder.checkCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCollectListener != null) {
                    //登录状态
                    if (LoginUtility.getLoginUser() == null) {
                        // Request code 1 tags the login result. Redrawing the row resets the
                        // checkbox, which toggled itself on tap, back to the unchanged hasFocus
                        // value.
                        IntentUtils.gotoActivityWithRequest(mContext, GQUserLoginActivity.class, 1);
                        notifyItemChanged(position);
                        return;
                    }

                    // The listener gets the negated flag before the flip, and the toasts also read
                    // the old flag. For example, hasFocus false sends true and shows the
                    // follow-success toast.
                    mCollectListener.Collect(!bean.isHasFocus(), bean.getUserid());

                    if (bean.isHasFocus())
                        ToastUtils.toastShort("取消关注");
                    else
                        ToastUtils.toastShort("关注成功");
                }

                // The flag flips without waiting for any result from the listener, and the redraw
                // then shows the new state.
                bean.setHasFocus(!bean.isHasFocus());

                notifyItemChanged(position);
            }
        });

        // The level badge image comes from Utils.getBadgeLogo. The specialty line is built by
        // Utils.setUserSpecialty from the bean's four specialty fields.
        com.zendedex.utils.Utils.getBadgeLogo(bean.getLevel(), holder.imgLevel);
        holder.tvGoodsclass.setText(com.zendedex.utils.Utils.setUserSpecialty(mContext,
                bean.getGoodSclass(),
                bean.getSclassWinRate(),
                bean.getGoodPlay(),
                bean.getPlayWinRate()));

        // The level name and its divider line hide together when there is no level name.
        holder.tvLevelName.setVisibility(TextUtils.isEmpty(bean.getLevelName()) ? View.GONE : View.VISIBLE);
        holder.levelLine.setVisibility(TextUtils.isEmpty(bean.getLevelName()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 自定义ViewHolder类
     */

    class HomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;

        @BindView(R.id.tv_nickname)
        TextView tvNickName;

        @BindView(R.id.rl_user)
        View rlUser;

        @BindView(R.id.check_collect)
        CheckBox checkCollect;

        @BindView(R.id.id_img_level)
        ImageView imgLevel;

        @BindView(R.id.id_tv_levelname)
        TextView tvLevelName;

        @BindView(R.id.id_temp_line)
        View levelLine;

        @BindView(R.id.tv_good_sclass)
        TextView tvGoodsclass;

        /**
         * Binds the eight annotated fields as soon as the row view exists, and throws if any id is
         * missing from the row layout.
         */
        public HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
