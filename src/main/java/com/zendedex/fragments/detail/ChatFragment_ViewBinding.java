/*
 * Connects ChatFragment's annotated fields and click handler to views in the inflated layout: the
 * constructor looks up four views by id, stores them in the fragment and routes clicks on the send
 * icon and the new-message hint to onViewClicked. unbind undoes this once and refuses any later
 * call.
 */
package com.zendedex.fragments.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendedex.R;

public class ChatFragment_ViewBinding implements Unbinder {
    private ChatFragment target;

    private View ivSendView;
    private View tvHasMsgView;

    /**
     * Each lookup fails at once, naming the quoted field, if the id is missing from source.
     */
    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        View iv_sendView = Utils.findRequiredView(source, R.id.iv_send, "field 'iv_send' and method 'onViewClicked'");
        target.iv_send = Utils.castView(iv_sendView, R.id.iv_send, "field 'iv_send'", ImageView.class);
        ivSendView = iv_sendView;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled.
        iv_sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tv_has_msgView = Utils.findRequiredView(source, R.id.tv_has_msg, "field 'tvHasMsg' and method 'onViewClicked'");
        target.tvHasMsg = Utils.castView(tv_has_msgView, R.id.tv_has_msg, "field 'tvHasMsg'", TextView.class);
        tvHasMsgView = tv_has_msgView;
        tv_has_msgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind hits the exception above; listeners are
        // removed so the views stop calling into the fragment.
        this.target = null;

        target.etContent = null;
        target.iv_send = null;
        target.tvHasMsg = null;
        target.tvCount = null;

        ivSendView.setOnClickListener(null);
        ivSendView = null;
        tvHasMsgView.setOnClickListener(null);
        tvHasMsgView = null;
    }
}
