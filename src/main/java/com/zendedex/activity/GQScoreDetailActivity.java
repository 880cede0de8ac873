/*
 * Shows the detail page for one match: a header with teams, badges, score, venue and kickoff,
 * above a tabbed pager of six sections. The match comes in the intent as a serialized ScoreBean.
 * When that is absent, task 259 fetches it by sid, stores it in mBean and binds the header again.
 * bindDataToView fills the header and then posts INIT_PAGE to the handler, which builds the pager
 * adapter and tabs from mTitleList, mBean and fragmentIndex. Results for the add-intel and
 * add-article request codes are forwarded to every pager fragment.
 */
package com.zendedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.adapter.GQScoreDetailPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.ScoreBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * @see 赛事详情页面
 */
public class GQScoreDetailActivity extends BaseActivity {

    /**
     * Request codes whose results onActivityResult passes on to the pager fragments.
     */
    public static final int REQUEST_ADD_INTEL = 0x10;
    public static final int REQUEST_ADD_ARTICLE = 0x11;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    /*上半部分的部分控件*/
    private ImageView iconHome, iconGuest;
    private TextView tvHomeTeam, tvHome, tvGuestTeam, tvGuest;
    private View vScore, vOther;
    private TextView tvHomeScore, tvGuestScore;
    private TextView tvHint, tvHalf;
    private TextView tvDate, tvHour, tvPitch, tvLeague;
    /*日期时间格式化*/
    private SimpleDateFormat mYMDDateFormat = new SimpleDateFormat("yyyy年MM月dd日"), mHMDateFormat = new SimpleDateFormat("HH:mm");

    private ScoreBean mBean;
    private GQScoreDetailPagerAdapter mPagerAdapter;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    /**
     * Optional int array from the intent, handed unchanged to the pager adapter.
     */
    private int[] fragmentIndex = null;
    /**
     * Tab to open first; bindDataToView may move it to the live tab.
     */
    private int mCurrentIndex = 0;
    private boolean isPlay = false;//是否已开赛或完场

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        iconHome = (ImageView) getView(R.id.iv_home_icon);
        iconGuest = (ImageView) getView(R.id.iv_guest_icon);
        tvHomeTeam = (TextView) getView(R.id.tv_home_team);
        tvHome = (TextView) getView(R.id.tv_home);
        tvGuestTeam = (TextView) getView(R.id.tv_guest_team);
        tvGuest = (TextView) getView(R.id.tv_guest);
        vScore = getView(R.id.rl_score);
        vOther = getView(R.id.ll_other);
        tvHomeScore = (TextView) getView(R.id.tv_home_score);
        tvGuestScore = (TextView) getView(R.id.tv_guest_score);
        tvHint = (TextView) getView(R.id.tv_hint);
        tvHalf = (TextView) getView(R.id.tv_half);
        tvDate = (TextView) getView(R.id.tv_date);
        tvHour = (TextView) getView(R.id.tv_hour);
        tvPitch = (TextView) getView(R.id.tv_pitch);
        tvLeague = (TextView) getView(R.id.tv_league);

