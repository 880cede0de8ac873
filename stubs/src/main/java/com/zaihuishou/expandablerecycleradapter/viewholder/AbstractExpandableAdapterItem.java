/*
 * Replacement for expandablerecycleradapter's AbstractExpandableAdapterItem, written for this
 * project from its callers: a row whose model may head a group (an ExpandableListItem). The row
 * can open or close its group through the adapter, and hears about it in onExpansionToggled.
 */
package com.zaihuishou.expandablerecycleradapter.viewholder;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

public abstract class AbstractExpandableAdapterItem extends AbstractAdapterItem<Object> {

    /**
     * Set by the adapter that shows this row: carries the row's open and close requests to it.
     */
    public interface ParentListItemExpandCollapseListener {

        void onParentListItemExpanded(ExpandableListItem item);

        void onParentListItemCollapsed(ExpandableListItem item);
    }

    private ExpandableListItem mExpandableListItem;
    private ParentListItemExpandCollapseListener mListener;

    /** Called after this row opened (true) or closed (false) its group. */
    public abstract void onExpansionToggled(boolean expanded);

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        mListener = listener;
    }

    /** Remembers the shown model when it heads a group; otherwise the row has no group. */
    @Override
    public void onUpdateViews(Object model, int position) {
        mExpandableListItem = model instanceof ExpandableListItem ? (ExpandableListItem) model : null;
    }

    /** The group model this row shows, or null when its model is not an ExpandableListItem. */
    public ExpandableListItem getExpandableListItem() {
        return mExpandableListItem;
    }

    /** Closes the group when it is open and opens it when it is closed. */
    public void doExpandOrUnexpand() {
        if (mExpandableListItem == null) {
            return;
        }
        if (mExpandableListItem.isExpanded()) {
            collapseView();
        } else {
            expandView();
        }
    }

    public void expandView() {
        if (mExpandableListItem == null || mExpandableListItem.isExpanded()) {
            return;
        }
        if (mListener != null) {
            mListener.onParentListItemExpanded(mExpandableListItem);
        }
        onExpansionToggled(true);
    }

    public void collapseView() {
        if (mExpandableListItem == null || !mExpandableListItem.isExpanded()) {
            return;
        }
        if (mListener != null) {
            mListener.onParentListItemCollapsed(mExpandableListItem);
        }
        onExpansionToggled(false);
    }
}
