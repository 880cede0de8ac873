/*
 * Lets a logged-in user pay for either a recommendation article or a prediction model, by WeChat
 * Pay, Alipay or coins, with coins or a coupon optionally offsetting the price of a model.
 * initData copies the item from the launching Intent into fields, initView builds the title and
 * price labels from them, and onResume reloads the user's assets (coin balance and coupon count)
 * through task 256. onClick records the chosen method in pageType; on the pay button it picks a
 * task id, onTaskLoading builds the matching request, and onTaskFinish hands the reply to the
 * WeChat SDK, the Alipay helper or a success toast. The coin and coupon pickers answer through
 * onActivityResult, which sets coinStr, couponId and isCoupon for the later requests to read.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.trinea.android.common.util.ToastUtils;

import com.alipay.pay.AlipayPayHelper;
import com.alipay.pay.PayStateCallback;
import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.PayResultBean;
import com.zendedex.beans.PostalBeen;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.Utils;
import com.zendedex.utils.WeiChatPayHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Acts as its own click listener: every clickable view is routed to onClick, which tells them
 * apart by view id.
 */
public class GQPayTempActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.id_pay_temp_coupon)
    TextView tvCoupon;

    /**
     * The three payment rows; tapping one only sets pageType and swaps the selection icons, and
     * nothing is sent until the pay button is tapped.
     */
    @BindView(R.id.id_pay_wepay)
    View layoutPayWx;
    @BindView(R.id.id_pay_alipay)
    View layoutPayAlipay;
    @BindView(R.id.id_coin_select)
    ImageView ivCoinPay;

    @BindView(R.id.id_wepay_select)
    ImageView ivWxPay;
    @BindView(R.id.id_alipay_select)
    ImageView ivAlipay;
    /**
     * Pay button; its text is rewritten whenever a coin or coupon choice changes the amount still
     * owed.
     */
    @BindView(R.id.id_button_pay)
    TextView tvPay;
    /**
     * Coin offset label; tapping it opens the coin picker, and after a pick it shows the coins
     * deducted.
     */
    @BindView(R.id.id_pay_temp_aviliable)
    TextView tvCoin;
    @BindView(R.id.id_pay_temp_amount)
    TextView tvAmount;
    @BindView(R.id.id_pay_temp_title)
    TextView tvTitle;
    @BindView(R.id.id_pay_amount_need)
    TextView tvNeedAmount;


    @BindView(R.id.id_pay_coin)
    View layoutPayCoin;

    @BindView(R.id.id_condition_tv)
    TextView tvCondition;

    /**
     * Until this box is checked the pay button only shows a warning toast.
     */
    @BindView(R.id.cb_condition)
    CheckBox cbCondition;

    @BindView(R.id.id_tv_coupon)
    TextView tvCouponNum;

    /**
     * Shows the coin balance loaded by task 256.
     */
    @BindView(R.id.id_paycoin_value)
    TextView tvCoinsurplus;
    /**
     * Needed for article payments; a pay tap with a null id is ignored before any task starts.
     */
    private String articleId;
    /**
     * True unless the Intent says otherwise; in article mode the coin and coupon labels show
     * unavailable text instead of a picker result.
     */
    private boolean isArticle = true;
    //pageType = 1 微信支付 ,2 支付宝支付 ,3 金币支付
    private int pageType = 1;
    /**
     * Builds the WeChat request for article payments (task 280) and handles its reply.
     */
    WeiChatPayHelper payHelper;
    private  String amount;
    private  String modelType;
    private  String remark;
    private  String serviceType;
    private  String homeName;
    private  String guestName;
    /**
     * Coin balance from task 256, forwarded to the coin picker.
     */
    private  String  coin;
    /**
     * Asset data from the last successful task 256; null until that task succeeds.
     */
    private PostalBeen been = null;
    /**
     * Coins chosen in the picker, as a string; "0" means none, which is what allows the coupon
     * picker to open, and the value is sent as the coin param of task 320.
     */
    private String coinStr = "0";
    /**
     * Coupon chosen in the picker, sent as cid by task 289; "0" means none.
     */
    private String couponId = "0";
    private  String matchId;
    private boolean isCoupon = false;//是否使用优惠券购买?
    private boolean isSingle = false;//是否是单场购买?
    /**
     * WeChat SDK handle, used to send the model payment request built in onTaskFinish.
     */
    private IWXAPI api = null;
    @Override
    protected void initListener() {

    }

    /**
     * Reads homeName, guestName, modelType, remark and amount, which initData sets, so it needs
     * initData to have run first.
     */
    @Override
    protected void initView() {
        // The app id is registered with the WeChat SDK here so that api.sendReq in onTaskFinish
        // can reach the WeChat client.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        tvCoupon.setOnClickListener(this);
        tvCoin.setOnClickListener(this);
        layoutPayCoin.setOnClickListener(this);
        layoutPayAlipay.setOnClickListener(this);
        layoutPayWx.setOnClickListener(this);
        tvCondition.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        if(isArticle){
            tvTitle.setText("【推荐】"+homeName+" vs "+guestName);
            tvCoin.setText("金币不可用");
            tvCoin.setTextColor(getResources().getColor(R.color.app_text));
            tvCoupon.setText("无可用优惠券");
            tvCoupon.setTextColor(getResources().getColor(R.color.app_text));
        }else {
            // A non-empty remark replaces the team names in the title, and in that case the coupon
            // label shows the no-coupon text.
            if(!TextUtils.isEmpty(remark)){
                tvCoupon.setText("无可用优惠券");
                tvCoupon.setTextColor(getResources().getColor(R.color.app_text));
            }else {
                tvCoupon.setText("");
                tvCoupon.setTextColor(getResources().getColor(R.color.app_text));
            }

            // modelType picks the bracketed title prefix; each of the six codes has its own label,
            // and any other code leaves the title blank.
            if(modelType.equals("1")){
                if(!TextUtils.isEmpty(remark)){
                    tvTitle.setText("【临场胜平负】"+remark);
                }else {
                    tvTitle.setText("【临场胜平负】"+homeName+" vs "+guestName);
                }

            }else if(modelType.equals("4")){
                if(!TextUtils.isEmpty(remark)){
                    tvTitle.setText("【初盘胜平负】"+remark);
                }else {
                    tvTitle.setText("【初盘胜平负】"+homeName+" vs "+guestName);
                }
            }else if(modelType.equals("2")){
                if(!TextUtils.isEmpty(remark)){
                    tvTitle.setText("【临场亚盘】"+remark);
                }else {
                    tvTitle.setText("【临场亚盘】"+homeName+" vs "+guestName);
                }
            }else if(modelType.equals("5")){
                if(!TextUtils.isEmpty(remark)){
                    tvTitle.setText("【初盘亚盘】"+remark);
                }else {
                    tvTitle.setText("【初盘亚盘】"+homeName+" vs "+guestName);
                }
            }else if(modelType.equals("3")){  //八维大小球
                if(!TextUtils.isEmpty(remark)){
                    tvTitle.setText("【八维大小球】"+remark);
                }else {
                    tvTitle.setText("【八维大小球】"+homeName+" vs "+guestName);
                }
            }else if(modelType.equals("6")){//高赔爆冷
                if(!TextUtils.isEmpty(remark)){
                    tvTitle.setText("【高赔爆冷】"+remark);
                }else {
                    tvTitle.setText("【高赔爆冷】"+homeName+" vs "+guestName);
                }
            }else {
                tvTitle.setText("");
            }
            // For models the coin label starts empty and is filled only after the coin picker
            // returns.
            tvCoin.setText("");
        }
        // amount is parsed as a double and followed by the currency name stored under
        // INIT_CURRENCY, or the default name if none is stored; for amount "18" the label is
        // formatDecimal(18.0) plus that name, and an empty amount leaves the labels blank and the
        // button with the bare confirm text.
        tvAmount.setText(TextUtils.isEmpty(amount)?"":Utils.formatDecimal(Double.parseDouble(amount))+ SharedPreferenceUtils.getString(this,"INIT_CURRENCY","钻石"));
        tvNeedAmount.setText(!TextUtils.isEmpty(amount)?Utils.formatDecimal(Double.parseDouble(amount))+ SharedPreferenceUtils.getString(this,"INIT_CURRENCY","钻石"):"");
       tvPay.setText(!TextUtils.isEmpty(amount)?"确认支付"+Utils.formatDecimal(Double.parseDouble(amount))+ SharedPreferenceUtils.getString(this,"INIT_CURRENCY","钻石"):"确认支付");
    }

    @Override
    protected void initData() {
        // Missing extras fall back to article mode and not single; missing strings stay null.
        isArticle = this.getIntent().getBooleanExtra("isArticle", true);
        articleId = getIntent().getStringExtra("articleId");
        amount = getIntent().getStringExtra("amount");
        homeName = getIntent().getStringExtra("homeName");
        guestName = getIntent().getStringExtra("guestName");
        modelType = getIntent().getStringExtra("modelType");
        remark = getIntent().getStringExtra("remark");
        serviceType = getIntent().getStringExtra("serviceType");
        isSingle = getIntent().getBooleanExtra("isSingle",false);
        matchId = getIntent().getStringExtra("matchId");
        // The WeChat helper is created and given this activity here, before any payment task can
        // use it.
        payHelper = new WeiChatPayHelper();
        payHelper.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the assets on every resume, including returns from the pickers and from a
        // payment app, so the balance and coupon count stay current; a failed load closes the
        // activity in onTaskFinish.
        newTask(256);
    }

    @Override
    protected void bindDataToView() {
        if(isArticle){
            setTitle("购买推荐");
        }else{
            setTitle("购买模型");
        }
    }

    @Override
    public int getLayoutContent() {
        return R.layout.layout_pay_temp;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.id_pay_wepay){
            ivWxPay.setImageResource(R.mipmap.ic_pay_selected);
            ivAlipay.setImageResource(R.mipmap.ic_pay_unselect);
            ivCoinPay.setImageResource(R.mipmap.ic_pay_unselect);
            tvPay.setBackgroundResource(R.drawable.button_selector_main);
            tvPay.setTextColor(getResources().getColor(R.color.white));
            // pageType already starts at 1, so the pay button uses WeChat even if no row was
            // tapped.
            pageType = 1;

        }else if(v.getId()==R.id.id_pay_alipay){
            ivWxPay.setImageResource(R.mipmap.ic_pay_unselect);
            ivAlipay.setImageResource(R.mipmap.ic_pay_selected);
            ivCoinPay.setImageResource(R.mipmap.ic_pay_unselect);
            tvPay.setBackgroundResource(R.drawable.button_selector_main);
            tvPay.setTextColor(getResources().getColor(R.color.white));
            pageType = 2;
        }else if(v.getId()==R.id.id_pay_coin){
            ivWxPay.setImageResource(R.mipmap.ic_pay_unselect);
            ivAlipay.setImageResource(R.mipmap.ic_pay_unselect);
            ivCoinPay.setImageResource(R.mipmap.ic_pay_selected);
            tvPay.setBackgroundResource(R.drawable.button_selector_main);
            tvPay.setTextColor(getResources().getColor(R.color.white));
            pageType = 3;

        }else if(v.getId()==R.id.id_button_pay){
            // Checks run in order: login, then the agreement box, then the method; a logged-out
            // user goes to the login screen without a toast.
            if(LoginUtility.isLogin()){
                if(cbCondition.isChecked()){
                    // pageType 1 and 2 pay an article or a model; pageType 3 (coins) pays a model
                    // only, as coins are not usable for articles.
                    if(pageType==1){
                        // Only the WeChat route checks that its client is installed; the Alipay
                        // route below has no such check.
                        if(Utils.isWeixinAvilible(this)){
                            if(isArticle){
                                if(articleId==null){
                                    return;
                                }
                                newTask(280);
                            }else{
                                // The coupon route needs a single-match model, an active coupon
                                // and a non-empty match id; if any is missing the model is bought
                                // through task 320 with the current coins, e.g. isSingle true,
                                // coupon chosen, matchId "" gives task 320.
                                if(isSingle && isCoupon && !TextUtils.isEmpty(matchId)){
                                    newTask(289);
                                }else{
                                    newTask(320);
                                }
                            }
                        }else{
                            com.zendedex.utils.ToastUtils.toastShort("您还没有安装微信，请先安装微信客户端");
                        }
                    }else if(pageType==2){
                        if(isArticle){
                            if(articleId==null){
                                return;
                            }
                            newTask(288);
                        }else{
                            if(isSingle && isCoupon && !TextUtils.isEmpty(matchId)){
                                newTask(289);
                            }else{
                                newTask(320);
                            }
                        }
                    }else if(pageType==3 && !isArticle){
                        // Same routing again; task 320 sends no payway for coins.
                        if(isSingle && isCoupon && !TextUtils.isEmpty(matchId)){
                            newTask(289);
                        }else{
                            newTask(320);
                        }
                    }
                }else{
                    com.zendedex.utils.ToastUtils.toastShort("请同意滚球增值服务协议");
                }
            }else{
                IntentUtils.gotoLoginActivity(this);
            }


        }else if(v.getId()==R.id.id_pay_temp_coupon){
            // Coupons apply only to single-match models and only while no coins are chosen, which
            // keeps the two offsets exclusive.
            if(!isArticle && isSingle){
                if(coinStr.equals("0")){
                    Intent  intent = new Intent(this,GQCouponActivity.class);
                    intent.putExtra("isArticle",isArticle);
                    intent.putExtra("isSingle",isSingle);
                    // The picker opens with couponId "0" and answers on request code 2.
                    intent.putExtra("couponId","0");
                    startActivityForResult(intent, 2);
                }else{
                    com.zendedex.utils.ToastUtils.toastShort("优惠券和金币不可以同时使用哦！");
                }
            }else{
                com.zendedex.utils.ToastUtils.toastShort("优惠券只可以购买单场比赛使用哦！");
            }
        }else if(v.getId()==R.id.id_pay_temp_aviliable){
            // The other half of the exclusion: the coin picker opens only while no coupon is
            // active, and answers on request code 1.
            if(!isCoupon){
                Intent  intent = new Intent(this,GQCoinActivity.class);
                intent.putExtra("isArticle",isArticle);
                intent.putExtra("coin",coin);
                this.startActivityForResult(intent, 1);
            }else{
                com.zendedex.utils.ToastUtils.toastShort("优惠券和金币不可以同时使用哦！");
            }
        }else if(v.getId()==R.id.id_condition_tv){ //滚球增值服务协议
            // Opens the service agreement page in the in-app web activity with a fixed title.
            Intent intent = new Intent(context, GQWebActivity.class);
            intent.putExtra("title", "滚球增值服务协议");
            intent.putExtra("url", "http://www.paysite.example/help/VAT-android.html");
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In article mode the result is ignored and the labels are rewritten with the unavailable
        // texts, whichever picker answered.
        if(isArticle){
            tvTitle.setText("【推荐】"+homeName+" vs "+guestName);
            tvCoin.setText("金币不可用");
            tvCoin.setTextColor(getResources().getColor(R.color.app_text));
            tvCoupon.setText("优惠券不可用");
            tvCoupon.setTextColor(getResources().getColor(R.color.app_text));
        }else{
            switch (requestCode){
                case 1:
                    // A null Intent from the coin picker clears the coin choice and restores the
                    // full price (the else branch below).
                    if(data!=null) {
                        coinStr = data.getExtras().getString("coin");
                        // Non-zero coins are compared with the amount converted by
                        // Utils.changeY2F: if that gives "300" and coinStr is "500", the label
                        // shows -300 coins and the button 0.00; if coinStr is "100", the button
                        // shows changeF2Y(300 - 100) formatted.
                        if(!coinStr.equals("0")) {
                            tvCoin.setTextColor(getResources().getColor(R.color.app_main_color));
                            // A parse failure is caught and only printed, so the labels keep their
                            // earlier text apart from the colour set above.
                            try {
                                if (Double.parseDouble(coinStr) >= Double.parseDouble(Utils.changeY2F(amount))) {
                                    tvCoin.setText("-" + Utils.changeY2F(amount) + "金币");
                                    tvPay.setText("确认支付0.00"+SharedPreferenceUtils.getString(this,"INIT_CURRENCY","钻石"));
                                } else {
                                    tvCoin.setText("-" + coinStr + "金币");
                                    long coinvalue = Long.parseLong(Utils.changeY2F(amount)) - Long.parseLong(coinStr);
                                    tvPay.setText("确认支付" + Utils.formatDecimal(Double.parseDouble(Utils.changeF2Y(coinvalue)))+SharedPreferenceUtils.getString(this,"INIT_CURRENCY","钻石"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            tvPay.setText(!TextUtils.isEmpty(amount)?"确认支付"+Utils.formatDecimal(Double.parseDouble(amount))+SharedPreferenceUtils.getString(this,"INIT_CURRENCY","钻石"):"确认支付");
                            tvCoin.setText("");
                            tvCoin.setTextColor(getResources().getColor(R.color.app_text));
                        }


                    }else{
                        coinStr = "0";
                        tvCoin.setText("");
                        tvCoin.setTextColor(getResources().getColor(R.color.app_text));
                        tvPay.setText(!TextUtils.isEmpty(amount) ? "确认支付" + Utils.formatDecimal(Double.parseDouble(amount)) + SharedPreferenceUtils.getString(this, "INIT_CURRENCY", "钻石") : "确认支付");

                    }

                    break;
                case 2:
                    Log.i("tags","coupon  result");

                    // A returned Intent first sets isCoupon, which stays true only if a coupon id
                    // other than "0" came back.
                    if(data!=null) {
                        isCoupon = true;
                        couponId = data.getExtras().getString("couponId");
                        Log.i("tags","couponId ="+couponId);
                        if(!couponId.equals("0")){
                            // A coupon is shown as covering the whole amount, so the button shows
                            // 0.00.
                            tvCoupon.setText("-" + amount +SharedPreferenceUtils.getString(this,"INIT_CURRENCY","钻石"));
                            tvCoupon.setTextColor(getResources().getColor(R.color.app_main_color));
                            tvPay.setText("确认支付0.00"+SharedPreferenceUtils.getString(this,"INIT_CURRENCY","钻石"));
                        }else{
                            isCoupon = false;
                            tvCoupon.setText("");
                            tvCoupon.setTextColor(getResources().getColor(R.color.app_text));
                            tvPay.setText(!TextUtils.isEmpty(amount) ? "确认支付" + Utils.formatDecimal(Double.parseDouble(amount)) + SharedPreferenceUtils.getString(this, "INIT_CURRENCY", "钻石") : "确认支付");
                        }
                    }else{
                        // No result from the coupon picker clears the coupon, which lets the coin
                        // picker open again.
                        isCoupon = false;
                        tvCoupon.setText("");
                        tvCoupon.setTextColor(getResources().getColor(R.color.app_text));
                        tvPay.setText(!TextUtils.isEmpty(amount) ? "确认支付" + Utils.formatDecimal(Double.parseDouble(amount)) + SharedPreferenceUtils.getString(this, "INIT_CURRENCY", "钻石") : "确认支付");
                    }
                    break;
                case 3:
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Request templates held as fields and reused; each task calls clearPrams before adding this
     * call's params.
     */
    RequestBean initBean = new RequestBean("https://mobile.paysite.example/interface/v3.6/wallet/myassets", Method.GET);
    RequestBean alipayBean = new RequestBean("https://mobile.paysite.example/interface/v3.6/pay/app/alipay", Method.POST);
    RequestBean coinBean = new RequestBean("https://mobile.paysite.example/interface/v3.6/pay/coin/pay", Method.GET);
    RequestBean couponPayBean = new RequestBean("https://mobile.paysite.example/interface/v3.6/pay/couponpay/model", Method.POST);
    @Override
    public Object onTaskLoading(int taskid) {
        if (taskid == 280) {
            String param = "1";
            // Article payment by WeChat uses the request built by the helper from the article id.
            return request(payHelper.getPayRequstBean(articleId,param));
        }else if(taskid == 256){
            initBean.clearPrams();
            return request(initBean);
        }else if(taskid == 288){
            alipayBean.clearPrams();
            // Article payment by Alipay sends the article id as outerId.
            alipayBean.addParams("outerId",articleId);
            alipayBean.addParams("resource","Android");
            alipayBean.addParams("oType","1");
            return request(alipayBean);
        }else if(taskid==320){
            // Model purchase: coinStr is always sent, matchId only for single matches, and payway
            // is "0" for WeChat and "1" for Alipay.
            coinBean.clearPrams();
            coinBean.addParams("modelType",modelType);
            coinBean.addParams("serviceType",serviceType);
            coinBean.addParams("resource","Android");
            coinBean.addParams("coin",coinStr);
            if(isSingle) coinBean.addParams("matchId",matchId);
            if(pageType==1){
                coinBean.addParams("payway","0");
            }else if(pageType==2){
                coinBean.addParams("payway","1");
            }
            return request(coinBean);
        }else if(taskid==289){ //使用优惠券购买
            // Coupon purchase: sends the match, model type and chosen coupon id as cid, with a
            // fixed serviceType.
            couponPayBean.clearPrams();
            couponPayBean.addParams("matchId",matchId);
            couponPayBean.addParams("modelType",modelType);
            couponPayBean.addParams("resource","Android");
            couponPayBean.addParams("serviceType","1");
            couponPayBean.addParams("cid",couponId);
            return request(couponPayBean);
        }
        return super.onTaskLoading(taskid);
    }

    @Override
    public void onTaskFinish(int id, Object result) {
        // Each reply is read through ResultParse; on failure its message is shown, and only a
        // failed asset load (256) closes the activity.
        super.onTaskFinish(id, result);
        ResultParse parse = new ResultParse(result);
        if (parse.isSuccess()) {
            if(id==256){
                  // Stores the assets; the remaining coupon count is shown only for single-match
                  // purchases, and an empty coin value shows a zero balance.
                  been = parse.parsePstalData();
                  coin = been.getCoin();
                if(isSingle){
                    tvCouponNum.setText(TextUtils.isEmpty(been.getCoupon())?"":"（剩"+been.getCoupon()+"张）");
                }
                    tvCoinsurplus.setText(TextUtils.isEmpty(coin)?"(可用余额:0元)":"(可用余额:"+coin+"元)");

            }else if (id == 280) {
                // The article WeChat reply goes back to the helper that built its request.
                payHelper.onTaskFinish(result);
            }else if(id==288){
                // The reply body is passed as a string to the Alipay helper, whose outcome arrives
                // in orderCallback.
                AlipayPayHelper.getInstance(this, orderCallback).startPay(parse.getBody().toString());
            }else if(id==320){//金币购买
                PayResultBean bean = parse.parseT(PayResultBean.class);
                // An empty body with no parsable bean means the purchase completed without an
                // outside payment; otherwise the body carries an order for the selected method.
                if(TextUtils.isEmpty(parse.getBody().toString())&&bean==null){
                    com.zendedex.utils.ToastUtils.toastShort("购买成功");
                    finish();
                }else{
                    if(pageType==1){
                        // The WeChat order fields are copied into a PayReq with the fixed package
                        // value and sent through api, and the activity then closes without waiting
                        // for the outcome.
                        PayReq req = new PayReq();
                        req.appId = bean.getAppid();
                        req.partnerId = bean.getPartnerid();
                        req.prepayId = bean.getPrepayid();
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = bean.getNoncestr();
                        req.timeStamp = bean.getTimestamp();
                        req.sign = bean.getSign();
                        api.sendReq(req);
                        finish();
                    }else if(pageType==2){
                        // Model payment by Alipay hands the order body to the same helper and
                        // callback as articles, then closes the activity.
                        AlipayPayHelper.getInstance(this, orderCallback).startPay(parse.getBody().toString());
                        finish();
                    }else{
                        // Any other pageType with a non-empty reply, such as coins, is reported as
                        // a failed payment.
                        com.zendedex.utils.ToastUtils.toastShort("支付失败了");
                    }
                }
            }else if(id==289){ //优惠券购买成功?
                // A successful coupon purchase needs no further payment step, so the activity
                // closes.
                com.zendedex.utils.ToastUtils.toastShort("购买成功");
                finish();
            }
        } else {
            ToastUtils.show(context, parse.getMsg());
            if(id==256){
                finish();
            }
        }

    }

    /**
     * Receives Alipay outcomes from both the article (288) and model (320) routes and shows the
     * message as a toast; the waiting state shows nothing.
     */
    PayStateCallback orderCallback = new PayStateCallback() {


        @Override
        public void onPaySuccess(String respMsg) {
            ToastUtils.show(context, respMsg);
        }

        @Override
        public void onPayFailed(String errorMsg) {
            ToastUtils.show(context, errorMsg);
        }

        @Override
        public void onPayWatting(String msg) {

        }
    };

}
