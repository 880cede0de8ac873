/*
 * Header row for a date group. The title shows either 今日 or the date taken from the bean's index,
 * followed by the number of matches in the group. Clicking the row toggles expansion and the arrow
 * rotates as in the other headers. Each update resets the icon and replays the rotation.
 */
package com.zendedex.adapter.guess;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.guess.GQGuessBean;
import com.zendedex.utils.DateUtil;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

/**
 * 按日期分组的 headTitle
 */

public class GQGuessTitle2 extends AbstractExpandableAdapterItem {
    private ImageView mArrow;
    private RelativeLayout mRoot;
    private GQGuessBean mBean;
    private TextView tv_title;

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
        tv_title = (TextView) root.findViewById(R.id.tv_title);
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
        // 300 ms rotation between 0 and 90 degrees, with the direction set by expanded.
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

        mBean = (GQGuessBean) model;
        // The trimmed index must be at least three characters long, or substring throws
        // StringIndexOutOfBoundsException.
        String tempTitle = mBean.getIndex().toString().trim();
        // the first three characters are a prefix, the rest is the date
        String tempTitleFinal = mBean.getIndex().toString().trim().substring(3, tempTitle.length());

        // Compared without regard to case against DateUtil.currentate2(). Only matching text shows
        // 今日, so both strings must use the same date format.
        if (tempTitleFinal.equalsIgnoreCase(DateUtil.currentate2())) {
            // getMatchs() must be non-null, and its size is the match count shown.
            tv_title.setText("今日 ,  共有" + mBean.getMatchs().size() + "场比赛以发布方案");
        } else {
            tv_title.setText(tempTitleFinal + " ,  共有" + mBean.getMatchs().size() + "场比赛以发布方案");
        }
    }

}
