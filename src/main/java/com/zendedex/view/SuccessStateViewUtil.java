/*
 * Fills a result screen with one of several outcomes, using an icon, a title, a detail line, a
 * countdown text and a failure-reason text looked up from the layout. Callers choose the outcome
 * with initWithType for account and profile changes, or with startGreenTextsAnalyst for the
 * analyst application states. Most initWithType cases end in startTimer, which shows a seconds
 * countdown and then finishes the activity. The countdown runs on a java.util.Timer thread and
 * shares count, isCanRun and isDone with cancleTimer under this object's monitor. initView must
 * have run first, because every other method writes to the looked-up views without null checks.
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.AnalystApplyActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.UserBean;
import com.zendedex.library.utils.ResourceUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SuccessStateViewUtil extends BaseXmlToViewUtil {
    /**
     * 用于表示成功可能会出现的情况
     */
    public static final int APPLY_COMMIT            = 1;    //申请提交成功
    public static final int APPLY_SUCCESS           = 2;    //申请成功
    public static final int APPLY_FAILED            = 3;    //申请失败
    public static final String STATE_TYPE           = "state_type";
    public static final String APPLY_ANALYST        = "apply_ana";
    /**
     * 用于表示成功的类型
     */
    public static final int TYPE_FEED_BACK         = 1;
    public static final int TYPE_MODIFY_BIND_PHOEN = 2; //修改绑定的手机
    public static final int TYPE_MODIFY_PASSWORD   = 3;

    public static final int TYPE_PERSON_SIGN       = 4;
    public static final int TYPE_BIND_PHONE        = 5;
    public static final int TYPE_APPLY_ANALYSTER   = 6;
    public static final int TYPE_REAL_NAME         = 7;    //实名验证

    public static final int TYPE_PERSON_NICKNAME   = 8;    //用户昵称
    private ImageView mImg;
    private TextView  mTitleTv;
    private TextView  mDetailTv;

    /**
     * mTimeTv shows the countdown once startTimer runs; mFailTv is made visible only in the
     * APPLY_FAILED state.
     */
    private TextView                mTimeTv;
    private TextView                mFailTv;

    public SuccessStateViewUtil(Activity aty, int resId){
        super(aty, resId);
    }

    public SuccessStateViewUtil(Activity aty, View view){
        super(aty, view);

    }

    @Override
    protected void initView(){
        mImg    = (ImageView) findViewById(R.id.success_icon);
        mTitleTv    = (TextView) findViewById(R.id.success_title);
        mDetailTv  = (TextView) findViewById(R.id.success_detail);
        mTimeTv = (TextView) findViewById(R.id.success_time);
        mFailTv = (TextView) findViewById(R.id.failed_reason);
    }

    @Override
    protected void onClick(int id){
        // Only the detail line's id is handled here, and in this class that line is given a click
        // listener only in the APPLY_COMMIT state.
        switch (id){
            case R.id.success_detail:
                // Opens the application form with type "4", then finishes this screen so it is
                // taken off the back stack.
                startAnalystAct("4");
                mAct.finish();
                break;
        }
    }

    private void startAnalystAct(String view_from_intent){
        Intent intent = new Intent(mAct, AnalystApplyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("analyst_type", view_from_intent);
        mAct.startActivity(intent);
    }

    public void initWithType(int type){
        // TYPE_FEED_BACK, TYPE_APPLY_ANALYSTER and any unlisted value change nothing and start no
        // countdown; every other case shows the green success state and starts the countdown.
        switch (type){
            case TYPE_FEED_BACK:
                break;
            case TYPE_MODIFY_BIND_PHOEN:
                startGreenTexts(ResourceUtils.getString(mAct, R.string.bind_new_phone_success),
                        "后返回安全中心");
                startTimer();
                break;
            case TYPE_MODIFY_PASSWORD:
                startGreenTexts(ResourceUtils.getString(mAct, R.string.password_modify_success),
                        "后返回安全中心");
                startTimer();
                break;
            case TYPE_PERSON_SIGN:
                mTitleTv.setText("个人简介");
                startGreenTexts(ResourceUtils.getString(mAct, R.string.personality_sign_success),
                        "后返回");
                startTimer();
                break;
            case TYPE_PERSON_NICKNAME:
                mTitleTv.setText("修改用户名");
                startGreenTexts(ResourceUtils.getString(mAct, R.string.personality_nick_success),
                        "后返回");
                startTimer();
                break;
            case TYPE_BIND_PHONE:
                startGreenTexts(ResourceUtils.getString(mAct, R.string.bind_phone_success),
                        "后返回安全中心");
                startTimer();
                break;
            case TYPE_APPLY_ANALYSTER:
                break;
            case TYPE_REAL_NAME:
                startGreenTexts(ResourceUtils.getString(mAct, R.string.real_name_success),
                        "后返回安全中心");
                startTimer();
                break;
        }
    }

    private void startGreenTexts(String mainInfo, String subInfo){
        mImg.setBackgroundResource(R.mipmap.notice_success_green_icon);
        mTitleTv.setText(mainInfo);
        mTitleTv.setTextColor(ResourceUtils.getColor(mAct, R.color.font_gray_up));
        mDetailTv.setTextColor(ResourceUtils.getColor(mAct, R.color.font_gray_low));
        mDetailTv.setText(subInfo);
    }

    public void startGreenTextsAnalyst(int state){
        mTitleTv.setTextColor(ResourceUtils.getColor(mAct, R.color.font_gray_up));
        mDetailTv.setTextColor(ResourceUtils.getColor(mAct, R.color.font_gray_low));
        // Hides the failure reason before the switch, so moving away from APPLY_FAILED leaves no
        // old reason showing; an unrecognised state only resets the colours and this visibility.
        mFailTv.setVisibility(View.GONE);
        switch (state){
            case APPLY_COMMIT:
                mImg.setBackgroundResource(R.mipmap.notice_success_green_icon);
                mTitleTv.setText("申请提交成功");
                mDetailTv.setText(Html.fromHtml("等待审核，如需<font color='#333333'>" +
                        "<b>【修改资料】</b></font>请编辑后重新提交"));
                // Makes the detail line clickable with this object as listener; the success_detail
                // branch of onClick then opens the application form.
                mDetailTv.setOnClickListener(this);
                break;
            case APPLY_SUCCESS:
                mImg.setBackgroundResource(R.mipmap.notice_success_green_icon);
                mTitleTv.setText("申请分析师成功");
                mDetailTv.setText("如需修改认证资料，请联系QQ客服：123456789");
                break;
            case APPLY_FAILED:
                mImg.setBackgroundResource(R.mipmap.notice_succ_failed_yellow_icon);
                mTitleTv.setText("申请分析师失败");
                mDetailTv.setText("请填写真实资料后重新提交审核");
                //获取失败原因
                UserBean bean = LoginUtility.getLoginUserBean();
                // The default is kept when no user is logged in or the stored reason is empty; a
                // stored reason "X" is shown as "原因：X".
                String reason = "资料不全";
                if(bean != null){
                    if(!TextUtils.isEmpty(bean.getFailreason())){
                        reason = bean.getFailreason();
                    }
                }
                reason = String.format("原因：%s", reason);
                mFailTv.setText(reason);
                mFailTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public View getContentView(){
        // Returns the lay_success child, not the whole inflated root.
        return mContentView.findViewById(R.id.lay_success);
    }

    public void initData(String mainInfo, String subInfo){
        mTitleTv.setText(mainInfo);
        mDetailTv.setText(subInfo);
    }

    /**
     * 后退时间
     */
    private int count = 3;

    /**
     * 开始倒计时，并在时间跑向0的时候结束页面
     */
    public void startTimer(){
        // Blocks a second countdown: isCanRun stays false until cancleTimer sets it back.
        if (!isCanRun)
            return;
        isCanRun = false;
        isDone = false;
        TimerTask task = new TimerTask() {
            @Override
            public void run(){

                // Uses the same monitor as the synchronized cancleTimer, so the count check and
                // the cancellation cannot interleave with a cancel from outside.
                synchronized (SuccessStateViewUtil.this) {
                    // With count starting at 3, the ticks at 0, 1, 2 and 3 seconds post 3, 2, 1
                    // and 0; the tick at 4 seconds sees -1, cancels the timer and finishes the
                    // activity.
                    if (count >= 0) {
                        mAct.runOnUiThread(new Runnable() {
                            @Override
                            public void run(){
                                mTimeTv.setVisibility(View.VISIBLE);
                                // The runnable reads count when it runs on the UI thread, which
                                // can be after the decrement below, so a negative value is shown
                                // as 0.
                                mTimeTv.setText(new StringBuilder().append(count > 0 ? count : 0).append("秒")
                                        .toString());
                            }
                        });
                        count--;
                    } else {
                        // Cancels before finishing so no later tick touches a closed activity; the
                        // isFinishing check skips activities that are already closing.
                        cancleTimer();
                        if (!mAct.isFinishing())
                            mAct.finish();
                    }
                }
            }
        };
        // The first tick fires at once, then one fires every 1000 ms on the timer's background
        // thread.
        timer.schedule(task, 0, 1000);
    }

    /**
     * isDone starts true, so cancleTimer does nothing until a countdown has been started.
     */
    private       boolean isCanRun = true;
    private       boolean isDone   = true;
    private final Timer   timer    = new Timer();

    /**
     * 停止计时器
     */
    public synchronized void cancleTimer(){
        // Calls after the first cancel return here; the first cancel also sets isCanRun back so
        // startTimer's guard opens again.
        if (isDone)
            return;

        isDone = true;
        isCanRun = true;
        if (timer != null)
            timer.cancel();// 退出计时器
    }
}
