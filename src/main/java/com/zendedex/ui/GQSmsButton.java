/*
 * A button that sends a request for an SMS code and shows a 60-second resend countdown. Form
 * fields are collected in maps through addParams, setParams or clearParams and posted unchanged by
 * sendSMS. sendSMS does not start the countdown; the caller starts it with startTimeCount. The
 * countdown ends through finishTimeCount, either when it runs out or when ResultParse reports the
 * response as unsuccessful. Outcomes go to an optional Handler as SEND_SUCCESS or SEND_FAIL
 * messages.
 */
package com.zendedex.ui;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import com.zendedex.R;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ResourceUtils;
import com.zendedex.utils.ToastUtils;

import java.util.HashMap;

public class GQSmsButton extends Button {
    private TimeCount timeCount = null;
    private HashMap<String, String> maps = new HashMap<>();
    /**
     * Message what codes sent to the Handler passed to sendSMS.
     */
    public static final int SEND_SUCCESS = 0x10;
    public static final int SEND_FAIL = 0x11;

    public GQSmsButton(Context context) {
        super(context);
    }

    public GQSmsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GQSmsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startTimeCount() {
        setEnabled(false);
        // Sixty seconds with a one-second tick; the button stays disabled until finishTimeCount
        // re-enables it.
        timeCount = new TimeCount(1000 * 60, 1000);
        timeCount.start();
    }

    /**
     * 设置按钮的显示内容
     */
    public void setCountText(String count) {
        setTextNum(this, "", count + "s", "后重发");
    }

    private void setTextNum(Button btn, String preTxt, String txt, String stxt) {
        //<br>是换行,<b> </b>是加粗,<font color=ff5533></font>是高亮
        btn.setText(Html.fromHtml(preTxt + "<font color='#ff5533'><b>" + txt + "</b></font>" + stxt));
    }

    /**
     * 结束计时
     */
    public void finishTimeCount() {
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        setEnabled(true);
        setText(ResourceUtils.getString(getContext(), R.string.text_resend));
    }

    public void addParams(String key, String value) {
        // Null and empty values are both stored as an empty string.
        maps.put(key, TextUtils.isEmpty(value) ? "" : value);
    }

    public void clearParams() {
        maps.clear();
    }

    public void setParams(HashMap<String, String> params) {
        maps.clear();
        maps.putAll(params);
    }

    public void sendSMS(String url,EditText editText) {
        sendSMS(url,editText,null);
    }

    public void sendSMS(String url, final EditText editText, final Handler handler) {
        OkHttpUtil.getInstance(getContext()).post(url, maps, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                final ResultParse parse = new ResultParse(result);
                if (!parse.isSuccess()) {
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishTimeCount();
                            ToastUtils.toastShort(parse.getMsg());
                        }
                    });
                    return;
                }
                if(handler!=null){
                    handler.sendEmptyMessage(SEND_SUCCESS);
                }
            }

            @Override
            public void onFailure(String result) {
                // A transport failure only notifies the handler; the countdown keeps running.
                if(handler!=null){
                    handler.sendEmptyMessage(SEND_FAIL);
                }
            }
        });
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {//计时完毕时触发
            finishTimeCount();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            // Integer division truncates, so 59400 ms remaining shows as 59s in the highlighted
            // bold style before the resend text.
            setCountText(millisUntilFinished / 1000 + "");
        }
    }
}
