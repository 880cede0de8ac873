/*
 * Keeps a button enabled only while every watched field holds non-blank text, checking all fields
 * again after any edit in one of them.
 */
package com.zendedex.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.zendedex.R;

/**
 * 监听多个输入框：全部有内容（去掉首尾空格后）时按钮可点并换成可点背景，否则不可点、灰色背景。
 */
public class SomeMonitorEditText implements TextWatcher {

    private Button button;
    private EditText[] editTexts;

    /**
     * Registers this one watcher on each field; the button keeps whatever state it has until some
     * field changes.
     */
    public void SetMonitorEditText(Button button, EditText... editTexts) {
        this.button = button;
        this.editTexts = editTexts;
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean allFilled = true;
        for (EditText editText : editTexts) {
            // Text of only spaces trims to empty and counts as unfilled, so a field holding "  "
            // keeps the button disabled.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                allFilled = false;
                break;
            }
        }
        button.setEnabled(allFilled);
        // The background follows the same flag, so the button's look always matches whether it can
        // be clicked.
        button.setBackgroundResource(allFilled ? R.drawable.drawer_btn_click : R.drawable.drawer_btn_noclick);
    }
}
