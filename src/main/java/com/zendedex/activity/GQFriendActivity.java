/*
 * Shows a user's follow list and fan list as two pager pages behind two custom check-box tabs that
 * act like radio buttons. initData reads mCurrentIndex, userId and nickName from the intent.
 * initView builds the tab titles from the login state and nickName, hands userId to the pager
 * adapter, then creates the tab views through setupTabViews and getTabView, which record them in
 * checkBoxes. Checking a box moves the pager, and the page listener re-checks the matching box, so
 * the two stay in step. The add image opens GQSpecialListActivity and the back image closes the
 * screen.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.activity.list.GQSpecialListActivity;
import com.zendedex.adapter.GQFriendPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.utils.DensityUtil;
import com.zendedex.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘友界面
 */
public class GQFriendActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.id_add_img)
    ImageView imgAdd;
    @BindView(R.id.id_back_img)
    ImageView imgBack;

    private GQFriendPagerAdapter mPagerAdapter;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<GQPagerTitleBean>();
    private String userId;
    private String nickName;
    private int mCurrentIndex = 1;
    private List<View> checkBoxes = new ArrayList<>();//所有CheckBox存储集合

    @Override
    protected void initView() {
        // The "Ta的" titles are used only when a user is logged in, both nicknames are non-empty
        // and they differ. No login, an empty nickname or matching nicknames all give the "我的"
        // titles.
        if(LoginUtility.getLoginUserBean() == null) {
            mTitleList.add(new GQPagerTitleBean(0, "我的关注", 0));
            mTitleList.add(new GQPagerTitleBean(1, "我的粉丝", 1));
        }else {
            if(!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(LoginUtility.getLoginUser().getNickname())){
                if(nickName.equals(LoginUtility.getLoginUser().getNickname())){
                    mTitleList.add(new GQPagerTitleBean(0, "我的关注", 0));
                    mTitleList.add(new GQPagerTitleBean(1, "我的粉丝", 1));
                }else {
                    mTitleList.add(new GQPagerTitleBean(0, "Ta的关注", 0));
                    mTitleList.add(new GQPagerTitleBean(1, "Ta的粉丝", 1));
                }
            }else {
                mTitleList.add(new GQPagerTitleBean(0, "我的关注", 0));
                mTitleList.add(new GQPagerTitleBean(1, "我的粉丝", 1));
            }
        }
        mPagerAdapter = new GQFriendPagerAdapter(this, getSupportFragmentManager(), mTitleList, userId);
        mViewPager.setAdapter(mPagerAdapter);
        int count = mPagerAdapter.getFragments().size();
        for (int i = 0; i < count; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // Keeps every page alive off screen (here both), so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(count);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        setupTabViews();

        // Runs after setupTabViews because that is where checkBoxes is filled. The selected box
        // gets 16sp text and the rest get 14sp.
        for(int i = 0; i < checkBoxes.size(); i++) {
            CheckBox checkBox = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
            if(i == mCurrentIndex){
                checkBox.setChecked(true);
                checkBox.setTextSize(16);
            }
            else {
                checkBox.setChecked(false);
                checkBox.setTextSize(14);
            }
        }
        imgAdd.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mCurrentIndex = getIntent().getIntExtra("mCurrentIndex", 0);
        userId = getIntent().getStringExtra("userId");
        nickName = getIntent().getStringExtra("nickName");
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
                        checkBox.setTextSize(16);
                    }
                    else {
                        checkBox.setChecked(false);
                        checkBox.setTextSize(14);
                    }
                    // Every box is reset to white text each time a page is selected.
                    checkBox.setTextColor(getResources().getColor(R.color.white));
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
        return R.layout.activity_my_friend;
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
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_cb, null);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
        // Width in pixels. For example, a 1080-pixel-wide screen gives (1080 - 200) / 2 - 100 =
        // 340.
        checkBox.getLayoutParams().width = (DensityUtil.getScreenWidth(this) - 200)/2 -100;
        checkBox.setText(mTitleList.get(i).getTitleName());
        checkBox.setTag(i);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnTouchListener(checkBoxTouchListener);

        // The first label is aligned right and the second left, so the two meet near the middle.
        // The listener is set before this setChecked, so checking box 0 already moves the pager to
        // page 0.
        if (i == 0) {
            checkBox.setChecked(true);
            checkBox.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            checkBox.setTextSize(16);
        } else {
            checkBox.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            checkBox.setTextSize(14);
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
    public void onCheckedChanged(CompoundButton buttonView, boolean checked)
    {
        if(checked) {
            // The tag holds the Integer tab index. For example, tag 1 becomes "1" and then page 1.
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
        // Runs on both checking and unchecking, so every state change leaves the label white.
        buttonView.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.id_add_img) {
            IntentUtils.gotoActivity(this, GQSpecialListActivity.class);
        }
        else if(id == R.id.id_back_img) {
            finish();
        }
    }
}
