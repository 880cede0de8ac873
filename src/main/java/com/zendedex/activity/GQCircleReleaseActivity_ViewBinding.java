/*
 * Binds the views of a GQCircleReleaseActivity layout into the activity's fields and releases them
 * again. The constructor looks up each view by id inside the given root and assigns it directly to
 * the target's field, so those fields must be visible to this class. Each required lookup throws
 * an exception naming the field when the id is absent. unbind nulls every field and the stored
 * target.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.zendedex.emoji.EmojiBoard;

import io.github.yedaxia.richeditor.RichTextEditor;

public class GQCircleReleaseActivity_ViewBinding implements Unbinder {
    private GQCircleReleaseActivity target;

    public GQCircleReleaseActivity_ViewBinding(GQCircleReleaseActivity target) {
        // With no explicit root, the search runs over the whole window's decor view, so the
        // activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GQCircleReleaseActivity_ViewBinding(GQCircleReleaseActivity target, View source) {
        this.target = target;

        target.emojiBoard = Utils.findRequiredViewAsType(source, R.id.input_emoji_board, "field 'emojiBoard'", EmojiBoard.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
        target.mIvEmoji = Utils.findRequiredViewAsType(source, R.id.id_iv_emoji, "field 'mIvEmoji'", ImageView.class);
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.id_iv_pic, "field 'mIvPic'", ImageView.class);
        // This view and rlEditor are kept as plain View, so no type check is made for them.
        target.layoutBottom = Utils.findRequiredView(source, R.id.id_layout_bottom, "field 'layoutBottom'");
        target.richTextEditor = Utils.findRequiredViewAsType(source, R.id.rich_editor, "field 'richTextEditor'", RichTextEditor.class);
        target.rlEditor = Utils.findRequiredView(source, R.id.view_cover, "field 'rlEditor'");
    }

    @Override
    public void unbind() {
        GQCircleReleaseActivity target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emojiBoard = null;
        target.mEtTitle = null;
        target.mIvEmoji = null;
        target.mIvPic = null;
        target.layoutBottom = null;
        target.richTextEditor = null;
        target.rlEditor = null;
    }
}
