/*
 * Shows the purchase page for one prediction model. The header, the list of service plans and the
 * coupon count all come from the server. Network work runs through the newTask → onTaskLoading →
 * onTaskFinish pair, keyed by task number: 259 fetches the coupon count once from initView, 256
 * reloads the plans on every resume, and 280, 288 and 289 start WeChat, Alipay and coupon
 * payments. Tapping a plan opens GQPayTempActivity, or the login screen if the user is signed out.
 * An in-page payment panel keeps the chosen method in pageType and isSingle, and single-match
 * WeChat and Alipay payments post payBean through OkHttpUtil instead of the task pipeline.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.alipay.pay.AlipayPayHelper;
import com.alipay.pay.PayStateCallback;
import com.zendedex.R;
import com.zendedex.adapter.GQModePayAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.PayResultBean;
import com.zendedex.beans.UserModePayBean;
import com.zendedex.beans.UserModePayType;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.Utils;
import com.zendedex.utils.WXModePayHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the plan list's click listener, so onItemClick receives the position of the tapped row
 * in data.
 */
public class GQModePayActivity extends BaseActivity implements GQModePayAdapter.OnItemClickListener {

    @BindView(R.id.id_mode_img)
    ImageView modeImg;
    @BindView(R.id.id_mode_tv)
    TextView moddeTv;
    @BindView(R.id.id_mode_tip)
    TextView tvRemain;
    @BindView(R.id.id_recycle_mode_list)
    RecyclerView recyclerViewModelist;
    @BindView(R.id.id_info)
    TextView tvInfo;
    @BindView(R.id.id_layout_payment) View layoutPayment;
    @BindView(R.id.id_pay_money) TextView tvPayMoney;
    @BindView(R.id.id_pay_wepay) View layoutPayWx;
    @BindView(R.id.id_pay_alipay) View layoutPayAlipay;
    @BindView(R.id.id_wepay_select) ImageView ivWxPay;
    @BindView(R.id.id_alipay_select) ImageView ivAlipay;
    @BindView(R.id.id_coupon_select) ImageView ivCoupon;
    @BindView(R.id.id_button_pay) TextView tvPay;
    @BindView(R.id.id_pay_close) ImageView ivClose;
    @BindView(R.id.id_coupon_num) TextView tvCouponCount;
    @BindView(R.id.id_view_coupon) View viewCoupon;
    @BindView(R.id.id_pay_coupon) RelativeLayout layoutCoupon;

    /**
     * Read from the intent in initData and sent as the modelType parameter of every request; the
     * values "1" to "6" select the header in initView.
     */
    private String modelType = "";//模块
    /**
     * Starts as "2" and is overwritten with the tapped plan's type in onItemClick; task 280 and
     * task 288 send it as the serviceType parameter.
     */
    private String serviceType = "2";//服务类型
    GQModePayAdapter modePayAdapter = null;

    /**
     * Filled by task 256; setViewData reads its plan list, remain and effective period.
     */
    private UserModePayBean payPrebean;//支付界面数据

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so that positions
     * passed to onItemClick index the rows being shown.
     */
    private ArrayList<UserModePayType> data = new ArrayList<>();
    private IWXAPI api = null;//微信支付

    WXModePayHelper payHelper;
    
    /**
     * Coupon count as the raw server body from task 259; the coupon pay button compares it with
     * "0" before going further.
     */
    private String couponCount = "0";
    
    /**
     * Selected payment method in the panel; the close button resets it to 1 (WeChat), matching the
     * icon it marks as selected.
     */
    private int pageType = 1;//1-微信 2-支付宝 3-优惠券

    /**
     * Forwarded from the intent to the adapter unchanged.
     */
    private boolean isTab1 = false;
    
    private RequestBean preBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/modelPay/pre/new/v2", Method.GET);
    private RequestBean alipayBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/pay/alipay/model",Method.POST);
    private RequestBean couponcountBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/couponcount",Method.POST);//优惠券数
    private RequestBean couponPayBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/pay/couponpay/model",Method.POST);

    private String matchId;
    private String price;

    private String homeTeam;
    private String guestTeam;

