/*
 * Binds a list of per-category statistics beans to table rows for a ListView-style widget.
 * getCount and getItem read the list given to the constructor directly, so that list must not be
 * null. getView inflates a row or reuses a recycled one, then fills five text cells with the
 * category name, recommendation count, win rate, profit rate and profit. Only row 0 shows the
 * header block, and every row gets the same listitem3 background.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.UserStatisBean;

import java.util.List;

public class SsAllAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Held by reference, not copied; row n is element n of this list.
	 */
	private List<UserStatisBean.AllBean.GoodSclassBeanX> beans;
	private LayoutInflater inflater;
	
	public SsAllAdapter(Context context,List<UserStatisBean.AllBean.GoodSclassBeanX> beans) {
		this.context = context;
		this.beans = beans;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int arg0) {
		return beans.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Row ids are plain positions, so an id names a slot, not a bean, and does not follow a
		// bean if the list is reordered.
		return arg0;
	}

	@SuppressWarnings({ "deprecation" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			
			convertView = inflater.inflate(R.layout.layout_user_table, parent,false);
			holder = new ViewHolder();
			// Only the row container is cached in the holder at inflation; the other views are
			// looked up below on every call.
			holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.user_table_layout);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// This lookup and the five text lookups run again for recycled rows too, and the results
		// overwrite the holder's fields each time.
		holder.user_table_first = (LinearLayout) convertView.findViewById(R.id.user_table_first);

		// Visibility is set both ways because a recycled view may come from any position; a reused
		// row 0 would otherwise keep showing the header further down.
		holder.user_table_first.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
	
		holder.textView1 = (TextView) convertView.findViewById(R.id.user_table_1);
		holder.textView2 = (TextView) convertView.findViewById(R.id.user_table_2);
		holder.textView3 = (TextView) convertView.findViewById(R.id.user_table_3);
		holder.textView4 = (TextView) convertView.findViewById(R.id.user_table_4);
		holder.textView5 = (TextView) convertView.findViewById(R.id.user_table_5);
		

		holder.textView1.setText(beans.get(position).getSclassname());
		// Concatenating with an empty string turns the getter's value into its text form before
		// setText.
		holder.textView5.setText(""+beans.get(position).getProfit());
		holder.textView2.setText(""+beans.get(position).getRecommendCount());


		// The rate is printed as stored with a percent sign appended, so a stored 55 shows as
		// "55%".
		holder.textView3.setText(beans.get(position).getWinRate()+"%");

		holder.textView4.setText(beans.get(position).getProfitRate()+"%");

		holder.linearLayout.setBackgroundResource(R.drawable.bg_saishitongji_listitem3);
		return convertView;
	}

	
	private class ViewHolder {
		LinearLayout linearLayout;
		TextView textView1;
		TextView textView2;
		TextView textView3;
		TextView textView4;
		TextView textView5;
		LinearLayout user_table_first;
	}
}
