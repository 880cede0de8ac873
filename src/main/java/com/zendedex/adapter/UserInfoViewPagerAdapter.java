/*
 * Serves a fixed list of prebuilt Views as ViewPager pages. instantiateItem adds the view at the
 * given position to the container and returns that same view as the page key, and destroyItem
 * removes it again.
 */
package com.zendedex.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class UserInfoViewPagerAdapter extends PagerAdapter {
    private List<View> viewLists;

    public UserInfoViewPagerAdapter(List<View> viewLists) {
        this.viewLists = viewLists;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison is enough, because instantiateItem returns the view itself as the
        // key object.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view at this index from the list, not the passed object, so the list must
        // keep its order while pages are live.
        container.removeView(viewLists.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than throwing.
        return viewLists != null ? viewLists.size() : 0;
    }
}
