/*
 * Fetches odds-index data with an HTTP GET for task code FLAG_0. When the parsed reply reports
 * success, the raw reply text is passed to the LiveOdd2Html view through a Handler message.
 * onTaskLoading builds the query from datas. onTaskFinish stores the reply in flag_0_str and posts
 * FLAG_0, and handleMessage then reads that field, so the field is the only link between the two
 * steps.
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
import com.zendedex.view.LiveOdd2Html;

import java.util.HashMap;
import java.util.Map;

public class LiveDetails2Activty extends BaseActivity implements BaseTitleXmlViewUtil.IClick{
    /**
     * Used both as the task code for the request and as the Handler message code that redraws the
     * view.
     */
    private static final int    FLAG_0       = 0x00; // Details2网络请求的标识
    //title
    private BaseTitleXmlViewUtil title;
    private LiveOdd2Html html;
    RequestBean indexDetail = new RequestBean("https://mobile.odds.example/interface/v3.6/oddsindex",Method.GET);
    private Map<Integer, String> params = new HashMap<>();
    /**
     * Query values are read by index: 0 companyid, 1 oddsid, 2 flag, 4 sid.
     */
    private String[] datas = null;
    String json = "{\"name\":\"demo\"}";
    private String flag_0_str = "";
    /**
     * Bound to the looper of the thread that creates the activity, so messages posted from
     * onTaskFinish are handled on that thread.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FLAG_0:
                    // An empty stored reply skips the update, so the view keeps its previous
                    // content.
                    if (!TextUtils.isEmpty(flag_0_str)) {
                        html.updateHtmlWithData(flag_0_str,"1");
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
                // When datas is null or has fewer than three entries, no request is built and null
                // is returned for FLAG_0.
                if (datas != null && datas.length>= 3) {
                    // The RequestBean is a field reused across runs, so its parameters are cleared
                    // before the new ones are added.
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
        // Any other task code is left to the base activity.
        return super.onTaskLoading(taskCode);
    }
    @Override
    public void onTaskFinish(int taskCode, Object o) {
        LogUtil.log(this, "object=" + o);
        // On a failed parse, the reply's message is shown as a short toast and the result still
        // goes to the base class, but the view is not updated.
        ResultParse parse = new ResultParse(o);
        if(!parse.isSuccess()){
            ToastUtils.toastShort(parse.getMsg());
            super.onTaskFinish(taskCode, o);
            return;
        }
        switch (taskCode) {
            //网络请求 处理返回数据
            case FLAG_0:
                // Kept as text for handleMessage, which reads it later when the Handler processes
                // FLAG_0.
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
        // A left title-bar click leaves through exitApp; the center and right clicks do nothing.
        exitApp();
    }
    @Override
    public void onCenter() {

    }
    @Override
    public void onRight() {

    }

}
