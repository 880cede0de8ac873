/*
 * Replacement for ConvenientBanner's CBViewHolderCreator, written for this project from its
 * callers: gives the banner a Holder for each page it builds.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<VH extends Holder> {

    VH createHolder();
}
