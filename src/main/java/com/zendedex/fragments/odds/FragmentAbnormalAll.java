/*
 * Shows a paged list of abnormal-odds rows fetched by GET from one endpoint and filtered by odd
 * type, match type and time type. Task code 256 loads the first page and 258 loads the next one;
 * onTaskStart, onTaskLoading and onTaskFinish each branch on that code. onTaskLoading builds the
 * request from the filter fields and limitStart, and onTaskFinish merges the parsed rows into
 * mBeen, the list the adapter draws. Tapping the title toggles a drop-down of four odd-type
 * buttons over a dim layer. Picking a button, or calling changeDatas, sets a filter and reloads
 * page one.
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

/**
 * 异常赔率
 */
public class FragmentAbnormalAll extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recycler_data)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;


    /**
     * Tapping the title bar runs onClick, which opens or closes the drop-down.
     */
    @BindView(R.id.id_title)
    RelativeLayout rlTitle;
    /**
     * Container of the four odd-type buttons, shown only while the drop-down is open.
     */
    @BindView(R.id.id_choose_rl)
    LinearLayout rlItem;
    @BindView(R.id.id_top_img)
    ImageView imgTop;
    /**
     * Translucent layer behind the open drop-down; tapping it closes the menu without reloading.
     */
    @BindView(R.id.id_view_dialog_bg)
    View viewBg;

    @BindView(R.id.id_menu_first)
    RadioButton btnFirst;
    @BindView(R.id.id_menu_secound)
    RadioButton btnSecound;
    @BindView(R.id.id_menu_end)
    RadioButton btnEnd;
    @BindView(R.id.id_menu_all)
    RadioButton btnAll;


    /**
     * The adapter is given this same list, so every change to it is followed by a notify call on
     * mAdapter.
     */
    private ArrayList<OddsListBean> mBeen = new ArrayList<>();
    private GQOddsAbnormalAdapter mAdapter = null;
    /**
     * limitStart is the paging offset and limitNum the page size. After two load-mores the offset
     * is 40; a failed load-more takes its step back.
     */
    private int limitStart = 0;
    private int limitNum = 20;
    private boolean hasMore = false;

    /**
     * True while the drop-down is closed; onClick flips it, and every menu button, the background
     * tap and changeDatas set it back to true.
     */
    private boolean flag = true;
    /**
     * "0" means all odd types, and the oddType parameter is then left out of the request; the
     * buttons set "1", "2" or "3".
     */
    private String oddType = "0";

    /**
     * "0" keeps matchType out of the request and also blanks the symbol of every loaded row.
     */
    private String matchType = "0";
    /**
     * Unlike the other filters, timeType is sent on every request, even when it is "0".
     */
    private String timeType = "0";

    /**
     * While true, the touch listener from initLister consumes every touch on the list.
     */
    private boolean mIsRefreshing = false;

    /**
     * One request object serves both task codes; its parameters are cleared and rebuilt on each
     * load.
     */
    private RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/oddsAbnormal/index", Method.GET);

    SimpleFooterView footerView;

    @Override
    protected int setContentLayout() {
        return R.layout.layout_odds_change;
    }

    @Override
    protected void initView(View rootView) {
        // Must run before any bound view field is touched below.
        ButterKnife.bind(this, rootView);

        viewBg.setVisibility(View.GONE);

        mRecyclerView.measure(0, 0);
        // The spinner stays on until onTaskFinish turns it off.
        mRecyclerView.setRefreshing(true);
        rlTitle.setOnClickListener(this);
        footerView = new SimpleFooterView(getMyActivity());
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));

        mRecyclerView.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getMyActivity()));

        mRecyclerView.setRefreshEnable(true);
        mRecyclerView.setLoadMoreEnable(true);


        // Each odd-type button does the same thing: it closes the drop-down, stores its odd type
        // and reloads page one. This one sets "3".
        btnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                flag = true;

                //终盘
                oddType = "3";
                newTask(256);
            }
        });

        btnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                flag = true;

                //初盘
                oddType = "1";
                newTask(256);
            }
        });

        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                flag = true;

                //全部
                oddType = "0";
                newTask(256);
            }
        });

        btnSecound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                flag = true;

                //即时
                oddType = "2";
                newTask(256);
            }
        });

        mRecyclerView.setFooterView(footerView);
        // The adapter draws straight from mBeen, so rows added in onTaskFinish show up once it is
        // notified.
        mAdapter = new GQOddsAbnormalAdapter(context, mBeen);
        mRecyclerView.setAdapter(mAdapter);

        //空view
        emptyView.setText("暂无数据！");
        emptyView.setVisibility(View.GONE);

        // First load when the view is built; code 256 starts at offset 0.
        newTask(256);

        initLister();

        // Pull-to-refresh resets the footer and reloads page one; scrolling to the end asks for
        // the next page with code 258.
        mRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                //重置footerView
                footerView.onLoadingMore();

                newTask(256);

                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                newTask(258);
                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }
        });

        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //点击这个灰色背景半透明层的时候也要显示列表信息，且隐藏掉这个灰色背景半透明层
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                flag = true;
            }
        });
    }

    /**
     * Sets the match and time filters and reloads from offset 0, since code 256 resets limitStart;
     * the odd type chosen in the menu is kept.
     */
    public void changeDatas(String matchType, String timeType) {
        this.viewBg.setVisibility(View.GONE);
        this.rlItem.setVisibility(View.GONE);
        this.imgTop.setImageResource(R.mipmap.ic_odds_arrow);
        this.flag = true;
        this.matchType = matchType;
        this.timeType = timeType;
        newTask(256);

    }

    @Override
    public void refresh() {
        super.refresh();
        // Code 256 sets limitStart to 0 again in onTaskLoading, so both paths start at the first
        // page.
        limitStart = 0;
        footerView.onLoadingMore();//重置footerView

        newTask(256);
    }

    public void initLister() {
        //当正在刷新的时候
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
    public void onTaskStart(int what) {
        super.onTaskStart(what);
        if (what == 256) {
            // Rows are dropped, and the adapter told, before the request is made, so old data is
            // gone even if the request fails.
            mBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int what) {
        // Example: with oddType "2", matchType "0", timeType "1" and getType() giving 0, code 256
        // sends limitStart=0, limitNum=20, oddType=2 and timeType=1. Code 258 sends the same
        // filters with the advanced offset.
        switch (what) {
            case 256:
                //刷新，默认第一页
                limitStart = 0;
                initBean.clearPrams();
                initBean.addParams("limitStart", String.valueOf(limitStart));
                initBean.addParams("limitNum", String.valueOf(limitNum));
                if (!oddType.equals("0"))
                    initBean.addParams("oddType", oddType);

                if (!String.valueOf(getType()).equals("0"))
                    initBean.addParams("type", String.valueOf(getType()));

                if (!matchType.equals("0"))
                    initBean.addParams("matchType", matchType);

                initBean.addParams("timeType", timeType);
                return request(initBean);
            case 258:
                //加载更多
                initBean.clearPrams();
                // The offset advances before the request, and goes back if it fails. With limitNum
                // 20, the first load-more asks for 20 and the next for 40.
                limitStart += limitNum;
                initBean.addParams("limitStart", String.valueOf(limitStart));
                initBean.addParams("limitNum", String.valueOf(limitNum));

                if (!oddType.equals("0"))
                    initBean.addParams("oddType", oddType);

                if (!String.valueOf(getType()).equals("0"))
                    initBean.addParams("type", String.valueOf(getType()));

                if (!matchType.equals("0"))
                    initBean.addParams("matchType", matchType);

                initBean.addParams("timeType", timeType);
                return request(initBean);
        }
        // Any other task code is left to the base class.
        return super.onTaskLoading(what);
    }

    @Override
    public void onTaskFinish(int what, Object result) {
        super.onTaskFinish(what, result);
        // The spinner and load state are ended before the result is checked, so success and
        // failure both stop them.
        mRecyclerView.setRefreshing(false);
        mRecyclerView.complete();


        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()) {
            // On a failed response the list is left as it was, and the empty view is shown only if
            // it has no rows. A failed load-more gives its offset back.
            if (mBeen.isEmpty())
                emptyView.setVisibility(View.VISIBLE);
            if (what == 258)
                limitStart -= limitNum;
            return;
        }
        // From here on the response succeeded; list can still be null or empty.
        List<OddsListBean> list = resultParse.parseOddsListDataBean();

        switch (what) {
            case 256:
                // mBeen was already emptied in onTaskStart, so an empty first page leaves no rows
                // and shows the empty view.
                if (list != null && !ListUtils.isEmpty(list)) {
                    emptyView.setVisibility(View.GONE);
                    mBeen.clear();
                    mBeen.addAll(list);
                    //全部肯定没有其他的
                    if (matchType.equals("0")) {
                        for (int i = 0; i < mBeen.size(); i++) {
                            mBeen.get(i).setSymbol("");
                        }
                    }
                    hasMore = true;
                    // After every non-empty first page the footer shows the all-loaded text.
                    footerView.onNoMore("已加载全部");

                } else {
                    //加载为空给提示
                    hasMore = false;
                    emptyView.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 258:
                if (list != null && !ListUtils.isEmpty(list)) {
                    // fis is the old row count, where the new rows begin: with 20 rows and 15 new
                    // ones, rows 20 to 34 are reported as inserted.
                    int fis = mBeen.size();
                    mBeen.addAll(list);
                    //全部肯定没有其他的
                    if (matchType.equals("0")) {
                        // The loop walks all rows, old and new, not just the page just added.
                        for (int i = 0; i < mBeen.size(); i++) {
                            mBeen.get(i).setSymbol("");
                        }
                    }
                    mAdapter.notifyItemRangeInserted(fis, list.size());
                    hasMore = true;
                } else {
                    // An empty next page is not a failure, so limitStart keeps its advance and the
                    // footer shows the all-loaded text.
                    hasMore = false;
                    footerView.onNoMore("已加载全部");
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.id_title:
                if (flag) {
                    flag = false;
                    rlItem.setVisibility(View.VISIBLE);
                    imgTop.setImageResource(R.mipmap.ic_odds_arrow_check);
                    viewBg.setVisibility(View.VISIBLE);
                } else {
                    flag = true;
                    rlItem.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                    viewBg.setVisibility(View.GONE);
                }
                break;
        }
    }
}
