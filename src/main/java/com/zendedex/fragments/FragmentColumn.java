/*
 * Supplies only a layout resource id and adds no behavior of its own.
 */
package com.zendedex.fragments;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;

public class FragmentColumn extends BaseFragment {

    @Override
    protected int setContentLayout() {
        return R.layout.frag_column_layout;
    }
}
