/*
 * Fills the activity's @BindView fields from a view tree and clears them again. Each lookup
 * requires a view with that id and type to exist; the quoted field name is used in the error when
 * it doesn't. unbind can run only once: it drops the target reference, then nulls every bound
 * field, and a second call throws IllegalStateException.
 */
package com.zendedex.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

public class StatisticalInfoActivity_ViewBinding implements Unbinder {
    private StatisticalInfoActivity target;

    public StatisticalInfoActivity_ViewBinding(StatisticalInfoActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's content
        // view is set; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public StatisticalInfoActivity_ViewBinding(StatisticalInfoActivity target, View source) {
        this.target = target;

        // The thirteen lookups here match the thirteen @BindView fields in the activity. A newly
        // annotated field needs a line here and a matching line in unbind.
        target.tvWinrateDesc = Utils.findRequiredViewAsType(source, R.id.id_static_info_winratedesc, "field 'tvWinrateDesc'", TextView.class);
        target.tvDrawrateDesc = Utils.findRequiredViewAsType(source, R.id.id_static_info_drawratedesc, "field 'tvDrawrateDesc'", TextView.class);
        target.tvLoserateDesc = Utils.findRequiredViewAsType(source, R.id.id_static_info_loseratedesc, "field 'tvLoserateDesc'", TextView.class);
        target.tvWinrate = Utils.findRequiredViewAsType(source, R.id.id_tv_winrate, "field 'tvWinrate'", TextView.class);
        target.tvDrawRate = Utils.findRequiredViewAsType(source, R.id.id_tv_drawrate, "field 'tvDrawRate'", TextView.class);
        target.tvLoseRate = Utils.findRequiredViewAsType(source, R.id.id_tv_loserate, "field 'tvLoseRate'", TextView.class);
        target.radioGroupCold = Utils.findRequiredViewAsType(source, R.id.rb_group_statical, "field 'radioGroupCold'", RadioGroup.class);
        target.radioGroupSel = Utils.findRequiredViewAsType(source, R.id.rb_group_sel, "field 'radioGroupSel'", RadioGroup.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
        target.btnYa = Utils.findRequiredViewAsType(source, R.id.rb_sel_ya, "field 'btnYa'", RadioButton.class);
        target.btnDxq = Utils.findRequiredViewAsType(source, R.id.rb_sel_dxq, "field 'btnDxq'", RadioButton.class);
        target.btnSpf = Utils.findRequiredViewAsType(source, R.id.rb_sel_spf, "field 'btnSpf'", RadioButton.class);
    }

    @Override
    public void unbind() {
        StatisticalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so a repeated unbind hits the check above
        // instead of nulling the fields again.
        this.target = null;

        target.tvWinrateDesc = null;
        target.tvDrawrateDesc = null;
        target.tvLoserateDesc = null;
        target.tvWinrate = null;
        target.tvDrawRate = null;
        target.tvLoseRate = null;
        target.radioGroupCold = null;
        target.radioGroupSel = null;
        target.tvEmpty = null;
        target.mRecyclerView = null;
        target.btnYa = null;
        target.btnDxq = null;
        target.btnSpf = null;
    }
}
