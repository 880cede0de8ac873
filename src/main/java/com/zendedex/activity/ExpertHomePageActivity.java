/*
 * Loads expert data by GET when the screen starts, on pull-to-refresh and on every resume, always
 * through task 259. The request sends the analyst id taken from the launching intent, plus fixed
 * class, start and count values. BaseActivity drives the flow: newTask(id) leads to
 * onTaskLoading(id), which builds and sends the request. The result comes back in onTaskFinish,
 * which stops the refresh spinner, writes the body to the log and toasts the server message when
 * parsing reports failure.
 */
package com.zendedex.activity;

import android.util.Log;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.ToastUtils;

public class ExpertHomePageActivity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener {
    private boolean mIsRefreshing = false;
    private String timeline;
    private int userId;

    @BindView(R.id.recycler_list)
    SwipeRefreshLoadLayout mRefreshLayout;

    private RequestBean dataBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/recommend/listBySclassId", Method.GET);

    @Override
    protected void initView() {
        loadData();
        initListener();
        // The first request was already started by loadData above, so this only resets the spinner
        // before the listeners are attached.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the launching intent has no "userId" extra, and that 0 is then sent
        // as the analystid.
        userId = getIntent().getIntExtra("userId", 0);
    }

    @Override
    protected void initListener() {
    }

    private void loadData() {
        newTask(259);
    }

    @Override
    protected void bindDataToView() {
        setTitle("免费专区");

    }


    @Override
    public void onRefresh() {
        newTask(259);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onStart() {
        super.onStart();
        showLoading();
    }

    @Override
    public Object onTaskLoading(int id) {
        if (id == 259) {
            // dataBean is one field reused by every run of task 259, so earlier values are dropped
            // before the new ones are added.
            dataBean.clearPrams();
            // The analyst id comes from userId; the other values are fixed and do not depend on any
            // paging state.
            dataBean.addParams("analystid", String.valueOf(userId));
            dataBean.addParams("sclassid", String.valueOf(21));
            dataBean.addParams("limitStart", String.valueOf(1));
            dataBean.addParams("limitNum", String.valueOf(2));

            return request(dataBean);

        } else {
            return super.onTaskLoading(id);
        }
    }


    @Override
    public void onTaskFinish(int id, Object result) {
        super.onTaskFinish(id, result);
        // Stopped whatever the outcome, so a failed request does not leave the refresh spinner
        // running.
        mRefreshLayout.setRefreshing(false);
        ResultParse parse = new ResultParse(result);
        Log.e("Free", "stat55555body = " + result);
        if (!parse.isSuccess()) {
            ToastUtils.toastShort("444444" + parse.getMsg());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads, in addition to the load started from initView.
        newTask(259);
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_expert_home_page_layout;
    }
}