        mTabLayout = (TabLayout) getView(R.id.sliding_tabs);
        mViewPager = (ViewPager) getView(R.id.viewpager);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // A missing ScoreBean is not fatal: the match is then loaded by sid, and the page closes
        // at once if no sid was given either.
        mBean = (ScoreBean) getIntent().getSerializableExtra("ScoreBean");
        fragmentIndex = getIntent().getIntArrayExtra("FragmentIndex");
        mCurrentIndex = getIntent().getIntExtra("CurrentIndex", 0);
        if (mBean == null) {
            sid = getIntent().getStringExtra("sid");
            if (TextUtils.isEmpty(sid)) {
                finish();
                return;
            }
            newTask(259);
        }
        // The six titles are added even while the match is still loading. Their order gives the
        // tab positions, so index 4 is the live tab that bindDataToView chooses.
        mTitleList.add(new GQPagerTitleBean(0, "分析", 0));
        mTitleList.add(new GQPagerTitleBean(1, "指数", 1));
        mTitleList.add(new GQPagerTitleBean(2, "情报", 2));
        mTitleList.add(new GQPagerTitleBean(3, "推荐", 3));
        mTitleList.add(new GQPagerTitleBean(4, "直播", 4));
        mTitleList.add(new GQPagerTitleBean(5, "聊天", 5));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void bindDataToView() {
        // Does nothing until mBean exists; when the match comes from task 259, onTaskFinish calls
        // this method again.
        if (mBean != null) {
            // A match counts as played when its state is positive or -1; -1 also selects the
            // finished label below.
            isPlay = mBean.getMatchstate() > 0 || mBean.getMatchstate() == -1;
            // Only the default tab is overridden: intent CurrentIndex 0 with state 2 opens tab 4,
            // while an explicit index such as 2 is kept.
            if (mCurrentIndex == 0 && isPlay) {
                mCurrentIndex = 4;
            }

            if (isPlay) {
                vScore.setVisibility(View.VISIBLE);
                vOther.setVisibility(View.GONE);
            }

            tvHint.setText(mBean.getMatchstate() == -1 ? "完场" : "比赛中");
            tvPitch.setText(mBean.getLocation());
            tvLeague.setText(mBean.getLeague());

            // For a neutral-venue match, when MainActivity.SCORE_TYPE is non-zero, the guest team
            // is shown on the left and the home team on the right. Scores and half-time figures
            // are swapped to match.
            if (mBean.isNeutrality() && MainActivity.SCORE_TYPE != 0) {
                // The rank label is hidden, but keeps its space, when the order string is empty.
                tvHomeTeam.setVisibility(TextUtils.isEmpty(mBean.getGuestOrder()) ? View.INVISIBLE : View.VISIBLE);
                tvHomeTeam.setText("[" + mBean.getGuestOrder() + "]");
                tvHome.setText(mBean.getGuestteam());
                tvGuestTeam.setText("[" + mBean.getHomeOrder() + "]");
                tvGuestTeam.setVisibility(TextUtils.isEmpty(mBean.getHomeOrder()) ? View.INVISIBLE : View.VISIBLE);
                tvGuest.setText(mBean.getHometeam());
                ImageLoadDisplay.displayBallHead(iconHome, String.format("http://www.scoreapp.example/static/img/team/mobile/team_%s.png", mBean.getGuestteamid()));
                ImageLoadDisplay.displayBallHead(iconGuest, String.format("http://www.scoreapp.example/static/img/team/mobile/team_%s.png", mBean.getHometeamid()));

                if (isPlay) {
                    tvHomeScore.setText(mBean.getGuestscore());
                    tvGuestScore.setText(mBean.getHomescore());
                    // State 1 leaves the half-time text unset; any other played state shows it as
                    // guest:home in this swapped layout.
                    if (mBean.getMatchstate() != 1) {
                        tvHalf.setText("半(" + mBean.getGuesthalfscore() + ":" + mBean.getHomehalfscore() + ")");
                    }
                }
            } else {
                tvHomeTeam.setVisibility(TextUtils.isEmpty(mBean.getHomeOrder()) ? View.INVISIBLE : View.VISIBLE);
                tvHomeTeam.setText("[" + mBean.getHomeOrder() + "]");
                tvHome.setText(mBean.getHometeam());
                tvGuestTeam.setText("[" + mBean.getGuestOrder() + "]");
                tvGuestTeam.setVisibility(TextUtils.isEmpty(mBean.getGuestOrder()) ? View.INVISIBLE : View.VISIBLE);
                tvGuest.setText(mBean.getGuestteam());
                ImageLoadDisplay.displayBallHead(iconHome, String.format("http://www.scoreapp.example/static/img/team/mobile/team_%s.png", mBean.getHometeamid()));
                ImageLoadDisplay.displayBallHead(iconGuest, String.format("http://www.scoreapp.example/static/img/team/mobile/team_%s.png", mBean.getGuestteamid()));

                if (isPlay) {
                    tvHomeScore.setText(mBean.getHomescore());
                    tvGuestScore.setText(mBean.getGuestscore());
                    // Half-time is shown as home:guest, e.g. 1 and 0 give 半(1:0); it is skipped
                    // for state 1.
                    if (mBean.getMatchstate() != 1) {
                        tvHalf.setText("半(" + mBean.getHomehalfscore() + ":" + mBean.getGuesthalfscore() + ")");
                    }
                }
            }

            // Prefers matchtime and falls back to matchtime2. A parse failure, or both values
            // empty, leaves the date and hour lines untouched.
            Date matchDate = null;
            try {
                if (!TextUtils.isEmpty(mBean.getMatchtime())) {
                    matchDate = Utils.dateyMdHmsFormat.parse(mBean.getMatchtime());
                } else if (!TextUtils.isEmpty(mBean.getMatchtime2())) {
                    matchDate = Utils.dateyMdHmsFormat.parse(mBean.getMatchtime2());
                }
            } catch (Exception e) {
            }
            if (matchDate != null) {
                tvDate.setText(mYMDDateFormat.format(matchDate));
                tvHour.setText(mHMDateFormat.format(matchDate));
            }

            // The pager is built through the handler rather than inline, so it runs after this
            // method returns, on a later turn of the main looper.
            mHandler.sendEmptyMessage(INIT_PAGE);
        }
    }

