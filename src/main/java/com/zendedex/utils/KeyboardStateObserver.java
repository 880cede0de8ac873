/*
 * Infers soft keyboard visibility from layout changes. The constructor hooks a global layout
 * listener on the activity's content view, and each layout pass measures the window's visible
 * frame. When that height changes, it is compared with the root view height to call show or hide
 * on the listener.
 */
package com.zendedex.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘显示/隐藏的监听：内容区可见高度比根布局少四分之一以上时认为键盘弹出
 */
public class KeyboardStateObserver {

    private final View mContentView;
    private int mLastVisibleHeight;
    private OnKeyboardVisibilityListener listener;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        // Every layout pass of the window runs checkKeyboardState, so the check has to stay cheap.
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboardState();
            }
        });
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void checkKeyboardState() {
        Rect r = new Rect();
        mContentView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        // Layout passes that leave the visible height unchanged are ignored, so each listener call
        // marks a real change.
        if (visibleHeight == mLastVisibleHeight) {
            return;
        }
        // The height is recorded even when no listener is set, so a change made before
        // setKeyboardVisibilityListener is not reported later.
        mLastVisibleHeight = visibleHeight;
        int rootHeight = mContentView.getRootView().getHeight();
        if (listener == null || rootHeight == 0) {
            return;
        }
        // More than a quarter hidden counts as the keyboard: a root of 1920 with 1100 visible
        // hides 820 > 480, which is show; 1800 visible hides 120, which is hide.
        if (rootHeight - visibleHeight > rootHeight / 4) {
            listener.onKeyboardShow();
        } else {
            listener.onKeyboardHide();
        }
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
