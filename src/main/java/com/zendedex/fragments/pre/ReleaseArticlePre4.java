/*
 * Shows a pull-to-refresh list of match groups fetched as JSON, each group expandable to its
 * matches. initView binds the views, starts the spinner and calls loadData, which resets state,
 * picks a date pattern and endpoint from typeStr, and sends the request. Both network callbacks
 * hand off through mHandler: a success rebuilds the expandable adapter from mBeen with the first
 * group opened, and a failure only stops the spinner. While a request is pending, mIsRefreshing
 * makes the list swallow touches.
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

public class ReleaseArticlePre4 extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    /**
     * Rebuilt by initAdapter on every successful load and null until the first one, which is why
     * the other mHandler branches check it.
     */
    private BaseExpandableAdapter mAdapter;
    private final int ITEM_TYPE_TITLE = 1;
    private final int ITEM_TYPE_CONTENT = 2;
    /**
     * Passed by reference to each content row built in getItemView, so clearing it reaches every
     * row on the next redraw.
     */
    private HashMap<String, GQGuessMatchBean> mGuessMap = new HashMap<>();
    private List<GQGuessBean> mBeen = new ArrayList<>();
    private List<GQGuessBean> mAbsBeen = new ArrayList<>();
    private String typeStr = "0";//0:时间分组 1:赛事分组
    private List<GQGuessTitle> mTitleData = new ArrayList<>();//存放所有的头
    private List<GQGuessContent> mContentData = new ArrayList<>();//所有的内容
    private boolean mIsRefreshing = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * callbacks post here instead of touching views. Code 1 rebuilds after success, 2 stops the
     * spinner after failure, 3 empties the shared guess map and redraws.
     */
    private Handler mHandler = new Handler() {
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
            } else if (msg.what == 3) {
                mGuessMap.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        // Measures with zero specs so the layout has a size before setRefreshing(true) runs ahead
        // of the first layout pass.
        mRefreshLayout.measure(0, 0);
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

    @Override
    protected int setContentLayout() {
        return R.layout.activity_article_add_pre;
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        loadData();
    }

    public void initListener() {
        // mIsRefreshing is set in loadData and cleared in both callbacks, so touches work again as
        // soon as a response arrives, even before the handler rebuilds the adapter.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // swallow touches while a load is in progress
                return mIsRefreshing;
            }
        });
    }

    private void initAdapter(boolean isManualClick) {
        // Emptied because getItemView appends one holder per row view the new adapter creates.
        mTitleData.clear();
        mContentData.clear();
        //进入的时候默认展开第一个
        if (isManualClick && !ListUtils.isEmpty(mBeen)) {
            mBeen.get(0).setExpanded(true);
        }
        // getItemViewType maps a group bean to 1 and a match bean to 2, and getItemView turns that
        // boxed Integer into a row holder; any other bean gets -1 and so a null holder.
        mAdapter = new BaseExpandableAdapter(mBeen) {
            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                int m = (Integer) type;
                switch (m) {
                    case ITEM_TYPE_TITLE:
                        GQGuessTitle title = new GQGuessTitle();
                        mTitleData.add(title);
                        return title;
                    case ITEM_TYPE_CONTENT:
                        GQGuessContent content = new GQGuessContent(context, mGuessMap);
                        content.isSingle = true;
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
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        //监听展开事件。只展开当前点击的item,其他的自动下降
        mAdapter.setExpandCollapseListener(new BaseExpandableAdapter.ExpandCollapseListener() {
             @Override
             public void onListItemExpanded(int position) {
                 int len = mAdapter.getDataList().size();
                 // Walks from the last row down; collapsing row i removes only rows after it, so
                 // the indices still to visit stay valid.
                 for (int i = len - 1; i >= 0; i--) {
                     if (i != position) {
                         mAdapter.onParentListItemCollapsed(i);
                     }
                 }
             }

             @Override
             public void onListItemCollapsed(int position) {

             }
         }
        );
    }

    //请求数据
    private void loadData() {
        mIsRefreshing = true;
        // A new list rather than clear(), so the list the current adapter was built from is not
        // emptied while the request is pending.
        mBeen = new ArrayList<>();
        mAbsBeen.clear();
        mGuessMap.clear();
        // Utils.dateFormat is shared state: typeStr "0" gives "HH:mm" and the time-grouped
        // endpoint, any other value gives "MM-dd HH:mm" and the league endpoint.
        Utils.dateFormat = typeStr.equals("0") ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("MM-dd HH:mm");
        String url = typeStr.equals("0") ? "https://api.scores.example/duizhen/zc/time.json" : "https://api.scores.example/duizhen/all/league.json";
        OkHttpUtil.getInstance(context).postFileData(url, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String ret) {
                mIsRefreshing = false;
                List<GQGuessBean> list = JSONParse.getGson().fromJson(ret, new TypeToken<List<GQGuessBean>>() {
                }.getType());
                // With no groups parsed, both lists stay empty, yet message 1 still rebuilds the
                // adapter, so the old rows are replaced by an empty list.
                if (!ListUtils.isEmpty(list)) {
                    mBeen.addAll(list);
                    mAbsBeen.addAll(list);
                }
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(String result) {
                mIsRefreshing = false;
                mHandler.sendEmptyMessage(2);
            }
        });
    }
}
