/*
 * Shows a list of expert records in RecyclerView rows. onCreateViewHolder inflates a row and
 * builds a HomeViewHolder, whose views ButterKnife fills; onBindViewHolder then writes one
 * record's text and image into those views and attaches click handlers. A follow-icon tap goes to
 * the OnItemClickListener the holder captured when it was created, so setOnItemClickListener
 * should be called before rows are created. Taps on the avatar or the expert block open the user
 * centre for that record.
 */
package com.zendedex.adapter.follow;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.follow.FollowExpert;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

public class GQFollowExpertAdapter extends RecyclerView.Adapter<GQFollowExpertAdapter.HomeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private int mColorLeague;
    /**
     * Handed to each holder when it is created; changing it later does not reach holders that
     * already exist.
     */
    private OnItemClickListener mItemClickListener = null;
    /**
     * 存放数据
     */
    private List<FollowExpert> mData;

    public GQFollowExpertAdapter(Context context, List<FollowExpert> data) {
        this.mContext = context;
        this.mData = data;
        mInflater = LayoutInflater.from(mContext);
        mColorLeague = ContextCompat.getColor(this.mContext, R.color.league_color);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = mInflater.inflate(R.layout.fragment_follow_expert_list_item_layout, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {
        // A tap on the whole row does something only when the device is offline, where it shows a
        // short toast.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(mContext)) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                }
            }
        });


        // String concatenation turns a null nickname into the text "null" instead of throwing.
        holder.tv_epertname.setText(mData.get(position).getNickName() + "");
        // 头像为空时显示默认头像
        if (!StringUtils.isEmpty(mData.get(position).getPic())) {
            // A full http or https URL is used as is. Any other value is treated as a path and
            // appended to the fixed base, e.g. "/a.png" becomes the base plus "/a.png".
            if (mData.get(position).getPic().startsWith("http://") || mData.get(position).getPic().startsWith("https://")) {
                ImageLoadDisplay.displayHead(holder.iv_epert_head, mData.get(position).getPic(),
                        R.mipmap.ic_user_icon_big);
            } else {
                ImageLoadDisplay.displayHead(holder.iv_epert_head, "https://static.example/avatar" + mData.get(position).getPic(),
                        R.mipmap.ic_user_icon_big);
            }
        } else {
            // With no picture, an empty URL is passed together with the default head image
            // resource.
            ImageLoadDisplay.displayHead(holder.iv_epert_head, "", R.mipmap.ic_user_icon_big);
        }
        // Builds the win/draw/loss line, e.g. 5 wins, 1 level, 2 losses gives "红5走1黑2". Only the
        // win count goes through getPrettyNumber.
        holder.tv_analyst_grade.setText("红" + getPrettyNumber(mData.get(position).getWinCount() + "") + "走" + mData.get(position).getLevelCount() + "黑" + mData.get(position).getLoseCount());
        holder.ivNum.setText(mData.get(position).getRecCount() + "");
        // INVISIBLE keeps the badge's space in the layout, so the row does not shift when the
        // count is zero.
        holder.ivNum.setVisibility(mData.get(position).getRecCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.ivGzImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time, so the listener receives the record
                // at that index of mData.
                holder.itemClickListener.onItemClick(view, position, mData.get(position));
            }
        });
        holder.tv_winning_rate.setText(mData.get(position).getWinRate());
        // Total profit is shown without trailing zeros, e.g. 12.50 becomes "12.5" and 100.0
        // becomes "100".
        holder.tv_recommend_count.setText(getPrettyNumber(mData.get(position).getTotalProfit() + ""));
        holder.tv_profit_rate.setText(mData.get(position).getProfitRate());
        holder.tv_winning_rate.setText(mData.get(position).getWinRate());
        holder.iv_epert_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The user ID is turned into a string and sent with the nickname. The expert block
                // below does the same.
                IntentUtils.gotoUserCenter(mContext, String.valueOf(mData.get(position).getUserID()), mData.get(position).getNickName());
            }
        });
        holder.layFollowExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.gotoUserCenter(mContext, String.valueOf(mData.get(position).getUserID()), mData.get(position).getNickName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        @BindView(R.id.iv_epert_head)
        CircleImageView iv_epert_head;
        @BindView(R.id.tv_epertname)
        TextView tv_epertname;
        @BindView(R.id.tv_analyst_grade)
        TextView tv_analyst_grade;
        @BindView(R.id.tv_recommend_count)
        TextView tv_recommend_count;
        @BindView(R.id.tv_winning_rate)
        TextView tv_winning_rate;
        @BindView(R.id.tv_profit_rate)
        TextView tv_profit_rate;

        @BindView(R.id.iv_gz_img)
        ImageView ivGzImg;
        @BindView(R.id.iv_num)
        TextView ivNum;
        @BindView(R.id.layFollowExpert)
        LinearLayout layFollowExpert;
        /**
         * The row's root view, used in onBindViewHolder for the whole-row tap handler.
         */
        private View contentView;
        OnItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, OnItemClickListener mItemClickListener) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class. It must run before
            // onBindViewHolder touches any of those fields.
            ButterKnife.bind(this,itemView);
            this.itemClickListener = mItemClickListener;
            this.contentView = itemView;

        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * The string is parsed as a double and turned into a BigDecimal through its shortest decimal
     * form. Trailing zeros are then stripped, and the result is printed without exponent, e.g.
     * "3.0" gives "3". Text that is not a number, including "null", throws NumberFormatException.
     */
    public String getPrettyNumber(String number) {
        return BigDecimal.valueOf(Double.parseDouble(number))
                .stripTrailingZeros().toPlainString();
    }

    /**
     * 搞定自己的监听事件
     */
    public interface OnItemClickListener {

        /**
         * Receives the tapped follow icon, the row position and the record at that position.
         */
        void onItemClick(View view, int position, FollowExpert bean);
    }


}
