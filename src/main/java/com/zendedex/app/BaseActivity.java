/*
 * Base screen that most activities extend: it registers push and analytics, builds the layout,
 * binds views, then runs the subclass's init hooks in a fixed order. When the root layout id is
 * positive, the subclass layout sits below a shared title bar whose title, buttons and icon slots
 * are set through helper methods here. Network work flows through newTask, request and
 * onTaskFinish, with failures and the loading dialog steered through baseHandler on the main
 * thread. While the screen is resumed it is registered on EventBus, so an image event builds a QR
 * share picture and opens sharing. Permission results are passed to EasyPermissions.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendedex.MApplication;
import com.zendedex.R;
import com.zendedex.beans.GQFilterBean;
import com.zendedex.beans.GQTitleBarBean;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 无bean实体 的activity封装
 */
public abstract class BaseActivity extends DBaseActivity implements
        EasyPermissions.PermissionCallbacks {

    /**
     * Message codes read by baseHandler; the public ones let subclasses or worker threads send
     * them to show or hide the loading dialog or report no network.
     */
    public static final int HTTP_NO_NET = 1;
    public static final int NET_SHOW_LOADING = 3;
    public static final int NET_CANCEL_LOADING = 4;
    private static final int HTTP_NET_LOSE = 2;
    /**
     * Set in onDestroy before super runs, so a showLoading call that comes later returns without
     * building a dialog on a dead window.
     */
    private boolean isDestroyed = false;
    // 通用等待dialog
    private Dialog waitDialog = null;
    protected View mContentView;
    QRCodeSynthesizing mQRcode;
    protected GQFilterBean filterBean = new GQFilterBean();

    public void setFilterBean(GQFilterBean filterBean) {
        this.filterBean = filterBean;
    }

    public GQFilterBean getFilterBean() {
        return this.filterBean;
    }

    /**
     * Built with no Looper argument, so it binds to the thread that creates the activity (the main
     * thread); request() can send codes from a worker thread and the toast and dialog work still
     * run on the UI thread. Both failure codes end the loading dialog as well as showing a toast.
     */
    public Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HTTP_NO_NET:
                    ToastUtils.toastShort(getString(R.string.http_no_net));
                    endLoading();
                    break;
                case HTTP_NET_LOSE:
                    ToastUtils.toastShort(R.string.http_connect_failed);
                    endLoading();
                    break;
                case NET_SHOW_LOADING:    //展示全屏loading
                    showLoading();
                    break;
                case NET_CANCEL_LOADING:    //取消全屏loading
                    endLoading();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Push setup runs before the layout is built; the register callback stores the device
        // token under YM_TOKEN, or an empty string on failure, so later readers always find the
        // key set after a callback.
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.onAppStart();

        PushAgent mPushAgent2 = PushAgent.getInstance(this);
        final String mRegistrationId = mPushAgent2.getRegistrationId();
        Log.i("tags", "RegistrationId   " + mRegistrationId);
        mPushAgent2.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                Log.i("tags", " onSuccess");
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i("tags", " onFailure" + s + s1);
            }
        });

        mPushAgent2.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                LoginUtility.saveLocalInfo("YM_TOKEN", deviceToken);
                Log.i("tags", "deviceToken   onSuccess" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LoginUtility.saveLocalInfo("YM_TOKEN", "");
                Log.i("tags", "deviceToken  onFailure   s  " + s);
                Log.i("tags", "deviceToken  onFailure   s1  " + s1);
            }
        });


        // The order matters: views must exist before ButterKnife binds them, and onBaseCreate runs
        // after binding so init hooks see bound fields; mQRcode is created afterwards, so init
        // hooks must not use it.
        setContentLayout();


        // 初始化view
        ButterKnife.bind(this);
        onBaseCreate(savedInstanceState);
        mQRcode = new QRCodeSynthesizing(this);

        // Paired with removeActivity in onDestroy so the application's activity list holds only
        // live screens.
        MApplication.getInstance().addActivity(this);


    }

    /**
     * Fixed hook order: data first, then views, then listeners, and finally binding the data into
     * those views.
     */
    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initData();
        initView();
        initListener();
        bindDataToView();
    }

    /**
     * Runs on the main thread for each ImageObserver.Message while this screen is registered
     * (between onResume and onPause); it starts QR synthesis from the image path with the
     * share-bar logo, and the completion callback shares the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMessage(final ImageObserver.Message msg) {
        LogUtil.log(this, "handMessage.path=" + msg.path);
        ImageView testView = (ImageView) mContentView.findViewById(R.id.test_pic);
        mQRcode.init(msg.path);
        mQRcode.setOnSynthListener(new QRCodeSynthesizing.OnSynthListener() {
            @Override
            public void onComplete(Bitmap bmap) {
                // Posting to the UI thread keeps the share call on the main thread whichever
                // thread the synthesizer reports completion on.
                BaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtil.getInstance().sharePic(BaseActivity.this, bmap);
                    }
                });
            }

            @Override
            public void onProgress(int pro) {
                LogUtil.log(BaseActivity.this, "onProgress.pro=" + pro);
            }
        });
        Bitmap logo = BitmapFactory.decodeResource(this.getResources(), R.mipmap.qr_share_bar);
        mQRcode.create(logo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // handMessage is a @Subscribe method, so registering works even for subclasses that
        // declare no subscribers of their own; only the screen in front offers the share sheet.
        EventBus.getDefault().register(this);
        // Page and session tracking start here and stop in onPause, so each screen's time is
        // counted only while it is in front.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        TokenBean tintToken = new TokenBean();
        // Posted after register, so subscribers for TokenBean on this screen are already
        // registered when it is delivered.
        EventBus.getDefault().post(tintToken);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName()); //保证 onPageEnd 在onPause 之前调用,
        MobclickAgent.onPause(this);
        // Must pair with register in onResume; EventBus throws if an already registered object
        // registers again, so skipping this would crash on the next resume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        isDestroyed = true;
        MApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }


    public abstract int getLayoutContent();

    public int getLayoutRoot() {
        return R.layout.activity_root;
    }

    public void onTitleClick(View view) {

    }

    public void onRightClick(View view) {

    }

    /**
     * Appends each bean's view to the left title slot; calling it again adds more views rather
     * than replacing the old ones.
     */
    public void setLeftViews(List<GQTitleBarBean> list) {
        ViewGroup root = getView(R.id.root);
        LinearLayout llLeft = (LinearLayout) root.findViewById(R.id.layout_left);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                llLeft.addView(list.get(i).getView());
            }
        }
    }

    /**
     * Each bean's view must be an ImageView, since Glide loads the bean's icon into it before it
     * is appended to the right slot.
     */
    public void setRightViews(List<GQTitleBarBean> list) {
        ViewGroup root = getView(R.id.root);
        LinearLayout llRight = (LinearLayout) root.findViewById(R.id.layout_right);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Glide.with(this)
                        .load(list.get(i).getIcon())
                        .into((ImageView) list.get(i).getView());
                llRight.addView(list.get(i).getView());
            }
        }
    }

    /**
     * Returns a fresh list of the slot's current children, so changing the list does not change
     * the title bar.
     */
    public List<View> getLeftViews() {
        ViewGroup root = getView(R.id.root);
        LinearLayout llLeft = (LinearLayout) root.findViewById(R.id.layout_left);
        List<View> list = new ArrayList<>();
        for (int i = 0; i < llLeft.getChildCount(); i++) {
            list.add(llLeft.getChildAt(i));
        }
        return list;
    }

    public List<View> getRightViews() {
        ViewGroup root = getView(R.id.root);
        LinearLayout llRight = (LinearLayout) root.findViewById(R.id.layout_right);
        List<View> list = new ArrayList<>();
        for (int i = 0; i < llRight.getChildCount(); i++) {
            list.add(llRight.getChildAt(i));
        }
        return list;
    }

    /**
     * Two cases: a root id of zero or less sets the inflated content as the whole screen; a
     * positive root id loads the root layout and adds the content inside R.id.root, below the
     * title bar, filling the rest. The RelativeLayout params mean R.id.root must be a
     * RelativeLayout. When the content id is zero or less, neither branch calls setContentView.
     */
    private void setContentLayout() {
        // 获取当前上下文管理器
        mContentView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(getLayoutContent(), null);
        // 添加布局
        if (getLayoutRoot() <= 0 && getLayoutContent() > 0) {
            setContentView(mContentView);
        } else if (getLayoutRoot() > 0 && getLayoutContent() > 0) {
            setContentView(getLayoutRoot());
            ViewGroup contentParent = getView(R.id.root);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.BELOW, R.id.layout_title); // 位于标题栏下方
            // 添加布局
            contentParent.addView(mContentView, lp);
        }
    }


    /**
     * 设置页面标题
     */
    @Override
    public void setTitle(int resId) {
        TextView tv = getView(R.id.tv_title);
        tv.setText(resId);
    }

    /**
     * 设置页面标题
     */
    public void setTitle(String title) {
        TextView tv = getView(R.id.tv_title);
        tv.setText(title);
    }

    /**
     * 设置标题大小
     */
    public void setTitleSize(int size) {
        TextView tv = getView(R.id.tv_title);
        tv.setTextSize(size);
    }

    /**
     * 在标题右侧加一个图标
     */
    public void setTitleDrawable(int resId) {
        TextView tv = getView(R.id.tv_title);
        Utils.setCompoundDrawable(this, tv, 0, 0, resId, 0);
    }

    /**
     * 控制左边或右边按钮显隐
     */
    public Button showLeftRightButton(boolean isShow, boolean left) {
        // May return null when the layout has no such button, so callers should check before use.
        Button button = getView(left ? R.id.btn_left : R.id.btn_right);
        if (button != null) {
            button.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return button;
    }

    /**
     * 设置右边或者左边的按钮的文字
     */
    public void showLeftButtonText(int resId, boolean left) {
        Button button = getView(left ? R.id.btn_left : R.id.btn_right);
        if (button != null) {
            button.setText(resId);
        }
    }


    /**
     * Visibility follows the side flag: the right button is shown, while with left true the left
     * button gets the text but is set to GONE.
     */
    public void showRightButtonText(String text, boolean left) {
        Button button = getView(left ? R.id.btn_left : R.id.btn_right);
        if (button != null) {
            button.setVisibility(left ? View.GONE : View.VISIBLE);
            button.setText(text);
        }
    }


    public void showRightButtonText(String text, boolean left, int resId) {
        Button button = getView(left ? R.id.btn_left : R.id.btn_right);
        if (button != null) {
            button.setVisibility(left ? View.GONE : View.VISIBLE);
            button.setText(text);
            button.setBackgroundResource(resId);
        }
    }

    /**
     * Default back action for the title bar: hide the soft keyboard, then close this screen.
     */
    public void onLeftClick(View view) {
        Utils.isShowSoftInput(this, false);
        finish();
    }


    /**
     * 直接退出app
     */
    public void exitApp() {
        // Only this activity is finished; keyboard errors are caught so finish still runs.
        try {
            hideKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }


    /**
     * 显示LoadingView
     */
    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    /**
     * At most one dialog is shown at a time: a second call while one is showing returns at once.
     * Touching outside does not close it; the back key cancels it and fires the cancel listener.
     */
    public void showLoading(String text) {
        if (isDestroyed) {
            return;
        }
        if (waitDialog != null && waitDialog.isShowing()) {
            return;
        }
        View loadingView = getLayoutInflater().inflate(R.layout.layout_wait_dialog1, null);

        // 设置加载动画
        final View loading = loadingView.findViewById(R.id.iv_loading);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        loading.startAnimation(rotate);

        waitDialog = new Dialog(this, R.style.LoadDialog);
        waitDialog.setContentView(loadingView);
        waitDialog.setCanceledOnTouchOutside(false);
        // The back key cancels the dialog and the running tasks; endLoading only dismisses it, so
        // tasks still running keep their answers (dropped in onDestroy).
        waitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                loading.clearAnimation();
                // 关闭等待弹窗的时候，取消网络请求
                cancelTask();
            }
        });
        waitDialog.show();

    }

    @Override
    protected void cancelTask() {
        super.cancelTask();
        tvLoading = null;
    }

    private TextView tvLoading;

    /**
     * Runs only when tvLoading is set and the text is not empty; the update is posted to the UI
     * thread so worker threads may call it.
     */
    public void setLoadingText(final String text) {
        if (tvLoading != null && !TextUtils.isEmpty(text)) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvLoading.setText(text);
                }
            });
        }
    }

    /**
     * waitDialog is cleared even when the activity is finishing or the dialog was not showing, so
     * the next showLoading always builds a new dialog.
     */
    public void endLoading() {
        if (!isFinishing() && waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = null;
    }

    /**
     * Sends the bean as POST or GET and returns the response; a null bean or empty URL throws
     * NullPointerException. With no network, HTTP_NO_NET goes to baseHandler and null is returned,
     * as it is for any other method value.
     */
    public Object request(RequestBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
            switch (bean.getMethod()) {
                case POST:
                    try {
                        return OkHttpUtil.getInstance(context).postString(bean.getUrl()
                                , bean.getRequestParams());
                    } catch (NoNetworkException e) {
                        baseHandler.sendEmptyMessage(HTTP_NO_NET);
                        DLog.printStackTrace(e);
                    }
                    break;
                case GET:
                    try {
                        return OkHttpUtil.getInstance(context).getString(bean.getUrl()
                                , bean.getRequestParams());
                    } catch (NoNetworkException e) {
                        baseHandler.sendEmptyMessage(HTTP_NO_NET);
                        DLog.printStackTrace(e);
                    }
            }
        } else {
            throw new NullPointerException("Http url is null ...");
        }
        return null;
    }

    /**
     * When offline, no task starts: the no-network toast is queued and onTaskFinish is called at
     * once with requestCode -1 and a null result, which also ends the loading dialog; subclasses
     * handling onTaskFinish must accept -1.
     */
    @Override
    protected void newTask(int requestCode) {
        if (!HttpUtils.isNetworkOnline(this)) {
            baseHandler.sendEmptyMessage(HTTP_NO_NET);
            onTaskFinish(-1, null);
            return;
        }
        super.newTask(requestCode);
    }

    /**
     * Every finished task ends the shared loading dialog, even while other tasks still run.
     */
    @Override
    public void onTaskFinish(int requestCode, Object object) {
        super.onTaskFinish(requestCode, object);
        // 无通用网络加载的请求
        endLoading();
    }

    /**
     * 处理权限申请结果
     *
     * @param requestCode  请求码，回传的 req
     * @param permissions  需要申请的权限
     * @param grantResults 判断授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // EasyPermissions reads the results and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity; both are empty here, for subclasses to override.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this);
    }

    /**
     * 权限允许之后的回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
    }

    /**
     * 当权限拒绝之后的回调
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
    }


    /**
     * 隐藏掉键盘
     */
    public void hideKeyboard() {
        // When nothing has focus, getCurrentFocus returns null and the exception is caught, so the
        // call quietly does nothing.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService
                    (Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //修改手机顶部状态栏颜色
    public void initStatusBar() {
        // Makes the status bar translucent with the content fitting system windows, then asks for
        // dark status-bar text.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            // 这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }
    }
}
