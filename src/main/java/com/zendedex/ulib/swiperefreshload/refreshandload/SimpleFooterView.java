/*
 * Builds a horizontally centred footer row from a 20dp progress spinner and a grey 14sp label, and
 * switches it between two states: loading, where the spinner shows beside the loading text, and
 * no-more, where the spinner is gone and only the given text remains. SwipeRecyclerView calls
 * onLoadingMore each time it starts a load, and the caller chooses when to show the end state.
 */
package com.zendedex.ulib.swiperefreshload.refreshandload;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendedex.R;

/**
 * SwipeRecyclerView列表底部的加载状态：加载中(进度圈+文字)或没有更多(只显示文字)
 */
public class SimpleFooterView extends LinearLayout {

    private final ProgressBar mProgressBar;
    private final TextView mTextView;

    public SimpleFooterView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 10dp converted to pixels for this screen; the same value is reused as the gap to the
        // right of the spinner.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        mProgressBar = new ProgressBar(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = padding;
        addView(mProgressBar, progressParams);

        mTextView = new TextView(context);
        mTextView.setTextColor(0xff999999);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // A new footer starts in the loading state.
        onLoadingMore();
    }

    /**
     * 加载中
     */
    public void onLoadingMore() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTextView.setText(R.string.utils_loading_more);
    }

    /**
     * 没有更多数据，显示默认文字
     */
    public void onNoMore() {
        onNoMore(getContext().getString(R.string.utils_no_more));
    }

    /**
     * 没有更多数据
     *
     * @param message 显示的文字，可为""
     */
    public void onNoMore(String message) {
        // GONE rather than INVISIBLE, so the spinner takes no width and the label stays centred on
        // its own.
        mProgressBar.setVisibility(View.GONE);
        mTextView.setText(message);
    }
}
