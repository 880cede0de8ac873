/*
 * Turns a RadioButton into a drop-down selector. Once setCanShowPop(true) is called, a touch-down
 * toggles a full-screen PopupWindow listing GQTitleBean titles in a RecyclerView. Picking an item
 * closes the popup, sets the item's title as the button text and reports the item through
 * onDataChangeListener. The popup is built on the first layout pass, so showPop needs the view to
 * have been laid out. mDataSet is the same list the adapter holds, and an onPopShowListener, if
 * set, shows the popup in place of the default drop-down.
 */
package com.zendedex.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.zendedex.R;
import com.zendedex.adapter.GQTitleBeanAdapter;
import com.zendedex.beans.GQTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 带弹出选择列表的RadioButton
 */
public class GQRecordTabView extends RadioButton implements View.OnClickListener {

    public PopupWindow mPop;//选择列表
    private RecyclerView mRecyclerView;
    /**
     * False by default, so onTouchEvent returns false and the button ignores touches until this is
     * enabled.
     */
    private boolean canShowPop = false;//是否能弹出或关闭选择列表
    private GQTitleBeanAdapter mAdapter;
    private List<GQTitleBean> mDataSet = new ArrayList<>();
    private onDataChangeListener mOnDataChangeListener = null;
    private PopupWindow.OnDismissListener mDismissListener = null;
    private Context mContext;
    public static int SCORE_TYPE;

    private onPopShowListener mPopShowListener = null;


    public List<GQTitleBean> getPopData() {
        return mDataSet;
    }

    /**
     * Changes the contents of the list the adapter already holds, then refreshes it; the list
     * object is never replaced.
     */
    public void setPopData(List<GQTitleBean> data) {
        this.mDataSet.clear();
        this.mDataSet.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    public GQRecordTabView(Context context) {
        this(context, null);
    }

    public GQRecordTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Created in the constructor so setPopData works even before the popup exists.
        mAdapter = new GQTitleBeanAdapter(context, mDataSet);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Called on every layout; the null check in initView makes the build happen only once.
        initView();

    }


    private void initView() {
        // Skipped in the layout editor, where inflating the popup is not wanted.
        if (!isInEditMode() && mPop == null) {
            View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_record_pop_view, null);
            mRecyclerView = (RecyclerView) popView.findViewById(R.id.recycler_list);
            // A tap on the v_temp area closes the popup.
            View temp = popView.findViewById(R.id.v_temp);
            temp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPop.dismiss();
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
            mRecyclerView.setLayoutManager(layoutManager);
            mPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mPop.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
            mPop.setOutsideTouchable(true);
            mPop.update();
            mPop.setTouchable(true);
            mPop.setFocusable(true);

            // The dismiss listener is attached only here, so it must be set before the first
            // layout to reach the popup.
            if (mDismissListener != null) {
                mPop.setOnDismissListener(mDismissListener);
            }
            mAdapter.setOnItemClickListener(new GQTitleBeanAdapter.OnItemClickListener() {
                @Override
                public void onTitleBeanClick(View view, GQTitleBean bean) {
                    // The popup is closed before the text changes and the listener runs.
                    if (mPop != null && mPop.isShowing()) {
                        mPop.dismiss();
                    }
                    setText(bean.getTitleName());

                    if (mOnDataChangeListener != null) {
                        mOnDataChangeListener.onDataChange(bean);
                    }
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }
    }


    @Override
    public void onClick(View v) {
    }

    public void setOnDateChangeListener(onDataChangeListener listener) {
        mOnDataChangeListener = listener;
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        mDismissListener = listener;
    }

    public void setPopShowListener(onPopShowListener listener){
        mPopShowListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canShowPop) {
            return false;
        } else {
            // Only ACTION_DOWN is consumed, to toggle the popup; other actions get the normal
            // RadioButton handling.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    showPop();

                    return true;
                default:
                    return super.onTouchEvent(event);
            }

        }
    }

    public void showPop() {
        // Acts as a toggle: a showing popup is dismissed. When a show listener is set, that
        // listener is responsible for showing the popup.
        if (!isInEditMode() && !mPop.isShowing()) {
            if (mPopShowListener != null)
                mPopShowListener.onPopShow(this);
            else
                mPop.showAsDropDown((ViewGroup) getParent(), 0, 5);
        } else {
            mPop.dismiss();
        }
    }


    /**
     * 设置是否可以显示或隐藏弹出列表
     *
     * @param can
     */
    public void setCanShowPop(boolean can) {
        canShowPop = can;
    }

    public interface onPopShowListener {
        void onPopShow(GQRecordTabView view);
    }

    public interface onDataChangeListener {
        void onDataChange(GQTitleBean titleBean);
    }
}
