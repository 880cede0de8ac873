/*
 * Hosts the cup's three-tab pager and runs two server checks: whether the logged-in user already
 * picked a team (type 292) and whether a new red-packet passwd exists (type 256). The red-packet
 * check runs when the view is built and again on every page change. onTaskFinish opens
 * GQBriberyMoneyActivity only when the passwd differs from the one saved locally. A RESULT_OK
 * activity result triggers the team check, whose answer goes into GQEuroCupDataUtil and is redrawn
 * by bindDataToView.
 */
package com.zendedex.european_cup;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.european_cup.adapter.GQEuroCupPagerAdapter;
import com.zendedex.european_cup.bean.EuroBriberyBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 欧洲杯主页面
 */
public class GQEuroCupMain extends BaseActivity implements View.OnClickListener {
    /**
     * Indexed by page position: onPageSelected uses it for the header title, so it needs one entry
     * per page.
     */
    private final String[] TITLE = {"竞猜打擂台", "积分赛程", "情报推荐"};
    /**
     * Stays true until the first red-packet response whose passwd is not "0". That first passwd is
     * always shown; later ones are shown only when the passwd has changed.
     */
    private boolean isFirst = true;
    private int mCurrentIndex = 0;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView tvTitleText;
    private ImageView ivTeam;
    private CircleImageView ivUserhead;

    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    private GQEuroCupPagerAdapter mPagerAdapter;

    /**
     * Both request beans are reused, so onTaskLoading clears their parameters before each call and
     * values from an earlier call do not carry over.
     */
    private RequestBean checkBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/eurocup/isquiz",
            Method.GET);
    private RequestBean briberyBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/eurocup/passwd",
            Method.GET);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void initView() {
        tvTitleText = (TextView) getView(R.id.tv_title_text);
        mTabLayout = (TabLayout) getView(R.id.sliding_tabs);
        mViewPager = (ViewPager) getView(R.id.viewpager);
        ivUserhead = (CircleImageView) getView(R.id.iv_head);
        ivTeam = (ImageView) getView(R.id.iv_team);
        // The adapter is built from mTitleList, so initData must already have added the three
        // titles and read mCurrentIndex.
        mPagerAdapter = new GQEuroCupPagerAdapter(getSupportFragmentManager(), mTitleList);
        mViewPager.setAdapter(mPagerAdapter);
        // 每个Fragment添加一个Tab
        int size = mPagerAdapter.getFragments().size();
        for (int i = 0; i < size; i++)
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        // With three pages, a limit of 3 keeps every page alive instead of destroying the
        // off-screen ones.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tvTitleText.setText(TITLE[position]);
                // Every page switch re-queries the red packet; onTaskFinish filters out passwds
                // that have already been seen.
                newTask(256);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 获取红包 状态
        newTask(256);
    }

    @Override
    protected void initData() {
        // Falls back to the first tab when the launching Intent carries no CurrentIndex.
        mCurrentIndex = getIntent().getIntExtra("CurrentIndex", 0);
        mTitleList.add(new GQPagerTitleBean(0, TITLE[0], 0));
        mTitleList.add(new GQPagerTitleBean(1, TITLE[1], 1));
        mTitleList.add(new GQPagerTitleBean(2, TITLE[2], 2));
    }

    @Override
    protected void bindDataToView() {
        // Nothing is drawn for a logged-out user. The team badge appears only when a pick is
        // stored; for example, team 649 loads .../team_649.png.
        if (LoginUtility.isLogin()) {
            ImageLoadDisplay.displayHead(ivUserhead, LoginUtility.getLoginUser().getPic(), R.mipmap.ic_user_icon_small);
            if (GQEuroCupDataUtil.getUserQuizBean() != null) {
                ivTeam.setVisibility(View.VISIBLE);
                ImageLoadDisplay.display(ivTeam,
                        String.format("http://mobile.scoreapp.example/static/active/team_%s.png",
                                String.valueOf(GQEuroCupDataUtil.getUserQuizBean().getTeamId())));
            } else
                ivTeam.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_home)
            finish();
    }

    @Override
    public Object onTaskLoading(int type) {
        // 292: 查询竞猜状态, 256: 查询红包状态
        if (type == 292) {
            checkBean.clearPrams();
            checkBean.addParams("id", LoginUtility.getLoginUser().getId());
            return request(checkBean);
        } else if (type == 256) {
            briberyBean.clearPrams();
            return request(briberyBean);
        }
        return super.onTaskLoading(type);
    }

    @Override
    public void onTaskFinish(int type, Object result) {
        // A failed response of either type is reported in a toast and ends handling.
        super.onTaskFinish(type, result);
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            ToastUtils.toastLong(parse.getMsg());
            return;
        }

        if (type == 292) {
            String mTemId = parse.getBody().toString();
            if (!TextUtils.isEmpty(mTemId)) {
                int teamId = Integer.parseInt(mTemId);
                // A non-positive id keeps any earlier pick. A positive id that is not in the team
                // list stores null, which hides the badge on the redraw below.
                if (teamId > 0)
                    GQEuroCupDataUtil.setUserQuizBean(GQEuroCupDataUtil.queryBean(teamId));
                bindDataToView();
            }
        } else if (type == 256) {
            EuroBriberyBean briberyBean = parse.parseEuroBriberyBean();
            // A passwd of "0" is skipped and leaves both the saved value and isFirst untouched.
            if (briberyBean != null && !briberyBean.getPasswd().equals("0")) {
                // Worked case: the first response "A1" is saved and shown even if "A1" was saved
                // before. A later "A1" does nothing, while "B2" overwrites the saved value and is
                // shown.
                if (isFirst) {
                    LoginUtility.saveLocalInfo("BriberyMoney", briberyBean.getPasswd());
                    isFirst = false;
                    jump2Bribery(briberyBean);
                } else {
                    String mCode = LoginUtility.getLocalInfo("BriberyMoney");
                    // A missing saved value is treated as empty, so the equals check below still
                    // runs.
                    if (mCode == null) mCode = "";
                    if (!briberyBean.getPasswd().equals(mCode)) {
                        LoginUtility.saveLocalInfo("BriberyMoney", briberyBean.getPasswd());
                        jump2Bribery(briberyBean);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            newTask(292);
        }

        // Forwarded whatever the result code, so the adapter sees every result, not only RESULT_OK
        // ones.
        mPagerAdapter.onActivityResult(requestCode, resultCode, data);
    }

    private void jump2Bribery(EuroBriberyBean bean) {
        Intent intent = new Intent(context, GQBriberyMoneyActivity.class);
        intent.putExtra("EuroBriberyBean", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_ecup_main;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }
}
