/*
 * Shows a user's picks as four swipeable pages behind a custom tab strip, taking the user id and
 * nickname from the launching intent. initData builds the titles and pager adapter, links the tabs
 * to the pager, then gives each tab a checkbox view whose state follows the current page. Tapping
 * an unchecked box moves the pager through onCheckedChanged. onPageSelected then checks that box,
 * unchecks the rest and logs an analytics event for the page. A checked box swallows touches, so
 * the selected tab cannot be unchecked by tapping it.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.status.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MatchStatueActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private GQPagerAdapter mPagerAdapter;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    private int mCurrentIndex = 0;
    /**
     * Public and static, so it holds the id from the most recently created instance and can be
     * read without a reference to the activity.
     */
    public static String userId;
    private String userName;
    //设置点其他地方不改变状态
    private List<View> checkBoxes = new ArrayList<>();
    @Override
    protected void initView() {
        initStatusBar();
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userNick");
        ButterKnife.bind(this);
    }
    @Override
    protected void initData() {
        mTitleList.add(new GQPagerTitleBean(0, "全部", 0));
        mTitleList.add(new GQPagerTitleBean(1, "胜平负", 1));
        mTitleList.add(new GQPagerTitleBean(2, "让球", 2));
        mTitleList.add(new GQPagerTitleBean(3, "进球数", 3));
        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 40);
        mViewPager.setAdapter(mPagerAdapter);
        int fragmentSize = mPagerAdapter.getFragments().size();
        for (int i = 0; i < fragmentSize; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // The limit equals the page count, so no page is destroyed while the user swipes between
        // the four tabs.
        mViewPager.setOffscreenPageLimit(fragmentSize);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        // setupTabViews runs after the pager link, so the custom views go onto the tabs the
        // TabLayout holds at that point. The page listener is also attached from here.
        setupTabViews();
        initListener();
    }
    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // checkBoxes is indexed by tab position because getTabView appends views in tab
                // order, so index i matches page i. Example: selecting page 2 checks box 2 and
                // shows its underline, while boxes 0, 1 and 3 are unchecked with hidden lines.
                int size = checkBoxes.size();
                for (int i = 0; i <size ; i++) {
                    CheckBox box = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    if (i == position){
                        // After a swipe this check fires onCheckedChanged. Its setCurrentItem
                        // targets the page already shown, so ViewPager raises no new selection and
                        // the loop does not recurse.
                        box.setChecked(true);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.VISIBLE);
                    }else{
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.INVISIBLE);
                        box.setChecked(false);
                    }
                }
                // Each of the four pages sends its own analytics event; any other position sends
                // none.
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getApplicationContext(), "01056");
                        break;
                    case 1:
                        MobclickAgent.onEvent(getApplicationContext(), "01057");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getApplicationContext(), "01058");
                        break;
                    case 3:
                        MobclickAgent.onEvent(getApplicationContext(), "01059");
                        break;
                }
                mCurrentIndex = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    private void setupTabViews() {
        int tabCount = mTabLayout.getTabCount();
        for(int i = 0; i < tabCount; i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position){
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox2, null);
        CheckBox box = (CheckBox) view.findViewById(R.id.check_box);
        box.setText(mTitleList.get(position).getTitleName());
        // The tag holds the position as an Integer, and onCheckedChanged turns it back into the
        // page index.
        box.setTag(position);
        box.setOnCheckedChangeListener(this);
        box.setOnTouchListener(checkBoxTouchListener);
        if (position == 0){
            // The listener is attached above, so checking the first box here already fires
            // onCheckedChanged and moves the pager to page 0.
            box.setChecked(true);
            box.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        }else{
            box.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }
        checkBoxes.add(view);
        return view;
    }
    /**
     * Consuming the touch on a checked box stops it from toggling off. An unchecked box receives
     * the touch and becomes checked normally.
     */
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CheckBox checkBox = (CheckBox) v;
            if (checkBox.isChecked())
                return true;
            return false;
        }
    };
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking is ignored, since onPageSelected clears the other boxes itself.
        if (isChecked) {
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
    }
    @Override
    protected void bindDataToView() {
        setTitle(userName + "的推荐");

    }

    /**
     * These overrides only forward to BaseActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public Object onTaskLoading(int requestCode) {
        return super.onTaskLoading(requestCode);
    }
    @Override
    public void onTaskFinish(int requestCode, Object result) {
        super.onTaskFinish(requestCode, result);
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_match_newstatue;
    }
}
