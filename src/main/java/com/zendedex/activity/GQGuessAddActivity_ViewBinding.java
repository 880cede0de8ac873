/*
 * Binds each view field of GQGuessAddActivity to its widget by resource id, and sets those fields
 * back to null on unbind. The constructor searches under a source view, by default the window's
 * decor view, and fails fast if any id is missing or has the wrong widget class. unbind clears the
 * same fields and works once per binding. The fields form three groups (spf, rq, dx), each with a
 * title, a container and checkboxes that have paired text labels, plus team names, a confirm
 * button and a back container.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class GQGuessAddActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, which marks this binding
     * as used up.
     */
    private GQGuessAddActivity target;

    /**
     * Searches the whole window. It must run after the activity has set its content view, or the
     * required lookups find nothing and throw.
     */
    public GQGuessAddActivity_ViewBinding(GQGuessAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws IllegalStateException when the id is absent under source
     * or the view is not of the given class. The quoted field name is used only in that error
     * message.
     */
    public GQGuessAddActivity_ViewBinding(GQGuessAddActivity target, View source) {
        this.target = target;
        // vRoot is kept as a plain View, so no class check is made for it.
        target.vRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'vRoot'");
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
        // The three spf checkboxes each have a pair of labels: cbLeft with tvWinLeft/tvWinRight,
        // cbMiddle with tvPleft/tvPright, and cbRight with tvFleft/tvFright.
        target.tvWinLeft = Utils.findRequiredViewAsType(source, R.id.tv_win_left, "field 'tvWinLeft'", TextView.class);
        target.tvWinRight = Utils.findRequiredViewAsType(source, R.id.tv_win_right, "field 'tvWinRight'", TextView.class);
        target.tvPleft = Utils.findRequiredViewAsType(source, R.id.tv_p_left, "field 'tvPleft'", TextView.class);
        target.tvPright = Utils.findRequiredViewAsType(source, R.id.tv_p_right, "field 'tvPright'", TextView.class);
        target.tvFleft = Utils.findRequiredViewAsType(source, R.id.tv_f_left, "field 'tvFleft'", TextView.class);
        target.tvFright = Utils.findRequiredViewAsType(source, R.id.tv_f_right, "field 'tvFright'", TextView.class);
        target.cbLeft = Utils.findRequiredViewAsType(source, R.id.cb_left, "field 'cbLeft'", CheckBox.class);
        target.cbMiddle = Utils.findRequiredViewAsType(source, R.id.cb_middle, "field 'cbMiddle'", CheckBox.class);
        target.cbRight = Utils.findRequiredViewAsType(source, R.id.cb_right, "field 'cbRight'", CheckBox.class);
        target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.id_tv_homename, "field 'tvHomeName'", TextView.class);
        target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.id_tv_guestname, "field 'tvGuestName'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.id_back_rl, "field 'rlBack'", LinearLayout.class);
        // The rq group has only two checkboxes, left and right, and each has a pair of labels.
        target.cbRqLeft = Utils.findRequiredViewAsType(source, R.id.cb_left_rq, "field 'cbRqLeft'", CheckBox.class);
        target.tvHomeLeftRQ = Utils.findRequiredViewAsType(source, R.id.tv_win_left_rq, "field 'tvHomeLeftRQ'", TextView.class);
        target.tvHomeRightRQ = Utils.findRequiredViewAsType(source, R.id.tv_win_right_rq, "field 'tvHomeRightRQ'", TextView.class);
        target.cbRqRight = Utils.findRequiredViewAsType(source, R.id.cb_right_rq, "field 'cbRqRight'", CheckBox.class);
        target.tvGuestLeftRQ = Utils.findRequiredViewAsType(source, R.id.tv_f_left_rq, "field 'tvGuestLeftRQ'", TextView.class);
        target.tvGuestRightRQ = Utils.findRequiredViewAsType(source, R.id.tv_f_right_rq, "field 'tvGuestRightRQ'", TextView.class);
        // The dx group follows the same two-checkbox layout as rq.
        target.cbDxLeft = Utils.findRequiredViewAsType(source, R.id.cb_left_dx, "field 'cbDxLeft'", CheckBox.class);
        target.tvHomeLeftDx = Utils.findRequiredViewAsType(source, R.id.tv_win_left_dx, "field 'tvHomeLeftDx'", TextView.class);
        target.tvHomeRightDx = Utils.findRequiredViewAsType(source, R.id.tv_win_right_dx, "field 'tvHomeRightDx'", TextView.class);
        target.cbDxRight = Utils.findRequiredViewAsType(source, R.id.cb_right_dx, "field 'cbDxRight'", CheckBox.class);
        target.tvGuestLeftDx = Utils.findRequiredViewAsType(source, R.id.tv_f_left_dx, "field 'tvGuestLeftDx'", TextView.class);
        target.tvGuestRightDx = Utils.findRequiredViewAsType(source, R.id.tv_f_right_dx, "field 'tvGuestRightDx'", TextView.class);
        // Each group's title and its LinearLayout container are bound as a pair, so the activity
        // can show or hide a whole group.
        target.tvSpfTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_spf, "field 'tvSpfTitle'", TextView.class);
        target.rlSpf = Utils.findRequiredViewAsType(source, R.id.ll_info_spf, "field 'rlSpf'", LinearLayout.class);
        target.tvRqTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_rq, "field 'tvRqTitle'", TextView.class);
        target.rlRq = Utils.findRequiredViewAsType(source, R.id.ll_info_rq, "field 'rlRq'", LinearLayout.class);
        target.tvDxTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_dxq, "field 'tvDxTitle'", TextView.class);
        target.rlDx = Utils.findRequiredViewAsType(source, R.id.ll_info_dx, "field 'rlDx'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local variable before clearing it. The fields can still be nulled
        // after the binding drops its own reference, and a second call finds null and throws.
        GQGuessAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field keeps the activity from holding views after unbind. Any later use of
        // these fields in the activity gets null.
        target.vRoot = null;
        target.btnSure = null;
        target.tvWinLeft = null;
        target.tvWinRight = null;
        target.tvPleft = null;
        target.tvPright = null;
        target.tvFleft = null;
        target.tvFright = null;
        target.cbLeft = null;
        target.cbMiddle = null;
        target.cbRight = null;
        target.tvHomeName = null;
        target.tvGuestName = null;
        target.rlBack = null;
        target.cbRqLeft = null;
        target.tvHomeLeftRQ = null;
        target.tvHomeRightRQ = null;
        target.cbRqRight = null;
        target.tvGuestLeftRQ = null;
        target.tvGuestRightRQ = null;
        target.cbDxLeft = null;
        target.tvHomeLeftDx = null;
        target.tvHomeRightDx = null;
        target.cbDxRight = null;
        target.tvGuestLeftDx = null;
        target.tvGuestRightDx = null;
        target.tvSpfTitle = null;
        target.rlSpf = null;
        target.tvRqTitle = null;
        target.rlRq = null;
        target.tvDxTitle = null;
        target.rlDx = null;
    }
}
