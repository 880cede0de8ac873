/*
 * Runs a quiz game with three tabs: matches open for guessing by round, a leaderboard by round or
 * overall, and the logged-in user's own guesses. Checking a tab only sets currentIndex and starts
 * its task (256, 274 or 290); the visible page changes in setEmpty, which onTaskFinish calls after
 * success or failure. Each task reads the selected index of its period adapter while building the
 * request, so a round tap sets the index first and then reloads. A Handler, also passed to the
 * match adapter, takes REFRESH, TOAST_SUCCESS and SWITCH messages to reload matches, show the
 * success dialog or jump to the user's tab. A touch listener sends a user who is not logged in to
 * the login screen before that tab can be checked.
 */
package com.zendedex.european_cup.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ecup.MatchBean;
import com.zendedex.european_cup.adapter.GQEuroMatchAdapter;
import com.zendedex.european_cup.adapter.GQEuroPeriodAdapter;
import com.zendedex.european_cup.adapter.GQEuroRankingAdapter;
import com.zendedex.european_cup.adapter.GQEuroUserQuizAdapter;
import com.zendedex.european_cup.bean.EuroPeriodBean;
import com.zendedex.european_cup.bean.EuroRankingBean;
import com.zendedex.european_cup.bean.EuroRankingPageBean;
import com.zendedex.european_cup.bean.EuroUserGuessBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.GQNiftyDialogBuilder;
import com.zendedex.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类功能描述 竞猜游戏
 */
