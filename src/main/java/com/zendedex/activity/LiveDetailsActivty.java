/*
 * Fetches odds-index data with an HTTP GET and shows a successful reply in a LiveOddHtml view.
 * onTaskLoading turns the entries of datas into query parameters for task FLAG_0. onTaskFinish
 * checks the reply with ResultParse, saves its text in flag_0_str and posts FLAG_0, and
 * handleMessage reads that saved text to update the view. A left title-bar click exits through
 * exitApp.
 */
package com.zendedex.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.BaseTitleXmlViewUtil;
import com.zendedex.view.LiveOddHtml;

import java.util.HashMap;
import java.util.Map;

public class LiveDetailsActivty extends BaseActivity implements BaseTitleXmlViewUtil.IClick{
    /**
     * One value serves as both the request's task code and the Handler message that triggers the
     * redraw.
     */
    private static final int    FLAG_0       = 0x00; // 网络请求的标识
    //title
    private BaseTitleXmlViewUtil title;
    private LiveOddHtml html;
    RequestBean indexDetail = new RequestBean("https://mobile.odds.example/interface/v3.6/oddsindex",Method.GET);
    private Map<Integer, String> params = new HashMap<>();
    /**
     * Entries 0, 1, 2 and 4 become companyid, oddsid, flag and sid in the query.
     */
    private String[] datas = null;
    private String json = "{\"name\":\"demo\"}";
    private String flag_0_str = "";
    /**
     * Uses the looper of the creating thread, so the view update posted from onTaskFinish runs
     * there.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FLAG_0:
                    // Skips the redraw while no reply text has been stored.
                    if (!TextUtils.isEmpty(flag_0_str)) {
                        html.updateHtmlWithData(flag_0_str, "1");
                    }
                    break;
            }
        };
    };
    @Override
    protected void initView() {

    }
    @Override
    protected void initListener() {

    }


    @Override
    protected void initData() {

    }
    @Override
    public Object onTaskLoading(int taskCode) {
        switch (taskCode) {
            //网络请求  抽取服务器返回数据
            case FLAG_0:
                // A null datas, or one with fewer than three entries, yields null and no request.
                if (datas != null && datas.length>= 3) {
                    // Clears parameters left on this shared RequestBean by an earlier call before
                    // adding the new ones.
                    indexDetail.clearPrams();
                    indexDetail.addParams("visit","1");
                    indexDetail.addParams("companyid",datas[0]);
                    indexDetail.addParams("oddsid",datas[1]);
                    indexDetail.addParams("flag",datas[2]);
                    indexDetail.addParams("sid",datas[4]);
                    return request(indexDetail);
                }
                return null;
        }
        // Task codes other than FLAG_0 go to the base activity.
        return super.onTaskLoading(taskCode);
    }
    @Override
    public void onTaskFinish(int taskCode, Object o) {
        LogUtil.log(this, "object=" + o);
        ResultParse parse = new ResultParse(o);
        // A failed reply is toasted and passed to the base class, and the method then returns
        // without posting a redraw.
        if(!parse.isSuccess()){
            ToastUtils.toastShort(parse.getMsg());
            super.onTaskFinish(taskCode, o);
            return;
        }
        switch (taskCode) {
            //网络请求 处理返回数据
            case FLAG_0:
                // Saved for handleMessage, which reads it when the FLAG_0 message is processed.
                flag_0_str = o.toString();
                mHandler.sendEmptyMessage(FLAG_0);  //异步显示UI
                break;
        }
        super.onTaskFinish(taskCode, o);
    }
    private void initTitle() {
    }
    @Override
    protected void bindDataToView() {

    }
    @Override
    public int getLayoutRoot() {
        return 0;
    }
    @Override
    public int getLayoutContent() {
        return R.layout.act_live_odds_detail;
    }
    @Override
    public void onLeft() {
        exitApp();
    }
    @Override
    public void onCenter() {

    }
    @Override
    public void onRight() {

    }

}
