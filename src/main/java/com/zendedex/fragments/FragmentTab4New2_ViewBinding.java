/*
 * Copies six views from a fragment's layout root into fields of a FragmentTab4New2 and nulls them
 * again on unbind. The constructor must run before those fields are used, and unbind works only
 * once.
 */
package com.zendedex.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class FragmentTab4New2_ViewBinding implements Unbinder
{
    /**
     * Kept only so unbind can reach the fields; a null value marks the binding as already cleared.
     */
    private FragmentTab4New2 target;

    public FragmentTab4New2_ViewBinding(FragmentTab4New2 target, View source)
    {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another class,
        // so a layout change fails here instead of as a later null.
        target.radioGroupTopiltle = Utils.findRequiredViewAsType(source, R.id.rg_topTitle, "field 'radioGroupTopiltle'", RadioGroup.class);
        target.rbPprogrammeLabel = Utils.findRequiredViewAsType(source, R.id.rb_programme_label, "field 'rbPprogrammeLabel'", RadioButton.class);
        target.rbFollowLabel = Utils.findRequiredViewAsType(source, R.id.rb_follow_label, "field 'rbFollowLabel'", RadioButton.class);
        target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
        target.followViewPager = Utils.findRequiredViewAsType(source, R.id.follow_viewpager, "field 'followViewPager'", ViewPager.class);
        target.follw_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.follw_sliding_tabs, "field 'follw_sliding_tabs'", TabLayout.class);
    }

    @Override
    public void unbind()
    {
        FragmentTab4New2 target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        
        // Cleared before the fields, so a second unbind call fails the check above.
        this.target = null;

        target.radioGroupTopiltle = null;
        target.rbPprogrammeLabel = null;
        target.rbFollowLabel = null;
        target.rlFollow = null;
        target.followViewPager = null;
        target.follw_sliding_tabs = null;
    }
}
