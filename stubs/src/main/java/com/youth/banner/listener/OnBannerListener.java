/*
 * Replacement for youth banner's OnBannerListener, written for this project from its callers:
 * told the index (in the banner's image list) of the page that was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
