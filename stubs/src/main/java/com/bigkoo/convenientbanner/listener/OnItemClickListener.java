/*
 * Replacement for ConvenientBanner's OnItemClickListener, written for this project from its
 * callers: told the index (in the banner's data list) of the page that was tapped.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
