/*
 * Fragment that loads groups of matches from one of two JSON endpoints and shows them as an
 * expandable list: a title row per group and a content row per match. loadData sends the request,
 * and onSuccess parses the groups into gqGuessBeanList. Only matches with a spf value and a
 * non-empty dx list are kept, both in mAllMatchs and in mBeen. Message 1 to mHandler then rebuilds
 * the adapter from mBeen. A ProgrammecSearchBean event filters those cached groups by league or
 * team name without a new request, while an empty search term reloads from the network. EventBus
 * is registered in initView and unregistered in onDestroyView.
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReleaseProgrammeSPF33 extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Returned by getItemViewType and switched on in getItemView, so the two constants must stay
     * distinct.
     */
    private final int ITEM_TYPE_TITLE = 1;
    private final int ITEM_TYPE_CONTENT = 2;
    private BaseExpandableAdapter mAdapter;

    /**
     * Handed to every content row, and cleared on each reload, each search and message 3.
     */
    private HashMap<String, GQGuessMatchBean> mGuessMap = new HashMap<>();
    /**
     * mBeen is the list the adapter is built on; mAbsBeen is filled with the same groups at the
     * same points.
     */
    private List<GQGuessBean> mBeen = new ArrayList<>();
    private List<GQGuessBean> mAbsBeen = new ArrayList<>();
    /**
     * "0" selects the time endpoint with an HH:mm format; any other value selects the league
     * endpoint with MM-dd HH:mm.
     */
    private String typeStr = "0";

    private List<GQGuessTitle2> mTitleData = new ArrayList<>();
    private List<GQGuessContent2> mContentData = new ArrayList<>();
    /**
     * Shared with every content row; it is cleared before a pull-to-refresh and before an
     * empty-search reload, but not before the first load.
     */
    private List<GQGuessMatchBean> gqGuessMatchBeans = new ArrayList<>();
    /**
     * One filtered match list per parsed group, in the same order as gqGuessBeanList, so index i
     * in both refers to the same group.
     */
    private List<List<GQGuessMatchBean>> mAllMatchs = new ArrayList<>();

    private int type;
    /**
     * While true, the touch listener from initListener swallows every touch on the list.
     */
    private boolean mIsRefreshing = false;

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;

    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.btn_sure)
    Button btn_sure;

    @BindView(R.id.ll_bottom)
    RelativeLayout ll_bottom;

    GQGuessContent2 item;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so events stop reaching this fragment once its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysPublishingBean(PublishingBean programmecSearchBean) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysPublishingBean(ProgrammecSearchBean programmecSearchBean) {
        Log.e("HU", "sysPublishingBean==s=3333=");
        // A non-empty term filters the cached data locally. An empty or missing term clears the
        // selections and fetches again.
        if (!StringUtils.isEmpty(programmecSearchBean.getSearchName())) {
            mIsRefreshing = true;
            mBeen.clear();
            mAbsBeen.clear();
            mGuessMap.clear();
            if (!ListUtils.isEmpty(gqGuessBeanList)) {
                for (int i = 0; i < gqGuessBeanList.size(); i++) {
                    GQGuessBean gqGuessBean = gqGuessBeanList.get(i);
                    List<GQGuessMatchBean> b2 = new ArrayList<>();
                    // Reads mAllMatchs by the group's index, so this relies on onSuccess having
                    // added exactly one list per group of gqGuessBeanList.
                    for (GQGuessMatchBean mBean : mAllMatchs.get(i)) {
                        if (mBean.getSpf() != null && mBean.getDx().size() > 0) {
                            // Plain case-sensitive substring test: the term "Liga" keeps a match
                            // whose league contains it, even if neither team name does.
                            if (mBean.getLeague().contains(programmecSearchBean.getSearchName()) || mBean.getGuestteam().contains(programmecSearchBean.getSearchName()) || mBean.getHometeam().contains(programmecSearchBean.getSearchName())) {
                                b2.add(mBean);
                            }
                        }
                    }
                    // This tests the filtered count, so a group whose matches were all filtered
                    // out is not added.
                    if (b2.size() > 0) {
                        // Overwrites the group's own match list with the search result. The full
                        // filtered list stays in mAllMatchs, so a later search still starts from
                        // every match.
                        gqGuessBean.setMatchs(b2);
                        mBeen.add(gqGuessBean);
                        mAbsBeen.add(gqGuessBean);
                    }
                }
            }
            // Message 1 rebuilds the adapter from mBeen and clears mIsRefreshing, which was set
            // above.
            mHandler.sendEmptyMessage(1);
        } else {
            gqGuessMatchBeans.clear();
            loadData();
        }
    }


    @Override
    protected int setContentLayout() {
        return R.layout.fragment_releaseprogramme_add_pre;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The response arrives asynchronously through mHandler, so initListener still runs before
        // any rows appear.
        loadData();

        initListener();
    }

    public void initListener() {

        //加载过程中屏蔽列表的触摸事件
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Drops the current selections before fetching, so rows rebuilt from new data do not see
        // stale choices.
        gqGuessMatchBeans.clear();
        loadData();
    }

    private void initAdapter(boolean isInit) {
        //避免重复数据
        mTitleData.clear();
        mContentData.clear();
        // On an initial build the first group is expanded, if there is one.
        if (isInit) {
            if (!ListUtils.isEmpty(mBeen)) {
                mBeen.get(0).setExpanded(true);
            }
        }
        mAdapter = new BaseExpandableAdapter(mBeen) {


            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                switch ((int) type) {
                    case ITEM_TYPE_TITLE:
                        GQGuessTitle2 gqGuessTitle = new GQGuessTitle2();
                        mTitleData.add(gqGuessTitle);
                        return gqGuessTitle;
                    case ITEM_TYPE_CONTENT:
                        // Each content row gets the shared mGuessMap, gqGuessMatchBeans and the
                        // current mAdapter, and item always points to the row created last.
                        item = new GQGuessContent2(context, mGuessMap, 0, mAdapter, gqGuessMatchBeans);

                        item.isSingle = true;
                        mContentData.add(item);
                        return item;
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
                // Any other object gets -1, for which getItemView returns null.
                return -1;
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setExpandCollapseListener(new BaseExpandableAdapter.ExpandCollapseListener() {

            @Override
            public void onListItemExpanded(int position) {
                // Collapses every index except the one just expanded, walking from the end of the
                // data list down to 0, so at most one group stays open.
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
        // The list is cleared in onSuccess, so the old rows stay until new data arrives.
        mIsRefreshing = true;
        // Sets the static Utils.dateFormat before the request, so the time format follows typeStr
        // at the moment of the load.
        Utils.dateFormat = typeStr.equals("0") ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("MM-dd HH:mm");
        String url = typeStr.equals("0") ? "https://mobile.sportsdata.example/duizhen/all/time.json"
                : "https://mobile.sportsdata.example/duizhen/all/league.json";

        // Both callbacks only post a message to mHandler, and all view changes happen in its
        // dispatchMessage.
        OkHttpUtil.getInstance(context).postFileData(url, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e("", "result=" + result);
                mBeen.clear();
                mAbsBeen.clear();
                mGuessMap.clear();
                mAllMatchs.clear();
                mIsRefreshing = false;
                // Replaces the cached groups with the new response, and the search handler reads
                // this list later.
                gqGuessBeanList = JSONParse.getGson().fromJson(result, new TypeToken<List<GQGuessBean>>() {
                }.getType());
                if (!ListUtils.isEmpty(gqGuessBeanList)) {
                    for (GQGuessBean gqGuessBean : gqGuessBeanList) {
                        List<GQGuessMatchBean> b2 = new ArrayList<>();
                        // Added before the group is checked, so mAllMatchs gets an entry for every
                        // parsed group, including groups that are not kept.
                        mAllMatchs.add(b2);
                        for (GQGuessMatchBean mBean : gqGuessBean.getMatchs()) {
                            if (mBean.getSpf() != null && mBean.getDx().size() > 0) {
                                b2.add(mBean);
                            }
                        }
                        // Here the unfiltered size decides whether the group is
                        // kept.
                        if (gqGuessBean.getMatchs().size() > 0) {
                            // A group whose 4 matches all lack spf is still kept here, with an
                            // empty match list, whereas a search drops such a group.
                            gqGuessBean.setMatchs(b2);
                            mBeen.add(gqGuessBean);
                            mAbsBeen.add(gqGuessBean);
                        }
                    }
                }

                mHandler.sendEmptyMessage(1);


            }

            @Override
            public void onFailure(String e) {
                mHandler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Message 1 rebuilds the adapter after data arrives, 2 stops the spinner after a failed
     * request and redraws the old rows, and 3 clears the shared selection map and redraws.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                initAdapter(true);
                mIsRefreshing = false;
                mRefreshLayout.setRefreshing(false);
            } else if (msg.what == 2) {
                mIsRefreshing = false;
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
    private int choice;

    /**
     * The last parsed response. It starts empty, so a search before the first successful load adds
     * no groups.
     */
    List<GQGuessBean> gqGuessBeanList = new ArrayList<>();


    @OnClick(R.id.btn_sure)
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_sure) {

            // Without a PublishingBean cached under this key, the button only shows a toast and
            // does not continue.
            PublishingBean o = (PublishingBean) MApplication.aCache.getAsObject("user_programme_gq");
            if (o == null) {
                ToastUtils.toastShort("最多只能选择一场赛事");
                return;
            }


            // Logs the analytics event first, then opens GQReleaseProgrammectivity2 from the
            // fragment's context.
            MobclickAgent.onEvent(getActivity(), "01064");
            Intent intent = new Intent(context, GQReleaseProgrammectivity2.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
