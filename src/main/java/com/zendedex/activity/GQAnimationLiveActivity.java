/*
 * Shows live animation content split into day tabs that are loaded from the network. initView
 * starts background task 256, onTaskLoading sends the "getDays" request, and onTaskFinish parses
 * the body into GQAnimationCategoryBean or closes the screen on failure. initFragments then builds
 * one FragmentAnimationLive per category day, connects the sliding tab bar to the pager, and opens
 * the tab whose day equals the response's active value. Until a response arrives, the pager has no
 * adapter and no tabs.
 */
package com.zendedex.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQAnimationCategoryBean;
import com.zendedex.fragments.FragmentAnimationLive;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;

import java.util.ArrayList;
import java.util.List;

public class GQAnimationLiveActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Category names by index, rebuilt in initFragments alongside mFragments.
     */
    private  String[] titles = new String[]{};
    /**
     * One fragment per category, in the same order as categoryModels; ClassPageAdapter reads its
     * count from this list.
     */
    private ArrayList<Fragment> mFragments=new ArrayList<>();
    ClassPageAdapter mAdapter;
    GQAnimationCategoryBean mData = new GQAnimationCategoryBean();
    private List<GQAnimationCategoryBean.Data> categoryModels = new ArrayList<>();
    /**
     * A single request object for the day-list endpoint; onTaskLoading adds the action parameter
     * to it before sending.
     */
    RequestBean initBean = new RequestBean("http://api.live.example:88/radar",Method.GET);

    @Override
    protected void initView() {
        // Starts the day-list load; the task callbacks below do not check the id.
        newTask(256);
    }

    @Override
    protected void initData() {

    }

    private void initFragments(){
        int currentIndex = 0;
        titles = new String[categoryModels.size()];
        mFragments = new ArrayList<>();
        for (int i=0;i<categoryModels.size();i++){

            // Selects the tab whose day matches the active value. With no match it stays at 0, and
            // with several matches the last one wins.
            if(mData.getActive() == categoryModels.get(i).getDay()){
                currentIndex = i;
            }
            mFragments.add(FragmentAnimationLive.getInstance(categoryModels.get(i).getDay()));
            titles[i] = categoryModels.get(i).getName();
        }
        mAdapter = new ClassPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // All day fragments are kept in memory so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(categoryModels.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        // Both the tab bar and the pager are moved so the highlighted tab and the shown page start
        // at the same index.
        tabLayout.setCurrentTab(currentIndex);
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_animation_live;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }


    @Override
    public void onTaskStart(int id) {
        super.onTaskStart(id);
    }

    @Override
    public Object onTaskLoading(int id) {
        initBean
                .addParams("action", "getDays");
        // Returns the raw response from request(); onTaskFinish wraps it in ResultParse.
        return request(initBean);
    }

    @Override
    public void onTaskFinish(int id, Object result) {
        super.onTaskFinish(id, result);

        ResultParse resultParse = new ResultParse(result);
        // An unsuccessful response closes the screen instead of showing an empty tab bar.
        if (!resultParse.isSuccess()) {
            finish();
            return;
        }
        // The body is parsed with fastjson, and its data list replaces categoryModels before the
        // fragments and tabs are built from it.
        mData = JSON.parseObject(String.valueOf(resultParse.getBody()), GQAnimationCategoryBean.class);
        categoryModels = mData.getData();
        initFragments();
    }

    /**
     * Serves the day fragments from mFragments and the titles from categoryModels, which relies on
     * initFragments keeping both lists the same length.
     */
    private  class ClassPageAdapter extends FragmentPagerAdapter{

        public ClassPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoryModels.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
          return mFragments.get(position);
        }
    }
}
