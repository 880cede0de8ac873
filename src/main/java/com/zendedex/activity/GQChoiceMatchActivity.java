/*
 * Match-choosing screen that shows four pages from GQPagerAdapter in a ViewPager under a
 * TabLayout. Each tab's view is replaced by a CheckBox that works like a radio button. initView
 * uses the adapter that initData creates, so initData must run first. Selection flows both ways:
 * checking a box moves the pager through onCheckedChanged, and a page change rechecks the boxes
 * and resizes their text in onPageSelected. A filter result with request code 21 is passed on to
 * the fragment on the current page.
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
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQFilterBean;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.fragments.FragmentChoiceMatch;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 选择赛事
 */
public class GQChoiceMatchActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private GQPagerAdapter mPagerAdapter;
    /**
     * The pager is moved to this index in initView, and onPageSelected keeps it up to date
     * afterwards.
     */
    private int mCurrentIndex = 0; // 当前选中的index

    private List<GQPagerTitleBean> mTitleList = new ArrayList<>(); // 保存每个Fragment对应的title信息，紧耦合信息
    /**
     * getTabView fills this list in tab order, so index i matches page i. onPageSelected relies on
     * that match.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>(); //tabId对应CheckBox

    /**
     * 不允许重复勾选
     */
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            CheckBox checkBox = (CheckBox) view;
            // Consuming the touch on an already checked box stops the user from unchecking it, so
            // one box always stays checked. Touches on unchecked boxes pass through and check
            // them.
            if(checkBox.isChecked()) {
                return true; //不响应按钮事件
            }else {
                return false;
            }
        }
    };

    @Override
    protected void initView() {
        mViewPager.setAdapter(mPagerAdapter);

        /**
         * 添加Tab
         */
        int count = mPagerAdapter.getFragments().size();
        for (int i = 0; i < count; i++) {
            //先加tab，再设置自定义的view
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        /**
         * 设置viewpager预加载数量为页面数量，使之可以提前拿到已加载的Fragment对象
         */
        mViewPager.setOffscreenPageLimit(count);
        // setupWithViewPager rebuilds the tabs from the adapter, so setupTabViews must run after
        // it or the custom views would be lost.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        /**
         * 在TabLayout中放置自定义的CheckBox
         */
        setupTabViews();
    }

    @Override
    protected void initData() {
        mTitleList.add(new GQPagerTitleBean(0, "竞彩", 0));
        mTitleList.add(new GQPagerTitleBean(1, "足彩", 1));
        mTitleList.add(new GQPagerTitleBean(2, "北单", 2));
        mTitleList.add(new GQPagerTitleBean(3, "全部", 3));
        // getTabView reads a title from mTitleList for each tab index, so this list needs at least
        // as many entries as the adapter has pages.
        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 11);
    }

    @Override
    protected void initListener() {
        /**
         * 在PageChangeListener监听中同步TabLayout和CheckBox的选中状态
         */
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int count = checkBoxes.size();
                // Checking the box for the selected page fires onCheckedChanged. That asks the
                // pager for the page it already shows, so the two listeners do not bounce between
                // pages. For example, swiping to page 2 checks box 2 and unchecks boxes 0, 1 and
                // 3.
                for (int i = 0; i < count; i++) {
                    CheckBox childview = checkBoxes.get(i);
                    if(i == position) {
                        childview.setChecked(true);
                        childview.setTextSize(16);
                    }else {
                        childview.setChecked(false);
                        childview.setTextSize(14);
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
        setTitle("选择赛事");
    }

    /**
     * 设置各个Tab上的自定义View
     */
    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position) {
        CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.widget_filter_checkbox, null);
        checkBox.setText(mTitleList.get(position).getTitleName());
        checkBox.setTag(position);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnTouchListener(checkBoxTouchListener);
        // The checked listener is attached before this line, so checking box 0 already calls
        // setCurrentItem(0). This matches mCurrentIndex starting at 0.
        if(position==0)
            checkBox.setChecked(true);
        //初始化字号
        if(position==0)
            checkBox.setTextSize(16);
        else
            checkBox.setTextSize(14);
        checkBoxes.add(checkBox);
        return checkBox;
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_choice_match;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            // The tag holds the Integer position set in getTabView. Uncheck events are ignored
            // because only the newly checked box drives the pager.
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(compoundButton.getTag())));
        }
    }

    /**
     * RequestCode:
     *      21: 取数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch(requestCode) {
                // The cast assumes every page from the adapter is a FragmentChoiceMatch. The
                // filter goes only to the page showing when the result arrives.
                case 21:
                    GQFilterBean object = (GQFilterBean)data.getSerializableExtra("GQFilterBean");
                    if(object != null)
                        ((FragmentChoiceMatch)mPagerAdapter.getFragments().get(mViewPager.getCurrentItem())).dataFilter(object);
                    break;
            }
        }
    }
}
