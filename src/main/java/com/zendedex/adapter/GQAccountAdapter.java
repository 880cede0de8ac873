/*
 * RecyclerView adapter for account records: each row shows the business type, the time and an
 * amount held in fen as an integer string, formatted as yuan with two decimals and coloured by its
 * sign.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.AccountBean;

import java.text.DecimalFormat;
import java.util.List;

public class GQAccountAdapter extends RecyclerView.Adapter<GQAccountAdapter.HomeViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<AccountBean> mData;

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_acount_list_item, parent, false);
        return new HomeViewHolder(view);
    }

    /**
     * Keeps the caller's list by reference; no copy is made.
     */
    public GQAccountAdapter(Context context, List<AccountBean> list) {
        this.mContext = context;
        this.mData = list;
        mInflater = LayoutInflater.from(mContext);
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_account_business)
        TextView tvAccountTitle;//交易类型
        @BindView(R.id.id_tv_account_time)
        TextView tvAccountTime;//交易时间
        @BindView(R.id.id_tv_account_amount)
        TextView tvAccountMoney;//交易金额
        @BindView(R.id.id_rl_item)
        RelativeLayout rlItem;
        public HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {

        final AccountBean bean = mData.get(position);

        holder.tvAccountTitle.setText(TextUtils.isEmpty(bean.getBusiness())?"":bean.getBusiness());
        // With an empty amount, the amount text is cleared.
        if(!TextUtils.isEmpty(bean.getAmount())){
            // The amount must parse as an int; any other text, such as 12.5, makes parseInt throw
            // a NumberFormatException.
            DecimalFormat df = new DecimalFormat("0.00");
            // Dividing by 100.0F gives yuan: 1250 becomes 12.5 and is shown as 12.50.
            float money = Integer.parseInt(bean.getAmount())/100.0F;//金额，单位由分换算为元
            // Negative amounts keep the minus sign from the formatter and use the score_ing
            // colour: -1250 shows -12.50.
            if(Integer.parseInt(bean.getAmount())<0){//负数颜色 加 负号
                holder.tvAccountMoney.setTextColor(mContext.getResources().getColor(R.color.score_ing));
                // The float goes through String.valueOf and back to double, so the two-decimal
                // rounding works on the float's shortest decimal form, such as 12.5.
                holder.tvAccountMoney.setText( df.format(Double.parseDouble(String.valueOf(money))));
            }else{//正数 颜色 加 正号
                // Zero counts as positive, so 0 shows +0.00 in the main colour; 500 shows +5.00.
                holder.tvAccountMoney.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.tvAccountMoney.setText( "+"+df.format(Double.parseDouble(String.valueOf(money))));
            }
        }else{
            holder.tvAccountMoney.setText("");
        }

        // A missing time shows a dash instead of an empty cell.
        holder.tvAccountTime.setText(TextUtils.isEmpty(bean.getTime())?"-":bean.getTime());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
