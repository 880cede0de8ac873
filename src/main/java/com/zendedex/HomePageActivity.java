/*
 * Shows the home pages in a pager and switches between them with a bottom row of radio tabs.
 * Checking a tab goes through selectTab, which maps the tab id to an index from 0 to 4, moves the
 * pager to it and calls updateTitleBar to show the matching title. The index is kept in
 * currentIndex. It is written to the saved state and read back on restore, which reapplies both
 * the page and the title bar. Restoring expects initView to have already assigned viewPager.
 */
package com.zendedex;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioGroup;

import com.zendedex.adapter.GQHomePagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.ui.GQViewPager;

/**
 * Application home page
 */
public class HomePageActivity extends BaseActivity {

    /**
     * Pages are switched from the bottom tabs, through selectTab, and to the saved tab in
     * onRestoreInstanceState.
     */
    private GQViewPager viewPager;
    /**
     * Created in initView with the support fragment manager, so the pages are fragments owned by
     * this activity.
     */
    private GQHomePagerAdapter pagerAdapter;
    /**
     * Shared by selectTab, updateTitleBar and the save and restore callbacks. Only the values 0 to
     * 4 are ever assigned.
     */
    private int currentIndex = 0;//current tab position

    @Override
    public int getLayoutContent() {
        return R.layout.activity_home_page;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // The saved index is read here only when a saved bundle reaches this overload.
        // onRestoreInstanceState reads it again and also applies it to the views.
        super.onCreate(savedInstanceState, persistentState);
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("currentIndex");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "currentIndex" must match the reads in onCreate and onRestoreInstanceState, or
        // the restored tab falls back to 0.
        outState.putInt("currentIndex", currentIndex);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getInt returns 0 when the key is missing, so a bundle without the key restores
        // the first page.
        currentIndex = savedInstanceState.getInt("currentIndex");
        // viewPager must already exist here; this relies on initView having run before the system
        // restores state.
        viewPager.setCurrentItem(currentIndex);
        updateTitleBar();
    }

    @Override
    protected void initView() {
        viewPager = (GQViewPager) getView(R.id.viewpager);
        // The pager is disabled, so pages change through the bottom tabs rather than by direct
        // interaction with the pager.
        viewPager.setEnabled(false);
        pagerAdapter = new GQHomePagerAdapter(getSupportFragmentManager());
        // With a limit of 5 and the five indices used by selectTab, every page stays within range
        // of the current one, so switching tabs does not tear pages down.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        ((RadioGroup) getView(R.id.rg_bottoms)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                selectTab(checkedId);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    protected void initTitle() {

    }

    /**
     * show the target page within view pager
     *
     * @param checkedId id of the checked bottom tab
     */
    private void selectTab(@IdRes int checkedId) {
        // Reset first, so an id that matches no case below selects page 0 instead of keeping the
        // previous index.
        currentIndex = 0;
        switch (checkedId) {
            case R.id.rb_tab1:
                currentIndex = 0;
                break;
            case R.id.rb_tab2:
                currentIndex = 1;
                break;
            case R.id.rb_tab3:
                currentIndex = 2;
                break;
            case R.id.rb_tab4:
                currentIndex = 3;
                break;
            case R.id.rb_tab5:
                currentIndex = 4;
                break;
        }
        viewPager.setCurrentItem(currentIndex);
        updateTitleBar();
    }

    /**
     * 更新标题栏显示样式
     */
    private void updateTitleBar() {
        // Indices 0 and 4 hide the whole title bar. Indices 1 to 3 show the bar with only the
        // matching title view visible and the other four gone. Any other value leaves the bar as
        // it is.
        if (currentIndex == 0) {
            findViewById(R.id.fl_title_bar).setVisibility(View.GONE);
        } else if (currentIndex == 1) {
            findViewById(R.id.fl_title_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.title_tab2).setVisibility(View.VISIBLE);
            findViewById(R.id.title_tab1).setVisibility(View.GONE);
            findViewById(R.id.title_tab3).setVisibility(View.GONE);
            findViewById(R.id.title_tab4).setVisibility(View.GONE);
            findViewById(R.id.title_tab5).setVisibility(View.GONE);
        } else if (currentIndex == 2) {
            findViewById(R.id.fl_title_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.title_tab3).setVisibility(View.VISIBLE);
            findViewById(R.id.title_tab1).setVisibility(View.GONE);
            findViewById(R.id.title_tab2).setVisibility(View.GONE);
            findViewById(R.id.title_tab4).setVisibility(View.GONE);
            findViewById(R.id.title_tab5).setVisibility(View.GONE);
        } else if (currentIndex == 3) {
            findViewById(R.id.fl_title_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.title_tab4).setVisibility(View.VISIBLE);
            findViewById(R.id.title_tab1).setVisibility(View.GONE);
            findViewById(R.id.title_tab2).setVisibility(View.GONE);
            findViewById(R.id.title_tab3).setVisibility(View.GONE);
            findViewById(R.id.title_tab5).setVisibility(View.GONE);
        } else if (currentIndex == 4) {
            findViewById(R.id.fl_title_bar).setVisibility(View.GONE);
        }
    }

}
