/*
 * Shows a paged list of articles that can be filtered, with a header row of category shortcuts
 * above it and a floating copy of the filter bar. Filter choices (play type, sort order, match
 * state, focus toggle, league ids) are kept in fields. onTaskLoading reads them when it builds a
 * request for code 256 (reload from offset 0) or 258 (next page), and uses code 257 to fetch the
 * user's profile before the writing flow. onTaskFinish fills mArticleBeen, which mAdapter shows
 * through a header wrapper and a load-more wrapper. Two sets of filter checkboxes, one in the list
 * header and one in the floating bar vFilterTemp, share one change listener. showFilter,
 * hideFilterView and setTextColorCheck keep the two sets in step. A publish button animates two
 * text menu items open and closed.
 */
package com.zendedex.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.AnalystApplyActivity;
import com.zendedex.activity.GQQueryActivity;
import com.zendedex.activity.GQReleaseArticleActivity;
import com.zendedex.activity.GQUserBindPhoneActivity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.SuccessStateActivity;
import com.zendedex.activity.list.GQListAllActivity;
import com.zendedex.activity.list.GQListLHActivity;
import com.zendedex.activity.list.GQListNQActivity;
import com.zendedex.activity.list.GQListNRActivity;
import com.zendedex.adapter.GQArticleAdapter;
import com.zendedex.adapter.GQTitleBeanAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.beans.GQTitleBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.DisplayUtils;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ui.ScrollSpeedLinearLayoutManger;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.DialogUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.CommonDialog;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章
 */

public class FragmentTab4 extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQArticleAdapter.OnItemClickListener {

