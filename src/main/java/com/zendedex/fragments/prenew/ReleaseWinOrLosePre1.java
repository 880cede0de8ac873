/*
 * Shows a pull-to-refresh list of match groups fetched as JSON, each group expandable to its
 * matches. initView binds the views, starts the spinner and calls loadData, which resets state,
 * sets the shared date pattern and sends the request. Network callbacks post codes to mHandler,
 * which rebuilds the adapter from mBeen on success and only stops the spinner on failure.
 * mIsRefreshing blocks list touches while loading, and expanding one group collapses all the
 * others.
 */
package com.zendedex.fragments.prenew;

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

public class ReleaseWinOrLosePre1 extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Created anew by initAdapter on each success; null until the first one, hence the null checks
     * in mHandler.
     */
    private BaseExpandableAdapter mAdapter;
    private final int ITEM_TYPE_TITLE = 1;
    private final int ITEM_TYPE_CONTENT = 2;
    /**
     * The same map instance goes to every content row, so clearing it in loadData or on message 3
     * affects all rows at once.
     */
    private HashMap<String, GQGuessMatchBean> mGuessMap = new HashMap<>();
    private List<GQGuessBean> mBeen = new ArrayList<>();
    private List<GQGuessBean> mAbsBeen = new ArrayList<>();
    private String typeStr = "0";//0:时间分组 1:赛事分组
    private List<GQGuessTitle> mTitleData = new ArrayList<>();//存放所有的头
    private List<GQGuessContent> mContentData = new ArrayList<>();//所有的内容
    private boolean mIsRefreshing = false;

    /**
     * Binds to the Looper of the constructing thread, so views change only here: 1 rebuilds and
     * stops the spinner, 2 stops the spinner and redraws the old adapter, 3 clears the guess map
     * and redraws.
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
    protected int setContentLayout() {
        return R.layout.activity_shengpingfu_add_pre;
    }

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        // Measures with zero specs so the layout has a size before the first layout pass, when
        // setRefreshing(true) is called.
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

    //下拉刷新
    @Override
    public void onRefresh() {
        loadData();
    }

    public void initListener() {
        // Returning true consumes the event, so scrolling and taps are ignored until a callback
        // clears mIsRefreshing.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // swallow touches while a load is in progress
                return mIsRefreshing;
            }
        });
    }

    private void initAdapter(boolean isManualClick) {
        mTitleData.clear();
        mContentData.clear();
        //进入的时候默认展开第一个
        if (isManualClick && !ListUtils.isEmpty(mBeen)) {
            // Marks the first group open before the adapter is built, so it starts expanded.
            mBeen.get(0).setExpanded(true);
        }
        // Row type 1 is a group, 2 a match; an unknown bean gets -1, falls out of the switch and
        // yields a null holder.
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
                                                   // Collapses every parent except the expanded one,
                                                   // from the end so earlier indices stay valid.
                                                   // Collapsing a row before position shifts it down by
                                                   // the rows removed. Example: rows [A, a1, a2, B, b1]
                                                   // with B expanded at 3; at i = 0, collapsing A drops
                                                   // the size from 5 to 3, so position becomes 1, B's
                                                   // new index.
                                                   int len = mAdapter.getDataList().size();
                                                   for (int i = len - 1; i >= 0; i--) {
                                                       if (i != position) {
                                                           int before = mAdapter.getDataList().size();
                                                           mAdapter.onParentListItemCollapsed(i);
                                                           position -= before - mAdapter.getDataList().size();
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
        // A fresh list instead of clear(), leaving the list the current adapter was built from
        // intact until a success builds a new adapter.
        mBeen = new ArrayList<>();
        mAbsBeen.clear();
        mGuessMap.clear();
        // With typeStr "0" the shared Utils.dateFormat becomes "HH:mm" and the time-grouped
        // endpoint is used; otherwise "MM-dd HH:mm" and the league endpoint.
        Utils.dateFormat = typeStr.equals("0") ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("MM-dd HH:mm");

        String url = typeStr.equals("0") ? "https://api.scores.example/duizhen/all/time.json" : "https://api.scores.example/duizhen/all/league.json";
        OkHttpUtil.getInstance(context).postFileData(url, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String ret) {
                mIsRefreshing = false;
                List<GQGuessBean> list = JSONParse.getGson().fromJson(ret, new TypeToken<List<GQGuessBean>>() {
                }.getType());
                // When the parse yields no groups nothing is added, yet message 1 still rebuilds
                // the adapter, so the list shows empty.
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
