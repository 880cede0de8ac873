/*
 * Edits a nickname in one text field, caching the text after every change so that getParams
 * returns what is currently typed, or the value last passed to setContent.
 */
package com.zendedex.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zendedex.R;

/**
 * 【我的昵称】的ViewUtil
 * 
 */
public class SafeMyNicknameXmlViewUtil extends BaseXmlToViewUtil {

	private EditText mName;
	private String content;

	public SafeMyNicknameXmlViewUtil(Activity act, int layoutId) {
		super(act, layoutId);
	}

	@Override
	protected void onClick(int layoutId) {

	}

	@Override
	protected void initView() {
		mName = (EditText) findViewById(R.id.nickname);
		mName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				content = s.toString();
			}
		});

	}

	public void setContent(String content) {
		mName.setText(content);
		// The cursor goes to the end of the prefilled text, or to 0 when it is empty or null.
		// setText has already updated content through the watcher, and the assignment below sets
		// it again.
		mName.setSelection(TextUtils.isEmpty(content) ? 0 : content.length());
		this.content = content;
	}

	public String getParams() {
		return content;
	}

}
