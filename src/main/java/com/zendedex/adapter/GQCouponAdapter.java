/*
 * Shows a list of CouponBean entries, one row per coupon. Each row has a status icon, a name
 * colour, an end date and a service tip that includes a currency name read from SharedPreferences.
 * Row clicks reach an OnItemClickListener that each holder receives when it is created, so
 * setOnItemClickListener must be called before the RecyclerView builds its rows for those rows to
 * respond.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.CouponBean;
import com.zendedex.utils.SharedPreferenceUtils;

import java.util.List;

public class GQCouponAdapter extends RecyclerView.Adapter<GQCouponAdapter.HomeViewHolder> {
    private Context mContext;
    private List<CouponBean> mData;
    private LayoutInflater mInflater;

    private OnItemClickListener mItemClickListener = null;

    public GQCouponAdapter(Context mContext, List<CouponBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
        this.mInflater = LayoutInflater.from(mContext);
    }


    /**
     * Holds the views bound by ButterKnife and forwards clicks on the whole row, together with the
     * holder's current adapter position, to the listener.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.id_coupon_status)
        ImageView imgStatus;
        @BindView(R.id.id_coupon_endtime)
        TextView tvEndtime;
        @BindView(R.id.id_coupon_status_tip)
        ImageView imgTip;
        @BindView(R.id.id_coupon_name)
        TextView tvCouponName;
        @BindView(R.id.id_coupon_tip)
        TextView tvTip;


        OnItemClickListener itemClickListener;
        private View contentView;

        public HomeViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
            this.contentView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
                // longer tied to an adapter position, so a listener should check for it before
                // indexing the list.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_coupon_item, parent, false);
        // The listener is copied into the holder here, so changing it later does not reach holders
        // that already exist.
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        CouponBean couponBean = mData.get(position);

        // Status "0" is the usable state: usable icon, tip icon hidden and activity_text colour.
        // Any other value gets the failure icon, a visible tip icon and app_text colour.
        if (couponBean.getStatus().equals("0")) {
            holder.imgStatus.setImageResource(R.mipmap.ic_coupon_usable);
            holder.imgTip.setVisibility(View.GONE);
            holder.tvCouponName.setTextColor(mContext.getResources().getColor(R.color.activity_text));
        } else {
            holder.imgStatus.setImageResource(R.mipmap.ic_coupon_failure);
            holder.imgTip.setVisibility(View.VISIBLE);
            holder.tvCouponName.setTextColor(mContext.getResources().getColor(R.color.app_text));
        }

            // An empty or null end time clears the field instead of showing the prefix on its own.
            holder.tvEndtime.setText(TextUtils.isEmpty(couponBean.getEndTime()) ? "" : "有效期至：" + couponBean.getEndTime());

        // The currency name is read on every bind and falls back to the given default text when
        // the INIT_CURRENCY key is absent.
        String str = SharedPreferenceUtils.getString(mContext, "INIT_CURRENCY", "钻石");
        holder.tvTip.setText("每张优惠券可查看任意一场18" + str + "模型预测服务");

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
