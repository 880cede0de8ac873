/*
 * Connects the views of GQReleaseProgrammectivity2 to its fields by view id, and clears them again
 * on unbind. The constructor looks up 18 views, among them the rich text editor, the two recycler
 * lists, the single-value input, the audit-in-progress panel and the header back and right
 * buttons. unbind sets the same 18 fields back to null.
 */
package com.zendedex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;

import io.github.yedaxia.richeditor.RichTextEditor;

public class GQReleaseProgrammectivity2_ViewBinding implements Unbinder {
    private GQReleaseProgrammectivity2 target;

    public GQReleaseProgrammectivity2_ViewBinding(GQReleaseProgrammectivity2 target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GQReleaseProgrammectivity2_ViewBinding(GQReleaseProgrammectivity2 target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the layout or if the view is not of
        // the stated class.
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.editSingle = Utils.findRequiredViewAsType(source, R.id.id_tv_single, "field 'editSingle'", EditText.class);
        target.rl_audit_in_progress = Utils.findRequiredViewAsType(source, R.id.rl_audit_in_progress, "field 'rl_audit_in_progress'", RelativeLayout.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
        // vTag is taken as a plain View, so any view type at this id is accepted.
        target.vTag = Utils.findRequiredView(source, R.id.ll_tag, "field 'vTag'");
        target.ivAction = Utils.findRequiredViewAsType(source, R.id.action_img, "field 'ivAction'", ImageView.class);
        target.mRecyclerMultiple = Utils.findRequiredViewAsType(source, R.id.recycler_multiple, "field 'mRecyclerMultiple'", RecyclerView.class);
        target.mRecycler_price = Utils.findRequiredViewAsType(source, R.id.recycler_price, "field 'mRecycler_price'", RecyclerView.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
        target.tvComplate = Utils.findRequiredViewAsType(source, R.id.id_complate_tv, "field 'tvComplate'", TextView.class);
        target.richTextEditor = Utils.findRequiredViewAsType(source, R.id.rich_editor, "field 'richTextEditor'", RichTextEditor.class);
        target.tv_matchname=Utils.findRequiredViewAsType(source, R.id.tv_matchname, "field 'tv_matchname'", TextView.class);
        target.tv_time=Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.btn_prop=Utils.findRequiredViewAsType(source, R.id.btn_prop, "field 'btn_prop'", TextView.class);
        target.tv_continue_release=Utils.findRequiredViewAsType(source, R.id.tv_continue_release, "field 'tv_continue_release'", TextView.class);
        target.tv_see_programme=Utils.findRequiredViewAsType(source, R.id.tv_see_programme, "field 'tv_see_programme'", TextView.class);
        target.id_back_img = Utils.findRequiredViewAsType(source, R.id.id_back_img, "field 'id_back_img'", ImageView.class);
        // Here id_right_img is bound as an ImageView, while GQReleaseProgrammectivity binds its
        // id_right_img as a TextView; each screen's layout must supply the type its own binding
        // expects.
        target.id_right_img = Utils.findRequiredViewAsType(source, R.id.id_right_img, "field 'id_right_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        GQReleaseProgrammectivity2 target = this.target;
        // Unbinding twice throws, since the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these view fields on the activity are null, so any code that runs later
        // must not use them.
        target.rl_root = null;
        target.editSingle = null;
        target.rl_audit_in_progress = null;
        target.rl_content = null;
        target.vTag = null;
        target.ivAction = null;
        target.mRecyclerMultiple = null;
        target.mRecycler_price = null;
        target.btnSure = null;
        target.tvComplate = null;
        target.richTextEditor = null;
        target.tv_matchname=null;
        target.tv_time=null;
        target.btn_prop=null;
        target.tv_continue_release=null;
        target.tv_see_programme=null;
        target.id_back_img=null;
        target.id_right_img=null;
    }
}
