/*
 * Fills a grid of TextViews, one per result string. Each cell's background color is chosen by
 * which marker character the string contains.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendedex.R;

import java.util.List;

/**
 * 专家主页的近期走势，每格是一场的结果("红"、"黑"、"走")，按结果着色
 */
public class JkAdapter extends BaseAdapter {

	private List<String> beans;
	private LayoutInflater inflater;

	public JkAdapter(Context context, List<String> beans) {
		this.beans = beans;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list shows as empty. getItem and getView read the list without a check, because
		// the list view only asks for positions below getCount.
		return beans == null ? 0 : beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_user_center_jk, parent, false);
		}
		// The row layout's root must itself be a TextView, because both the recycled view and the
		// new view are cast directly.
		textView = (TextView) convertView;

		String result = beans.get(position);
		textView.setText(result);
		// 红为红色，黑为灰色，走及其它为蓝色
		if (result != null && result.contains("红")) {
			textView.setBackgroundResource(R.color.jk_red);
		} else if (result != null && result.contains("黑")) {
			textView.setBackgroundResource(R.color.jk_black);
		} else {
			textView.setBackgroundResource(R.color.jk_draw);
		}
		return convertView;
	}
}
