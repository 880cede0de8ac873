/*
 * An expandable-list item that holds a map of GQReleaseProgrammeSPFDetailBean entries keyed by
 * string, and toggles its group when clicked. It inflates fragment_shengpingfu_list_item_title and
 * binds ButterKnife fields to the root view. Each update runs the base update and then onSetViews.
 * A click expands a collapsed group or collapses an expanded one, but only when the group has a
 * child list.
 */
package com.zendedex.adapter.shengpingfu;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.releaseProgramme.GQReleaseProgrammeSPFDetailBean;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.HashMap;

/**
 * 胜平负选项内部容器
 */
public class GQShengPingFuContent extends AbstractExpandableAdapterItem implements View.OnClickListener {

    /**
     * tag标识控件 id
     */
    public String sid;
    public boolean isSingle = false;
    private Context mContext;


    /**
     * Stored by reference from either constructor. The one-argument constructor leaves mContext
     * null.
     */
    private HashMap<String, GQReleaseProgrammeSPFDetailBean> mGuessMap;

    public GQShengPingFuContent(Context context, HashMap<String, GQReleaseProgrammeSPFDetailBean> mGuessMap) {
        this.mGuessMap = mGuessMap;

        mContext = context;
    }

    /**
     * 数据来源
     *
     * @param mGuessMap
     */
    public GQShengPingFuContent(HashMap<String, GQReleaseProgrammeSPFDetailBean> mGuessMap) {
        this.mGuessMap = mGuessMap;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shengpingfu_list_item_title;
    }

    @Override
    public void onBindViews(View root) {
        ButterKnife.bind(this, root);
    }


    //更新InnderView UI
    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);

        onSetViews();
    }

    @Override
    public void onSetViews() {
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        // Does nothing if there is no expandable list item or it has no child list, so taps on a
        // childless item are ignored.
        if (getExpandableListItem() != null && getExpandableListItem().getChildItemList() != null) {
            // The current expanded state picks the action: if expanded it collapses, otherwise it
            // expands.
            if (getExpandableListItem().isExpanded()) {
                collapseView();
            } else {
                expandView();
            }
        }
    }

}
