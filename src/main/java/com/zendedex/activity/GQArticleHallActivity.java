/*
 * Runs an article list screen with pull-to-refresh and paging, four dropdown filters plus a follow
 * toggle, a user search with saved history, a fan-out publish menu and a payment panel. Every
 * network call goes through newTask with a numeric code. onTaskLoading builds that code's request
 * from shared fields (playType, sort, fee, matchState, focuse, limitStart, queryText), and
 * onTaskFinish routes the result by the same code. The filter bar exists twice, once as the list's
 * header row and once as an overlay, and each handler writes both copies so they stay in step. A
 * successful Alipay callback reloads the first page, and so does a WeChat SDK success event once
 * task 4480 returns code "200".
 */
package com.zendedex.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.pay.AlipayPayHelper;
import com.alipay.pay.PayStateCallback;
import com.zendedex.R;
import com.zendedex.adapter.GQArticleAdapter;
import com.zendedex.adapter.GQArticleHistoryAdapter;
import com.zendedex.adapter.GQHotProfessorAdapter;
import com.zendedex.adapter.GQTitleBeanAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.GQTitleBean;
import com.zendedex.beans.IndexUserListBean;
import com.zendedex.beans.UserBean;
import com.zendedex.beans.pageBean.ScoreTitlePageBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.DisplayUtils;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ui.GQSearchEditText;
import com.zendedex.ui.ScrollSpeedLinearLayoutManger;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.zendedex.utils.WeiChatPayHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文章大厅-----文章列表
 */

