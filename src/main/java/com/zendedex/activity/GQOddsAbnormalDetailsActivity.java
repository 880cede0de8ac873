/*
 * Shows one company's odds for a match in two rows, opening and current, above a list of detail
 * rows. initData reads companyid, oddsid and companyName from the launching Intent, and
 * initListener starts task 256. onTaskLoading turns the two ids into a GET request. onTaskFinish
 * parses the reply into OddsDetailsData, fills the two rows, colours the current odds1 to odds3
 * against the opening ones and hands getDetailodds() to GQOddsDetailsAdapter. The ids must already
 * be in their fields when task 256 loads, because the request reads them from there; mHandler can
 * re-run the same task on a REFRESH message.
 */
package com.zendedex.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.GQOddsDetailsAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.odds.OddsDetailsData;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.ToastUtils;

import java.text.DecimalFormat;

public class GQOddsAbnormalDetailsActivity extends BaseActivity {
    private RecyclerView lv_odds_details;
    /**
     * First row, filled from getSamefirstodds(): three odds values followed by bwin, bslice,
     * blose, win, slice and lose, in that order.
     */
    private TextView tv_odd1, tv_odd2, tv_odd3,tv_bwin, tv_bsclise, tv_blose, tv_win, tv_sclise, tv_lose;
    /**
     * Second row, holding the same nine values taken from getSameodds(); of these, only the three
     * odds views are recoloured after a load.
     */
    private TextView tv_secound_odds1, tv_seoundodds2, tv_seoundodds3, tv_seound_bwin, tv_seound_bsclise, tv_seound_blose, tv_seound_win, tv_seound_sclise, tv_seound_lose;


    /**
     * Read from the Intent extras as -1 when the key is missing, and then sent to the server as
     * the string "-1".
     */
    private long companyid;
    private long oddsid;
    /**
     * Fixed query values sent with every task 256 request; nothing in this class changes them.
     */
    private String visit = "1";
    private String flag = "4";
    private GQOddsDetailsAdapter detailsadapter;
    /**
     * Message code that mHandler answers by re-running task 256.
     */
    private static final int REFRESH = 16;
    /**
     * Last non-null parsed reply; it keeps its previous value when a reply fails or parses to
     * null.
     */
    private OddsDetailsData detailsoddsData;
    private String companyName;

