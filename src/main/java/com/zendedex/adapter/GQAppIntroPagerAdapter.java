/*
 * Supplies three intro slides to a ViewPager, each a FragmentIntro built from one slide image, in
 * slide 1 to slide 3 order.
 */
package com.zendedex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zendedex.R;
import com.zendedex.fragments.FragmentIntro;

import java.util.ArrayList;
import java.util.List;

public class GQAppIntroPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();

    public GQAppIntroPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragments.clear();
        init();
    }

    private void init() {
        mFragments.add(FragmentIntro.newInstance(R.mipmap.ic_slide1));
        mFragments.add(FragmentIntro.newInstance(R.mipmap.ic_slide2));
        mFragments.add(FragmentIntro.newInstance(R.mipmap.ic_slide3));
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged
        // and rebuild it from getItem.
        return POSITION_NONE;
    }

}
