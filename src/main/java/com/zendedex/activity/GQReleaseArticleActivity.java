/*
 * Hosts the release-recommendation screen: a ViewPager of four fragment pages under a TabLayout
 * whose tabs carry custom checkbox views. initData builds the page titles and the pager adapter,
 * and initView then needs that adapter to attach the pager and build the tabs. Swiping to a page
 * re-checks the matching tab checkbox and underline. Checking a tab checkbox moves the pager. The
 * two stay in step through mCurrentIndex and the checkBoxes list.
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

import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.ArrayList;
import java.util.List;

public class GQReleaseArticleActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;//Tablayout
    @BindView(R.id.viewpager)
    ViewPager mViewPager;//viewpager
    private GQPagerAdapter mPagerAdapter;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    /**
     * Index of the page shown first; updated on each page selection.
     */
    private int mCurrentIndex = 0;//当前选中的索引位置
    @Override
    protected void initView() {
        // mPagerAdapter comes from initData; if it were still null here, getFragments() below
        // would throw.
        mViewPager.setAdapter(mPagerAdapter);
        int count = mPagerAdapter.getFragments().size();
        //创建tabs
        for (int i = 0; i < count; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));//创建tabs
        }
        // ViewPager raises a limit below 1 to 1, so neighbouring pages are still kept alive.
        mViewPager.setOffscreenPageLimit(0);
        // setupWithViewPager rebuilds the tab list from the adapter, so the custom views are set
        // afterwards in setupTabViews so that they land on those tabs.
        mTabLayout.setupWithViewPager(mViewPager);//与viewpager 关联
        mViewPager.setCurrentItem(mCurrentIndex);
        setupTabViews();//设置 TabView
    }
    @Override
    protected void initData() {
        // List order is page order: the fourth entry, titled 全部, sits last even though its id is
        // 0.
        mTitleList.add(new GQPagerTitleBean(1, "竞彩",  1));
        mTitleList.add(new GQPagerTitleBean(2, "北单",  2));
        mTitleList.add(new GQPagerTitleBean(3, "足彩",  3));
        mTitleList.add(new GQPagerTitleBean(0, "全部", 0));
        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 28,null);
    }

    /**
     * Root views of the custom tabs in tab order, filled by getTabView; index i matches page i.
     */
    private List<View> checkBoxes = new ArrayList<>();

    @Override
    protected void initListener() {
        //Tab滑动监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int count = checkBoxes.size();
                for (int i = 0; i < count; i++) {
                    CheckBox cb = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    // Only the tab of the selected page ends up checked and underlined; every
                    // other tab is cleared.
                    if (i == position) {
                        cb.setChecked(true);
                        cb.setTextSize(14);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.VISIBLE);
                    } else {
                        cb.setChecked(false);
                        cb.setTextSize(14);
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
        setTitle("发布推荐");
    }

    /**
     * 设置tabbar 样式
     */
    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            // Each getTabView call appends to checkBoxes, so this must run once, or the list would
            // hold more views than there are tabs.
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        newTask(256);
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_release_article;
    }

    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CheckBox filterCB = (CheckBox) v;
            // Consuming touches on the checked box stops a tap from unchecking the current tab; an
            // unchecked box receives the touch and becomes checked.
            if (filterCB.isChecked())
                return true;
            return false;
        }
    };

    /**
     * 设置一个tab
     *
     * @param position
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox2, null);
        CheckBox cb = (CheckBox) view.findViewById(R.id.check_box);
        cb.setText(mTitleList.get(position).getTitleName());
        cb.setTag(position);
        cb.setOnCheckedChangeListener(this);
        cb.setOnTouchListener(checkBoxTouchListener);
        // Tab 0 starts checked to match the initial mCurrentIndex of 0; page selection later moves
        // the check.
        if (position == 0) {
            cb.setChecked(true);
            cb.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            cb.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }
        checkBoxes.add(view);
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The tag holds the tab index set in getTabView, so checking tab 2 moves the pager to
            // page 2; unchecking is ignored because the newly checked tab drives the move.
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
    }
}
