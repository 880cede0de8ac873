/*
 * Shows one user's profile, chosen by the userId intent extra, and lets the signed-in user follow
 * or unfollow that user. Request code 256 loads the profile into userBean, and bindDataToView
 * copies it onto the views. Codes 16 and 17 send follow and unfollow requests. When either
 * succeeds, the handler schedules a new 256 load 100 ms later, so the follow state and counts
 * shown come from the server rather than from local edits. Small static listener classes hold the
 * activity and route clicks, and the follow and fan labels share onClick as a dispatcher.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import com.zendedex.R;
import com.zendedex.adapter.UserTitleAdapter;
import com.zendedex.app.ApiRequest;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoader;
import com.zendedex.app.UserManager;
import com.zendedex.http.ApiResponse;
import com.zendedex.http.HttpMethod;
import com.zendedex.beans.UserBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.util.Navigator;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * 用户中心
 */
public class GQUserCenterActivity extends BaseActivity implements View.OnClickListener {

    private CircleImageView avatarView;
    private TextView nameView;
    private RecyclerView titleList;
    private TextView collectView, fansView;
    private CheckBox collectCheck;
    /**
     * Collapsible introduction text. The user's role decides whether it is visible, and
     * ArrowClickListener expands or collapses it.
     */
    ExpandableTextView introView;
    ImageView arrowView;

    /**
     * Read from the intent in initData and sent as the id of the profile request. It is also
     * passed on to the list, statistic and article screens.
     */
    String userId;
    /**
     * Last profile returned by a successful 256 request, and null until then. The follow listener
     * ignores taps while it is null.
     */
    UserBean userBean;

    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * constructs the activity. It is used only to delay the profile reload after a follow change.
     */
    private Handler handler = new CenterHandler(this);
    /**
     * These request objects are fields reused on every call, so each use in onTaskLoading clears
     * the parameters first.
     */
    private ApiRequest userInfoRequest = new ApiRequest("http://mobile.scoreapp.example/interface/user/info", HttpMethod.GET);
    private ApiRequest focusAddRequest = new ApiRequest("http://mobile.scoreapp.example/interface/focus/add", HttpMethod.POST);
    private ApiRequest focusRemoveRequest = new ApiRequest("http://mobile.scoreapp.example/interface/focus/remove", HttpMethod.POST);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_center;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        avatarView = (CircleImageView) getView(R.id.iv_userhead);
        nameView = (TextView) getView(R.id.tv_user_name);
        titleList = (RecyclerView) getView(R.id.recycler_user_title);
        collectView = (TextView) getView(R.id.tv_collect);
        collectCheck = (CheckBox) getView(R.id.check_collect);
        fansView = (TextView) getView(R.id.tv_fans);
        // A profile request starts only if userId already holds a non-empty value here; otherwise
        // the views stay unbound.
        if (!TextUtils.isEmpty(userId)) {
            newTask(256);
        }
        introView = (ExpandableTextView) getView(R.id.etv_intro);
        arrowView = (ImageView) getView(R.id.iv_arrow);
        arrowView.setOnClickListener(new ArrowClickListener(this));
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initListener() {
        collectCheck.setOnClickListener(new CollectClickListener(this));
        collectView.setOnClickListener(new CollectTextClickListener(this));
        fansView.setOnClickListener(new FansClickListener(this));
    }

