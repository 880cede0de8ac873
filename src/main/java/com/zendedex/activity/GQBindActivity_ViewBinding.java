/*
 * Butter Knife view binding for GQBindActivity: the constructor finds each annotated view by id in
 * the source view and assigns it to the matching field, and unbind sets those fields back to null.
 * findRequiredViewAsType fails if an id is missing or the view has the wrong type, and its message
 * names the field.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQBindActivity_ViewBinding implements Unbinder {

    private GQBindActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must be set before
     * this runs.
     */
    public GQBindActivity_ViewBinding(GQBindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GQBindActivity_ViewBinding(GQBindActivity target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.id_bind_phone_content, "field 'tvPhone'", TextView.class);
        target.tvQQ = Utils.findRequiredViewAsType(source, R.id.id_bind_qq_content, "field 'tvQQ'", TextView.class);
        target.tvWx =  Utils.findRequiredViewAsType(source, R.id.id_bind_wx_content, "field 'tvWx'", TextView.class);
        target.tvWb =  Utils.findRequiredViewAsType(source, R.id.id_bind_wb_content, "field 'tvWb'", TextView.class);
        
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.id_rl_bind_phone, "field 'rlPhone'", RelativeLayout.class);
        target.rlQQ = Utils.findRequiredViewAsType(source, R.id.id_rl_bind_qq, "field 'rlQQ'", RelativeLayout.class);
        target.rlWx =  Utils.findRequiredViewAsType(source, R.id.id_rl_bind_wx, "field 'rlWx'", RelativeLayout.class);
        target.rlWb =  Utils.findRequiredViewAsType(source, R.id.id_rl_bind_wb, "field 'rlWb'", RelativeLayout.class);
        target.imgphoneArrow =  Utils.findRequiredViewAsType(source, R.id.id_bind_phone_arrow, "field 'imgphoneArrow'", ImageView.class);
        
    }

    @Override
    public void unbind() {
        // unbind may run only once: the first call sets target to null, so a second call throws.
        // Nulling each field drops the activity's references to its views.
        GQBindActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPhone = null;
        target.tvQQ = null;
        target.tvWx = null;
        target.tvWb = null;
        
        target.rlPhone = null;
        target.rlQQ = null;
        target.rlWx = null;
        target.rlWb = null;
        target.imgphoneArrow = null;
    }
}
