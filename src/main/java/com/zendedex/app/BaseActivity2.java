/*
 * Base screen for activities. It wraps a subclass's content layout in a shared title-bar frame,
 * runs a fixed setup sequence, and supplies a wait dialog, a network request helper, a message
 * handler, push registration, analytics paging and QR image sharing. onCreate registers with the
 * Umeng push service, builds and binds the layout, then calls initData, initView, initListener and
 * bindDataToView in that order before creating the QR synthesizer. The activity is on the default
 * EventBus only while resumed, so image events reach handMessage only for the visible screen.
 * request, newTask and the loading methods share waitDialog and baseHandler: an offline request
 * posts HTTP_NO_NET, which shows a toast and closes the dialog.
 */
package com.zendedex.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.GQFilterBean;
import com.zendedex.beans.TokenBean;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.activity.DBaseActivity;
import com.zendedex.library.app.DLog;
import com.zendedex.library.exception.NoNetworkException;
import com.zendedex.library.utils.HttpUtils;
import com.zendedex.service.ImageObserver;
import com.zendedex.status.StatusBarUtil;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.QRCodeSynthesizing;
import com.zendedex.utils.ShareUtil;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 界面基类，负责界面布局与基本方法的实现
 */
public abstract class BaseActivity2 extends DBaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Message codes for baseHandler. Any thread can post NET_SHOW_LOADING or NET_CANCEL_LOADING to
     * open or close the wait dialog on the handler's thread.
     */
    public static final int HTTP_NO_NET = 1;
    private static final int HTTP_NET_LOSE = 2;
    public static final int NET_SHOW_LOADING = 3;//显示等待框
    public static final int NET_CANCEL_LOADING = 4;//取消等待框
    /**
     * Set at the start of onDestroy. showLoading checks it so that no dialog is built for a
     * finishing activity.
     */
    private boolean isDestroyed = false;
    /**
     * Inflated from getLayoutContent() in setContentLayout. It is either used directly or placed
     * under the title bar, and handMessage looks up views in it.
     */
    protected View mContentView;//主体内容
    /**
     * Holds a dialog only between showLoading and endLoading. A non-null dialog that is showing
     * turns further showLoading calls into no-ops.
     */
    private Dialog waitDialog = null;//请稍候

    /**
     * Per-screen filter state, replaceable through setFilterBean. It starts as a fresh
     * GQFilterBean, so getFilterBean returns null only if a caller has set null.
     */
    protected GQFilterBean filterBean = new GQFilterBean();
    /**
     * Created at the end of onCreate, after onBaseCreate, and reused by each handMessage call.
     */
    QRCodeSynthesizing mQRcode;

    public void setFilterBean(GQFilterBean filterBean) {
        this.filterBean = filterBean;
    }

    public GQFilterBean getFilterBean() {
        return filterBean;
    }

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
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. At density
        // 1.5, 15dp gives 22.5 + 0.5 = 23.0, which is 23 px. At density 2.0, 10.2dp gives 20.4 +
        // 0.5 = 20.9, which is 20 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the app start to the push service before the enable and register calls below.
        PushAgent.getInstance(context).onAppStart();
        //用户注册
        PushAgent mPushAgent = PushAgent.getInstance(this);


        Log.i("tags", "RegistrationId   " + mPushAgent.getRegistrationId());
        //enable对应disable,应用设置是否接收消息,disable后Umeng服务器不会对该deviceToken推送消息,而enable后Umeng服务器继续对该deviceToken推送消息
        mPushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                Log.i("tags", " onSuccess");
                // 调用成功，同步返回成功信息
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i("tags", " onFailure" + s + s1);
                // 调用失败，同步返回错误信息
            }
        });
        //成功返回deviceToken,失败返回错误信息
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                LoginUtility.saveLocalInfo("YM_TOKEN", s);
                Log.i("tags", "deviceToken   onSuccess" + s + "");
            }

            @Override
            public void onFailure(String s, String s1) {
                LoginUtility.saveLocalInfo("YM_TOKEN", "");
                Log.i("tags", "deviceToken  onFailure   s  " + s);
                Log.i("tags", "deviceToken  onFailure   s1  " + s1);
                // 调用失败，同步返回错误信息
            }
        });
        // The content view must exist before ButterKnife.bind, which looks up the annotated views
        // in it. It must also exist before onBaseCreate, so the subclass hooks run against a built
        // and bound layout.
        setContentLayout();
        ButterKnife.bind(this);
        onBaseCreate(savedInstanceState);
        // Built after onBaseCreate, so mQRcode is still null while the subclass hooks run.
        // handMessage relies on it being set.
        mQRcode = new QRCodeSynthesizing(BaseActivity2.this);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initData();
        initView();
        initListener();
        bindDataToView();
    }

    /**
     * Runs on the main thread for each ImageObserver.Message posted while this activity is
     * registered, that is, between onResume and onPause. It composes the image at message.path
     * with the qr_share_bar bitmap through mQRcode and shares the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMessage(ImageObserver.Message message) {
        LogUtil.log(BaseActivity2.this, "handMessage.path=" + message.path);
        ImageView imageView = (ImageView) mContentView.findViewById(R.id.test_pic);
        mQRcode.init(message.path);
        // onComplete hands the bitmap to sharePic through runOnUiThread, so sharing runs on the
        // main thread whichever thread reports completion. Progress values are only logged.
        mQRcode.setOnSynthListener(new QRCodeSynthesizing.OnSynthListener() {
            @Override
            public void onComplete(final Bitmap bmap) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtil.getInstance().sharePic(BaseActivity2.this, bmap);
                    }
                });
            }

            @Override
            public void onProgress(int pro) {
                LogUtil.log(BaseActivity2.this, "onProgress.pro=" + pro);
            }

        });
        // create is called only after init and the listener are set, so the listener is in place
        // before synthesis starts.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qr_share_bar);
        mQRcode.create(bitmap);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits the subscription to the resumed
        // screen. EventBus throws when an already registered subscriber registers again, so the
        // two calls must stay paired.
        EventBus.getDefault().register(this);
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        //刷新
        TokenBean tokenBean = new TokenBean();
        // A new TokenBean is posted on every resume, after this activity has registered.
        EventBus.getDefault().post(tokenBean);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page and session reports started in onResume, using the same simple class name
        // as the page key.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // The flag is raised before super.onDestroy, so showLoading returns early during and after
        // teardown.
        isDestroyed = true;
        super.onDestroy();
    }


    /**
     * 设置主布局文件
     */
    private void setContentLayout() {
        // Inflated without a parent. Layout params come only from the branch below that adds it to
        // the root frame.
        mContentView = LayoutInflater.from(this).inflate(getLayoutContent(), null);


        // With getLayoutRoot() not positive, the content view fills the window. With both ids
        // positive, the root layout is set and the content is added to its R.id.root group below
        // R.id.layout_title. When getLayoutContent() is not positive, neither branch sets a
        // content view.
        if (getLayoutRoot() <= 0 && getLayoutContent() > 0) {

            setContentView(mContentView);
        } else if (getLayoutRoot() > 0 && getLayoutContent() > 0) {

            setContentView(getLayoutRoot());
            // The cast needs R.id.root to be a ViewGroup. The BELOW rule takes effect only if that
            // group is a RelativeLayout.
            ViewGroup rootView = (ViewGroup) getView(R.id.root);
            RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            llp.addRule(RelativeLayout.BELOW, R.id.layout_title);
            rootView.addView(mContentView, llp);
        }

    }

    /**
     * 获取Activity主布局文件ID
     *
     * @return
     */
    public abstract int getLayoutContent();

    /**
     * Defaults to the shared activity_root frame with the title bar. A subclass that returns 0 or
     * less gets only its own content layout.
     */
    public int getLayoutRoot() {
        return R.layout.activity_root;
    }


    /**
     * The title setters write to R.id.tv_title found through getView, so they work only when the
     * current layout contains that view.
     */
    @Override
    public void setTitle(int titleId) {
        ((TextView) getView(R.id.tv_title)).setText(titleId);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        ((TextView) getView(R.id.tv_title)).setText(title);
    }

    /**
     * 设置title字体大小
     *
     * @param size
     */
    public void setTitleSize(int size) {
        ((TextView) getView(R.id.tv_title)).setTextSize(size);
    }

    /**
     * 设置标题栏右侧图片按钮
     *
     * @param rightArw
     */
    public void setTitleDrawable(int rightArw) {
        // Sets only the right-hand compound drawable of the title text, passing 0 for the other
        // three sides.
        Utils.setCompoundDrawable(this, (TextView) getView(R.id.tv_title), 0, 0, rightArw, 0);
    }

    /**
     * 显示控制左/右边按钮
     *
     * @param isVisible
     */
    public Button showLeftRightButton(boolean isVisible, boolean isLeft) {
        // Picks btn_left or btn_right by isLeft. Hiding uses INVISIBLE, so the button keeps its
        // space in the bar. The returned button is null when the layout lacks it, so callers must
        // check.
        Button button = (Button) getView(isLeft ? R.id.btn_left : R.id.btn_right);
        if (button != null) {
            button.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
        return button;
    }

    /**
     * 设置左边按钮的文字
     *
     * @param resourceId 文字资源ID
     */
    public void showLeftButtonText(int resourceId, boolean isLeft) {
        // As in the other button helpers, the side comes from isLeft and not from the method name.
        Button button = (Button) getView(isLeft ? R.id.btn_left : R.id.btn_right);
        if (button != null) {
            button.setText(resourceId);
        }
    }

    /**
     * 设置右边按钮的文字
     *
     * @param text 文字
     */
    public void showRightButtonText(String text, boolean isLeft) {
        Button button = (Button) getView(isLeft ? R.id.btn_left : R.id.btn_right);
        if (button != null) {
            button.setText(text);
        }
    }

    /**
     * 设置右边按钮的文字
     *
     * @param text 文字
     */
    public void showRightButtonText(String text, boolean isLeft, int bg) {
        // Also replaces the button background with the drawable resource bg.
        Button button = (Button) getView(isLeft ? R.id.btn_left : R.id.btn_right);
        if (button != null) {
            button.setText(text);
            button.setBackgroundResource(bg);
        }
    }

    /**
     * 标题返回按钮
     *
     * @param v
     */
    public void onLeftClick(View v) {
        // Hides the soft keyboard before the screen finishes.
        Utils.isShowSoftInput(this, false);
        finish();
    }

    /**
     * 标题右侧按钮
     *
     * @param v 按钮
     */
    public void onRightClick(View v) {

    }

    /**
     * 标题文字点击事件
     *
     * @param v 文字
     */
    public void onTitleClick(View v) {
    }

    public void exitApp() {
        finish();
    }

    /**
     * 获取权限请求的回调接口
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 回调数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //必须得加上这句，不然就拿不到对应权限的Granted或Denied，也不执行对应方法
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * 得到回调的允许授权结果
     *
     * @param requestCode 请求码
     * @param perms       请求成功的权限集合
     */
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * 拒绝授权回调结果
     * 一个方法对应请求回调单个权限有几个就回调几个
     *
     * @param requestCode 请求码
     * @param perms       请求失败的权限集合
     */
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    //--------------------------------------------------------------------------------------------------------------------------------------
    public void showLoading() {
        showLoading(null);
    }

    /**
     * 打开等待框
     *
     * @param messageId 等待框显示文字
     */
    public void showLoading(int messageId) {
        // getString throws for an unknown resource id, so messageId must name an existing string.
        showLoading(getString(messageId));
    }

    /**
     * Cleared in cancelTask. setLoadingText updates it only while it is non-null.
     */
    private TextView tvLoading;

    /**
     * 打开等待框
     *
     * @param message 等待框显示文字
     */
    public void showLoading(String message) {
        // Two guards: no dialog for a destroyed activity, and no second dialog while one is
        // showing. Repeated calls from parallel tasks therefore show a single dialog.
        if (isDestroyed) {
            return;
        } else if (waitDialog != null && waitDialog.isShowing()) {
            return;
        }
        View dialogView = getLayoutInflater().inflate(R.layout.layout_wait_dialog1, null);
        final View loading = dialogView.findViewById(R.id.iv_loading);//加载圈

        // The linear interpolator makes the spinner turn at a constant speed instead of easing on
        // each cycle.
        Animation loadingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        loadingAnim.setInterpolator(new LinearInterpolator());
        loading.startAnimation(loadingAnim);

        waitDialog = new Dialog(this, R.style.LoadDialog);
        waitDialog.setContentView(dialogView);
        // Touches outside do not close the dialog, but the back key cancels it.
        waitDialog.setCanceledOnTouchOutside(false);
        // A user cancel stops the spinner and aborts the running task through cancelTask.
        // Dismissing the dialog from endLoading does not fire this listener.
        waitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                loading.clearAnimation();
                cancelTask();
            }
        });
        waitDialog.show();
    }

    @Override
    protected void cancelTask() {
        // Runs the base cancellation first, then drops the loading label reference.
        super.cancelTask();
        tvLoading = null;
    }

    /**
     * 设置loading文字但显示效果
     *
     * @param message 显示文字
     */
    public void setLoadingText(final String message) {
        // Does nothing for a null or empty message or when no label is held. The text is set on
        // the main thread, so worker code may call this.
        if (tvLoading != null && !TextUtils.isEmpty(message)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvLoading.setText(message);
                }
            });
        }

    }

    /**
     * 结束等待框
     */
    public void endLoading() {
        // Does nothing when no dialog is open. Clearing the field lets the next showLoading build
        // a fresh dialog.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = null;
    }

    /**
     * 请求网络
     *
     * @param bean
     * @return
     */
    public Object request(RequestBean bean) {
        // A null bean or an empty URL is rejected with NullPointerException before any network
        // call.
        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
            throw new NullPointerException("Http url is null ...");
        }

        // GET and POST go through the shared OkHttpUtil instance and return its string result. On
        // NoNetworkException the error is logged, HTTP_NO_NET is posted, and control leaves the
        // switch to return null. Any other method value also returns null.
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
     * The no-argument Handler constructor binds it to the looper of the thread that builds the
     * activity, normally the main thread. Toasts and dialog changes requested by request and
     * newTask therefore happen there.
     */
    public Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case HTTP_NO_NET:
                    // Both network failure cases show a toast and close the wait dialog.
                    ToastUtils.toastShort(getString(R.string.http_no_net));//httpno_net
                    endLoading();
                    break;
                case HTTP_NET_LOSE:
                    ToastUtils.toastShort(R.string.http_connect_failed);
                    endLoading();
                    break;
                case NET_SHOW_LOADING:
                    showLoading();
                    break;
                case NET_CANCEL_LOADING:
                    endLoading();
                    break;
            }

        }
    };


    @Override
    protected void newTask(int taskIndex) {
        // When offline the task is not started. The no-network message is posted and onTaskFinish
        // is called with id -1 and a null result, so finish handling still runs.
        if (!HttpUtils.isNetworkOnline(this)) {
            baseHandler.sendEmptyMessage(HTTP_NO_NET);
            onTaskFinish(-1, null);
            return;
        }
        super.newTask(taskIndex);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
    }


    public void initStatusBar() {
        // Makes the root view fit system windows and the status bar translucent, then asks for
        // dark status icons. If dark icons are unsupported, the fallback tint is black at alpha
        // 0x55 out of 0xFF, about one third.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

    }



}
