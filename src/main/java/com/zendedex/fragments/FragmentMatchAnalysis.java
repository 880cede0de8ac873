/*
 * Holds four analysis pages for one match in a ViewPager and keeps a row of radio buttons in step
 * with it. initData builds the page titles and the pager adapter from the match id, and initView,
 * which uses that adapter, binds views, attaches listeners and opens the starting page. Swiping
 * checks the matching radio button and checking a button moves the pager, with mCurrentIndex
 * shared by both directions.
 */
package com.zendedex.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.ui.ChildViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能: 赛事分析  子Fragment
 */

public class FragmentMatchAnalysis extends BaseFragment {

    @BindView(R.id.rb_group_col)
    RadioGroup rbGroupCol;//切换栏目内容
    @BindView(R.id.rb_jbm)
    RadioButton rbJbm;//基本面
    @BindView(R.id.rb_opm)
    RadioButton rbOpm;//欧赔面
    @BindView(R.id.rb_ypm)
    RadioButton rbYpm;//亚盘面
    @BindView(R.id.rb_sjm)
    RadioButton rbSjm;//数据面

    @BindView(R.id.viewpager)
    ChildViewPager mViewpager;//viewpager
    /**
     * Created in initData and set on the pager in initView, so initData must run first.
     */
    GQPagerAdapter mPagerAdapter;

    private List<GQPagerTitleBean> mTitleList=new ArrayList<>();
    /**
     * Index of the shown page, written by both listeners and by initView.
     */
    private int mCurrentIndex=0;//默认为第一栏

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_match_analysis;
    }

    @Override
    protected void initData() {

        String mid = getScoreBean().getMid();//对应赛事id
        // The match id must be a numeric string; anything else makes parseInt throw
        // NumberFormatException.
        int Mid=Integer.parseInt(mid);

        // Each title carries a position from 1 to 4 and the same match id, so every page loads
        // data for this match.
        mTitleList.add(new GQPagerTitleBean(1, "基本面",Mid));
        mTitleList.add(new GQPagerTitleBean(2, "欧赔面",Mid));
        mTitleList.add(new GQPagerTitleBean(3, "亚盘面", Mid));
        mTitleList.add(new GQPagerTitleBean(4, "数据面",Mid));

        // 17 is passed to the adapter as given; FragmentMatchIndex passes 18 in the same place.
        mPagerAdapter=new GQPagerAdapter(getChildFragmentManager(), mTitleList, 17);

    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this,view);
        // Listeners are attached before setCurrentItem, so opening the starting page also checks
        // its radio button.
        initListener();
        mViewpager.setAdapter(mPagerAdapter);
        mCurrentIndex=getCurrentIndex();
        mViewpager.setCurrentItem(mCurrentIndex);
        // A limit of 4 pages keeps every page alive once loaded, so switching tabs does not
        // rebuild them.
        mViewpager.setOffscreenPageLimit(mTitleList.size());
    }

    protected void initListener() {

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;

                if (position == 0) {
                    // Checking a button fires the group listener, which calls setCurrentItem with
                    // the page already shown, so the two listeners stop after one round.
                    rbJbm.setChecked(true);
                }
                else if (position == 1) {
                    rbOpm.setChecked(true);
                }
                else if (position == 2) {
                    rbYpm.setChecked(true);
                }else if (position==3){
                    rbSjm.setChecked(true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rbGroupCol.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Button ids map to pages 0 to 3, in the same order as mTitleList.
                if (checkedId == R.id.rb_jbm) {
                    mCurrentIndex = 0;
                }
                else if (checkedId == R.id.rb_opm) {
                    mCurrentIndex = 1;
                }
                else if (checkedId == R.id.rb_ypm) {
                    mCurrentIndex = 2;
                }
                else if (checkedId == R.id.rb_sjm) {
                    mCurrentIndex = 3;
                }
                else if (checkedId == R.id.rb_dxq) {
                    mCurrentIndex = 4;
                }

                // Runs for every check change, including the ones made by onPageSelected.
                mViewpager.setCurrentItem(mCurrentIndex);

            }
        });


    }


}
