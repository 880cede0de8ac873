/*
 * List of bet-anomaly odds that is served from a JSON cache under the key "oddsList" when
 * possible, and otherwise fetched with task tag 256. initView and onRefresh both read the cache
 * first, and only start the network task when the cache is empty. A successful non-empty reply
 * replaces the shared list, refreshes the adapter and writes the list back to the cache. The
 * adapter holds the same ArrayList instance, so every clear or addAll must be followed by
 * notifyDataSetChanged. Tapping a row opens the match detail screen for that row's sid.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zendedex.R;
import com.zendedex.adapter.GQOddsAbnormal2Adapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.OddsListBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.LruJsonCache;

import java.util.ArrayList;
import java.util.List;

public class GQoddAbnormal2Activity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQOddsAbnormal2Adapter.onItemClickListener {

    @BindView(R.id.id_activity_change_recycler_swipe)
    SwipeRefreshLoadLayout change_swioelayout;
    @BindView(R.id.id_activity_change_recycler_list)
    RecyclerView change_recycler;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    private LruJsonCache lruJsonCache;
    private String cacheData = "";

    GQOddsAbnormal2Adapter mAdapter;
    /**
     * This same list is passed to the adapter, so the fields are changed in place and never
     * replaced.
     */
    private ArrayList<OddsListBean> oddsListBean = new ArrayList<>();
    /**
     * While true, the touch listener consumes every touch on the list.
     */
    private boolean mIsRefreshing = false;
    RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/bifaindex", Method.GET);

    @Override
    protected void initView() {

        lruJsonCache = LruJsonCache.get(this);
        change_swioelayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        change_swioelayout.setOnRefreshListener(this);
        change_swioelayout.setLoadMoreListener(this);

        emptyView.setVisibility(View.GONE);
        change_recycler.setVisibility(View.VISIBLE);
        change_recycler.setHasFixedSize(true);
        change_recycler.setLayoutManager(new LinearLayoutManager(context));
        change_recycler.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));

        mAdapter = new GQOddsAbnormal2Adapter(context, oddsListBean);
        change_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        cacheData = lruJsonCache.getAsString("oddsList");

        // When cached JSON exists, it is turned back into OddsListBean objects and shown without
        // any request, and the refresh and load-more indicators are switched off.
        if (!TextUtils.isEmpty(cacheData)) {
            change_swioelayout.setRefreshing(false);
            change_swioelayout.setLoadMore(false);
            mIsRefreshing = false;
            Log.i("tag", "已缓存");
            List<OddsListBean> newslist = JSONParse.getGson().fromJson(cacheData, new TypeToken<List<OddsListBean>>() {
            }.getType());
            oddsListBean.addAll(newslist);
            mAdapter.notifyDataSetChanged();
        } else {
            change_swioelayout.measure(0, 0);
            // With no cache, the spinner is shown and the request is started. onTaskFinish turns
            // the spinner off again.
            change_swioelayout.setRefreshing(true);
            newTask(256);
            Log.i("tag", "未缓存");
        }
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_odds_abnormal2;
    }


    @Override
    protected void initData() {
        setTitle("投注异常");
    }

    @Override
    protected void bindDataToView() {
    }

    @Override
    public void initListener() {

        change_recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    //下拉刷新中，不能上拉加载更多
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void loadMore() {

    }


    @Override
    public void onTaskStart(int tag) {
        super.onTaskStart(tag);
    }

    @Override
    public Object onTaskLoading(int tag) {
        if (tag == 256) {
            initBean.clearPrams();
            // Parameters are cleared and added again each time because initBean is reused across
            // refreshes.
            initBean.addParams("visit", "1");
            initBean.addParams("flag", "1");
            initBean.addParams("type", "4");
            return request(initBean);
        }
        return super.onTaskLoading(tag);
    }

    @Override
    public void onTaskFinish(int tag, Object object) {
        super.onTaskFinish(tag, object);
        // The spinner is stopped before the success check, so it also stops on a failed reply.
        change_swioelayout.setRefreshing(false);
        ResultParse result = new ResultParse(object);
        if (!result.isSuccess()) {
            // A failure shows the empty view but keeps the list visible, along with whatever rows
            // it already had.
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        List<OddsListBean> list = result.parseOddsListDataBean();
        if (tag == 256) {
            // The list is cleared before the null or empty check, so an empty reply removes the
            // old rows and swaps the list for the empty view.
            oddsListBean.clear();
            if (list == null || ListUtils.isEmpty(list)) {
                emptyView.setVisibility(View.VISIBLE);
                change_recycler.setVisibility(View.GONE);
                return;
            } else {
                oddsListBean.addAll(list);
            }
            if (!ListUtils.isEmpty(oddsListBean) && mAdapter != null) {
                emptyView.setVisibility(View.GONE);
                change_recycler.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                // Only a non-empty list is written back under "oddsList", and initView and
                // onRefresh read that key later.
                lruJsonCache.put("oddsList", JSONParse.getGson().toJson(oddsListBean), 30 * 60 * 10);
            }

        }
    }

    @Override
    public void onRefresh() {
        // The list is cleared before the cache is read. On the network path the adapter is
        // refreshed at once, so the list shows empty until the reply arrives.
        oddsListBean.clear();
        cacheData = lruJsonCache.getAsString("oddsList");
        if (!TextUtils.isEmpty(cacheData)) {
            change_swioelayout.setRefreshing(false);
            change_swioelayout.setLoadMore(false);
            mIsRefreshing = false;
            Log.i("tag", "已缓存");
            List<OddsListBean> newslist = JSONParse.getGson().fromJson(cacheData, new TypeToken<List<OddsListBean>>() {
            }.getType());
            oddsListBean.addAll(newslist);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
            newTask(256);
            Log.i("tag", "未缓存");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(context, GQMatchDetailActivity.class);
        // sid is sent as a String, built by concatenating with "", together with fixed values for
        // CurrentIndex and Tran.
        intent.putExtra("sid", oddsListBean.get(position).getSid() + "");
        intent.putExtra("CurrentIndex", "1");
        intent.putExtra("Tran", "WinLost");
        startActivity(intent);
    }
}
