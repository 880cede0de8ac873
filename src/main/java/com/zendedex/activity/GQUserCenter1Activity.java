/*
 * Shows another user's profile, found by the "userId" intent extra, and lets the current user
 * follow or unfollow them. initView reads userId, so initData must have run first for request 256
 * to load the profile. onTaskFinish stores the user and calls bindDataToView, which fills the
 * header and, the first time, sends MSG_REFRESH to build the tab pager for that user. The focus
 * checkbox starts request 16 (follow) or 17 (unfollow). After success, the profile is reloaded and
 * the pager rebuilt 100 ms later.
 */
package com.zendedex.activity;

import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import com.zendedex.R;
import com.zendedex.adapter.GQUserCenterPagerAdapter;
import com.zendedex.adapter.UserTitleAdapter;
import com.zendedex.app.ApiRequest;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoader;
import com.zendedex.app.UserManager;
import com.zendedex.http.ApiResponse;
import com.zendedex.http.HttpMethod;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.ScoreTitleBean;
import com.zendedex.beans.UserBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.util.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用户个人中心
 */
public class GQUserCenter1Activity extends BaseActivity {
    private static final int MSG_REFRESH = 16;
    TabLayout tabLayout;
    ViewPager viewPager;
    GQUserCenterPagerAdapter pagerAdapter;
    private CircleImageView headImage;//用户头像
    private TextView nameView;//用户昵称
    private TextView collectView;//收藏按钮
    private TextView fansView;//粉丝
    private CheckBox focusCheckBox;
    ExpandableTextView introView;
    ImageView arrowImage;
    private RecyclerView titleList;

    /**
     * Starting tab, taken from the "CurrentIndex" extra with 1 as the default and applied each
     * time the pager is rebuilt.
     */
    int currentIndex = 0;
    String userId;
    UserBean user;
    List<ScoreTitleBean> titles = new ArrayList<>();
    /**
     * Ensures that bindDataToView triggers the first pager build only once. Later rebuilds come
     * straight from the follow flow.
     */
    boolean loaded = false;