public class GQQuizGameFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * 切换到我的竞猜
     */
    public static final int SWITCH = 18;
    /**
     * 刷新竞猜赛程数据
     */
    public static final int REFRESH = 16;
    /**
     * 请求登录
     */
    public static final int REQUEST_LOGIN = 19;
    /**
     * 竞猜成功页面显示
     */
    public static final int TOAST_SUCCESS = 17;

    /**
     * 0 is the guess tab, 1 the ranking tab and 2 the user's guesses. It is set by
     * onCheckedChanged and the SWITCH message, and read by switchTab, setEmpty and
     * setPageVisibility.
     */
    private int currentIndex; // 当前选择的位置

    /**
     * The rule panel, shown and hidden by the two rule buttons independently of the tabs.
     */
    private View svRule;
    private RadioButton rbUser;
    private TextView tvEmpty;

    //竞猜赛程
    private View mGuessView;
    private RecyclerView mGuessPeriodRecycle;
    private RecyclerView mGuessDataRecycler;

    private GQEuroPeriodAdapter mGuessPeriodAdapter;//竞猜轮次
    private GQEuroMatchAdapter mGuessAdapter;//竞猜界面

    /**
     * Five guessing rounds; the ranking list below adds an overall entry as a sixth.
     */
    private List<EuroPeriodBean> mGuessPeriodBeen = new ArrayList<>();
    private List<MatchBean> mMatchBeen = new ArrayList<>();

    //竞猜排名
    private View mRankingView;
    private TextView tvRanking;
    private RecyclerView mRankingPeriodRecycle;
    private RecyclerView mRankingDataRecycler;
    /**
     * Wraps the ranking list; it is hidden together with tvRanking when the ranking comes back
     * empty.
     */
    private View rlList;

    private GQEuroPeriodAdapter mRankingPeriodAdapter;//竞猜轮次
    private GQEuroRankingAdapter mRankingAdapter;//竞猜排行界面
    private List<EuroPeriodBean> mRankingPeriodBeen = new ArrayList<>();
    private List<EuroRankingBean> mRankingBeen = new ArrayList<>();

    //我的竞猜
    private View mUserView;
    private RecyclerView mQuizDataRecycler;
    private GQEuroUserQuizAdapter mUserAdapter;//我的竞猜界面
    private List<EuroUserGuessBean> mUserQuizBeen = new ArrayList<>();

    /**
     * Built with no Looper argument, so it binds to the Looper of the thread creating the
     * fragment. Message codes other than the three handled here are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {

            switch (msg.what) {
                case REFRESH:
                    newTask(256);
                    break;

                case TOAST_SUCCESS:
                    toastSuccess();
                    break;

                case SWITCH:
                    // setChecked fires onCheckedChanged only when the button was not already
                    // checked, so currentIndex and switchTab are also set here directly to cover
                    // the case where it already was.
                    rbUser.setChecked(true);
                    currentIndex = 2;
                    switchTab();
                    break;
            }
        }
    };

    /**
     * Built on the first toastSuccess call and kept for later shows.
     */
    private GQNiftyDialogBuilder mSuccessDialog;


    //竞猜赛程
    private RequestBean loadBean = new RequestBean("https://mobile.example/interface/v3.6/eurocup/quizmatch", Method
            .GET);
    //排行
    private RequestBean rankingBean = new RequestBean("https://mobile.example/interface/v3.6/eurocup/rank", Method.GET);

    //个人竞猜
    private RequestBean guessBean = new RequestBean("https://mobile.example/interface/v3.6/eurocup/myquiz", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_ecup_quizgame;
    }

    @Override
    protected void initData() {

        // The guess request sends position + 1 as round, so 8强到决赛 (index 4) asks for round 5.
        mGuessPeriodBeen.clear();
        mGuessPeriodBeen.add(new EuroPeriodBean(0, "第1轮"));
        mGuessPeriodBeen.add(new EuroPeriodBean(1, "第2轮"));
        mGuessPeriodBeen.add(new EuroPeriodBean(2, "第3轮"));
        mGuessPeriodBeen.add(new EuroPeriodBean(3, "16强赛"));
        mGuessPeriodBeen.add(new EuroPeriodBean(4, "8强到决赛"));

        // The ranking request sends position + 1 as sort, so 总榜 (index 5) sends sort 6.
        mRankingPeriodBeen.clear();
        mRankingPeriodBeen.add(new EuroPeriodBean(0, "第1轮"));
        mRankingPeriodBeen.add(new EuroPeriodBean(1, "第2轮"));
        mRankingPeriodBeen.add(new EuroPeriodBean(2, "第3轮"));
        mRankingPeriodBeen.add(new EuroPeriodBean(3, "16强赛"));
        mRankingPeriodBeen.add(new EuroPeriodBean(4, "8强到决赛"));
        mRankingPeriodBeen.add(new EuroPeriodBean(5, "总榜"));
    }

    @Override
    protected void initView(View view) {

        svRule = view.findViewById(R.id.sv_rule);

        //主标签页
        rbUser = (RadioButton) view.findViewById(R.id.rb_user);
        rbUser.setOnCheckedChangeListener(this);
        ((RadioButton) view.findViewById(R.id.rb_guess)).setOnCheckedChangeListener(this);
        ((RadioButton) view.findViewById(R.id.rb_ranking)).setOnCheckedChangeListener(this);

        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        rlList = view.findViewById(R.id.rl_list);

        // Returning true on ACTION_DOWN consumes the touch, so the button is not checked when no
        // user is logged in, and the login screen opens with REQUEST_LOGIN instead. Task 290 reads
        // the logged-in user's id, so this guard keeps the tab from loading without one.
        view.findViewById(R.id.rb_user).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !LoginUtility.isLogin()) {
                    IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, REQUEST_LOGIN);
                    return true;
                }
                return false;
            }
        });

        //竞猜赛程
        mGuessView = view.findViewById(R.id.rl_guess);
        mGuessPeriodRecycle = (RecyclerView) view.findViewById(R.id.recycler_guess_period);
        mGuessDataRecycler = (RecyclerView) view.findViewById(R.id.recycler_guess_data);
        // initGuess and initRanking need their RecyclerViews looked up first, and they must run
        // before any task, because tasks 256 and 274 read the period adapters they create.
        initGuess();

        //竞猜排名
        mRankingView = view.findViewById(R.id.rl_ranking);
        tvRanking = (TextView) view.findViewById(R.id.tv_ranking);
        mRankingPeriodRecycle = (RecyclerView) view.findViewById(R.id.recycler_ranking_period);
        mRankingDataRecycler = (RecyclerView) view.findViewById(R.id.recycler_ranking_data);
        initRanking();

        //我的竞猜
        mUserView = view.findViewById(R.id.rl_user);
        mQuizDataRecycler = (RecyclerView) view.findViewById(R.id.recycler_user_data);
        mQuizDataRecycler.setLayoutManager(new LinearLayoutManager(context));

        mUserAdapter = new GQEuroUserQuizAdapter(context, mUserQuizBeen);
        mQuizDataRecycler.setAdapter(mUserAdapter);

        //显示规则，关闭规则
        view.findViewById(R.id.iv_euro_rule).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                svRule.setVisibility(View.VISIBLE);
            }
        });

        view.findViewById(R.id.iv_rule_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                svRule.setVisibility(View.GONE);
            }
        });

        // Loads the matches of the round selected in mGuessPeriodAdapter at start; the other tabs
        // load only when checked.
        newTask(256);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Unchecking also fires the listener, so only the newly checked button acts.
        if (isChecked) {
            switch (buttonView.getId()) {

                case R.id.rb_guess:
                    currentIndex = 0;
                    break;

                case R.id.rb_ranking:
                    currentIndex = 1;
                    break;

                case R.id.rb_user:
                    currentIndex = 2;
                    break;
            }

            switchTab();
        }
    }

    /**
     * 切换当前页面
     */
    private void switchTab() {
        // Only starts the load; the page itself switches when setEmpty runs after the reply.
        switch (currentIndex) {
            case 0:
                newTask(256);
                break;

            case 1:
                newTask(274);
                break;

            case 2:
                newTask(290);
                break;
        }
    }

    /**
     * 设置页面显示
     */
    private void setPageVisibility() {
        // Each case shows exactly one of the three tab containers and hides the other two.
        switch (currentIndex) {

            case 0:
                mRankingView.setVisibility(View.GONE);
                mUserView.setVisibility(View.GONE);
                mGuessView.setVisibility(View.VISIBLE);
                break;

            case 1:
                mGuessView.setVisibility(View.GONE);
                mUserView.setVisibility(View.GONE);
                mRankingView.setVisibility(View.VISIBLE);
                break;

            case 2:
                mGuessView.setVisibility(View.GONE);
                mRankingView.setVisibility(View.GONE);
                mUserView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 初始化竞猜赛程
     */
    private void initGuess() {

        mGuessPeriodAdapter = new GQEuroPeriodAdapter(context, mGuessPeriodBeen, true);
        // The match adapter receives mHandler, so any message it sends arrives at the handler
        // above.
        mGuessAdapter = new GQEuroMatchAdapter(context, mMatchBeen, mHandler);

        mGuessPeriodAdapter.setOnItemClickListener(new GQEuroPeriodAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the round before the reload so that task 256 reads the new index.
                mGuessPeriodAdapter.setSelectIndex(position);
                newTask(256);
            }
        });

        //数据展示
        mGuessDataRecycler.setLayoutManager(new LinearLayoutManager(context));
        mGuessDataRecycler.setAdapter(mGuessAdapter);

        //轮次展示
        GridLayoutManager manager = new GridLayoutManager(context, mGuessPeriodBeen.size());
        manager.setAutoMeasureEnabled(true);

        mGuessPeriodRecycle.setLayoutManager(manager);
        mGuessPeriodRecycle.setAdapter(mGuessPeriodAdapter);
    }

    /**
     * 初始化排名数据
     */
    private void initRanking() {
        mRankingPeriodAdapter = new GQEuroPeriodAdapter(context, mRankingPeriodBeen, true);
        mRankingAdapter = new GQEuroRankingAdapter(context, mRankingBeen);

        mRankingPeriodAdapter.setOnItemClickListener(new GQEuroPeriodAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mRankingPeriodAdapter.setSelectIndex(position);
                newTask(274);
            }
        });

        //数据展示
        mRankingDataRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRankingDataRecycler.setAdapter(mRankingAdapter);

        //轮次展示
        GridLayoutManager manager = new GridLayoutManager(context, mRankingPeriodBeen.size());
        manager.setAutoMeasureEnabled(true);

        mRankingPeriodRecycle.setLayoutManager(manager);
        mRankingPeriodRecycle.setAdapter(mRankingPeriodAdapter);
    }

    @Override
    public Object onTaskLoading(int key) {

        // Every branch clears its RequestBean's parameters before adding new ones, because each
        // bean is a field reused on every call.
        Object result = null;
        if (key == 256) {//竞猜赛程
            loadBean.clearPrams();
            loadBean.addParams("round", String.valueOf(mGuessPeriodAdapter.getSelectIndex() + 1));

            result = request(loadBean);

        } else if (key == 274) {//排行
            rankingBean.clearPrams();
            rankingBean.addParams("sort", String.valueOf(mRankingPeriodAdapter.getSelectIndex() + 1));

            result = request(rankingBean);

        } else if (key == 290) {//我的竞猜
            guessBean.clearPrams();
            // Requires a logged-in user, which the touch guard on rb_user enforces before this tab
            // can be checked.
            guessBean.addParams("id", LoginUtility.getLoginUser().getId());

            result = request(guessBean);

        } else {
            result = super.onTaskLoading(key);
        }
        return result;
    }

    @Override
    public void onTaskFinish(int key, Object obj) {
        super.onTaskFinish(key, obj);

        ResultParse parse = new ResultParse(obj);
        // On failure the lists keep their previous content, yet setEmpty still updates the empty
        // text and switches the visible page to currentIndex.
        if (!parse.isSuccess()) {
            setEmpty();
            return;
        }

        if (key == 256) {//竞猜赛程

            List<MatchBean> list = parse.parseMatchBeanPageBean();

            // Records whether the list was empty before replacement; that picks the notify call
            // below. From 0 items to 8 gives notifyItemRangeInserted(0, 8).
            boolean isNull = ListUtils.isEmpty(mMatchBeen);

            mMatchBeen.clear();
            if (!ListUtils.isEmpty(list)) {
                mMatchBeen.addAll(list);
            }

            if (isNull) {
                mGuessAdapter.notifyItemRangeInserted(0, mMatchBeen.size());
            } else {
                // A list that already had items gets a full refresh, which also covers it
                // shrinking or emptying.
                mGuessAdapter.notifyDataSetChanged();
            }

        } else if (key == 274) {//排行
            EuroRankingPageBean bean = parse.parseEuroRankingPageBean();

            // Cleared before the null check, so a null page empties the ranking and setEmpty then
            // shows 暂无排行.
            mRankingBeen.clear();

            if (bean != null) {
                // A positive rank shows its number, so 12 gives 您的排名: 12; zero or below shows the
                // no-rank text.
                tvRanking.setText((bean.getMyrank() > 0 ? "您的排名: " + bean.getMyrank() : "暂无您的排名"));

                if (!ListUtils.isEmpty(bean.getRankdata())) {
                    mRankingBeen.addAll(bean.getRankdata());
                }
            }

            mRankingAdapter.notifyDataSetChanged();

        } else if (key == 290) {//我的竞猜
            List<EuroUserGuessBean> list = parse.parseEuroUserGuessBeen();

            // Replaced wholesale, so an empty or null reply leaves the tab with no entries.
            mUserQuizBeen.clear();

            if (!ListUtils.isEmpty(list)) {
                mUserQuizBeen.addAll(list);
            }

            mUserAdapter.notifyDataSetChanged();
        }
        // Runs after every successful reply, whichever key it belongs to.
        setEmpty();
    }

    /**
     * 设置空界面显示
     */
    private void setEmpty() {

        // tvEmpty is shared by all three tabs, so each branch sets its own text before showing it.
        if (currentIndex == 0) {
            tvEmpty.setText("今日无赛事");
            tvEmpty.setVisibility(ListUtils.isEmpty(mMatchBeen) ? View.VISIBLE : View.GONE);

        } else if (currentIndex == 1) {
            // An empty ranking hides both the user's rank line and the list, leaving only the
            // empty text.
            if (ListUtils.isEmpty(mRankingBeen)) {
                tvRanking.setVisibility(View.GONE);
                rlList.setVisibility(View.GONE);
                tvEmpty.setText("暂无排行");
                tvEmpty.setVisibility(View.VISIBLE);

            } else {
                tvRanking.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
            }

        } else {
            if (ListUtils.isEmpty(mUserQuizBeen)) {
                mUserView.setVisibility(View.GONE);
                tvEmpty.setText("您还未竞猜过比赛");
                tvEmpty.setVisibility(View.VISIBLE);

            } else {
                mUserView.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
            }
        }
        // Page visibility is applied here after each reply, so a tab switch takes effect only once
        // its task finishes.
        setPageVisibility();
    }

    /**
     * 竞猜成功页面显示
     */
    private void toastSuccess() {

        // Created and configured once, then reused.
        if (mSuccessDialog == null) {
            mSuccessDialog = GQNiftyDialogBuilder.getInstance(context);
            mSuccessDialog.setCustomView(R.layout.widget_quiz_success_nifty_dialog, context);
            mSuccessDialog.hideTopView();
            mSuccessDialog.setCanceledOnTouchOutside(true);
        }

        // The listeners are set again on every show; each replaces the one before and closes over
        // the same cached dialog.
        mSuccessDialog.getCustomViewById(R.id.btn_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    // SWITCH moves to the user's own guesses.
                    mHandler.sendEmptyMessage(SWITCH);
                }
                mSuccessDialog.dismiss();
            }
        });

        mSuccessDialog.getCustomViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    // REFRESH reloads the guess matches for the selected round.
                    mHandler.sendEmptyMessage(REFRESH);
                }
                mSuccessDialog.dismiss();
            }
        });

        mSuccessDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from the login screen reloads the guess matches, whatever the result code.
        if (requestCode == REQUEST_LOGIN) {//登录返回

            mHandler.sendEmptyMessage(REFRESH);
        }
    }
}
