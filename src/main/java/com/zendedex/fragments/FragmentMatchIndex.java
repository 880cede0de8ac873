/*
 * Holds four odds pages for one match in a ViewPager and keeps a radio group in step with it.
 * initData builds the titles and pager adapter from the match id, and initView binds the views,
 * attaches listeners and shows the starting page. Swiping checks the matching button, and checking
 * a button moves the pager, with mCurrentIndex holding the shared position.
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
 * 功    能: 赛事指数
 */

public class FragmentMatchIndex extends BaseFragment {

    @BindView(R.id.rb_group_col)
    RadioGroup rbGroupCol;
    @BindView(R.id.rb_op)
    RadioButton rbOp;//欧赔
    @BindView(R.id.rb_yp)
    RadioButton rbYp;//亚盘
    @BindView(R.id.rb_dxq)
    RadioButton rbDxq;//大小球
    @BindView(R.id.rb_yk)
    RadioButton rbYk;//盈亏
    @BindView(R.id.viewpager)
    ChildViewPager mViewpager;
    /**
     * Built in initData and needed by initView, which puts it on the pager.
     */
    GQPagerAdapter mPagerAdapter;

    private List<GQPagerTitleBean> mTitleList=new ArrayList<>();
    /**
     * Current page index, kept in step by both listeners.
     */
    private int mCurrentIndex=0;//默认为第一栏


    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_match_index;
    }

    @Override
    protected void initData() {
        String mid = getScoreBean().getMid();//对应赛事id
        // Throws NumberFormatException if the match id is not a numeric string.
        int Mid=Integer.parseInt(mid);

        mTitleList.add(new GQPagerTitleBean(1, "欧赔",Mid));
        mTitleList.add(new GQPagerTitleBean(2, "亚盘",Mid));
        mTitleList.add(new GQPagerTitleBean(3, "大小球", Mid));
        mTitleList.add(new GQPagerTitleBean(4, "盈亏",Mid));

        // Same adapter as in FragmentMatchAnalysis, built with 18 in place of 17 and with this
        // fragment's titles.
        mPagerAdapter=new GQPagerAdapter(getChildFragmentManager(), mTitleList, 18);

    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this,view);
        // Attached before the first setCurrentItem so the starting page checks its button.
        initListener();
        mViewpager.setAdapter(mPagerAdapter);
        mCurrentIndex=getCurrentIndex();
        mViewpager.setCurrentItem(mCurrentIndex);
        // The limit equals the page count, 4, so no page is destroyed while the user swipes
        // between them.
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
                    // The check fires the group listener, which sets the page already shown, so
                    // the two listeners do not loop.
                    rbOp.setChecked(true);
                }
                else if (position == 1) {
                    rbYp.setChecked(true);
                }
                else if (position == 2) {
                    rbDxq.setChecked(true);
                }else if(position==3){
                    rbYk.setChecked(true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rbGroupCol.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Buttons map to pages 0 to 3 in the order of mTitleList; an id outside these
                // leaves mCurrentIndex unchanged.
                if (checkedId == R.id.rb_op) {
                    mCurrentIndex = 0;
                }
                else if (checkedId == R.id.rb_yp) {
                    mCurrentIndex = 1;
                }
                else if (checkedId == R.id.rb_dxq) {
                    mCurrentIndex = 2;
                }else if(checkedId ==R.id.rb_yk){
                    mCurrentIndex =3;
                }

                // Also reached from onPageSelected, where it selects the page already shown.
                mViewpager.setCurrentItem(mCurrentIndex);

            }
        });


    }

}