    /**
     * Main article list. Its adapter is mLoadMoreWrapper, set in initFilter and set again on each
     * pull-to-refresh.
     */
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.rl_filter)
    View vFilter;
    /**
     * Overlay that holds the three option lists. It is visible only while a filter is open, and a
     * click on it closes the filter.
     */
    @BindView(R.id.rl_filter_root)
    View vFilterRoot;
    @BindView(R.id.recycler_play)
    RecyclerView recyclerPlay;
    @BindView(R.id.recycler_order)
    RecyclerView recyclerOrder;
    @BindView(R.id.recycler_state)
    RecyclerView recyclerState;
    /**
     * Floating copy of the filter bar. It shows once the list scrolls past the header, and it
     * stays visible while a filter panel is open.
     */
    @BindView(R.id.ll_filter_temp)
    View vFilterTemp;
    /**
     * Floating-bar twins of cbPlay, cbOrder and cbState. showFilter checks only these, never the
     * header boxes.
     */
    @BindView(R.id.filter_play_temp)
    CheckBox cbPlayTemp;
    @BindView(R.id.filter_order_temp)
    CheckBox cbOrderTemp;
    @BindView(R.id.filter_state_temp)
    CheckBox cbStateTemp;
    @BindView(R.id.rl_search)
    View vSearch;
    @BindView(R.id.id_whrite_article)
    ImageView imgWhrite;
    /**
     * Focus toggle outside the header. Its state is mirrored onto cbFocus by every handler that
     * changes it.
     */
    @BindView(R.id.filter_focus)
    CheckBox imgFocus;
    /**
     * These checkboxes are found in the header inflated by initFilter, so they are null until
     * initFilter has run.
     */
    private CheckBox cbPlay;
    private CheckBox cbOrder;
    private CheckBox cbState;
    private CheckBox cbFocus;
    private GQTitleBeanAdapter mFilterPlayAdapter;
    private GQTitleBeanAdapter mFilterOrderAdapter;
    private GQTitleBeanAdapter mFilterStaeAdapter;
    /**
     * The id of each GQTitleBean is the value sent to the server for that filter, not its position
     * in the list.
     */
    private List<GQTitleBean> mFilterPlayBeen = new ArrayList<>();
    private List<GQTitleBean> mFilterOrderBeen = new ArrayList<>();
    private List<GQTitleBean> mFilterStateBeen = new ArrayList<>();
    /**
     * Backing list shared with mAdapter. It is cleared and refilled on a reload and appended to on
     * a next page.
     */
    private List<ArticleBean> mArticleBeen = new ArrayList<>();
    private GQArticleAdapter mAdapter = null;
    /**
     * Adapter chain: mAdapter is wrapped by mWrapperAdapter (header), which is wrapped by
     * mLoadMoreWrapper (footer). Only the outer wrapper is set on the list.
     */
    private HeaderAndFooterWrapper mWrapperAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Offset of the next page. Code 256 resets it to 0, and code 258 advances it by limitNum
     * (and takes it back if that request fails).
     */
    private int limitStart = 0;
    /**
     * Page size, sent as limitNum, and also the step by which limitStart moves.
     */
    private int limitNum = 20;
    /**
     * True whenever the latest page returned at least one item, false after an empty page. It
     * gates every code 258 request.
     */
    private boolean hasMore = false;
    /**
     * Starts at 1, the id of the first order option, which initView marks as selected.
     */
    private int sort = 1;
    /**
     * Current play-type, focus and match-state filters. 0 matches the first entry of each option
     * list, and focuse only takes 0 or 1.
     */
    private int playType = 0;
    private int focuse = 0;
    private int matchState = 0;
    /**
     * Set on the first onTaskFinish. Until then setRefresh ignores calls.
     */
    private boolean isCreate = false;
    /**
     * Last visibility that onScrolled gave to vFilterTemp, so the view is only touched when the
     * threshold is crossed.
     */
    private boolean isShowFliter = false;
    ScrollSpeedLinearLayoutManger mSsLlm;
    /**
     * Set by the animation end listeners. onClick reads it to choose between opening and closing
     * the menu.
     */
    private boolean isMenuOpen = false;
    /**
     * Holds textView1 then textView2. The index sets each item's angle in the menu animations.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * True from the start of a code 256 request until onTaskFinish. While true, the list's touch
     * listener swallows touches.
     */
    private boolean mIsRefreshing = false;
    /**
     * 120 dp in pixels. It is the scroll distance past which the floating filter bar appears.
     */
    private int headViewHeight = 0;
    /**
     * Id of the checkbox that last opened the panel, or -1. Unchecking any other box, as
     * showFilter does to the floating boxes it deselects, leaves the panel open.
     */
    private int lastCheckId = -1;

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_tab4;
    }

    /**
     * Builds the option lists and their adapters. initView attaches these adapters, so they must
     * exist first.
     */
    @Override
    protected void initData() {

        mFilterPlayBeen.add(new GQTitleBean(0, "全部玩法"));
        mFilterPlayBeen.add(new GQTitleBean(1, "胜平负"));
        mFilterPlayBeen.add(new GQTitleBean(2, "让球"));
        mFilterPlayBeen.add(new GQTitleBean(3, "大小球"));
        mFilterPlayAdapter = new GQTitleBeanAdapter(context, mFilterPlayBeen);

        // Id 0 is listed last, so index 0 holds id 1, which matches the initial value of sort.
        mFilterOrderBeen.add(new GQTitleBean(1, "最近发布"));
        mFilterOrderBeen.add(new GQTitleBean(2, "按胜率"));
        mFilterOrderBeen.add(new GQTitleBean(3, "按盈利率"));
        mFilterOrderBeen.add(new GQTitleBean(4, "按人气"));
        mFilterOrderBeen.add(new GQTitleBean(0, "最近开赛"));
        mFilterOrderAdapter = new GQTitleBeanAdapter(context, mFilterOrderBeen);


        // State ids are 0, 1 and -1, sent to the server as matchState.
        mFilterStateBeen.add(new GQTitleBean(0, "全部状态"));
        mFilterStateBeen.add(new GQTitleBean(1, "未完场"));
        mFilterStateBeen.add(new GQTitleBean(-1, "已完场"));
        mFilterStaeAdapter = new GQTitleBeanAdapter(context, mFilterStateBeen);

        mAdapter = new GQArticleAdapter(context, mArticleBeen);
    }


    public void changeArticleType() {

    }

    /**
     * Binds the views, wires every listener, sets up the option lists, builds the header and
     * footer wrappers, and then starts the first reload.
     */
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        textViews.add(textView1);
        textViews.add(textView2);
        imgPublish.setOnClickListener(this);
        mRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mRefreshLayout.setRefreshing(true);
        emptyView.setVisibility(View.GONE);
        vSearch.setOnClickListener(this);
        vFilterRoot.setOnClickListener(this);
        imgWhrite.setOnClickListener(this);
        // Consumes touches that land on the bar outside its checkboxes, so they do not reach views
        // behind it.
        vFilterTemp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        cbPlayTemp.setOnCheckedChangeListener(filterCheckedChangeListener);
        cbOrderTemp.setOnCheckedChangeListener(filterCheckedChangeListener);
        cbStateTemp.setOnCheckedChangeListener(filterCheckedChangeListener);

        recyclerPlay.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerPlay.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerPlay.setAdapter(mFilterPlayAdapter);

        recyclerOrder.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerOrder.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerOrder.setAdapter(mFilterOrderAdapter);

        recyclerState.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerState.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerState.setAdapter(mFilterStaeAdapter);
        // Selects the first entry of the state and order lists, matching matchState 0 and sort 1.
        // The play list gets no preselection here.
        mFilterStaeAdapter.setSelectIndex(0);
        mFilterOrderAdapter.setSelectIndex(0);
        initFilterAnimation();
        initListener();

        // Creates cbPlay, cbOrder, cbState, cbFocus and mLoadMoreWrapper. onTaskFinish notifies
        // mLoadMoreWrapper, so this must run before newTask(256) below.
        initFilter();

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);

        // Layout manager of the list. showFilterView reads the first visible position from it.
        mSsLlm = new ScrollSpeedLinearLayoutManger(context);
        mSsLlm.setSpeedSlow();
        mRecyclerView.setLayoutManager(mSsLlm);
        mAdapter.setOnItemClickListener(this);
        newTask(256);
        initLister();
        // Logged out: both focus boxes are forced off and the login screen opens. Logged in:
        // focuse flips between 0 and 1, both boxes follow, and the list reloads. cbFocus in the
        // header has the same handler, so change both together.
        imgFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtility.isLogin()) {
                    imgFocus.setChecked(false);
                    cbFocus.setChecked(false);
                    Intent intent = new Intent(getMyActivity(), GQUserLoginActivity.class);
                    startActivity(intent);
                } else {
                    mRefreshLayout.setRefreshing(true);
                    if (focuse == 0) {
                        focuse = 1;
                        imgFocus.setChecked(true);
                        cbFocus.setChecked(true);
                        newTask(256);
                    } else {
                        focuse = 0;
                        imgFocus.setChecked(false);
                        cbFocus.setChecked(false);
                        newTask(256);
                    }
                }
            }
        });
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

    }

    /**
     * Reload for outside callers. It does nothing while detached or before the first request has
     * finished.
     */
    public void setRefresh() {
        if (getMyActivity() != null && isCreate) {
            newTask(256);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs both focus boxes with focuse each time the page resumes, since the login state
        // may have changed meanwhile. When logged out, the boxes are unchecked and focuse is
        // reset to 0.
        if (!LoginUtility.isLogin()) {
            focuse = 0;
            imgFocus.setChecked(false);
            cbFocus.setChecked(false);
            imgWhrite.setVisibility(View.GONE);
            imgPublish.setVisibility(View.GONE);
        } else {
            // The write button shows only when logged in. imgPublish is hidden in both branches.
            imgWhrite.setVisibility(View.VISIBLE);
            imgPublish.setVisibility(View.GONE);
            imgFocus.setVisibility(View.VISIBLE);
            cbFocus.setVisibility(View.VISIBLE);
            if (focuse == 1) {
                imgFocus.setChecked(true);
                cbFocus.setChecked(true);
            } else {
                imgFocus.setChecked(false);
                cbFocus.setChecked(false);
            }
        }
    }

    /**
     * While a first-page reload runs, returning true skips the list's own touch handling, such as
     * dragging, until onTaskFinish replaces mArticleBeen.
     */
    public void initLister() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }

        });
    }

    /**
     * Inflates the header, routes its shortcut taps to onClick, finds the header checkboxes,
     * builds the wrapper chain, and sets it on the list.
     */
    private void initFilter() {
        mWrapperAdapter = new HeaderAndFooterWrapper(mAdapter);
//添加头
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fragment_tab4_filter, null);
        view.findViewById(R.id.tv_nr).setOnClickListener(this);
        view.findViewById(R.id.tv_nq).setOnClickListener(this);
        view.findViewById(R.id.tv_guess).setOnClickListener(this);
        view.findViewById(R.id.tv_lh).setOnClickListener(this);
        view.findViewById(R.id.tv_cf).setOnClickListener(this);

        cbPlay = (CheckBox) view.findViewById(R.id.filter_play);
        cbPlay.setOnCheckedChangeListener(filterCheckedChangeListener);

        cbOrder = (CheckBox) view.findViewById(R.id.filter_order);
        cbOrder.setOnCheckedChangeListener(filterCheckedChangeListener);
        cbState = (CheckBox) view.findViewById(R.id.filter_state);
        cbFocus = (CheckBox) view.findViewById(R.id.filter_focus);
        cbState.setOnCheckedChangeListener(filterCheckedChangeListener);
        // Same handler as imgFocus in initView, so both focus boxes act alike.
        cbFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtility.isLogin()) {
                    imgFocus.setChecked(false);
                    cbFocus.setChecked(false);
                    Intent intent = new Intent(getMyActivity(), GQUserLoginActivity.class);
                    startActivity(intent);
                } else {
                    mRefreshLayout.setRefreshing(true);
                    if (focuse == 0) {
                        focuse = 1;
                        imgFocus.setChecked(true);
                        cbFocus.setChecked(true);
                        newTask(256);
                    } else {
                        focuse = 0;
                        imgFocus.setChecked(false);
                        cbFocus.setChecked(false);
                        newTask(256);
                    }
                }
            }
        });

        mWrapperAdapter.addHeaderView(view);
