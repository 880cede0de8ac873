/*
 * Shows a tab strip over a ViewPager of pages, with a CheckBox as each tab's custom view, and
 * keeps the two in step. initData builds the titles and the adapter, and it must have run before
 * initView, which reads mPagerAdapter. Checking a box moves the pager. Selecting a page checks the
 * matching box and unchecks the others, at 16 and 14 text size. writeData picks the next screen
 * from the login state, the user's mode and mobile number, or shows a dialog instead. scrollTop
 * forwards to the fragment of the page being shown.
 */
package com.zendedex.fragments;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQChoiceMatchActivity;
import com.zendedex.activity.GQUserBindPhoneActivity;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.ui.GQNiftyDialogBuilder;
import com.zendedex.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentTab6 extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private GQPagerAdapter mPagerAdapter;

    /**
     * The list index is the tab position, and getTabView reads each tab's title by that position.
     */
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    /**
     * initView opens the pager on this page, and onPageSelected keeps it up to date.
     */
    private int mCurrentIndex = 0;
    /**
     * Filled by getTabView in the order it is called, so during setupTabViews index i holds tab
     * i's box. onPageSelected relies on that to match box to page.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();
    private GQNiftyDialogBuilder mToastDialog;

    /**
     * Consumes touches on a box that is already checked, so tapping the selected tab cannot
     * uncheck it. A touch on an unchecked box passes through and checks it.
     */
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CheckBox checkBox = (CheckBox) v;
            if (checkBox.isChecked()) {
                return true;
            }
            return false;
        }
    };

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        mViewPager.setAdapter(mPagerAdapter);
        int count = mPagerAdapter.getFragments().size();
        for (int i = 0; i < count; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // A limit equal to the page count keeps every page loaded, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(count);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        // Runs after setupWithViewPager, because that call rebuilds the tabs from the pager and
        // would drop custom views set earlier.
        setupTabViews();
        initListener();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_tab6;
    }

    @Override
    protected void initData() {
        mTitleList.add(new GQPagerTitleBean(0, "全部", 0));
        mTitleList.add(new GQPagerTitleBean(1, "竞彩", 1));
        mTitleList.add(new GQPagerTitleBean(2, "北单", 2));
        mTitleList.add(new GQPagerTitleBean(3, "足彩", 3));

        // Uses the child fragment manager because the pages are fragments nested inside this one.
        mPagerAdapter = new GQPagerAdapter(getChildFragmentManager(), mTitleList, 13);
    }

    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                CheckBox checkBox;
                for (int index = 0, count = checkBoxes.size(); index < count; index++) {
                    checkBox = checkBoxes.get(index);
                    if (index == i) {
                        checkBox.setChecked(true);
                        checkBox.setTextSize(16);
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextSize(14);
                    }
                }
                mCurrentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position) {
        // The layout's root is the CheckBox itself, which is why the inflated view is cast
        // directly.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox, null);
        CheckBox tv = (CheckBox) view;
        tv.setText(mTitleList.get(position).getTitleName());
        // The tag holds the position, which onCheckedChanged reads back to choose the page.
        tv.setTag(position);
        tv.setOnCheckedChangeListener(this);
        tv.setOnTouchListener(checkBoxTouchListener);
        // Only tab 0 starts checked. This matches a pager that opens on page 0.
        if (position == 0) {
            tv.setChecked(true);
            tv.setTextSize(16);
        } else {
            tv.setTextSize(14);
        }
        checkBoxes.add(tv);
        return tv;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a box becoming checked moves the pager. The unchecking done in onPageSelected is
        // ignored here.
        if (isChecked) {
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
    }

    public void writeData() {
        // The checks run in order: not logged in goes to login; a mode isAdmin rejects for 1 and 2
        // gets the dialog; an empty mobile goes to phone binding; otherwise match choice opens.
        if (LoginUtility.isLogin()) {
            if (LoginUtility.isAdmin(new int[]{1, 2}, LoginUtility.getLoginUser().getMode())) {
                if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                    // 设置手机号
                    IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
                } else {
                    // 选择赛事
                    Intent intent = new Intent(context, GQChoiceMatchActivity.class);
                    intent.putExtra("Type", 0);
                    // NEW_TASK lets startActivity succeed even when context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                showToast();
            }
        } else {
            IntentUtils.gotoLoginActivity(context);
        }
    }

    private void showToast() {
        // The dialog is built and wired once on first use, then reused on every later call.
        if (mToastDialog == null) {
            mToastDialog = GQNiftyDialogBuilder.getInstance(context);
            mToastDialog.setCustomView(R.layout.widget_article_nifty_dialog, context);
            mToastDialog.getCustomViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mToastDialog.dismiss();
                }
            });
            mToastDialog.hideTopView();
            mToastDialog.setCanceledOnTouchOutside(true);
        }
        mToastDialog.show();
    }

    @Override
    public void scrollTop() {
        // mPagerAdapter is null until initData has run. The pager's current item is also used as
        // the index into the adapter's fragment list.
        if (mPagerAdapter != null) {
            int index = mViewPager.getCurrentItem();
            BaseFragment f = mPagerAdapter.getFragments().get(index);
            f.scrollTop();
        }
    }
}
