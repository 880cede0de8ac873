/*
 * Builds a confirm popup from a message and two button labels passed in by the caller, and sends
 * each button tap to a listener. The constructor looks up the text views right after
 * super(context). It therefore relies on the layout from onCreatePopupView already existing at
 * that point.
 */
package com.zendedex.activity.answer;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 答题页面的确认弹窗: 显示H5传来的提示文字和两个按钮(如"继续答题"/"退出").
 * 按钮的处理交给OnDialogClickListener, 弹窗本身不关闭, 由调用方决定.
 */
public class GQAnswerExitPopup extends BasePopupWindow {

    /**
     * In both callbacks, the View argument is the TextView that was tapped.
     */
    public interface OnDialogClickListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }

    public GQAnswerExitPopup(Activity context, String text, String left, String right, final OnDialogClickListener listener) {
        super(context);
        ((TextView) findViewById(R.id.tv_exit_text)).setText(text);
        TextView tvLeft = (TextView) findViewById(R.id.tv_exit_left);
        TextView tvRight = (TextView) findViewById(R.id.tv_exit_right);
        tvLeft.setText(left);
        tvRight.setText(right);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed. The buttons then do nothing, and the popup stays
                // open because nothing here dismisses it.
                if (listener != null) {
                    listener.onLeftClick(view);
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRightClick(view);
                }
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_answer_exit);
    }

    @Override
    public View initAnimaView() {
        // This must be a view inside popup_answer_exit, since it is looked up in the inflated
        // popup layout.
        return findViewById(R.id.layout_exit_popup);
    }
}
