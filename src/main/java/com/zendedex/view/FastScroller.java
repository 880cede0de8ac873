/*
 * Lays out the bubble and handle side by side at the right edge and keeps them in step with a
 * RecyclerView in both directions. The scroll listener turns the list's scroll offset into a 0..1
 * fraction and moves the handle to match. A touch in the handle's column turns the touch Y into
 * the same kind of fraction, moves the handle, and jumps the list to the matching item. While a
 * drag is in progress, manuallyChangingPosition stops the list's own scroll events from moving the
 * handle back. Touch handling needs both setRecyclerView and setViewProvider to have been called
 * first.
 */
package com.zendedex.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表右侧的快速滑动条：滑块跟随 RecyclerView 的滚动位置；按住滑块上下拖动时列表跳到对应位置，
 * 若列表的 Adapter 实现了 SectionTitleProvider，气泡里显示该位置的分组标题。
 * 应与 RecyclerView 一样高，贴在其右侧。外观由 setViewProvider 给出。
 */
public class FastScroller extends LinearLayout {

    private RecyclerView recyclerView;
    private CustomScrollerViewProvider viewProvider;
    private View handle;
    private View bubble;
    private TextView bubbleTextView;
    /**
     * 拖动滑块期间为 true，此时列表滚动不反过来移动滑块
     */
    private boolean manuallyChangingPosition;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (handle == null || manuallyChangingPosition) {
                return;
            }
            // Fraction = offset / (range − extent); e.g. range 5000, extent 1000 and offset 2000
            // give 0.5. When the content fits on screen the divisor is ≤ 0, so the fraction is 0.
            int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
            setScrollerPosition(range <= 0 ? 0 : (float) rv.computeVerticalScrollOffset() / range);
        }

        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            if (viewProvider == null) {
                return;
            }
            // Dragging and settling both count as scrolling; only IDLE lets the handle's hide
            // delay start.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                viewProvider.onScrollFinished();
            } else {
                viewProvider.onScrollStarted();
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // With horizontal orientation and END gravity, the bubble (added first) sits to the left
        // of the handle at the right edge.
        setGravity(Gravity.END);
        setClipChildren(false);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setViewProvider(CustomScrollerViewProvider viewProvider) {
        // Clearing the old views lets a repeated call replace the bubble and handle instead of
        // adding more.
        removeAllViews();
        this.viewProvider = viewProvider;
        bubble = viewProvider.provideBubbleView(this);
        handle = viewProvider.provideHandleView(this);
        // Must come after provideBubbleView, because it returns the field that call sets.
        bubbleTextView = viewProvider.provideBubbleTextView();
        addView(bubble);
        addView(handle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // only the handle's column starts a drag; touches left of it go to the list
                if (handle == null || recyclerView == null || event.getX() < handle.getX() - handle.getPaddingLeft()) {
                    return false;
                }
                // Set before the list is moved, so onScrolled ignores the scroll this drag causes.
                manuallyChangingPosition = true;
                viewProvider.onHandleGrabbed();
                // fall through: the touch point is the first position
            case MotionEvent.ACTION_MOVE:
                // The handle and the list are both driven from the same fraction, so they stay
                // consistent during the drag.
                float relative = getRelativeTouchPosition(event);
                setScrollerPosition(relative);
                setRecyclerViewPosition(relative);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the flag lets list scrolls (e.g. a fling) move the handle again.
                manuallyChangingPosition = false;
                viewProvider.onHandleReleased();
                return true;
        }
        // Other actions, such as a second pointer, fall back to LinearLayout's default handling.
        return super.onTouchEvent(event);
    }

    private float getRelativeTouchPosition(MotionEvent event) {
        // Track = view height minus handle height, and the touch is taken as the handle's centre.
        // E.g. height 1000, handle 110 and touch Y 500 give (500 − 55) / 890 = 0.5.
        float track = getHeight() - handle.getHeight();
        if (track <= 0) {
            return 0;
        }
        return clamp((event.getY() - handle.getHeight() / 2f) / track, 0, 1);
    }

    /**
     * 0 为顶部，1 为底部
     */
    private void setScrollerPosition(float relative) {
        // The clamp keeps the handle inside the view even if the fraction is outside 0..1.
        float handleY = clamp(relative * (getHeight() - handle.getHeight()), 0, getHeight() - handle.getHeight());
        handle.setY(handleY);
        // Centres the bubble on the handle, then clamps it inside the view; max(0, …) covers a
        // bubble taller than the view.
        float bubbleY = handleY + handle.getHeight() / 2f - bubble.getHeight() / 2f;
        bubble.setY(clamp(bubbleY, 0, Math.max(0, getHeight() - bubble.getHeight())));
    }

    private void setRecyclerViewPosition(float relative) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int itemCount = adapter.getItemCount();
        // Index = fraction × count, clamped to the last item; e.g. 0.5 × 200 = 100, while 1.0 ×
        // 200 = 200 becomes 199.
        int target = (int) clamp(relative * itemCount, 0, itemCount - 1);
        // With a LinearLayoutManager, offset 0 puts the target at the top; other layout managers
        // only scroll until it is visible.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(target, 0);
        } else {
            recyclerView.scrollToPosition(target);
        }
        // The bubble text changes only when the adapter supplies section titles.
        if (adapter instanceof SectionTitleProvider && bubbleTextView != null) {
            bubbleTextView.setText(((SectionTitleProvider) adapter).getSectionTitle(target));
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }
}
