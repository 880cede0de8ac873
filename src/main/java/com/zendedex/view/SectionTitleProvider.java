/*
 * Supplies a section label for a given list position.
 */
package com.zendedex.view;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
