/*
 * Shows a four-tab pager whose pages come from GQPagerAdapter, built with the arguments 2, null
 * and "1". initData fills the four tab titles. initView binds the views, turns off pager state
 * saving, starts the period fetch and posts INIT_PAGE, and onResume posts INIT_PAGE again. Each
 * INIT_PAGE builds a fresh adapter over mTitleList, keeps all its pages alive off screen, attaches
 * the tab strip and selects mCurrentIndex. The period fetch runs independently of the pager and
 * only writes the "dateStr" local value.
 */
package com.zendedex.fragments;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.ScorePeriodBean;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.GQNiftyDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 投注信息必发投注量
 */

public class GQTransactionBiFaFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Message code for building the pager. Sending it queues the build on the handler's looper
     * instead of running it inside the caller.
     */
    private static final int INIT_PAGE = 16;

    private GQPagerAdapter mPagerAdapter;
    /**
     * Tab selected after each build. Nothing in this class changes it, so it stays 0.
     */
    private int mCurrentIndex = 0;
    private GQNiftyDialogBuilder mRuleBuilder;
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Holds the four title beans. initData refills it, and every new adapter receives it.
     */
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();

    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case INIT_PAGE:
                    // A new adapter is made on every message, so a resume replaces the pages of
                    // the previous build.
                    mPagerAdapter = new GQPagerAdapter(getChildFragmentManager(), mTitleList, 2,
                            null, "1");
                    mViewPager.setAdapter(mPagerAdapter);
                    int count = mPagerAdapter.getFragments().size();
                    for (int i = 0; i < count; i++) {
                        mTabLayout.addTab(mTabLayout.newTab().setTag(i));
                    }
                    // The offscreen limit equals the page count, so once built every page stays
                    // created while the user switches tabs.
                    mViewPager.setOffscreenPageLimit(count);
                    // setupWithViewPager clears the tab strip and recreates one tab per adapter
                    // page, so the tabs shown take their titles from the adapter.
                    mTabLayout.setupWithViewPager(mViewPager);
                    mViewPager.setCurrentItem(mCurrentIndex);
                    break;
            }
        }
    };

    private String postUrl = "https://mobile.scoreapp.example/jsbf/stage/all.json";
    /**
     * Filled only by initFilter from the period list.
     */
    private ArrayList<ScorePeriodBean> mPeriodBeen = new ArrayList<>();

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // The activity keeps this fragment and adds it again after the other one replaced it; the
        // pager's saved state would then name pages of the child manager that went with the old
        // view, so the pager is rebuilt from scratch instead.
        mViewPager.setSaveEnabled(false);
        initFilter();
        mHandler.sendEmptyMessage(INIT_PAGE);
    }

    public void setDataChange() {
        // Valid only after the first INIT_PAGE has been handled, since mPagerAdapter is null until
        // then.
        mPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds the pager from scratch through a new adapter.
        mHandler.sendEmptyMessage(INIT_PAGE);
    }

    @Override
    protected void initData() {
        mTitleList.clear();
        mTitleList.add(new GQPagerTitleBean(1, "必发盈利", 1));
        mTitleList.add(new GQPagerTitleBean(2, "必发亏损", 2));
        mTitleList.add(new GQPagerTitleBean(3, "总交易量", 3));
        mTitleList.add(new GQPagerTitleBean(4, "投注异常", 4));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_transcation;
    }

    /**
     * Fetches the period list and stores the name of the entry at index 6 under "dateStr". A result
     * with fewer than seven entries stores nothing, and failures are ignored. The list is cleared
     * first so repeated calls do not accumulate.
     */
    private void initFilter() {
        mPeriodBeen.clear();
        OkHttpUtil.getInstance(context).postFileData(postUrl, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Gson reads the reply as a JSON array of ScorePeriodBean, using the TypeToken's
                // generic type; a reply of another shape makes fromJson throw.
                final List<ScorePeriodBean> list = (List<ScorePeriodBean>) JSONParse.getGson().fromJson(result,
                        new TypeToken<List<ScorePeriodBean>>() {
                        }.getType());
                if (!ListUtils.isEmpty(list)) {
                    mPeriodBeen.addAll(list);
                    if (mPeriodBeen.size() > 6) {
                        ScorePeriodBean periodBean = mPeriodBeen.get(6);
                        LoginUtility.saveLocalInfo("dateStr", periodBean.getName());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
            }
        });
    }
}
