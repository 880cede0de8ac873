package com.zendedex.view;

import android.app.Dialog;
import android.content.Context;

/**
 * One-button CommonDialog2 with the content given up front. The button reports confirm true.
 * Its name defaults to 确定 and must be set before show().
 */
public class CommomDialog2 extends CommonDialog2 {

    private String content;

    public CommomDialog2(Context context, int themeResId, String content, final OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        initData(content, "确定");
        setIclick(new IDialogClick() {
            @Override
            public void onLeft() {
                listener.onClick(CommomDialog2.this, true);
            }

            @Override
            public void onRight() {
            }
        });
    }

    public CommomDialog2 setPositiveButton(String name) {
        initData(content, name);
        return this;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
