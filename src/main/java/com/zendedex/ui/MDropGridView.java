/*
 * Makes a TextView into a drop-down selector for four fixed score categories. A touch toggles a
 * popup grid that is fed by a GQScoreGridAdapter, and picks come back through onDataChange. That
 * method stores the id in the static SCORE_TYPE, shows the item's name and tells a
 * GQRecordActivity host. getUrlByType reads SCORE_TYPE to choose the feed address. The popup is
 * built on the first layout pass, and showPop depends on it existing.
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

import com.zendedex.R;
import com.zendedex.activity.GQRecordActivity;
import com.zendedex.adapter.GQScoreGridAdapter;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.ArrayList;
import java.util.List;

public class MDropGridView extends TextView implements DialogInterface.OnDismissListener,View.OnClickListener,GQScoreGridAdapter.onDataChangeListener {

    /**
     * Static and shared by every instance. It defaults to 0, so getUrlByType returns the default
     * feed until something is picked.
     */
    public static int SCORE_TYPE;

    private MGridView mGridView;

    private PopupWindow mPop;

    private GQScoreGridAdapter<GQPagerTitleBean> mAdapter;

    private List<GQPagerTitleBean> mDataSet = new ArrayList<>();

    private Context mContext;

    public MDropGridView(Context context) {
        this(context, null);
    }

    public MDropGridView(Context context,
                         AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The ids 0 to 3 match the cases in getUrlByType. Option 0 is marked as selected below.
        mDataSet.add(new GQPagerTitleBean(0, "全部", 0));
        mDataSet.add(new GQPagerTitleBean(1, "竞彩", 1));
        mDataSet.add(new GQPagerTitleBean(2, "北单", 2));
        mDataSet.add(new GQPagerTitleBean(3, "足彩", 3));
        mAdapter = new GQScoreGridAdapter<>(getContext(), mDataSet);
        mAdapter.setOnDateChangeListener(this);
        // The text is not set here, so until the first pick the view shows whatever text its
        // attributes gave it.
        mAdapter.setSelectIndex(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout pass, but initView builds the popup only once.
        initView();
    }

    private void initView() {
        // Skipped in the layout editor and once the popup exists.
        if (isInEditMode() || mPop != null) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_mgridview, null);
        mGridView = (MGridView) view.findViewById(R.id.mgv_data);
        // The popup is full width and as tall as the grid. The final true makes it focusable, so
        // it takes touches.
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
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
        // Only a press toggles the popup. Other touch actions keep the default TextView behaviour.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }
        showPop();
        return true;
    }

    public void showPop() {
        if (!isInEditMode() && !mPop.isShowing()) {
            // Opens 5 pixels below the parent view, not below this text.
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
        // Set before the popup check, so getUrlByType follows the pick even when no host is
        // notified.
        SCORE_TYPE = momentItem.getTitleId();
        setText(momentItem.getTitleName());
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
            // GQRecordActivity receives the whole item rather than just its id, and other hosts
            // get nothing.
            if(mContext instanceof GQRecordActivity){
                //发送选中消息
                ((GQRecordActivity)mContext).changeScoreType(momentItem);
            }
        }
    }
    
    /**
     * 1, 2 and 3 have their own feeds. 0 and any other value get the default feed.
     */
    public static String getUrlByType(){
        // The static field is read, so the result follows the last pick in any instance. For
        // example, after the item with id 3 is picked, case 3 returns its feed, while id 0 breaks
        // out of the switch to the final return.
        switch (SCORE_TYPE) {
            case 1:
                return "https://mobile.livescore.example/jsbf/stage/jc.json";
            case 2:
                return "https://mobile.livescore.example/jsbf/stage/bd.json";
            case 3:
                return "https://mobile.livescore.example/jsbf/stage/zc.json";
            default:
                break;
        }
        return "https://mobile.livescore.example/jsbf/stage/all.json";
    }
    
}
