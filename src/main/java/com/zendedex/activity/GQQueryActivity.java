/*
 * Search screen that keeps a local history of search terms and looks up experts by nickname.
 * initData loads the saved history, which is stored oldest first, and reverses it so the newest
 * term is at the top. initView and initListener then wire the history list and the search box.
 * Submitting a term stores it in queryText and runs task 0x100, which posts a nickname query. When
 * onTaskFinish gets a non-empty expert list, it shows the result list, adds the term to history if
 * it is new and saves the history again. Tapping a history entry hands the term to
 * GQQueryResultActivity instead.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQArticleHistoryAdapter;
import com.zendedex.adapter.GQHotProfessorAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.IndexUserListBean;
import com.zendedex.beans.pageBean.ScoreTitlePageBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ui.GQSearchEditText;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * @Description: APP搜索
 */
public class GQQueryActivity extends BaseActivity implements GQSearchEditText.onSearchListener, GQHotProfessorAdapter.onItemClickListener {

    @BindView(R.id.set_query)
    GQSearchEditText mQuery;

    @BindView(R.id.recycler_list)
    RecyclerView mQueryRecyclerView;

    @BindView(R.id.id_none_ll)
    RelativeLayout layoutQueryNone;

    //匹配结果
    @BindView(R.id.id_serch_view)
    RecyclerView mRecycleSeach;
    /**
     * Null until the first successful search; onTaskFinish builds a new one each time experts
     * arrive.
     */
    GQHotProfessorAdapter SearchProfessorAdapter;

    private String queryText;   //搜索内容

    private GQArticleHistoryAdapter mQueryAdapter;      //Adapter

    /**
     * Display order, newest first, so index 0 is the latest term; the saved copy is kept in the
     * reverse order.
     */
    private List<GQPagerTitleBean> mQueryData = new ArrayList<GQPagerTitleBean>();   //搜索历史类别数据
    /**
     * Backs the expert result list; it is cleared and refilled on each non-empty search result,
     * and onItemClick reads it by row position.
     */
    private List<IndexUserListBean> mProfessorBean = new ArrayList<IndexUserListBean>();   //搜索专家数据


    //专家搜索
    RequestBean SearchBean = new RequestBean("https://mobile.appdomain.example/interface/v3.6/account", Method.POST);

    /**
     * Hides the expert results until a search succeeds and lays out the history list vertically
     * with dividers.
     */
    @Override
    protected void initView() {

        mRecycleSeach.setVisibility(View.GONE);
        mQueryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mQueryRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        mQueryRecyclerView.setAdapter(mQueryAdapter);

        // This class's onTaskLoading handles only 0x100, so this id goes to the base class, and
        // onTaskFinish does nothing more for it after the base call.
        newTask(0x1001);

        mQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every edit but acts only when the box becomes empty: the expert results
                // are hidden and task 0x1001 is started again.
                if (mQuery.getText().toString().equals("")) {
                    mRecycleSeach.setVisibility(View.GONE);
                    newTask(0x1001);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

        // History is a JSON page bean saved under "article_history"; nothing is added when no
        // value is stored.
        String local_save = LoginUtility.getLocalInfo("article_history");
        if (!TextUtils.isEmpty(local_save)) {
            ScoreTitlePageBean pBean = JSONParse.jsonToBean(local_save, ScoreTitlePageBean.class);
            mQueryData.addAll(pBean.getData());
            // Storage is oldest first, so reversing puts the newest term at index 0; for example,
            // stored [a, b] displays as [b, a].
            Collections.reverse(mQueryData);
        }

        // This only shows the empty-history layout; onTaskFinish hides it again once a new term is
        // added.
        if (mQueryData.size() == 0 || mQueryData == null) {
            layoutQueryNone.setVisibility(View.VISIBLE);
        }
        // initListener sets a click listener on this adapter, so it must exist before listeners
        // are wired.
        mQueryAdapter = new GQArticleHistoryAdapter(context, mQueryData);
    }

    @Override
    protected void initListener() {

        mQuery.setSearchListener(this);

        mQueryAdapter.setOnItemClickListener(new GQArticleHistoryAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Opens the result screen for the tapped term, read from mQueryData by position,
                // and closes this screen.
                Intent intent = new Intent(context, GQQueryResultActivity.class);
                intent.putExtra("QueryText", mQueryData.get(position).getTitleName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Shows the soft keyboard 1000 ms after binding by posting through a Handler on the calling
     * thread's looper.
     */
    @Override
    protected void bindDataToView() {

        //延迟显示键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.isShowSoftInput(GQQueryActivity.this, true);
            }
        }, 1000);
    }

    @Override
    public void onSearch(String text) {
        // An empty term only shows a toast. Otherwise the term is kept in queryText for
        // onTaskLoading and onTaskFinish, and then task 0x100 starts.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.toastShort("请输入搜索的内容");
        } else {

            queryText = text;
            newTask(0x100);
        }
    }

