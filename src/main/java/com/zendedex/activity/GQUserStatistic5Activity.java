/*
 * Shows one user's statistics under a title and a tab strip tied to a view pager. initData reads
 * the user id and nickname from the launching intent and builds the pager adapter from one title
 * entry. initView attaches the adapter, sets up the tabs and gives each tab a checkbox view.
 * Selecting a page checks only that tab's box, and checking a box switches the page, so the two
 * stay in step. Tasks 256, 0x101 and 0x102 request statistics with type 2, 1 and 0; the first
 * successful result supplies the user info.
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
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.UserStatisticBean;
import com.zendedex.beans.UserStatisticPageBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.ui.GQScrollView;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.ShareUtil;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GQUserStatistic5Activity extends BaseActivity implements GQScrollView.ScrollViewListener,CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.ic_share)
    ImageView ivShare;

    private GQShareManager mShare;

    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;


    @BindView(R.id.tv_statistic_title)
    TextView tvTitle;

    private String userId;//统计人ID
    private String userName;//统计人昵称
    private UserStatisticBean mStatisticBean;//统计信息

    @BindView(R.id.rl_title)
    View vTitle;

    private String userNick;

    private GQPagerAdapter mPagerAdapter;

    private int mCurrentIndex = 0;

    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    @Override
    protected void initView() {


        mViewPager.setAdapter(mPagerAdapter);
        int count = mPagerAdapter.getFragments().size();
        for (int i = 0; i < count; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }

        // Uses the fragment count as the offscreen limit so pages stay alive and are not recreated
        // when tabs switch.
        mViewPager.setOffscreenPageLimit(count);
        // setupWithViewPager rebuilds the tabs from the adapter, so setupTabViews must run after
        // it to put custom views on the final tabs.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);

        // 创建自定义Tab
        setupTabViews();

        // The title reads "My statistics" only when the logged-in user's nickname equals the
        // passed nickname; otherwise it reads "<name>'s statistics". userName must be present,
        // since equals is called on it.
        if(LoginUtility.isLogin()){
            if(userName.equals(LoginUtility.getLoginUser().getNickname())){
                tvTitle.setText("我的统计");
            }else{
                tvTitle.setText(userName+"的统计");
            }
        }else{
            tvTitle.setText(userName+"的统计");
        }
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initData() {
        // userId must be a decimal integer string because it is parsed for the title bean; a
        // missing or non-numeric extra throws NumberFormatException.
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userNick");

        mTitleList.add(new GQPagerTitleBean(0,"总统计",Integer.parseInt(userId)  ));

        mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList,4);

    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Walks every tab view: only the selected position is checked and shows its
                // underline. Checking a box here fires onCheckedChanged, which asks for the page
                // that is already current.
                int len = checkBoxes.size();
                for (int i = 0; i < len; i++) {
                    CheckBox cb = checkBoxes.get(i).findViewById(R.id.check_box);
                    if (i == position) {
                        cb.setChecked(true);
                        cb.setTextSize(14);
                        checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.VISIBLE);

                    } else {
                        cb.setChecked(false);
                        cb.setTextSize(14);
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
    public int getLayoutContent() {
        return R.layout.activity_user_statistic5;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    /**
     * One request object is shared by all three tasks; each task clears its parameters first so
     * that values from an earlier task do not carry over.
     */
    RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/ucenter/usercatestatis", Method.GET);
    @Override
    public Object onTaskLoading(int taskId) {
        // The three tasks differ only in the type parameter: 256 sends 2, 0x101 (257) sends 1, and
        // 0x102 (258) sends 0. Any other id goes to BaseActivity.
        if(taskId == 256){
            initBean.clearPrams();
            initBean.addParams("type","2");
            initBean.addParams("userId",userId);
            return request(initBean);
        }else if(taskId == 0x101){
            initBean.clearPrams();
            initBean.addParams("type","1");
            initBean.addParams("userId",userId);
            return request(initBean);
        }else if(taskId == 0x102){
            initBean.clearPrams();
            initBean.addParams("type","0");
            initBean.addParams("userId",userId);
            return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse resultParse = new ResultParse(result);

        // A failed result shows its message as a long toast, and nothing is parsed.
        if (!resultParse.isSuccess()) {
            ToastUtils.toastLong(resultParse.getMsg());
            return;
        }

        UserStatisticPageBean userStatisticPageBean = resultParse.parseUserStatisticPageBean();
        // mStatisticBean is set only once, from the first result that carries a page bean; later
        // results leave it and userNick unchanged.
        if (userStatisticPageBean != null && mStatisticBean == null) {
            mStatisticBean = userStatisticPageBean.getUserinfo();
            if(mStatisticBean !=null)
           userNick = mStatisticBean.getNickname();
        }
    }


    @Override
    public void onScrollChanged(com.zendedex.ui.GQScrollView scrollView, int x, int y, int oldx, int oldy) {

    }


    private List<View> checkBoxes = new ArrayList<>();
    /**
     * Builds the tab view for a position. The checkbox shows that position's title from mTitleList
     * and carries the position as its tag for onCheckedChanged. Only position 0 starts checked
     * with its underline shown. mTitleList needs an entry for every position. Views are appended
     * to checkBoxes, so index i matches tab i only when this runs once per tab, in order.
     */
    public View getTabView (int position){
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox2, null);
        CheckBox cb = view.findViewById(R.id.check_box);
        cb.setText(mTitleList.get(position).getTitleName());
        cb.setTag(position);
        cb.setOnCheckedChangeListener(this);
        cb.setOnTouchListener(checkBoxTouchListener);
        if (position == 0) {
            cb.setChecked(true);
            cb.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);

        } else {
            cb.setTextSize(14);
            view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
        }
        checkBoxes.add(view);
        return view;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a newly checked box moves the pager, using the tag set in getTabView as the page
        // index; unchecking, as onPageSelected does, changes nothing.
        if (isChecked) {
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }
    }

    /**
     * 为每个Tab设置自定义视图
     */
    private void setupTabViews() {
        // Counts the tabs that exist after setupWithViewPager has rebuilt them.
        int count = mTabLayout.getTabCount();

        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View tabView = getTabView(i);
            tab.setCustomView(tabView);
        }
    }


    // 已选中的CheckBox拦截触摸，避免被取消选中
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes the touch, so a checked box cannot toggle itself off and one
            // tab always stays checked; an unchecked box lets the touch through so it can become
            // checked.
            CheckBox cb = (CheckBox) v;
            if (cb.isChecked()) {

                return true;
            } else {

                return false;
            }

        }
    };

    /**
     * Takes a View so it can serve as a layout click handler; it shares using the userId and
     * userName read from the launching intent.
     */
    public void onShare(View view){
        ShareUtil.getInstance().shareStatistic(this,userId,userName);
    }
}