public class GQArticleHallActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQArticleAdapter.OnItemClickListener ,GQSearchEditText.onSearchListener, GQHotProfessorAdapter.onItemClickListener {
    /**
     * Pull-to-refresh container. Most filter and follow changes turn its spinner on before
     * reloading, and onTaskFinish turns it off for every task, whatever the result.
     */
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.img_publish)
    ImageView imgPublish;
    @BindView(R.id.recycler_price)
    RecyclerView recyclerPrice;
    @BindView(R.id.recycler_order)
    RecyclerView recyclerOrder;
    @BindView(R.id.recycler_play)
    RecyclerView recyclerPlay;
    @BindView(R.id.recycler_state)
    RecyclerView recyclerState;
    @BindView(R.id.filter_play_temp)
    CheckBox cbPlayTemp;
    @BindView(R.id.filter_price_temp)
    CheckBox cbPriceTemp;
    @BindView(R.id.filter_order_temp)
    CheckBox cbOrderTemp;
    @BindView(R.id.filter_state_temp)
    CheckBox cbStateTemp;
    /**
     * Root of the dropdown overlay. showFilter makes it visible, hideFilterView hides it, and a
     * click on it goes through onClick to hideFilterView.
     */
    @BindView(R.id.rl_filter_root)
    View vFilterRoot;
    /**
     * Overlay copy of the filter bar. Its touch listener returns true for every event, so touches
     * stop here instead of reaching views behind it.
     */
    @BindView(R.id.ll_filter_temp)
    View vFilterTemp;
    /**
     * The two publish-menu items that showOpenAnim and showCloseAnim fan out and back. textViews
     * holds them in this order, and the order sets each item's angle.
     */
    @BindView(R.id.tv_1) TextView textView1;
    @BindView(R.id.tv_2) TextView textView2;
    @BindView(R.id.id_hall_search)
    ImageView imgSearch;
    @BindView(R.id.id_whrite_article)
    ImageView imgWhrite;
    /**
     * Follow toggle in the activity layout. It mirrors cbFocus in the list header, and both show
     * the value of focuse.
     */
    @BindView(R.id.filter_focus) CheckBox imgFocus;
    /**
     * Search box. This activity receives its onSearch callbacks, and clearing its text hides the
     * result list and starts task 4097.
     */
    @BindView(R.id.set_query)
    GQSearchEditText mQuery;
    @BindView(R.id.id_btn_back) ImageView imgQueryBack;
    @BindView(R.id.tv_cancel) TextView tvQueryCancel;
    @BindView(R.id.id_history_clear) ImageView imgClear;
    @BindView(R.id.recycler_list) RecyclerView mQueryRecyclerView;
    @BindView(R.id.id_serch_view) RecyclerView mRecycleSeach;
    @BindView(R.id.id_pay_close) ImageView ivClose;
    @BindView(R.id.id_wepay_select) ImageView ivWxPay;
    @BindView(R.id.id_none_ll) RelativeLayout layoutQueryNone;
    @BindView(R.id.id_alipay_select) ImageView ivAlipay;
    /**
     * Payment panel. The close button in onViewClicked hides it, and so does a successful task 288
     * before Alipay starts.
     */
    @BindView(R.id.id_layout_payment) View layoutPayment;
    @BindView(R.id.id_pay_wepay) View layoutPayWx;
    @BindView(R.id.id_pay_alipay) View layoutPayAlipay;
    @BindView(R.id.rl_filter) View vFilter;
    @BindView(R.id.id_pay_money) TextView tvPayMoney;
    @BindView(R.id.id_button_pay) TextView tvPay;
    /**
     * Search page. The search icon shows it. Cancel, back, a history pick and a result pick each
     * hide it and also empty mQuery.
     */
    @BindView(R.id.id_rl_query) View viewQuery;
    /**
     * Adapters for the four dropdowns, each built in initData over its list of id/label beans. A
     * pick writes the bean's id into the matching query field: playType, sort, fee or matchState.
     */
    private GQTitleBeanAdapter mFilterPlayAdapter;
    private GQTitleBeanAdapter mFilterOrderAdapter;
    private GQTitleBeanAdapter mFilterPriceAdapter;
    private GQTitleBeanAdapter mFilterStaeAdapter;
    private List<GQTitleBean> mFilterPlayBeen = new ArrayList<>();
    private List<GQTitleBean> mFilterOrderBeen = new ArrayList<>();
    private List<GQTitleBean> mFilterPriceBeen = new ArrayList<>();
    private List<GQTitleBean> mFilterStateBeen = new ArrayList<>();
    /**
     * Article rows behind mAdapter. Task 256 replaces the contents and task 258 appends, always on
     * this same list instance that the adapter holds.
     */
    private List<ArticleBean> mArticleBeen = new ArrayList<>();
    /**
     * The wrappers nest as mAdapter inside mWrapperAdapter, which adds the filter header, inside
     * mLoadMoreWrapper, which adds the footer. Only the outermost one is set on mRecyclerView.
     */
    private HeaderAndFooterWrapper mWrapperAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    private GQArticleAdapter mAdapter = null;
    private String articleId;
    /**
     * Offset of the next page request. Task 256 resets it to 0, and task 258 adds limitNum before
     * sending, giving 0, 20, 40. A failed 258 takes the step back.
     */
    private int limitStart = 0;
    private int limitNum = 20;
    /**
     * Price filter id from mFilterPriceBeen, sent as the fee parameter. 0 is the id of the list's
     * first entry.
     */
    private int fee = 0;
    /**
     * Gate for task 258. It becomes true when a page returns any rows and false when a page
     * returns none, so paging stops only after an empty page.
     */
    private boolean hasMore = false;
    /**
     * Publish-menu state. It changes only when an open or close animation set ends, so a click
     * during an animation still sees the old value.
     */
    private boolean isMenuOpen = false;
    /**
     * Sort id from mFilterOrderBeen. 0 matches the entry that initView preselects at index 0.
     */
    private int sort = 0;
    /**
     * Play-type id, first taken from the playType intent extra and later from mFilterPlayBeen. Ids
     * are not list indexes: id 1 sits at index 2.
     */
    private int playType = 0;
    private CheckBox cbFocus;
    /**
     * Follow flag, 0 or 1, taken from the focuse intent extra. Both follow controls toggle it, and
     * onResume applies it to both again.
     */
    private int focuse = 0;
    /**
     * Filter checkboxes in the inflated list header, paired with the cb*Temp boxes of the overlay
     * bar. They stay null until initFilter assigns them.
     */
    private CheckBox cbPlay;
    private CheckBox cbPrice;
    private CheckBox cbOrder;
    private CheckBox cbState;
    /**
     * Match-state id, starting at 2. That is the id of the entry at index 1 of mFilterStateBeen,
     * which initView preselects.
     */
    private int matchState = 2;
    /**
     * Set to true in onTaskFinish once any task has finished.
     */
    private boolean isCreate = false;
    /**
     * True while the estimated scroll offset from getScrollYDistance is greater than
     * headViewHeight. onScrolled keeps it up to date.
     */
    private boolean isShowFliter = false;
    /**
     * Publish-menu items in fan order. The loop index i in both animations gives each item its
     * angle.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Search history, newest first in memory. It is stored oldest first under article_history,
     * which is why loading and saving both reverse it.
     */
    private List<GQPagerTitleBean> mQueryData = new ArrayList<>();
    /**
     * Users returned by the last successful search, shown in mRecycleSeach through
     * SearchProfessorAdapter.
     */
    private List<IndexUserListBean> mProfessorBean = new ArrayList<>();
    /**
     * Text of the last search sent. Task 257 reads it for the request, and the history update
     * reads it when the task finishes.
     */
    private String queryText;
    private GQArticleHistoryAdapter mQueryAdapter;
    /**
     * Article whose team names, amount and id build the pay page query in onViewClicked.
     */
    private ArticleBean mArtBean;
    private String mLeagueIds;
    /**
     * Chosen payment channel: 1 for the wepay row, which is also the reset value on close, and 2
     * for the Alipay row.
     */
    private int pageType = 1;
    /**
     * True from the start of a task 256 request until a list result or a failed 256 clears it. The
     * list's touch listener swallows touches while it is set.
     */
    private boolean mIsRefreshing = false;
    GQHotProfessorAdapter  SearchProfessorAdapter;

    /**
     * Set when showFilterView had to scroll the list before opening a dropdown. While it is set,
     * scroll-state changes reopen showId, and hideFilterView scrolls back to the top and clears
     * it.
     */
    private boolean isMove;
    /**
     * Layout manager of mRecyclerView, slowed with setSpeedSlow. showFilterView also reads its
     * first visible position.
     */
    ScrollSpeedLinearLayoutManger mSsLlm;
    private int showId;
    /**
     * 120 dp in pixels, set in initFilter. It is the scroll threshold that isShowFliter is
     * measured against.
     */
    private int headViewHeight = 0;
    /**
     * Id of the filter checkbox whose dropdown is open, or -1 when none is. Only unchecking that
     * exact box closes the dropdown.
     */
    private int lastCheckId = -1;
    /**
     * Shared by all eight filter checkboxes. Checking a box opens its dropdown; unchecking closes
     * it only if that box is the open one. This matters because showFilter unchecks the other
     * overlay boxes while opening a dropdown. showFilterView sets lastCheckId first, so those
     * unchecks arrive with a different id and leave the new dropdown open.
     */
    private CompoundButton.OnCheckedChangeListener filterCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // While offline nothing opens or closes; the user only gets a toast.
            if (!NetworkUtils.isNetworkConnected(GQArticleHallActivity.this)) {
                ToastUtils.toastShort(R.string.no_net_work_argin);
                return;
            }
            if (isChecked) {
                showFilterView(buttonView.getId());
            } else if (buttonView.getId() == lastCheckId) {
                lastCheckId = -1;
                hideFilterView();
            }
        }
    };

    /**
     * Creates the pay helper, the four dropdown lists with their adapters, the article adapter and
     * the search history. initView uses mFilterPlayAdapter and mAdapter, and initLister uses
     * mQueryAdapter, so this must run first. It also sets the bound layoutQueryNone, so view
     * binding must already be done.
     */
    @Override
    protected void initData() {
        payHelper = new WeiChatPayHelper();
        payHelper.init(this);

        // Each bean pairs a request id with a label, and list order is display order. Here id 0 is
        // shown first and id 3 second.
        mFilterPlayBeen.add(new GQTitleBean(0, "全部玩法"));
        mFilterPlayBeen.add(new GQTitleBean(3, "胜平负"));
        mFilterPlayBeen.add(new GQTitleBean(1, "让球"));
        mFilterPlayBeen.add(new GQTitleBean(2, "进球数"));
        mFilterPlayAdapter = new GQTitleBeanAdapter(context, mFilterPlayBeen);

        // Sort ids run 0 to 4 in display order, so in this list id and index match.
        mFilterOrderBeen.add(new GQTitleBean(0, "智能排序"));
        mFilterOrderBeen.add(new GQTitleBean(1, "按胜率"));
        mFilterOrderBeen.add(new GQTitleBean(2, "按连红数"));
        mFilterOrderBeen.add(new GQTitleBean(3, "最近发布"));
        mFilterOrderBeen.add(new GQTitleBean(4, "查看人数"));
        mFilterOrderAdapter = new GQTitleBeanAdapter(context, mFilterOrderBeen);

        // State ids are out of order: index 1 holds id 2, the default matchState. That is why
        // initView preselects index 1.
        mFilterStateBeen.add(new GQTitleBean(0, "全部状态"));
        mFilterStateBeen.add(new GQTitleBean(2, "未开赛"));
        mFilterStateBeen.add(new GQTitleBean(1, "已完场"));
        mFilterStateBeen.add(new GQTitleBean(3, "比赛中"));
        mFilterStaeAdapter = new GQTitleBeanAdapter(context, mFilterStateBeen);

        // Price ids 0, 1 and 2 in display order; the picked id is sent as fee.
        mFilterPriceBeen.add(new GQTitleBean(0, "全部价格"));
        mFilterPriceBeen.add(new GQTitleBean(1, "收费"));
        mFilterPriceBeen.add(new GQTitleBean(2, "免费"));
        mFilterPriceAdapter = new GQTitleBeanAdapter(context, mFilterPriceBeen);

        mAdapter = new GQArticleAdapter(context, mArticleBeen);

        // History is saved as ScoreTitlePageBean JSON. Nothing is parsed when the stored string is
        // empty.
        String listHistory = LoginUtility.getLocalInfo("article_history");
        if (!TextUtils.isEmpty(listHistory)) {
            ScoreTitlePageBean titlePageBean = JSONParse.jsonToBean(listHistory, ScoreTitlePageBean.class);
            mQueryData.addAll(titlePageBean.getData());
            // The stored order is oldest first, so reversing puts the newest search at the top of
            // the list.
            Collections.reverse(mQueryData);
        }
        // Shows the no-history placeholder when nothing was loaded. onTaskFinish hides it again
        // when a search adds an entry.
        if (mQueryData.size() == 0 ||mQueryData == null){
            layoutQueryNone.setVisibility(View.VISIBLE);
        }

        // The adapter is built over mQueryData itself, so later add and clear calls on that list
        // only need a notify.
        mQueryAdapter = new GQArticleHistoryAdapter(context,mQueryData);
    }

    @Override
    protected void bindDataToView() {
    }

    /**
     * Applies the intent extras to the follow toggle and the play filter, wires the click and
     * check listeners, and sets up the four dropdown lists. It then builds the list header and
     * wrappers and starts task 256 and task 4097. The load-more wrapper exists before the first
     * newTask(256), which matters because onTaskFinish notifies it.
     */
    @Override
    protected void initView() {
        // Missing extras give 0 for both values, the same as the field defaults.
        playType = getIntent().getIntExtra("playType", 0);
        focuse = getIntent().getIntExtra("focuse", 0);
        if (focuse == 1){
            imgFocus.setChecked(true);
        }else {
            imgFocus.setChecked(false);
        }
        // Maps the incoming playType id to its dropdown row and label. For example, playType 2
        // selects index 3, because mFilterPlayBeen lists ids 0, 3, 1, 2. Only the overlay box is
        // styled here, because the header box cbPlay is created later in initFilter.
        if (playType != 0) {
            cbPlayTemp.setTextColor(getResources().getColor(R.color.app_main_color));
            cbPlayTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom_red, 0);
            if (playType == 1) {
                cbPlayTemp.setText("让球");
                mFilterPlayAdapter.setSelectIndex(2);
            } else if (playType == 2) {
                cbPlayTemp.setText("进球数");
                mFilterPlayAdapter.setSelectIndex(3);
            } else if (playType == 3) {
                cbPlayTemp.setText("胜平负");
                mFilterPlayAdapter.setSelectIndex(1);
            }
        } else {
            // With playType 0, this selects the first row and restores the plain arrow, the normal
            // text colour and the first row's label.
            mFilterPlayAdapter.setSelectIndex(0);
            cbPlayTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbPlayTemp.setTextColor(getResources().getColor(R.color.activity_text));
            cbPlayTemp.setText("全部玩法");
        }


        // Order matters: index 0 and index 1 decide the fan angles in the menu animations.
        textViews.add(textView1);
        textViews.add(textView2);
        imgPublish.setOnClickListener(this);
        tvQueryCancel.setOnClickListener(this);
        imgQueryBack.setOnClickListener(this);
        imgClear.setOnClickListener(this);

        mRefreshLayout.measure(0, 0);
        // The spinner shows at once because the first-page load starts later in this method.
        mRefreshLayout.setRefreshing(true);
        emptyView.setVisibility(View.GONE);
        vFilterRoot.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        imgWhrite.setOnClickListener(this);
        vFilterTemp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        // The overlay boxes share this listener with the header boxes that initFilter adds.
        cbPriceTemp.setOnCheckedChangeListener(filterCheckedChangeListener);
        cbPlayTemp.setOnCheckedChangeListener(filterCheckedChangeListener);
        cbOrderTemp.setOnCheckedChangeListener(filterCheckedChangeListener);
        cbStateTemp.setOnCheckedChangeListener(filterCheckedChangeListener);

        // All four dropdown lists get the same divider and layout manager setup; only the adapter
        // differs.
        recyclerPlay.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerPlay.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerPlay.setAdapter(mFilterPlayAdapter);

        recyclerOrder.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerOrder.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerOrder.setAdapter(mFilterOrderAdapter);

        recyclerPrice.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerPrice.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerPrice.setAdapter(mFilterPriceAdapter);

        recyclerState.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerState.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerState.setAdapter(mFilterStaeAdapter);

        // These defaults match the field defaults. Index 1 of the state list has id 2, equal to
        // matchState, and index 0 of the order list has id 0, equal to sort. No index is set here
        // for the price list.
        mFilterStaeAdapter.setSelectIndex(1);
        mFilterOrderAdapter.setSelectIndex(0);

        initFilterAnimation();

        // initListener only registers callbacks. cbPlay and the other header boxes, which those
        // callbacks write, are created by initFilter on the next line, before any callback can
        // fire.
        initListener();
        initFilter();

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        // With a fixed size, RecyclerView can skip measuring itself again when its items change.
        mRecyclerView.setHasFixedSize(true);
        mSsLlm = new ScrollSpeedLinearLayoutManger(context);
        mSsLlm.setSpeedSlow();
        mRecyclerView.setLayoutManager(mSsLlm);
        mAdapter.setOnItemClickListener(this);
        // First-page load, using the filter values set above. onTaskFinish stops the spinner that
        // was turned on earlier.
        newTask(256);

        initLister();

        // Follow toggle. Logged-out users are sent to login with both boxes forced off. Logged-in
        // users flip focuse between 0 and 1, both boxes are set to match, and the first page
        // reloads with the new value.
        imgFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtility.isLogin()) {
                    imgFocus.setChecked(false);
                    cbFocus.setChecked(false);
                    Intent intent = new Intent(GQArticleHallActivity.this, GQUserLoginActivity.class);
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
                //return false才能响应子view的事件
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });


        // The search result list starts hidden. It is shown only when a search returns users.
        SearchProfessorAdapter = new GQHotProfessorAdapter(this,mProfessorBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecycleSeach.setLayoutManager(linearLayoutManager);
        mRecycleSeach.setAdapter(SearchProfessorAdapter);
        mRecycleSeach.setVisibility(View.GONE);

        mQueryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mQueryRecyclerView.addItemDecoration(new DividerItemDecoration(context,LinearLayoutManager.VERTICAL));
        mQueryRecyclerView.setAdapter(mQueryAdapter);

        // onTaskLoading does not build task 4097 itself; it passes the code on to the superclass.
        newTask(4097);
        mQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a fully cleared box hides the results and runs task 4097 again. Typing
                // alone never searches; that waits for onSearch.
                if (mQuery.getText().toString().equals("")){
                    mRecycleSeach.setVisibility(View.GONE);
                    newTask(4097);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Syncs both follow controls again whenever the screen resumes, for example after login.
     * Logged out, both are unchecked. Logged in, the publish button is hidden, the follow controls
     * are shown, and they are set from focuse. This reads cbFocus, so initFilter must already have
     * run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!LoginUtility.isLogin()) {
            imgFocus.setChecked(false);
            cbFocus.setChecked(false);
        } else {
            imgPublish.setVisibility(View.GONE);
            imgFocus.setVisibility(View.VISIBLE);
            cbFocus.setVisibility(View.VISIBLE);
            if (focuse == 1){
                imgFocus.setChecked(true);
                cbFocus.setChecked(true);
            }else {
                imgFocus.setChecked(false);
                cbFocus.setChecked(false);
            }
        }
    }

    /**
     * Blocks list touches during a refresh, registers this activity as the search listener, and
     * handles taps on history entries.
     */
    public void initLister() {
        // Returning true while mIsRefreshing is set consumes the list's own touch handling, so it
        // can't be scrolled during a first-page load.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing){
                    return true;
                }
                return false;
            }
        });

        mQuery.setSearchListener(this);

        // A tap on a history entry opens the result screen with that entry's text and resets the
        // search page. The history itself is not added to or reordered.
        mQueryAdapter.setOnItemClickListener(new GQArticleHistoryAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context,GQQueryResultActivity.class);
                intent.putExtra("QueryText",mQueryData.get(position).getTitleName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                viewQuery.setVisibility(View.GONE);
                mQuery.setText("");
            }
        });

    }

    /**
     * Inflates the filter header, hooks its four filter boxes to the shared listener and its
     * follow box to the toggle logic, and builds the wrapper chain. It also sets headViewHeight
     * and attaches the outermost wrapper to the list.
     */
    private void initFilter() {
        mWrapperAdapter = new HeaderAndFooterWrapper(mAdapter);
        // The header is inflated with no parent, and the header wrapper makes it the first row. So
        // the header is list position 0, which showFilterView relies on.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hall_filter, null);
        cbPlay = view.findViewById(R.id.filter_play);
        cbPlay.setOnCheckedChangeListener(filterCheckedChangeListener);
        cbPrice = view.findViewById(R.id.filter_price);
        cbPrice.setOnCheckedChangeListener(filterCheckedChangeListener);
        cbOrder = view.findViewById(R.id.filter_order);
        cbOrder.setOnCheckedChangeListener(filterCheckedChangeListener);
        cbState = view.findViewById(R.id.filter_state);
        cbFocus = view.findViewById(R.id.filter_focus);
        cbState.setOnCheckedChangeListener(filterCheckedChangeListener);
        // Same logic as the imgFocus handler in initView. Both write focuse and both boxes, so a
        // change to one handler needs the same change in the other.
        cbFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtility.isLogin()) {
                    imgFocus.setChecked(false);
                    cbFocus.setChecked(false);
                    Intent intent = new Intent(GQArticleHallActivity.this, GQUserLoginActivity.class);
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
        mLoadMoreWrapper = new LoadMoreWrapper(mWrapperAdapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.layout_load_more);
        // Footer request for more rows. Nothing is sent once hasMore is false.
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (hasMore) {
                    newTask(258);
                }
            }
        });
        headViewHeight = DisplayUtils.dip2px(context, 120);
        // Change animations are off, so rows updated by a notify are rebound without the change
        // cross-fade.
        mRecyclerView.setAdapter(mLoadMoreWrapper);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Highlights the category just picked and resets the other three, on both the header and the
     * overlay boxes: 1 is play, 2 state, 3 order, 4 price. Any other value changes nothing. Only
     * one category is highlighted at a time, even when other filters are still set.
     */
    public void setTextColorCheck(int type){
        if (type ==1){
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
            cbPriceTemp.setTextColor(getResources().getColor(R.color.activity_text));
            cbPrice.setTextColor(getResources().getColor(R.color.activity_text));
            cbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbPriceTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
        }else if (type ==2){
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
            cbPriceTemp.setTextColor(getResources().getColor(R.color.activity_text));
            cbPrice.setTextColor(getResources().getColor(R.color.activity_text));
            cbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbPriceTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
        }else if (type ==3){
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
            cbPriceTemp.setTextColor(getResources().getColor(R.color.activity_text));
            cbPrice.setTextColor(getResources().getColor(R.color.activity_text));
            cbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbPriceTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
        }else if(type ==4){
            cbOrder.setTextColor(getResources().getColor(R.color.activity_text));
            cbOrderTemp.setTextColor(getResources().getColor(R.color.activity_text));
            cbOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbOrderTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbStateTemp.setTextColor(getResources().getColor(R.color.activity_text));
            cbState.setTextColor(getResources().getColor(R.color.activity_text));
            cbState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbStateTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbPriceTemp.setTextColor(getResources().getColor(R.color.app_main_color));
            cbPrice.setTextColor(getResources().getColor(R.color.app_main_color));
            cbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom_red, 0);
            cbPriceTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom_red, 0);
            cbPlayTemp.setTextColor(getResources().getColor(R.color.activity_text));
            cbPlay.setTextColor(getResources().getColor(R.color.activity_text));
            cbPlay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
            cbPlayTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_article_choice_bottom, 0);
        }
    }

    /**
     * Registers the four dropdown pick handlers and the list scroll listener. Each pick writes the
     * label to both boxes, stores the id in its query field, starts task 256, closes the dropdown,
     * recolours the bar and turns the spinner on.
     */
    @Override
    public void initListener() {
        mFilterPlayAdapter.setOnItemClickListener(new GQTitleBeanAdapter.OnItemClickListener() {
            @Override
            public void onTitleBeanClick(View v, GQTitleBean titleBean) {
                cbPlay.setText(titleBean.getTitleName());
                cbPlayTemp.setText(titleBean.getTitleName());
                // The bean's id is what the request sends, not its row. Picking row 1 of the play
                // list sets playType to 3.
                playType = titleBean.getTitleId();
                newTask(256);
                hideFilterView();
                setTextColorCheck(1);
                mRefreshLayout.setRefreshing(true);
            }
        });
        mFilterOrderAdapter.setOnItemClickListener(new GQTitleBeanAdapter.OnItemClickListener() {
            @Override
            public void onTitleBeanClick(View v, GQTitleBean titleBean) {
                cbOrder.setText(titleBean.getTitleName());
                cbOrderTemp.setText(titleBean.getTitleName());
                sort = titleBean.getTitleId();
                newTask(256);
                hideFilterView();
                setTextColorCheck(3);
                mRefreshLayout.setRefreshing(true);
            }
        });
        mFilterPriceAdapter.setOnItemClickListener(new GQTitleBeanAdapter.OnItemClickListener() {
            @Override
            public void onTitleBeanClick(View v, GQTitleBean data) {
                // A null bean leaves the price filter unchanged.
                if (data == null) {
                    return;
                }
                cbPrice.setText(data.getTitleName());
                cbPriceTemp.setText(data.getTitleName());
                fee = data.getTitleId();
                newTask(256);
                hideFilterView();
                setTextColorCheck(4);
                mRefreshLayout.setRefreshing(true);
            }
        });
        mFilterStaeAdapter.setOnItemClickListener(new GQTitleBeanAdapter.OnItemClickListener() {
            @Override
            public void onTitleBeanClick(View v, GQTitleBean data) {
                // A null bean leaves the state filter unchanged.
                if (data == null) {
                    return;
                }
                cbState.setText(data.getTitleName());
                cbStateTemp.setText(data.getTitleName());
                matchState = data.getTitleId();
                newTask(256);
                hideFilterView();
                setTextColorCheck(2);
                mRefreshLayout.setRefreshing(true);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Stays 0 when the list has no children, which keeps pull-to-refresh enabled.
                int paddingTop = 0;

                // (视图是否已经初始化完毕 && 第一个元素的顶部是否不小于顶部padding) 如果为true，下拉刷新可用
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    paddingTop = recyclerView.getChildAt(0).getTop();
                }
                // Pull-to-refresh is enabled only when the first child's top is at or below the
                // top of the list. A top of -10 while scrolled disables it; a top of 0 enables it.
                mRefreshLayout.setEnabled(paddingTop >= 0);

                // isShowFliter changes only when the estimated offset crosses headViewHeight.
                boolean show = (Math.abs(getScrollYDistance()) > headViewHeight);
                if (show != isShowFliter ) {
                    isShowFliter = show;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // After showFilterView has scrolled the list, each scroll-state change shows the
                // same dropdown again, so it stays in place while the scroll settles.
                if (isMove) {
                    showFilter(showId);
                }
            }
        });
    }


    /**
     * Estimates how far the list has scrolled, in pixels, by assuming every row above has the
     * height of the first visible row. Position 3 with height 300 and top -50 gives 3 × 300 + 50 =
     * 950. Expects at least one laid-out row.
     */
    public int getScrollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }
    /**
     * Only hides the empty view.
     */
    private void initFilterAnimation() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Records the box as the open one, then opens its dropdown. If the header row is first on
     * screen and the next row's top is more than 400 px down, the list is first scrolled by that
     * amount, moving the header off screen. isMove and showId are set so the scroll listener shows
     * the dropdown again while the list moves.
     */
    private void showFilterView(int checkId) {
        // This must come before showFilter. Its setChecked calls fire the shared listener for the
        // other boxes, and this id is how that listener tells them apart.
        lastCheckId = checkId;
        // getChildAt(1) needs at least two laid-out rows, the header plus one more.
        if (mSsLlm.findFirstVisibleItemPosition() == 0 && mRecyclerView.getChildAt(1).getTop() > 400) {
            isMove = true;
            showId = checkId;
            mRecyclerView.smoothScrollBy(0, mRecyclerView.getChildAt(1).getTop());
            showFilter(checkId);
        } else {
            showFilter(checkId);
        }
    }

    /**
     * Shows the overlay and only the dropdown list that belongs to checkId, accepting the id of
     * either the header box or the overlay box. The overlay play, order and state boxes are
     * checked to match. The price box instead has its arrow swapped to the up image.
     */
    private void showFilter(int checkId) {
        vFilterRoot.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        cbPlayTemp.setChecked(checkId == R.id.filter_play || checkId == R.id.filter_play_temp);
        cbOrderTemp.setChecked(checkId == R.id.filter_order || checkId == R.id.filter_order_temp);
        cbStateTemp.setChecked(checkId == R.id.filter_state || checkId == R.id.filter_state_temp);
        cbPriceTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, (checkId == R.id.filter_price || checkId == R.id.filter_price_temp) ? R.mipmap.ic_article_choice_top : R.mipmap.ic_article_choice_bottom, 0);
        recyclerPlay.setVisibility((checkId == R.id.filter_play || checkId == R.id.filter_play_temp) ? View.VISIBLE : View.GONE);
        recyclerOrder.setVisibility((checkId == R.id.filter_order || checkId == R.id.filter_order_temp) ? View.VISIBLE : View.GONE);
        recyclerState.setVisibility((checkId == R.id.filter_state || checkId == R.id.filter_state_temp) ? View.VISIBLE : View.GONE);
        recyclerPrice.setVisibility((checkId == R.id.filter_price || checkId == R.id.filter_price_temp) ? View.VISIBLE : View.GONE);

    }

    /**
     * Unchecks all eight boxes, hides the overlay and, if showFilterView scrolled the list,
     * scrolls back to the top. Unchecking the box that is still open can fire the shared listener
     * once, which sets lastCheckId to -1 and calls this method again.
     */
    private void hideFilterView() {
        cbPlay.setChecked(false);
        cbOrder.setChecked(false);
        cbState.setChecked(false);
        cbPlayTemp.setChecked(false);
        cbOrderTemp.setChecked(false);
        cbStateTemp.setChecked(false);
        cbPrice.setChecked(false);
        cbPriceTemp.setChecked(false);
        vFilterRoot.setVisibility(View.GONE);
        // isMove is cleared before the scroll starts, so onScrollStateChanged does not reopen the
        // dropdown during this scroll.
        if (isMove) {
            isMove = false;
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Handles the click listeners set in initView. While offline, every one of them only shows a
     * toast, including closing the search page.
     */
    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.toastShort(R.string.no_net_work_argin);
            return;
        }
        switch (v.getId()) {
            case R.id.rl_filter_root:
                hideFilterView();
                break;
            case R.id.img_publish:
                // Opens or closes the publish menu according to isMenuOpen, which changes only
                // when the animation ends.
                if (!isMenuOpen) {
                    showOpenAnim(80);
                    imgPublish.setImageResource(R.mipmap.ic_whire_open);
                } else {
                    showCloseAnim(80);
                    imgPublish.setImageResource(R.mipmap.ic_whire_icon);
                }

                break;
            case R.id.id_hall_search:
                viewQuery.setVisibility(View.VISIBLE);
                break;
            // Writing needs a fresh profile. Task 259 reloads it, and its result chooses between
            // phone binding and the editor.
            case R.id.id_whrite_article:
                if (LoginUtility.isLogin()){
                    newTask(259);
                }else {
                    IntentUtils.gotoLoginActivity(context);
                }
                break;
            case R.id.tv_cancel:
                viewQuery.setVisibility(View.GONE);
                mQuery.setText("");
                break;
            case R.id.id_btn_back:
                viewQuery.setVisibility(View.GONE);
                mQuery.setText("");
                break;
            // Clears the history both in memory and in storage, then shows the placeholder.
            case R.id.id_history_clear:
                mQueryData.clear();
                LoginUtility.saveLocalInfo("article_history", "");
                layoutQueryNone.setVisibility(View.VISIBLE);
                mQueryAdapter.notifyDataSetChanged();
            default:
                break;
        }
    }

    /**
     * Routes by the logged-in user's analyst code. "0" and "3" open the application screen with
     * that code; "2" opens the success screen with state_type 6 and apply_ana 1; any other code
     * opens the application as "0". With no user or no code, the user only gets a toast.
     */
    private void startAnalyt(){
        UserBean dialog = LoginUtility.getLoginUserBean();
        if (dialog == null) {
            ToastUtils.toastShort("没有登录");
            return;
        }
        String analyst = dialog.getAnalyst();
        if (analyst == null) {
            ToastUtils.toastShort("稍后再试");
            return;
        }
        switch (analyst) {
            case "0":
                startAnalystAct("0");
                break;
            case "3":
                startAnalystAct("3");
                break;
            case "2":
                //  直接成功
                Intent intent = new Intent(context, SuccessStateActivity.class);
                intent.putExtra("state_type", 6);
                intent.putExtra("apply_ana",1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                startAnalystAct("0");
                break;
        }
    }

    /**
     * Opens the application screen, passing the code as the analyst_type extra.
     */
    private void startAnalystAct(String type){
        Intent intent = new Intent(this, AnalystApplyActivity.class);
        intent.putExtra("analyst_type", type);
        startActivity(intent);
    }

    /**
     * Jumps to the first row without animation. Does nothing while there are no articles or no
     * list.
     */
    public void scrollTop() {
        if (ListUtils.isEmpty(mArticleBeen) || mRecyclerView == null) {
            return;
        }
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Pull-to-refresh reloads the first page and swaps the footer layout to layout_load_null.
     * Setting the same wrapper on the list again makes the list rebuild its rows with the new
     * footer view.
     */
    @Override
    public void onRefresh() {
        newTask(256);
        mLoadMoreWrapper.setLoadMoreView(R.layout.layout_load_null);
        mRecyclerView.setAdapter(mLoadMoreWrapper);

    }

    /**
     * The layout's load-more callback. Like the footer callback, it sends task 258 only while
     * hasMore is true.
     */
    @Override
    public void loadMore() {
        if (hasMore) {
            newTask(258);
        }
    }

    @Override
    public void onSearching(String queryText) {

    }

    /**
     * Empty text is refused with a toast. Otherwise the text is kept in queryText, which task 257
     * sends and its result adds to the history.
     */
    @Override
    public void onSearch(String queryText) {
        if (TextUtils.isEmpty(queryText)){
            ToastUtils.toastShort("请输入搜索的内容");
            return;
        }
        this.queryText = queryText;
        newTask(257);
    }

    /**
     * Cancelling a search only hides the soft keyboard.
     */
    @Override
    public void onSearchCancel() {
        Utils.isShowSoftInput(this, false);
    }

    /**
     * Builds and sends the request for a task code: 256 first page, 258 next page, 257 user
     * search, 288 Alipay order, 280 wepay order, 259 user profile. Any other code, such as 4097 or
     * 4480, goes to the superclass.
     */
    @Override
    public Object onTaskLoading(int taskCode) {
        // First page: resets the offset and marks the list as refreshing. Every filter field is
        // sent; on a fresh start that is playType=0, limitStart=0, limitNum=20, focuse=0,
        // matchState=2, sort=0, fee=0.
        if (taskCode == 256) {
            limitStart = 0;
            initBean.clearPrams();
            mIsRefreshing = true;
            initBean.addParams("playType", String.valueOf(playType));
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            initBean.addParams("focuse", String.valueOf(focuse));
            initBean.addParams("matchState", String.valueOf(matchState));
            initBean.addParams("sort", String.valueOf(sort));
            initBean.addParams("fee", String.valueOf(fee));
            return request(initBean);
        } else if (taskCode == 258) {
            initBean.clearPrams();
            // The offset moves forward before sending, so the request asks for the next block.
            // onTaskFinish takes the step back if the call fails.
            limitStart += limitNum;
            initBean.addParams("playType", String.valueOf(playType));
            initBean.addParams("sort", String.valueOf(sort));
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            initBean.addParams("focuse", String.valueOf(focuse));
            initBean.addParams("matchState", String.valueOf(matchState));
            initBean.addParams("fee", String.valueOf(fee));
            return request(initBean);
        }else if(taskCode == 257){
            SearchBean.addParams("visit","1");
            SearchBean.addParams("flag","14");
            SearchBean.addParams("nickname",String.valueOf(queryText));
            return request(SearchBean);
        }
        else if (taskCode == 288){
            alipayBean.clearPrams();
            alipayBean.addParams("outerId",articleId);
            alipayBean.addParams("resource", "Android");
            alipayBean.addParams("oType", "1");  //  消费文章 oType=1
            return request(alipayBean);
        }
        else if (taskCode == 280){
            // payHelper builds the wepay request bean for articleId with type "1".
            return request(payHelper.getPayRequstBean(articleId,"1"));
        }else if (taskCode == 259){
            userBean.clearPrams();
            userBean.addParams("id", LoginUtility.getLoginUser().getId());
            return request(userBean);
        }
        return super.onTaskLoading(taskCode);
    }

    /**
     * Stops both spinners for every task, then routes by code. On success, 280 passes the result
     * to payHelper, 288 hides the pay panel and starts Alipay with the response body, 4480 reloads
     * the first page when the code is "200", and 259 stores the profile and opens phone binding or
     * the editor. Every other code goes to the list branch, which handles 256, 258 and 257.
     */
    @Override
    public void onTaskFinish(int taskCode, Object result) {
        super.onTaskFinish(taskCode, result);
        isCreate = true;
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()) {
            // After a failure, only a first-page load clears the list and shows the empty view.
            // A failed load-more takes its offset back; failures of other tasks just stop the
            // indicators.
            if (taskCode == 256) {
                mArticleBeen.clear();
                emptyView.setVisibility(View.VISIBLE);
                mLoadMoreWrapper.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                mIsRefreshing = false;
            } else if (taskCode == 258) {
                limitStart -= limitNum;
            }
            return;
        }
        if (taskCode == 280){
            payHelper.onTaskFinish(result);
        }else if (taskCode == 288){
            layoutPayment.setVisibility(View.GONE);
            // The Alipay outcome comes back through orderCallback.
            AlipayPayHelper payHelper = AlipayPayHelper.getInstance(this,orderCallback);
            payHelper.startPay(resultParse.getBody().toString());
        }else if(taskCode == 4480){
            if ("200".equals(resultParse.getCode())) {
                newTask(256);
            }
        } else if (taskCode == 259){
            LoginUtility.setLoginUserBean(resultParse.parseUserBean());
            SharedPreferenceUtils.putLong(this,"time",resultParse.getTime());
            // An empty mobile number sends the user to bind a phone before writing.
            if(TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                IntentUtils.gotoActivity(context,GQUserBindPhoneActivity.class);
            } else {
                IntentUtils.gotoActivity(context,GQReleaseArticleActivity.class);
            }
        }else{
            // Parsed for every code that reaches this branch, though only 256 and 258 use the
            // rows.
            List<ArticleBean> articleBeen = resultParse.parseArticlePageBean();
            if (taskCode == 256) {
                mArticleBeen.clear();
                if (!ListUtils.isEmpty(articleBeen)) {
                    mArticleBeen.addAll(articleBeen);
                    // Any non-empty first page allows paging, even one shorter than limitNum.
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
            } else if (taskCode == 258) {
                if (!ListUtils.isEmpty(articleBeen)) {
                    int oldSize = mArticleBeen.size();
                    mArticleBeen.addAll(articleBeen);
                    // The range starts at the old row count. With 20 rows shown and 20 more
                    // arriving, it covers 20 new items starting from offset 20.
                    mLoadMoreWrapper.notifyItemRangeChanged(oldSize, articleBeen.size());
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            }
            // Runs for every code in this branch, including 257 and 4097, so the touch block is
            // lifted after any of them.
            mIsRefreshing = false;
            mLoadMoreWrapper.notifyDataSetChanged();
            // Users are parsed for every code in this branch, but shown only for 257.
            List<IndexUserListBean> indexUserListBeen = resultParse.parseGQSearchProfesssor();
            if (taskCode == 257){
                if (indexUserListBeen == null || ListUtils.isEmpty(indexUserListBeen)){
                    mRecycleSeach.setVisibility(View.GONE);
                    ToastUtils.toastShort("无搜索结果");
                }else {
                    mRecycleSeach.setVisibility(View.VISIBLE);
                    // saved stays true only if queryText is not already in the history, so a
                    // repeated search keeps its place and is not duplicated. The history is
                    // written back either way. For example, [b, a] in memory plus a search for c
                    // gives [c, b, a], stored as [a, b, c].
                    boolean saved = true;
                    for (GQPagerTitleBean titleBean : mQueryData){
                        if (queryText.equals(titleBean.getTitleName())){
                            saved = false;
                            break;
                        }
                    }
                    if (saved){
                        mQueryData.add(0, new GQPagerTitleBean(queryText));
                        mQueryAdapter.notifyDataSetChanged();
                        layoutQueryNone.setVisibility(View.GONE);
                    }
                    ArrayList<GQPagerTitleBean> storedHistory = new ArrayList<>(mQueryData);
                    Collections.reverse(storedHistory);
                    ScoreTitlePageBean scoreTitlePageBean = new ScoreTitlePageBean();
                    scoreTitlePageBean.setData(storedHistory);
                    LoginUtility.saveLocalInfo("article_history", JSONParse.objectToJson(scoreTitlePageBean));

                    // The result list is replaced, not appended to, on each successful search.
                    mProfessorBean.clear();
                    mProfessorBean.addAll(indexUserListBeen);
                    SearchProfessorAdapter.notifyDataSetChanged();
                    // The click listener is set again on every successful search. It reads
                    // mProfessorBean when the click happens.
                    SearchProfessorAdapter.setOnItemClickListener(new GQHotProfessorAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Users with an empty id or the id "0" are not opened.
                            if (!TextUtils.isEmpty(mProfessorBean.get(position).getId()) && !mProfessorBean.get(position).getId().equals("0")) {
                                viewQuery.setVisibility(View.GONE);
                                mQuery.setText("");
                                IntentUtils.gotoUserCenter(GQArticleHallActivity.this, mProfessorBean.get(position).getId(),mProfessorBean.get(position).getNickname());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows both menu items, then moves each from a quarter of its offset to the full offset while
     * fading it in. It then turns the publish button 45 degrees and sets the item click handlers.
     * Item i goes at angle (2i+1) × 20°, up and to the left. With distance 80 at density 2, item 0
     * ends near (-150, -55) px and item 1 near (-80, -139) px.
     */
    private void showOpenAnim(int distance) {

        textView1.setVisibility(View.VISIBLE);
        textView2.setVisibility(View.VISIBLE);

        for (int i = 0; i < textViews.size(); i++) {
            AnimatorSet set = new AnimatorSet();
            double start = (2 * i + 1) * (Math.PI / 9);
            double oTranX = -Math.cos(start);
            double oTranY = -Math.sin(start);

            double tranX = oTranX * dip2px(distance);
            double tranY = oTranY * dip2px(distance);

            set.playTogether(
                    ObjectAnimator.ofFloat(textViews.get(i), "translationX", (float) (tranX * 1 / 4), (float) tranX),
                    ObjectAnimator.ofFloat(textViews.get(i), "translationY", (float) (tranY * 1 / 4), (float) tranY),
                    ObjectAnimator.ofFloat(textViews.get(i), "alpha", 0f, 1f).setDuration((2000))
            );

            // Each item's set runs for 500 ms after a 100 ms delay.
            set.setDuration(500).setStartDelay(100);
            set.start();

            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Each item's set writes this when it ends, so the menu counts as open once
                    // the first set finishes.
                    isMenuOpen = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

        // The button turns from 0 to 45 degrees over 300 ms.
        ObjectAnimator.ofFloat(imgPublish, "rotation", 0f, 45f).setDuration(300L).start();

        // Item 1 starts writing. It requires login, then sends the user to phone binding if the
        // cached profile has no mobile number, otherwise to the editor. Unlike the writing icon,
        // it reads the cached profile without running task 259.
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtility.isLogin()) {
                    if(TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                        IntentUtils.gotoActivity(context,GQUserBindPhoneActivity.class);
                    } else {
                        IntentUtils.gotoActivity(context,GQReleaseArticleActivity.class);
                    }

                }else {
                    IntentUtils.gotoLoginActivity(context);
                }
            }
        });

        // Item 2 starts the analyst application flow for logged-in users and sends everyone else
        // to login.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtility.isLogin()) {
                    startAnalyt();
                }else {
                    IntentUtils.gotoLoginActivity(context);
                }
            }
        });
    }

    /**
     * Runs the open motion in reverse. Each item moves from its full offset back to a quarter of
     * it while fading out, over 500 ms with no delay. When a set ends, both items are hidden and
     * isMenuOpen is cleared.
     */
    private void showCloseAnim(int distance) {
        for (int i = 0; i < textViews.size(); i++) {
            AnimatorSet set = new AnimatorSet();
            double start = (2 * i + 1) * (Math.PI / 9);
            double oTranX = -Math.cos(start);
            double oTranY = -Math.sin(start);

            double tranX = oTranX * dip2px(distance);
            double tranY = oTranY * dip2px(distance);

            set.playTogether(
                    ObjectAnimator.ofFloat(textViews.get(i), "translationX", (float) tranX, (float) (tranX * 1 / 4)),
                    ObjectAnimator.ofFloat(textViews.get(i), "translationY", (float) tranY, (float) (tranY * 1 / 4)),
                    ObjectAnimator.ofFloat(textViews.get(i), "alpha", 1f, 0f).setDuration((2000))
            );

            set.setDuration(500);
            set.start();

            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    textView1.setVisibility(View.GONE);
                    textView2.setVisibility(View.GONE);

                    isMenuOpen = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

        // The button turns from 0 to 90 degrees over 150 ms.
        ObjectAnimator.ofFloat(imgPublish, "rotation", 0f, 90f).setDuration(150L).start();
    }

    /**
     * dp转成px
     */
    private int dip2px(int dip) {
        // Rounds to the nearest pixel: 80 dp at density 1.5 gives 120 + 0.5 = 120.5, truncated to
        // 120.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * Taps on article rows are accepted but do nothing here.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_layout_hall;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    /**
     * Payment panel clicks. Close hides the panel and resets the choice to wepay. The two channel
     * rows mark their icon, style the pay button and set pageType. The pay button opens a web
     * page.
     */
    @OnClick({R.id.id_button_pay, R.id.id_pay_alipay, R.id.id_pay_close, R.id.id_pay_wepay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_pay_close:
                layoutPayment.setVisibility(View.GONE);
                // Closing puts the selection back to the wepay row, so the panel opens again in
                // its default state.
                ivWxPay.setImageResource(R.mipmap.ic_pay_selected);
                ivAlipay.setImageResource(R.mipmap.ic_pay_unselect);
                pageType = 1;
                break;
            case R.id.id_pay_wepay:
                ivWxPay.setImageResource(R.mipmap.ic_pay_selected);
                ivAlipay.setImageResource(R.mipmap.ic_pay_unselect);
                tvPay.setBackgroundResource(R.drawable.button_selector_main);
                tvPay.setTextColor(getResources().getColor(R.color.white));
                pageType = 1;
                break;
            case R.id.id_pay_alipay:
                ivWxPay.setImageResource(R.mipmap.ic_pay_unselect);
                ivAlipay.setImageResource(R.mipmap.ic_pay_selected);
                tvPay.setBackgroundResource(R.drawable.button_selector_main);
                tvPay.setTextColor(getResources().getColor(R.color.white));
                pageType = 2;
                break;
            case R.id.id_button_pay:
                Intent intent = new Intent(this,GQWebViewActivity.class);
                // The pay page query is built from mArtBean: the home and guest team names joined
                // by vs, the amount and the article id. nav_hidden is passed as "true".
                String url = String.format("https://mobile.sportsapp.example/appH5/v8/pay-for.html?type=1&name=%svs%s&amount=%s&id=%s",
                        mArtBean.getHomeTeam(),mArtBean.getGuestTeam(),String.valueOf(mArtBean.getAmount()),String.valueOf(mArtBean.getId()));
                intent.putExtra("nav_hidden","true");
                intent.putExtra("url",url);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Checks that the wepay client is installed before checking the bean, so a missing client
     * shows a toast even without an article. Otherwise it starts task 280.
     */
    private void onWxPay(ArticleBean integrationBean) {
        if (Utils.isWeixinAvilible(this)){
            if (integrationBean == null) {
                return;
            }
            newTask(280);
        }else {
            ToastUtils.toastShort("您还没有安装微信，请先安装微信客户端");
        }
    }

    /**
     * Starts the Alipay order, task 288, when a bean is given.
     */
    private void onAlipay(ArticleBean integrationBean) {
        if (integrationBean == null) {
            return;
        }
        newTask(288);
    }

    /**
     * Alipay outcome handler. Success shows the message and reloads the first page; failure only
     * shows the message; waiting does nothing.
     */
    PayStateCallback orderCallback = new PayStateCallback() {
        @Override
        public void onPaySuccess(String msg) {
            ToastUtils.toastShort(msg);
            newTask(256);
        }

        @Override
        public void onPayFailed(String msg) {
            ToastUtils.toastShort(msg);
        }

        @Override
        public void onPayWatting(String msg) {
        }
    };
    /**
     * Receives the WeChat SDK response on the main thread through EventBus. errCode 0 is the SDK's
     * success code and starts task 4480, whose "200" reply reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMessage(BaseResp event) {
        if (event.errCode == 0){
            newTask(4480);
        }
    }
    /**
     * Created and initialised in initData; used to build task 280 requests and to handle their
     * results.
     */
    WeiChatPayHelper payHelper;
    /**
     * User search request, POST. Task 257 adds the nickname and fixed parameters.
     */
    RequestBean SearchBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/account", Method.POST);
    /**
     * Article list request, GET. Tasks 256 and 258 clear and refill its parameters each time.
     */
    RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/rec/hall", Method.GET);
    /**
     * Alipay order request, POST, cleared and refilled by task 288.
     */
    RequestBean alipayBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/pay/app/alipay", Method.POST);
    /**
     * Current user profile request, GET, cleared and refilled by task 259.
     */
    RequestBean userBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/user/myinfo",Method.GET);
}
