/*
 * Makes a TextView into a drop-down of four radio buttons taken from an inflated filter layout.
 * Checking a button closes the popup, sets this view's text to that button's label and passes an
 * int type to the listener given through setCheckedChangeListener. Unlike the grid selectors, it
 * keeps no static state, so callers learn the choice only through that interface. The popup is
 * built on the first layout pass, and showPop relies on it.
 */
package com.zendedex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendedex.R;

public class MDropListView  extends TextView implements CompoundButton.OnCheckedChangeListener {

    private PopupWindow mPop;

    private Context mContext;

    /**
     * Stays null until set, and onCheckedChanged checks for that. Without a listener a pick only
     * changes the text.
     */
    private OnCheckedChangeListener checkedChangeListener = null;

    public MDropListView(Context context) {
        this(context, null);
    }

    public MDropListView(Context context,
                         AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        initView();
    }

    private void initView() {
        // Skipped in the layout editor and once the popup exists, so the buttons are wired only
        // once.
        if (isInEditMode() || mPop != null) {
            return;
        }
        // The layout must have a RelativeLayout root holding buttons with the ids rb_all, rb_jc,
        // rb_bd and rb_zc.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_news_filter, null);

        // The popup wraps its content in both directions, unlike the full-width grid popups.
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPop.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        mPop.setOutsideTouchable(true);
        mPop.setAnimationStyle(android.R.style.Animation_InputMethod);
        mPop.update();
        mPop.setTouchable(true);
        mPop.setFocusable(true);

        RadioButton rb_all = (RadioButton) view.findViewById(R.id.rb_all);
        while (rb_all == null) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            rb_all = (RadioButton) view.findViewById(R.id.rb_all);
        }
        // rb_all is checked before any listener is attached, so this first check does not reach
        // onCheckedChanged. The listener gets no start-up call, and the text stays as the layout
        // set it.
        rb_all.setChecked(true);
        /*对每个按钮绑定监听器*/
        rb_all.setOnCheckedChangeListener(this);
        ((RadioButton) view.findViewById(R.id.rb_jc)).setOnCheckedChangeListener(this);
        ((RadioButton) view.findViewById(R.id.rb_bd)).setOnCheckedChangeListener(this);
        ((RadioButton) view.findViewById(R.id.rb_zc)).setOnCheckedChangeListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN toggles the popup. Other actions fall through to TextView.
            return super.onTouchEvent(event);
        }
        showPop();
        return true;
    }

    public void showPop() {
        if (!isInEditMode() && !mPop.isShowing()) {
            // Offset 20 pixels right and 5 down from the parent's bottom-left corner.
            mPop.showAsDropDown((ViewGroup) getParent(), 20, 5);
        } else {
            mPop.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Calls with isChecked false are ignored, so only the button that became checked is acted
        // on.
        if(isChecked){
            if (mPop.isShowing()) {
                mPop.dismiss();
            }
            // The button id is mapped to a type. For example, rb_bd gives 2 and the text "北单". An
            // id matching none of the cases leaves -1 and the text unchanged, and -1 is still
            // passed to the listener.
            int type = -1;//  0:全部  1:竞彩 2：北单 3：足彩
            switch (buttonView.getId()) {
                case R.id.rb_all:
                    type = 0;
                    setText("全部");
                    break;
                case R.id.rb_bd:
                    type = 2;
                    setText("北单");
                    break;
                case R.id.rb_jc:
                    type = 1;
                    setText("竞彩");
                    break;
                case R.id.rb_zc:
                    type = 3;
                    setText("足彩");
                    break;
                default:
                    break;
            }
            if (checkedChangeListener != null) {
                checkedChangeListener.OnCheckedChange(type);
            }
        }
    }

    public void setCheckedChangeListener(OnCheckedChangeListener listener) {
        // Replaces any earlier listener. Passing null stops the callbacks.
        checkedChangeListener = listener;
    }

    /**
     * Receives 0 to 3 for the four buttons, or -1 for an unmatched id.
     */
    public interface OnCheckedChangeListener {
        void OnCheckedChange(int type);
    }

}
