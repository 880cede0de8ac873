/*
 * Base for helpers that drive an existing view tree in an activity. Each constructor stores the
 * activity and a root view, given directly or looked up by id, then at once calls the subclass's
 * initView. Clicks are reduced to the view id and handed to onClick(int).
 */
package com.zendedex.view;

import android.app.Activity;
import android.view.View;

import java.text.ParseException;

/**
 * 根据xml 初始化页面
 */

public abstract class BaseXmlToViewUtil implements View.OnClickListener {
    protected View mContentView;
    protected Activity mAct;
    private IBaseMessage mBaseMsg;

    public IBaseMessage getBaseMessage() {
        return mBaseMsg;
    }

    public void setBaseMessage(IBaseMessage baseMsg) {
        this.mBaseMsg = baseMsg;
    }

    public interface IBaseMessage {

        public String getParamString();

        public String[] getParamStrings();
    }


    public BaseXmlToViewUtil(Activity context, View view) {
        mAct = context;
        mContentView = view;
        initView();

    }


    public BaseXmlToViewUtil(Activity context, int id) {
        mAct = context;
        mContentView = mAct.findViewById(id);
        initView();
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Searches the stored root first; when none was given or found, the whole activity is searched
     * instead.
     */
    protected View findViewById(int id) {
        if (mContentView != null) {
            return mContentView.findViewById(id);
        }

        return mAct.findViewById(id);
    }

    protected abstract void initView();

    public void setContentView(View mContentView) {
        this.mContentView = mContentView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // 点事件处理
        try {
            // A ParseException from the subclass is printed and swallowed, so this handler never
            // rethrows it.
            onClick(id);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    protected abstract void onClick(int id) throws ParseException;

}
