/*
 * Shows a ranking from the quizRank endpoint, requested with type 12, in a pull-to-refresh
 * RecyclerView with a header row and an empty-state text. Load id 259 is requested on refresh, on
 * pull, on every resume and after a failed follow or unfollow. For that id, onTaskLoading builds
 * the GET request and onTaskFinish parses the reply. mBeen is the list handed to the adapter, so
 * each finished load rewrites it and then calls notifyDataSetChanged. Follow taps in rows reach
 * Collect through the adapter's collect listener.
 */
package com.zendedex.fragments.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.adapter.list.GQListDataGuessAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ListDataBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentListGuessMonth extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener, GQListDataGuessAdapter.onCollectListener{

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    /**
     * Rows shown by the adapter. The list is given to GQListDataGuessAdapter in initView and is
     * only ever cleared and refilled in place, never reassigned, so the adapter keeps working on
     * this same object.
     */
    private List<ListDataBean> mBeen = new ArrayList<>();
    private GQListDataGuessAdapter mAdapter = null;
    /**
     * A single RequestBean serves every load of this fragment; onTaskLoading resets its parameters
     * before each request.
     */
    private RequestBean dataBean = new RequestBean("https://mobile.app.example/interface/v3.6/quiz/quizRank", Method.GET);
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.ll_title)
    View llTitle;

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // The header stays hidden until a load returns at least one row.
        llTitle.setVisibility(View.GONE);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // The adapter has to exist before any load finishes, because onTaskFinish calls
        // notifyDataSetChanged on it.
        mAdapter = new GQListDataGuessAdapter(context, mBeen);
        mAdapter.setCollectListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void refresh() {
        newTask(259);
    }

    @Override
    public void onRefresh() {
        newTask(259);
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void Collect(boolean isFollow,String leaderId) {
        if(LoginUtility.isLogin()){
            HashMap<String, String> param = new HashMap<>();
            param.put("followerId", LoginUtility.getLoginUser().getId());
            param.put("leaderId", leaderId);
            String collectUrl = isFollow?"https://mobile.app.example/interface/v3.6/focus/add"
                    :"https://mobile.app.example/interface/v3.6/focus/remove";
            OkHttpUtil.getInstance(context).post(collectUrl, param, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onSuccess(String message) {

                }

                @Override
                public void onFailure(String error) {
                    // On failure the error text is toasted and the ranking is requested again, so
                    // the rows are rebuilt from the server's reply.
                    ToastUtils.toastShort(error);
                    newTask(259);
                }
            });
        }else {
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class,1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // mBeen is emptied in onTaskFinish, so every load replaces the rows rather than
        // appending to them.
        if(taskId == 259){
            // The same bean is reused for each load, so its parameters are cleared before "type"
            // is set to "12".
            dataBean.clearPrams();
            dataBean.addParams("type", String.valueOf(12));
            return request(dataBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object data) {
        super.onTaskFinish(taskId, data);
        // The refresh spinner is stopped first, whatever the outcome.
        mRefreshLayout.setRefreshing(false);
        // Clearing before the success check means a failed load shows an empty list instead of
        // leaving the previous rows on screen.
        mBeen.clear();
        ResultParse result = new ResultParse(data);
        // Failed reply: the adapter is told the list is now empty, the header is hidden and the
        // empty text is shown.
        if (!result.isSuccess()) {
            mAdapter.notifyDataSetChanged();
            llTitle.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if(taskId == 259){
            List<ListDataBean> list = result.parseListDataBeen();
            // For example, three parsed rows give a visible header, a hidden empty text and three
            // rows in the list. An empty result hides the header and shows the empty text.
            if (!ListUtils.isEmpty(list)) {
                mBeen.addAll(list);
                llTitle.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                llTitle.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so coming back to it always requests fresh
        // rows.
        newTask(259);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_list_nr;
    }
}
