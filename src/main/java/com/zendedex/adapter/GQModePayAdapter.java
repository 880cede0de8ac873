/*
 * Shows a list of UserModePayType payment options in a RecyclerView, one inflated row per item.
 * Each bind turns the item's price, held in hundredths, into a two-decimal amount and then styles
 * the row by the item's type. Type "1" is a per-match unlock, shown only when isTab1 is set, and
 * it also uses matchId and the team names. Types "2", "3" and "4" are 7, 30 and 90 day periods,
 * worded as open or renew by remain. Any other type is blanked with a gray button. Row clicks go
 * to the listener passed when each holder is created.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.UserModePayType;
import com.zendedex.utils.SharedPreferenceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class GQModePayAdapter extends RecyclerView.Adapter<GQModePayAdapter.HomeViewHolder> {

    //选项卡
    private boolean isTab1;
    private Context mContext;
    /**
     * A value of "0" picks the open wording for types 2 to 4. Any other value, including null,
     * picks the renew wording.
     */
    private String remain;
    //赛事编号
    private String matchId;
    //竞猜两方
    private String homeTeam, guestTeam;
    /**
     * Stored as passed and read directly by onBindViewHolder and getItemCount, so it must not be
     * null.
     */
    private ArrayList<UserModePayType> mData;
    /**
     * Stays null until setOnItemClickListener is called. Holders built while it is null ignore
     * clicks.
     */
    private OnItemClickListener mItemClickListener = null;
    private LayoutInflater mInflater;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Only holders created after this call see the new listener, because each holder keeps its own
     * copy from onCreateViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public GQModePayAdapter(Context context, ArrayList<UserModePayType> mData, String remain,
                            String matchId, String homeTeam, String guestTeam, boolean isTab1) {
        this.mContext = context;
        this.mData = mData;
        this.remain = remain;
        this.matchId = matchId;
        this.homeTeam = homeTeam;
        this.guestTeam = guestTeam;
        this.isTab1 = isTab1;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Row views are filled in by the generated binding class. Each holder also forwards a tap on
     * the whole row to the listener it was given.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnItemClickListener itemClickListener;
        @BindView(R.id.id_mode_titleimg)
        ImageView imgTitle;
        @BindView(R.id.id_tip)
        TextView tvTitleTip;
        @BindView(R.id.id_week_tip)
        TextView tvTips;
        @BindView(R.id.id_week_account)
        TextView tvAccount;
        @BindView(R.id.id_week_current)
        TextView tvCurrent;
        @BindView(R.id.id_layout_mode)
        RelativeLayout layoutMode;

        public HomeViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an item removal is
                // pending. The listener receives that value unchanged.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is only used
        // for layout params.
        View convertView = mInflater.inflate(R.layout.layout_item_mode_pay, viewGroup, false);
        return new HomeViewHolder(convertView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, int position) {
        final UserModePayType money = mData.get(position);
        // Reset on every bind because holders are reused, and a type "1" row outside tab 1 hides
        // this layout.
        holder.layoutMode.setVisibility(View.VISIBLE);
        //格式化
        String price = money.getPrice();
        // An empty or null price skips all the type styling. The row then keeps whatever text and
        // colors the recycled holder last had.
        if (!TextUtils.isEmpty(price)) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Throws NumberFormatException for a non-integer price such as "9.90".
            int money_price = Integer.parseInt(money.getPrice());
            // For example, "1250" becomes 12.5f, which is then shown as "12.50".
            float type_money = money_price / 100f;
            if ("1".equals(money.getType())) {
                if (isTab1) {
                    holder.layoutMode.setVisibility(View.VISIBLE);
                    holder.tvTitleTip.setText("");
                    // String.valueOf gives the float's shortest decimal text. Parsing that text to
                    // a double therefore adds no widening digits before the format rounds to two
                    // places.
                    holder.tvAccount.setText(decimalFormat.format(Double.parseDouble(String.valueOf(type_money))) + "钻石/场");
                    holder.tvCurrent.setText("解密");
                    // A matchId of "0" shows the unlock as unavailable: gray button, dimmed price
                    // and no matchup line.
                    if ("0".equals(matchId)) {
                        holder.tvCurrent.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                        holder.tvCurrent.setBackgroundResource(R.drawable.pay_button_gray);
                        holder.tvAccount.setTextColor(mContext.getResources().getColor(R.color.filter_text));
                        holder.tvTips.setVisibility(View.GONE);
                    } else {
                        holder.tvCurrent.setTextColor(mContext.getResources().getColor(R.color.white));
                        holder.tvCurrent.setBackgroundResource(R.drawable.pay_button);
                        holder.tvAccount.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                        // The matchup line is shown only when both team names are non-empty.
                        // Otherwise it is hidden rather than shown half-filled.
                        if (!TextUtils.isEmpty(homeTeam) && !TextUtils.isEmpty(guestTeam)) {
                            holder.tvTips.setVisibility(View.VISIBLE);
                            holder.tvTips.setText(homeTeam + " vs " + guestTeam);
                        } else {
                            holder.tvTips.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Outside tab 1 the per-match option's content is hidden. The row itself still
                    // takes a position.
                    holder.layoutMode.setVisibility(View.GONE);
                }
            } else if ("2".equals(money.getType())) {
                holder.tvAccount.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                holder.tvCurrent.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvCurrent.setBackgroundResource(R.drawable.pay_button);
                holder.tvTitleTip.setText(TextUtils.isEmpty(money.getRemark()) ? "" : money.getRemark());
                // The unit comes from the shared-preferences key INIT_CURRENCY and falls back to
                // "钻石". Type "1" always uses the fixed "钻石" text instead.
                holder.tvAccount.setText(decimalFormat.format(Double.parseDouble(String.valueOf(type_money)))
                        + SharedPreferenceUtils.getString(mContext, "INIT_CURRENCY", "钻石") + "/7天");
                holder.tvTips.setVisibility(View.VISIBLE);
                // The button label and the tip both switch on remain. Only the exact string "0"
                // gives the open wording.
                if ("0".equals(remain)) {
                    holder.tvCurrent.setText("开通");
                    holder.tvTips.setText("开通后有效期至：" + money.getEffectiveTime());
                } else {
                    holder.tvCurrent.setText("续费");
                    holder.tvTips.setText("续费后有效期至：" + money.getEffectiveTime());
                }
            } else if ("3".equals(money.getType())) {
                holder.tvAccount.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                holder.tvCurrent.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvCurrent.setBackgroundResource(R.drawable.pay_button);
                holder.tvTitleTip.setText(TextUtils.isEmpty(money.getRemark()) ? "" : money.getRemark());
                holder.tvAccount.setText(decimalFormat.format(Double.parseDouble(String.valueOf(type_money)))
                        + SharedPreferenceUtils.getString(mContext, "INIT_CURRENCY", "钻石") + "/30天");
                holder.tvTips.setVisibility(View.VISIBLE);
                if ("0".equals(remain)) {
                    holder.tvCurrent.setText("开通");
                    holder.tvTips.setText("开通后有效期至：" + money.getEffectiveTime());
                } else {
                    holder.tvCurrent.setText("续费");
                    holder.tvTips.setText("续费后有效期至：" + money.getEffectiveTime());
                }
            } else if ("4".equals(money.getType())) {
                holder.tvAccount.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                holder.tvCurrent.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvCurrent.setBackgroundResource(R.drawable.pay_button);
                holder.tvTips.setVisibility(View.VISIBLE);
                holder.tvTitleTip.setText(TextUtils.isEmpty(money.getRemark()) ? "" : money.getRemark());
                holder.tvAccount.setText(decimalFormat.format(Double.parseDouble(String.valueOf(type_money)))
                        + SharedPreferenceUtils.getString(mContext, "INIT_CURRENCY", "钻石") + "/90天");
                if ("0".equals(remain)) {
                    holder.tvCurrent.setText("开通");
                    holder.tvTips.setText("开通后有效期至：" + money.getEffectiveTime());
                } else {
                    holder.tvCurrent.setText("续费");
                    holder.tvTips.setText("续费后有效期至：" + money.getEffectiveTime());
                }
            } else {
                holder.tvTitleTip.setText("");
                holder.tvTips.setText("");
                holder.tvAccount.setText("");
                holder.tvCurrent.setText("");
                holder.tvTips.setVisibility(View.GONE);
                holder.tvCurrent.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                holder.tvCurrent.setBackgroundResource(R.drawable.pay_button_gray);
                holder.tvAccount.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            }
        }
        //标题图只在倒数第二项显示
        if (position == mData.size() - 2) {
            holder.imgTitle.setVisibility(View.VISIBLE);
        } else {
            holder.imgTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns one row per list item, with no header or footer rows.
        return mData.size();
    }
}
