/*
 * Shows a two-page pager of filter lists under a row of custom check-box tabs that act like radio
 * buttons. getTabView builds each tab view and records it in checkBoxes. onCheckedChanged turns a
 * newly checked box into a pager move, and the page listener from initListener checks only the box
 * of the selected page, so boxes and pages stay in step both ways. mCurrentIndex holds the
 * selected page; initData sets it from the intent extra of the same name, defaulting to 0.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息筛选界面
 */
public class GQFilterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.id_back_img)
    ImageView imgBack;

    private GQPagerAdapter mPagerAdapter;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<GQPagerTitleBean>();

    /**
     * Index of the selected page and box, where 0 is the first tab.
     */
    private int mCurrentIndex = 1;
    private List<View> checkBoxes = new ArrayList<>();//所有CheckBox存储集合

    @Override
    protected void initView() {
        mTitleList.add(new GQPagerTitleBean(0, "赛事", 0));
        mTitleList.add(new GQPagerTitleBean(1, "盘口", 1));
        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 35);
        mViewPager.setAdapter(mPagerAdapter);

        int count = mPagerAdapter.getFragments().size();
        for (int i = 0; i < count; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // setupTabViews runs after setupWithViewPager, so the custom views go onto the tabs
        // TabLayout holds once it is tied to the pager.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        setupTabViews();

        // checkBoxes is filled only inside setupTabViews, so this loop must follow it. With
        // mCurrentIndex 1: getTabView already checked box 0, which moved the pager to 0. Here box
        // 0 is unchecked and box 1 checked, and box 1's listener moves the pager to 1.
        for(int i = 0; i < checkBoxes.size(); i++) {
            CheckBox checkBox = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
            if(i == mCurrentIndex){
                checkBox.setChecked(true);
                checkBox.setTextSize(18);
            }
            else {
                checkBox.setChecked(false);
                checkBox.setTextSize(18);
            }
        }
        imgBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mCurrentIndex = getIntent().getIntExtra("mCurrentIndex", 0);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //CheckBox联动
                for(int i = 0; i < checkBoxes.size(); i++) {
                    CheckBox checkBox = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    if(i == position){
                        checkBox.setChecked(true);
                        checkBox.setTextSize(18);
                    }
                    else {
                        checkBox.setChecked(false);
                        checkBox.setTextSize(18);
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

    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_filter;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    /**
     * 配置TabLayout
     */
    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        newTask(256);
    }

    /**
     * 根据索引号 返回 item布局
     */
    public View getTabView(int i) {
        // The view is inflated without a parent. The box keeps its tab index as its tag for
        // onCheckedChanged.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_rank2, null);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
        checkBox.setText(mTitleList.get(i).getTitleName());
        checkBox.setTag(i);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnTouchListener(checkBoxTouchListener);

        // The listener is attached before this call, so checking box 0 here already moves the
        // pager to page 0.
        if (i == 0) {
            checkBox.setChecked(true);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setTextSize(18);
        } else {
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setTextSize(18);
        }
        checkBoxes.add(view);
        return view;
    }

    /**
     * 模拟RadioButton效果
     */
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CheckBox checkbox = (CheckBox)v;
            if(checkbox.isChecked()) {
                return true;
            }
            return false;
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        if(checked)
        {
            buttonView.setBackground(getResources().getDrawable(R.drawable.btn_bg2));
            // The tag is the Integer index set in getTabView. For example, tag 1 becomes "1" and
            // then page 1.
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
        else {
            // An unchecked box keeps its background drawable but draws it fully transparent.
            buttonView.getBackground().setAlpha(0);//边框透明化
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_back_img) {
            finish();
        }
    }
}
