/*
 * Shows PostalListBean records in a RecyclerView, one layout_postal_item row each with name, time
 * and amount. Rows read straight from the list passed to the constructor, which is kept by
 * reference, so getItemCount follows its size and the caller must notify after changing it.
 * onBindViewHolder converts the amount with Utils.changeF2Y, colours it by sign and formats the
 * creation time.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.PostalListBean;
import com.zendedex.utils.Utils;

import java.util.List;

public class GQPostalAdapter extends RecyclerView.Adapter<GQPostalAdapter.HomeViewHolder> {

    /**
     * Shared with the caller, not copied; positions index into it directly.
     */
    private List<PostalListBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.layout_postal_item, parent, false);
        return new HomeViewHolder(itemView);
    }

    public GQPostalAdapter(Context context, List<PostalListBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, int position) {
        PostalListBean bean = mData.get(position);
        if (!TextUtils.isEmpty(String.valueOf(bean.getAmount()))) {
            // Any exception from conversion or parsing is only printed, and tvAmount keeps
            // whatever text and colour the recycled row had before.
            try {
                // The sign and colour depend on the value returned by Utils.changeF2Y. A result
                // above 0 gets app_main_color and a "+" prefix. Anything else, zero included, gets
                // score_ing and is shown as converted, with its own sign.
                if (Double.parseDouble(Utils.changeF2Y(bean.getAmount())) > 0) {
                    holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                    holder.tvAmount.setText(TextUtils.isEmpty(String.valueOf(bean.getAmount())) ? "" : "+" + Utils.changeF2Y(Long.valueOf(bean.getAmount())) + "元");
                } else {
                    holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.score_ing));
                    holder.tvAmount.setText(TextUtils.isEmpty(String.valueOf(bean.getAmount())) ? "" : Utils.changeF2Y(Long.valueOf(bean.getAmount())) + "元");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.tvName.setText(TextUtils.isEmpty(bean.getItem_name()) ? "" : bean.getItem_name());
        // getCreated is multiplied by 1000L, so it is read as seconds and turned into milliseconds
        // for dateMdHmFormat; for example 1500000000 becomes 1500000000000. The L suffix makes the
        // product a long.
        holder.tvTime.setText(TextUtils.isEmpty(String.valueOf(bean.getCreated())) ? "" : Utils.dateMdHmFormat.format(bean.getCreated() * 1000L));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The fields are package-private so the matching _ViewBinding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_postal_name)
        TextView tvName;
        @BindView(R.id.id_postal_time)
        TextView tvTime;
        @BindView(R.id.id_postal_amout)
        TextView tvAmount;

        public HomeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
