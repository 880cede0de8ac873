/*
 * Shows a list of users, each row with avatar, nickname, follower and focus counts, a follow
 * checkbox, level name, badge, and weekly and monthly champion counts. onCreateViewHolder inflates
 * a row, HomeViewHolder binds its views through Butter Knife, and onBindViewHolder fills them from
 * the UserCollectBean at that position. A checkbox tap never changes the bean: it passes the
 * flipped focus state and the user id to the listener set by setCollectListener, or opens the
 * login screen when nobody is logged in. currentIndex and userId together decide when the checkbox
 * is hidden.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.UserCollectBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.List;

public class GQUserCollectAdapter extends RecyclerView.Adapter<GQUserCollectAdapter.HomeViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<UserCollectBean> mData;
    private onCollectListener mCollectListener = null;
    /**
     * When this is 0, rows of other users hide the follow checkbox if userId is the logged-in
     * user; any other value leaves it visible for them.
     */
    private int currentIndex;
    private String userId;

    public void setCollectListener(onCollectListener collectListener) {
        mCollectListener = collectListener;
    }

    /**
     * mData is kept by reference, so later changes to the caller's list appear on the next bind
     * and in getItemCount.
     */
    public GQUserCollectAdapter(Context mContext, List<UserCollectBean> mData,int index,String user_id) {
        this.mContext = mContext;
        this.mData = mData;
        this.currentIndex = index;
        this.userId = user_id;
        mInflater = LayoutInflater.from(mContext);
    }

    public interface onCollectListener{
        /**
         * isFocused is the requested state, always the negation of the bean's current isFocused,
         * and userId is the row user's id.
         */
        void Collect(boolean isFocused,String userId);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_user_collect_item,parent,false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // bean is final so the listeners created below can read it; each bind installs new
        // listeners, so a recycled row acts on its current user.
        final UserCollectBean bean = mData.get(position);
        // Taps on the row open the user center only for level above 0; the id is turned into a
        // string for that call.
        holder.Rlyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //等级大于0才可进入
                if(bean.getLevel() > 0) IntentUtils.gotoUserCenter(mContext,bean.getId()+"",bean.getNickname()); //进入账户主页
            }
        });
        holder.tvNickName.setText(TextUtils.isEmpty(bean.getNickname())?"":bean.getNickname());
        holder.tvFans.setText(TextUtils.isEmpty(String.valueOf(bean.getFollower_count()))?"":String.valueOf(bean.getFollower_count()));
        holder.tvCollect.setText(TextUtils.isEmpty(String.valueOf(bean.getFocus_count()))?"":String.valueOf(bean.getFocus_count()));
        // Each bind resets the checkbox to the bean's state, undoing any toggle left from a tap.
        holder.checkCollect.setChecked(bean.isFocused());

        //已登录时: 自己的id则隐藏,不是自己的则显示
        if(!TextUtils.isEmpty(bean.getId()+"") && LoginUtility.isLogin()){
            // Own row hides the checkbox; another user's row hides it only when currentIndex is 0
            // and userId is the logged-in user, e.g. index 0 with the logged-in user's own id
            // hides it on every row.
            if (LoginUtility.isMine(bean.getId())){
                holder.checkCollect.setVisibility(View.GONE);
            }else{
                if (currentIndex == 0) {
                    //列表属于自己时隐藏
                    if (LoginUtility.isMine(userId)) {
                        holder.checkCollect.setVisibility(View.GONE);
                    } else {
                        holder.checkCollect.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.checkCollect.setVisibility(View.VISIBLE);
                }
            }
        }

        //加载头像
        ImageLoadDisplay.displayHead(holder.ivHead, bean.getPic(), R.mipmap.ic_user_icon_big);

        holder.checkCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap only toggles the checkbox and nothing else happens.
                if(mCollectListener != null){
                    // Not logged in: the toggle the tap made is undone by restoring the bean's
                    // state, then the login screen starts with request code 1.
                    if(LoginUtility.getLoginUser() == null){
                        ((CheckBox) v).setChecked(bean.isFocused());
                        IntentUtils.gotoActivityWithRequest(mContext, GQUserLoginActivity.class,1);
                    }else{
                        mCollectListener.Collect(!bean.isFocused(),bean.getId());
                        // The toast follows the state before the tap: a focused bean means the tap
                        // asked to unfollow.
                        if(bean.isFocused())
                            ToastUtils.toastShort("取消关注");
                        else
                            ToastUtils.toastShort("关注成功");
                    }
                }
            }
        });

        // A null or empty level name hides both the name and its separator line.
        if (!TextUtils.isEmpty(bean.getLevelname())){
            holder.viewLevelLine.setVisibility(View.VISIBLE);
            holder.tvLevelName.setVisibility(View.VISIBLE);
            holder.tvLevelName.setText(bean.getLevelname());
        }else {
            holder.viewLevelLine.setVisibility(View.GONE);
            holder.tvLevelName.setVisibility(View.GONE);
        }

        holder.tvMonthCount.setText(String.valueOf(bean.getMonthChampionCount()));
        holder.tvWeekCount.setText(String.valueOf(bean.getWeekChampionCount()));

        // A zero count hides its view, so month 0 and week 2 shows only the weekly "2".
        holder.tvMonthCount.setVisibility(bean.getMonthChampionCount() == 0 ? View.GONE : View.VISIBLE);
        holder.tvWeekCount.setVisibility(bean.getWeekChampionCount() == 0? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(String.valueOf(bean.getLevel()))){
            Utils.getBadgeLogo(bean.getLevel(),holder.imgLevel);
        }else {
            holder.imgLevel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // onBindViewHolder indexes mData directly by position, so this size must match the list
        // the adapter was last notified about.
        return mData.size();
    }

    /**
     * ButterKnife.bind fills these annotated fields through the matching _ViewBinding class, which
     * is why they are package-visible and not private.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_fans)
        TextView tvFans;
        @BindView(R.id.tv_collect)
        TextView tvCollect;
        @BindView(R.id.check_collect)
        CheckBox checkCollect;
        @BindView(R.id.rl_content)
        View rlContent;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.id_user_rl)
        RelativeLayout Rlyout;
        @BindView(R.id.id_temp_line)
        View viewLevelLine;
        @BindView(R.id.id_tv_levelname)
        TextView tvLevelName;
        @BindView(R.id.id_month_champin_count)
        TextView tvMonthCount;
        @BindView(R.id.id_week_champin_count)
        TextView tvWeekCount;
        @BindView(R.id.id_img_level)
        ImageView imgLevel;

        public HomeViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }
}
