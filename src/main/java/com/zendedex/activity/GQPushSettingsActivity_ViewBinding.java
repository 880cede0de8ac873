/*
 * Connects the push settings screen's notification indicator image, its left button and its five
 * switches to the fields of GQPushSettingsActivity. unbind sets those fields back to null. The
 * constructor needs each id to be present with the expected type, and a binding can be released
 * only once.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.sevenheaven.iosswitch.ShSwitchView;

public class GQPushSettingsActivity_ViewBinding implements Unbinder {
    private GQPushSettingsActivity target;

    public GQPushSettingsActivity_ViewBinding(GQPushSettingsActivity target) {
        // Searches from the window's decor view, so the content view must be set beforehand.
        this(target, target.getWindow().getDecorView());
    }

    public GQPushSettingsActivity_ViewBinding(GQPushSettingsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another class; the switches
        // must be ShSwitchView.
        target.imgisPush = Utils.findRequiredViewAsType(source, R.id.switch_pre_match, "field 'imgisPush'", ImageView.class);
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
        target.switchViewTrouble = Utils.findRequiredViewAsType(source, R.id.switch_trouble, "field 'switchViewTrouble'", ShSwitchView.class);
        target.switchViewMatch = Utils.findRequiredViewAsType(source, R.id.switch_match, "field 'switchViewMatch'", ShSwitchView.class);
        target.switchViewMsg = Utils.findRequiredViewAsType(source, R.id.switch_message, "field 'switchViewMsg'", ShSwitchView.class);
        target.switchViewMode = Utils.findRequiredViewAsType(source, R.id.switch_mode, "field 'switchViewMode'", ShSwitchView.class);
        target.switchViewZj = Utils.findRequiredViewAsType(source, R.id.switch_zj, "field 'switchViewZj'", ShSwitchView.class);
    }

    @Override
    public void unbind() {
        GQPushSettingsActivity target = this.target;
        // target is cleared on the first call, so any later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgisPush = null;
        target.btnLeft = null;
        target.switchViewTrouble = null;
        target.switchViewMatch = null;
        target.switchViewMsg = null;
        target.switchViewMode = null;
        target.switchViewZj = null;
    }
}
