/*
 * Shows intel items for one period at a time, with a row of periods, a row of four categories and
 * a list. A category sets type and postUrl, and initFilter fetches periods from postUrl. Through
 * mHandler message 1 it then picks the current period and starts request 256. Request 256 runs
 * through the BaseFragment task hooks: onTaskStart empties mBeen, onTaskLoading sends type and the
 * selected period's name, and onTaskFinish fills mBeen. Arrows, period clicks and pull-to-refresh
 * all set or reuse mCurrentPeriodIndex and rerun 256, while writeData routes a write action by
 * login state, user mode and bound phone.
 */
package com.zendedex.fragments;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zendedex.R;
import com.zendedex.activity.GQChoiceMatchActivity;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.activity.GQUserBindPhoneActivity;
import com.zendedex.adapter.GQChoiceQBAdapter;
import com.zendedex.adapter.GQIntelIndexAdapter;
import com.zendedex.adapter.GQPeriodAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQIntelBean;
import com.zendedex.beans.ScorePeriodBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ui.GQNiftyDialogBuilder;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FragmentIntel extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener {

    /** 时间列表适配器*/
    private GQPeriodAdapter mPeriodAdapter;
    /**资料列表适配器*/
    private GQIntelIndexAdapter mAdapter;
    /**资料显示列表*/
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    /**时间列表*/
    @BindView(R.id.recycler_date)
    RecyclerView mRecyclerDate;
    /**刷新数据*/
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**类型列表*/
    @BindView(R.id.recycler_choice)
    RecyclerView mRecycleChoice;

    /**
     * Adapter for the four category choices in mRecycleChoice; its selected index is the category
     * position handled by the click listener in initView.
     */
    private  GQChoiceQBAdapter mDateAdapter;

    /**接口列表中要显示的数据集*/
    private List<GQIntelBean> mBeen = new ArrayList<GQIntelBean>();

    /**
     * Source of the period list; each category click swaps it for the matching url before periods
     * are refetched.
     */
    private String postUrl = "https://mobile.sportsinfo.example/jsbf/stage/all.json";
    /**
     * Category code "0" to "3", equal to the clicked category position; sent as the type param and
     * saved as intelType.
     */
    private String type = "0";

    private GQNiftyDialogBuilder mToastDialog;

    /**
     * Periods returned by initFilter; filled only from its success callback and cleared at the
     * start of every fetch.
     */
    private ArrayList<ScorePeriodBean> mPeriodBeen = new ArrayList<ScorePeriodBean>();
    /**
     * Index into mPeriodBeen whose name goes into request 256; the arrows keep it within 0 to size
     * minus 1.
     */
    private int mCurrentPeriodIndex;

    /**
     * Category labels; their order fixes the positions 0 to 3 handled by the category click
     * listener.
     */
    List<ScorePeriodBean> choiceData = new ArrayList<>();

    /**
     * Message 1 is sent by initFilter after period rows are added. Selection, scroll and reload
     * then run on the looper of the thread that created this fragment. Message 2 is sent when no
     * periods came back.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                // Moves to the first period flagged current, or keeps the old index when none is
                // flagged and it is still in range, else starts from the first period.
                if (mCurrentPeriodIndex >= mPeriodBeen.size()) {
                    mCurrentPeriodIndex = 0;
                }
                findCurrentPeriod();
                mPeriodAdapter.setType(getType());
                mPeriodAdapter.setSelectIndex(mCurrentPeriodIndex);
                mRecyclerDate.scrollToPosition(mCurrentPeriodIndex);
                // Request 256 is the only task id this fragment handles; it reads
                // mCurrentPeriodIndex when it is built, so the index must be set first.
                newTask(256);
            } else if (msg.what == 2) {
                // No periods were loaded: stops the spinner and shows the empty view.
                mRefreshLayout.setRefreshing(false);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_intel;
    }

    @Override
    protected void initData() {
        // Initial period adapter; refreshLayout later replaces it with one built from a span
        // count.
        mPeriodAdapter = new GQPeriodAdapter(context, mPeriodBeen, 2, mBeen.size());
        mAdapter = new GQIntelIndexAdapter(context, mBeen);
    }

    /**
     * One request object reused for every intel load; its params are cleared and rebuilt in
     * onTaskLoading.
     */
    private RequestBean initBean = new RequestBean("https://mobile.sportsinfo.example/interface/v3.6/news/v1.1/infolist", Method.GET);

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        // Stores the starting type so the saved intelType matches the default category "全部",
        // selected below.
        LoginUtility.saveLocalInfo("intelType", type);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerDate.setLayoutManager(mLayoutManager);
        mRecyclerDate.setAdapter(mPeriodAdapter);

        // Starts the asynchronous period fetch; the first intel load waits for its message 1.
        initFilter();
        GridLayoutManager manager = new GridLayoutManager(context,4);
        // A span of 4 puts all four categories on one row.
        manager.setAutoMeasureEnabled(true);
        mRecycleChoice.setLayoutManager(manager);
        choiceData.add(new ScorePeriodBean("全部"));
        choiceData.add(new ScorePeriodBean("竞彩"));
        choiceData.add(new ScorePeriodBean("北单"));
        choiceData.add(new ScorePeriodBean("足彩"));
        mDateAdapter = new GQChoiceQBAdapter(context, choiceData, 0);
        mRecycleChoice.setAdapter(mDateAdapter);
        mDateAdapter.setSelectIndex(0);

        // 向左箭头事件
        ivLeft.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the first period: at index 0 a left click does nothing.
                if (mCurrentPeriodIndex > 0) {
                    mCurrentPeriodIndex--;
                    mPeriodAdapter.setSelectIndex(mCurrentPeriodIndex);
                    mRecyclerDate.scrollToPosition(mCurrentPeriodIndex);
                    newTask(256);
                }
            }
        });
        // 向右箭头事件
        ivRight.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the last period: with five periods, index 4 ignores a right click.
                if (mCurrentPeriodIndex < mPeriodBeen.size() - 1) {
                    mCurrentPeriodIndex++;
                    mPeriodAdapter.setSelectIndex(mCurrentPeriodIndex);
                    mRecyclerDate.scrollToPosition(mCurrentPeriodIndex);
                    newTask(256);
                }
            }
        });

        mDateAdapter.setOnItemClickListener(new GQChoiceQBAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A category click clears the periods and switches type and postUrl. refreshLayout
                // then refetches periods from the new url, and their message 1 loads the intel. The
                // span is 2 for all and jingcai and 3 for beidan and zucai.
                mPeriodBeen.clear();
                mDateAdapter.setSelectIndex(position);
                // The old intel is cleared at once so no rows from the previous category remain
                // while the new periods load.
                mBeen.clear();
                mAdapter.notifyDataSetChanged();
                if (position == 0) {
                    type = "0";
                    LoginUtility.saveLocalInfo("intelType", type);
                    postUrl = "https://mobile.sportsinfo.example/jsbf/stage/all.json";
                    refreshLayout(2);
                }else if (position == 1) {
                    type = "1";
                    LoginUtility.saveLocalInfo("intelType", type);
                    postUrl = "https://mobile.sportsinfo.example/jsbf/stage/jc.json";
                    refreshLayout(2);
                }else if (position == 2) {
                    type = "2";
                    LoginUtility.saveLocalInfo("intelType", type);
                    postUrl = "https://mobile.sportsinfo.example/jsbf/stage/bd.json";
                    refreshLayout(3);
                }else if (position == 3) {
                    type = "3";
                    LoginUtility.saveLocalInfo("intelType", type);
                    postUrl = "https://mobile.sportsinfo.example/jsbf/stage/zc.json";
                    refreshLayout(3);
                }
            }
        });


        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_main_color));
        // Pull-to-refresh goes to onRefresh; loadMore is also wired but does nothing here.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        // 设置recyclerview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.drawer_divider_intel_index_line));

        emptyView.setText("暂无情报");

        mAdapter.setOnItemClickListener(new GQIntelIndexAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, GQMatchDetailActivity.class);
                // Opens match detail for the clicked item, passing its sid as a string and
                // CurrentIndex "2".
                GQIntelBean tem = mBeen.get(position);
                intent.putExtra("CurrentIndex", "2");
                intent.putExtra("sid", String.valueOf(tem.getSid()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        // This listener sits on the first period adapter only; after refreshLayout swaps adapters,
        // OnItemClick attaches the same behaviour to the new one.
        mPeriodAdapter.setOnItemClickListener(new GQPeriodAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mCurrentPeriodIndex = position;
                mPeriodAdapter.setSelectIndex(mCurrentPeriodIndex);
                newTask(256);
            }
        });

    }

    /**
     * Refetches periods for the current postUrl and installs a new period adapter with the given
     * span. The fetch is started before the adapter is built, but its rows arrive later in the
     * callback, and message 1 then selects a period and loads it.
     */
    public void  refreshLayout(int span){
        initFilter();
        mPeriodAdapter = new GQPeriodAdapter(context, mPeriodBeen, span);
        mRecyclerDate.setAdapter(mPeriodAdapter);
        OnItemClick();
    }

    /**
     * Selecting a period here reloads the intel but, unlike the arrows, does not scroll the period
     * row.
     */
    public void OnItemClick(){
        mPeriodAdapter.setOnItemClickListener(new GQPeriodAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mCurrentPeriodIndex = position;
                mPeriodAdapter.setSelectIndex(mCurrentPeriodIndex);
                newTask(256);
            }
        });
    }

    /**
     * Scans from the start and keeps the first period with iscurrent 1; with periods A, B, C where
     * only C is flagged, the index becomes 2, and with none flagged it is left as it was.
     */
    public void findCurrentPeriod() {
        int count = mPeriodBeen.size();
        for (int i = 0; i < count; i++) {
            if (mPeriodBeen.get(i).getIscurrent() == 1) {
                mCurrentPeriodIndex = i;
                break;
            }
        }
    }

    /**
     * Clears the periods, then fetches them. Only a non-empty success appends rows and posts
     * message 1. A failure or an empty reply leaves the list empty, loads no intel and posts
     * message 2.
     */
    private void initFilter() {
        mPeriodBeen.clear();

        OkHttpUtil.getInstance(context).postFileData(postUrl, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                Type listType = new TypeToken<List<ScorePeriodBean>>() {
                }.getType();
                List<ScorePeriodBean> rows = JSONParse.getGson().fromJson(json, listType);
                if (!ListUtils.isEmpty(rows)) {
                    mPeriodBeen.addAll(rows);
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                mHandler.sendEmptyMessage(2);
            }
        });
    }

    @Override
    public void onRefresh() {
        // With no periods loaded, request 256 would have no period name to send, so the periods
        // are fetched again and their message 1 starts the load; otherwise the current period is
        // reloaded.
        if (ListUtils.isEmpty(mPeriodBeen)) {
            initFilter();
        } else
            newTask(256);
    }

    @Override
    public void onTaskStart(int requestId) {
        super.onTaskStart(requestId);
        // mBeen is emptied, and the adapter told, when every intel request starts.
        if (requestId == 256) {
            mBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int requestId) {
        // The params are rebuilt before every intel request.
        if (requestId == 256) {
            initBean.clearPrams();
            initBean.addParams("type", type);
            // Reads the name of the selected period, so mPeriodBeen must hold at least
            // mCurrentPeriodIndex + 1 rows when the request is built.
            initBean.addParams("name", mPeriodBeen.get(mCurrentPeriodIndex).getName());
            return request(initBean);
        }
        return super.onTaskLoading(requestId);
    }

    @Override
    public void onTaskFinish(int requestId, Object taskResult) {
        super.onTaskFinish(requestId, taskResult);
        // Stops the refresh spinner for any finished task.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        ResultParse parse = new ResultParse(taskResult);
        // mBeen was already cleared when the request started, so a failed 256 shows an empty list
        // with the empty view.
        if (!parse.isSuccess()) {
            if (requestId == 256) {
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (requestId == 256) {
            List<GQIntelBean> rows = parse.parseGQIntelBeen();
            // A successful but empty reply also shows the empty view.
            if (!ListUtils.isEmpty(rows)) {
                mBeen.addAll(rows);
                emptyView.setVisibility(View.GONE);
            } else
                emptyView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollTop() {
        if (mRecyclerView != null)
            mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Checks in order: logged in, then isAdmin with 1 and 2 against the user's mode, then a
     * non-empty mobile. Failing the first goes to login, failing the second shows the dialog,
     * failing the third opens phone binding, and passing all opens match choice with Type 0.
     */
    public void writeData() {
        if (LoginUtility.isLogin()) {
            if (LoginUtility.isAdmin(new int[]{1, 2}, LoginUtility.getLoginUser().getMode())) {
                if(TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())){
                    IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
                }else{
                    Intent intent = new Intent(context, GQChoiceMatchActivity.class);
                    intent.putExtra("Type", 0);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }
            } else {
                showToast();
            }
        } else {
            IntentUtils.gotoLoginActivity(context);
        }
    }

    private void showToast() {
        // The dialog is built once and reused; later calls only show it again.
        if (mToastDialog == null) {
            mToastDialog = GQNiftyDialogBuilder.getInstance(context);
            mToastDialog.setCustomView(R.layout.widget_article_nifty_dialog, context);
            mToastDialog.getCustomViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mToastDialog.dismiss();
                }
            });
            mToastDialog.hideTopView();
            mToastDialog.setCanceledOnTouchOutside(true);
        }
        mToastDialog.show();
    }

    /**
     * No paging here: the list is only ever replaced per period through request 256.
     */
    @Override
    public void loadMore() {

    }

}
