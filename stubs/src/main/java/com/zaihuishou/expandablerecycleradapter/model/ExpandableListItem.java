/*
 * Replacement for expandablerecycleradapter's ExpandableListItem, written for this project from
 * its callers: a model that heads a group in a BaseExpandableAdapter. While expanded, its child
 * items are shown right below it.
 */
package com.zaihuishou.expandablerecycleradapter.model;

import java.util.List;

public interface ExpandableListItem {

    /** The models shown under this one while it is expanded; null or empty for none. */
    List<?> getChildItemList();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
