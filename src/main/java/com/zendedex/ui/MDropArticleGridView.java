/*
 * Makes a TextView into a drop-down selector for four fixed article types. A touch opens a popup
 * grid, and picking an item there sets this view's text to that item's name. The items sit in
 * mDataSet and are shown through a GQScoreGridAdapter, which reports picks back through
 * onDataChange. The popup is built on the first layout pass, so showPop can only be used after
 * that. The picked id goes into the static ARTICLE_TYPE, which every instance shares, and the
 * hosting activity is told about the change.
 */
package com.zendedex.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQListActivity;
import com.zendedex.activity.GQUserArticleActivity;
import com.zendedex.adapter.GQScoreGridAdapter;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.ArrayList;
import java.util.List;

public class MDropArticleGridView extends TextView implements DialogInterface.OnDismissListener,View.OnClickListener,GQScoreGridAdapter.onDataChangeListener {

    /**
     * Static, so it holds the last pick made in any instance. It starts at 0, the id of the option
     * selected in the constructor.
     */
    public static int ARTICLE_TYPE;

    private MGridView mGridView;

    private PopupWindow mPop;
    
    private Context mContext;

    private int articleType = 0;

    private GQScoreGridAdapter<GQPagerTitleBean> mAdapter;

    /**
     * Filled once in the constructor with four options whose ids run from 0 to 3, and the adapter
     * is built over this list.
     */
    private List<GQPagerTitleBean> mDataSet = new ArrayList<>();

    public MDropArticleGridView(Context context) {
        this(context, null);
    }

    public MDropArticleGridView(Context context,
                                AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The first option has id 0, and it is the one selected and shown as text below, so the
        // selection and the label agree before any pick.
        mDataSet.add(new GQPagerTitleBean(0, "全部玩法", 0));
        mDataSet.add(new GQPagerTitleBean(1, "欧赔", 1));
        mDataSet.add(new GQPagerTitleBean(2, "亚盘", 2));
        mDataSet.add(new GQPagerTitleBean(3, "大小球", 3));
        mAdapter = new GQScoreGridAdapter<>(getContext(), mDataSet);
        // With this view as the listener, a pick in the grid arrives in onDataChange.
        mAdapter.setOnDateChangeListener(this);
        mAdapter.setSelectIndex(0);
        setText("全部玩法");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // initView returns early once mPop exists, so the popup is built on the first layout pass
        // only.
        initView();
    }

    private void initView() {
        // In the layout editor no popup is built, and mPop stays null.
        if (isInEditMode() || mPop != null) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_mgridview, null);
        mGridView = (MGridView) view.findViewById(R.id.mgv_data);
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The background, together with outside touchability, lets a touch outside the popup close
        // it.
        mPop.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        mPop.setOutsideTouchable(true);
        mPop.setAnimationStyle(android.R.style.Animation_Toast);
        mPop.update();
        mPop.setTouchable(true);
        mPop.setFocusable(true);
        mGridView.setAdapter(mAdapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN toggles the popup and is consumed. Every other action goes to the
        // normal TextView handling.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }
        showPop();
        return true;
    }

    /**
     * Toggles the popup: it is shown when hidden and dismissed when showing, so a second touch
     * closes it.
     */
    public void showPop() {
        if (!isInEditMode() && !mPop.isShowing()) {
            // The popup is anchored to the parent, not to this view, so it drops 5 pixels below
            // the parent's bottom edge.
            mPop.showAsDropDown((ViewGroup) getParent(), 0, 5);
        } else {
            mPop.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        
    }

    @Override
    public void onDataChange(GQPagerTitleBean momentItem) {
        // The field, the static copy and the text are updated before the check below, so they
        // change even when the popup is closed.
        articleType = momentItem.getTitleId();
        ARTICLE_TYPE = articleType;
        setText(momentItem.getTitleName());
        // The host is only notified when the pick happened while the popup was open. The context's
        // runtime type picks the call: MainActivity gets no argument, the two other activities get
        // the new type, and any other context gets no call.
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
            if(mContext instanceof MainActivity){//热门
                ((MainActivity)mContext).changeArticleType();
            }else if(mContext instanceof GQUserArticleActivity){//个人
                ((GQUserArticleActivity)mContext).changeArticleType(ARTICLE_TYPE);
            }else if(mContext instanceof GQListActivity){//个人文章
                ((GQListActivity)mContext).changeArticleType(ARTICLE_TYPE);
            }
        }
    }
}
