/*
 * Renders exchange match cards in a RecyclerView from GQTransactionBean items. The type string
 * given at construction sets the labels and value format for every card: profit, loss, total
 * volume, or error shown as a percentage. Each card holds a nested deal list driven by
 * GQTransactionDealAdapter, whose taps open GQTransactionInfoActivity for the match sid. Each card
 * also has a collect checkbox kept in step with GQCollectUtils. Header taps move choice and rebind
 * the affected cards. ContentViewHolder's constructor fills the shared score colours and the
 * nested list's layout manager.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQTransactionInfoActivity;
import com.zendedex.beans.index.GQTransactionBean;
import com.zendedex.ui.GQTeamNameTextView;
import com.zendedex.utils.GQCollectUtils;

import java.util.List;

/**
 * 类描述：交易所Adapter
 */
public class GQTransactionAdapter extends RecyclerView.Adapter<GQTransactionAdapter.ContentViewHolder> {


    private Context mContext;
    private List<GQTransactionBean> mData;
    private LayoutInflater mInflater;
    /**
     * Both colours are filled in by every ContentViewHolder constructor. Holders are always
     * created before they are bound, so the colours are set before onBindViewHolder reads them.
     */
    int scoreColor1, scoreColor2;
    /**
     * choice is the position toggled by header taps, or -1 when none is chosen. It starts at 0.
     */
    private int choice = 0;
    /**
     * type is compared with "1" to "4". Any other value runs no branch, so tips, max value and
     * titles keep whatever the row already shows.
     */
    String type = "";
    private onItemClickListener mItemClickListener = null;

