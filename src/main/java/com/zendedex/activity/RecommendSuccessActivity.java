/*
 * Screen shown after a recommendation has been published. The "see" button opens
 * GQArticleInfoActivity with the article id taken from the launching intent. Both "see" and
 * "again" then post a BusMessage on the default EventBus and close this screen. The back arrow and
 * the top-left view simply finish. Task 274 posts to the pay endpoint and, on success, builds a
 * WeChat PayReq from the returned PayResultBean and sends it through the IWXAPI created in
 * initView.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.view.View;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.PayResultBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.LogUtil;
import com.zendedex.view.BaseTitleXmlViewUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class RecommendSuccessActivity extends BaseActivity implements BaseTitleXmlViewUtil.IClick, View.OnClickListener {
    private static final String PAY_URL = "https://mobile.app.example/interface/v3.6/pay/appPay";
    private String articleId;

    @Override
    public int getLayoutContent() {
        return R.layout.layout_send_reco_success;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        BaseTitleXmlViewUtil xmlView = new BaseTitleXmlViewUtil(this);
        xmlView.setCenterText("发布完成");
        xmlView.setiClick(this);
        // onTaskFinish dereferences api, so initView must have run before task 274 completes.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initData() {
        // The id is passed on unchanged to the article screen; if the extra was absent, it is
        // null.
        articleId = getIntent().getStringExtra("ArticleId");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.again_recommend).setOnClickListener(this);
        findViewById(R.id.see_recommend).setOnClickListener(this);
        findViewById(R.id.top_left).setOnClickListener(this);
    }

    @Override
    protected void bindDataToView() {
    }

    /**
     * Stays null until initView assigns it.
     */
    IWXAPI api = null;

    /**
     * One request bean is reused for every load, which is why onTaskLoading clears its parameters
     * before adding new ones.
     */
    RequestBean payBean = new RequestBean(PAY_URL, Method.POST);

    @Override
    public Object onTaskLoading(int task) {
        switch (task) {
            case 274:
                // Clearing first keeps parameters from an earlier run from building up on repeated
                // loads.
                payBean.clearPrams();
                payBean.addParams("newsId", "2");
                return request(payBean);
        }
        return super.onTaskLoading(task);
    }

    @Override
    public void onTaskFinish(int task, Object object) {
        switch (task) {
            case 274:
                LogUtil.log(this, "onTaskFinish.object=" + object);
                ResultParse pare = new ResultParse(object);
                LogUtil.log(this, "code=" + pare.getCode());
                if (pare.isSuccess()) {
                    // parseT maps the response body onto PayResultBean; each PayReq field below is
                    // copied from it.
                    PayResultBean bean = pare.parseT(PayResultBean.class);
                    PayReq req = new PayReq();
                    req.appId = bean.getAppid();
                    req.partnerId = bean.getPartnerid();
                    req.prepayId = bean.getPrepayid();
                    // "Sign=WXPay" is the fixed package value that WeChat app payment expects.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = bean.getNoncestr();
                    req.timeStamp = bean.getTimestamp();
                    req.sign = bean.getSign();
                    // sendReq only reports whether the request was handed off to WeChat, not
                    // whether the payment went through; the value is only logged.
                    boolean s = api.sendReq(req);
                    LogUtil.log(this, "appId=" + req.appId + " , partnerId=" + req.partnerId
                            + " prepayId=" + req.prepayId + " nonceStr=" + req.nonceStr + " time=" + req.timeStamp);

                    LogUtil.log(this, "isS=" + s);
                } else {
                    LogUtil.log(this, "unsuccess");
                    // Returning here skips super.onTaskFinish, so the base class never handles a
                    // failed pay result.
                    return;
                }
                break;
        }
        // Successful results and all other tasks fall through to the base handling.
        super.onTaskFinish(task, object);
    }

    @Override
    public void onLeft() {
        finish();
    }

    @Override
    public void onRight() {

    }

    @Override
    public void onCenter() {

    }

    @Override
    public void onClick(View view) {
        LogUtil.log(this, "onClick");
        switch (view.getId()) {
            case R.id.see_recommend:
                startArticleActivity();
                break;
            case R.id.again_recommend:
                switchFragmentTab4();
                break;
            case R.id.top_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void startArticleActivity() {
        Intent intent = new Intent(RecommendSuccessActivity.this, GQArticleInfoActivity.class);
        intent.putExtra("ArticleId", articleId);
        intent.putExtra("OddsType", 0);
        startActivity(intent);
        // Closing this screen after launching the article means that pressing back from the
        // article does not return here.
        switchFragmentTab4();
    }

    private void switchFragmentTab4() {
        // The event carries no data; subscribers act only on its type. The screen finishes right
        // after posting.
        BusMessage message = new BusMessage();
        EventBus.getDefault().post(message);
        finish();
    }

    /**
     * An empty marker event. Because it is an inner, non-static class, each instance holds a
     * reference to this activity.
     */
    public class BusMessage {
    }
}
