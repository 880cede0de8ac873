/*
 * Shows the experts that match a term passed in the "QueryText" intent extra. initData reads the
 * term, and initView attaches the adapter over mData and starts task 0x100, which sends a GET with
 * that nickname. onTaskFinish refills mData and notifies the adapter. The empty view appears on a
 * failed request or an empty result and is hidden when experts arrive, and tapping a row opens
 * that expert's user page.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQHotProfessorAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.IndexUserListBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 查询结果界面
 */
public class GQQueryResultActivity extends BaseActivity implements GQHotProfessorAdapter.onItemClickListener {

    private List<IndexUserListBean> mData = new ArrayList<IndexUserListBean>(); //专家信息数据
    private String QueryText;

    @BindView(R.id.tv_empty)
    TextView emptyView;

    @BindView(R.id.recycler_list_professor)
    RecyclerView mRecycleview;
    private GQHotProfessorAdapter mAdapter;
    //专家信息
    RequestBean initBean = new RequestBean("https://mobile.appdomain.example/interface/v3.6/account", Method.GET);


    @Override
    protected void initView() {

        //获取专家信息
        mAdapter = new GQHotProfessorAdapter(this, mData);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself to its content when its height wraps content.
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRecycleview.setLayoutManager(gridLayoutManager);
        mRecycleview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        newTask(0x100);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        QueryText = intent.getStringExtra("QueryText");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {
        setTitle("相关专家");
    }


    @Override
    public int getLayoutContent() {
        return R.layout.activity_query_result;
    }

    @Override
    public Object onTaskLoading(int task_id) {
        if (task_id == 0x100) {//获取专家信息
            initBean.addParams("visit", "1");
            initBean.addParams("flag", "14");
            // QueryText comes from the launching intent; the same three parameters as on the
            // search screen are sent, here by GET.
            initBean.addParams("nickname", QueryText);

            return request(initBean);

        }
        return super.onTaskLoading(task_id);
    }

    @Override
    public void onTaskFinish(int task_id, Object result) {
        super.onTaskFinish(task_id, result);

        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            // Only task 0x100 shows the empty view on failure; any other id returns and leaves the
            // screen unchanged.
            if (task_id == 0x100)//发生错误的界面
                emptyView.setVisibility(View.VISIBLE);
            return;
        }

        List<IndexUserListBean> mUserBeanDatas = parse.parseGQSearchProfesssor();
        if (task_id == 0x100) {//专家信息

            // Null and empty lists both count as no match and show the empty view.
            if (mUserBeanDatas != null && !ListUtils.isEmpty(mUserBeanDatas)) {
                mData.clear();
                mData.addAll(mUserBeanDatas);
                mAdapter.notifyDataSetChanged();

                emptyView.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // Rows with an empty id or the id "0" are ignored, so no user page is opened for them.
        if (!TextUtils.isEmpty(mData.get(position).getId()) && !mData.get(position).getId().equals("0")) {
            IntentUtils.gotoUserCenter(this, mData.get(position).getId(), mData.get(position).getNickname());
        }
    }
}
