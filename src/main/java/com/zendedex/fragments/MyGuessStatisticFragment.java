/*
 * Loads the user's quiz statistics with one GET request and shows them in a StatisticGuessHtml
 * view. initData creates the view, fills it with empty data and starts task FLAG_0. onTaskLoading
 * adds userId and type to the request. onTaskFinish keeps the raw result as text and posts it to
 * the Handler, which passes it to the view. A failed result shows the server message as a toast
 * and is handed to the base class.
 */
package com.zendedex.fragments;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.StatisticGuessHtml;

import java.util.HashMap;
import java.util.Map;

public class MyGuessStatisticFragment extends BaseFragment {
    RequestBean statisticBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/quiz/myQuizStatis", Method.GET);
    private Map<Integer, String> params = new HashMap<Integer, String>();

    private StatisticGuessHtml html;

    private static final int FLAG_0 = 0;

    private String json = "{\"name\":\"sample\"}";

    private String flag_0_str = "";

    /**
     * Runs on the thread that created the fragment; after an update it schedules message 12 two
     * seconds later, and this switch has no case for 12.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FLAG_0:
                    // Empty text is skipped, so the blank content from initData stays on screen.
                    if (!TextUtils.isEmpty(flag_0_str)) {
                        html.updateHtmlWithData(flag_0_str);
                    }
                    mHandler.sendEmptyMessageDelayed(12, 2 * 1000);
                    break;
            }

        }

        ;
    };

    @Override
    protected int setContentLayout() {
        return R.layout.detail_analyst_page;

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void initData() {
        super.initData();
        // Built on the fragment's content root before the first update and before the request
        // starts.
        html = new StatisticGuessHtml(getMyActivity(), mContentView);
        getType();
        html.updateHtmlWithData("", "");
        params.clear();
        newTask(FLAG_0);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()) {
            ToastUtils.toastShort(resultParse.getMsg());
            super.onTaskFinish(taskId, result);
            return;
        }
        if (taskId == FLAG_0) {
            // The whole result's text form is kept, not a parsed field.
            flag_0_str = result.toString();
            mHandler.sendEmptyMessage(taskId);
        }
    }


    @Override
    public Object onTaskLoading(int taskId) {
        // 0 is FLAG_0; any other id goes to the base class.
        if (taskId == 0) {
            statisticBean.clearPrams();
            statisticBean.addParams("userId", getUserId());
            statisticBean.addParams("type", "" + getType());
            return request(statisticBean);
        }
        return super.onTaskLoading(taskId);
    }

}
