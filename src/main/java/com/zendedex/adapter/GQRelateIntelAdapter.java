/*
 * Binds a list of RelateIntelBean items to RecyclerView rows that show a title, a create time and
 * a tag whose text and background colour depend on the bean's choice value. The adapter inflates
 * each row, and the holder caches the row's three views. Each holder receives the adapter's
 * current click listener when it is created, so setOnItemClickListener must be called before rows
 * are created for clicks to reach it.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.RelateIntelBean;

import java.util.List;

public class GQRelateIntelAdapter extends RecyclerView.Adapter<GQRelateIntelAdapter.HomeViewHolder>{

	private onItemClickListener mItemClickListener = null;
	/**
	 * The caller's list is stored by reference. Later changes to it appear only after the caller
	 * notifies the adapter.
	 */
	private List<RelateIntelBean> mData;
	private LayoutInflater mInflater;
	
	public GQRelateIntelAdapter(Context context, List<RelateIntelBean> data) {
		this.mData = data;
		mInflater = LayoutInflater.from(context);
	}
	
	public interface onItemClickListener {
		void onItemClick(View view, int pos);
	}

	public void setOnItemClickListener(onItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}
	
	@Override
	public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.layout_list_relate_intel_item, parent, false);
		// The listener is captured at this point. Replacing it later does not reach holders that
		// already exist.
		return new HomeViewHolder(view, mItemClickListener);
	}

	@Override
	public void onBindViewHolder(HomeViewHolder holder, int position) {
		RelateIntelBean bean = mData.get(position);
		holder.tvTitle.setText(bean.getTitle());
		// An empty create time clears tvDate.
		if(!TextUtils.isEmpty(bean.getCreatetime()))
			holder.tvDate.setText(bean.getCreatetime());
		else
			holder.tvDate.setText("");
		// Choice 3 gives the first label on red "#d24747", and choice 1 gives the middle label on
		// grey "#999999". Any other value, including 0 or a negative number, falls through to the
		// third label on blue "#3aa7f1".
		int type = bean.getChoice();
		holder.cbTag.setText(type == 3 ? "主" : type == 1 ? "中" : "客");
		// mutate() gives this row its own drawable state, so recolouring one tag does not recolour
		// other rows that share the background resource. The cast requires the layout's tag
		// background to be a GradientDrawable.
		GradientDrawable drawable = (GradientDrawable) holder.cbTag.getBackground().mutate();
		int color = type == 3 ? Color.parseColor("#d24747") : type == 1 ? Color.parseColor("#999999") : Color.parseColor("#3aa7f1");
		drawable.setColor(color);
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}
	
	class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		private TextView tvTitle;
		private TextView tvDate;
		private CheckBox cbTag;
		private onItemClickListener itemClickListener;
		
		public HomeViewHolder(View itemView, onItemClickListener listener) {
			super(itemView);
			tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			tvDate = (TextView) itemView.findViewById(R.id.tv_date);
			cbTag = (CheckBox) itemView.findViewById(R.id.cb_tag);
			this.itemClickListener = listener;
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (null != this.itemClickListener) {
				// getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the item is
				// being removed or before a layout pass, so listeners must handle -1.
				itemClickListener.onItemClick(v, getAdapterPosition());
			}
		}
		
	}
}
