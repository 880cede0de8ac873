/*
 * Shows a pull-to-refresh, expandable list of match groups fetched as JSON, keeping only matches
 * that have a non-empty spf list, and opens the next publishing screen once a choice is cached.
 * loadData filters the response in the HTTP callback, then posts message 1 to mHandler, which
 * builds a new adapter over mBeen; a failed load posts message 2, which only stops the spinner and
 * redraws. Two EventBus events add other paths: a PublishingBean event redraws the rows, and a
 * ProgrammecSearchBean event either filters the cached groups locally or, when its text is empty,
 * reloads. Every content row shares mGuessMap and gqGuessMatchBeans, so clearing either one resets
 * that state for the whole list.
 */
package com.zendedex.fragments.releaseprogramme;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zendedex.MApplication;
import com.zendedex.R;
import com.zendedex.activity.GQReleaseProgrammectivity2;
import com.zendedex.adapter.guess.GQGuessContent2;
import com.zendedex.adapter.guess.GQGuessTitle2;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.ProgrammecSearchBean;
import com.zendedex.beans.follow.PublishingBean;
import com.zendedex.beans.guess.GQGuessBean;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 胜负场上发单添加-pre版
 */
public class ReleaseProgrammeSPF extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, View.OnClickListener {


    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.ll_bottom)
    RelativeLayout ll_bottom;

    /**
     * Holds the content row the adapter created most recently; each new content row overwrites it.
     */
    GQGuessContent2 item;
    private final int ITEM_TYPE_TITLE = 1;
    private final int ITEM_TYPE_CONTENT = 2;
    /**
     * Shared map handed to every content row; each load, each search and message 3 clear it.
     */
    private HashMap<String, GQGuessMatchBean> mGuessMap = new HashMap<>();
    /**
     * Groups the adapter displays. loadData swaps in a new list, while search clears and refills
     * this one in place, so search results appear only after message 1 builds a new adapter.
     */
    private List<GQGuessBean> mBeen = new ArrayList<>();
    /**
     * Kept in step with mBeen, receiving the same groups in the same order.
     */
    private List<GQGuessBean> mAbsBeen = new ArrayList<>();
    /**
     * Only "0" is assigned here, which selects the HH:mm format and the first of the two request
     * URLs in loadData.
     */
    private String typeStr = "0";//按时间筛选
    private List<GQGuessTitle2> mTitleData = new ArrayList<>();
    private List<GQGuessContent2> mContentData = new ArrayList<>();
    /**
     * List passed to every content row; onRefresh and an empty search clear it before reloading.
     * The loops in onSuccess and search declare locals with the same name that hide it.
     */
    private List<GQGuessMatchBean> gqGuessMatchBeans = new ArrayList<>();
    private BaseExpandableAdapter mAdapter;
    private int choice;
    private int type = 3;
    /**
     * True from the start of loadData until the HTTP callback returns; while it is true the list
     * swallows touches.
     */
    private boolean mIsRefreshing = false;
    /**
     * A no-arg Handler binds to the Looper of the thread that constructs the fragment, so the HTTP
     * callback and search hand their view work to it. Message 1 rebuilds the adapter, 2 ends a
     * failed load and 3 clears the shared map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                // Message 1 leaves mIsRefreshing alone, because onSuccess has already cleared it
                // and the search path never sets it.
                initAdapter(true);
                mRefreshLayout.setRefreshing(false);
            } else if (msg.what == 2) {
                mIsRefreshing = false;
                mRefreshLayout.setRefreshing(false);
                // When the very first load fails, mAdapter is still null and the list stays empty.
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                mGuessMap.clear();
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView, so events arrive only while the views
        // are bound.
        EventBus.getDefault().register(this);
        // The views have to be bound before the refresh layout and RecyclerView are configured
        // below.
        ButterKnife.bind(this, view);
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts the first request; the spinner turned on above keeps running until mHandler
        // receives message 1 or 2.
        loadData();
        initListener();
    }

    public void initListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so rows can't be expanded or picked while the
                // list is about to be replaced.
                if (mIsRefreshing) return true;
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Empties the list shared with content rows before reloading, so the rows of the next
        // adapter start from an empty list.
        gqGuessMatchBeans.clear();
        loadData();
    }

    private void initAdapter(boolean isFirst) {
        mTitleData.clear();
        mContentData.clear();
        // Only the first group of each new adapter starts open; after a search, that is the first
        // group with hits.
        if (isFirst && !ListUtils.isEmpty(mBeen))
            mBeen.get(0).setExpanded(true);
        mAdapter = new BaseExpandableAdapter(mBeen) {
            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                switch ((int) type) {
                    case ITEM_TYPE_TITLE:
                        GQGuessTitle2 title = new GQGuessTitle2();
                        mTitleData.add(title);
                        return title;
                    case ITEM_TYPE_CONTENT:
                        // Every content row gets the same mGuessMap, the literal 3, the mAdapter
                        // field and the shared list, so a change one row makes to the map or the
                        // list is seen by all rows.
                        item=new GQGuessContent2(context, mGuessMap, 3, mAdapter, gqGuessMatchBeans);
                        item.isSingle=true;
                        mContentData.add(item);
                        return item;
                    default:
                        return null;
                }
            }

            @Override
            public Object getItemViewType(Object t) {
                // Groups become title rows and matches their child rows; any other object gets -1,
                // for which getItemView returns null.
                if (t instanceof GQGuessBean)
                    return ITEM_TYPE_TITLE;
                if (t instanceof GQGuessMatchBean) {
                    return ITEM_TYPE_CONTENT;
                }
                return -1;
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setExpandCollapseListener(new BaseExpandableAdapter.ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int position) {//保证互斥
                int count = mAdapter.getDataList().size();
                for (int i = 0; i < count; i++) {
                    if (i != position)
                        mAdapter.onParentListItemCollapsed(i);
                }
            }

            @Override
            public void onListItemCollapsed(int position) {
            }
        });
    }

    /**
     * All derived lists and the selection map are reset before the request. mBeen is a new list,
     * so the adapter keeps the rows shown until a new one is built, and a failed load redraws them.
     */
    private void loadData() {
        mIsRefreshing = true;
        mBeen = new ArrayList<>();
        mAbsBeen.clear();
        mGuessMap.clear();
        gqGuessBeanList.clear();
        mAllMatchs.clear();
        // Utils.dateFormat is static, so this choice sets the time format for every reader of it.
        Utils.dateFormat = typeStr.equals("0") ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("MM-dd HH:mm");
        String url = typeStr.equals("0") ? "https://mobile.scoreapp.example/duizhen/all/time.json" : "https://mobile.scoreapp.example/duizhen/all/league.json";
        OkHttpUtil.getInstance(context).postFileData(url, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                mIsRefreshing = false;
                List<GQGuessBean> gqGuessBeen = JSONParse.getGson().fromJson(result, new TypeToken<List<GQGuessBean>>() {
                }.getType());
                if (!ListUtils.isEmpty(gqGuessBeen)) {
                    // This keeps the received groups so a search can filter locally without
                    // another request. The same group objects are then given their filtered match
                    // lists, which mAllMatchs keeps for the search.
                    gqGuessBeanList.addAll(gqGuessBeen);
                    for (GQGuessBean gqGuessBean : gqGuessBeen) {
                        List<GQGuessMatchBean> gqGuessMatchBeans = new ArrayList<>();
                        for (GQGuessMatchBean gqGuessMatchBean : gqGuessBean.getMatchs()) {
                            // A match is kept only when its spf list is non-null and non-empty.
                            if (gqGuessMatchBean.getSpf() != null && gqGuessMatchBean.getSpf().size() > 0) {
                                gqGuessMatchBeans.add(gqGuessMatchBean);
                            }
                        }
                        // Every received group is recorded, even one left with no matches, so the
                        // lookup in search always finds a list.
                        mAllMatchs.put(gqGuessBean, gqGuessMatchBeans);
                        // Tests the list as received, before setMatchs runs. For example, a group
                        // with 3 matches of which 1 has spf shows that one match, and a group with
                        // 2 matches and no spf is still added with an empty list. A group that
                        // arrived with no matches is left out.
                        if (gqGuessBean.getMatchs().size() > 0) {
                            gqGuessBean.setMatchs(gqGuessMatchBeans);
                            mBeen.add(gqGuessBean);
                            mAbsBeen.add(gqGuessBean);
                        }
                    }
                }
                // Sent even when nothing parsed, so the spinner stops and an empty adapter
                // replaces the old one.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(String errorString) {
                // A failure leaves gqGuessBeanList and mAllMatchs empty after the clear in
                // loadData, so a search finds nothing until a load succeeds.
                mHandler.sendEmptyMessage(2);
            }
        });
    }

    @Override
    @OnClick({R.id.btn_sure})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sure) {//跳转下一步
            // The next screen opens only when a PublishingBean is cached under this key; otherwise
            // a toast is shown and the user stays here.
            PublishingBean bean = (PublishingBean) MApplication.aCache.getAsObject("user_programme_gq");
            if (bean == null) {
                ToastUtils.toastShort("最多只能选择一场赛事");
            } else {
                MobclickAgent.onEvent(getActivity(), "01064");
                Intent intent = new Intent(context, GQReleaseProgrammectivity2.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_releaseprogramme_add_pre;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView; without it the bus would keep calling this fragment
        // after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysPublishingBean(PublishingBean event) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    //-----------------------赛事过滤----------
    List<GQGuessBean> gqGuessBeanList=new ArrayList<>();
    // Each group's match list as loaded, so a search always filters the full set.
    private final IdentityHashMap<GQGuessBean, List<GQGuessMatchBean>> mAllMatchs = new IdentityHashMap<>();

    /**
     * Non-empty search text filters the cached groups locally; empty text reloads from the server
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysPublishingBean(ProgrammecSearchBean event) {
        if (!StringUtils.isEmpty(event.getSearchName())) {
            Log.e("HU", "sysPublishingBean==s=1111=IF==" + gqGuessBeanList.size());
            // mBeen is cleared in place, so the current adapter briefly holds an empty list until
            // message 1 builds a new one.
            mBeen.clear();
            mAbsBeen.clear();
            // Clearing the shared map drops any match picked before the search.
            mGuessMap.clear();
            if (!ListUtils.isEmpty(gqGuessBeanList)) {
                for (GQGuessBean gqGuessBean : gqGuessBeanList) {
                    List<GQGuessMatchBean> gqGuessMatchBeans = new ArrayList<>();
                    // Reads the full list stored at load time, not the group's current list, which
                    // an earlier search may have narrowed. For example, searching "A" and then "B"
                    // still checks every loaded match for "B".
                    for (GQGuessMatchBean gqGuessMatchBean : mAllMatchs.get(gqGuessBean)) {
                        if (gqGuessMatchBean.getSpf() != null &&
                                gqGuessMatchBean.getSpf().size() > 0) {
                            // Case-sensitive substring test on league, guest team and home team;
                            // for example, the text "Rov" keeps a match whose home team is
                            // "Rovers" but not one whose home team is "rovers".
                            if (gqGuessMatchBean.getLeague().contains(event.getSearchName())
                                    || gqGuessMatchBean.getGuestteam().contains(event.getSearchName())
                                    || gqGuessMatchBean.getHometeam().contains(event.getSearchName()))
                                gqGuessMatchBeans.add(gqGuessMatchBean);
                        }
                    }
                    // Only groups with hits are shown.
                    if (gqGuessMatchBeans.size() > 0) {
                        // Replaces the group's match list with the hits; mAllMatchs keeps the full
                        // list for the next search.
                        gqGuessBean.setMatchs(gqGuessMatchBeans);
                        mBeen.add(gqGuessBean);
                        mAbsBeen.add(gqGuessBean);
                    }
                }

            }
            // Builds a new adapter over the hits and expands the first group that has any.
            mHandler.sendEmptyMessage(1);
        } else {
            Log.e("HU", "sysPublishingBean==s=1111=ELSE==" + gqGuessBeanList.size());
            // Empty text clears the shared row list and fetches again, rather than restoring the
            // lists from mAllMatchs.
            gqGuessMatchBeans.clear();
            loadData();

        }
    }
}
