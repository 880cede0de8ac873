/*
 * Fills one list row per tag, with the tag's type name on a checkbox and its title beside it.
 * Items are cast to IntelTagBean, so the data set must hold those whatever T is. The box's checked
 * state is never set here.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.IntelTagBean;
import com.zendedex.library.adapter.DBaseUIAdapter;

import java.util.List;

public class GQIntelTagListAdapter<T> extends DBaseUIAdapter<T> {

    public GQIntelTagListAdapter(Context mContext, List<T> dataSet) {
        super(mContext, dataSet);
    }

    @Override
    public int setItemLayoutRes() {
        return R.layout.layout_intel_tag_list_item;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent, DBaseUIAdapter<T>.ViewHolder vh) {
        final CheckBox checkBox = (CheckBox) vh.obtainView(convertView, R.id.check_box);
        TextView tvTitle = (TextView) vh.obtainView(convertView, R.id.tv_title);

        IntelTagBean bean = (IntelTagBean) dataSet.get(position);

        checkBox.setText(bean.getNewsTypeName());
        tvTitle.setText(bean.getTitle());
        // Returns the convertView it was given, after filling the views obtained through the
        // holder.
        return convertView;
    }

}
