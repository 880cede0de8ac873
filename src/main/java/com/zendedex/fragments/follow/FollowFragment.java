/*
 * Hosts two follow pages in a ViewPager under a TabLayout whose tabs are custom views, each
 * holding a CheckBox and an underline. initData builds the titles and the pager adapter. initView
 * binds views, attaches that adapter, creates one tab view per page and wires the listeners, so
 * initData must run first. Selecting a page checks its box, and checking a box selects its page.
 * Counts posted on EventBus rewrite the tab titles, and resuming while logged out resets the
 * titles and refreshes the current page.
 */
package com.zendedex.fragments.follow;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.follow.FollowEventBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private GQPagerAdapter mPagerAdapter;
    /**
     * Tab titles in page order; getTabView reads the entry at its position, so the list needs one
     * entry per tab.
     */
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();

    //记录当前选中的位置
    private int mCurrentIndex = 0;

    /**
     * Custom tab views in tab order, index i for page i; the page listener, the event handler and
     * onResume all look up boxes by index here.
     */
    private List<View> checkBoxes = new ArrayList<>();

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_filter_game;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Registered here and unregistered in onDestroyView, so each created view pairs with one
        // registration.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        mViewPager.setAdapter(mPagerAdapter);

        // Adds one tab per pager fragment, each tagged with its index.
        int count = mPagerAdapter.getFragments().size();
        for (int i = 0; i < count; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);

        setupTabViews();

        initListener();
    }

    @Override
    protected void initData() {
        mTitleList.add(new GQPagerTitleBean(0, "关注的专家方案", 0));
        mTitleList.add(new GQPagerTitleBean(1, "关注的专家", 1));

        // initView reads this adapter, so initData must run before it.
        mPagerAdapter = new GQPagerAdapter(getChildFragmentManager(), mTitleList, 37);
    }

    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Checks and underlines the box of the newly selected page and clears the rest. It
            // then logs an analytics event for pages 0 and 1 and calls that page's onResume, so
            // its resume-time work runs again on every selection.
            @Override
            public void onPageSelected(int position) {
                //重置按钮样式
                int size = checkBoxes.size();
                CheckBox rb = null;
                for (int i = 0; i < size; i++) {
                    rb = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    if (i == position) {
                        // Checking the box fires onCheckedChanged, which asks the pager for the
                        // page it is already on.
                        rb.setChecked(true);
                        rb.setTextSize(14);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.VISIBLE);
                    } else {
                        rb.setChecked(false);
                        rb.setTextSize(14);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.INVISIBLE);
                    }
                }

                switch (position){
                    case 0:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "01016");
                        break;

                    case 1:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "01017");
                        break;

                }


                // Updated before the lookup below; onResume also reads it to pick the page to
                // refresh.
                mCurrentIndex = position;

                mPagerAdapter.getFragments().get(mCurrentIndex).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    /**
     * Clearing checkBoxes first keeps its indexes equal to tab positions while each tab gets a
     * view from getTabView.
     */
    private void setupTabViews() {
        checkBoxes.clear();
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }

        // Starts task 256 only after the tab views exist.
        newTask(256);
    }

    /**
     * Builds the view for one tab: the box shows that page's title and carries the page index as
     * its tag, and page 0 starts checked and underlined.
     */
    public View getTabView(int position) {
        View  view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox2, null);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
        checkBox.setText(mTitleList.get(position).getTitleName());
        checkBox.setTag(position);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnTouchListener(checkBoxTouchListener);

        if(position == 0){
            checkBox.setChecked(true);
            checkBox.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            checkBox.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }

        checkBoxes.add(view);
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The tag set in getTabView is the page index, so checking box 1 moves the pager to
            // page 1; unchecking does nothing.
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
    }

    // A tab that is already checked swallows touches so it cannot be unchecked
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CheckBox checkBox = (CheckBox)v;
            if (checkBox.isChecked()) {
                return true;
            }
            return false;
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it edits views. Type 0 rewrites the first title and type 1
     * the second; for example, type 1 with count "4" adds (4) to the second title. Other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysEventProgrammedEntity(FollowEventBean e) {

        Log.e("FollowFragment", "sysEventProgrammedEntity=========");

        switch (e.getType()){
            case 0:
                ((CheckBox)checkBoxes.get(0).findViewById(R.id.check_box)).setText("关注的专家方案("+e.getAcount()+")");
                break;

            case 1:
                ((CheckBox)checkBoxes.get(1).findViewById(R.id.check_box)).setText("关注的专家("+e.getAcount()+")");
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Only when logged out, the titles lose their counts and the current page is resumed
        // again; this reads checkBoxes, so the tab views must already exist.
        if (!LoginUtility.isLogin()) {
            ((CheckBox)checkBoxes.get(0).findViewById(R.id.check_box)).setText("关注的专家方案");
            ((CheckBox)checkBoxes.get(1).findViewById(R.id.check_box)).setText("关注的专家");
            mPagerAdapter.getFragments().get(mCurrentIndex).onResume();
        }
    }
}
