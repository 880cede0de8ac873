/*
 * Holds the change-password form: three public editor fields that the owning screen reads
 * directly, and a title bar with a centre title and right-hand action text. The title helper is
 * created only inside initView, so setClick must be called after that; before then titleUtil is
 * still null.
 */
package com.zendedex.view;

import android.app.Activity;

import com.zendedex.R;

/**
 * 【修改密码】的ViewUtil
 * 
 */
public class SafeModifyPasswordXmlViewUtil extends BaseXmlToViewUtil {

	// A用户原密码
	public ContentEditorView mOldPwd;

	// A用户设置新密码
	public ContentEditorView mNewPwd;

	// A用户确认密码
	public ContentEditorView mArginPwd;
	
	/**
	 * Kept so that setClick can attach a handler after construction.
	 */
	private BaseTitleXmlViewUtil titleUtil;

	public SafeModifyPasswordXmlViewUtil(Activity act, int layoutId) {
		super(act, layoutId);
	}

	private void initTitle() {
		titleUtil = new BaseTitleXmlViewUtil(mAct, mContentView);

		titleUtil.setCenterText(R.string.modify_password);
		titleUtil.setRightText(R.string.modify);
	}

	@Override
	protected void onClick(int layoutId) {

	}

	@Override
	protected void initView() {

		// 初始化标题
		initTitle();

		// 初始化原密码
		mOldPwd = (ContentEditorView) findViewById(R.id.password_old);

		// 初始化新密码
		mNewPwd = (ContentEditorView) findViewById(R.id.password_new);

		// 初始化确认密码
		mArginPwd = (ContentEditorView) findViewById(R.id.password_sure);

	}

	/** 注册事件 */
	public void setClick(BaseTitleXmlViewUtil.IClick iClick) {
		titleUtil.setiClick(iClick);
	}
}
