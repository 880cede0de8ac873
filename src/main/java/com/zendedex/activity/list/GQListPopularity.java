/*
 * Shows a three-tab popularity ranking. initData fills the week, month and all-time titles, and
 * initView finds the views and posts INIT_PAGE, so the pager and tabs are built on a later turn of
 * the message loop. onShowRule opens a rules dialog that is built on first use and reused after
 * that.
 */
package com.zendedex.activity.list;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.GQPopularityPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.ui.GQNiftyDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class GQListPopularity extends BaseActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    private GQPopularityPagerAdapter mPagerAdapter;
    /**
     * Never changed here, so the pager always starts on the first page.
     */
    private int mCurrentIndex = 0;

    private static final int INIT_PAGE = 16;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. Only
     * INIT_PAGE is handled; any other code goes through super and nothing more.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            switch (msg.what) {
                case INIT_PAGE: {
                    // The adapter takes mTitleList as it stands when the message is handled, not
                    // when it was posted.
                    mPagerAdapter = new GQPopularityPagerAdapter(getSupportFragmentManager(), mTitleList);
                    mViewPager.setAdapter(mPagerAdapter);
                    int count = mPagerAdapter.getFragments().size();
                    for (int i = 0; i < count; i++) {
                        mTabLayout.addTab(mTabLayout.newTab().setTag(i));
                    }
                    // A limit equal to the page count keeps all three pages alive.
                    mViewPager.setOffscreenPageLimit(count);
                    mTabLayout.setupWithViewPager(mViewPager);
                    mViewPager.setCurrentItem(mCurrentIndex);
                }
                break;
            }
        }
    };

    @Override
    protected void initView() {
        mTabLayout = (TabLayout) getView(R.id.sliding_tabs);
        mViewPager = (ViewPager) getView(R.id.viewpager);
        // Posting instead of building here defers adapter setup until the current callback has
        // returned.
        mHandler.sendEmptyMessage(INIT_PAGE);
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_list_popularity;
    }

    @Override
    protected void initData() {
        mTitleList.add(new GQPagerTitleBean(1, "周榜", 1));
        mTitleList.add(new GQPagerTitleBean(2, "月榜", 2));
        mTitleList.add(new GQPagerTitleBean(3, "总榜", 3));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {
        setTitle("牛气榜");
    }

    private GQNiftyDialogBuilder mRuleBuilder;

    public void onShowRule(View v) {
        // The dialog and its OK listener are set up only on the first call; later calls just show
        // the same builder again.
        if (mRuleBuilder == null) {
            mRuleBuilder = GQNiftyDialogBuilder.getInstance(this);
            mRuleBuilder.setCustomView(R.layout.widget_list_rule_nifty_dialog, this);
            TextView text = (TextView) mRuleBuilder.getCustomViewById(R.id.tv_content);
            text.setText(getResources().getString(R.string.text_list_rule));
            mRuleBuilder.hideTopView();
            mRuleBuilder.getCustomViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRuleBuilder.dismiss();
                }
            });
        }
        mRuleBuilder.show();
    }

}
