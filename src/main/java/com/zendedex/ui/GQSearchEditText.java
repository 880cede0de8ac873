/*
 * A single-line search field with a search action key, a leading search icon and a trailing clear
 * icon that shows while it is focused and holds text. Text changes, focus changes and
 * showClearIcon keep isCanClear in step with whether the clear icon is drawn, and onTouchEvent
 * uses that flag to treat a tap on the right end as a clear. Search and cancel go to one optional
 * onSearchListener: onSearch on the Enter or Search key, and onSearchCancel when the text becomes
 * empty or is cleared by a tap. The view's context must be an Activity, because keyboard hiding
 * casts it.
 */
package com.zendedex.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zendedex.R;

/**
 * 带搜索功能的editText
 */

public class GQSearchEditText extends EditText {
    private onSearchListener mSearchListener = null;
    /**
     * Pixel width of the tap area for the clear icon, set in init to twice
     * activity_horizontal_margin.
     */
    private int width;
    private boolean isSearch = true;//是否显示搜索图标

    public GQSearchEditText(Context context) {
        this(context, null);
    }

    public GQSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setSearch(boolean search) {
        this.isSearch = search;
        if (!isSearch) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Turning search off removes every compound icon, so clear taps are disabled until
            // showClearIcon(true) draws the clear icon alone.
            isCanClear = false;
        }
    }

    private void init() {
        setSingleLine(true);
        //点击软键盘上的搜索
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_search, 0, 0, 0);

        width = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        width = width*2;

        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the text by any means, including setText(""), hides the clear icon and
                // notifies onSearchCancel.
                if (TextUtils.isEmpty(getText().toString())) {
                    showClearIcon(false);
                    if(mSearchListener!=null){
                        mSearchListener.onSearchCancel();
                    }
                } else {
                    showClearIcon(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private boolean isCanClear = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isCanClear) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    setCursorVisible(true);
                    if (TextUtils.isEmpty(getText().toString())) {
                        return super.onTouchEvent(event);
                    }
                    //获得从控件最左边到点击位置的距离
                    int eventX = (int) event.getX();
                    //内容区域宽度
                    //getWidth()的大小就是设置在shap中的mm的大小，和图标的大小没关系
                    int eventWidth = getWidth();
                    // The clear area runs from width plus right padding in from the right edge to
                    // the edge itself; with a 16 px margin (width 32), a 600 px view and 10 px
                    // padding, taps at x 558 to 600 clear the field.
                    if (eventX >= (eventWidth - width-getPaddingRight()) && eventX<=eventWidth) {  // X位置在清除区域
                        // setText("") also runs the text watcher, which calls onSearchCancel
                        // itself, so the listener hears the cancel twice.
                        setText("");
                        hideSoftInput((Activity) getContext());
                        clearFocus();
                        setCursorVisible(false);
                        if(mSearchListener!=null){
                            mSearchListener.onSearchCancel();
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //KEYCODE_ENTER,KEYCODE_SEARCH
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
            hideSoftInput((Activity) getContext());
            showClearIcon(false);
            if(mSearchListener!=null){
                // The key is consumed only when a listener exists; otherwise it falls through to
                // default key handling after the keyboard is already hidden.
                mSearchListener.onSearch(getText().toString());
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    public void setSearchListener(onSearchListener l) {
        mSearchListener = l;
    }

    //为了EditText获得焦点的时候，显示清空图标;失去焦点的时候，隐藏清空图标
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && !TextUtils.isEmpty(getText())) {
            showClearIcon(true);
        } else {
            showClearIcon(false);
            if (!focused) {
                setCursorVisible(false);
            }
        }
    }

    //直接隐藏软件盘
    public static void hideSoftInput(Activity activity) {
        //隐藏软键盘
        InputMethodManager imm = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm.isActive()) {
            // The window token comes from the focused view, so nothing is hidden when no view has
            // focus.
            if (activity.getCurrentFocus() == null)
                return;
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public interface onSearchListener {
        public void onSearch(String text); //点击产生搜索的动作。

        public void onSearching(String text);//搜索中
        public void onSearchCancel();
    }

    //显示清空图标
    private void showClearIcon(boolean show) {
        //因为是单行的，所以不需要制定
        if (show) {
            // isSearch decides whether the leading search icon stays beside the clear icon.
            if(isSearch){
                setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_search, 0, R.mipmap.ic_action_clear, 0);
            }else{
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_action_clear, 0);
            }
            isCanClear = true;
        } else {
            if(isSearch){
                setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_search, 0, 0, 0);
            }else{
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            isCanClear = false;
        }
    }
}
