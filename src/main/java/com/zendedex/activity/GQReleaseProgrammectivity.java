/*
 * Drives the programme-release screen: three fragment pages under a TabLayout of custom checkbox
 * tabs, plus a search box. The starting page comes from the intent extra mCurrentIndex. initView
 * builds the adapter, the tabs and the search listeners in one pass, then re-checks the tabs to
 * match that page. Page changes, tab checks and searches all share mCurrentIndex: a page selection
 * updates it, and each search posts the text with that index over EventBus to any subscriber of
 * ProgrammecSearchBean. Each page change also calls the new fragment's onResume and records an
 * analytics event for that page.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.MApplication;
import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.ProgrammecSearchBean;
import com.zendedex.status.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GQReleaseProgrammectivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;//Tablayout
    @BindView(R.id.viewpager)
    ViewPager mViewPager;//viewpager
    private GQPagerAdapter mPagerAdapter;
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    /**
     * The field default is 1, but initData overwrites it with the intent extra, falling back to 0.
     */
    private int mCurrentIndex = 1;//当前选中的索引位置
    @BindView(R.id.id_back_img)
    ImageView imgBack;
    @BindView(R.id.id_right_img)
    TextView id_right_img;
    @BindView(R.id.clearProgramme)
    EditText clearProgramme;

    @Override
    protected void initView() {
            initStatusBar();
            StatusBarUtil.setStatusBarDarkTheme(this, true);
            StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.white));
            (MApplication.aCache).remove("user_programme_gq");
            mTitleList.add(new GQPagerTitleBean(0,"胜平负",0));
            mTitleList.add(new GQPagerTitleBean(1,"让球",1));
            mTitleList.add(new GQPagerTitleBean(2,"大小",2));
            mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(),mTitleList,39);
            mViewPager.setAdapter(mPagerAdapter);
            int count = mPagerAdapter.getFragments().size();
            //创建tabs
            for (int i = 0; i < count; i++) {
                mTabLayout.addTab(mTabLayout.newTab().setTag(i));//创建tabs
            }
            id_right_img.setVisibility(View.GONE);

        // The limit equals the page count, here 3, so every page stays in memory while the user
        // swipes.
        mViewPager.setOffscreenPageLimit(count);//重要 扩大缓存

            mTabLayout.setupWithViewPager(mViewPager);//与viewpager 关联
            mViewPager.setCurrentItem(mCurrentIndex);
            setupTabViews();//设置 TabView
            //按当前索引同步选中的tab
            for (int i = 0; i < checkBoxes.size(); i++) {
            CheckBox cb = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
            if (i == mCurrentIndex) {
                cb.setChecked(true);
                cb.setTextSize(14);
                checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.VISIBLE);
            } else {
                cb.setChecked(false);
                cb.setTextSize(14);
                checkBoxes.get(i).findViewById(R.id.line).setVisibility(View.INVISIBLE);
            }
        }
        clearProgramme.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        clearProgramme.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action posts; returning false leaves the editor's own handling
                // of the key in place.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    ProgrammecSearchBean bean=new ProgrammecSearchBean();
                    bean.setSearchName(clearProgramme.getText().toString());
                    bean.setCurrentPos(mCurrentIndex);
                    // The event carries the page index at the moment of search, so the text "abc"
                    // entered on page 2 is posted with currentPos 2.
                    EventBus.getDefault().post(bean);
                    hideKeyboard();

                }
                return false;
            }
        });
        clearProgramme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("HU","addTextChangedListener==s=="+s);

                // Every edit, including clearing the box, posts a fresh search, so results follow
                // the text without pressing search.
                ProgrammecSearchBean bean=new ProgrammecSearchBean();
                bean.setSearchName(clearProgramme.getText().toString());
                bean.setCurrentPos(mCurrentIndex);
                EventBus.getDefault().post(bean);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imgBack.setOnClickListener(this);
        id_right_img.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, the first page.
        mCurrentIndex=getIntent().getIntExtra("mCurrentIndex",0);
    }

    /**
     * Custom tab root views in tab order, appended by getTabView; index i matches page i.
     */
    private List<View> checkBoxes = new ArrayList<>();

    @Override
    protected void initListener() {
        //Tab滑动监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int count = checkBoxes.size();
                for (int i = 0; i < count; i++) {
                    CheckBox cb = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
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
                //1.数据初始化加载
                mPagerAdapter.getFragments().get(mCurrentIndex).onResume();
                // Each of the three pages reports its own analytics event id; any other index
                // records nothing.
                switch (mCurrentIndex) {
                    case 0:
                        MobclickAgent.onEvent(getApplicationContext(), "01061");
                        break;
                    case 1:
                        MobclickAgent.onEvent(getApplicationContext(), "01062");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getApplicationContext(), "01063");
                        break;

                }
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
        return R.layout.activity_releaseprogramme;
    }

    /**
     * 设置tabbar 样式
     */
    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        newTask(256);
    }

    /**
     * 设置一个tab
     *
     * @param position
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox2, null);
        CheckBox cb = (CheckBox) view.findViewById(R.id.check_box);
        cb.setText(mTitleList.get(position).getTitleName());
        cb.setTag(position);
        // Checking this box routes to onCheckedChanged, which uses the tag set above as the page
        // index.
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

    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CheckBox filterCB = (CheckBox) v;
            // Touches on the already checked tab are consumed, so a tap cannot uncheck the current
            // tab.
            if (filterCB.isChecked())
                return true;
            return false;
        }
    };

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The tag holds the tab index from getTabView; only the newly checked box moves the
            // pager.
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
        }

    }

    @Override
    public void onClick(View v) {
       if (v.getId()==R.id.id_back_img){
             finish();
        }else if (v.getId()==R.id.id_right_img){
           // Stores filterIndex as the string "1" in local info, then opens GQFilterActivity.
           Intent intent = new Intent(context, GQFilterActivity.class);
           LoginUtility.saveLocalInfo("filterIndex", String.valueOf(1));
           startActivity(intent);
       }

    }
}
