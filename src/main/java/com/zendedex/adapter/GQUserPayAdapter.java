/*
 * Shows a list of paying users in a RecyclerView, one row for each UserPayBean, with a round head
 * image, a nickname and the payment time. Tapping a row opens that user's centre through
 * IntentUtils, using the bean captured when the row was last bound.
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
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.UserPayBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.Date;

public class GQUserPayAdapter extends RecyclerView.Adapter<GQUserPayAdapter.HomeViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private IItemClick iClick;
    private ArrayList<UserPayBean> mData = new ArrayList<>();

    public GQUserPayAdapter(Context context, ArrayList<UserPayBean> mData) {
        this.mContext = context;
        // The caller's list replaces the empty default and may be null; getItemCount counts null
        // as zero rows.
        this.mData = mData;
        mInflater = LayoutInflater.from(context);
    }

    public void setiClick(IItemClick iClick) {
        this.iClick = iClick;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_user_pay_item, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        final UserPayBean uBean = mData.get(position);

        // Each bind sets a new listener that replaces the one from the row's previous item, so a
        // recycled row opens the user it shows now.
        holder.mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.gotoUserCenter(mContext, "" + uBean.getUserId(), uBean.getNickname());
            }
        });

        // With no image URL the head view is cleared.
        if (!TextUtils.isEmpty(uBean.getExtension2())) {
            ImageLoadDisplay.display(holder.ivHead, uBean.getExtension2());
        } else {
            holder.ivHead.setImageDrawable(null);
        }

        holder.user_name.setText(TextUtils.isEmpty(uBean.getNickname())?"":uBean.getNickname());
        // Date(long) takes milliseconds since the epoch, so getCreated must be in milliseconds; a
        // value in seconds would display as a date in January 1970.
        holder.pay_time.setText(Utils.dateMdHmFormat.format(new Date(uBean.getCreated())));
    }

    @Override
    public int getItemCount() {
        return (mData == null) ? 0 : mData.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.user_name)
        TextView user_name;
        @BindView(R.id.pay_time)
        TextView pay_time;

        private View mContentView;


        public HomeViewHolder(View itemView) {
            super(itemView);
            // The whole item view is kept as the click target that onBindViewHolder wires up.
            mContentView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }


    // for item click interface
    public interface IItemClick {
        void onItemClick(UserPayBean b);
    }
}