//添加底部More
        mLoadMoreWrapper = new LoadMoreWrapper(mWrapperAdapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.layout_load_more);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (hasMore) {
                    newTask(258);
                }
            }
        });
        // Header height used as the threshold for showing the floating filter bar.
        headViewHeight = DisplayUtils.dip2px(context, 120f);
        mRecyclerView.setAdapter(mLoadMoreWrapper);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * select 1 means play, 2 means state and 3 means order. That pair of boxes gets the main color
     * and the red arrow, and the other two pairs are reset. Any other value changes nothing. Only
     * the group picked last is highlighted.
     */
    public void setTextColorCheck(int select) {
        if (select == 1) {
            cbOrder.setTextColor(getResources().getColor(R.color.activity_text));
            cbOrderTemp.setTextColor(getResources().getColor(R.color.activity_text));
            cbOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbOrderTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbStateTemp.setTextColor(getResources().getColor(R.color.activity_text));
            cbState.setTextColor(getResources().getColor(R.color.activity_text));
            cbState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbStateTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);

            cbPlayTemp.setTextColor(getResources().getColor(R.color.app_main_color));
            cbPlay.setTextColor(getResources().getColor(R.color.app_main_color));
            cbPlay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom_red, 0);
            cbPlayTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom_red, 0);
        } else if (select == 2) {
            cbOrder.setTextColor(getResources().getColor(R.color.activity_text));
            cbOrderTemp.setTextColor(getResources().getColor(R.color.activity_text));
            cbOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbOrderTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);

            cbStateTemp.setTextColor(getResources().getColor(R.color.app_main_color));
            cbState.setTextColor(getResources().getColor(R.color.app_main_color));
            cbState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom_red, 0);
            cbStateTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom_red, 0);

            cbPlayTemp.setTextColor(getResources().getColor(R.color.activity_text));
            cbPlay.setTextColor(getResources().getColor(R.color.activity_text));
            cbPlay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbPlayTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
        } else if (select == 3) {
            cbOrder.setTextColor(getResources().getColor(R.color.app_main_color));
            cbOrderTemp.setTextColor(getResources().getColor(R.color.app_main_color));
            cbOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom_red, 0);
            cbOrderTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom_red, 0);

            cbStateTemp.setTextColor(getResources().getColor(R.color.activity_text));
            cbState.setTextColor(getResources().getColor(R.color.activity_text));
            cbState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbStateTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);

            cbPlayTemp.setTextColor(getResources().getColor(R.color.activity_text));
            cbPlay.setTextColor(getResources().getColor(R.color.activity_text));
            cbPlay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbPlayTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
        }
    }

    /**
     * 初始Listener
     */
    private void initListener() {
        // Each option click copies the title onto both boxes, stores the option id in its filter
        // field, reloads, closes the panel, and highlights the group.
        mFilterPlayAdapter.setOnItemClickListener(new GQTitleBeanAdapter.OnItemClickListener() {
            @Override
            public void onTitleBeanClick(View view, GQTitleBean bean) {
                cbPlay.setText(bean.getTitleName());
                cbPlayTemp.setText(bean.getTitleName());
                playType = bean.getTitleId();
                newTask(256);
                hideFilterView();
                setTextColorCheck(1);
                mRefreshLayout.setRefreshing(true);
            }
        });
        mFilterOrderAdapter.setOnItemClickListener(new GQTitleBeanAdapter.OnItemClickListener() {
            @Override
            public void onTitleBeanClick(View view, GQTitleBean bean) {
                cbOrder.setText(bean.getTitleName());
                cbOrderTemp.setText(bean.getTitleName());
                sort = bean.getTitleId();
                newTask(256);
                hideFilterView();
                setTextColorCheck(3);
                mRefreshLayout.setRefreshing(true);

            }
        });
        mFilterStaeAdapter.setOnItemClickListener(new GQTitleBeanAdapter.OnItemClickListener() {
            @Override
            public void onTitleBeanClick(View view, GQTitleBean bean) {
                // Only this handler checks for a null bean; the other two read it directly.
                if (bean == null) return;
                cbState.setText(bean.getTitleName());
                cbStateTemp.setText(bean.getTitleName());
                matchState = bean.getTitleId();
                newTask(256);
                hideFilterView();
                setTextColorCheck(2);
                mRefreshLayout.setRefreshing(true);
            }
        });
        // Pull-to-refresh is enabled only while the first child's top is at or below the list top,
        // or the list is empty. The floating bar toggles when the scroll estimate crosses
        // headViewHeight.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                mRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
                boolean isShow = Math.abs(getScrollYDistance()) > headViewHeight;
                if (isShow != isShowFliter) {
                    isShowFliter = isShow;
                    vFilterTemp.setVisibility(isShow ? View.VISIBLE : View.GONE);
                }
            }

            // While a scroll started by showFilterView is under way, the panel for showId is shown
            // again on each scroll state change, so it stays open after the list moves.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isMove) {
                    showFilter(showId);
                }
            }
        });
    }

    /**
     * True from the scroll started in showFilterView until hideFilterView, which then scrolls the
     * list back to the top.
     */
    private boolean isMove;

    /**
     * Estimates the scroll offset as position × height of the first visible row − its top. This
     * assumes rows above it share that height. Example: position 2, height 300, top -40 gives 640.
     * Position 0, top -50 gives 50.
     */
    public int getScrollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }


    private void initFilterAnimation() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * If the header is the first visible row and the row after it starts more than 400 px down,
     * the list scrolls by that top so that row reaches the top, then the panel opens. Example:
     * child 1 top 520 scrolls 520 px. Otherwise the panel opens at once.
     */
    private void showFilterView(int id) {
        lastCheckId = id;
        int firstItem = mSsLlm.findFirstVisibleItemPosition();
        if (firstItem == 0) {
            if(mRecyclerView.getChildAt(1).getTop() > 400) {
                // 先把列表滚到筛选栏处，再展开筛选
                isMove = true;
                showId = id;
                mRecyclerView.smoothScrollBy(0, mRecyclerView.getChildAt(1).getTop());
                showFilter(id);
            } else {
                showFilter(id);
            }
        } else {
            showFilter(id);
        }
    }

    /**
     * Checkbox id to show again while isMove is true.
     */
    private int showId;

    /**
     * Shared by all six filter boxes. Without a network it only shows a toast. Checking a box
     * opens its panel. Unchecking closes the panel only when the box is lastCheckId.
     */
    private CompoundButton.OnCheckedChangeListener filterCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                ToastUtils.toastShort(R.string.no_net_work_argin);
                return;
            }
            if (isChecked) {
                showFilterView(buttonView.getId());
            } else {
                if (buttonView.getId() == lastCheckId) {
                    lastCheckId = -1;
                    hideFilterView();
                }
            }
        }
    };

    /**
     * Header and floating ids map to the same group. Example: filter_order or filter_order_temp
     * checks only cbOrderTemp and shows only recyclerOrder. It also shows the floating bar and the
     * overlay.
     */
    private void showFilter(int id) {
        vFilterTemp.setVisibility(View.VISIBLE);
        vFilterRoot.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        cbPlayTemp.setChecked(id == R.id.filter_play || id == R.id.filter_play_temp);
        cbOrderTemp.setChecked(id == R.id.filter_order || id == R.id.filter_order_temp);
        cbStateTemp.setChecked(id == R.id.filter_state || id == R.id.filter_state_temp);
        recyclerPlay.setVisibility((id == R.id.filter_play || id == R.id.filter_play_temp) ? View.VISIBLE : View.GONE);
        recyclerOrder.setVisibility((id == R.id.filter_order || id == R.id.filter_order_temp) ? View.VISIBLE : View.GONE);
        recyclerState.setVisibility((id == R.id.filter_state || id == R.id.filter_state_temp) ? View.VISIBLE : View.GONE);
    }

    /**
     * Unchecks all six boxes, hides the overlay, and sets the floating bar's visibility from the
     * scroll estimate. If showFilterView had scrolled the list, this scrolls it back to the top.
     */
    private void hideFilterView() {
        cbPlay.setChecked(false);
        cbOrder.setChecked(false);
        cbState.setChecked(false);
        cbPlayTemp.setChecked(false);
        cbOrderTemp.setChecked(false);
        cbStateTemp.setChecked(false);
        vFilterRoot.setVisibility(View.GONE);
        vFilterTemp.setVisibility(getScrollYDistance() > headViewHeight ? View.VISIBLE : View.GONE);
        if (isMove) {
            isMove = false;
            mRecyclerView.smoothScrollToPosition(0);
        }

    }


    @Override
    public void onClick(View v) {
        // Without a network, no click in this handler does anything, including navigation.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastUtils.toastShort(R.string.no_net_work_argin);
            return;
        }
        switch (v.getId()) {
            case R.id.img_publish:
                if (!isMenuOpen) {
                    showOpenAnim(80);
                    imgPublish.setImageResource(R.mipmap.ic_whire_open);
                } else {
                    showCloseAnim(80);
                    imgPublish.setImageResource(R.mipmap.ic_whire_icon);
                }
                break;
            case R.id.rl_search:
                IntentUtils.gotoActivity(context, GQQueryActivity.class);
                break;
            // Logged in: fetches the profile with code 257, and onTaskFinish then chooses between
            // the bind-phone and write screens. Otherwise the login screen opens.
            case R.id.id_whrite_article:
                if (LoginUtility.isLogin()) {
                    newTask(257);
                } else {
                    IntentUtils.gotoLoginActivity(context);
                }
                break;
            // Same choice as the code 257 result, but made from the cached login user with no
            // request.
            case R.id.iv_write:
                if (LoginUtility.isLogin()) {
                    if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                        IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
                    } else {
                        IntentUtils.gotoActivity(context, GQReleaseArticleActivity.class);
                    }

                } else {
                    IntentUtils.gotoLoginActivity(context);
                }
                break;
            case R.id.rl_filter_root:
                hideFilterView();
                break;
            // tv_nr and tv_guess open the same list screen, told apart by the "type" extra "1" or
            // "2".
            case R.id.tv_nr:
                Intent intent = new Intent(context, GQListNRActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_nq:
                IntentUtils.gotoActivity(context, GQListNQActivity.class);
                break;
            case R.id.tv_cf:
                Intent intentALL = new Intent(context, GQListAllActivity.class);
                startActivity(intentALL);
                break;
            case R.id.tv_guess:
                Intent intentNR = new Intent(context, GQListNRActivity.class);
                intentNR.putExtra("type", "2");
                startActivity(intentNR);
                break;
            case R.id.tv_lh:
                Intent intentLH = new Intent(context, GQListLHActivity.class);
                intentLH.putExtra("rankType", "3");
                startActivity(intentLH);
                break;
            default:
                break;
        }
    }


    private void createDialog() {
        DialogUtil.createDialog(getMyActivity(), new CommonDialog.IDialogClick() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                startAnalyt();
            }
        }).show();
    }

    /**
     * Chooses by the user's analyst status: "2" opens the state screen with state_type 6 and
     * apply_ana 1, "3" passes "3" to the application screen, and "0" or any other value passes
     * "0". A missing user or a null status only shows a toast.
     */
    private void startAnalyt() {
        UserBean userBean = LoginUtility.getLoginUserBean();
        if (userBean == null) {
            ToastUtils.toastShort("没有登录");
            return;
        }
        String analyst = userBean.getAnalyst();
        if (analyst == null) {
            ToastUtils.toastShort("稍后再试");
            return;
        }
        switch (analyst) {
            case "0":
                startAnalystAct("0");
                break;
            case "3":
                startAnalystAct(analyst);
                break;
            case "2":
                Intent intent = new Intent(context, SuccessStateActivity.class);
                intent.putExtra("state_type", 6);
                intent.putExtra("apply_ana", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                startAnalystAct("0");
                break;

        }
    }

    private void startAnalystAct(String type) {
        Intent anaIntnet = new Intent(getMyActivity(), AnalystApplyActivity.class);
        anaIntnet.putExtra("analyst_type", type);
        startActivity(anaIntnet);
    }

    /**
     * Jumps to the top without animation, and only when articles are loaded.
     */
    @Override
    public void scrollTop() {
        if (!ListUtils.isEmpty(mArticleBeen) && mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Switches the footer to layout_load_null and sets the same adapter again, which makes the
     * list rebind its rows so the new footer layout is used.
     */
    @Override
    public void onRefresh() {
        newTask(256);
        mLoadMoreWrapper.setLoadMoreView(R.layout.layout_load_null);
        mRecyclerView.setAdapter(mLoadMoreWrapper);
    }

    /**
     * Counterpart of the footer's onLoadMoreRequested. Both send code 258 only while hasMore is
     * true.
     */
    @Override
    public void loadMore() {
        if (hasMore) {
            newTask(258);
        }
    }

    /**
     * Null until onArticleLeagueFilter runs. It is sent as leagueids only when non-empty, and "-1"
     * marks an empty selection.
     */
    private String mLeagueIds;
    /**
     * One request object shared by codes 256 and 258. Its params are cleared before each build.
     */
    RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/v22/recommend/listIndex", Method.GET);
    RequestBean userBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/user/myinfo", Method.GET);

    /**
     * Builds the request for each code. Code 257 reads the login user's id, so it must only be
     * sent while logged in, as onClick ensures.
     */
    @Override
    public Object onTaskLoading(int code) {
        if (code == 257) {
            userBean.clearPrams();
            userBean.addParams("id", LoginUtility.getLoginUser().getId());
            return request(userBean);
        }
        if (code == 256) {
            limitStart = 0;
            initBean.clearPrams();
            mIsRefreshing = true;
            initBean.addParams("playtype", String.valueOf(playType));
            if (!TextUtils.isEmpty(mLeagueIds)) {
                initBean.addParams("leagueids", mLeagueIds);
            }
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            initBean.addParams("focuse", String.valueOf(focuse));
            initBean.addParams("matchState", String.valueOf(matchState));
            initBean.addParams("sort", String.valueOf(sort));
            return request(initBean);
        } else if (code == 258) {
            initBean.clearPrams();
            limitStart = limitStart + limitNum;
            initBean.addParams("playtype", String.valueOf(playType));
            initBean.addParams("sort", String.valueOf(sort));
            if (!TextUtils.isEmpty(mLeagueIds)) {
                initBean.addParams("leagueids", mLeagueIds);
            }
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            initBean.addParams("focuse", String.valueOf(focuse));
            initBean.addParams("matchState", String.valueOf(matchState));
            return request(initBean);
        }
        // Any other code goes to the base class.
        return super.onTaskLoading(code);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * Stops both spinners and marks the first load done before looking at the result.
     */
    @Override
    public void onTaskFinish(int code, Object result) {
        super.onTaskFinish(code, result);
        isCreate = true;
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);

        ResultParse pre = new ResultParse(result);
        // On failure, only a first-page reload clears the list and shows the empty view. A failed
        // next-page or user request leaves the list unchanged, and a failed next page gives its
        // offset back.
        if (!pre.isSuccess()) {
            if (code == 256) {
                mArticleBeen.clear();
                emptyView.setVisibility(View.VISIBLE);
                mLoadMoreWrapper.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                mIsRefreshing = false;
            } else if (code == 258) {
                limitStart -= limitNum;
            }
            return;
        }
        // Replaces the list. Any returned item sets hasMore, and an empty page shows the empty
        // view.
        if (code == 256) {
            List<ArticleBean> articleBeen = pre.parseArticlePageBean();
            mArticleBeen.clear();
            if (!ListUtils.isEmpty(articleBeen)) {
                mArticleBeen.addAll(articleBeen);
                hasMore = true;
            } else {
                hasMore = false;
            }
            if (ListUtils.isEmpty(articleBeen)) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            mLoadMoreWrapper.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        } else if (code == 258) {
            // Appends after the existing items. Example: 20 existing plus 20 new notifies range
            // start 20, count 20. The notifyDataSetChanged at the end also rebinds everything.
            List<ArticleBean> articleBeen = pre.parseArticlePageBean();
            if (!ListUtils.isEmpty(articleBeen)) {
                int start = mArticleBeen.size();
                mArticleBeen.addAll(articleBeen);
                mLoadMoreWrapper.notifyItemRangeChanged(start, articleBeen.size());
                hasMore = true;
            } else {
                hasMore = false;
            }
        } else if (code == 257) {
            // Stores the fresh user bean and the server time under "time", then opens bind-phone
            // when there is no mobile number, or the write screen otherwise.
            LoginUtility.setLoginUserBean(pre.parseUserBean());
            SharedPreferenceUtils.putLong(getMyActivity(), "time", pre.getTime());
            if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
            } else {
                IntentUtils.gotoActivity(context, GQReleaseArticleActivity.class);
            }
        }
        // Reached on every success path. It ends the touch block set by code 256.
        mIsRefreshing = false;
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    /**
     * Joins the ids with commas and keeps duplicates. Example: ["3","7","12"] becomes "3,7,12",
     * and a null or empty list gives "-1". Then it closes the panel and reloads.
     */
    public void onArticleLeagueFilter(List<String> leagues) {
        hideFilterView();
        if (ListUtils.isEmpty(leagues)) {
            mLeagueIds = "-1";
        } else {
            mLeagueIds = "";
            int size = leagues.size();
            for (int i = 0; i < size; i++) {
                mLeagueIds = mLeagueIds + leagues.get(i);
                if (i < size - 1) {
                    mLeagueIds = mLeagueIds + ",";
                }
            }
        }
        newTask(256);
    }

    public void onArticleagueCancel() {
        hideFilterView();
    }

    /**
     * Toggles the text menu. onResume keeps it hidden in both login states.
     */
    @BindView(R.id.img_publish)
    ImageView imgPublish;
    /**
     * Menu items: textView1 starts the write flow and textView2 starts the analyst flow. Their
     * click listeners are set again each time the menu opens.
     */
    @BindView(R.id.tv_1)
    TextView textView1;
    @BindView(R.id.tv_2)
    TextView textView2;

    /**
     * 点击加号展开
     *
     * @param r 半径
     */
    private void showOpenAnim(int r) {

        // Each item moves from a quarter of its target offset to the full offset.
        float value = 1 / 4f;

        // 展开文字菜单
        textView1.setVisibility(View.VISIBLE);
        textView2.setVisibility(View.VISIBLE);

        for (int i = 0; i < textViews.size(); i++) {
            AnimatorSet set = new AnimatorSet();
            // 底部左右两个textview的位移
            double a = 2 * i + 1;
            double thc = Math.PI / 9;
            double tempr = dip2px(r);

            float moveX = (float) (tempr * (-Math.cos(a * thc)));
            float moveY = (float) (tempr * (-Math.sin(a * thc)));

            set.playTogether(
                    ObjectAnimator.ofFloat(textViews.get(i), "translationX", (moveX * value),
                            moveX),
                    ObjectAnimator.ofFloat(textViews.get(i), "translationY", (moveY * value),
                            moveY),
                    ObjectAnimator.ofFloat(textViews.get(i), "alpha", 0f, 1f).setDuration(2000));
            // Setting the set's duration gives every child 500 ms, so the alpha's own 2000 ms does
            // not take effect. The set starts after 100 ms.
            set.setDuration(500).setStartDelay(100);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isMenuOpen = true;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        // 追加 顺时针旋转45°,变成叉号
        ObjectAnimator.ofFloat(imgPublish, "rotation", 0f, 45f).setDuration(300).start();
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtility.isLogin()) {
                    if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                        IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
                    } else {
                        IntentUtils.gotoActivity(context, GQReleaseArticleActivity.class);
                    }
                } else {
                    IntentUtils.gotoLoginActivity(context);
                }
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtility.isLogin()) {
                    startAnalyt();
                } else {
                    IntentUtils.gotoLoginActivity(context);
                }
            }
        });
    }

    /**
     * 收起展开的文字菜单
     *
     * @param r 半径
     */
    private void showCloseAnim(int r) {
        // Reverses the opening path: each item moves from its full offset back to a quarter of it
        // while fading out over 500 ms with no delay. The items are hidden at the end.
        float value = 1 / 4f;
        for (int i = 0; i < textViews.size(); i++) {
            AnimatorSet set = new AnimatorSet();
            double a = 2 * i + 1;
            double thc = Math.PI / 9;
            double tempr = dip2px(r);
            float moveX = (float) (tempr * (-Math.cos(a * thc)));
            float moveY = (float) (tempr * (-Math.sin(a * thc)));
            set.playTogether(
                    ObjectAnimator.ofFloat(textViews.get(i), "translationX", moveX,
                            (moveX * value)),
                    ObjectAnimator.ofFloat(textViews.get(i), "translationY", moveY,
                            (moveY * value)),
                    ObjectAnimator.ofFloat(textViews.get(i), "alpha", 1f, 0f).setDuration(2000));
            set.setDuration(500);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    textView1.setVisibility(View.GONE);
                    textView2.setVisibility(View.GONE);
                    isMenuOpen = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

        // Spins the publish icon from 0° to 90° over 150 ms.
        ObjectAnimator.ofFloat(imgPublish, "rotation", 0f, 90f).setDuration(150).start();

    }

    /**
     * 像素转换
     *
     * @param dpVale
     * @return
     */
    private int dip2px(int dpVale) {
        // Converts dp to pixels, rounding half up. Example: 3 dp at density 1.5 is 4.5 + 0.5 = 5
        // px.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpVale * scale + 0.5f);
    }
}
