/*
 * Loads the user's category statistics with one GET request and renders them in a StatisticHtml
 * view. initData builds the view, shows it with empty data and starts task FLAG_0. onTaskLoading
 * fills userId and type. onTaskFinish logs the raw result, stores its text and posts a message to
 * the Handler, which gives the text to the view. A failed result shows its message as a toast and
 * goes to the base class.
 */
package com.zendedex.fragments;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.StatisticHtml;

import java.util.HashMap;
import java.util.Map;

public class MyStatisticPageFragment extends BaseFragment {
    RequestBean statisticBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/ucenter/usercatestatis", Method.GET);
    private Map<Integer, String> params = new HashMap<Integer, String>();

    private StatisticHtml html;

    private static final int FLAG_0 = 0;

    private String flag_0_str = "";

    /**
     * Posts each update on the thread that created the fragment; it then schedules message 12 two
     * seconds later, which matches no case in this switch.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FLAG_0:
                    // Skips empty text, leaving the blank page drawn in initData.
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
        // The view wraps mContentView and must exist before the Handler's first update.
        html = new StatisticHtml(getMyActivity(), mContentView);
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
            Log.i("tags", "result   " + result.toString());
            // Stores the full text of the result, which the Handler passes on unchanged.
            flag_0_str = result.toString();
            mHandler.sendEmptyMessage(taskId);
        }
    }


    @Override
    public Object onTaskLoading(int taskId) {
        // Only FLAG_0, value 0, is built here; other task ids fall through to the base class.
        if (taskId == 0) {
            statisticBean.clearPrams();
            statisticBean.addParams("userId", getUserId());
            statisticBean.addParams("type", "" + getType());
            return request(statisticBean);
        }
        return super.onTaskLoading(taskId);
    }

}
