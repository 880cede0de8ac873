/*
 * Pager adapter over a fixed list of ready-made views. instantiateItem adds the view at a position
 * to the container and returns that view as the page key, so isViewFromObject only needs to check
 * identity, and destroyItem removes the same view. A null list gives zero pages.
 */
package com.zendedex.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class HomeViewPagerAdapter extends PagerAdapter {

    private List<View> viewLists;

    public HomeViewPagerAdapter(List<View> viewLists) {
        this.viewLists = viewLists;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each view can have only one parent, so a view must not appear twice in the list.
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public int getCount() {
        return viewLists!=null?viewLists.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