    /**
     * Form body for the single-match WeChat and Alipay posts; onItemClick fills it for a type "1"
     * plan with a real matchId.
     */
    private HashMap<String, String> payBean = new HashMap<>();



    /**
     * Chooses between the single-match payment paths (direct OkHttpUtil posts and task 289) and
     * the plan payment tasks 280 and 288; closing the panel resets it to false.
     */
    private boolean isSingle = false;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_mode_pay;
    }

    @Override
    protected void initView() {

        // Registers the app with the WeChat SDK so the api object can later send the PayReq built
        // in onSingleWxPay.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        // Relies on modelType having been set by initData; if the value matches none of the six
        // cases, the header keeps the defaults from the layout.
        if ("1".equals(modelType)) {
            modeImg.setImageResource(R.mipmap.ic_tab1_spf);
            moddeTv.setText("临场胜平负");
            tvInfo.setText(getResources().getString(R.string.spf_info));
        } else if ("4".equals(modelType)) {
            modeImg.setImageResource(R.mipmap.ic_tab1_cpspf);
            moddeTv.setText("初盘胜平负");
            tvInfo. setText(getResources().getString(R.string.spf_cp_info));
        } else if ("2".equals(modelType)) {
            modeImg.setImageResource(R.mipmap.ic_tab1_yapan);
            moddeTv.setText("临场亚盘");
            tvInfo.setText(getResources().getString(R.string.ya_info));
        } else if ("5".equals(modelType)) {
            modeImg.setImageResource(R.mipmap.ic_tab1_cpyp);
            moddeTv.setText("初盘亚盘");
            tvInfo.setText(getResources().getString(R.string.ya_cp_info));
        } else if ("3".equals(modelType)) {
            modeImg.setImageResource(R.mipmap.ic_tab1_dxq);
            moddeTv.setText("八维大小球");
            tvInfo.setText(getResources().getString(R.string.dx_info));
        } else if ("6".equals(modelType)) {
            modeImg.setImageResource(R.mipmap.ic_tab1_bl);
            moddeTv.setText("高赔爆冷");
            tvInfo.setText(getResources().getString(R.string.bl_info));
        }

        recyclerViewModelist.setHasFixedSize(true);
        recyclerViewModelist.setLayoutManager(new LinearLayoutManager(context));
        
        // The coupon count is requested only once, here, while the plan list is reloaded on every
        // resume.
        newTask(259);//优惠券数
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after the login page, so remain and the
        // plan list reflect the latest purchases.
        newTask(256);//服务数据
    }

    @Override
    protected void initData() {
        // Every extra may be absent, which leaves the field null; the null-safe "x".equals(...)
        // comparisons elsewhere tolerate this.
        modelType = getIntent().getStringExtra("modelType");
        matchId = getIntent().getStringExtra("matchId");
        price = getIntent().getStringExtra("price");
        homeTeam = getIntent().getStringExtra("homeTeam");
        guestTeam = getIntent().getStringExtra("guestTeam");
        isTab1 = getIntent().getBooleanExtra("isTab1", false);
        payHelper = new WXModePayHelper();
        payHelper.init(this);
    }

    @Override
    protected void bindDataToView() {
        setTitle("服务介绍");
    }

    @Override
    protected void initListener() {

    }
 
    /**
     * Runs the blocking request for a task number and hands its raw result to onTaskFinish;
     * numbers not listed here are passed to BaseActivity.
     */
    @Override
    public Object onTaskLoading(int taskNo) {
        Object netData = null;
        if (taskNo == 256) {
            // Parameters are cleared first because the RequestBean fields are reused; without
            // this, repeated runs would keep earlier values.
            preBean.clearPrams();
            preBean.addParams("modelType", modelType + "");
            netData = request(preBean);
        } else if (taskNo == 280) {
            // WXModePayHelper builds the WeChat plan-payment request itself; the third argument is
            // passed as an empty string.
            netData = request(payHelper.getPayRequstBean(modelType, serviceType, ""));
        }else if (taskNo == 288) {
            alipayBean.clearPrams();
            alipayBean.addParams("serviceType", serviceType);
            alipayBean.addParams("modelType", modelType);
            alipayBean.addParams("resource", "Android");
            netData = request(alipayBean);
        }else if (taskNo == 259) {
            couponcountBean.clearPrams();
            netData = request(couponcountBean);
        } else if (taskNo == 289) {
            couponPayBean.clearPrams();
            couponPayBean.addParams("matchId", matchId);
            couponPayBean.addParams("modelType", modelType);
            couponPayBean.addParams("resource", "Android");
            // The coupon payment always sends serviceType "1", the single-match plan type,
            // whatever serviceType currently holds.
            couponPayBean.addParams("serviceType", "1");
            netData = request(couponPayBean);
        }else{
            netData = super.onTaskLoading(taskNo);
        }
        return netData;
    }

    /**
     * endLoading runs before the success check, so the loading indicator is dismissed even when
     * the server reports an error; an unsuccessful result then returns without any message.
     */
    @Override
    public void onTaskFinish(int taskNo, Object obj) {
        super.onTaskFinish(taskNo, obj);
        endLoading();
        ResultParse parse = new ResultParse(obj);
        if (!parse.isSuccess())
            return;
        if (taskNo == 256) {
            payPrebean = parse.parsePayPreBean();
            setViewData();
        } else if (taskNo == 280) {
            payHelper.onTaskFinish(obj);
            // The activity closes as soon as the payment result has been handed to payHelper,
            // without waiting for the user to complete the payment.
            finish();
        } else if (taskNo == 288) {
            Log.e("alipay", obj.toString()+","+parse.getBody().toString());
            // The server body is the Alipay order string that the helper passes to the SDK;
            // results come back through orderCallback.
            AlipayPayHelper.getInstance(GQModePayActivity.this, orderCallback)
                    .startPay(parse.getBody().toString());
            finish();
        }else if (taskNo == 259) {
            // Kept as a string so the coupon button can compare it with "0" directly.
            couponCount = parse.getBody().toString();
            String text = String.format("(剩%s张)", parse.getBody().toString());
            // Colours only the count inside the brackets: for a body of "3" the text "(剩3张)" has
            // length 5, giving span 2..3, which covers "3"; for "12" it gives span 2..4, which
            // covers "12".
            tvCouponCount.setText(getRedString(text, 2, text.length()-2, R.style.font_red_small));
        }else if(taskNo == 289 ){
            finish();
        }
    }
    
    /**
     * The parameter named length is used as the exclusive end index of the styled range, not as a
     * character count.
     */
    private SpannableString getRedString(String text,int start,int length,int styleId){
        SpannableString styleString = new SpannableString(text);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(this, styleId);
        styleString.setSpan(textAppearanceSpan, start, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return styleString;
    }

    /**
     * Rebuilds the adapter from payPrebean on each load and re-attaches this activity as its
     * listener.
     */
    public void setViewData() {
        data.clear();
        data.addAll(payPrebean.getModelTypeVOList());
        modePayAdapter = new GQModePayAdapter(context, data, payPrebean.getRemain(),
                matchId,homeTeam,guestTeam,isTab1);
        recyclerViewModelist.setAdapter(modePayAdapter);
        modePayAdapter.setOnItemClickListener(this);
        // An empty or "0" remain value shows the not-yet-opened text; any other value shows the
        // expiry date, or an empty line if no effective period came back.
        if (!TextUtils.isEmpty(payPrebean.getRemain())) {
            if ("0".equals(payPrebean.getRemain())) {
                tvRemain.setText("暂未开通任何服务");
            } else {
                tvRemain.setText(TextUtils.isEmpty(payPrebean.getEffectivePeriod())?""
                        : "已开通服务，服务有效期至：" + payPrebean.getEffectivePeriod());
            }
        } else {
            tvRemain.setText("暂未开通任何服务");
        }
    }


    /**
     * Receives the outcome of Alipay payments started from task 288 and from onSingleAlipay.
     */
    PayStateCallback orderCallback = new PayStateCallback() {

        public void onPaySuccess(String msg) {
            ToastUtils.show(GQModePayActivity.this.context,msg);
            // Task 4480 is not handled in this class, so it falls through to
            // BaseActivity.onTaskLoading.
            newTask(4480);
        }

        // A pending payment produces no message.
        public void onPayWatting(String msg) {
        }

        public void onPayFailed(String msg) {
            ToastUtils.show(GQModePayActivity.this.context, msg);
        }
    };

    /**
     * Plan type "1" buys a single match and needs a matchId other than "0"; any other type is a
     * time-based plan. Both open GQPayTempActivity once the user is logged in, otherwise they open
     * the login screen.
     */
    @Override
    public void onItemClick(View view, int pos) {

        DecimalFormat df = new DecimalFormat("0.00");
        String price = data.get(pos).getPrice();
        // Integer.parseInt throws if the price is not a whole-number string, and this happens
        // before any branch runs.
        Integer ipayprice = Integer.parseInt(price);
        String botton = data.get(pos).getType();

        // The type is read into botton and decides the branch; the else-if below re-reads the same
        // value, so each tap takes exactly one path.
        if(!"1".equals(botton)){
            if(LoginUtility.isLogin()){
                serviceType = data.get(pos).getType();
                Intent payIntent = new Intent(GQModePayActivity.this, GQPayTempActivity.class);
                payIntent.putExtra("isArticle", false);
                payIntent.putExtra("isSingle",false);
                payIntent.putExtra("serviceType",serviceType);
                try {
                    // A failure in the Long.parseLong or Utils.changeF2Y conversion is only
                    // printed, and the intent then goes out without an amount extra.
                    payIntent.putExtra("amount",Utils.changeF2Y(Long.valueOf(Long.parseLong(price))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                payIntent.putExtra("modelType",modelType);
                // The remark prefix depends on the type: "2", "3" and "4" add 7, 30 and 90 days,
                // and any other type sends no remark.
                if("2".equals(botton)){
                    payIntent.putExtra("remark","7天"+data.get(pos).getRemark());
                }else if("3".equals(botton)){
                    payIntent.putExtra("remark","30天"+data.get(pos).getRemark());
                }else if("4".equals(botton)){
                    payIntent.putExtra("remark","90天"+data.get(pos).getRemark());
                }
                startActivity(payIntent);
                finish();
            }else{
                IntentUtils.gotoLoginActivity(GQModePayActivity.this);
            }
            
        }else if("1".equals(data.get(pos).getType())){
           // With a matchId of "0", a single-match plan tap does nothing.
           if(!"0".equals(matchId)){
               
               // payBean is rebuilt on each qualifying tap, so the direct WeChat and Alipay posts
               // always carry the most recently chosen match.
               payBean.clear();
               payBean.put("modelType", modelType);
               payBean.put("resource", "Android");
               payBean.put("serviceType", "1");
               payBean.put("matchId", matchId);

               if(LoginUtility.isLogin()){
                   Intent payIntent = new Intent(GQModePayActivity.this,GQPayTempActivity.class);
                   payIntent.putExtra("isArticle", false);
                   payIntent.putExtra("isSingle",true);
                   payIntent.putExtra("matchId",matchId);
                   try {
                       payIntent.putExtra("amount",Utils.changeF2Y(Long.valueOf(Long.parseLong(price))));
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   payIntent.putExtra("homeName",homeTeam);
                   payIntent.putExtra("guestName",guestTeam);
                   payIntent.putExtra("modelType",modelType);
                   payIntent.putExtra("serviceType","1");
                   startActivity(payIntent);
                   finish();
               }else{
                   IntentUtils.gotoLoginActivity(GQModePayActivity.this);
               }
           }
        }
    }

    /**
     * Every panel control comes here. The three method rows only change which icon is selected and
     * set pageType, while the pay button dispatches on pageType and isSingle.
     */
    @OnClick({R.id.id_button_pay, R.id.id_pay_wepay,R.id.id_pay_alipay,R.id.id_pay_coupon, R.id.id_pay_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_pay_wepay:
                ivWxPay.setImageResource(R.mipmap.ic_pay_selected);
                ivAlipay.setImageResource(R.mipmap.ic_pay_unselect);
                ivCoupon.setImageResource(R.mipmap.ic_pay_unselect);
                tvPay.setBackgroundResource(R.drawable.button_selector_main);
                tvPay.setTextColor(getResources().getColor(R.color.white));

                pageType = 1;
                break;
            case R.id.id_pay_alipay:
                ivWxPay.setImageResource(R.mipmap.ic_pay_unselect);
                ivAlipay.setImageResource(R.mipmap.ic_pay_selected);
                ivCoupon.setImageResource(R.mipmap.ic_pay_unselect);
                tvPay.setBackgroundResource(R.drawable.button_selector_main);
                tvPay.setTextColor(getResources().getColor(R.color.white));

                pageType = 2;
                break;
            case R.id.id_pay_coupon:
                
                ivCoupon.setImageResource(R.mipmap.ic_pay_selected);
                ivWxPay.setImageResource(R.mipmap.ic_pay_unselect);
                ivAlipay.setImageResource(R.mipmap.ic_pay_unselect);
                tvPay.setBackgroundResource(R.drawable.button_selector_main);
                tvPay.setTextColor(getResources().getColor(R.color.white));

                pageType = 3;
                break;
            case R.id.id_button_pay:
                // WeChat is used only if the client app is installed; otherwise a toast asks the
                // user to install it, and nothing is requested.
                if(pageType == 1){
                    if (Utils.isWeixinAvilible(GQModePayActivity.this)) {
                        if(isSingle) {
                            onSingleWxPay();
                        }else{
                            newTask(280);//微信支付
                        }
                    }else{
                        com.zendedex.utils.ToastUtils.toastShort("您还没有安装微信，请先安装微信客户端");
                    }
                }else if(pageType == 2){
                    if(isSingle){
                        onSingleAlipay();
                    }else{
                        newTask(288);//支付宝支付
                    }
                }else if(pageType == 3){
                    // A count of "0" blocks coupon payment with a toast; with coupons available,
                    // only a single-match payment starts task 289.
                    if("0".equals(couponCount)){
                        com.zendedex.utils.ToastUtils.toastShort("无优惠券，请选择其他方式支付");
                    }else{
                        if(isSingle){
                            newTask(289);
                        }
                    }
                }
                break;
            // Closing hides the panel and restores the defaults (WeChat selected, plan mode) so
            // the next opening starts from a known state.
            case R.id.id_pay_close:
                layoutPayment.setVisibility(View.GONE);
                ivWxPay.setImageResource(R.mipmap.ic_pay_selected);
                ivAlipay.setImageResource(R.mipmap.ic_pay_unselect);
                ivCoupon.setImageResource(R.mipmap.ic_pay_unselect);

                pageType = 1;
                isSingle = false;
                break;
            default:
                break;
        }
    }
    
    /**
     * Posts payBean, turns the returned fields into a WeChat PayReq and sends it to the WeChat
     * client; if the server reports failure, or the network call fails, nothing else happens.
     */
    private void onSingleWxPay(){
        OkHttpUtil.getInstance(this).post("https://mobile.scoreapp.example/interface/v3.6/pay/modelPay/new", payBean, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                ResultParse parse = new ResultParse(responseInfo);
                if (!parse.isSuccess())
                    return;
                PayResultBean resultBean = parse.parseT(PayResultBean.class);

                PayReq req = new PayReq();
                req.appId = resultBean.getAppid();
                req.partnerId = resultBean.getPartnerid();				// 商家id
                req.prepayId = resultBean.getPrepayid();				// 预支付订单
                // Fixed package value that the WeChat SDK expects for app payments.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = resultBean.getNoncestr();				// 随机串
                req.timeStamp = resultBean.getTimestamp();			// 时间戳
                req.sign = resultBean.getSign();

                // Control passes to the WeChat client, and this screen closes immediately
                // afterwards.
                api.sendReq(req);//调起了微信支付
                finish();
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Posts payBean to the Alipay model endpoint and starts the SDK payment with the returned
     * body; results come back through orderCallback.
     */
    private void onSingleAlipay(){
        OkHttpUtil.getInstance(this).post("https://mobile.scoreapp.example/interface/v3.6/pay/alipay/model", payBean, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                ResultParse parse = new ResultParse(responseInfo);
                if (!parse.isSuccess())
                    return;
                AlipayPayHelper.getInstance(GQModePayActivity.this, orderCallback)
                        .startPay(parse.getBody().toString());
                finish();
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
    
}
