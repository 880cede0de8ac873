package com.zendedex.view;

import android.app.Dialog;
import android.content.Context;

/**
 * CommonDialog with the content given up front and one close listener for both buttons:
 * the negative (left) button reports confirm false, the positive (right) one confirm true.
 * Button names default to 取消 / 确定 and must be set before show().
 */
public class CommomDialog extends CommonDialog {

    private String content;
    private String negativeName = "取消";
    private String positiveName = "确定";

    public CommomDialog(Context context, int themeResId, String content, final OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        initData(content, negativeName, positiveName);
        setIclick(new IDialogClick() {
            @Override
            public void onLeft() {
                listener.onClick(CommomDialog.this, false);
            }

            @Override
            public void onRight() {
                listener.onClick(CommomDialog.this, true);
            }
        });
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        initData(content, negativeName, positiveName);
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        initData(content, negativeName, positiveName);
        return this;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
