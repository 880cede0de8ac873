/*
 * Shows weekly statistics per play type as table rows, using the layout_user_table2 layout. The
 * list starts empty and is replaced through setBeanXX. For each row, getView reuses or inflates
 * the view through a tagged ViewHolder, picks one of three fixed labels from the play type, and
 * fills the recommendation count, win rate and profit rate. Backgrounds alternate by position, and
 * the header block shows only on row 0.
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

public class WfAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Starting with an empty list makes getCount return 0, so the list can be shown before any
	 * data arrives.
	 */
	private List<UserStatisBean.WeekBean.GoodPlaysBeanX> beans = new ArrayList<UserStatisBean.WeekBean.GoodPlaysBeanX>();
	private LayoutInflater inflater;
	
	public WfAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return beans.size();
	}
	
	/**
	 * Replaces the list reference without copying it and does not call notifyDataSetChanged, so
	 * the caller has to request a refresh. A null argument would make getCount throw.
	 */
	public void setBeanXX(List<UserStatisBean.WeekBean.GoodPlaysBeanX> beans) {
		this.beans = beans;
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
			
			// This layout must contain the same view ids as layout_user_table, because every cell
			// below is found by those ids.
			convertView = inflater.inflate(R.layout.layout_user_table2, parent,false);
			holder = new ViewHolder();
			holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.user_table_layout);
			// Saved before any drawable resource is set, so odd rows can restore the layout's own
			// background after recycling.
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
	
		// Play type 1 selects the first label and 2 the second; any other value, including 0 or a
		// negative number, falls through to the third.
		if(beans.get(position).getPlaytype() == 1){
			holder.textView1.setText("胜平负");
		}else if(beans.get(position).getPlaytype()==2){
			holder.textView1.setText("让球");
		}else{
			holder.textView1.setText("大小");
		}
		// Concatenating with an empty string turns the count into text.
		holder.textView2.setText(""+beans.get(position).getRecommendCount());


		// The stored rate is printed unchanged with "%" appended, so 60 shows as "60%".
		holder.textView3.setText(beans.get(position).getWinRate()+"%");

		holder.textView4.setText(beans.get(position).getProfitRate()+"%");
		
		// Only even positions get a background here. An even last row gets listitem2 and other
		// even rows get listitem3. With 4 rows, rows 0 and 2 get listitem3 and rows 1 and 3 keep
		// the layout's own background.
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