    public GQTransactionAdapter(Context context, List<GQTransactionBean> data, String type) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
        this.type = type;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.layout_list_transaction_item, parent, false);
        return new ContentViewHolder(itemView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {
        final GQTransactionBean bean = mData.get(position);
        holder.tvLeagueName.setText(bean.getLeague());
        holder.tvMatchTime.setText(bean.getMtime());
        holder.tvHomeName.setText(bean.getHometeam());
        holder.tvGuestName.setText(bean.getGuestteam());
        holder.tvSort.setText(bean.getSort());
        // t values 0, 1 and 3 pick the away-win, draw and home-win label. Any other t leaves
        // tvTips unchanged, possibly text from a recycled row.
        int t = bean.getType();
        if (type.equals("1")) {
            if (t == 0) {
                holder.tvTips.setText("客胜盈利");
            } else if (t == 1) {
                holder.tvTips.setText("平局盈利");
            } else if (t == 3) {
                holder.tvTips.setText("主胜盈利");
            }
            // Concatenating with "" turns maxval into its text form.
            holder.tvMaxVal.setText(bean.getMaxval() + "");
            // tvWcTitle is hidden for types 1 to 3 and shown for 4. Every branch sets it so
            // recycled rows do not keep a stale visibility.
            holder.tvWcTitle.setVisibility(View.GONE);
            holder.tvTitle1.setText("成交价");
            holder.tvTitle2.setText("成交量");
            holder.tvTitle3.setText("盈亏");
        } else if (type.equals("2")) {
            if (t == 0) {
                holder.tvTips.setText("客胜亏损");
            } else if (t == 1) {
                holder.tvTips.setText("平局亏损");
            } else if (t == 3) {
                holder.tvTips.setText("主胜亏损");
            }
            holder.tvMaxVal.setText(bean.getMaxval() + "");
            holder.tvWcTitle.setVisibility(View.GONE);
            holder.tvTitle1.setText("成交价");
            holder.tvTitle2.setText("成交量");
            holder.tvTitle3.setText("盈亏");
        } else if (type.equals("3")) {
            holder.tvTips.setText("总成交量");
            holder.tvMaxVal.setText(bean.getMaxval() + "");
            holder.tvWcTitle.setVisibility(View.GONE);
            holder.tvTitle1.setText("成交价");
            holder.tvTitle2.setText("成交量");
            holder.tvTitle3.setText("冷热");
        } else if (type.equals("4")) {
            if (t == 0) {
                holder.tvTips.setText("客胜误差");
            } else if (t == 1) {
                holder.tvTips.setText("平局误差");
            } else if (t == 3) {
                holder.tvTips.setText("主胜误差");
            }
            // Only type 4 appends a percent sign, so a maxval of 12.5 shows as "12.5%".
            holder.tvMaxVal.setText(bean.getMaxval() + "%");
            holder.tvWcTitle.setVisibility(View.VISIBLE);
            holder.tvTitle1.setText("赔率");
            holder.tvTitle2.setText("成交量");
            holder.tvTitle3.setText("投注比");
        }

        //设置比分字体颜色
        holder.tvScore.setTextColor(bean.getMatchstate() == -1 ? scoreColor1 : scoreColor2);
        //如果match_state为-1，说明比赛正在进行中
        if (bean.getMatchstate() == -1) {
            // A home score of 2 and a guest score of 1 show as "2:1". Any other match state shows
            // "vs".
            holder.tvScore.setText(bean.getHomescore() + ":" + bean.getGuestscore());
        } else {
            holder.tvScore.setText("vs");
        }


        // A new nested adapter is built on every bind with this adapter's type, so the deal rows
        // use the same format as the card.
        final GQTransactionDealAdapter adapter = new GQTransactionDealAdapter(mContext, bean.getDeal(), this.type);
        holder.recyclerDeal.setAdapter(adapter);
        adapter.setOnItemClickListener(new GQTransactionDealAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos is not used, so every deal row of a card opens the same match by its sid.
                Intent intent = new Intent(mContext, GQTransactionInfoActivity.class);
                intent.putExtra("sid", bean.getSid());
                // The flag lets startActivity work even when mContext is not an Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

        //处理收藏逻辑
        boolean isCollect = GQCollectUtils.getInstance(mContext).getCollects().contains(bean.getSid());
        // 复用的holder可能带着上一条数据的监听，先移除再设置选中状态
        holder.cbCollect.setOnCheckedChangeListener(null);
        // No callback fires here because the listener was just removed.
        holder.cbCollect.setChecked(isCollect);
        holder.cbCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The sid goes to changeCollect as text together with a fixed true. isChecked
                // itself is not passed on.
                GQCollectUtils.getInstance(mContext).changeCollect(bean.getSid() + "", true, mContext);
            }
        });

        //点击展开和收起
        holder.vTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With choice 2, tapping card 2 sets choice to -1 and rebinds card 2. Tapping card
                // 5 instead keeps 2 in temp, sets choice to 5, and rebinds cards 2 and 5.
                boolean bChoiced = (choice == position);
                if (bChoiced) {
                    choice = -1;
                    //收起
                    notifyItemChanged(position);
                } else {
                    int temp = choice;
                    choice = position;
                    //收起逻辑
                    notifyItemChanged(temp);
                    //展开逻辑
                    notifyItemChanged(choice);
                }

            }
        });
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * This is the listener passed at creation and used by onClick below.
         */
        private onItemClickListener itemClickListener;
        @BindView(R.id.rl_top)
        View vTop;
        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;
        @BindView(R.id.tv_match_time)
        TextView tvMatchTime;
        @BindView(R.id.recycler_deal)
        RecyclerView recyclerDeal;
        @BindView(R.id.tv_home_team)
        GQTeamNameTextView tvHomeName;
        @BindView(R.id.tv_guest_team)
        GQTeamNameTextView tvGuestName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.cb_collect)
        CheckBox cbCollect;
        @BindView(R.id.id_sort_tv)
        TextView tvSort;
        @BindView(R.id.id_maxval_tv)
        TextView tvMaxVal;
        @BindView(R.id.id_tv_tips)
        TextView tvTips;
        @BindView(R.id.id_wc_title)
        TextView tvWcTitle;
        @BindView(R.id.id_title1)
        TextView tvTitle1;
        @BindView(R.id.id_title2)
        TextView tvTitle2;
        @BindView(R.id.id_title3)
        TextView tvTitle3;


        public ContentViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These writes go to the outer adapter's fields, so every holder overwrites the same
            // two shared colours.
            scoreColor1 = ContextCompat.getColor(mContext, R.color.score_ing);
            scoreColor2 = ContextCompat.getColor(mContext, R.color.app_text);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // Auto-measure lets the nested deal list size itself to its rows inside the card.
            layoutManager.setAutoMeasureEnabled(true);
            recyclerDeal.setLayoutManager(layoutManager);
            this.itemClickListener = listener;
            // Taps on vTop go to its own listener set in onBindViewHolder rather than to this one.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter has pending
            // changes.
            if (itemClickListener != null)
                itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