    private ApiRequest infoRequest = new ApiRequest("http://mobile.app.example/interface/user/info", HttpMethod.GET);
    private ApiRequest focusAddRequest = new ApiRequest("http://mobile.app.example/interface/focus/add", HttpMethod.POST);
    private ApiRequest focusRemoveRequest = new ApiRequest("http://mobile.app.example/interface/focus/remove", HttpMethod.POST);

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
        tabLayout = (TabLayout) getView(R.id.sliding_tabs);
        viewPager = (ViewPager) getView(R.id.viewpager);
        headImage = (CircleImageView) getView(R.id.iv_userhead);
        nameView = (TextView) getView(R.id.tv_user_name);
        titleList = (RecyclerView) getView(R.id.recycler_user_title);
        collectView = (TextView) getView(R.id.tv_collect);
        focusCheckBox = (CheckBox) getView(R.id.check_collect);
        fansView = (TextView) getView(R.id.tv_fans);
        // With no user id, no load starts, user stays null and the pager is never built.
        if (!TextUtils.isEmpty(userId)) {
            newTask(256);
        }
        introView = (ExpandableTextView) getView(R.id.etv_intro);
        arrowImage = (ImageView) getView(R.id.iv_arrow);
        arrowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow's rotation tracks the expanded state, flipping between 0 and 180
                // alongside the text's toggle.
                if (arrowImage.getRotation() == 0) {
                    arrowImage.setRotation(180);
                } else {
                    arrowImage.setRotation(0);
                }
                if (introView != null) {
                    introView.toggle();
                }
            }
        });
    }

    @Override
    protected void initData() {
        currentIndex = getIntent().getIntExtra("CurrentIndex", 1);
        userId = getIntent().getStringExtra("userId");
        titles.add(new ScoreTitleBean(0, "Ta的情报", 0));
        titles.add(new ScoreTitleBean(1, "Ta的推荐", 1));
        titles.add(new ScoreTitleBean(2, "Ta的统计", 2));
    }

    @Override
    protected void initListener() {
        focusCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until the profile has loaded, because the request needs the
                // user's id and follow state.
                if (user == null) {
                    return;
                }
                // 16 follows when the profile user is not yet followed; 17 unfollows otherwise.
                newTask(!user.isFocused() ? 16 : 17);
            }
        });
        collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.openFocusList(GQUserCenter1Activity.this, false);
            }
        });
        fansView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.openFansList(GQUserCenter1Activity.this, false);
            }
        });
    }

    @Override
    protected void bindDataToView() {
        if (user != null) {
            nameView.setText(user.getNickname());
            if (!TextUtils.isEmpty(user.getUsertitle())) {
                // User titles are comma-separated, and the grid gets one column per title so all
                // of them sit in one row; "a,b" gives two columns. This local list shadows the
                // titles field.
                List<String> titles = Arrays.asList(user.getUsertitle().split(","));
                titleList.setVisibility(View.VISIBLE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, titles.size());
                gridLayoutManager.setAutoMeasureEnabled(true);
                titleList.setLayoutManager(gridLayoutManager);
                titleList.setAdapter(new UserTitleAdapter(context, titles));
            } else {
                titleList.setVisibility(View.GONE);
            }
            collectView.setText("关注  " + user.getFocusCount());
            fansView.setText("粉丝  " + user.getFollowerCount());
            focusCheckBox.setText(user.isFocused() ? "取消关注" : "关注Ta");
            // Restores the checkbox from the server state, which replaces whatever state the click
            // itself left.
            focusCheckBox.setChecked(user.isFocused());
            ImageLoader.load(headImage, user.getPic(), R.mipmap.ic_user_icon_big);
            // Role ids below 3 hide both the intro and the arrow. Otherwise the arrow appears only
            // when the intro is at least 40 characters long.
            if (user.getRoleId() < 3) {
                arrowImage.setVisibility(View.GONE);
                introView.setVisibility(View.GONE);
            } else {
                introView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(user.getUserinfo())) {
                    arrowImage.setVisibility(user.getUserinfo().length() < 40 ? View.GONE : View.VISIBLE);
                } else {
                    arrowImage.setVisibility(View.GONE);
                }
            }
            introView.setText(user.getUserinfo());
            // Only the first bind builds the pager; reloads after a follow change rely on the
            // delayed MSG_REFRESH instead.
            if (!loaded) {
                handler.sendEmptyMessage(MSG_REFRESH);
            }
        }
    }

    @Override
    public void onTaskStart(int requestCode) {
        super.onTaskStart(requestCode);
    }

    @Override
    public Object onTaskLoading(int requestCode) {
        Object mRequest;
        if (requestCode == 256) {
            infoRequest.clearParams();
            infoRequest.addParam("id", userId);
            mRequest = request(infoRequest);
        } else if (requestCode == 16) {//关注
            focusAddRequest.clearParams();
            // Needs a signed-in user from UserManager. The follower is the current user and the
            // leader is the profile being viewed.
            focusAddRequest.addParam("followerId", UserManager.getUser().getId());
            focusAddRequest.addParam("leaderId", user.getId());
            mRequest = request(focusAddRequest);
        } else if (requestCode == 17) {//取消关注
            focusRemoveRequest.clearParams();
            focusRemoveRequest.addParam("followerId", UserManager.getUser().getId());
            focusRemoveRequest.addParam("leaderId", user.getId());
            mRequest = request(focusRemoveRequest);
        } else {
            mRequest = super.onTaskLoading(requestCode);
        }
        return mRequest;
    }

    @Override
    public void onTaskFinish(int requestCode, Object response) {
        super.onTaskFinish(requestCode, response);
        ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess()) {
            if (requestCode == 16 || requestCode == 17) {
                // The 100 ms delayed rebuild does not wait for request 256 to finish. It uses
                // whichever user object is set at that moment.
                newTask(256);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(MSG_REFRESH);
                    }
                }, 100);
            } else if (requestCode == 256) {
                user = apiResponse.getUser();
                bindDataToView();
            }
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == MSG_REFRESH) {
                loaded = true;
                // Each refresh builds a new adapter from a copy of titles, keyed by the user's id,
                // or by an empty string while user is null.
                pagerAdapter = new GQUserCenterPagerAdapter(getSupportFragmentManager(), new ArrayList<GQPagerTitleBean>(titles), user == null ? "" : user.getId());
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
                // The starting tab is selected after the adapter and tabs are set up, so it
                // applies to the new pages.
                viewPager.setCurrentItem(currentIndex);
            }
        }

    };
}
