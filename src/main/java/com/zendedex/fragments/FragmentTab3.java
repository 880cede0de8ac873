/*
 * Shows a four-page ViewPager from GQPagerAdapter under a TabLayout whose tabs are custom CheckBox
 * views with an underline, kept in checkBoxes. A checked box moves the pager, and onPageSelected
 * re-checks the boxes, shows only the selected tab's underline and records mCurrentIndex. The tab
 * strip comes either from the constructor or from the host activity. setCurrentIndex can pick the
 * starting page before the views exist.
 */
package com.zendedex.fragments;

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
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜球
 */

public class FragmentTab3 extends BaseFragment implements CompoundButton.OnCheckedChangeListener {


    /**
     * Bound by ButterKnife in initView and null before that, which setCurrentIndex checks for.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private GQPagerAdapter mPagerAdapter;

    /**
     * Starting page. initView and getTabView both read it, so a value set through setCurrentIndex
     * before initView decides both the page shown and which tab starts underlined.
     */
    private int mCurrentIndex = 0;
    // 全部,竞彩,北单,足彩
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    private TabLayout mTabLayout;

    public FragmentTab3() {
    }

    /**
     * Hands in the tab strip; made without it (as the home pager does), initView takes the host's
     * title_tab3.
     */
    public FragmentTab3(TabLayout mTabLayout) {
        this.mTabLayout = mTabLayout;
    }

    /**
     * 数据初始化.
     */
    @Override
    protected void initData() {

        // The title order gives the tab indices 0 to 3, and getTabView reads each title by its
        // position.
        mTitleList.add(new GQPagerTitleBean(0, "全部", 0));
        mTitleList.add(new GQPagerTitleBean(1, "竞彩", 1));
        mTitleList.add(new GQPagerTitleBean(2, "北单", 2));
        mTitleList.add(new GQPagerTitleBean(3, "足彩", 3));
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_tab3;
    }

    /**
     * View初始化.
     *
     */
    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);

        // Built here from the titles filled in initData, so initData must have run first.
        mPagerAdapter = new GQPagerAdapter(getChildFragmentManager(), mTitleList, 5);
        mViewPager.setAdapter(mPagerAdapter);
        int mFragmentCount = mPagerAdapter.getFragments().size();

        // A TabLayout passed to the constructor wins; otherwise it is looked up in the host
        // activity, so a host without title_tab3 has to pass one in.
        if (mTabLayout == null) mTabLayout = (TabLayout) getMyActivity().findViewById(R.id.title_tab3);
        for (int i = 0; i < mFragmentCount; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        mTabLayout.setupWithViewPager(mViewPager);
        // The page is selected before setupTabViews, so the tab views built there mark the same
        // index.
        mViewPager.setCurrentItem(mCurrentIndex);
        setupTabViews();
        initLister();

    }

    @Override
    public void setCurrentIndex(int currentIndex) {
        // Before initView, the index is only stored for later; afterwards the pager moves at once
        // and onPageSelected updates the tabs.
        mCurrentIndex = currentIndex;
        if (mViewPager != null)
            mViewPager.setCurrentItem(mCurrentIndex);
    }

    @Override
    public void scrollTop() {
        if (mPagerAdapter != null) {
            // Only the visible page scrolls to the top; it is not reloaded here.
            mPagerAdapter.getFragments().get(mViewPager.getCurrentItem()).scrollTop();
        }

    }

    /**
     * 设置Tab标签样式
     */
    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        // Cleared first so rebuilt views leave no stale entries, because index i must match tab i
        // in onPageSelected.
        checkBoxes.clear();
        for (int i = 0; i < count; i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        newTask(256);
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox3, null);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
        View linearLayout = view.findViewById(R.id.line);
        checkBox.setText(mTitleList.get(position).getTitleName());
        checkBox.setTag(position);
        // Listeners are set before setChecked, so checking the start tab fires onCheckedChanged
        // and moves the pager to that page.
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnTouchListener(checkBoxTouchListener);
        // Only the tab at mCurrentIndex starts with its underline visible. Every tab gets the same size and
        // colour.
        if (position == mCurrentIndex) {
            checkBox.setChecked(true);
            checkBox.setTextSize(14);
            checkBox.setTextColor(getMyActivity().getResources().getColor(R.color.white));
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            checkBox.setTextSize(14);
            checkBox.setTextColor(getMyActivity().getResources().getColor(R.color.white));
            linearLayout.setVisibility(View.INVISIBLE);
        }
        checkBoxes.add(view);
        return view;
    }

    private List<View> checkBoxes = new ArrayList<>();
    /**
     * CheckBox的OnTouchListener 拦截手动点击改变选中状态的操作
     */
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // A touch on a checked box is consumed, so tapping the selected tab cannot uncheck it;
            // unchecked boxes take the normal click.
            final boolean isChecked = ((CheckBox) view).isChecked();

            // 如果已经是选中的状态，则不改变，这样可以避免clearCheck引起的多次的checkBoxChange事件
            if (isChecked) {
                return true;
            } else {
                return false;
            }
        }
    };


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The tag is the index set in getTabView; the pager's onPageSelected then syncs the
            // boxes and underlines.
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
    }

    public void initLister() {

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int mPosition) {
                int size = checkBoxes.size();
                for (int i = 0; i < size; i++) {
                    CheckBox checkBox = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    View linearLayout = checkBoxes.get(i).findViewById(R.id.line);
                    // Only the selected tab is checked and shows its line; text size and colour
                    // are set the same for every tab.
                    if (i == mPosition) {

                        checkBox.setChecked(true);
                        checkBox.setTextSize(14);
                        checkBox.setTextColor(getMyActivity().getResources().getColor(R.color.white));

                        linearLayout.setVisibility(View.VISIBLE);
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextSize(14);
                        linearLayout.setVisibility(View.INVISIBLE);
                        checkBox.setTextColor(getMyActivity().getResources().getColor(R.color.white));
                    }
                }

                mCurrentIndex = mPosition;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


}
