/*
 * Header row for a group in the expandable guess list. It shows the bean's index and count and
 * rotates an arrow to show whether the group is expanded. Clicking the root toggles expansion
 * through the base class. Each update resets the arrow icon and replays the rotation for the
 * current state.
 */
package com.zendedex.adapter.guess;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.guess.GQGuessBean;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

/**
 * 竞猜模块，headTitle
 */

public class GQGuessTitle extends AbstractExpandableAdapterItem {
    private TextView tvLeague;
    private ImageView mArrow;
    private View mRoot;
    private GQGuessBean mBean;
    private TextView tvCount;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_list_guess_fragment1_title;
    }

    @Override
    public void onBindViews(View root) {
        // The whole row is the click target, not just the arrow.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doExpandOrUnexpand();
            }
        });
        mRoot = root.findViewById(R.id.rl_root);
        tvLeague = (TextView) root.findViewById(R.id.tv_league);
        mArrow = (ImageView) root.findViewById(R.id.iv_arrow);
        tvCount = (TextView) root.findViewById(R.id.tv_count);
    }

    public void expandOrUnexpand() {
        doExpandOrUnexpand();
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        // Expanding rotates the arrow from 0 to 90 degrees and collapsing rotates it from 90 back
        // to 0, over 300 ms.
        float start = 0, end = 90;
        if (!expanded) {
            start = 90;
            end = 0;
        }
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
        // This runs on every rebind, so the arrow animates even when the expansion state has not
        // changed.
        onExpansionToggled(getExpandableListItem().isExpanded());

        // The cast throws if the model is not a GQGuessBean.
        mBean = (GQGuessBean) model;
        tvLeague.setText(mBean.getIndex());
        tvCount.setText((TextUtils.isEmpty("" + mBean.getCount()) ? "" : mBean.getCount() + ""));
    }

}
