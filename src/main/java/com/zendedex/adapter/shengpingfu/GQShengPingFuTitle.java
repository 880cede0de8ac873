/*
 * Header row of an expandable list that shows a GQReleaseProgrammeSPFBean's index and count, with
 * an arrow that rotates to match the expanded state. onBindViews finds the views and makes a tap
 * anywhere on the row toggle the group. Each update resets the arrow image, replays the current
 * expanded state on the arrow, casts the model to the bean and writes its text. onExpansionToggled
 * turns the arrow from 0 to 90 degrees for true and from 90 back to 0 for false.
 */
package com.zendedex.adapter.shengpingfu;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.releaseProgramme.GQReleaseProgrammeSPFBean;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

/**
 * 胜平负标题类
 */
public class GQShengPingFuTitle extends AbstractExpandableAdapterItem {

    private RelativeLayout mRoot;
    private ImageView mArrow;
    private TextView tvLeague;
    private TextView tv_title;
    private GQReleaseProgrammeSPFBean mBean;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shengpingfu_list_item_title;
    }

    @Override
    public void onBindViews(View root) {
        // The whole row is the tap target, not just the arrow.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doExpandOrUnexpand();
            }
        });
        mRoot = (RelativeLayout) root.findViewById(R.id.rl_root);
        mArrow = (ImageView) root.findViewById(R.id.iv_arrow);
        tvLeague = (TextView) root.findViewById(R.id.tv_league);
        tv_title = (TextView) root.findViewById(R.id.tv_title);
    }

    /**
     * expand or unexpand
     */
    public void expandOrUnexpand() {
        // Lets code outside the row toggle the group the same way a tap does.
        this.doExpandOrUnexpand();
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        if (expanded) {//展开
            // The start angle is fixed, so the arrow jumps to 0 and then turns to 90 over 300 ms,
            // whatever its angle was before.
            ObjectAnimator anim = ObjectAnimator.ofFloat(mArrow,
                    View.ROTATION, 0, 90);
            anim.setDuration(300);
            anim.start();
        } else {//关闭
            ObjectAnimator anim = ObjectAnimator.ofFloat(mArrow,
                    View.ROTATION, 90, 0);
            anim.setDuration(300);
            anim.start();
        }

    }

    @Override
    public void onSetViews() {
        mArrow.setImageResource(R.mipmap.ic_check_down2);
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        onSetViews();
        // A recycled row may carry another group's arrow angle. Replaying this group's state makes
        // the arrow match, for example turning it from 0 to 90 when the group is expanded.
        onExpansionToggled(getExpandableListItem().isExpanded());
        // Throws ClassCastException if the model is not a GQReleaseProgrammeSPFBean.
        mBean = (GQReleaseProgrammeSPFBean) model;
        tvLeague.setText(mBean.getIndex());
        // Concatenating with "" turns the count into text, so a count of 5 shows as "5".
        tv_title.setText(!TextUtils.isEmpty("" + mBean.getCount()) ? "" + mBean.getCount() : "");
    }
}
