/*
 * Builds the fast scroller's handle and bubble views in code, with sizes converted from dp, and
 * pairs each view with a ViewBehavior that decides when it is visible. FastScroller calls
 * provideBubbleView and provideHandleView, then provideBubbleTextView, and afterwards forwards
 * grab, release, scroll-start and scroll-finish events to the four public methods. Each public
 * method passes the event to both behaviors. The behaviors are only created inside the two provide
 * methods, so both must run before any event arrives.
 */
package com.zendedex.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * FastScroller 的外观：右侧一根圆角滑块，拖动时左边出现一个圆形气泡显示当前分组标题。
 * 滑块在列表滚动时出现，停止滚动1秒后隐藏；气泡只在按住滑块时显示。
 */
public class CustomScrollerViewProvider {

    /**
     * Milliseconds the handle stays visible after scrolling stops or the handle is released.
     */
    private static final long HIDE_DELAY = 1000;

    private TextView bubble;
    private View handle;
    private ViewBehavior handleBehavior;
    private ViewBehavior bubbleBehavior;

    /**
     * Multiplies by the screen density and rounds, e.g. 40 dp at density 2.75 gives 110 px.
     */
    private int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 滑块
     */
    public View provideHandleView(ViewGroup container) {
        Context context = container.getContext();
        handle = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFF999999);
        shape.setCornerRadius(dp(context, 3));
        handle.setBackground(shape);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(context, 6), dp(context, 40));
        params.leftMargin = dp(context, 8);
        params.rightMargin = dp(context, 2);
        handle.setLayoutParams(params);
        // Starts hidden, so the handle only appears once a scroll or grab calls its behavior.
        handle.setVisibility(View.INVISIBLE);
        handleBehavior = new ViewBehavior() {
            // The same Runnable instance is posted and removed, so removeCallbacks can cancel a
            // pending hide when scrolling or a grab starts again.
            private final Runnable hide = new Runnable() {
                @Override
                public void run() {
                    handle.setVisibility(View.INVISIBLE);
                }
            };
            // Remembers whether the handle is held, so a list that stops scrolling under the
            // finger does not schedule the hide.
            private boolean grabbed;

            @Override
            public void onHandleGrabbed() {
                grabbed = true;
                handle.removeCallbacks(hide);
                handle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHandleReleased() {
                grabbed = false;
                // Hiding is delayed rather than immediate, so a release followed by a quick new
                // scroll keeps the handle on screen.
                handle.postDelayed(hide, HIDE_DELAY);
            }

            @Override
            public void onScrollStarted() {
                handle.removeCallbacks(hide);
                handle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrollFinished() {
                // While the handle is held, release is responsible for scheduling the hide
                // instead.
                if (!grabbed) {
                    handle.postDelayed(hide, HIDE_DELAY);
                }
            }
        };
        return handle;
    }

    /**
     * 分组标题气泡
     */
    public View provideBubbleView(ViewGroup container) {
        Context context = container.getContext();
        bubble = new TextView(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(0xCC333333);
        bubble.setBackground(shape);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // A 56 dp square, which the oval shape turns into a circle.
        bubble.setLayoutParams(new LinearLayout.LayoutParams(dp(context, 56), dp(context, 56)));
        bubble.setVisibility(View.INVISIBLE);
        // The bubble follows only grab and release; scroll events leave it unchanged.
        bubbleBehavior = new ViewBehavior() {
            @Override
            public void onHandleGrabbed() {
                bubble.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHandleReleased() {
                bubble.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onScrollStarted() {
            }

            @Override
            public void onScrollFinished() {
            }
        };
        return bubble;
    }

    /**
     * Returns the bubble itself as its text view, which is null until provideBubbleView has run.
     */
    public TextView provideBubbleTextView() {
        return bubble;
    }

    /**
     * Throws a NullPointerException if called before both provide methods, because the behaviors
     * are still null.
     */
    public void onHandleGrabbed() {
        handleBehavior.onHandleGrabbed();
        bubbleBehavior.onHandleGrabbed();
    }

    public void onHandleReleased() {
        handleBehavior.onHandleReleased();
        bubbleBehavior.onHandleReleased();
    }

    public void onScrollStarted() {
        handleBehavior.onScrollStarted();
        bubbleBehavior.onScrollStarted();
    }

    public void onScrollFinished() {
        handleBehavior.onScrollFinished();
        bubbleBehavior.onScrollFinished();
    }
}