    @Override
    public void onSearching(String text) {

    }

    @Override
    public void onSearchCancel() {

        // Cancelling only hides the soft keyboard; the box text and both lists are left as they
        // are.
        Utils.isShowSoftInput(this, false);
    }


    @Override
    public int getLayoutContent() {

        return R.layout.activity_query;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }


    @Override
    public Object onTaskLoading(int task_id) {
        // Each search adds visit, flag and the nickname from queryText to the shared SearchBean
        // and sends it as a POST.
        if (task_id == 0x100) {//获取专家信息
            SearchBean.addParams("visit", "1");
            SearchBean.addParams("flag", "14");
            SearchBean.addParams("nickname", "" + queryText);

            return request(SearchBean);
        }
        return super.onTaskLoading(task_id);
    }

    @Override
    public void onTaskFinish(int task_id, Object result) {
        super.onTaskFinish(task_id, result);

        ResultParse parse = new ResultParse(result);
        // A failed result returns silently, with no toast and no change to either list.
        if (!parse.isSuccess())
            return;

        // Parsed before the task id is checked, so this runs for every successful task, including
        // 0x1001; only 0x100 uses the list.
        List<IndexUserListBean> userListBeen = parse.parseGQSearchProfesssor();
        if (task_id == 0x100) {//专家信息

            if (userListBeen != null && !ListUtils.isEmpty(userListBeen)) {

                mRecycleSeach.setVisibility(View.VISIBLE);

                //储存搜索标题且去重
                boolean bOk = true;
                // Duplicate check is an exact, case-sensitive match on the title. A new term is
                // shown first and stored last, and the whole list is saved again even when nothing
                // was added.
                Iterator<GQPagerTitleBean> iterator = mQueryData.iterator();
                while (iterator.hasNext()) {
                    GQPagerTitleBean pagerTitleBean = iterator.next();
                    if (queryText.equals(pagerTitleBean.getTitleName())) {
                        bOk = false;
                        break;
                    }
                }
                // Only a new term is inserted at the top, and inserting it hides the empty-history
                // layout.
                if (bOk) {
                    mQueryData.add(0, new GQPagerTitleBean(queryText));
                    mQueryAdapter.notifyDataSetChanged();
                    layoutQueryNone.setVisibility(View.GONE);
                }
                ScoreTitlePageBean pBean = new ScoreTitlePageBean();
                // A reversed copy is saved so storage stays oldest first: display [c, b, a] is
                // stored as [a, b, c], and the reverse in initData restores the display order.
                List<GQPagerTitleBean> saveData = new ArrayList<GQPagerTitleBean>(mQueryData);
                Collections.reverse(saveData);
                pBean.setData(saveData);
                LoginUtility.saveLocalInfo("article_history", JSONParse.objectToJson(pBean));

                //装专家数据
                mProfessorBean.clear();
                mProfessorBean.addAll(userListBeen);
                // A new adapter and layout manager are built on each successful search, and the
                // item listener is set on the new adapter each time.
                SearchProfessorAdapter = new GQHotProfessorAdapter(this, mProfessorBean);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                // Auto-measure lets the list size itself to its content when its height wraps
                // content.
                linearLayoutManager.setAutoMeasureEnabled(true);
                mRecycleSeach.setLayoutManager(linearLayoutManager);
                mRecycleSeach.setAdapter(SearchProfessorAdapter);
                SearchProfessorAdapter.setOnItemClickListener(this);

            } else {
                // Null and empty results both hide the list and show a toast; the history is not
                // updated for a term with no matches.
                mRecycleSeach.setVisibility(View.GONE);
                ToastUtils.toastShort("无搜索结果");
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!ListUtils.isEmpty(mProfessorBean)){
            // Opens the tapped expert's user page with the id and nickname stored at that row.
            IntentUtils.gotoUserCenter(this, mProfessorBean.get(position).getId(), mProfessorBean.get(position).getNickname());
        }
    }
}
