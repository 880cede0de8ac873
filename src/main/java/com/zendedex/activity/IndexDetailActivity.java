/*
 * Odds index detail screen. It reads a string array from the launching intent, requests the detail
 * with task tag FLAG_0, and hands the raw reply text to IndexDetailHtml. The array positions are
 * fixed: 0 company id, 1 odds id, 2 flag, 3 title text, 4 sid. The reply is stored in flag_0_str
 * and a message is posted to mHandler, which runs the HTML update.
 */
package com.zendedex.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.BaseTitleXmlViewUtil;
import com.zendedex.view.IndexDetailHtml;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:赔率指数详情
 */

public class IndexDetailActivity extends BaseActivity implements BaseTitleXmlViewUtil.IClick {

    private BaseTitleXmlViewUtil title;

    private IndexDetailHtml html;
    RequestBean indexDetail = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/oddsindex", Method.GET);

    private Map<Integer, String> params = new HashMap<>();
    /**
     * Filled in initData from the "datas" intent extra. initTitle and the handler index into it
     * directly.
     */
    private String[] datas = null;

    private static final int FLAG_0 = 0;

    private String json = "{\"name\":\"sample_user\"}";

    private String flag_0_str = "";

    private Handler mHandler;

    {
        // Created in an instance initializer, so the no-argument Handler binds to the Looper of
        // the thread that builds the activity.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The update runs only for FLAG_0 messages and only after a reply has been stored,
                // passing the raw reply with array entries 2, 4 and 0.
                if (msg.what == FLAG_0 && !TextUtils.isEmpty(flag_0_str)) {
                    html.updateHtmlWithData(flag_0_str, datas[2], datas[4], datas[0]);
                }
            }
        };
    }

    @Override
    protected void initView() {

    }

    private void initTitle() {
        title = new BaseTitleXmlViewUtil(this);
        title.setiClick(this);
        title.setCenterText(datas[3]);
    }


    @Override
    protected void initData() {
        datas = getIntent().getStringArrayExtra("datas");
        Log.i("tags", "datas2   " + StringUtils.changeString(datas));
        html = new IndexDetailHtml(this, R.id.act_index_detail);
        // initTitle reads datas[3], so it has to run after datas is read from the intent.
        initTitle();
        params.clear();
        showLoading();
        newTask(FLAG_0);
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initListener() {

    }


    @Override
    public Object onTaskLoading(int tag) {
        switch (tag) {
            case FLAG_0:
                // index 4 (sid) is read below
                if (datas != null && datas.length >= 5) {
                    indexDetail.clearPrams();
                    indexDetail.addParams("visit", "1");
                    indexDetail.addParams("companyid", datas[0]);
                    indexDetail.addParams("oddsid", datas[1]);
                    indexDetail.addParams("flag", datas[2]);
                    indexDetail.addParams("sid", datas[4]);
                    return request(indexDetail);
                }
                return null;
        }
        return super.onTaskLoading(tag);
    }

    @Override
    public void onTaskFinish(int tag, Object result) {
        LogUtil.log(this, "object=" + result);
        ResultParse resultParse = new ResultParse(result);
        // On failure a toast shows the message and super still runs before the early return, so
        // the base class sees both outcomes.
        if (!resultParse.isSuccess()) {
            ToastUtils.toastShort(resultParse.getMsg());
            super.onTaskFinish(tag, result);
            return;
        }
        switch (tag) {
            case FLAG_0:
                // The whole reply object is stored as a string, and the handler uses it as the
                // page data.
                flag_0_str = result.toString();
                mHandler.sendEmptyMessage(tag);
                break;
        }
        super.onTaskFinish(tag, result);
    }


    @Override
    public int getLayoutContent() {
        return R.layout.act_index_detail;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public void onLeft() {
        // The back/left title button calls exitApp.
        exitApp();
    }

    @Override
    public void onCenter() {

    }

    @Override
    public void onRight() {

    }


}