    @Override
    public void onLeftClick(View view) {
        // Marks the result as OK before delegating to the base handler, so the caller receives an
        // OK result.
        setResult(Activity.RESULT_OK);
        super.onLeftClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only these two codes reach the fragments, and each fragment receives the same arguments,
        // so each fragment must check the code itself.
        if (requestCode == REQUEST_ADD_ARTICLE || requestCode == REQUEST_ADD_INTEL) {
            for (Fragment fragment : mPagerAdapter.getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /*加载页面*/
    private static final int INIT_PAGE = 0x10;
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // dispatchMessage is overridden instead of handleMessage, so the base dispatch runs
            // first and INIT_PAGE is then handled here.
            super.dispatchMessage(msg);
            if (msg.what == INIT_PAGE) {
                mPagerAdapter = null;
                // A fresh adapter is made each time the page is built, from the current mBean,
                // title list and fragment index array.
                mPagerAdapter = new GQScoreDetailPagerAdapter(GQScoreDetailActivity.this, getSupportFragmentManager(), mTitleList, mBean, fragmentIndex, "");
                mViewPager.setAdapter(mPagerAdapter);
                // There is one tab per fragment the adapter created. The offscreen limit equals
                // that count, so every page stays alive once created.
                final int count = mPagerAdapter.getFragments().size();
                for (int index = 0; index < count; index++) {
                    mTabLayout.addTab(mTabLayout.newTab().setTag(index));
                }
                mViewPager.setOffscreenPageLimit(count);
                mTabLayout.setupWithViewPager(mViewPager);
                // Opens the chosen start tab, which is 0 unless the intent or bindDataToView set
                // another.
                mViewPager.setCurrentItem(mCurrentIndex);

            }
        }
    };

    /* 数据加载 */
    //赛事详情
    private RequestBean matchBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/match", Method.GET);
    /**
     * Match id from the intent, used only when no ScoreBean was passed.
     */
    private String sid;

    @Override
    public Object onTaskLoading(int task) {
        if (task == 259) {
            // Parameters are cleared first because the same RequestBean is reused for each run of
            // task 259.
            matchBean.clearPrams();
            matchBean.addParams("flag", "3");
            matchBean.addParams("sid", sid);
            return request(matchBean);
        }
        return super.onTaskLoading(task);
    }

    @Override
    public void onTaskFinish(int task, Object result) {
        super.onTaskFinish(task, result);
        ResultParse resultParser = new ResultParse(result);
        // Failed responses are ignored and leave the page as it was; a successful response that
        // yields no match closes the page.
        if (!resultParser.isSuccess()) {
            return;
        }
        if (task == 259) {
            ScoreBean bean = resultParser.parseScoreBean();
            if (bean != null) {
                mBean = bean;
                bindDataToView();
            } else {
                finish();
            }
        }
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_score_detail1;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }
}
