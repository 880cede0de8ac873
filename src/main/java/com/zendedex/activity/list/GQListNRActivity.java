/*
 * Shows a tabbed ranking screen whose four period pages live in a ViewPager, with each tab drawn
 * as a custom CheckBox view. initData builds the titles and the pager adapter from the "type"
 * intent extra, and initView then links pager and tabs and inflates the tab views. Tab state stays
 * in sync both ways: checking a box moves the pager through onCheckedChanged, and selecting a page
 * rechecks the boxes in onPageSelected. That second path relies on checkBoxes holding the tab
 * views in tab order.
 */
package com.zendedex.activity.list;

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
import com.zendedex.activity.GQWebActivity;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GQListNRActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener {

    /**
     * Intent extra read in initData; "1" and "2" choose both the screen title and the number
     * handed to the adapter.
     */
    private String type;
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    private GQPagerAdapter mPagerAdapter;
    /**
     * Index of the last selected page; initView reads it once to pick the starting page, and
     * onPageSelected updates it on every change.
     */
    private int mCurrentIndex = 0;
    /**
     * Inflated tab roots, one per tab in creation order, so list index i matches page i; only
     * getTabView adds to it.
     */
    private List<View> checkBoxes = new ArrayList<>();

    @Override
    protected void initView() {
        // Needs initData to have already created mPagerAdapter.
        mViewPager.setAdapter(mPagerAdapter);
        int count = mPagerAdapter.getFragments().size();
        for (int i = 0; i < count; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // A limit equal to the page count keeps every page alive, e.g. 4 pages with limit 4, so
        // switching periods never rebuilds a fragment.
        mViewPager.setOffscreenPageLimit(count);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        // Runs after setupWithViewPager, so the custom views go onto the tabs that exist once
        // pager and tabs are linked.
        setupTabViews();
    }

    @Override
    protected void initData() {
        // The order of these entries is the tab and page order, whatever the numeric ids passed
        // in.
        mTitleList.add(new GQPagerTitleBean(1, "近7天", 1));
        mTitleList.add(new GQPagerTitleBean(3, "近30天", 3));
        mTitleList.add(new GQPagerTitleBean(2, "周榜", 2));
        mTitleList.add(new GQPagerTitleBean(4, "月榜", 4));
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            setTitle("排行榜");
            mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 14);
        } else if (type.equals("2")) {
            setTitle("竞猜榜");
            mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 15);
        }
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent(context, GQWebActivity.class);
        intent.putExtra("title", "排行榜规则");
        intent.putExtra("url", "http://www.scoreapp.example/help/v2.2.0/phb.html");
        intent.putExtra("bangdan", "no");
        startActivity(intent);
    }

    @Override
    protected void bindDataToView() {
        Utils.setCompoundDrawable(context, showLeftRightButton(true, false), 0, 0, R.mipmap.ic_rule2, 0);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Walks every tab, checking and underlining only the one at position. Checking it
                // fires onCheckedChanged, which asks for the page already shown.
                int count = checkBoxes.size();
                for (int i = 0; i < count; i++) {
                    CheckBox checkBox = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    if (i == position) {
                        checkBox.setChecked(true);
                        checkBox.setTextSize(14.00f);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.VISIBLE);
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextSize(14.00f);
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

    /**
     * 初始化所有的标签控件.
     */
    private void setupTabViews() {

        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position) {
        // Each call appends its view to checkBoxes; setupTabViews calls it once per tab in order,
        // which keeps list index equal to tab position.
        View tabView = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox2, null);

        CheckBox checkBox = (CheckBox) tabView.findViewById(R.id.check_box);
        checkBox.setText(mTitleList.get(position).getTitleName());
        // The tag carries the page index that onCheckedChanged reads back.
        checkBox.setTag(position);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnTouchListener(checkBoxTouchListener);

        // The change listener is already attached, so checking tab 0 here also runs
        // onCheckedChanged and requests page 0.
        if (position == 0) {
            checkBox.setChecked(true);
            checkBox.setTextSize(14.00f);
            tabView.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            checkBox.setTextSize(14.00f);
            tabView.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }

        checkBoxes.add(tabView);
        return tabView;
    }

    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true swallows touches on the checked box, so the selected tab can't be
            // unchecked by tapping; an unchecked box gets normal handling and becomes checked.
            if (((CheckBox) v).isChecked()) {
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecks are ignored, so only the newly checked box drives the pager. An Integer tag of
        // 2 becomes "2" and then 2, moving to the third page.
        if (isChecked) {
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_list_nr;
    }

}
