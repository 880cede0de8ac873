/*
 * Loads and saves the user's push notification choices through two POST endpoints. initView starts
 * task 257; its result is passed to setHiht as a bracketed, comma-separated list of type codes,
 * which sets the five switches. initView also shows whether system notifications are enabled.
 * Leaving the screen by the left button or the back key appends the codes of every switch that is
 * on to stringBuffer and starts task 256. Task 256 sends those codes as pushTypes. onTaskLoading
 * builds both requests and onTaskFinish handles their results.
 */
package com.zendedex.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.NotificationUtil;
import com.zendedex.utils.ToastUtils;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

/**
 * 设置
 * =======================================================
 */
public class GQPushSettingsActivity extends BaseActivity {

    PushAgent mPushAgent;

    @BindView(R.id.switch_pre_match)
    ImageView imgisPush;
    @BindView(R.id.btn_left)
    Button btnLeft;

    @BindView(R.id.switch_mode)
    ShSwitchView switchViewMode;
    @BindView(R.id.switch_match)
    ShSwitchView switchViewMatch;
    @BindView(R.id.switch_message)
    ShSwitchView switchViewMsg;
    @BindView(R.id.switch_trouble)
    ShSwitchView switchViewTrouble;
    @BindView(R.id.switch_zj)
    ShSwitchView switchViewZj;
    private int pushSize;
    /**
     * Collects "code," pieces; each piece ends in a comma, which onTaskLoading trims before
     * sending.
     */
    StringBuilder stringBuffer = new StringBuilder();
    RequestBean pushBean=new RequestBean("https://mobile.scoreapp.example/interface/v3.6/push/setting", Method.POST);
    RequestBean pushindexBean=new RequestBean("https://mobile.scoreapp.example/interface/v3.6/push/index", Method.POST);
    @Override
    protected void initView() {
        // load current push settings
        newTask(257);
        // This icon shows only whether system notifications are enabled, not the setting stored on
        // the server.
        if (NotificationUtil.isNotificationEnabled(this)) {
            imgisPush.setImageResource(R.mipmap.ic_switch_on);
        } else {
            imgisPush.setImageResource(R.mipmap.ic_switch_off);
        }
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of the checks sets the order in pushTypes. The match switch adds five
                // codes at once. With only trouble and zj on, the buffer becomes "256,1,".
                if(switchViewTrouble.isOn()){
                    stringBuffer.append("256,");
                }
                if(switchViewMatch.isOn()){
                    stringBuffer.append("128,2,4,8,16,");
                }
                if(switchViewMsg.isOn()){
                    stringBuffer.append("64,");
                }
                if(switchViewMode.isOn()){
                    stringBuffer.append("32,");
                }
                if(switchViewZj.isOn()){
                    stringBuffer.append("1,");
                }
                // The save task is started with the collected codes before the screen closes.
                newTask(256);
                finish();
            }
        });
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_push_settings_layout;
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initData() {
        mPushAgent = PushAgent.getInstance(context);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Object onTaskLoading(int requestId) {
        if (requestId == 256) { // save settings
            pushBean.clearPrams();
            // An empty buffer sends "0,". Otherwise the final comma is cut off, so "256,1," is
            // sent as "256,1".
            pushSize= stringBuffer.toString().length();
            if(pushSize==0){
                pushBean.addParams("pushTypes", "0,");
            }else {
                pushBean.addParams("pushTypes",stringBuffer.toString().substring(0,stringBuffer.toString().length() -1));
            }
            return request(pushBean);
        }else if (requestId == 257) { // load settings
            pushindexBean.clearPrams();
            return request(pushindexBean);
         }
        return super.onTaskLoading(requestId);
    }

    @Override
    public void onTaskFinish(int requestId, Object result) {
        super.onTaskFinish(requestId, result);
        ResultParse resultParse = new ResultParse(result);
        // Any failure, whether on load or on save, shows the server message and stops here.
        if (!resultParse.isSuccess()) {
            ToastUtils.toastLong(resultParse.getMsg());
            return;
        }
        if (requestId == 257) {
            // The body is passed on as text, for example "[1,64,128]".
            setHiht(resultParse.getBody().toString());
        }
    }
    /**
     * Brackets are removed, the text is split on commas, and the parts are compared as exact
     * strings. "[1,64,128]" turns zj, message and match on and mode and trouble off. A code with
     * spaces around it would not match. A null or empty string leaves all the switches unchanged.
     * Only 128 controls the match switch; codes 2, 4, 8 and 16 are not read back.
     */
    public void  setHiht(String statu){
        ArrayList list = new ArrayList();
        if(!TextUtils.isEmpty(statu)){
            String s = statu.replace("[", "").replace("]", "");
            String[] split = s.split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]) ;
            }
            if (list.contains("1")){
                switchViewZj.setOn(true);
            }else {
                switchViewZj.setOn(false);
            }
            if (list.contains("32")){
                switchViewMode.setOn(true);
            }else {
                switchViewMode.setOn(false);
            }
            if (list.contains("64")){
                switchViewMsg.setOn(true);
            }else {
                switchViewMsg.setOn(false);
            }
            if (list.contains("128")){
                switchViewMatch.setOn(true);
            }else {
                switchViewMatch.setOn(false);
            }
            if (list.contains("256")){
                switchViewTrouble.setOn(true);
            }else {
                switchViewTrouble.setOn(false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; the switch states are read afterwards and the save task
        // is still started. Here mode is appended before message, the reverse of the left-button
        // order, which only changes the order of the codes sent.
        super.onBackPressed();
        if(switchViewTrouble.isOn()){
            stringBuffer.append("256,");
        }
       if(switchViewMatch.isOn()){
            stringBuffer.append("128,2,4,8,16,");
        }
        if(switchViewMode.isOn()){
            stringBuffer.append("32,");
        }
        if(switchViewMsg.isOn()){
            stringBuffer.append("64,");
        }
        if(switchViewZj.isOn()){
            stringBuffer.append("1,");
        }
        newTask(256);
    }
}
