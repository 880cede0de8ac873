/*
 * Shows a paged list of odds rows with a drop-down filter menu above it. initView binds the views,
 * builds the adapter over the shared mBeen list and starts the first-page task. The menu buttons,
 * changeDatas and refresh each change filter fields and start that task again, and load-more
 * starts the next-page task. onTaskLoading turns oddType, type, matchType, timeType and limitStart
 * into query parameters on the one RequestBean. onTaskFinish either replaces the rows for a first
 * page or appends them for a next page. The menu, the arrow icon and the dimmed background are
 * always shown or hidden together.
 */
package com.zendedex.fragments.odds;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQOddsAbnormalAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.OddsListBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.refreshandload.SimpleFooterView;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FragmentAbnormalWin extends BaseFragment implements View.OnClickListener {
    /**
     * These task codes go to newTask and come back to onTaskLoading and onTaskFinish. 256 loads
     * the first page and replaces the rows; 258 loads the next page and appends to them.
     */
    private static final int TASK_INIT_REQUEST = 256;
    private static final int TASK_MORE_REQUEST = 258;

    @BindView(R.id.recycler_data)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.id_title)
    RelativeLayout rlTitle;
    @BindView(R.id.id_choose_rl)
    LinearLayout rlItem;
    @BindView(R.id.id_top_img)
    ImageView imgTop;
    @BindView(R.id.id_view_dialog_bg)
    View viewBg;

    @BindView(R.id.id_menu_first) RadioButton btnFirst;
    @BindView(R.id.id_menu_secound) RadioButton btnSecound;
    @BindView(R.id.id_menu_end) RadioButton btnEnd;
    @BindView(R.id.id_menu_all) RadioButton btnAll;

    /**
     * The adapter built in initView shares this list, so rows are added and cleared in place and
     * the adapter keeps seeing the same list.
     */
    private ArrayList<OddsListBean> mBeen = new ArrayList<OddsListBean>();
    private GQOddsAbnormalAdapter mAdapter = null;
    // 数据起始位置
    private int limitStart = 0;
    // 每页条目数
    private int limitNum = 10;
    // 是否还有更多数据
    private boolean hasMore = false;
    // 显示或隐藏Item
    private boolean flag = true;
    // 赔率类型
    private String oddType = "0";
    /**
     * The shown code never changes type, so as "1" it is always sent. oddType and matchType are
     * left out of the request while they hold "0", but timeType is always sent.
     */
    private String type = "1";
    private String matchType = "0";// 比赛类型
    private String timeType = "0"; // 时间
    private boolean mIsRefreshing = false;

    /**
     * initView creates the footer, so refresh() and onTaskFinish need initView to have run first.
     */
    SimpleFooterView footerView;
    //数据请求路径
    private RequestBean initBean = new RequestBean("https://mobile.oddsapp.example/interface/v3.6/oddsAbnormal/index", Method.GET);

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        //隐藏半透明背景
        viewBg.setVisibility(View.GONE);
        // The list is measured and put into the refreshing state before the first task starts.
        // onTaskFinish turns that state off again.
        mRecyclerView.measure(0, 0);
        mRecyclerView.setRefreshing(true);
        rlTitle.setOnClickListener(this);
        footerView = new SimpleFooterView(getMyActivity());
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRecyclerView.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getMyActivity()));
        mRecyclerView.setRefreshEnable(true);
        mRecyclerView.setLoadMoreEnable(true);

        //菜单中设置点击事件：
        btnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                // Each menu button closes the menu the same way, stores its own oddType and
                // reloads from the first page. The last button sets "3", the all button sets "0"
                // (so no oddType is sent), the first sets "1" and the second sets "2".
                oddType = "3";
                newTask(TASK_INIT_REQUEST);
            }


        });
        //全部数据
        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                oddType = "0";
                newTask(TASK_INIT_REQUEST);
            }


        });
        btnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                oddType = "1";
                newTask(TASK_INIT_REQUEST);
            }
        });
        btnSecound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                oddType = "2";
                newTask(TASK_INIT_REQUEST);
            }


        });


        mRecyclerView.setFooterView(footerView);
        // The adapter wraps mBeen itself, so onTaskFinish only needs to change that list and then
        // notify the adapter.
        mAdapter = new GQOddsAbnormalAdapter(context, mBeen);
        mRecyclerView.setAdapter(mAdapter);
        emptyView.setText("暂无数据！");
        emptyView.setVisibility(View.GONE);
        // The first page is requested as soon as the views are set up, with oddType, matchType and
        // timeType all still at "0".
        newTask(TASK_INIT_REQUEST);
        initLister();

        mRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the first page. complete() and notifyDataSetChanged()
                // run right after the task is queued, and onTaskFinish calls complete() again once
                // the result is handled.
                footerView.onLoadingMore();
                newTask(TASK_INIT_REQUEST);
                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                newTask(TASK_MORE_REQUEST);
                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }
        });
        //背景的点击事件
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the dimmed background only closes the menu; the filter and the rows stay
                // as they are.
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
            }
        });
    }


    @Override
    protected int setContentLayout() {
        return R.layout.layout_odds_change;
    }

    @Override
    public void refresh() {
        super.refresh();
        // limitStart is zeroed here and is zeroed again in onTaskLoading for the first-page task.
        limitStart = 0;
        footerView.onLoadingMore();
        newTask(TASK_INIT_REQUEST);
    }

    /**
     * 根据赛事类型和时间维度获取赔率数据
     *
     * @param matchType 赛事类型
     * @param timeType  时间维度
     */
    public void changeDatas(String matchType, String timeType) {
        // Closes the menu, stores both filters and reloads from the first page. A matchType of "0"
        // is not sent, while timeType is sent as given. The old rows are replaced only if the new
        // request succeeds.
        viewBg.setVisibility(View.GONE);
        rlItem.setVisibility(View.GONE);
        imgTop.setImageResource(R.mipmap.ic_odds_arrow);
        this.matchType = matchType;
        this.timeType = timeType;
        newTask(TASK_INIT_REQUEST);
    }

    public void initLister() {
        // While mIsRefreshing is true, every touch on the list is consumed, so the list cannot be
        // scrolled. Otherwise the listener returns false and the list handles the touch itself.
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
    public Object onTaskLoading(int taskCode) {
        if (taskCode == TASK_INIT_REQUEST) {
            // limitStart returns to 0; the rows are replaced when the first page arrives.
            limitStart = 0;
            // Both tasks share this RequestBean, so its parameters are cleared before each build.
            // For example, oddType "2", matchType "0" and timeType "0" send limitStart=0,
            // limitNum=10, oddType=2, type=1 and timeType=0.
            initBean.clearPrams();
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            if (!oddType.equals("0"))
                initBean.addParams("oddType", oddType);
            if (!type.equals("0"))
                initBean.addParams("type", type);
            if (!matchType.equals("0"))
                initBean.addParams("matchType", matchType);
            initBean.addParams("timeType", timeType);
            return request(initBean);
        } else if (taskCode == TASK_MORE_REQUEST) {
            initBean.clearPrams();
            // The offset is advanced before the request, and taken back if it fails. With
            // limitNum 10, later pages start at 10, 20, 30 and so on.
            limitStart += limitNum;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            if (!oddType.equals("0"))
                initBean.addParams("oddType", oddType);
            if (!type.equals("0"))
                initBean.addParams("type", type);
            if (!matchType.equals("0"))
                initBean.addParams("matchType", matchType);
            initBean.addParams("timeType", timeType);
            return request(initBean);
        }
        // Any other task code is left to the base fragment.
        return super.onTaskLoading(taskCode);
    }

    @Override
    public void onTaskFinish(int taskCode, Object result) {
        super.onTaskFinish(taskCode, result);
        // The spinner and the list's loading state are ended before the result is checked, so a
        // failed request stops them too.
        mRecyclerView.setRefreshing(false);
        mRecyclerView.complete();
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            // A failed next-page request takes its offset back, for example from 20 to 10, so the
            // next load-more asks for the same page again. A failed first page keeps the old rows
            // and leaves the empty text as it was.
            if (taskCode == TASK_MORE_REQUEST)
                limitStart -= limitNum;
            return;
        }
        // parseOddsListDataBean may return null, and both branches below treat null the same as an
        // empty list.
        List<OddsListBean> list = parse.parseOddsListDataBean();
        if (taskCode == TASK_INIT_REQUEST) {
            // A new first page replaces all rows. An empty one shows the empty text over an empty
            // list.
            mBeen.clear();
            if (list != null && !ListUtils.isEmpty(list)) {
                emptyView.setVisibility(View.GONE);
                mBeen.addAll(list);
                hasMore = true;
                footerView.onNoMore("已加载全部");
            } else {
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        } else if (taskCode == TASK_MORE_REQUEST) {
            if (list != null && !ListUtils.isEmpty(list)) {
                // size is the row count before appending, which is where the new rows start. With
                // 10 rows and 10 new ones, rows 10 to 19 are reported as inserted, and then the
                // whole list is refreshed below.
                int size = mBeen.size();
                mBeen.addAll(list);
                mAdapter.notifyItemRangeInserted(size, list.size());
                hasMore = true;
            } else {
                // A null or empty next page sets hasMore to false and puts the no-more text in the
                // footer.
                hasMore = false;
                footerView.onNoMore("已加载全部");
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View view) {
        // In the shown code only the title row uses this listener, so any other id does nothing.
        if (view.getId() == R.id.id_title) {
            // The menu's current visibility decides the branch. This toggles the menu, the arrow
            // icon and the dimmed background together.
            if (rlItem.getVisibility() != View.VISIBLE) {
                flag = false;
                rlItem.setVisibility(View.VISIBLE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow_check);
                viewBg.setVisibility(View.VISIBLE);//设置图片背景
            } else {
                flag = true;
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                viewBg.setVisibility(View.GONE);//设置图片背景
            }
        }
    }
}
