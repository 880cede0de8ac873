/*
 * Shows a statistics screen for one user: a ViewPager of statistic pages under a TabLayout whose
 * tabs are custom checkbox views, with a title built from the user's name. initData reads the user
 * id and name from the launching intent and builds the title list and pager adapter, and initView
 * uses both, so initData must run first. Selection flows both ways through the checkBoxes list:
 * tapping an unchecked box moves the pager through onCheckedChanged, and each page change
 * re-checks the boxes in onPageSelected, which needs box i to belong to page i.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.UserStatisticBean;
import com.zendedex.ui.GQScrollView;
import com.zendedex.utils.ShareUtil;

import java.util.ArrayList;
import java.util.List;

public class GQUserGuessStatisActivity extends BaseActivity implements GQScrollView.ScrollViewListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private String userId;
    private String userName;
    private String userNick;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    View vTitle;
    @BindView(R.id.ic_share)
    ImageView ivShare;
    @BindView(R.id.tv_statistic_title)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;

    private int mCurrentIndex = 0;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    private GQPagerAdapter mPagerAdapter;

    private UserStatisticBean mStatisticBean;
    /**
     * Inflated tab views in tab order, one added per call to getTabView; onPageSelected indexes
     * this list by page position.
     */
    private List<View> checkBoxes = new ArrayList<>();

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_statistic5;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        mViewPager.setAdapter(mPagerAdapter);
        final int tabCount = mPagerAdapter.getFragments().size();
        for (int i = 0; i < tabCount; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // Keeps every page but the shown one alive, so switching tabs does not destroy and rebuild
        // the pages.
        mViewPager.setOffscreenPageLimit(tabCount);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        setupTabViews();
        // The title is first-person only when someone is logged in and their nickname equals the
        // name from the intent; otherwise it is the name followed by a statistics suffix.
        if (LoginUtility.isLogin()) {
            if (userName.equals(LoginUtility.getLoginUser().getNickname())) {
                tvTitle.setText("我的统计");
            } else {
                tvTitle.setText(userName + "的统计");
            }
        } else {
            tvTitle.setText(userName + "的统计");
        }
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Checking the new position's box and unchecking the rest does not loop back into
                // the pager: unchecking fires onCheckedChanged with false, which does nothing, and
                // checking an already checked box fires no event.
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


    @Override
    protected void initData() {
        // userId must be a decimal integer string, since it is parsed for the title bean; the
        // displayed name is read from the userNick extra.
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userNick");
        mTitleList.add(new GQPagerTitleBean(0,"总统计", Integer.parseInt(userId)));
        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList,30);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void bindDataToView() {
    }

    @Override
    public void onScrollChanged(GQScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    /**
     * Runs after setupWithViewPager, so the tabs exist; calling it once fills checkBoxes in tab
     * order.
     */
    private void setupTabViews() {
        int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    /**
     * Labels the box with that position's title and tags it with the position, which
     * onCheckedChanged reads back; position must be below the size of mTitleList. The first tab
     * starts checked with its underline shown, and since the listener is already attached, that
     * check calls setCurrentItem(0), leaving the pager where it is.
     */
    public View getTabView(int posstion) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox2, null);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
        checkBox.setText(mTitleList.get(posstion).getTitleName());
        checkBox.setTag(posstion);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnTouchListener(checkBoxTouchListener);
        if (posstion == 0) {
            checkBox.setChecked(true);
            checkBox.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            checkBox.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }
        checkBoxes.add(view);
        return view;
    }

    /**
     * Only a box becoming checked moves the pager; the Integer tag is turned to a string and
     * parsed back, e.g. tag 1 selects page 1.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
    }

    // Swallows touches on an already checked tab so it cannot be unchecked
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        // An unchecked box passes the touch on, so the tap checks it and onCheckedChanged switches
        // the page.
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (((CheckBox) view).isChecked()) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Hands the shown user's id and name to the ShareUtil instance to share this statistics
     * screen.
     */
    public void onShare(View view){
        ShareUtil.getInstance().shareStatistic(this,userId, userName);
    }
}
