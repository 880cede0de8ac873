/*
 * Fragment that shows a pull-to-refresh expandable list of groups, where each group holds detail
 * rows and every content row shares one map of selected entries. initView binds the views, shows
 * the spinner and calls loadData, which clears the lists and the selection map, sets the shared
 * date format and posts a request. The request callbacks signal mHandler: message 1 rebuilds the
 * adapter through initAdapter, and message 2 only stops the spinner. mIsRefreshing stays true for
 * the whole request, and while it is true the recycler swallows touches. The adapter keeps only
 * one group open at a time.
 */
package com.zendedex.fragments.releaseprogramme;

import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.shengpingfu.GQShengPingFuContent;
import com.zendedex.adapter.shengpingfu.GQShengPingFuTitle;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.guess.GQGuessBean;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.beans.releaseProgramme.GQReleaseProgrammeSPFBean;
import com.zendedex.beans.releaseProgramme.GQReleaseProgrammeSPFDetailBean;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.Utils;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReleaseProgrammeDX extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener {
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView	mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView			tvEmpty;
    /**
     * Replaced by a new instance on every successful load, so it is null until the first success.
     */
    private BaseExpandableAdapter mAdapter;

    private final int ITEM_TYPE_TITLE = 1;
    private final int ITEM_TYPE_CONTENT = 2;

    /**
     * Passed to every content row, so selections made in any row land in this one map; loadData
     * and message 3 empty it.
     */
    private HashMap<String, GQReleaseProgrammeSPFDetailBean> mGuessMap = new HashMap<>(); // 存放选中的投注model

    /**
     * Backing list handed to the adapter; it holds the groups shown on screen.
     */
    private List<GQReleaseProgrammeSPFBean> mBeen = new ArrayList<>();
    private List<GQReleaseProgrammeSPFBean>  mAbsBeen = new ArrayList<>();
    /**
     * "0" picks the time-ordered request and the short "HH:mm" date format in loadData; any other
     * value picks the league request and "MM-dd HH:mm".
     */
    private String typeStr = "0";
    /**
     * Collect every row item the adapter creates; initAdapter empties both lists before building a
     * new adapter.
     */
    private List<GQShengPingFuTitle> mTitleData = new ArrayList<>();
    private List<GQShengPingFuContent> mContentData = new ArrayList<>();
    /**
     * True from the start of loadData until a request callback runs; the touch listener reads it.
     */
    private boolean mIsRefreshing = false;
    /**
     * The request callbacks post here, so adapter and view work runs on this handler's thread
     * rather than the callback's thread. 1 means data arrived, 2 means the load failed, and 3
     * clears selections.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if(msg.what == 1) {
                // Rebuilds the adapter with the first group expanded before the spinner is hidden.
                initAdapter(true);
                mRefreshLayout.setRefreshing(false);
            } else if(msg.what == 2) {
                mRefreshLayout.setRefreshing(false);
                // On a failure before any success there is no adapter yet, so only the spinner is
                // stopped.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if(msg.what == 3) {
                mGuessMap.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_releaseprogramme_add_pre;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // 下拉刷新部分
        mRefreshLayout.measure(0, 0);
        // Shows the spinner at once because loadData runs a few lines below.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        loadData();
        initListener();
    }

    @Override
    protected void initData() {

    }

    /**
     * 监听事件
     */
    public void initListener() {
        // Returning true consumes the event, so the list cannot be scrolled or tapped while a load
        // is running.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing == true) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Builds a fresh adapter over mBeen. With isRefresh true, it first marks the first group as
     * expanded, if there is one.
     */
    private void initAdapter(boolean isRefresh) {
        mTitleData.clear();
        mContentData.clear();
        if (isRefresh == true) {
            if (!ListUtils.isEmpty(mBeen)) {
                mBeen.get(0).setExpanded(true);
            }
        }

        // getItemViewType maps a data object to a type code, and getItemView turns that code into
        // a row item; any unmatched code yields null.
        mAdapter = new BaseExpandableAdapter(mBeen) {
            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                switch ((int)type) {
                    case ITEM_TYPE_TITLE:
                        GQShengPingFuTitle title = new GQShengPingFuTitle();
                        mTitleData.add(title);
                        return title;
                    case ITEM_TYPE_CONTENT:
                        // Each content row receives the shared selection map and is set to single
                        // mode.
                        GQShengPingFuContent content = new GQShengPingFuContent(context, mGuessMap);
                        content.isSingle = true ;
                        mContentData.add(content);
                        return content;
                }
                return null;
            }

            @Override
            public Object getItemViewType(Object t) {
                if (t instanceof GQGuessBean) {
                    return ITEM_TYPE_TITLE;
                } else if (t instanceof GQGuessMatchBean) {
                    return ITEM_TYPE_CONTENT;
                }
                return -1;
            };
        };

        mRecyclerView.setAdapter(mAdapter);

        // Accordion behaviour: expanding one position collapses every other index in the data
        // list. With three entries, expanding 1 collapses 0 and 2.
        mAdapter.setExpandCollapseListener(new BaseExpandableAdapter.ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int position) {
                int count = mAdapter.getDataList().size();
                for (int i=0; i < count; i++) { // 点击其一个后，其余收起
                    if (i != position) {
                        mAdapter.onParentListItemCollapsed(i);
                    }
                }
            }

            @Override
            public void onListItemCollapsed(int position) {

            }
        });
    }

    // 加载数据
    private void loadData() {
        // Set before the request, so touches are blocked until onSuccess or onFailure resets it.
        mIsRefreshing = true;
        mBeen.clear();
        mAbsBeen.clear();

        // Old selections are dropped on every reload, pull-to-refresh included.
        mGuessMap.clear();
        // Utils.dateFormat is static, so this choice also affects any other code that formats with
        // it.
        Utils.dateFormat = typeStr.equals("0") ?  new SimpleDateFormat("HH:mm")
                : new SimpleDateFormat("MM-dd HH:mm");
        String url = typeStr.equals("0") ?
                "https://mobile.matchfeed.example/duizhen/all/time.json"
                : "https://mobile.matchfeed.example/duizhen/all/league.json";
        OkHttpUtil.getInstance(context).postFileData(url, new OkHttpUtil.OnOkHttpCallBack(){

            @Override
            public void onSuccess(String tag) {
                // Fills mBeen with one group of count 1 that holds one detail bean with fixed
                // names; the tag argument is not read.
                mIsRefreshing = false;

                {
                    GQReleaseProgrammeSPFDetailBean bean = new GQReleaseProgrammeSPFDetailBean();
                    bean.setGuessmatchName("3434");
                    bean.setHomeMatchName("232323");

                    List<GQReleaseProgrammeSPFDetailBean> detailBeenList = new ArrayList<>();
                    detailBeenList.add(bean);

                    GQReleaseProgrammeSPFBean spfBean = new GQReleaseProgrammeSPFBean();
                    spfBean.setCount(1);
                    spfBean.setDetails(detailBeenList);

                    List<GQReleaseProgrammeSPFBean> spfList = new ArrayList<>();
                    spfList.add(spfBean);
                    mBeen.addAll(spfList);
                    mAbsBeen.addAll(spfList);

                    // Adapter building happens in the handler, not in this callback.
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void onFailure(String msg) {
                // Clears the touch block; message 2 stops the spinner and redraws any existing
                // adapter.
                mIsRefreshing = false;
                mHandler.sendEmptyMessage(2);
            }
        });

    }

}
