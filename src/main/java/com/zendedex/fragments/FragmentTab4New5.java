/*
 * Shows a two-page tab screen ("方案" and "关注") whose tabs are custom CheckBox views kept in sync
 * with a ViewPager. Selecting a page checks the matching box and unchecks the others, and checking
 * a box moves the pager. Together they act as a radio group driven from either side. Moving to the
 * second page requires a login, otherwise the user is sent to login and the pager snaps back to
 * page 0. A publish button starts task 256, and onTaskFinish routes on the response code to a
 * release screen, an analyst application screen, dialogs or toasts.
 */
package com.zendedex.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendedex.R;
import com.zendedex.activity.AnalystApplyActivity2;
import com.zendedex.activity.GQReleaseProgrammectivity;
import com.zendedex.activity.GQSearchActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.CommomDialog;
import com.zendedex.view.CommomDialog2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FragmentTab4New5 extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.iv_fabu)
    TextView iv_fabu;
    private GQPagerAdapter mPagerAdapter;
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private String[] typeTabs = {"特约专家", "按连红", "按盈利", "按赛事",};

    /**
     * These are the page titles passed to the adapter. getTabView reads the CheckBox label for
     * each tab position from this list, so the list order is the tab order.
     */
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();

    @Override
    protected int setContentLayout() {
        return R.layout.activity_events;
    }

    /**
     * This is the page the pager opens on and the tab that initView marks as checked. It stays 0
     * here.
     */
    private int mCurrentIndex = 0;

    @Override
    protected void initView(View view) {

        // Binding must happen first because mViewPager, mTabLayout and iv_fabu are used
        // immediately below.
        ButterKnife.bind(this, view);

        mTitleList.add(new GQPagerTitleBean(0, "方案", 0));
        mTitleList.add(new GQPagerTitleBean(1, "关注", 1));

        // The adapter is built from mTitleList, so the titles must be added before this line.
        mPagerAdapter = new GQPagerAdapter(getChildFragmentManager(), mTitleList, 36);
        mViewPager.setAdapter(mPagerAdapter);


        // The adapter's fragment list decides how many tabs are added.
        int pagerSize = mPagerAdapter.getFragments().size();
        for (int i = 0; i < pagerSize; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }
        // The tab custom views are attached after the pager is linked, so they go on the tabs the
        // TabLayout holds at that point.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentIndex);
        // setupTabViews fills checkBoxes through getTabView, so the sync loop below depends on
        // running after it.
        setupTabViews();
        initListener();
        // This loop re-applies the checked state for mCurrentIndex. For example, with index 0, box
        // 0 is checked and box 1 is unchecked; unchecking box 1 runs onCheckedChanged and hides
        // its background.
        for (int i = 0; i < checkBoxes.size(); i++) {
            View view1 = checkBoxes.get(i);
            CheckBox imageView = (CheckBox) view1.findViewById(R.id.check_box);
            if (i == mCurrentIndex) {
                imageView.setChecked(true);
                imageView.setTextSize(18);
            } else {
                imageView.setChecked(false);
                imageView.setTextSize(18);
            }
        }

    }

    @Override
    protected void initData() {

    }

    protected void initListener() {
        // The pager listener is one half of the two-way sync. The other half is onCheckedChanged,
        // which moves the pager when a box is checked.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // This guards the second page. When a scroll reports position 1 and the user is
                // not logged in, the login screen opens and the pager returns to page 0, so that
                // page is never left showing.
                if (position == 1) {
                    if (!LoginUtility.isLogin()) {
                        IntentUtils.gotoLoginActivity(context);
                        mViewPager.setCurrentItem(0);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Checking the selected box and unchecking the rest keeps exactly one tab
                // highlighted. A box already in the requested state fires no checked-change
                // callback, which stops the pager and box updates from looping.
                int counts = checkBoxes.size();
                for (int i = 0; i < counts; i++) {
                    View view = checkBoxes.get(i);
                    CheckBox imageView = (CheckBox) view.findViewById(R.id.check_box);
                    if (i == position) {
                        imageView.setChecked(true);
                        imageView.setTextSize(18);
                    } else {
                        imageView.setChecked(false);
                        imageView.setTextSize(18);

                    }
                }
                // Each page logs its own analytics event. Positions other than 0 and 1 log
                // nothing.
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "01001");
                        //首页推荐方案tab埋点
                        break;
                    case 1:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "01002");
                        //首页推荐关注tab埋点
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each tab gets a freshly inflated view from getTabView, which also records that view in
     * checkBoxes in tab order.
     */
    private void setupTabViews() {
        int tabSize = mTabLayout.getTabCount();
        for (int i = 0; i < tabSize; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View tabView = getTabView(i);
            tab.setCustomView(tabView);
        }
    }

    /**
     * This list holds the inflated tab roots, not the CheckBoxes themselves. Index i is tab i, and
     * callers look up R.id.check_box inside each entry.
     */
    private List<View> checkBoxes = new ArrayList<>();

    /**
     * Builds one tab view. The CheckBox is labelled from mTitleList and tagged with its position
     * so onCheckedChanged can map a checked box back to a pager page. Calling it more than once
     * for the same position would add duplicate entries to checkBoxes.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.widget_filter_rank2, null);
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.check_box);
        checkBox.setText(mTitleList.get(position).getTitleName());
        checkBox.setTag(position);
        // The listener is set before setChecked(true) on tab 0, so the first tab gets its checked
        // styling right away.
        checkBox.setOnCheckedChangeListener(this);
        // The touch filter keeps the checked tab from being toggled off by a tap.
        checkBox.setOnTouchListener(checkBoxTouchListener);
        if (position == 0) {
            checkBox.setChecked(true);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setTextSize(18);
        } else {
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setTextSize(18);
        }
        checkBoxes.add(v);
        return v;
    }


    /**
     * Consuming touches on a checked box means a tap cannot uncheck it. The only way to change the
     * selection is to tap another tab or swipe the pager.
     */
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CheckBox checkBox = (CheckBox) v;
            // When the box is unchecked, returning false lets the normal touch handling check it.
            if (checkBox.isChecked()) { // 如果是选中状态，则不响应触摸事件
                return true;
            }
            return false;
        }
    };

    /**
     * Styles the box for its new state. A newly checked box also moves the pager, which then
     * unchecks the other boxes through onPageSelected.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setTextColor(getActivity().getResources().getColor(R.color.white));
            buttonView.setBackground(getResources().getDrawable(R.drawable.btn_bg2));
            // The tag set in getTabView is turned back into an int through its string form. For
            // example, tag 1 becomes "1" and then page 1.
            int position = Integer.parseInt(String.valueOf(buttonView.getTag()));
            mViewPager.setCurrentItem(position);
        } else {
            buttonView.setTextColor(getActivity().getResources().getColor(R.color.color_797979));
            // Alpha 0 hides the unchecked background without replacing it. The next check installs
            // a new background drawable.
            buttonView.getBackground().setAlpha(0);
        }
    }

    /**
     * This is the GET request that task 256 sends to check whether the user may publish.
     */
    private RequestBean initBean = new RequestBean("https://mobile.sports-app.example/interface/v3.6/pc/recommend/checkPublish", Method.GET);

    /**
     * The listener is attached by the generated binding with debouncing. The switch tells the
     * three buttons apart by view id.
     */
    @OnClick({R.id.iv_fabu, R.id.iv_serch, R.id.iv_programme_rule})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_serch:

                Intent intent3 = new Intent(getContext(), GQSearchActivity.class);
                startActivity(intent3);
                break;

            case R.id.iv_programme_rule:
                // The web view screen gets its URL, title and nav_hidden flag as string extras.
                // FLAG_ACTIVITY_NEW_TASK is set because the screen is started from the stored
                // context instead of from the fragment.
                Intent intent2 = new Intent(context, GQWebViewActivity.class);
                intent2.putExtra("url", "https://mobile.sports-app.example/appH5/v8/help/tuijian.html");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("title", "示例体育APP推荐市场规则");
                intent2.putExtra("nav_hidden", "false");
                context.startActivity(intent2);
                break;

            // The click event is logged before the login check, so it counts taps from logged-out
            // users too.
            case R.id.iv_fabu://埋点
                MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "01003");
                if (LoginUtility.isLogin()) {
                    // 256 is the task id that onTaskLoading and onTaskFinish test for, so all
                    // three must use the same value.
                    newTask(256);
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "tjdtftj");
                } else {
                    IntentUtils.gotoLoginActivity(context);
                }
                break;
        }
    }

    /**
     * For task 256 the result is whatever request returns for initBean. Any other id is left to
     * the base class.
     */
    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    /**
     * The base class handles the result first. The response code is only acted on for task 256,
     * although ResultParse is built for every task.
     */
    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);

        ResultParse resultParse = new ResultParse(result);
        if (taskId == 256) {
            // The code is compared as a string, so the response must carry it in exactly these
            // forms. Any code not listed falls to the toast in default.
            switch (resultParse.getCode()) {
                case "200": {
                    // Code "200" means publishing may go ahead, and the release screen opens.
                    Intent intent = new Intent(context, GQReleaseProgrammectivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                }
                // These three codes only show the server's message, the same as default.
                case "201":
                case "2011":
                case "7013":
                    ToastUtils.toastShort(resultParse.getMsg());
                    break;
                case "7012":
                    // Code "7012" asks the user to confirm. Confirming opens the analyst
                    // application screen with analyst_type "0", cancelling logs a different event,
                    // and both paths dismiss the dialog first.
                    new CommomDialog(context, R.style.dialog, resultParse.getMsg(), new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            if (confirm) {
                                MobclickAgent.onEvent(getContext(), "01079");
                                Intent intent = new Intent(getMyActivity(), AnalystApplyActivity2.class);
                                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("analyst_type", "0");
                                startActivity(intent);
                            } else {
                                MobclickAgent.onEvent(getContext(), "01078");
                            }
                        }
                    }).setPositiveButton("去申请").setNegativeButton("取消").show();
                    break;
                case "7014":
                    // Codes "7014" and "7017" show the message in a one-button dialog that only
                    // closes.
                    new CommomDialog2(context, R.style.dialog, resultParse.getMsg(), new CommomDialog2.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定").show();
                    break;
                // Codes "7015" and "7016" skip any dialog and open the analyst application screen
                // directly, with analyst_type "3" and "2" respectively.
                case "7015":
                    Intent intent = new Intent(getMyActivity(), AnalystApplyActivity2.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("analyst_type", "3");
                    startActivity(intent);
                    break;
                case "7016": {
                    Intent intent1 = new Intent(getMyActivity(), AnalystApplyActivity2.class);
                    intent1.setFlags(intent1.FLAG_ACTIVITY_NEW_TASK);
                    intent1.putExtra("analyst_type", "2");
                    startActivity(intent1);
                    break;
                }

                case "7017":
                    new CommomDialog2(context, R.style.dialog, resultParse.getMsg(), new CommomDialog2.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定").show();
                    break;
                default:
                    ToastUtils.toastShort(resultParse.getMsg());
                    break;
            }
        }
    }
}
