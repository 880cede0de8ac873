/*
 * Shows a one-page ViewPager whose tab strip is hidden, and whose tabs carry custom checkbox views
 * that follow the current page and can also change it. initView reads the adapter and title list
 * that initData builds, so initData must already have run. Checking a box calls onCheckedChanged,
 * which moves the pager. A page change calls onPageSelected, which checks the matching box,
 * unchecks the rest and stores the page in mCurrentIndex. The share button sends mCurrentIndex.
 */
package com.zendedex.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ShareUtil;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ColdActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener , View.OnClickListener{
    /**
     * Page titles in tab order; getTabView reads the entry at the tab's position.
     */
    private List<GQPagerTitleBean> mTitleList = new ArrayList<GQPagerTitleBean>();
    private GQPagerAdapter mPagerAdapter;
    /**
     * Last selected page, starting at 0, updated in onPageSelected and passed to the share call in
     * onClick.
     */
    private int mCurrentIndex = 0;
    /**
     * Inflated tab views appended in position order; onPageSelected indexes this list by page
     * number, so its order must match the tab order.
     */
    private List<View> checkBoxes = new ArrayList<View>();
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.id_back_rl)
    LinearLayout rlBack;
    @BindView(R.id.id_shrare)
    ImageView imgShare;
    @BindView(R.id.tv_title)
    TextView tTitle;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_tab1_statistical;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        // mPagerAdapter comes from initData; if it is still null here the pager gets no adapter.
        mViewPager.setAdapter(mPagerAdapter);
        mPagerAdapter.getFragments().size();
        // only a single tab is shown
        for (int i = 0; i < 1; i++) {
            // The tag stores the tab's position as an Integer.
            mTabLayout.addTab(mTabLayout.newTab().setTag(Integer.valueOf(i)));
        }
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setOffscreenPageLimit(1);
        // setupWithViewPager rebuilds the tabs from the adapter, which is why setupTabViews runs
        // after it and not before.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        setupTabViews();
        tTitle.setText("爆冷指数");
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Checks box j only when j equals the selected page, shows its underline, and
                // hides the others' underlines. For page 0 with one tab view, box 0 ends checked
                // with its line visible. Checking a box also fires onCheckedChanged, which asks
                // the pager for the same page again.
                int count = checkBoxes.size();
                for (int j = 0; j < count; j++) {
                    CheckBox box = (CheckBox) checkBoxes.get(j).findViewById(R.id.check_box);
                    if (j == i) {
                        box.setChecked(true);
                        box.setTextSize(14);
                        checkBoxes.get(j).findViewById(R.id.line).setVisibility(View.VISIBLE);
                    } else {
                        box.setChecked(false);
                        box.setTextSize(14);
                       checkBoxes.get(j).findViewById(R.id.line).setVisibility(View.INVISIBLE);
                    }
                }
                mCurrentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void initData() {
        mTitleList.add(new GQPagerTitleBean(0, "全部", 0));
        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 27, null);
    }

    @Override
    protected void bindDataToView() {
       rlBack.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }

    /**
     * Attaches one custom view per tab that exists after setupWithViewPager, and fills checkBoxes
     * as it goes.
     */
    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position) {
        // Inflated without a parent, because the tab adopts the view through setCustomView.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox3, null);
        CheckBox box = (CheckBox) view.findViewById(R.id.check_box);
        box.setText(mTitleList.get(position).getTitleName());
        // The position tag is read back in onCheckedChanged to choose the page.
        box.setTag(position);
        box.setOnCheckedChangeListener(this);
        box.setOnTouchListener(checkBoxTouchListener);
        // Position 0 starts checked so the tabs match the initial mCurrentIndex of 0.
        if (position == 0) {
            box.setChecked(true);
            box.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            box.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }
        checkBoxes.add(view);
        return view;
    }

    /**
     * Consumes touches on a box that is already checked, so tapping the current tab cannot uncheck
     * it. An unchecked box passes the touch through and can become checked.
     */
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CheckBox box = (CheckBox) v;
            if (box.isChecked()) {
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Acts only when a box becomes checked; the unchecks done in onPageSelected are ignored
        // here.
        if (b) {
            // The tag holds an Integer, so it round-trips through its text, for example 0 becomes
            // "0" and then 0 again.
            Integer position = Integer.parseInt(String.valueOf(compoundButton.getTag()));
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.id_back_rl){
            finish();
        }else if(v.getId() == R.id.id_shrare){
            // When offline, a toast is shown and the share call is skipped.
            if(!NetworkUtils.isNetworkConnected(this)){
                ToastUtils.toastShort(R.string.no_net_work_argin);
                return;
            }
            ShareUtil.getInstance().shareStatical(this, mCurrentIndex);
        }
    }
}
