/*
 * Replacement for BasePopup's BasePopupWindow, written for this project from its callers: a popup
 * over an Activity whose content a subclass builds (onCreatePopupView, usually from a layout via
 * createPopupById). The subclass names the view to animate (initAnimaView, kept in mAnimaView),
 * the animations for showing and leaving (an Animator, or for showing an Animation), and the view
 * whose tap closes the popup (getClickToDismissView).
 */
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    protected View mAnimaView;

    private final Activity mContext;
    private final FrameLayout mRootView;
    private final View mPopupView;
    private final PopupWindow mPopupWindow;
    private boolean mDismissing;

    public BasePopupWindow(Activity context) {
        mContext = context;
        mRootView = new FrameLayout(context);
        mPopupView = onCreatePopupView();
        mRootView.addView(mPopupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAnimaView = initAnimaView();

        mPopupWindow = new PopupWindow(mRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Builds the popup's content; called once, from the constructor. */
    public abstract View onCreatePopupView();

    /** The view inside the content that the show and exit animations move. */
    public abstract View initAnimaView();

    /** A tap on this view closes the popup; null for none. */
    public View getClickToDismissView() {
        return null;
    }

    protected Animation initShowAnimation() {
        return null;
    }

    /** When not null, played on showing instead of initShowAnimation(). */
    public Animator initShowAnimator() {
        return null;
    }

    /** When not null, played before the popup closes. */
    public Animator initExitAnimator() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mRootView, false);
    }

    public View findViewById(int id) {
        return mPopupView.findViewById(id);
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    /** With true, the popup also covers the status bar area. */
    public void setPopupWindowFullScreen(boolean fullScreen) {
        mPopupWindow.setClippingEnabled(!fullScreen);
    }

    /** With true, the screen behind the popup is dimmed while it shows. */
    public void setBlurBackgroundEnable(boolean blur) {
        mRootView.setBackgroundColor(blur ? 0x99000000 : Color.TRANSPARENT);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /** Shows the popup over the whole Activity and plays the show animation. */
    public void showPopupWindow() {
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        mDismissing = false;
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Animator showAnimator = initShowAnimator();
        if (showAnimator != null) {
            showAnimator.start();
        } else {
            Animation showAnimation = initShowAnimation();
            if (showAnimation != null && mAnimaView != null) {
                mAnimaView.startAnimation(showAnimation);
            }
        }
    }

    /** Plays the exit animation, if any, and then closes the popup. */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        Animator exitAnimator = initExitAnimator();
        if (exitAnimator == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mDismissing = false;
                mPopupWindow.dismiss();
            }
        });
        exitAnimator.start();
    }
}
