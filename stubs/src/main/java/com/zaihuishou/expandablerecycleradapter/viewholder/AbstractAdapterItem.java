/*
 * Replacement for expandablerecycleradapter's AbstractAdapterItem, written for this project from
 * its callers: builds and fills the view of one row of a BaseExpandableAdapter. The adapter
 * inflates getLayoutResId(), then calls onBindViews and onSetViews once per view, and
 * onUpdateViews each time the view shows a model.
 */
package com.zaihuishou.expandablerecycleradapter.viewholder;

import android.view.View;

public abstract class AbstractAdapterItem<T> {

    public abstract int getLayoutResId();

    /** Called once with the inflated row view, to look up its child views and set listeners. */
    public abstract void onBindViews(View root);

    /** Called once after onBindViews, to set the row's starting look. */
    public abstract void onSetViews();

    /** Called each time the row shows model, at the given adapter position. */
    public abstract void onUpdateViews(T model, int position);
}
