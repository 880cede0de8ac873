/*
 * Hosts a tabbed pager of ranking pages whose tab headers are check boxes that act like radio
 * buttons. initData builds four titles and the pager adapter; initView, which relies on that
 * adapter already existing, attaches the pager, lets the tab layout follow it, and puts a check
 * box layout on each tab. Tapping an unchecked box moves the pager through onCheckedChanged, and
 * onPageSelected then checks the selected box, unchecks the rest and moves the underline, so
 * swipes and taps end in the same state. checkBoxes keeps the tab views in position order for that
 * loop.
 */
package com.zendedex.fragments.rank;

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

public class FragmentRankPh extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    private GQPagerAdapter mPagerAdapter;
    /**
     * Index of the page last selected; initView opens the pager on it.
     */
    private int mCurrentIndex = 0;

    private String type = "1";//1：近7天；2：周榜；3：近30天；4：月榜

    private List<View> checkBoxes = new ArrayList<>();
    /**
     * A checked box consumes its touches, so tapping the current tab can't uncheck it; an
     * unchecked box handles the tap normally and becomes checked.
     */
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean isChecked = ((CheckBox) v).isChecked();
            if (isChecked) {
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // mPagerAdapter comes from initData; if initView ran first it would be null and
        // getFragments below would throw.
        mViewPager.setAdapter(mPagerAdapter);
        int count = mPagerAdapter.getFragments().size();
        for (int i = 0; i < count; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // A limit equal to the page count keeps every page alive while the user switches between
        // them.
        mViewPager.setOffscreenPageLimit(count);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        // Runs after setupWithViewPager so the custom views go onto the tabs the layout ends up
        // with.
        setupTabViews();
        initListener();
    }

    @Override
    protected void initData() {
        // Tab positions follow the order added here, so position 1 holds the entry with id 3 and
        // position 2 the one with id 2.
        mTitleList.add(new GQPagerTitleBean(1, "近7天", 1));
        mTitleList.add(new GQPagerTitleBean(3, "近30天", 3));
        mTitleList.add(new GQPagerTitleBean(2, "周榜", 2));
        mTitleList.add(new GQPagerTitleBean(4, "月榜", 4));

        mPagerAdapter = new GQPagerAdapter(getChildFragmentManager(), mTitleList, 14);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_list_nr;
    }

    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting page 2 checks box 2 and shows its line, and unchecks boxes 0,
                // 1 and 3 and hides theirs; checking box 2 calls onCheckedChanged, which asks for
                // page 2, already current.
                int size = checkBoxes.size();
                for (int i = 0; i < size; i++) {
                    CheckBox checkBox = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    if (i == position) {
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

    private void setupTabViews() {
        int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // getTabView appends each view to checkBoxes, so index i in that list is tab i.
            tab.setCustomView(getTabView(i));
        }
    }

    public View getTabView(int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox2, null);
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.check_box);
        checkBox.setText(mTitleList.get(i).getTitleName());
        // The position stored as the tag is what onCheckedChanged reads back to choose the page.
        checkBox.setTag(i);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnTouchListener(checkBoxTouchListener);
        // Tab 0 starts checked with its line showing, matching mCurrentIndex's start value of 0;
        // checking it fires onCheckedChanged, which selects page 0.
        if (i == 0) {
            checkBox.setChecked(true);
            checkBox.setTextSize(14);
            v.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            checkBox.setTextSize(14);
            v.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }
        checkBoxes.add(v);
        return v;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isSelect) {
        // Only a box becoming checked moves the pager, so the unchecks done by onPageSelected
        // change nothing here; the Integer tag goes through String.valueOf and parseInt, so tag 3
        // gives page 3.
        if (isSelect) {
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(compoundButton.getTag())));
        }
    }

}
