/*
 * Shows, hides and probes the soft keyboard through the InputMethodManager obtained from the given
 * Context. closeKeybord hides the keyboard using the EditText's window token and swallows any
 * exception, while isShowKeyboard detects a visible keyboard by hiding it and, if anything was
 * hidden, showing it again.
 */
package com.zendedex.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * </p>
 * KeyBoardUtils 类
 *
 */

public class KeyBoardUtils {
    /**
     * 打卡软键盘
     *
     * @param mEditText
     *            输入框
     * @param mContext
     *            上下文
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        // A toggle request follows the direct show request on the same manager.
        imm.toggleSoftInput(InputMethodManager.RESULT_SHOWN,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭软键盘
     *
     * @param mEditText
     *            输入框
     * @param mContext
     *            上下文
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        try {
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // Flag 0 hides the keyboard regardless of how it was opened.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isShowKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow returns true only when a keyboard was actually hidden, which is
        // why it serves as the visibility test.
        boolean isOpen = imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (isOpen) {
            // The keyboard that was just hidden for the check is shown again, so a true result
            // leaves it visible.
            imm.showSoftInput(view, 0);
            return true;
        }
        return false;
    }


}
