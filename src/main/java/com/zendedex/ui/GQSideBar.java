/*
 * A vertical A-Z strip. onDraw divides the height into 26 equal slots and draws each letter
 * centred in its slot. onTouchEvent maps the finger's y to a slot, stores it in mChoose and
 * reports each new letter to the listener. Both methods share mChoose, so the touched letter is
 * drawn red and bold until the finger lifts.
 */
package com.zendedex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：A-Z 竖排，手指按下或滑过某个字母时回调该字母，用于列表跳到以该字母开头的分组。
 */
public class GQSideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_CHOOSE = 0xFFD24748;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 当前按住的字母，-1 表示没有
     */
    private int mChoose = -1;
    private OnTouchingLetterChangedListener mListener;

    public GQSideBar(Context context) {
        this(context, null);
    }

    public GQSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? COLOR_CHOOSE : COLOR_NORMAL);
            mPaint.setFakeBoldText(i == mChoose);
            // baseline so the letter sits in the middle of its slot
            float y = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 520 and y 45 give 45/520*26 = 2.25, so index 2, the letter C.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                break;
            default:
                // ACTION_DOWN and ACTION_MOVE land here. The listener fires only when the slot
                // changes and the index is in range, so moving within one letter does not repeat
                // it.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Always consuming the event keeps the move and up events of the gesture coming to this
        // view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
