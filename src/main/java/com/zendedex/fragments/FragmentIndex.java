/*
 * Shows a paged, pull-to-refresh list of odds record rows fetched from one GET endpoint. A top
 * radio row chooses the lottery kind (mtype) and a second row chooses the rate kind (type). Every
 * selection change goes through refresh(), which rebuilds the adapter and starts task 256; pulling
 * down also starts 256, and scrolling to the end starts 258. onTaskLoading builds the query for
 * the task id, and onTaskFinish either replaces mBeen (256) or appends to it (258) while updating
 * the empty view and footer. mIsRefreshing is set while a load runs and blocks touches on the
 * list.
 */
package com.zendedex.fragments;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQIndexAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.index.GQRecordBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.refreshandload.SimpleFooterView;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表-指数中心
 */
public class FragmentIndex extends BaseFragment{

    @BindView(R.id.id_rg_selecter_top)
    RadioGroup roupTop;
    @BindView(R.id.id_rb_win)
    RadioButton rbWin;
    @BindView(R.id.id_rb_lost)
    RadioButton rbLost;
    @BindView(R.id.id_rb_loss)
    RadioButton rbLoss;
    /**
     * rbs and rbsTop hold the bound buttons in index order so setViews and setViewsTop can select
     * by position; both stay null until initView fills them after binding.
     */
    RadioButton rbs[];
    RadioButton rbsTop[];
    @BindView(R.id.id_rg_selecter)
    RadioGroup rgSelecter;
    @BindView(R.id.recycler_list)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.id_index_all)
    RadioButton btnAll;
    @BindView(R.id.id_index_jingcai)
    RadioButton btnJingcai;
    @BindView(R.id.id_index_beidan)
    RadioButton btnBeidan;
    @BindView(R.id.id_index_zucai)
    RadioButton btnZucai;
    SimpleFooterView footerView;
    private List<GQRecordBean> mBeen = new ArrayList<>();
    /**
     * This is the offset of the page last requested. A next-page load adds limitNum before
     * sending, so successive offsets are 0, 20, 40, and takes it back if the load fails.
     */
    private int limitStart = 0;
    /**
     * Page size, sent as limitEnd with every request and used as the step when limitStart advances
     * or is given back.
     */
    private int limitNum = 20;
    private boolean hasMore = false;
    /**
     * Rate kind chosen in rgSelecter, "1", "2" or "3". It is not sent with the request; it reaches
     * only GQIndexAdapter's constructor, which is why refresh() builds a new adapter.
     */
    private String type = "1";
    private String mtype = "0";//0.全部 4.竟彩足球 1:北单 2足彩
    /**
     * True from the start of onTaskLoading until onTaskFinish ends; the touch listener set in
     * initListener consumes every touch on the list while it is set.
     */
    private boolean mIsRefreshing = false;
    GQIndexAdapter mAdapter;
    /**
     * One request object reused by both tasks; onTaskLoading clears its parameters before adding
     * the ones for the current task.
     */
    RequestBean initBean = new RequestBean("https://api.scoreapp.example/interface/v3.6/recordodds", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView(View rootView) {
        // Views must be bound before the button arrays below are built, otherwise the arrays would
        // hold nulls.
        ButterKnife.bind(this, rootView);
        rbsTop = new RadioButton[]{
                btnAll, btnJingcai, btnBeidan, btnZucai
        };

        // Each top choice bolds its button, maps button positions 0 to 3 to the mtype codes "0",
        // "4", "1" and "2", and reloads from the first page.
        roupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.id_index_all) {
                    setViewsTop(0);
                    mtype = "0";
                    refresh();

                } else if (checkedId == R.id.id_index_jingcai) {
                    setViewsTop(1);
                    mtype = "4";
                    refresh();
                } else if (checkedId == R.id.id_index_beidan) {
                    setViewsTop(2);
                    mtype = "1";
                    refresh();
                } else if (checkedId == R.id.id_index_zucai) {
                    setViewsTop(3);
                    mtype = "2";
                    refresh();
                }
            }
        });
        mRecyclerView.measure(0, 0);
        // Shows the spinner up front for the first-page load started further down in this method.
        mRecyclerView.setRefreshing(true);
        emptyView.setText("暂无数据！");
        emptyView.setVisibility(View.GONE);
        footerView = new SimpleFooterView(getMyActivity());
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getMyActivity()));
        mRecyclerView.setRefreshEnable(true);
        mRecyclerView.setLoadMoreEnable(true);
        mRecyclerView.setFooterView(footerView);
        rbs = new RadioButton[]{
                rbWin, rbLost, rbLoss
        };
        // getType() picks the label set: 1 shows three rate buttons, while 2 and 3 hide the middle
        // one, so there only type "1" or "3" can be chosen. Any other value keeps the layout's
        // labels and attaches no listener to rgSelecter.
        if (String.valueOf(getType()).equals("1")) {
            rbWin.setText("赢球率");
            rbLost.setText("平局率");
            rbLoss.setText("输球率");
            rbWin.setVisibility(View.VISIBLE);
            rbLost.setVisibility(View.VISIBLE);
            rbLoss.setVisibility(View.VISIBLE);

            rgSelecter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.id_rb_win) {
                        setViews(0);
                        type = "1";
                        refresh();

                    } else if (checkedId == R.id.id_rb_lost) {
                        setViews(1);
                        type = "2";
                        refresh();
                    } else if (checkedId == R.id.id_rb_loss) {
                        setViews(2);
                        type = "3";
                        refresh();
                    }
                }
            });
        } else if (String.valueOf(getType()).equals("2")) {
            rbWin.setText("赢盘率");
            rbLoss.setText("输盘率");
            rbWin.setVisibility(View.VISIBLE);
            rbLost.setVisibility(View.GONE);
            rbLoss.setVisibility(View.VISIBLE);
            rgSelecter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.id_rb_win) {
                        setViews(0);
                        type = "1";
                        refresh();

                    } else if (checkedId == R.id.id_rb_lost) {
                        setViews(1);
                        type = "2";
                        refresh();
                    } else if (checkedId == R.id.id_rb_loss) {
                        setViews(2);
                        type = "3";
                        refresh();
                    }
                }
            });
        } else if (String.valueOf(getType()).equals("3")) {
            rbWin.setText("大球率");
            rbLoss.setText("小球率");
            rbWin.setVisibility(View.VISIBLE);
            rbLost.setVisibility(View.GONE);
            rbLoss.setVisibility(View.VISIBLE);
            rgSelecter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.id_rb_win) {
                        setViews(0);
                        type = "1";
                        refresh();

                    } else if (checkedId == R.id.id_rb_lost) {
                        setViews(1);
                        type = "2";
                        refresh();
                    } else if (checkedId == R.id.id_rb_loss) {
                        setViews(2);
                        type = "3";
                        refresh();
                    }
                }
            });
        }

        // Built after the branch above, so it receives the initial type "1".
        mAdapter = new GQIndexAdapter(context, mBeen, type, String.valueOf(getType()));
        mRecyclerView.setAdapter(mAdapter);
        initListener();
        // Starts the first-page load; initData is empty, so this is the fragment's first fetch.
        newTask(256);
        mRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Puts the footer back into its loading state, since a 258 result may have
                // switched it to the all-loaded text.
                footerView.onLoadingMore();
                newTask(256);
                // onTaskFinish calls complete() and setRefreshing(false) again when the result
                // arrives.
                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onLoadMore() {
                // Asks for the next page; onTaskLoading advances limitStart by limitNum before
                // building the query.
                newTask(258);
                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initListener() {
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
    public void refresh() {
        // A new adapter is needed because type is handed to the constructor. It wraps the same
        // mBeen, so the old rows stay on screen until task 256 succeeds and clears them.
        mAdapter = new GQIndexAdapter(context, mBeen, type, String.valueOf(getType()));
        mRecyclerView.setAdapter(mAdapter);
        // Reset here and again in onTaskLoading for task 256.
        limitStart = 0;
        footerView.onLoadingMore();
        newTask(256);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        mIsRefreshing = true;
        if (taskId == 256) {
            initBean.clearPrams();
            mIsRefreshing = true;
            // A first-page load starts at offset 0 whatever the last next-page load left behind.
            limitStart = 0;
            initBean.addParams("visit", "1");
            initBean.addParams("oddstype", String.valueOf(getType()));
            initBean.addParams("stagestype", "1");
            initBean.addParams("limitStart", String.valueOf(limitStart));//int (Optional) 分页起始位
            initBean.addParams("limitEnd", String.valueOf(limitNum));// (Optional) 每页的大小
            initBean.addParams("probabilitype", "1");
            initBean.addParams("mtype", mtype);//int (Optional) 取值： 4 竟彩足球,1 北单,2 足彩
            return request(initBean);
        } else if (taskId == 258) {
            initBean.clearPrams();
            // The offset moves before the request is sent, so limitStart names the page now being
            // fetched.
            limitStart += limitNum;
            initBean.addParams("visit", "1");
            initBean.addParams("probabilitype", "1");
            initBean.addParams("oddstype", String.valueOf(getType()));
            initBean.addParams("stagestype", "1");
            initBean.addParams("limitStart", String.valueOf(limitStart));//int (Optional) 分页起始位
            initBean.addParams("limitEnd", String.valueOf(limitNum));// (Optional) 每页的大小
            initBean.addParams("mtype", mtype);
            return request(initBean);
        } else {
            // Other task ids fall through to BaseFragment's handling.
            return super.onTaskLoading(taskId);
        }
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        // Stops the pull spinner and the load-more state first, so they end on every result,
        // failure included.
        mRecyclerView.setRefreshing(false);
        mRecyclerView.complete();
        super.onTaskFinish(taskId, result);
        ResultParse resultParse = new ResultParse(result);
        // On failure only a first-page load shows the empty view; a failed next page leaves the
        // current rows in place and gives its offset back.
        if (!resultParse.isSuccess()) {
            if (taskId == 256) {
                //没有数据
                emptyView.setVisibility(View.VISIBLE);
            } else if (taskId == 258) {
                limitStart -= limitNum;
            }
            mIsRefreshing = false;
            return;
        }
        List<GQRecordBean> the = resultParse.parseGQRecordBeen();
        if (taskId == 256) {
            // A first-page result replaces the list: it is cleared even when the new page is null
            // or empty, leaving only the empty view.
            mBeen.clear();
            if (the == null || ListUtils.isEmpty(the)) {
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                mBeen.addAll(the);
                hasMore = true;
            }
            mAdapter.notifyDataSetChanged();
        } else if (taskId == 258) {
            // A null or empty next page ends paging: the footer shows its all-loaded text until
            // refresh() or a pull resets it.
            if (the == null || ListUtils.isEmpty(the)) {
                hasMore = false;
                footerView.onNoMore("已加载全部");
            } else {
                mBeen.addAll(the);
                hasMore = true;
            }
            mAdapter.notifyDataSetChanged();
        }
        // Cleared only after the list and adapter are updated, so touches stay blocked until the
        // new rows are in place.
        mIsRefreshing = false;
    }

    /**
     * 选中指定的按钮并加粗，其余取消选中
     *
     * @param selected 选中按钮的下标
     */
    private void setViews(int selected) {
        // Returns without effect if called before initView builds rbs.
        if (rbs == null || rbs.length <= 0) {
            return;
        }
        for (int i = 0; i < rbs.length; i++) {
            // Example: setViews(2) checks and bolds rbLoss, and unchecks rbWin and rbLost and
            // resets their typeface.
            if (i == selected) {
                rbs[i].setChecked(true);
                rbs[i].setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                rbs[i].setChecked(false);
                rbs[i].setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * 选中顶部指定的按钮并加粗，其余取消选中
     *
     * @param selected 选中按钮的下标
     */
    private void setViewsTop(int selected) {
        // Same scheme as setViews over the four top buttons: setViewsTop(1) leaves only btnJingcai
        // checked and bold.
        if (rbsTop == null || rbsTop.length <= 0) {
            return;
        }
        for (int i = 0; i < rbsTop.length; i++) {
            if (i == selected) {
                rbsTop[i].setChecked(true);
                rbsTop[i].setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                rbsTop[i].setChecked(false);
                rbsTop[i].setTypeface(Typeface.DEFAULT);
            }
        }
    }
}
