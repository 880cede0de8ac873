/*
 * Base fragment that stores per-screen values a host can set and read: filter index, type,
 * nickname, times, ids, message and score beans, and the filter bean. It also offers empty hooks
 * for subclasses, plus a wait dialog and a network helper matching the activity base. onAttach
 * caches the host activity, and onResume and onPause report page start and end to analytics.
 * request posts HTTP_NO_NET to baseHandler when there is no network, and here that only shows a
 * toast. onDestroy marks the fragment destroyed, cancels the running task and closes the dialog.
 */
package com.zendedex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.zendedex.R;
import com.zendedex.beans.GQFilterBean;
import com.zendedex.beans.GQUserMsgBean;
import com.zendedex.beans.ScoreBean;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.activity.DBaseFragment;
import com.zendedex.library.app.DLog;
import com.zendedex.library.exception.NoNetworkException;
import com.zendedex.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends DBaseFragment {

    private Activity mActivity;

    public void setFilterCurrIndex(String filterCurrIndex) {
        this.filterCurrIndex = filterCurrIndex;
    }

    public String getFilterCurrIndex() {
        return filterCurrIndex;
    }

    private String filterCurrIndex;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity, otherwise a ClassCastException is
        // thrown. getMyActivity returns this cached reference.
        mActivity = (Activity) context;

    }

    public Activity getMyActivity() {
        return mActivity;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getCurrent() {
        return current;
    }

    /**
     * Empty hook for subclasses, like initView and refresh below.
     */
    protected void initData() {

    }

    protected void initView(View contentView) {

    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    protected int setContentLayout() {
        return 0;
    }

    public String current;

    /**
     * Same codes as in the activity base, handled by this class's own baseHandler.
     */
    public static final int HTTP_NO_NET = 1;
    public static final int HTTP_NET_LOSE = 2;

    /**
     * Set in onDestroy. showLoading returns early once it is true.
     */
    public boolean isDestroyed = false;
    private Dialog waitDialog = null;//请稍候
    /**
     * Holds -1 until setType is called.
     */
    private int type = -1;

    /**
     * dp转px方法
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return int px值
     * @MethodName dip2px
     */
    public static int dip2px(Context context, float dpValue) {
        //屏幕分辨率
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String nickName;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }


    private int currentIndex = 0;

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    private String time;
    private String time2;

    public void setTime(String time) {
        this.time = time;
    }

    public void setTime2(String time) {
        this.time2 = time;
    }

    public String getTime() {
        return time;
    }

    public String getTime2() {
        return time2;
    }

    private String sid;

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    public GQUserMsgBean msgBean;

    public void setMsgBean(GQUserMsgBean msgBean) {
        this.msgBean = msgBean;
    }

    public GQUserMsgBean getMsgBean() {
        return msgBean;
    }

    //选择
    public ScoreBean mScoreBean;

    public ScoreBean getScoreBean() {
        return mScoreBean;
    }

    public void setScoreBean(ScoreBean mScoreBean) {
        this.mScoreBean = mScoreBean;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 刷新
     */
    public void refresh() {

    }

    protected GQFilterBean filterBean = new GQFilterBean();

    public GQFilterBean getFilterBean() {
        return filterBean;
    }

    public void setFilterBean(GQFilterBean mfilterBean) {
        this.filterBean = mfilterBean;
    }

    private String savecurrentMsg;

    public void setSavecurrentMsg(String savecurrentMsg) {
        this.savecurrentMsg = savecurrentMsg;
    }

    public String getSavecurrentMsg() {
        return savecurrentMsg;
    }


    public void changeScoreType() {

    }

    public void refreshContent(boolean isLight) {

    }

    /**
     * 返回到顶部
     */
    public void scrollTop() {

    }

    /**
     * The flag is set after super.onDestroy so that later showLoading calls are refused.
     * cancelTask is called directly because endLoading only dismisses, and dismissing does not
     * fire the dialog's cancel listener.
     */
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        cancelTask();
        endLoading();
    }


    public void showLoading() {
        showLoading(null);
    }


    /**
     * 打开等待框
     *
     * @param messageId 等待框显示文字
     */
    public void showLoading(int messageId) {
        // getString throws for an unknown resource id.
        showLoading(getString(messageId));
    }


    /**
     * 打开等待框
     *
     * @param message 等待框显示文字
     */
    public void showLoading(String message) {
        // No dialog once destroyed, and only one dialog at a time.
        if (isDestroyed) {
            return;
        } else if (waitDialog != null && waitDialog.isShowing()) {
            return;
        }
        // The inherited context is used for inflating, the animation and the dialog, not the
        // cached mActivity.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_wait_dialog1, null);

        final View loading = dialogView.findViewById(R.id.iv_loading);//加载圈

        Animation loadingAnim = AnimationUtils.loadAnimation(context, R.anim.anim_rotate);
        loadingAnim.setInterpolator(new LinearInterpolator());
        loading.startAnimation(loadingAnim);

        waitDialog = new Dialog(context, R.style.LoadDialog);
        waitDialog.setContentView(dialogView);
        // Outside touches are ignored, but the back key still cancels.
        waitDialog.setCanceledOnTouchOutside(false);
        // 用户取消等待框(返回键)时取消请求; endLoading关闭等待框时不取消, 其它并行的任务照常完成
        waitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                loading.clearAnimation();
                cancelTask();
            }
        });
        waitDialog.show();
    }

    /**
     * 结束等待框
     */
    public void endLoading() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        // Clearing the field lets the next showLoading create a new dialog.
        waitDialog = null;
    }

    /**
     * 请求网络
     *
     * @param bean
     * @return
     */
    public Object request(RequestBean bean) {
        // A null bean or an empty URL throws NullPointerException.
        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
            throw new NullPointerException("Http url is null ...");
        }

        // GET or POST goes through OkHttpUtil. On NoNetworkException the no-network message is
        // posted and null is returned, as for any other method value.
        switch (bean.getMethod()) {
            case GET:
                try {
                    return OkHttpUtil.getInstance(context).getString(bean.getUrl(), bean.getRequestParams());
                } catch (NoNetworkException e) {
                    baseHandler.sendEmptyMessage(HTTP_NO_NET);
                    DLog.printStackTrace(e);
                    break;
                }
            case POST:
                try {
                    return OkHttpUtil.getInstance(context).postString(bean.getUrl(), bean.getRequestParams());
                } catch (NoNetworkException e) {
                    baseHandler.sendEmptyMessage(HTTP_NO_NET);
                    DLog.printStackTrace(e);
                    break;
                }
        }
        return null;
    }

    /**
     * Bound to the looper of the thread that creates the fragment. Unlike the activity version it
     * only shows toasts, uses http_lose_msg for HTTP_NET_LOSE and ignores other codes.
     */
    public Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case HTTP_NO_NET:
                    ToastUtils.toastShort(getString(R.string.http_no_net));//httpno_net
                    break;
                case HTTP_NET_LOSE:
                    ToastUtils.toastShort(R.string.http_lose_msg);
                    break;
            }

        }
    };


    @Override
    protected void newTask(int taskIndex) {
        // Starts the task with no network check, unlike the activity base.
        super.newTask(taskIndex);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only page start and end are reported. Session resume and pause calls are left to the
        // host activity.
        MobclickAgent.onPageStart(getClass().getSimpleName());

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }


}
