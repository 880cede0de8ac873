/*
 * Feeds a RecyclerView one ranking row per ListDataBean in the given list. onCreateViewHolder
 * inflates the guess item layout and wraps it in HomeViewHolder, and ButterKnife fills that
 * holder's widget fields. onBindViewHolder then copies one bean's win, draw and loss counts, rank,
 * nickname and avatar into those widgets, and routes taps on the row to the user center. The list
 * is kept by reference, so the caller owns it and must notify the adapter after changing it.
 */
package com.zendedex.adapter.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.ListDataBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.IntentUtils;

import java.util.List;

public class GQListDataGuessAdapter extends RecyclerView.Adapter<GQListDataGuessAdapter.HomeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ListDataBean> mData;
    private onCollectListener mCollectListener = null;

    //初始化
    public GQListDataGuessAdapter(Context context, List<ListDataBean> datas) {
        mContext = context;
        mData = datas;
        mInflater = LayoutInflater.from(context);
    }

    public void setCollectListener(onCollectListener listener) {
        mCollectListener = listener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_data_item_guess, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {
        // position indexes mData directly and stays within the size that getItemCount reports.
        final ListDataBean bean = mData.get(position);

        // A null or empty count shows a dash, so no column is left blank. For example, a win count
        // of "" shows "-", while "12" shows unchanged.
        holder.tvWinNum.setText(TextUtils.isEmpty(bean.getWinNum()) ? "-" : bean.getWinNum());
        holder.tvDrawNum.setText(TextUtils.isEmpty(bean.getGoNum()) ? "-" : bean.getGoNum());
        holder.tvLossNum.setText(TextUtils.isEmpty(bean.getLoseNum()) ? "-" : bean.getLoseNum());
        holder.checkCollect.setVisibility(LoginUtility.isMine(bean.getUserid()) ? View.GONE : View.VISIBLE);

        // rank must hold a decimal integer. Integer.parseInt throws NumberFormatException on null
        // or non-numeric text, and that aborts binding this row.
        String rank = bean.getRank();
        holder.tvNum.setText(TextUtils.isEmpty(String.valueOf(bean.getRank())) ? "" : String.valueOf(bean.getRank()));
        // Ranks 1, 2 and 3 color both the number and the avatar border with app_main_color,
        // list_two and list_three. Ranks above 3 reset them to activity_text and a transparent
        // border. The reset is needed because holders are recycled: without it, a reused holder
        // that last showed rank 2 would keep that color.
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
        holder.tvNickName.setText(bean.getNickname());
        //头像
        String avatar = bean.getExtension2();
        //加载远程头像
        ImageLoadDisplay.displayHead(holder.ivHead, avatar, R.mipmap.ic_user_icon_big);
        // A new listener is set on every bind and replaces the one left by the holder's previous
        // row. The captured bean makes the tap open the profile of the user shown now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.gotoUserCenter(mContext, bean.getUserid() + "", bean.getNickname());
            }
        });
        holder.rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.gotoUserCenter(mContext, bean.getUserid() + "", bean.getNickname());
            }
        });


        //关注按钮状态
        holder.checkCollect.setVisibility(LoginUtility.isMine(bean.getUserid()) ? View.INVISIBLE : View.VISIBLE);

        holder.checkCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface onCollectListener {
        void Collect(boolean isCollect, String id);
    }


    /**
     * ButterKnife.bind fills every annotated field, so the fields are set once the constructor
     * returns and before onBindViewHolder reads them.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.id_casua)
        TextView tvProfit;
        @BindView(R.id.rl_user)
        View rlUser;
        @BindView(R.id.check_collect)
        CheckBox checkCollect;
        @BindView(R.id.id_casua_two)
        TextView tvWinrate;
        @BindView(R.id.id_win_num)
        TextView tvWinNum;
        @BindView(R.id.id_draw_num)
        TextView tvDrawNum;
        @BindView(R.id.id_loss_num)
        TextView tvLossNum;

        public HomeViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

        }
    }
}
