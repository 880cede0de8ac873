/*
 * Lets the user pick a home team from the shared team list in a four-column grid and submit it
 * (type 274), or skip straight to GQEuroCupMain. Submitting requires login first, then a bound
 * mobile number. Returning from login with RESULT_OK runs the participation check (type 292)
 * instead, and that check moves on to GQEuroCupMain when the server holds a positive team id.
 * After a successful submit, the chosen bean is stored in GQEuroCupDataUtil so the main page can
 * show its badge.
 */
package com.zendedex.european_cup;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zendedex.R;
import com.zendedex.activity.GQUserBindPhoneActivity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ecup.QuizGameBean;
import com.zendedex.european_cup.adapter.GQQuizGameAdapter;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 欧洲杯 竞猜游戏
 */
public class GQQuizGameActivity extends BaseActivity implements GQQuizGameAdapter.onItemClickListener, View.OnClickListener {
    private ImageView ivIcon;
    private RecyclerView mRecyclerView;

    private GQQuizGameAdapter mAdapter;
    /**
     * This activity's own copy of the shared team list, refilled in initData; grid positions index
     * into it.
     */
    private List<QuizGameBean> mBeen = new ArrayList<>();
    /**
     * Set only by onItemClick. While it is null, submitting is blocked with a toast.
     */
    private QuizGameBean currentBean;
    private View svRule;
    /**
     * The cell highlighted last, kept so the next selection can clear its background.
     */
    private View lastView;

    private RequestBean addBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/eurocup/champ", Method.POST);
    private RequestBean checkBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/eurocup/isquiz",
            Method.GET);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
    }

    @Override
    protected void initView() {
        svRule = getView(R.id.sv_rule);
        ivIcon = (ImageView) getView(R.id.iv_icon);
        mRecyclerView = (RecyclerView) getView(R.id.recycler_list);
        // 设置RecyclerView
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        // 线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_ecup_vertical));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, R.drawable.line_ecup_horizontal));
        // mAdapter is created in initData, so initData must have run before this method, or the
        // listener call below fails on null.
        mRecyclerView.setAdapter(mAdapter);
        // 事件
        mAdapter.setOnItemClickListener(this);
        getView(R.id.iv_euro_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                svRule.setVisibility(View.VISIBLE);
            }
        });
        getView(R.id.iv_rule_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                svRule.setVisibility(View.GONE);
            }
        });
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
    protected void bindDataToView() {

    }

    @Override
    protected void initData() {
        // Cleared first so that running initData again does not duplicate the 24 entries.
        mBeen.clear();
        mBeen.addAll(GQEuroCupDataUtil.getBeen());
        mAdapter = new GQQuizGameAdapter(context, mBeen);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping the cell that is already selected is ignored, so the highlight and icon stay as
        // they are.
        if (position == mAdapter.getSelectIndex()) return;
        mAdapter.setSelectIndex(position);
        currentBean = mBeen.get(position);
        // The tapped cell turns light yellow and the previous one is cleared, so one cell is
        // highlighted at a time.
        view.setBackgroundColor(Color.parseColor("#fff2b0"));
        if (lastView != null) lastView.setBackgroundColor(Color.TRANSPARENT);
        lastView = view;

        // Shows the chosen team's badge; for example, team 772 loads .../team_772.png.
        ImageLoadDisplay.display(ivIcon,
                String.format("http://mobile.scoreapp.example/static/active/team_%s.png",
                        String.valueOf(currentBean.getTeamId())));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jump:
                IntentUtils.gotoActivity(context, GQEuroCupMain.class);
                finish();
                break;
            case R.id.tv_sure:
                // Checks run in order: login (request code 1, handled in onActivityResult), then a
                // selected team, then a bound mobile number. The submit task starts only when all
                // three pass.
                if (LoginUtility.isLogin()) {
                    if (currentBean == null)
                        ToastUtils.toastLong("请选择您的主队");
                    else {
                        if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile()))
                            IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
                        else
                            newTask(274);
                    }
                } else
                    IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);
                break;
        }
    }

    @Override
    public Object onTaskLoading(int type) {
        // 274: 提交竞猜主队, 292: 查询竞猜状态
        if (type == 274) {
            addBean.clearPrams();
            addBean.addParams("id", LoginUtility.getLoginUser().getId());
            // currentBean is non-null here because type 274 is started only after the null check
            // in onClick.
            addBean.addParams("teamid", String.valueOf(currentBean.getTeamId()));
            return request(addBean);
        } else if (type == 292) {
            checkBean.clearPrams();
            checkBean.addParams("id", LoginUtility.getLoginUser().getId());
            return request(checkBean);
        }
        return super.onTaskLoading(type);
    }

    @Override
    public void onTaskFinish(int type, Object result) {
        super.onTaskFinish(type, result);
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            ToastUtils.toastLong(parse.getMsg());
            return;
        }

        if (type == 274) {
            // The pick is stored before the main page opens, because that page's bindDataToView
            // reads it to draw the team badge.
            GQEuroCupDataUtil.setUserQuizBean(currentBean);
            IntentUtils.gotoActivity(context, GQEuroCupMain.class); // 跳转到 欧洲杯界面
            finish();
        } else if (type == 292) {
            String mTemId = parse.getBody().toString();
            // An empty body or an id of zero or less leaves the user on this page to choose a
            // team.
            if (!TextUtils.isEmpty(mTemId) && Integer.parseInt(mTemId) > 0) {
                IntentUtils.gotoActivity(context, GQEuroCupMain.class); // 跳转到 欧洲杯界面
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            newTask(292); // 判断是否参加过活动
        }
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_ecup_qz;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }
}