    @Override
    protected void bindDataToView() {
        if (userBean != null) {
            nameView.setText(userBean.getNickname());
            if (!TextUtils.isEmpty(userBean.getUsertitle())) {
                // Titles arrive as one comma-separated string, so "A,B" gives two titles.
                List<String> titles = Arrays.asList(userBean.getUsertitle().split(","));
                titleList.setVisibility(View.VISIBLE);
                // The span count equals the number of titles, so all titles sit in one row; with
                // two titles each cell takes half the width.
                GridLayoutManager layoutManager = new GridLayoutManager(context, titles.size());
                layoutManager.setAutoMeasureEnabled(true);
                titleList.setLayoutManager(layoutManager);
                titleList.setAdapter(new UserTitleAdapter(context, titles));
            } else {
                titleList.setVisibility(View.GONE);
            }

            collectView.setText("关注  " + userBean.getFocusCount());
            fansView.setText("粉丝  " + userBean.getFollowerCount());
            // The button text and the checked state both follow the server's isFocused flag. This
            // is where the check box receives its loaded value.
            collectCheck.setText(userBean.isFocused() ? "取消关注" : "关注Ta");
            collectCheck.setChecked(userBean.isFocused());
            ImageLoader.loadImage(avatarView, userBean.getPic(), R.mipmap.ic_user_icon_big);
            // Roles below 3 hide both the introduction and the arrow. For other roles the arrow
            // appears only when the text has 40 or more characters: 39 characters hides it and 40
            // shows it.
            if (userBean.getRoleId() < 3) {
                arrowView.setVisibility(View.GONE);
                introView.setVisibility(View.GONE);
            } else {
                introView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(userBean.getUserinfo())) {
                    arrowView.setVisibility(userBean.getUserinfo().length() < 40 ? View.GONE : View.VISIBLE);
                } else {
                    arrowView.setVisibility(View.GONE);
                }
            }
            // The text is set for every role, even when the view is hidden.
            introView.setText(userBean.getUserinfo());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fans:
            case R.id.btn_user_fans:
                Intent fansIntent = new Intent(context, GQUserFansActivity.class);
                fansIntent.putExtra("targetId", userId);
                fansIntent.putExtra("title", "Ta的粉丝");
                fansIntent.putExtra("empty", "Ta还没有粉丝");
                startActivity(fansIntent);
                break;
            case R.id.tv_collect:
            case R.id.btn_user_collect:
                Intent collectIntent = new Intent(context, GQUserCollectActivity.class);
                collectIntent.putExtra("targetId", userId);
                collectIntent.putExtra("title", "Ta的关注");
                collectIntent.putExtra("empty", "Ta还没有关注的人");
                startActivity(collectIntent);
                break;
            case R.id.btn_user_statistic:
                // 进入战绩统计页面
                Intent statisticIntent = new Intent(context, GQUserStatisticActivity.class);
                statisticIntent.putExtra("userId", userId);
                statisticIntent.putExtra("userNick", userBean.getNickname());
                startActivity(statisticIntent);
                break;
            case R.id.btn_user_article:
                // 进入Ta的文章页面
                Intent articleIntent = new Intent(context, GQUserArticleActivity.class);
                articleIntent.putExtra("userId", userId);
                articleIntent.putExtra("title", "Ta的推荐");
                articleIntent.putExtra("empty", "Ta还没有发布过推荐");
                startActivity(articleIntent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onTaskStart(int requestCode) {
        super.onTaskStart(requestCode);
    }

    @Override
    public Object onTaskLoading(int requestCode) {
        if (requestCode == 256) {
            userInfoRequest.clearParams();
            userInfoRequest.addParam("id", userId);
            return request(userInfoRequest);
        } else if (requestCode == 16) {
            focusAddRequest.clearParams();
            focusAddRequest.addParam("followerId", UserManager.getUser().getId());
            focusAddRequest.addParam("leaderId", userBean.getId());
            return request(focusAddRequest);
        } else if (requestCode == 17) {
            focusRemoveRequest.clearParams();
            focusRemoveRequest.addParam("followerId", UserManager.getUser().getId());
            focusRemoveRequest.addParam("leaderId", userBean.getId());
            return request(focusRemoveRequest);
        } else {
            return super.onTaskLoading(requestCode);
        }
    }

    @Override
    public void onTaskFinish(int requestCode, Object response) {
        super.onTaskFinish(requestCode, response);
        // Failed responses are dropped without feedback; only successful ones change state.
        ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess()) {
            if (requestCode == 16 || requestCode == 17) {
                // A follow change does not edit userBean locally. The profile is fetched again
                // after 100 ms, so the check box, its label and the fan count reflect the server.
                handler.postDelayed(new RefreshRunnable(this), 100);
            } else if (requestCode == 256) {
                // Replacing userBean and rebinding updates every profile view in one pass.
                userBean = apiResponse.getUserBean();
                bindDataToView();
            }
        }
    }

    /**
     * 关注/取消关注后延时刷新用户信息
     */
    static class CenterHandler extends Handler {

        /** 在创建页面的主线程上处理 */
        CenterHandler(GQUserCenterActivity activity) {
            super();
        }
    }

    /**
     * 重新请求用户信息(关注状态、粉丝数)
     */
    static class RefreshRunnable implements Runnable {
        /**
         * The weak reference lets the activity be collected while this runnable waits in the
         * handler queue.
         */
        private final WeakReference<GQUserCenterActivity> activityRef;

        RefreshRunnable(GQUserCenterActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            GQUserCenterActivity activity = activityRef.get();
            // Skips the reload when the activity is gone or finishing, so no request starts for a
            // closed page.
            if (activity != null && !activity.isFinishing()) {
                activity.newTask(256);
            }
        }
    }

    /**
     * 展开/收起简介，箭头随之翻转
     */
    static class ArrowClickListener implements View.OnClickListener {
        private final GQUserCenterActivity activity;

        ArrowClickListener(GQUserCenterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Rotation alternates between 0 and 180 degrees, so each tap flips the arrow as the
            // introduction expands or collapses.
            activity.arrowView.setRotation(activity.arrowView.getRotation() == 0 ? 180 : 0);
            activity.introView.toggle();
        }
    }

    /**
     * 关注Ta/取消关注：未登录先登录；用户信息未加载时不处理。勾选状态等请求结果刷新后再定
     */
    static class CollectClickListener implements View.OnClickListener {
        private final GQUserCenterActivity activity;

        CollectClickListener(GQUserCenterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A CheckBox toggles itself before its click listener runs, so both branches reset it.
            // With no profile loaded it is forced unchecked and nothing is sent.
            if (activity.userBean == null) {
                activity.collectCheck.setChecked(false);
                return;
            }
            // Puts back the server state, so the box changes only when the reload after a
            // successful request rebinds the view.
            activity.collectCheck.setChecked(activity.userBean.isFocused());
            if (!UserManager.isLogin()) {
                // When not logged in, opens the login screen with request code 1 and sends no
                // follow request.
                Navigator.startForResult(activity, GQUserLoginActivity.class, 1);
                return;
            }
            // An already followed user gets code 17 (remove); otherwise code 16 (add) is sent.
            activity.newTask(activity.userBean.isFocused() ? 17 : 16);
        }
    }

    /**
     * Ta的关注
     */
    static class CollectTextClickListener implements View.OnClickListener {
        private final GQUserCenterActivity activity;

        CollectTextClickListener(GQUserCenterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Forwards to the activity's shared onClick, where R.id.tv_collect opens the follow
            // list.
            activity.onClick(v);
        }
    }

    /**
     * Ta的粉丝
     */
    static class FansClickListener implements View.OnClickListener {
        private final GQUserCenterActivity activity;

        FansClickListener(GQUserCenterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Forwards to the activity's shared onClick, where R.id.tv_fans opens the fan list.
            activity.onClick(v);
        }
    }
}
