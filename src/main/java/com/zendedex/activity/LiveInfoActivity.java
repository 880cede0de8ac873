/*
 * Shows four odds pages (full and half match handicap, full and half match over/under) in a
 * ViewPager with a TabLayout. Each tab carries an inflated CheckBox view instead of a plain title.
 * initData reads the intent extras and builds the pager adapter, and initView then needs that
 * adapter to add the tabs, pick the start page and build the checkbox views. Page changes and
 * checkbox checks drive each other: onPageSelected checks only the matching box, and checking a
 * box moves the pager to the page stored in its tag.
 */
package com.zendedex.activity;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQLiveInfoPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 即时赔率详情的类
 */
public class LiveInfoActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Filled by LiveInfoActivity_ViewBinding from sliding_tabs and viewpager.
     */
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Tab titles in page order; a tab's position indexes this list in getTabView.
     */
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();// 滑动条目
    private String type;
    /**
     * Replaced in initData by the mCurrentIndex extra, which defaults to 0, so the initial 1 is
     * not what initView sees.
     */
    private int mCurrentIndex = 1;
    private GQLiveInfoPagerAdapter mPagerAdapter;
    private Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

        }
    };
    private String names;
    private String sid;
    /**
     * Inflated tab views in the order getTabView built them, so index i belongs to tab i.
     */
    private List<View> checkBoxes = new ArrayList<>();
    /**
     * Returning true consumes the touch on a box that is already checked, so a tap cannot uncheck
     * it. An unchecked box keeps default handling and becomes checked, which fires
     * onCheckedChanged.
     */
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CheckBox checkBox= (CheckBox) v;
            boolean isChecked = checkBox.isChecked();
            if(isChecked) {
                return true;
            }
            else{
                return false;
            }

        }
    };

    @Override
    public int getLayoutContent() {
        return R.layout.activity_live_info_layout;
    }
    @Override
    protected void bindDataToView() {
    }
    @Override
    protected void initView() {
        // mPagerAdapter is created only in initData, so initData has to run before this method.
        mViewPager.setAdapter(mPagerAdapter);
        int size = mPagerAdapter.getFragments().size();
        for (int i = 0; i < size; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // Setting the limit to the page count keeps every page alive when the user switches tabs.
        mViewPager.setOffscreenPageLimit(size);
        mTabLayout.setupWithViewPager(mViewPager);
        // A type of "1" opens page 0, and any other non-empty type opens page 2. A null or empty
        // type keeps the index from the intent, for example 3 opens the half-match over/under
        // page.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                mCurrentIndex = 0;
                mViewPager.setCurrentItem(0);
            } else {
                mCurrentIndex = 2;
                mViewPager.setCurrentItem(2);
            }
        }else{
            mViewPager.setCurrentItem(mCurrentIndex);
        }
        //将自定义的View也加入到TabView中去
        setupTabViews();
        //将所有的CheckBox先
        for (int i=0;i< checkBoxes.size();i++) {
            CheckBox checkBox=(CheckBox)checkBoxes.get(i).findViewById(R.id.check_box);
            if(mCurrentIndex==i){
                checkBox.setChecked(true);
                checkBox.setTextSize(14);
                checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.VISIBLE);
            }
            else{
                checkBox.setChecked(false);
                checkBox.setTextSize(14);
                checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void initData() {
        type = getIntent().getStringExtra("type");
        names=getIntent().getStringExtra("names");
        sid=getIntent().getStringExtra("sid");
        // Falls back to a fixed title when no names extra is given.
        setTitle(TextUtils.isEmpty(names)?"即时赔率详情":names);
        mCurrentIndex = getIntent().getIntExtra("mCurrentIndex",0);
        initPagerAdapter(this);
    }

    /**
     * 初始化viewpageradapter
     * @param activity activity
     */
    private void initPagerAdapter(BaseActivity activity) {
        mTitleList.add(new GQPagerTitleBean(0, "全场让球", 0));
        mTitleList.add(new GQPagerTitleBean(1, "半场让球", 1));
        mTitleList.add(new GQPagerTitleBean(2, "全场大小", 2));
        mTitleList.add(new GQPagerTitleBean(3, "半场大小", 3));
        // sid is passed to the adapter, so it must be read from the intent before this call.
        mPagerAdapter = new GQLiveInfoPagerAdapter(activity, getSupportFragmentManager(), mTitleList,sid);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Checking the selected box fires onCheckedChanged, which requests the page that
                // is already selected. All other boxes are unchecked and their underline is
                // hidden.
                for (int i = 0,size = checkBoxes.size(); i < size; i++) {
                    CheckBox checkBox=(CheckBox)checkBoxes.get(i).findViewById(R.id.check_box);
                    if(i==position){
                        checkBox.setChecked(true);
                        checkBox.setTextSize(14);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.VISIBLE);
                    }
                    else{
                        checkBox.setChecked(false);
                        checkBox.setTextSize(14);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.INVISIBLE);
                    }
                }
                mCurrentIndex=position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * 设置自定义的Tab
     */
    private void setupTabViews() {
        // Runs after the tabs exist, so each tab gets one custom view, and then starts task code
        // 256 through the base activity.
        int tabCount = mTabLayout.getTabCount();
        for(Integer i=0;i<tabCount;i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        newTask(256);
    }
    public View getTabView(int position) {
        // Inflated without a parent and handed to the tab as its custom view.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox2, null);
        CheckBox checkBox = (CheckBox)view.findViewById(R.id.check_box);
        checkBox.setText(mTitleList.get(position).getTitleName());
        // The tag stores the page index that onCheckedChanged reads back.
        checkBox.setTag(position);
        //监听自定义的复选框
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnTouchListener(checkBoxTouchListener);
        // The listener is already attached, so checking box 0 here also moves the pager to page 0.
        if(position==0){
            checkBox.setChecked(true);
            checkBox.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        }
        else{
            checkBox.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }
        checkBoxes.add(view);
        return view;
    }
    /**
     * 自定义CheckBox的OnCheckedChangeListener
     */
    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // Only a box becoming checked changes the page; unchecks are ignored. The tag, for example
        // Integer 2, is turned to "2" and parsed back to 2.
        if(isChecked){
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(checkBox.getTag())));
        }
    }
}
