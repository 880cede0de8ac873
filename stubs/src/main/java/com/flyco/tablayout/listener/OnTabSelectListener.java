/*
 * Replacement for FlycoTabLayout's OnTabSelectListener, written for this project from its
 * callers: told when the user taps a tab other than the current one (onTabSelect) or the current
 * one again (onTabReselect).
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
