/*
 * Header row of the expandable match list, showing a league index with its match count. Tapping
 * the row calls the base class's doExpandOrUnexpand. onExpansionToggled rotates the arrow and
 * swaps the background to show the state. onUpdateViews resets the arrow, reapplies the item's
 * current expansion state, then sets the label.
 */
package com.zendedex.adapter.match;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.guess.GQGuessBean;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

/**
 * 资讯赛选赛事列表，赛事目录
 */

public class GQMatchTitle extends AbstractExpandableAdapterItem {
    @BindView(R.id.iv_arrow)
    ImageView mArrow;
    @BindView(R.id.tv_league)
    TextView tvLeague;
    @BindView(R.id.rl_root)
    View mRoot;
    private GQGuessBean mBean;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_list_choice_match_title;
    }

    @Override
    public void onBindViews(View root) {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doExpandOrUnexpand();
            }
        });
        ButterKnife.bind(this, root);
    }

    @Override
    public void onSetViews() {
        // ImageView skips setImageResource when the id is unchanged, so clearing to 0 first forces
        // the arrow image to be reapplied.
        mArrow.setImageResource(0);
        mArrow.setImageResource(R.mipmap.ic_check_right);
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        ObjectAnimator animator = null;
        // Expanding turns the arrow from 0 to 90 degrees over 300 ms, and collapsing turns it
        // back. Each call starts from the fixed angle, so rebinding replays the animation.
        if (expanded) {
            animator = ObjectAnimator.ofFloat(mArrow, View.ROTATION, 0f, 90f);
        } else {
            animator = ObjectAnimator.ofFloat(mArrow, View.ROTATION, 90f, 0f);
        }

        animator.setDuration(300);
        animator.start();
        mRoot.setBackgroundResource(expanded ? R.drawable.drawer_white_line_bottom_bg : R.drawable.drawer_line_bottom_bg);
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        // Recycled header views carry an old group's arrow and background, so both are reset from
        // this item's own expansion flag.
        onSetViews();
        onExpansionToggled(getExpandableListItem().isExpanded());

        mBean = (GQGuessBean) model;

        // Example: index "A" with count 5 shows "A (5)".
        tvLeague.setText(mBean.getIndex() + " (" + mBean.getCount() + ")");
    }
}
