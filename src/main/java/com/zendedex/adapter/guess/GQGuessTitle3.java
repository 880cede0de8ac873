/*
 * Header row that shares the date-group layout but only wires expansion. Clicking the row toggles
 * it and the arrow rotates, but no title text is written and the stored bean is never read. Each
 * update resets the arrow icon and replays the rotation for the current state.
 */
package com.zendedex.adapter.guess;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.guess.GQGuessBean;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

/**
 * headTitle
 */

public class GQGuessTitle3 extends AbstractExpandableAdapterItem {
    private ImageView mArrow;
    private RelativeLayout mRoot;
    private GQGuessBean mBean;
    private TextView tvCount;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shengpingfu_list_item_title;
    }

    @Override
    public void onBindViews(View root) {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doExpandOrUnexpand();
            }
        });
        mRoot = (RelativeLayout) root.findViewById(R.id.rl_root);
        mArrow = (ImageView) root.findViewById(R.id.iv_arrow);
    }

    public void expandOrUnexpand() {
        doExpandOrUnexpand();
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        float start = 0, end = 90;
        if (!expanded) {
            start = 90;
            end = 0;
        }
        // Rotates the arrow from 0 to 90 degrees on expand and back to 0 on collapse, over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mArrow, View.ROTATION, start, end);
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public void onSetViews() {
        mArrow.setImageResource(R.mipmap.ic_check_down2);
    }

    @Override
    public void onUpdateViews(Object model, int positionStart) {
        super.onUpdateViews(model, positionStart);
        onSetViews();
        onExpansionToggled(getExpandableListItem().isExpanded());

        // The cast throws if the model is not a GQGuessBean, even though nothing here reads mBean.
        mBean = (GQGuessBean) model;
    }
}
