/*
 * Shows per-category weekly statistics as table rows, one bean per row, with name, recommendation
 * count, win rate and profit rate in four text cells. The list comes from the constructor and must
 * not be null, because getCount reads its size directly. getView reuses rows through a tagged
 * ViewHolder that holds the cell views and the row's original background, both captured at
 * inflation. Backgrounds then alternate by position, and the header block shows only on row 0.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.UserStatisBean;

import java.util.List;

public class SstjAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, not copied; row n is element n of this list.
	 */
	private List<UserStatisBean.WeekBean.GoodSclassBeanXX> beans;
	private LayoutInflater inflater;
	
	public SstjAdapter(Context context,List<UserStatisBean.WeekBean.GoodSclassBeanXX> beans) {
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
		// Row ids are plain positions and do not follow a bean if the list is reordered.
		return arg0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			
			// Inflated with no parent, so the row's root is not given layout params from the list
			// at this point; the list assigns params when it adds the row.
			convertView = inflater.inflate(R.layout.layout_user_table, null);
			holder = new ViewHolder();
			holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.user_table_layout);
			// Saved before any resource is applied, so odd rows can put the layout's own
			// background back after recycling.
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
		
		// Visibility is set both ways because recycled rows keep whatever state their last
		// position left.
		holder.user_table_first.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
	

		holder.textView1.setText(beans.get(position).getSclassname());
		holder.textView2.setText(""+beans.get(position).getRecommendCount());


		// The stored rate is printed as is with "%" appended, so 30 shows as "30%".
		holder.textView3.setText(beans.get(position).getWinRate()+"%");

		holder.textView4.setText(beans.get(position).getProfitRate()+"%");
		
		// Only even positions get a background here. An even last row gets listitem2 and other
		// even rows get listitem3. With 3 rows, row 0 gets listitem3, row 2 gets listitem2, and
		// row 1 keeps the layout's own background.
		if(position%2==0){
			if(position == beans.size()-1){
				holder.linearLayout.setBackgroundResource(R.drawable.bg_saishitongji_listitem2);
			}else{
				holder.linearLayout.setBackgroundResource(R.drawable.bg_saishitongji_listitem3);
			}
		}else{
			// setBackgroundDrawable is deprecated, hence the suppression on getView.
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
