/*
 * Shows one user's guess records as four swipeable pages (全部, 胜平负, 亚盘, 大小球) under a row of custom
 * checkbox tabs. initData reads the intent extras, sets the title and builds the pager adapter.
 * initView installs that adapter and then replaces each tab's view, so initData has to run first.
 * Selection flows both ways. Checking a tab's checkbox moves the pager in onCheckedChanged. A page
 * change re-checks the matching checkbox and shows its underline. Both paths rely on checkBoxes
 * being in tab order and on the tag each checkbox carries.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQGuessPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞猜记录
 */
public class GQGuessHistoryActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Filled by GQGuessHistoryActivity_ViewBinding.
     */
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private String targetId;
    private String title;
    private String empty;
    /**
     * initData overwrites this with the intent extra, which is null when the extra is absent, so
     * the empty default does not survive.
     */
    private String userId = "";
    private String userNick;
    private GQGuessPagerAdapter mPagerAdapter;
    private UserBean mUserBean;

    /**
     * List position equals tab position and page position. The tab views read their text from here
     * by index.
     */
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    /**
     * The page shown when initView runs (0 at first). onPageSelected keeps it up to date.
     */
    private int mCurrentIndex = 0;
    /**
     * The inflated tab views in tab order. onPageSelected treats index i as page i.
     */
    private List<View> checkBoxes = new ArrayList<>();

    @Override
    protected void initView() {
        // The adapter was created in initData. If it is still null, getFragments on the next line
        // throws.
        mViewPager.setAdapter(mPagerAdapter);
        int count = mPagerAdapter.getFragments().size();
        for (int i = 0; i < count; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // The offscreen limit is set to the page count, so every page stays alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(count);
        // This links the tabs to the pager. Custom views are set only afterwards, in
        // setupTabViews, so they attach to the tabs that exist at that point.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        setupTabViews();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mUserBean = LoginUtility.getLoginUserBean();
        targetId = intent.getStringExtra("targetId");
        title = intent.getStringExtra("title");
        empty = intent.getStringExtra("empty");
        userId = intent.getStringExtra("userId");
        userNick = intent.getStringExtra("userNick");
        // When a user is logged in, userNick must be non-null because equals is called on it. A
        // nickname that matches the logged-in user gives the plain title. Any other user, or no
        // login, gives "<nick>的竞猜记录".
        if (LoginUtility.isLogin()){
            if (userNick.equals(LoginUtility.getLoginUser().getNickname())){
                setTitle("竞猜记录");
            }else {
                setTitle(userNick + "的" +"竞猜记录");
            }
        }else {
            setTitle(userNick + "的" +"竞猜记录");
        }

        // The order of adds sets the tab and page order: 全部 is page 0, 大小球 is page 3.
        mTitleList.add(new GQPagerTitleBean(0, "全部", 0));
        mTitleList.add(new GQPagerTitleBean(1, "胜平负", 1));
        mTitleList.add(new GQPagerTitleBean(2, "亚盘", 2));
        mTitleList.add(new GQPagerTitleBean(3, "大小球", 3));
        mPagerAdapter = new GQGuessPagerAdapter(this, getSupportFragmentManager(), mTitleList, userId);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the checkbox at the new position ends up checked with its underline
                // visible. The text size is 14 in both branches, so size never marks the
                // selection.
                int size = checkBoxes.size();
                for (int i = 0; i < size; i++) {
                    CheckBox checkBox = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    if (i == position) {
                        // Checking the box fires onCheckedChanged, which calls setCurrentItem with
                        // the page already showing.
                        checkBox.setChecked(true);
                        checkBox.setTextSize(14);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.VISIBLE);
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextSize(14);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.INVISIBLE);
                    }
                }
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void bindDataToView() {

    }

    /**
     * Gives each existing tab its checkbox view, then calls newTask(256).
     */
    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
        newTask(256);
    }

    /**
     * Inflates one tab view and tags its checkbox with the position so onCheckedChanged can find
     * the page. Only position 0 starts checked. Every call appends to checkBoxes, so calling in
     * tab order keeps indexes aligned.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox2, null);
        CheckBox tvTab = (CheckBox) view.findViewById(R.id.check_box);
        tvTab.setText(mTitleList.get(position).getTitleName());
        tvTab.setTag(position);
        tvTab.setOnCheckedChangeListener(this);
        tvTab.setOnTouchListener(checkBoxTouchListener);
        if (position == 0) {
            // The checked-change listener is already set, so this also calls setCurrentItem(0).
            tvTab.setChecked(true);
            tvTab.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            tvTab.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }
        checkBoxes.add(view);
        return view;
    }

    // Consumes touches on the already checked tab so it cannot be unchecked
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true swallows the whole touch on a checked box. An unchecked box returns
            // false, so a normal tap checks it and onCheckedChanged runs.
            boolean isChecked = ((CheckBox) v).isChecked();
            if (isChecked) {
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uncheck events are ignored, including those caused by onPageSelected. The tag is the
        // Integer set in getTabView: tag 2 becomes "2" and then 2.
        if (isChecked) {
            int index = Integer.parseInt(String.valueOf(buttonView.getTag()));
            mViewPager.setCurrentItem(index);
        }
    }

    /**
     * The layout used for this screen's content; it must contain sliding_tabs and viewpager for
     * the binding to succeed.
     */
    @Override
    public int getLayoutContent() {
        return R.layout.activity_guess_history;
    }
}
