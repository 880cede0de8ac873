/*
 * Shows monthly statistics per play type as table rows with a label, recommendation count, win
 * rate and profit rate. The list starts empty, and setBeanXX replaces it and triggers a redraw.
 * getView inflates or recycles each row through a tagged ViewHolder that keeps the four cells and
 * the row's original background. It picks the label from the play type, and it sets the header
 * visibility and an alternating background by position.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.UserStatisBean;

import java.util.ArrayList;
import java.util.List;

public class WfMonthAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The empty initial list lets the adapter be attached before data exists; getCount then
	 * returns 0.
	 */
	private List<UserStatisBean.MonthBean.GoodPlaysBean> beans = new ArrayList<UserStatisBean.MonthBean.GoodPlaysBean>();
	private LayoutInflater inflater;
	
	public WfMonthAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return beans.size();
	}
	
	/**
	 * Keeps the given list by reference and calls notifyDataSetChanged so the widget rebuilds its
	 * rows; a null list would make getCount throw.
	 */
	public void setBeanXX(List<UserStatisBean.MonthBean.GoodPlaysBean> beans) {
		this.beans = beans;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int arg0) {
		return beans.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Row ids are plain positions and do not follow a bean if the list is reordered.
		return arg0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			
			// attachToRoot is false, so the parent only shapes the row's layout params; the list
			// attaches the row itself.
			convertView = inflater.inflate(R.layout.layout_user_table, parent,false);
			holder = new ViewHolder();
			holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.user_table_layout);
			// Captured before any resource is set, so odd rows can get the layout's own background
			// back after a recycled even row changed it.
			holder.defaultBackground = holder.linearLayout.getBackground();
			holder.user_table_first = (LinearLayout) convertView.findViewById(R.id.user_table_first);

			holder.textView1 = (TextView) convertView.findViewById(R.id.user_table_1);
			holder.textView2 = (TextView) convertView.findViewById(R.id.user_table_2);
			holder.textView3 = (TextView) convertView.findViewById(R.id.user_table_3);
			holder.textView4 = (TextView) convertView.findViewById(R.id.user_table_4);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Visibility is set both ways because a recycled row may have been row 0.
		holder.user_table_first.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
	
		// Play type 1 gives the first label and 2 the second; any other value, such as 3 or 0,
		// gives the third.
		if(beans.get(position).getPlaytype() == 1){
			holder.textView1.setText("胜平负");
		}else if(beans.get(position).getPlaytype()==2){
			holder.textView1.setText("让球");
		}else{
			holder.textView1.setText("大小");
		}
		holder.textView2.setText(""+beans.get(position).getRecommendCount());


		// The stored rate is printed unchanged with "%" appended, so 25 shows as "25%".
		holder.textView3.setText(beans.get(position).getWinRate()+"%");

		holder.textView4.setText(beans.get(position).getProfitRate()+"%");
		
		// Even positions get a drawable background here. An even last row gets listitem2 and other
		// even rows get listitem3. With 5 rows, rows 0 and 2 get listitem3, row 4 gets listitem2,
		// and odd rows get back the layout's own background.
		if(position%2==0){
			if(position == beans.size()-1){
				holder.linearLayout.setBackgroundResource(R.drawable.bg_saishitongji_listitem2);
			}else{
				holder.linearLayout.setBackgroundResource(R.drawable.bg_saishitongji_listitem3);
			}
		}else{
			// setBackgroundDrawable is deprecated, which is why getView suppresses the warning.
			holder.linearLayout.setBackgroundDrawable(holder.defaultBackground);
		}
		return convertView;
	}

	
	private class ViewHolder {
		TextView textView1;
		TextView textView2;
		TextView textView3;
		TextView textView4;
		LinearLayout linearLayout;
		LinearLayout user_table_first;
		Drawable defaultBackground;
	}
}
