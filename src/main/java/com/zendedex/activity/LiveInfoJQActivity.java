/*
 * Shows two corner-kick odds pages, a handicap page and an over/under page, in a ViewPager whose
 * TabLayout tabs hold inflated CheckBox views. initData reads the type, names, sid, time and time2
 * extras and builds the adapter with sid, time and time2. initView, which needs that adapter, then
 * adds tabs, selects the start page and builds the checkbox views. Selecting a page checks only
 * its box, and checking a box moves to the page in its tag.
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
import com.zendedex.adapter.GQLiveInfoJQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 角球即时赔率详情的类
 */
public class LiveInfoJQActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Filled by LiveInfoJQActivity_ViewBinding from sliding_tabs and viewpager.
     */
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Tab titles in page order; getTabView looks up each title by tab position.
     */
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();// 滑动条目
    private String type,time,time2;
    /**
     * initData overwrites this with the mCurrentIndex extra, which defaults to 0.
     */
    private int mCurrentIndex = 1;
    private GQLiveInfoJQPagerAdapter mPagerAdapter;
    private Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

        }
    };
    private String names;
    private String sid;
    /**
     * Tab custom views in creation order, so index i matches tab i.
     */
    private List<View> checkBoxes = new ArrayList<>();
    /**
     * A checked box consumes the touch and cannot be unchecked by a tap. An unchecked box is left
     * to default handling, becomes checked and fires onCheckedChanged.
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
        // Relies on initData having built mPagerAdapter first; it is not created anywhere else.
        mViewPager.setAdapter(mPagerAdapter);
        int size = mPagerAdapter.getFragments().size();
        for (int i = 0; i < size; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // With the limit equal to the page count, both pages stay alive.
        mViewPager.setOffscreenPageLimit(size);
        mTabLayout.setupWithViewPager(mViewPager);
        // Any non-empty type starts on page 0. A null or empty type uses the index from the
        // intent, for example 1 for the over/under page.
        if (!TextUtils.isEmpty(type)) {
            mCurrentIndex = 0;
            if (type.equals("1")) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(0);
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
        time=getIntent().getStringExtra("time");
        time2=getIntent().getStringExtra("time2");
        // Uses a fixed title when the names extra is missing or empty.
        setTitle(TextUtils.isEmpty(names)?"即时赔率详情":names);
        mCurrentIndex = getIntent().getIntExtra("mCurrentIndex",0);
        initPagerAdapter(this);
    }

    /**
     * 初始化viewpageradapter
     * @param activity activity
     */
    private void initPagerAdapter(BaseActivity activity) {
        mTitleList.add(new GQPagerTitleBean(0, "角球让球", 0));
        mTitleList.add(new GQPagerTitleBean(1, "角球大小", 1));
        // sid, time and time2 come from the intent, so initData reads them before this call.
        mPagerAdapter = new GQLiveInfoJQPagerAdapter(activity, getSupportFragmentManager(), mTitleList,sid,time,time2);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The matching box is checked, which re-requests the current page through
                // onCheckedChanged. The rest are unchecked with their underline hidden.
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
        // Gives each tab created in initView a custom checkbox view, and then starts task code 256
        // through the base activity.
        int tabCount = mTabLayout.getTabCount();
        for(Integer i=0;i<tabCount;i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        newTask(256);
    }
    public View getTabView(int position) {
        // Inflated with no parent; the tab becomes its owner through setCustomView.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox2, null);
        CheckBox checkBox = (CheckBox)view.findViewById(R.id.check_box);
        checkBox.setText(mTitleList.get(position).getTitleName());
        // The page index kept here is parsed back in onCheckedChanged.
        checkBox.setTag(position);
        //监听自定义的复选框
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnTouchListener(checkBoxTouchListener);
        // Because the listener is set first, checking box 0 moves the pager to page 0.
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
        // Ignores unchecks; a newly checked box, for example with tag 1, is turned into "1" and
        // then into page 1.
        if(isChecked){
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(checkBox.getTag())));
        }
    }
}
