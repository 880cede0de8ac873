/*
 * Shows a ranked list of ListDataBean rows in a RecyclerView using layout_list_data_item_all, with
 * total profit where GQListDataAdapter shows profit rate. Each bind fills the texts, colours ranks
 * 1 to 3, loads the avatar and level badge, and makes the row open the user's page. With a
 * listener set, the follow checkbox opens login when no user is logged in, and otherwise calls
 * onCollectListener with the new state; the bean's hasFocus flag is then flipped and the row
 * rebound. The list passed in is the one the adapter reads, so getItemCount tracks the caller's
 * changes to it.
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

/**
 * 排行榜adapter
 */
public class GQListDataAllAdapter extends RecyclerView.Adapter<GQListDataAllAdapter.HomeViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Shared with the caller, so changes to it need an adapter notify call before RecyclerView
     * sees them.
     */
    private List<ListDataBean> mData;

    /**
     * The context is kept for colour lookups and for starting activities from clicks.
     */
    public GQListDataAllAdapter(Context mContext, List<ListDataBean> data) {
        super();
        this.mContext = mContext;
        mData = data;
        this.mInflater = LayoutInflater.from(mContext);
    }
    /**
     * 关注接口
     */
    private onCollectListener mCollectListener = null;
    /**
     * Passing null leaves the checkbox flipping only the local flag, with no login check, callback
     * or toast.
     */
    public void setCollectListener(onCollectListener Listener) {
        this.mCollectListener = Listener;
    }
    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; parent still supplies the
        // layout params.
        View v = mInflater.inflate(R.layout.layout_list_data_item_all,parent,false);
        return new HomeViewHolder(v);
    }
    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {
        // position is captured by the listeners below, so a click uses the index from bind time.
        final ListDataBean bean = mData.get(position);
        String win = bean.getWinNum();
        String ping = bean.getDrawNum();
        String lose = bean.getLoseNum();
        holder.tvDayRecommend.setText(TextUtils.isEmpty(bean.getDayRecommend()) ? "" : bean.getDayRecommend());
        // Visible only for a non-empty value other than "0": "5" shows, while "0" and "" hide it.
        holder.tvDayRecommend.setVisibility(!TextUtils.isEmpty(bean.getDayRecommend()) && !bean.getDayRecommend().equals("0") ? View.VISIBLE : View.GONE);
        // A null, empty or non-numeric count shows as 0. For example, "05", "1", "2" shows as
        // "赢5 走1 输2".
        holder.tvCount.setText("赢" + Utils.parseCount(win) +" "+ "走" + Utils.parseCount(ping) +" "+ "输" + Utils.parseCount(lose));
        // The later visibility call replaces this one, so the user's own row ends up INVISIBLE.
        holder.checkCollect.setVisibility(LoginUtility.isMine(bean.getUserid())?View.GONE:View.VISIBLE);

        String rank = bean.getRank();
        // A null rank becomes the text "null" via String.valueOf; only an empty rank gives blank
        // text.
        holder.tvNum.setText(TextUtils.isEmpty(String.valueOf(bean.getRank())) ? "" : String.valueOf(bean.getRank()));
        // Integer.parseInt throws on empty or non-numeric rank, so rank must be an integer string.
        // For example, "1" gives app_main_color for the number and the border, "3" gives
        // list_three, and "12" goes to the else branch.
        if (Integer.parseInt(rank)<=3){
            if (Integer.parseInt(rank)==1){
                holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.app_main_color));
            }else if (Integer.parseInt(rank)==2){
                holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.list_two));
                holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.list_two));
            }else if (Integer.parseInt(rank)==3){
                holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.list_three));
                holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.list_three));
            }
        }else {
            // Needed because holders are recycled, and one may still carry a top-three colour.
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            holder.ivHead.setBorderColor(mContext.getResources().getColor(R.color.transparent));
        }
        holder.tvNickName.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        // Empty or null total profit shows as blank text.
        holder.tvTotalprofit.setText(TextUtils.isEmpty(bean.getTotalProfit()) ? "" : bean.getTotalProfit());
        holder.tvWinrate.setText(!TextUtils.isEmpty(bean.getWinRate()) ? bean.getWinRate() : "");
        // The mipmap is the fallback head image used by displayHead.
        ImageLoadDisplay.displayHead(holder.ivHead, bean.getAvatar(),R.mipmap.ic_user_icon_big);

        // The row and rlUser both open the user page; appending "" turns the id into a String.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.gotoUserCenter(mContext, bean.getUserid()+"",bean.getNickname());
            }
        });
        holder.rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.gotoUserCenter(mContext, bean.getUserid()+"",bean.getNickname());
            }
        });
        // Set before the listener; setChecked does not trigger an OnClickListener.
        holder.checkCollect.setChecked(bean.isHasFocus());
        holder.checkCollect.setVisibility(LoginUtility.isMine(bean.getUserid()) ? View.INVISIBLE :View.VISIBLE);
        holder.checkCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCollectListener != null) {
                    // The CheckBox has already toggled itself when this runs. So once login starts
                    // with request code 1, the box is set back to the bean's flag, which is left
                    // unchanged.
                    if (LoginUtility.getLoginUser() == null){
                        IntentUtils.gotoActivityWithRequest(mContext, GQUserLoginActivity.class,1);
                        ((CheckBox) view).setChecked(bean.isHasFocus());
                        return;
                    }
                    // Sends the opposite of the current flag. The toast reads the flag before it
                    // flips, so a followed row shows the unfollow message.
                    mCollectListener.Collect(!bean.isHasFocus(), bean.getUserid());
                    if (bean.isHasFocus()){
                        ToastUtils.toastShort("取消关注");
                    }else {
                        ToastUtils.toastShort("关注成功");
                    }
                }
                // Flips even when no listener is set, then notifyItemChanged rebinds the row so
                // the box matches the bean.
                bean.setHasFocus(!bean.isHasFocus());
                notifyItemChanged(position);
            }
        });

        Utils.getBadgeLogo(bean.getLevel(),holder.imgLevel);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * ButterKnife.bind fills these fields from itemView, so each id must exist in
     * layout_list_data_item_all.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_winrate)
        TextView tvWinrate;
        @BindView(R.id.rl_user)
        View rlUser;
        @BindView(R.id.check_collect)
        CheckBox checkCollect;
        @BindView(R.id.tv_totalprofit)
        TextView tvTotalprofit;
        @BindView(R.id.id_img_level)
        ImageView imgLevel;
        @BindView(R.id.tv_day_recommend)
        TextView tvDayRecommend;

        public HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
    /**
     * 点击关注
     *
     */
    public interface onCollectListener {
        /**
         * isFollow is true when the row was unfollowed before the click; userId comes from the
         * row's bean.
         */
        void Collect(boolean isFollow, String userId);
    }
}
