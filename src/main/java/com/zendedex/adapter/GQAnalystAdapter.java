/*
 * Shows analyst users in a RecyclerView, one layout_analyst_item row per ListDataBean. Binding
 * fills the avatar, name, level badge, specialty and counts, colours the first three positions,
 * and sends row clicks to the user centre. The follow checkbox flips the bean's follow flag and
 * tells the optional onCollectListener. It then re-binds the row through notifyItemChanged, so the
 * box always shows the bean's state. The constructor keeps the caller's list reference, and
 * getItemCount reads that list's size.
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
import com.zendedex.beans.ListDataBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.List;

public class GQAnalystAdapter extends RecyclerView.Adapter<GQAnalystAdapter.HomeViewHolder> {
    private List<ListDataBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Optional; while it is null, a follow click still flips the bean but reports nothing and
     * skips the login check.
     */
    private onCollectListener mCollectListener = null;
    /**
     * When true, each row shows the bean's count, with "0" for an empty value.
     */
    private boolean mHasSaleCount ;
    /**
     * Style 1 shows the rank block with the bean's rank text; any other value hides it.
     */
    private int mStyle;

    public GQAnalystAdapter(Context context, List<ListDataBean> entities, boolean hasSaleCount, int style) {
        this.mContext = context;
        this.mData = entities;
        mInflater = LayoutInflater.from(mContext);
        mHasSaleCount = hasSaleCount;
        mStyle = style;
    }

    public void setCollectListener(onCollectListener collectListener){
        mCollectListener = collectListener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_analyst_item, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {
        final ListDataBean bean = mData.get(position);
        // The user id is getUserId when that is non-empty, otherwise getUserid, and the box is
        // hidden on the user's own row. The visibility is set again further down with INVISIBLE,
        // and that later value is the one that stays.
        holder.checkCollect.setVisibility(LoginUtility.isMine(!TextUtils.isEmpty(bean.getUserId())?bean.getUserId():bean.getUserid())?View.GONE:View.VISIBLE);
        holder.tvNickName.setText(TextUtils.isEmpty(bean.getNickName()) ? "" : bean.getNickName());
        holder.tvLevelName.setText(TextUtils.isEmpty(bean.getLevelName()) ? "" : bean.getLevelName());
        // The avatar address is a fixed prefix plus the chosen user id, with the big user icon as
        // the placeholder image.
        String headUrl = "https://mobile.sportsapp.example/avatar/"+ (!TextUtils.isEmpty(bean.getUserId())?bean.getUserId():bean.getUserid());
        ImageLoadDisplay.displayHead(holder.ivHead,headUrl, R.mipmap.ic_user_icon_big);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the fallback id is turned into a string by concatenation; the whole row and
                // the user block both open the same user centre.
                IntentUtils.gotoUserCenter(mContext,!TextUtils.isEmpty(bean.getUserId())?bean.getUserId():""+bean.getUserid(),bean.getNickName());
            }
        });
        holder.rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.gotoUserCenter(mContext,!TextUtils.isEmpty(bean.getUserId())?bean.getUserId():""+bean.getUserid(),bean.getNickName());
            }
        });
        if(mStyle == 1){
            holder.layoutNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(TextUtils.isEmpty(bean.getRank()) ? "" : bean.getRank());
        }else{
            holder.layoutNum.setVisibility(View.GONE);
        }

        // Colours follow the row position, not the bean's rank. Position 0 gives rank "1" and the
        // main colour, positions 1 and 2 get list_two and list_three, and position 3 onward gets
        // the normal text colour with a transparent avatar border. Every branch sets both colours,
        // so a recycled row never keeps another row's colours.
        String rank = String.valueOf(position + 1);
        if (Integer.parseInt(rank) <= 3) {
            if (Integer.parseInt(rank) == 1) {
                holder.tvNum.setTextColor(mContext.getResources()
                        .getColor(R.color.app_main_color));
                holder.ivHead.setBorderColor(mContext.getResources()
                        .getColor(R.color.app_main_color));

            } else if (Integer.parseInt(rank) == 2) {
                holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.list_two));
                holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.list_two));
            } else if (Integer.parseInt(rank) == 3) {
                holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.list_three));
                holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.list_three));
            }
        }else{
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.transparent));
        }

        // The box state is always read from the bean, so the re-bind after a click shows the
        // flipped value.
        holder.checkCollect.setChecked(bean.isHasFocus());
        holder.checkCollect.setVisibility(LoginUtility.isMine(!TextUtils.isEmpty(bean.getUserId())?bean.getUserId():bean.getUserid())?View.INVISIBLE:View.VISIBLE);
        holder.checkCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCollectListener != null){
                    // With a listener set but no logged-in user, the login screen opens with
                    // request code 1. Returning here leaves the follow state unchanged, and the box
                    // is set back to it.
                    if(LoginUtility.getLoginUser() == null){
                        holder.checkCollect.setChecked(bean.isHasFocus());
                        IntentUtils.gotoActivityWithRequest(mContext,GQUserLoginActivity.class,1);
                        return;
                    }
                    // The listener receives the new state, the negation of the current flag, but
                    // the toast reads the old flag. Example: hasFocus false sends true and shows
                    // the follow-success toast; hasFocus true sends false and shows the unfollow
                    // toast.
                    mCollectListener.Collect(!bean.isHasFocus(),!TextUtils.isEmpty(bean.getUserId())?bean.getUserId():bean.getUserid());
                    if(bean.isHasFocus()) {
                        ToastUtils.toastShort("取消关注");
                    }else {
                        ToastUtils.toastShort("关注成功");
                    }
                }
                // The bean is flipped even when no listener is set, and notifyItemChanged re-runs
                // this binding for the row, refreshing the checkbox.
                bean.setHasFocus(!bean.isHasFocus());
                notifyItemChanged(position);
            }
        });
        Utils.getBadgeLogo(bean.getLevel(), holder.imgLevel);
        holder.tvGoodsclass.setText(Utils.setUserSpecialty(mContext, bean.getGoodSclass(), bean.getSclassWinRate(), bean.getGoodPlay(), bean.getPlayWinRate()));
        // The level name and its divider line are hidden together when the name is empty.
        holder.tvLevelName.setVisibility(TextUtils.isEmpty(bean.getLevelName()) ? View.GONE : View.VISIBLE);
        holder.levelLine.setVisibility(TextUtils.isEmpty(bean.getLevelName()) ? View.GONE : View.VISIBLE);


        if (mHasSaleCount) {
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(TextUtils.isEmpty(bean.getCount()) ? "0" : bean.getCount());
        } else {
            holder.tvCount.setVisibility(View.GONE);
        }

        // The daily recommendation count is hidden for an empty value or the exact string "0"; any
        // other text is shown as it is.
        if (TextUtils.isEmpty(bean.getDayRecommend()) || "0".equals(bean.getDayRecommend())) {
            holder.tvRecCount.setVisibility(View.GONE);
        } else {
            holder.tvRecCount.setVisibility(View.VISIBLE);
            holder.tvRecCount.setText(bean.getDayRecommend());
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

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
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.id_count)
        TextView tvCount;
        @BindView(R.id.tv_count)
        TextView tvRecCount;
        @BindView(R.id.id_num_rl)
        RelativeLayout layoutNum;

        public HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onCollectListener {
        /**
         * Receives the requested follow state and the chosen user id; it is called only when a
         * user is logged in.
         */
        void Collect(boolean hasCollect, String userId);
    }

}
