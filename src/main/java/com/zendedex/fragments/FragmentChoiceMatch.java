/*
 * Shows a pull-to-refresh, expandable list of match groups fetched as JSON. The list is ordered by
 * time or by league according to the checked radio button, and can be narrowed by league ids or by
 * a match's rq2 value. Request callbacks fill mBeen, mAbsBeen and filterBean, and loadData's reply
 * posts message 1 so the handler builds a new adapter and stops the spinner. The filter text opens
 * a filter screen through the host activity with the current filter, while dataFilter rebuilds
 * mBeen from mAbsBeen and posts message 3. initData must format the URL templates before any load
 * runs.
 */
package com.zendedex.fragments;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zendedex.R;
import com.zendedex.activity.GQChoiceMatchActivity;
import com.zendedex.activity.GQScoreFilterActivity;
import com.zendedex.adapter.match.GQMatchContent;
import com.zendedex.adapter.match.GQMatchTitle;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQFilterBean;
import com.zendedex.beans.guess.GQGuessBean;
import com.zendedex.beans.guess.GQGuessDataBean;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.Utils;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the refresh listener for the pull-down and as the click listener for the filter text,
 * and both are registered in initView.
 */
public class FragmentChoiceMatch extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.rg_filter)
    RadioGroup rgFilter;
    @BindView(R.id.rb_timer)
    RadioButton rbTimer;

    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * These are templates whose %s is filled once by initData with a code chosen from getType().
     * The time and league ones feed loadData, and the filter one feeds loadFilterData.
     */
    private String URL_DATA_TIME = "http://mobile.sports.example/duizhen/%s/time.json";
    private String URL_DATA_LEAGUE = "http://mobile.sports.example/duizhen/%s/league.json";
    private String URL_DATA_FILTER = "http://mobile.sports.example/duizhen/%s/filter.json";

    /**
     * These are view-type keys returned by getItemViewType and mapped back to row views in
     * getItemView: groups become titles and their matches become content rows.
     */
    private final int ITEM_TYPE_TITLE = 1;
    private final int ITEM_TYPE_CONTENT = 2;

    private List<GQGuessBean> mBeen = new ArrayList<>();//页面需要显示的数据

    private List<GQGuessBean> mAbsBeen = new ArrayList<>();//从服务器获取的所有数据
    /**
     * Holds the lists shown on the filter screen. Each filter reply clears and refills it, and
     * dataFilter replaces it outright.
     */
    private GQFilterBean filterBean = new GQFilterBean();

    /**
     * Rebuilt on every message 1 and null until the first data reply, so a message 3 before then
     * has no effect.
     */
    private BaseExpandableAdapter mAdapter;

    /**
     * The no-argument Handler takes the Looper of the thread that constructs the fragment, so the
     * adapter and spinner work runs there whichever thread the request callbacks use. Message 1
     * follows each data reply, success or failure, and builds a new adapter; message 3 follows
     * filtering and only notifies the existing one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                initAdapter();
                mRefreshLayout.setRefreshing(false);
            } else if (msg.what == 3) {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_choice_match;
    }

    @Override
    protected void initData() {
        // getType() picks the code placed into every template: 0 gives "jc", 1 "zc", 2 "bd" and 3
        // "all". For example, 1 makes the time URL end in /zc/time.json. Any other value leaves
        // all three templates with their %s.
        int index = getType();
        switch (index) {
            case 0:
                URL_DATA_TIME = String.format(URL_DATA_TIME, "jc");
                URL_DATA_LEAGUE = String.format(URL_DATA_LEAGUE, "jc");
                URL_DATA_FILTER = String.format(URL_DATA_FILTER, "jc");
                break;
            case 1:
                URL_DATA_TIME = String.format(URL_DATA_TIME, "zc");
                URL_DATA_LEAGUE = String.format(URL_DATA_LEAGUE, "zc");
                URL_DATA_FILTER = String.format(URL_DATA_FILTER, "zc");
                break;
            case 2:
                URL_DATA_TIME = String.format(URL_DATA_TIME, "bd");
                URL_DATA_LEAGUE = String.format(URL_DATA_LEAGUE, "bd");
                URL_DATA_FILTER = String.format(URL_DATA_FILTER, "bd");
                break;
            case 3:
                URL_DATA_TIME = String.format(URL_DATA_TIME, "all");
                URL_DATA_LEAGUE = String.format(URL_DATA_LEAGUE, "all");
                URL_DATA_FILTER = String.format(URL_DATA_FILTER, "all");
                break;
        }

    }

    @Override
    protected void initView(View view) {
        // Binding must come first, since every following line uses a bound view.
        ButterKnife.bind(this, view);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        tvFilter.setOnClickListener(this);
        // Any change of the checked button reloads, and loadData reads rbTimer to choose both the
        // URL and the date format.
        rgFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                loadData();
            }
        });

        // Neither reply depends on the other, and the list is built only from loadData's reply.
        loadData();
        loadFilterData();
    }

    private void loadData() {
        // mBeen and mAbsBeen are emptied when the reply comes, right before message 1 shows them, so
        // the shown rows keep their lists while the request runs and a reply replaces the lists
        // rather than adding to what another reply put there.
        // This is a shared static format. Time order shows only "HH:mm", while league order adds
        // the month and day.
        Utils.dateFormat = rbTimer.isChecked() ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("MM-dd HH:mm");
        String url = rbTimer.isChecked() ? URL_DATA_TIME : URL_DATA_LEAGUE;
        OkHttpUtil.getInstance(context).postFileData(url, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                List<GQGuessBean> beanList = JSONParse.getGson().fromJson(result, new TypeToken<List<GQGuessBean>>() {
                }.getType());
                // When the result is null or empty, both lists are left empty, but message 1 is still
                // sent so the empty view appears.
                mBeen.clear();
                mAbsBeen.clear();
                if (!ListUtils.isEmpty(beanList)) {
                    mBeen.addAll(beanList);
                    mAbsBeen.addAll(beanList);
                }
                // Sent instead of calling initAdapter directly, so the adapter is built on the
                // handler's thread.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(String e) {
                // On failure the lists are emptied and the empty view is shown, and message 1 shows
                // the emptied lists and stops the refresh spinner.
                mBeen.clear();
                mAbsBeen.clear();
                emptyView.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    private void loadFilterData() {
        // The filter is cleared when the reply comes, so a reply replaces what another reply put
        // there, and it is left empty if the request fails.

        OkHttpUtil.getInstance(context).postFileData(URL_DATA_FILTER, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                GQGuessDataBean dataBean = JSONParse.jsonToBean(result, GQGuessDataBean.class);
                filterBean.clear();
                // With no parsed bean the filter stays cleared, so the filter screen gets empty
                // lists.
                if (dataBean != null) {
                    filterBean.getLeagueAllFilter().addAll(dataBean.getAllindex());
                    filterBean.getLeagueJCFilter().addAll(dataBean.getJcindex());
                    filterBean.getLeagueCPFilter().addAll(dataBean.getOddsindex());
                }
            }

            @Override
            public void onFailure(String e) {
                filterBean.clear();
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh refills mBeen with the full reply and clears then refills filterBean, so any
        // filter applied through dataFilter is dropped.
        loadData();//刷新所得的数据为最初数据
        loadFilterData();//刷新所得的数据为最初数据
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                // Started through the host with request code 21, so the result goes to the
                // activity and not to this fragment. The cast requires the host to be
                // GQChoiceMatchActivity; any other host throws ClassCastException.
                Intent intent = new Intent(context, GQScoreFilterActivity.class);
                intent.putExtra("GQFilterBean", filterBean);
                ((GQChoiceMatchActivity) context).startActivityForResult(intent, 21);
                break;
        }
    }

    private void initAdapter() {
        // The first group opens expanded so its matches show at once, and on an empty list nothing
        // is expanded.
        if (!ListUtils.isEmpty(mBeen)) {
            mBeen.get(0).setExpanded(true);
        }
        mAdapter = new BaseExpandableAdapter(mBeen) {
            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                // Unboxes the key from getItemViewType, so -1 matches no case and returns null.
                switch ((Integer) type) {
                    case ITEM_TYPE_TITLE:
                        return new GQMatchTitle();
                    case ITEM_TYPE_CONTENT:
                        return new GQMatchContent();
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
        // Set on every rebuild, so the empty view hides again when a failed load is followed by a
        // successful one.
        emptyView.setVisibility(ListUtils.isEmpty(mBeen) ? View.VISIBLE : View.GONE);
    }

    /**
     * A match is kept when its league id is in the all-league ids, or else in the jc ids, or else
     * when its rq2 equals any cp id. An empty list is skipped, so with all three empty nothing is
     * kept. Each group with a kept match becomes a new collapsed title bean holding only those
     * matches and their count, which leaves mAbsBeen whole for the next filter. Example: ids {L1},
     * no jc ids, cp {R}; matches A (league L1), B (league L2, rq2 R) and C (league L2, rq2 S) give
     * one group of A and B with count 2.
     */
    public void dataFilter(GQFilterBean bean) {
        // Kept so the next filter screen opens with this selection. A later filter reply clears
        // and refills this same bean.
        filterBean = bean;
        //过滤数据
        mBeen.clear();
        for (GQGuessBean guessBean : mAbsBeen) {
            GQGuessBean titileBean = null;

            List<GQGuessMatchBean> filterMatchs = new ArrayList<>();
            List<GQGuessMatchBean> matchs = guessBean.getMatchs();

            for (GQGuessMatchBean matchBean : matchs) {

                if (!ListUtils.isEmpty(filterBean.getAllLeagueIds())) {

                    if (filterBean.getAllLeagueIds().contains(matchBean.getLeagueId())) {
                        if (titileBean == null) {
                            titileBean = new GQGuessBean(guessBean.getTime(), guessBean.getIndex());
                        }
                        filterMatchs.add(matchBean);
                        // A kept match skips the lists below, so it is added once.
                        continue;
                    }

                }
                if (!ListUtils.isEmpty(filterBean.getJcLeagueIds())) {

                    if (filterBean.getJcLeagueIds().contains(matchBean.getLeagueId())) {
                        if (titileBean == null) {
                            titileBean = new GQGuessBean(guessBean.getTime(), guessBean.getIndex());
                        }
                        filterMatchs.add(matchBean);
                        continue;
                    }

                }
                if (!ListUtils.isEmpty(filterBean.getCpLeagueIds())) {

                    for (String string : filterBean.getCpLeagueIds()) {
                        // The break stops at the first equal cp id, so the match is added once.
                        if (string.equals(matchBean.getRq2())) {

                            if (titileBean == null) {
                                titileBean = new GQGuessBean(guessBean.getTime(), guessBean.getIndex());
                            }
                            filterMatchs.add(matchBean);
                            break;
                        }
                    }

                }
            }
            // A group with no kept match is dropped, and its title disappears with it.
            if (titileBean != null) {
                titileBean.setExpanded(false);
                titileBean.setCount(filterMatchs.size());
                titileBean.setMatchs(filterMatchs);
                mBeen.add(titileBean);
            }
        }
        // Message 3 notifies the existing adapter instead of building a new one, and does nothing
        // before the first load has built one.
        mHandler.sendEmptyMessage(3);
    }

}
