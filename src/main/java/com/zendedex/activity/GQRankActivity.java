/*
 * Ranking screen with three fixed pages in a ViewPager, each labelled by a custom tab view that
 * holds a CheckBox and an indicator image. The checked box marks the current page: checking a box
 * moves the pager to the page in its tag, and selecting a page checks its box and unchecks the
 * others, so the two stay in step. A touch listener stops a tap from unchecking a checked box. The
 * starting page comes from the "mCurrentIndex" extra, and the rule icon opens a web page.
 */
package com.zendedex.activity;

import android.content.Intent;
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
import com.zendedex.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 排行榜tab界面
 */

public class GQRankActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private List<GQPagerTitleBean> mTitleList = new ArrayList<GQPagerTitleBean>();
    private GQPagerAdapter mPagerAdapter;

    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.id_img_rule)
    ImageView imgRule;//规则
    @BindView(R.id.id_back_img)
    ImageView imgBack;

    /**
     * Current page index; it starts at 1, initData overwrites it from the intent, and
     * onPageSelected keeps it in step with the pager.
     */
    private int mCurrentIndex = 1;//需要跳转的设置页码

    private String userId;    //用户id
    private String nickName;    //用户昵称

    /**
     * Tab custom views in tab order, added by getTabView, so index i matches page i.
     */
    private List<View> checkBoxes = new ArrayList<View>();

    @Override
    protected void initView() {
        mTitleList.add(new GQPagerTitleBean(0, "排行榜", 0));

        mTitleList.add(new GQPagerTitleBean(1, "连红榜", 1));

        mTitleList.add(new GQPagerTitleBean(2, "盈利榜", 2));

        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 5);

        mViewPager.setAdapter(mPagerAdapter);

        // The tab count follows the adapter's fragment list, and using that count as the offscreen
        // limit keeps every page alive while switching.
        int count = mPagerAdapter.getFragments().size();
        for (int i = 0; i < count; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }

        mViewPager.setOffscreenPageLimit(count);
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.setCurrentItem(mCurrentIndex);

        setupTabViews();

        // getTabView checks tab 0, which moves the pager to page 0 through onCheckedChanged. This
        // pass re-checks the box at mCurrentIndex, and its listener moves the pager back. For
        // example, with index 2, box 0 is unchecked with no page change, then box 2 is checked and
        // page 2 shows.
        for (int i = 0; i < checkBoxes.size(); i++) {
            CheckBox checkBox = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
            ImageView mCheckImg = (ImageView) checkBoxes.get(i).findViewById(R.id.id_check_img);
            if (i == mCurrentIndex) {
                checkBox.setChecked(true);
                checkBox.setTextSize(15);
                mCheckImg.setVisibility(View.VISIBLE);
            } else {
                checkBox.setChecked(false);
                checkBox.setTextSize(14);
                mCheckImg.setVisibility(View.INVISIBLE);
            }
        }

        imgRule.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        mCurrentIndex = intent.getIntExtra("mCurrentIndex", 0);
        userId = intent.getStringExtra("userId");
        nickName = intent.getStringExtra("nickName");

    }

    @Override
    protected void initListener() {

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the selected page into the tab views; checking its box fires
                // onCheckedChanged, which asks the pager for the page it is already on.
                int count = checkBoxes.size();
                for (int i = 0; i < count; i++) {
                    CheckBox checkBox = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    ImageView mCheckImg = (ImageView) checkBoxes.get(i).findViewById(R.id.id_check_img);
                    if (i == position) {
                        checkBox.setChecked(true);
                        checkBox.setTextSize(15);
                        mCheckImg.setVisibility(View.VISIBLE);
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextSize(14);
                        mCheckImg.setVisibility(View.INVISIBLE);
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
    public void onClick(View view) {
        // The rule icon opens the web screen with a title, a help URL and "bangdan" set to "no";
        // the back icon closes this screen.
        if (view.getId() == R.id.id_img_rule) {
            Intent intent = new Intent(context, GQWebActivity.class);
            intent.putExtra("title", "排行榜规则");
            intent.putExtra("url", "http://www.appdomain.example/help/v2.2.0/phb.html");
            intent.putExtra("bangdan", "no");
            startActivity(intent);
        } else if (view.getId() == R.id.id_back_img) {
            finish();
        }
    }

    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        newTask(0x100);
    }

    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Consuming the touch on a checked box stops a tap from unchecking it; an unchecked
            // box passes the touch on, so a tap checks it and switches page.
            CheckBox checkBox = (CheckBox) v;
            if (checkBox.isChecked()) {
                return true; // 处理掉checkbox的点击事件
            }
            return false;
        }
    };

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_rank, null);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
        ImageView mCheckImg = (ImageView) view.findViewById(R.id.id_check_img);

        // The width is half of the screen width less 200, minus 100; for a screen width of 1080
        // that is (1080 - 200) / 2 - 100 = 340. The indicator image gets the same width.
        checkBox.getLayoutParams().width = (DensityUtil.getScreenWidth(this)-200)/2 - 100;
        checkBox.setText(mTitleList.get(position).getTitleName());
        // The tag holds the page index that onCheckedChanged reads back.
        checkBox.setTag(position);

        mCheckImg.getLayoutParams().width = (DensityUtil.getScreenWidth(this)-200)/2 - 100;
        mCheckImg.setTag(position);
        // The listener is set before tab 0 is checked below, so that check also moves the pager to
        // page 0.
        checkBox.setOnCheckedChangeListener(this);

        checkBox.setOnTouchListener(checkBoxTouchListener);

        if (position == 0) {
            checkBox.setChecked(true);
            checkBox.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            checkBox.setTextSize(15);
            mCheckImg.setVisibility(View.VISIBLE);
        } else {
            checkBox.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            checkBox.setTextSize(14);
            mCheckImg.setVisibility(View.INVISIBLE);
        }
        checkBoxes.add(view);
        return view;
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_rank;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The tag is the Integer set in getTabView, turned into a string and parsed back to
            // the page index; an unchecked box does nothing.
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
    }
}
