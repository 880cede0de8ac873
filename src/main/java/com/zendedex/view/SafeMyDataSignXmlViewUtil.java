/*
 * Edits a personal signature capped at 60 characters. A tip view counts down the remaining
 * characters, and any text beyond the limit is cut off as it is typed or pasted. The latest text
 * is cached in content for getParams.
 */
package com.zendedex.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.zendedex.R;

public class SafeMyDataSignXmlViewUtil extends BaseXmlToViewUtil {

	private EditText mSign;
	private TextView tvTips;
	private int maxLenth;
	private String content;
	private int cou = 0;
	int selectionEnd = 0;

	public SafeMyDataSignXmlViewUtil(Activity act, int layoutId) {
		super(act, layoutId);
	}

	@Override
	protected void onClick(int layoutId) {
		
	}

	@Override
	protected void initView() {
		mSign = (EditText) findViewById(R.id.sign);
		tvTips = (TextView) findViewById(R.id.id_sign_tip);
		mSign.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				cou = before + count;
				cou = mSign.length();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				content = s.toString();
				tvTips.setText(String.valueOf(60 - mSign.getText().length()));
				if(cou > 60){
					selectionEnd = mSign.getSelectionEnd();
					// 光标在第60个字符之前时，截掉超出部分
					s.delete(60, selectionEnd > 60 ? selectionEnd : s.length());
				}
			}
		});

	}

	public void setContent(String content) {
		mSign.setText(content);
		// Moves the cursor to the end; empty or null text puts it at 0.
		mSign.setSelection(TextUtils.isEmpty(content)?0:content.length());
		this.content=content;
	}

	public String getParams() {
		return content;
	}

}
