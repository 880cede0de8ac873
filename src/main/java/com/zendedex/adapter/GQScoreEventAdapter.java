/*
 * Renders a timeline of match events. Each row shows the event time and, in either the home-side
 * or the guest-side column, an icon and a name. onBindViewHolder picks the side from getIshome and
 * selects the icon by setting the drawable level to the event type. For types 10 and 11 it splits
 * a comma-separated name into two lines and passes one line to Utils.getSpannableText for grey
 * styling. The first row shows only its time, and clicks go to the listener each holder receives
 * when it is created.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.ScoreStatisticsEventBean;
import com.zendedex.utils.Utils;

import java.util.List;

public class GQScoreEventAdapter extends RecyclerView.Adapter<GQScoreEventAdapter.HomeViewHolder>{
	private onItemClickListener mItemClickListener = null;
	/**
	 * The context is kept because getSpannableText needs it when building styled names.
	 */
	private Context mContext;
	private List<ScoreStatisticsEventBean> mData;
	private LayoutInflater mInflater;
	
	@Override
	public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.layout_list_living_item, parent, false);
		return new HomeViewHolder(view, mItemClickListener);
	}
	
	public GQScoreEventAdapter(Context context, List<ScoreStatisticsEventBean> data) {
		this.mContext = context;
		this.mData = data;
		mInflater = LayoutInflater.from(mContext);
	}
	
	public interface onItemClickListener {
		void onItemClick(View view, int pos);
	}

	public void setOnItemClickListener(onItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	@Override
	public void onBindViewHolder(HomeViewHolder holder, int position) {
		ScoreStatisticsEventBean bean = mData.get(position);
		holder.tvTimer.setText(bean.getTime());
		// Row 0 hides both columns and shows only the time, whatever its ishome and type values
		// are.
		if(position == 0){
			holder.rlRight.setVisibility(View.GONE);
			holder.rlLeft.setVisibility(View.GONE);
		} else if(bean.getIshome() == 1){
			holder.rlRight.setVisibility(View.GONE);
			holder.rlLeft.setVisibility(View.VISIBLE);
			// Types 1–3 and 7–11 show the icon at a drawable level equal to the type. Any other
			// type makes it INVISIBLE rather than GONE, so the column keeps its space.
			switch (bean.getType()) {
			case 1:
			case 2:
			case 3:
				holder.ivLeft.setVisibility(View.VISIBLE);
				holder.ivLeft.setImageLevel(bean.getType());
				break;
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
				holder.ivLeft.setVisibility(View.VISIBLE);
				holder.ivLeft.setImageLevel(bean.getType());
				break;
			default:
				holder.ivLeft.setVisibility(View.INVISIBLE);
				break;
			}
			// The level is set again after the switch, so a hidden icon also carries the current
			// type's level.
			holder.ivLeft.setImageLevel(bean.getType());
			// When the name has at least two comma parts, any part longer than 7 characters is cut
			// to its first 8, and parts after the second are dropped. For example, "ABCDEFGHIJ,XY"
			// with type 10 becomes "ABCDEFGH\nXY" with "XY" passed for styling. With type 11 it
			// becomes "XY\nABCDEFGH" with "ABCDEFGH" passed.
			if(bean.getType() == 10 || bean.getType() == 11){
				if(!TextUtils.isEmpty(bean.getName()) && bean.getName().split(",").length > 1){
					String[] strtemp = bean.getName().split(",");
					if(strtemp[0].length()>7)
						strtemp[0] = strtemp[0].substring(0, 8);
					if(strtemp[1].length()>7)
						strtemp[1] = strtemp[1].substring(0, 8);
					String result;
					String replace;
					if(bean.getType() == 10){
						result = strtemp[0]+"\n"+strtemp[1];
						replace = strtemp[1];
					} else {
						result = strtemp[1]+"\n"+strtemp[0];
						replace = strtemp[0];
					}
					SpannableString spStr = Utils.getSpannableText(mContext, result, replace, "#999999");
					holder.tvHome.setText(spStr);
				} else {
					// An empty name, or one without a comma, is shown unchanged.
					holder.tvHome.setText(bean.getName());
				}
			} else {
				holder.tvHome.setText(bean.getName());
			}
		} else {
			// This branch mirrors the home branch but writes to ivRight and tvGuest. It does not
			// repeat the level call made after the home switch.
			holder.rlLeft.setVisibility(View.GONE);
			holder.rlRight.setVisibility(View.VISIBLE);
			switch (bean.getType()) {
			case 1:
			case 2:
			case 3:
				holder.ivRight.setVisibility(View.VISIBLE);
				holder.ivRight.setImageLevel(bean.getType());
				break;
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
				holder.ivRight.setVisibility(View.VISIBLE);
				holder.ivRight.setImageLevel(bean.getType());
				break;
			default:
				holder.ivRight.setVisibility(View.INVISIBLE);
				break;
			}
			if(bean.getType() == 10 || bean.getType() == 11){
				if(!TextUtils.isEmpty(bean.getName()) && bean.getName().split(",").length > 1){
					String[] strtemp = bean.getName().split(",");
					if(strtemp[0].length()>7)
						strtemp[0] = strtemp[0].substring(0, 8);
					if(strtemp[1].length()>7)
						strtemp[1] = strtemp[1].substring(0, 8);
					String result;
					String replace;
					if(bean.getType() == 10){
						result = strtemp[0]+"\n"+strtemp[1];
						replace = strtemp[1];
					} else {
						result = strtemp[1]+"\n"+strtemp[0];
						replace = strtemp[0];
					}
					SpannableString spStr = Utils.getSpannableText(mContext, result, replace, "#999999");
					holder.tvGuest.setText(spStr);
				} else {
					holder.tvGuest.setText(bean.getName());
				}
			} else {
				holder.tvGuest.setText(bean.getName());
			}
		}
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}
	
	class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		private TextView tvTimer;
		private TextView tvHome;
		private TextView tvGuest;
		private View rlLeft;
		private View rlRight;
		private ImageView ivLeft;
		private ImageView ivRight;
		private onItemClickListener itemClickListener;
		
		public HomeViewHolder(View itemView, onItemClickListener listener) {
			super(itemView);
			tvTimer = (TextView) itemView.findViewById(R.id.tv_timer);
			tvHome = (TextView) itemView.findViewById(R.id.tv_home);
			tvGuest = (TextView) itemView.findViewById(R.id.tv_guest);
			rlLeft = itemView.findViewById(R.id.rl_left);
			rlRight = itemView.findViewById(R.id.rl_right);
			ivLeft = (ImageView) itemView.findViewById(R.id.iv_left);
			ivRight = (ImageView) itemView.findViewById(R.id.iv_right);
			this.itemClickListener = listener;
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (null != this.itemClickListener) {
				itemClickListener.onItemClick(v, getAdapterPosition());
			}
		}
		
	}

}
