/*
 * Shows a one-tab pager with a filter panel that can be shown and hidden, and passes filter
 * choices to the pager adapter. initData reads the start page from the intent and builds the title
 * list and the GQYaHelpPagerAdapter. initView attaches that adapter, builds the checkbox tab views
 * and wires the filters, and initListener keeps the checkboxes in step with page changes. Checking
 * a tab's checkbox moves the pager, and a page change re-checks the matching checkbox, so the two
 * listeners feed each other through checkBoxes. The play-type and time radio groups each set one
 * of two filter strings, pass both to changeOddData and close the panel.
 */
package com.zendedex.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQYaHelpPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 赔率助手
 */
public class GQYaHelpActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.ic_choice_data)
    TextView tvChoice;              //筛选菜单栏位置

    @BindView(R.id.id_help_pop)
    RelativeLayout layoutHelp;      //按钮布局

    @BindView(R.id.id_view_dialog_bg)
    View viewbg;

    @BindView(R.id.id_rg_selecter_top)
    RadioGroup groupPlay;           //竞彩，北单，足彩

    @BindView(R.id.id_rg_selecter_time)
    RadioGroup groupTime;           //筛选时间 全天，今天等

    private GQYaHelpPagerAdapter mPagerAdapter;
    /**
     * Page titles in tab order. getTabView reads an entry by tab position, so the list must hold
     * at least as many entries as there are tabs.
     */
    private List<GQPagerTitleBean> mTitleList = new ArrayList<GQPagerTitleBean>();
    /**
     * Page to select on start. initData replaces this 1 with the intent extra "mCurrentIndex",
     * which is 0 when the extra is absent. onPageSelected then keeps it at the page on screen.
     */
    private int mCurrentIndex = 1;
    /**
     * True while the panel is hidden, so the next tap on tvChoice shows it. Every place that shows
     * or hides layoutHelp and viewbg sets this flag in step.
     */
    private boolean flag = true;    //是否显示按钮布局
    /**
     * Stays empty until a play-type button is checked, so a time choice made first sends
     * changeOddData("", timeType).
     */
    private String matchType = "";  //赛事类型(0全部,1竞彩,2北单,3足彩)
    private String timeType = "0";    //时间类型

    /**
     * Needs mPagerAdapter from initData. Hides the panel and backdrop, attaches the adapter and
     * selects the start page. It then builds the custom tab views and marks the checkbox at
     * mCurrentIndex.
     */
    @Override
    protected void initView() {
        layoutHelp.setVisibility(View.GONE);
        flag = true;
        viewbg.setVisibility(View.GONE);
        mViewPager.setAdapter(mPagerAdapter);
        int count = mPagerAdapter.getFragments().size();
        for (int i = 0; i < 1; i++) {
            mTabLayout.addTab(mTabLayout.newTab()
                    .setTag(i));
        }

        // Keeps that many pages alive on each side of the current one, so all the adapter's
        // fragments stay in memory while the user switches pages.
        mViewPager.setOffscreenPageLimit(count);
        // setupWithViewPager replaces the tabs with ones built from the adapter, so the custom
        // views must be attached afterwards, in setupTabViews.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);

        tvChoice.setOnClickListener(this);
        viewbg.setOnClickListener(this);

        setupTabViews();
        // getTabView checked tab 0; this pass moves the check and the underline to mCurrentIndex.
        // Each box checked here fires onCheckedChanged, which calls setCurrentItem with that box's
        // tag.
        for (int i = 0; i < checkBoxes.size(); i++) {
            CheckBox cb = checkBoxes.get(i).findViewById(R.id.check_box);
            if (i == mCurrentIndex) {
                cb.setChecked(true);
                cb.setTextSize(14);
                checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.VISIBLE);
            } else {
                cb.setChecked(false);
                cb.setTextSize(14);
                checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.INVISIBLE);
            }
        }

        //彩种类型
        groupPlay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
                // Any choice closes the panel and backdrop and resets flag, so the next tvChoice
                // tap opens the panel again.
                layoutHelp.setVisibility(View.GONE);
                flag = true;
                viewbg.setVisibility(View.GONE);
                // Maps the checked button to a code and sends it with the current timeType, so the
                // time filter is kept. For example, the bd button with timeType "2" calls
                // changeOddData("2", "2"). An id that matches none of the four buttons leaves
                // matchType unchanged and sends nothing.
                if (viewId == R.id.id_index_all) {
                    matchType = "0";
                    mPagerAdapter.changeOddData(matchType, timeType);
                } else if (viewId == R.id.id_index_jc) {
                    matchType = "1";
                    mPagerAdapter.changeOddData(matchType, timeType);
                } else if (viewId == R.id.id_index_bd) {
                    matchType = "2";
                    mPagerAdapter.changeOddData(matchType, timeType);
                } else if (viewId == R.id.id_index_zc) {
                    matchType = "3";
                    mPagerAdapter.changeOddData(matchType, timeType);
                }
            }
        });

        //时间类型
        groupTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
                layoutHelp.setVisibility(View.GONE);
                flag = true;
                viewbg.setVisibility(View.GONE);
                // Same pattern for time: the five buttons map to "0" through "4", and each is sent
                // with the current matchType.
                if (viewId == R.id.id_rg_selecter_time_all) {
                    timeType = "0";
                    mPagerAdapter.changeOddData(matchType, timeType);
                } else if (viewId == R.id.id_rg_selecter_time_day) {
                    timeType = "1";
                    mPagerAdapter.changeOddData(matchType, timeType);
                } else if(viewId == R.id.id_rg_selecter_time_half_day){
                    timeType = "2";
                    mPagerAdapter.changeOddData(matchType, timeType);
                }else if (viewId == R.id.id_rg_selecter_six_hour) {
                    timeType = "3";
                    mPagerAdapter.changeOddData(matchType, timeType);
                }else if (viewId == R.id.id_rg_selecter_three_hour) {
                    timeType = "4";
                    mPagerAdapter.changeOddData(matchType, timeType);
                }
            }
        });
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initData() {
        // Start page from the launching intent, 0 when the extra is absent.
        mCurrentIndex = getIntent().getIntExtra("mCurrentIndex",0);

        // mTitleList gets one entry here, and getTabView reads it by tab position.
        mTitleList.add(new GQPagerTitleBean(0, "盘口监控", 0));

        mPagerAdapter = new GQYaHelpPagerAdapter(this, getSupportFragmentManager(), mTitleList);
    }

    @Override
    protected void initListener() {
        // Mirrors a page change onto the tab checkboxes: the selected page's box is checked with
        // its underline shown, and every other box is cleared with its underline hidden.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a box here re-enters onCheckedChanged, which calls setCurrentItem for
                // the page that is already selected.
                int s = checkBoxes.size();
                for (int i = 0; i < s; i++) {
                    CheckBox cb = checkBoxes.get(i).findViewById(R.id.check_box);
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
                // initView reads the same field for the start page.
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Attaches a checkbox view to each tab that exists after setupWithViewPager. getTabView also
     * appends each view to checkBoxes, which both selection loops walk.
     */
    private void setupTabViews() {
        int count = mTabLayout.getTabCount();

        for (int i = 0; i < count; i++) {
            mTabLayout.getTabAt(i)
                    .setCustomView(this.getTabView(i));
        }

        newTask(256);
    }

    /**
     * Inflates one tab's view, labels it from mTitleList at position, and tags the checkbox with
     * position so onCheckedChanged knows which page to show. Position 0 starts checked with its
     * underline visible; other positions start with the underline hidden.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.widget_filter_checkbox2, null);
        CheckBox cb = (CheckBox) v.findViewById(R.id.check_box);
        cb.setText(mTitleList.get(position)
                .getTitleName());
        cb.setTag(position);
        cb.setOnCheckedChangeListener(this);
        cb.setOnTouchListener(checkBoxTouchListener);

        if (position == 0) {
            cb.setChecked(true);
            cb.setTextSize(14);
            v.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            cb.setTextSize(14);
            v.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }

        // Appended in tab order, so index i in checkBoxes is tab i.
        checkBoxes.add(v);
        return v;
    }

    /**
     * Tab views in tab order; each one holds a check_box child and a line child.
     */
    private List<View> checkBoxes = new ArrayList<View>();
    /**
     * Consumes touches on a checked box, so tapping the current tab cannot uncheck it. An
     * unchecked box gets the touch as usual and becomes checked.
     */
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            CheckBox cb = (CheckBox) view;
            if (cb.isChecked()) {
                return true;
            }

            return false;
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a box that becomes checked acts; unchecking is ignored. The tag is the Integer
        // position set in getTabView, turned into text and parsed back.
        if (isChecked) {
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
    }


    @Override
    public int getLayoutContent() {
        return R.layout.activity_ya_help;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Tapping tvChoice toggles the panel and backdrop by flag; tapping the backdrop always
        // closes both and resets flag.
        if (v.getId() == R.id.ic_choice_data) {
            if (flag) {
                layoutHelp.setVisibility(View.VISIBLE);
                viewbg.setVisibility(View.VISIBLE);
                flag = false;
            } else {
                layoutHelp.setVisibility(View.GONE);
                viewbg.setVisibility(View.GONE);
                flag = true;
            }
        } else if (v.getId() == R.id.id_view_dialog_bg) {
            layoutHelp.setVisibility(View.GONE);
            viewbg.setVisibility(View.GONE);
            flag = true;
        }
    }
}
