/*
 * Image view the user drags around inside its parent, then snaps to the nearest side edge on
 * release. onTouchEvent tracks raw screen coordinates from one event to the next and clamps each
 * move to the parent size sampled on ACTION_DOWN. On ACTION_UP it animates the view to the left or
 * right edge, depending on which half of the parent the finger lifted in. isNotDrag decides
 * whether the event goes on to the default ImageView handling, so a tap reaches click listeners
 * only when nothing moved and the view sits exactly against a side edge.
 */
package com.zendedex.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public class FloatView extends AppCompatImageView {


    /**
     * Raw screen coordinates of the last applied touch point; each move adds only the delta since
     * then.
     */
    private int lastX;

    private int lastY;

    /**
     * Parent size sampled on ACTION_DOWN; while it is zero, ACTION_MOVE ignores the motion.
     */
    private int parentWidth;

    private int parentHeight;

    private boolean isDrag;//主要为区分拖拽与点击事件

    public FloatView(Context context) {
        super(context);
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX;
        int rawY;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {//区分动作
            case MotionEvent.ACTION_DOWN://手指按住
                setPressed(true);
                isDrag = false;
                getParent().requestDisallowInterceptTouchEvent(true);//通知父控件 不要干扰
                rawX = (int) event.getRawX();//触碰位置
                rawY = (int) event.getRawY();
                lastX = rawX;
                lastY = rawY;
                if (getParent() != null) {//获取父元素的长、高
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE://滑动
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                // A parent that has not been measured makes the move a no-op, and the move is not
                // counted as a drag.
                if (parentHeight > 0 && parentWidth != 0) {

                    isDrag = true;

                    int dx = rawX - lastX;
                    int dy = rawY - lastY;

                    // Distance is 0 only when both deltas are 0, because any nonzero delta gives a
                    // squared sum of at least 1; dx 3 and dy 4 give 5.
                    int distance = (int) Math.sqrt(dx * dx + dy * dy);//没有移动时不算拖拽
                    if (distance == 0) {
                        isDrag = false;
                        break;
                    }
                    float x = getX() + dx;//实时位置
                    float y = getY() + dy;
                    // With parentWidth 1080 and a width of 200, an x of -30 becomes 0 and an x of
                    // 950 becomes 880.
                    x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;//不超出左右屏幕不见
                    if (y < 0) {//不超出上下不见
                        y = 0;
                    } else if (y + getHeight() > parentHeight) {
                        y = parentHeight - getHeight();
                    }
                    setX(x);//变更xy
                    setY(y);
                    // Updated only after a real move, so the next delta is measured from the
                    // position just applied.
                    lastX = rawX;
                    lastY = rawY;
                    Log.i("aa", "isDrag=" + isDrag + "getX=" + getX() + ";getY=" + getY() + ";parentWidth=" + parentWidth);
                } else {
                    isDrag = false;
                }
                break;
            case MotionEvent.ACTION_UP://手指抬起
                // A tap on a view that is not flush with an edge also takes this branch and snaps.
                if (!isNotDrag()) {
                    setPressed(false);
                    rawX = (int) event.getRawX();
                    // Lifting at raw x 600 with parentWidth 1080 (half 540) snaps right.
                    if (rawX >= parentWidth / 2) {
                        // xBy moves by the remaining distance to the right edge, parentWidth -
                        // getWidth() - getX().
                        animate().setInterpolator(new DecelerateInterpolator()).setDuration(300).xBy(parentWidth - getWidth() - getX()).start();
                    } else {
                        ObjectAnimator animX = ObjectAnimator.ofFloat(this, "x", getX(), 0);//0是左边缘x坐标
                        animX.setInterpolator(new DecelerateInterpolator());
                        animX.setDuration(300);
                        animX.start();
                    }
                }
                break;
        }
        // Returning true consumes drags so no click fires; otherwise ImageView's own handling
        // runs, including click dispatch.
        return isNotDrag() ? super.onTouchEvent(event) : true;
    }

    /**
     * isDrag 来判断用户是拖动还是点击事件
     */
    private boolean isNotDrag() {
        // True only if no movement was recorded and x equals exactly 0 or parentWidth -
        // getWidth().
        return !isDrag && (getX() == 0 || getX() == (parentWidth - getWidth()));
    }


}
