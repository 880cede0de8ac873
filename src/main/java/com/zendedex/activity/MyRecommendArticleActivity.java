/*
 * Shows a user's recommendation record as four tabbed pages, with the user id and nickname taken
 * from the launching intent. initData reads the extras, sets the title and builds the pager
 * adapter. initView uses that adapter, so initData must have run first. The tab views are
 * checkboxes kept in step with the pager: tapping an unchecked box moves the pager, and a page
 * change checks only the matching box and shows its underline.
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
import com.zendedex.adapter.GQArticelPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.UserBean;

import java.util.ArrayList;
import java.util.List;

public class MyRecommendArticleActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    //绑定初始化控件
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private GQArticelPagerAdapter mPagerAdapter;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    private int mCurrentIndex = 0;
    private UserBean mUserBean;
    private String userId = "";
    private String targetId;
    private String title;
    private String empty;
    private String userNick;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_my_recommend;
    }

    @Override
    protected void initView() {
        mViewPager.setAdapter(mPagerAdapter);
        int fragmentSize = mPagerAdapter.getFragments().size();
        for (int i = 0; i < fragmentSize; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // The limit equals the page count, so every page stays alive while swiping.
        mViewPager.setOffscreenPageLimit(fragmentSize);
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
        // A logged-in viewer whose nickname matches userNick sees the plain title for their own
        // record. Everyone else sees the title prefixed with the nickname.
        if (LoginUtility.isLogin()) {
            if (userNick.equals(LoginUtility.getLoginUser().getNickname())) {
                setTitle("推荐记录");
            } else {
                setTitle(userNick + "的推荐记录");
            }
        }else{
            setTitle(userNick + "的推荐记录");
        }
        mTitleList.add(new GQPagerTitleBean(0, "全部", 0));
        mTitleList.add(new GQPagerTitleBean(1, "胜平负", 1));
        mTitleList.add(new GQPagerTitleBean(2, "让球", 2));
        mTitleList.add(new GQPagerTitleBean(3, "进球数", 3));
        // The adapter is built here but attached to the pager only in initView.
        mPagerAdapter = new GQArticelPagerAdapter(this, getSupportFragmentManager(), mTitleList, userId);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index i of checkBoxes is tab i, since getTabView appends views in tab order.
                // Example: selecting page 1 checks box 1 and shows its line, while boxes 0, 2 and
                // 3 are unchecked with their lines hidden.
                int size = checkBoxes.size();
                for (int i = 0; i < size; i++) {
                    CheckBox box = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    if (i == position) {
                        box.setChecked(true);
                        box.setTextSize(14);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.VISIBLE);
                    } else {
                        box.setChecked(false);
                        box.setTextSize(14);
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

    private void setupTabViews() {
        int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        // Task 256 starts only once every tab view is in place.
        newTask(256);
    }

    /**
     * Appends to checkBoxes, which is declared further down but is initialized with the instance,
     * before any lifecycle method runs.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox2, null);
        CheckBox box = (CheckBox) view.findViewById(R.id.check_box);
        box.setText(mTitleList.get(position).getTitleName());
        box.setTag(position);
        box.setOnCheckedChangeListener(this);
        box.setOnTouchListener(checkBoxTouchListener);
        // The listener is already attached, so checking box 0 here fires onCheckedChanged and
        // selects page 0.
        if (position == 0) {
            box.setChecked(true);
            box.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            box.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }
        checkBoxes.add(view);
        return view;
    }

    //设置点其他地方不改变状态
    private List<View> checkBoxes = new ArrayList<>();
    /**
     * Returning true for a checked box swallows the tap, so it cannot be unchecked. An unchecked
     * box toggles on and drives the pager.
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
        // Only a newly checked box moves the pager. Its tag holds the tab position as an Integer.
        if (isChecked) {
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
    }

    @Override
    protected void bindDataToView() {

    }
}
