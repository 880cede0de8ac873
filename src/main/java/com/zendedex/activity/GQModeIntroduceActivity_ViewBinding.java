/*
 * Binds GQModeIntroduceActivity's six view fields to their views by id, and unbind sets them back
 * to null. The one-argument constructor uses the window's decor view as the root for the lookups.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQModeIntroduceActivity_ViewBinding implements Unbinder {
    private GQModeIntroduceActivity target;

    public GQModeIntroduceActivity_ViewBinding(GQModeIntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GQModeIntroduceActivity_ViewBinding(GQModeIntroduceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.id_intro_img, "field 'tvIntroTitle'", TextView.class);
        target.tvIntro1 = Utils.findRequiredViewAsType(source, R.id.id_intro_tv1, "field 'tvIntro1'", TextView.class);
        target.tvIntro2 = Utils.findRequiredViewAsType(source, R.id.id_intro_tv2, "field 'tvIntro2'", TextView.class);
        target.tvIntro3 = Utils.findRequiredViewAsType(source, R.id.id_intro_tv3, "field 'tvIntro3'", TextView.class);
        target.tvIntroInfo = Utils.findRequiredViewAsType(source, R.id.id_intro_text, "field 'tvIntroInfo'", TextView.class);
        target.btnIntro = Utils.findRequiredViewAsType(source, R.id.btn_intro_btn, "field 'btnIntro'", Button.class);
    }

    @Override
    public void unbind() {
        GQModeIntroduceActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later call hits the check above.
        this.target = null;

        // Dropping the view references stops the activity holding its views after unbind.
        target.tvIntroTitle = null;
        target.tvIntro1 = null;
        target.tvIntro2 = null;
        target.tvIntro3 = null;
        target.tvIntroInfo = null;
        target.btnIntro = null;
    }
}
