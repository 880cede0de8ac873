/*
 * Does the same job as the other pre-release list, but calls a different time-ordered endpoint
 * when typeStr is "0". initView binds the views and starts loadData. The request callbacks fill
 * mBeen and post code 1 or 2 to mHandler, which either rebuilds the expandable adapter or only
 * stops the spinner. The Unbinder returned by ButterKnife.bind is not stored, and the handler uses
 * mRefreshLayout without a null check.
 */
package com.zendedex.fragments.pre;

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

import com.google.gson.reflect.TypeToken;
import com.zendedex.R;
import com.zendedex.adapter.guess.GQGuessContent;
import com.zendedex.adapter.guess.GQGuessTitle;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.guess.GQGuessBean;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.Utils;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发布文章
 */
public class ReleaseArticlePre3 extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener {

    @BindView(R.id.recycler_swipe) SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list) RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty) TextView tvEmpty;

    private final int ITEM_TYPE_TITLE = 0x1;
    private final int ITEM_TYPE_CONTENT = 0x2;
    /**
     * Replaced by each successful load; on failure the previous adapter and its rows remain.
     */
    private BaseExpandableAdapter mAdapter;
    private boolean mIsRefreshing;
    private Handler mHandler;

    /**
     * This same map is passed to every GQGuessContent the adapter creates, and it is emptied by
     * loadData and by message code 3.
     */
    private HashMap<String, GQGuessMatchBean> mGuessMap = new HashMap<>();
    private List<GQGuessBean> mBeen = new ArrayList<>();
    private List<GQGuessBean> mAbsBeen = new ArrayList<>();
    /**
     * Every title and content row built by the current adapter is appended to these lists;
     * initAdapter clears them before building a new adapter.
     */
    private List<GQGuessTitle> mTitleData = new ArrayList<>();
    private List<GQGuessContent> mContentData = new ArrayList<>();
    private String typeStr = "0";

    @Override
    protected int setContentLayout() {
        return R.layout.activity_article_add_pre;
    }

    @Override
    protected void initData() {}

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        loadData();
        initListener();
    }

    /**
     * 设置事件监听
     */
    public void initListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches are consumed while a request is pending and passed through otherwise.
                if (mIsRefreshing) {  // 在进行刷新不能点击
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the same load; the handler turns the spinner off when a reply
        // arrives.
        loadData();
    }

    private void initAdapter(boolean isInitFirstExpaned) {
        mTitleData.clear();
        mContentData.clear();
        // Marks the first group expanded before the adapter reads the list, so on success the list
        // opens with the first group showing its rows.
        if (isInitFirstExpaned && !ListUtils.isEmpty(mBeen)) {
            mBeen.get(0).setExpanded(true);
        }
        mAdapter = new BaseExpandableAdapter(mBeen) {
            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                int itemType = (int) type;
                switch (itemType) {
                    case ITEM_TYPE_TITLE:
                        GQGuessTitle mTitle = new GQGuessTitle();
                        mTitleData.add(mTitle);
                        return mTitle;
                    case ITEM_TYPE_CONTENT:
                        GQGuessContent mContent = new GQGuessContent(context, mGuessMap);
                        mContent.isSingle = true;
                        mContentData.add(mContent);
                        return mContent;
                }
                return null;
            }

            @Override
            public Object getItemViewType(Object t) {
                if (t instanceof GQGuessBean) {
                    return ITEM_TYPE_TITLE;
                }
                if (t instanceof GQGuessMatchBean) {
                    return ITEM_TYPE_CONTENT;
                }

                // Objects of any other class get -1, and getItemView returns null for that key.
                return -1;
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setExpandCollapseListener(new BaseExpandableAdapter.ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int position) {
                // Collapses every index except the one just expanded, in descending order, so
                // earlier indices stay valid as rows disappear.
                int size = mAdapter.getDataList().size();
                for (int i = size - 1; i >= 0; i--) {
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

    private void loadData() {
        mIsRefreshing = true;
        // Emptied before the request; mBeen is a new list, so the adapter keeps the rows shown until
        // a new one is built, and on failure they stay.
        mBeen = new ArrayList<>();
        mAbsBeen.clear();
        mGuessMap.clear();

        // "HH:mm" when typeStr is "0", otherwise "MM-dd HH:mm"; this is stored in a static field
        // shared with other code.
        Utils.dateFormat = typeStr.equals("0") ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("MM-dd HH:mm");
        String url = typeStr.equals("0") ? "https://mobile.app.example/duizhen/bd/time.json"
                : "https://mobile.app.example/duizhen/all/league.json";
        OkHttpUtil.getInstance(context).postFileData(url, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                // Cleared before parsing, so the list takes touches again even if the parse
                // throws.
                mIsRefreshing = false;
                List<GQGuessBean> mBean = JSONParse.getGson().fromJson(json, new TypeToken<List<GQGuessBean>>() {
                }.getType());

                // If the array is null or empty, mBeen stays empty, yet message 1 still builds an
                // adapter.
                if (!ListUtils.isEmpty(mBean)) {
                    mBeen.addAll(mBean);
                    mAbsBeen.addAll(mBean);
                }
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(String errMsg) {
                mIsRefreshing = false;
                mHandler.sendEmptyMessage(2);
            }
        });
    }

    {
        // Handler() binds to the looper of the thread that constructs the fragment; overriding
        // dispatchMessage handles codes 1, 2 and 3 directly.
        mHandler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                if (msg.what == 1) {
                    initAdapter(true);
                    mRefreshLayout.setRefreshing(false);
                } else if (msg.what == 2) {
                    mRefreshLayout.setRefreshing(false);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                else if(msg.what == 3) {
                    mGuessMap.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
    }
}
