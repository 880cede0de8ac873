/*
 * Pager adapter for five fixed home tabs, created once in the constructor in the order
 * FragmentTab1 to FragmentTab5 and returned as those same instances by getItem. getFragments and
 * getFragmentList both return that one list. Unlike the other pager adapters it gives no page
 * titles. It catches any exception thrown while destroying a page and prints it instead of passing
 * it on.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendedex.app.BaseFragment;
import com.zendedex.fragments.FragmentTab1;
import com.zendedex.fragments.FragmentTab2;
import com.zendedex.fragments.FragmentTab3;
import com.zendedex.fragments.FragmentTab4;
import com.zendedex.fragments.FragmentTab5;

import java.util.ArrayList;
import java.util.List;

public class GQHomePagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private final List<BaseFragment> fragments = new ArrayList<>();


    public GQHomePagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.clear();

        createFragments();
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    private void createFragments() {

        // List order sets the tab positions: FragmentTab1 is position 0 and FragmentTab5 is
        // position 4.
        fragments.add(new FragmentTab1());
        fragments.add(new FragmentTab2());
        fragments.add(new FragmentTab3());
        fragments.add(new FragmentTab4());
        fragments.add(new FragmentTab5());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // 返回 POSITION_NONE，使 notifyDataSetChanged() 时重建所有页面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public List<BaseFragment> getFragmentList(){
        return fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Any exception from the base destroyItem is printed and swallowed, so it does not
        // propagate to the pager.
        try {
            super.destroyItem(container, position, object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
