/*
 * Shows a one-tab pager with a filter panel that can be shown and hidden. initData builds a
 * one-title list and a GQPagerAdapter, given the fragment manager, the list and 16. initView
 * attaches the adapter, builds the checkbox tab view and wires the filters, and initListener keeps
 * the checkbox in step with page changes. Checking the tab's checkbox moves the pager, and a page
 * change re-checks the matching box. The play-type and time radio groups each set one of two
 * filter strings, pass both to changeOddData and close the panel.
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
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 赔率异常
 */

public class GQoddAbnormalActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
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


    private GQPagerAdapter mPagerAdapter;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<GQPagerTitleBean>();
    /**
     * Start page used by initView; onPageSelected keeps it at the page on screen.
     */
    private int mCurrentIndex = 0;
    /**
     * True while the panel is hidden, so the next tvChoice tap shows it. Every show or hide of
     * layoutHelp and viewbg updates it in step.
     */
    private boolean flag = true;    //是否显示按钮布局
    /**
     * Starts at "0", so a time choice made before any play-type choice sends changeOddData("0",
     * timeType).
     */
    private String matchType = "0";  //赛事类型(0全部,1竞彩,2北单,3足彩)
    private String timeType = "0";    //时间类型
    @Override
    public int getLayoutContent() {
        return R.layout.activity_odds_abnormal;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    /**
     * Needs mPagerAdapter from initData. Hides the panel and backdrop, attaches the adapter and
     * selects mCurrentIndex. It then puts the custom view on tab 0 and wires the two filter
     * groups.
     */
    @Override
    protected void initView() {
        layoutHelp.setVisibility(View.GONE);
        flag = true;
        viewbg.setVisibility(View.GONE);
        mViewPager.setAdapter(mPagerAdapter);
        mPagerAdapter.getFragments().size();
        for (int i = 0; i < 1; i++) {
            mTabLayout.addTab(mTabLayout.newTab()
                    .setTag(i));
        }

        // Keeps one page alive on each side of the current one.
        mViewPager.setOffscreenPageLimit(1);
        // setupWithViewPager rebuilds the tabs from the adapter, so setupTabViews must run
        // afterwards to find the tab it decorates.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);

        tvChoice.setOnClickListener(this);
        viewbg.setOnClickListener(this);

        setupTabViews();

        //彩种类型
        groupPlay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
                // Any choice closes the panel and backdrop and resets flag, so the next tvChoice
                // tap reopens the panel.
                layoutHelp.setVisibility(View.GONE);
                flag = true;
                viewbg.setVisibility(View.GONE);
                // Sends the new play code with the current timeType. For example, the jc button
                // with timeType "3" calls changeOddData("1", "3"). An unmatched id changes
                // nothing.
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
                // The five time buttons map to "0" through "4", and each is sent with the current
                // matchType.
                if (viewId == R.id.id_rg_selecter_time_all) {
                    timeType = "0";
                    mPagerAdapter.changeOddData(matchType, timeType);
                } else if (viewId == R.id.id_rg_selecter_time_day) {
                    timeType = "1";
                    mPagerAdapter.changeOddData(matchType, timeType);
                }else if(viewId == R.id.id_rg_selecter_time_half_day){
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
    protected void initData() {
        // One title, which getTabView reads for tab 0.
        mTitleList.add(new GQPagerTitleBean(0, "全部", 0));
        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 16);
    }

    @Override
    protected void initListener() {
        // On a page change, checks the selected page's box and clears the others. Only the checked
        // state and text size change here; no underline is toggled.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Checking a box re-enters onCheckedChanged, which calls setCurrentItem for the
                // page that is already selected.
                int s = checkBoxes.size();
                for (int i = 0; i < s; i++) {
                    CheckBox cb = checkBoxes.get(i).findViewById(R.id.check_box);
                    if (i == position) {
                        cb.setChecked(true);
                        cb.setTextSize(14);
                    } else {
                        cb.setChecked(false);
                        cb.setTextSize(14);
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
     * Decorates only tab 0, so the tab layout must hold at least one tab; setupWithViewPager
     * creates the tabs from the adapter.
     */
    private void setupTabViews() {
        for (int i = 0; i < 1; i++) {
            mTabLayout.getTabAt(i)
                    .setCustomView(this.getTabView(i));
        }
    }

    /**
     * Inflates the tab view, labels it from mTitleList, and tags the checkbox with position for
     * onCheckedChanged. Position 0 starts checked.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.widget_filter_checkbox4, null);
        CheckBox cb = (CheckBox) v.findViewById(R.id.check_box);
        cb.setText(mTitleList.get(position)
                .getTitleName());
        cb.setTag(position);
        cb.setOnCheckedChangeListener(this);
        cb.setOnTouchListener(checkBoxTouchListener);

        if (position == 0) {
            cb.setChecked(true);
            cb.setTextSize(14);
        } else {
            cb.setTextSize(14);
        }

        // Appended in tab order, so index i in checkBoxes is tab i.
        checkBoxes.add(v);
        return v;
    }

    private List<View> checkBoxes = new ArrayList<View>();
    /**
     * Consumes touches on a checked box so the current tab cannot be unchecked by tapping it. An
     * unchecked box handles the touch as usual.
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
        // Only a newly checked box acts. Its tag is the Integer position from getTabView, turned
        // into text and parsed back.
        if (isChecked) {
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
    }

    @Override
    public void onClick(View v) {
        // The tvChoice tap toggles the panel and backdrop by flag; a backdrop tap always closes
        // both and resets flag.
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
