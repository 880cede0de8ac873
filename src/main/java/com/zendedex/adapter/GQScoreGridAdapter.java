package com.zendedex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zendedex.R;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.library.adapter.DBaseUIAdapter;

import java.util.List;

/**
 * Single-choice grid of check boxes: only the item at selectIndex is checked. getView casts every
 * item to GQPagerTitleBean, so T must be that type in practice.
 */
public class GQScoreGridAdapter <T>  extends DBaseUIAdapter<T>{

    private onDataChangeListener mOnDataChangeListener = null;
    private int selectIndex = 0;

    public GQScoreGridAdapter(Context paramContext, List<T> paramList) {
        super(paramContext, paramList);
    }

    @Override
    public View getView(final int paramInt, View paramView,  ViewGroup paramViewGroup, ViewHolder paramViewHolder) {
        // The item layout's root view must be a CheckBox, or this cast fails.
        CheckBox mCheckBox = (CheckBox) paramView;
        GQPagerTitleBean bean = (GQPagerTitleBean) this.dataSet.get(paramInt);
        boolean status = selectIndex == paramInt ? true : false;
        mCheckBox.setText(bean.getTitleName());
        mCheckBox.setChecked(status);
        // The click listener is set again on every bind, so it always selects the position the
        // view now shows.
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectIndex(paramInt);
            }
        });
        return paramView;
    }

    /**
     * Redraws all items and then passes the bean at index to the listener. The index must be
     * within the data list.
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
        notifyDataSetChanged();
        if (mOnDataChangeListener != null){
            mOnDataChangeListener.onDataChange((GQPagerTitleBean) dataSet.get(index));
        }
    }

    /**
     * Changes the selection without a redraw or a listener call. The new check state shows only
     * after the next notifyDataSetChanged.
     */
    public void getOnItem(int paramInt) {
        this.selectIndex = paramInt;
    }

    public onDataChangeListener getOnDataChangeListener() {
        return mOnDataChangeListener;
    }

    public void setOnDateChangeListener(onDataChangeListener paramonDataChangeListener) {
        this.mOnDataChangeListener = paramonDataChangeListener;
    }

    @Override
    public int setItemLayoutRes() {
        return R.layout.widget_drop_score_checkbox;
    }

    public interface onDataChangeListener {
        void onDataChange(GQPagerTitleBean GQPagerTitleBean);
    }


}