    @Override
    protected void initView() {
        tv_odd1 = (TextView)getView(R.id.id_layout_abnormal_details_odd1);
        tv_odd2 = (TextView) getView(R.id.id_layout_abnormal_details_odd2);
        tv_odd3 = (TextView) getView(R.id.id_layout_abnormal_details_odd3);
        tv_bwin = (TextView) getView(R.id.id_layout_abnormal_details_bwin);
        tv_bsclise = (TextView) getView(R.id.id_layout_abnormal_details_bsclis);
        tv_blose = (TextView) getView(R.id.id_layout_abnormal_details_blose);
        tv_win = (TextView) getView(R.id.id_layout_abnormal_details_win);
        tv_sclise = (TextView) getView(R.id.id_layout_abnormal_details_sclace);
        tv_lose = (TextView) getView(R.id.id_layout_abnormal_details_lose);
        tv_secound_odds1 = (TextView) getView(R.id.id_layout_abnormal_detailsseound_odd1);
        tv_seoundodds2 = (TextView) getView(R.id.id_layout_abnormal_detailsseound_odd2);
        tv_seoundodds3 = (TextView) getView(R.id.id_layout_abnormal_detailsseound_odd3);
        tv_seound_bwin = (TextView) getView(R.id.id_layout_abnormal_detailsseound_bwin);
        tv_seound_bsclise = (TextView) getView(R.id.id_layout_abnormal_detailsseound_bslise);
        tv_seound_blose = (TextView) getView(R.id.id_layout_abnormal_detailsseound_blose);
        tv_seound_win = (TextView) getView(R.id.id_layout_abnormal_detailsseound_win);
        tv_seound_sclise = (TextView) getView(R.id.id_layout_abnormal_detailsseound_sclise);
        tv_seound_lose = (TextView) getView(R.id.id_layout_abnormal_detailsseound_lose);
        // All eighteen row views start black; onTaskFinish later recolours only the second row's
        // three odds views.
        tv_odd1.setTextColor(getResources().getColor(R.color.black));
        tv_odd2.setTextColor(getResources().getColor(R.color.black));
        tv_odd3.setTextColor(getResources().getColor(R.color.black));
        tv_bwin.setTextColor(getResources().getColor(R.color.black));
        tv_bsclise.setTextColor(getResources().getColor(R.color.black));
        tv_blose.setTextColor(getResources().getColor(R.color.black));
        tv_win.setTextColor(getResources().getColor(R.color.black));
        tv_sclise.setTextColor(getResources().getColor(R.color.black));
        tv_lose.setTextColor(getResources().getColor(R.color.black));
        tv_secound_odds1.setTextColor(getResources().getColor(R.color.black));
        tv_seoundodds2.setTextColor(getResources().getColor(R.color.black));
        tv_seoundodds3.setTextColor(getResources().getColor(R.color.black));
        tv_seound_bwin.setTextColor(getResources().getColor(R.color.black));
        tv_seound_bsclise.setTextColor(getResources().getColor(R.color.black));
        tv_seound_blose.setTextColor(getResources().getColor(R.color.black));
        tv_seound_win.setTextColor(getResources().getColor(R.color.black));
        tv_seound_sclise.setTextColor(getResources().getColor(R.color.black));
        tv_seound_lose.setTextColor(getResources().getColor(R.color.black));



        lv_odds_details = (RecyclerView) getView(R.id.id_item_odds_details_lv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // Auto-measure lets the list take its height from its rows when it wraps its content.
        layoutManager.setAutoMeasureEnabled(true);
        lv_odds_details.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // getLongExtra returns the -1L default when the extra is absent, so a missing id still
        // produces a request rather than an exception.
        companyid = getIntent().getLongExtra("companyid", -1L);
        oddsid = getIntent().getLongExtra("oddsid", -1L);
        companyName = getIntent().getStringExtra("companyName");
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_abnormal_details_layout;
    }

    @Override
    protected void initListener() {
        // Task 256 is the only task type that this activity handles in onTaskLoading and
        // onTaskFinish.
        newTask(256);
    }

    @Override
    protected void bindDataToView() {
        // A null or empty company name falls back to a fixed title.
        setTitle(TextUtils.isEmpty(companyName)?"欧赔详情":companyName);
    }

    @Override
    public void onTaskStart(int taskType) {
        super.onTaskStart(taskType);
    }

    /**
     * One RequestBean is shared by every load, so its params are cleared before the four current
     * values are added each time.
     */
    RequestBean initBean = new RequestBean("https://mobile.oddsapp.example/interface/v3.6/oddsindex", Method.GET);
    @Override
    public Object onTaskLoading(int taskType) {
        if (taskType == 256) {
            initBean.clearPrams();
            initBean.addParams("visit", visit);
            initBean.addParams("flag", flag);
            // The longs are sent as decimal strings; for example, oddsid 12345 becomes "12345".
            initBean.addParams("companyid", companyid + "");
            initBean.addParams("oddsid", oddsid + "");
            return request(initBean);
        }
        // Any other task type falls through to BaseActivity.
        return super.onTaskLoading(taskType);
    }


    @Override
    public void onTaskFinish(int taskType, Object result) {
        super.onTaskFinish(taskType, result);
            // Parsing and the success check run before the task type is tested. A failed reply
            // shows the server message as a toast and leaves every view as it was.
            ResultParse parse = new ResultParse(result);
            if (!parse.isSuccess()) {
                ToastUtils.toastShort(parse.getMsg());
                return;
            }
            // This local shadows the field and is copied into it only when it is not null, so a
            // null parse keeps the previous data on screen.
            OddsDetailsData detailsoddsData = parse.parseoddsDailyDetails();
        Log.i("tag","赔率差异－－"+detailsoddsData);
            if (taskType == 256) {
                if (detailsoddsData != null) {
                    this.detailsoddsData = detailsoddsData;

                    // The pattern keeps at least one integer digit and exactly two decimals: 2.1
                    // shows as "2.10", 0.456 as "0.46" and 3 as "3.00". Only the three odds
                    // columns use it; the other six columns show the plain string form of their
                    // values.
                    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                    tv_odd1.setText(TextUtils.isEmpty(this.detailsoddsData.getSamefirstodds().getOdds1()+"")? "": decimalFormat.format(this.detailsoddsData.getSamefirstodds().getOdds1())+"");
                    tv_odd2.setText(TextUtils.isEmpty(this.detailsoddsData.getSamefirstodds().getOdds2()+"")? "": decimalFormat.format(this.detailsoddsData.getSamefirstodds().getOdds2())+"");
                    tv_odd3.setText(TextUtils.isEmpty(this.detailsoddsData.getSamefirstodds().getOdds3()+"")? "": decimalFormat.format(this.detailsoddsData.getSamefirstodds().getOdds3())+"");
                    tv_bwin.setText(TextUtils.isEmpty(this.detailsoddsData.getSamefirstodds().getBwin()+"")? "": this.detailsoddsData.getSamefirstodds().getBwin()+"");
                    tv_bsclise.setText(TextUtils.isEmpty(this.detailsoddsData.getSamefirstodds().getBslice()+"")? "": this.detailsoddsData.getSamefirstodds().getBslice()+"");
                    tv_blose.setText(TextUtils.isEmpty(this.detailsoddsData.getSamefirstodds().getBlose()+"")? "": this.detailsoddsData.getSamefirstodds().getBlose()+"");
                    tv_win.setText(TextUtils.isEmpty(this.detailsoddsData.getSamefirstodds().getWin()+"")? "": this.detailsoddsData.getSamefirstodds().getWin()+"");
                    tv_sclise.setText(TextUtils.isEmpty(this.detailsoddsData.getSamefirstodds().getSlice()+"")? "": this.detailsoddsData.getSamefirstodds().getSlice()+"");
                    tv_lose.setText(TextUtils.isEmpty(this.detailsoddsData.getSamefirstodds().getLose()+"")? "": this.detailsoddsData.getSamefirstodds().getLose()+"");


                    // The second row repeats the first with getSameodds(), so the two rows line up
                    // column by column.
                    tv_secound_odds1.setText(TextUtils.isEmpty(this.detailsoddsData.getSameodds().getOdds1()+"") ? "":decimalFormat.format(this.detailsoddsData.getSameodds().getOdds1()) + "");
                    tv_seoundodds2.setText(TextUtils.isEmpty(this.detailsoddsData.getSameodds().getOdds2()+"") ? "":decimalFormat.format(this.detailsoddsData.getSameodds().getOdds2()) + "");
                    tv_seoundodds3.setText(TextUtils.isEmpty(this.detailsoddsData.getSameodds().getOdds3()+"") ? "":decimalFormat.format(this.detailsoddsData.getSameodds().getOdds3()) + "");
                    tv_seound_bwin.setText(TextUtils.isEmpty(this.detailsoddsData.getSameodds().getBwin()+"") ? "": this.detailsoddsData.getSameodds().getBwin() + "");
                    tv_seound_bsclise.setText(TextUtils.isEmpty(this.detailsoddsData.getSameodds().getBslice()+"") ? "": this.detailsoddsData.getSameodds().getBslice() + "");
                    tv_seound_blose.setText(TextUtils.isEmpty(this.detailsoddsData.getSameodds().getBlose()+"") ? "": this.detailsoddsData.getSameodds().getBlose() + "");
                    tv_seound_win.setText(TextUtils.isEmpty(this.detailsoddsData.getSameodds().getWin()+"") ? "": this.detailsoddsData.getSameodds().getWin() + "");
                    tv_seound_sclise.setText(TextUtils.isEmpty(this.detailsoddsData.getSameodds().getSlice()+"") ? "": this.detailsoddsData.getSameodds().getSlice() + "");
                    tv_seound_lose.setText(TextUtils.isEmpty(this.detailsoddsData.getSameodds().getLose()+"") ? "": this.detailsoddsData.getSameodds().getLose() + "");
                    if (""+this.detailsoddsData.getSamefirstodds().getOdds1() != null) {
                        if (""+this.detailsoddsData.getSamefirstodds().getOdds1() != null) {
                            // The sign of opening minus current picks the colour. A positive value
                            // (the odds fell) gives nick_color; equal gives black. A negative
                            // value gives app_main_color for odds1, odds2 and odds3.
                            if (this.detailsoddsData.getSamefirstodds().getOdds1()-this.detailsoddsData.getSameodds().getOdds1()>0){
                                tv_secound_odds1.setTextColor(getResources().getColor(R.color.nick_color));
                            }else if (this.detailsoddsData.getSamefirstodds().getOdds1()-this.detailsoddsData.getSameodds().getOdds1()<0){
                                tv_secound_odds1.setTextColor(getResources().getColor(R.color.app_main_color));
                            }else if (this.detailsoddsData.getSamefirstodds().getOdds1()-this.detailsoddsData.getSameodds().getOdds1()==0){
                                tv_secound_odds1.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                    }
                    if (""+this.detailsoddsData.getSamefirstodds().getOdds2() != null) {
                        if (""+this.detailsoddsData.getSamefirstodds().getOdds2() != null) {
                            // This is the same rule as for odds1. For example, an opening value of
                            // 3.20 and a current value of 3.40 give -0.20, so tv_seoundodds2 turns
                            // app_main_color.
                            if (this.detailsoddsData.getSamefirstodds().getOdds2()-this.detailsoddsData.getSameodds().getOdds2()>0){
                                tv_seoundodds2.setTextColor(getResources().getColor(R.color.nick_color));
                            }else if (this.detailsoddsData.getSamefirstodds().getOdds2()-this.detailsoddsData.getSameodds().getOdds2()<0){
                                tv_seoundodds2.setTextColor(getResources().getColor(R.color.app_main_color));
                            }else if (this.detailsoddsData.getSamefirstodds().getOdds2()-this.detailsoddsData.getSameodds().getOdds2()==0){
                                tv_seoundodds2.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                    }
                    if (""+this.detailsoddsData.getSamefirstodds().getOdds3() != null) {
                        if (""+this.detailsoddsData.getSamefirstodds().getOdds3() != null) {
                            if (this.detailsoddsData.getSamefirstodds().getOdds3()-this.detailsoddsData.getSameodds().getOdds3()>0){
                                tv_seoundodds3.setTextColor(getResources().getColor(R.color.nick_color));
                            }else if (this.detailsoddsData.getSamefirstodds().getOdds3()-this.detailsoddsData.getSameodds().getOdds3()<0){
                                tv_seoundodds3.setTextColor(getResources().getColor(R.color.app_main_color));
                            }else if (this.detailsoddsData.getSamefirstodds().getOdds3()-this.detailsoddsData.getSameodds().getOdds3()==0){
                                tv_seoundodds3.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                    }
                    // A new adapter is built on every successful load and replaces the previous
                    // list contents instead of updating them.
                    detailsadapter = new GQOddsDetailsAdapter(this, detailsoddsData.getDetailodds());
                    lv_odds_details.setAdapter(detailsadapter);
                }

        }

    }

    /**
     * Looper.myLooper() is the looper of the thread that constructs the activity, so REFRESH is
     * handled on that thread. Because dispatchMessage is overridden instead of handleMessage,
     * Runnables posted to this handler are not run; only a message whose what equals REFRESH does
     * anything.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == REFRESH) {
                newTask(256);
            }
        }
    };

}
