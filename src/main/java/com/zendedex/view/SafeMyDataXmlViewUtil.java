/*
 * Shows and edits the profile page: initData fills username, nickname, signature and avatar from
 * the logged-in user bean. Row clicks start the avatar picker, a contact-support dialog for
 * nickname changes, or the signature editor for a result, which returns to the hosting activity.
 * The avatar picker is reached only if setPicUploadManager was called first, and setHeader later
 * shows a chosen image from its local file.
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zendedex.R;
import com.zendedex.activity.SafeDataNickNameActivity;
import com.zendedex.activity.SafeDataSignActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.UserBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.DialogUtil;
import com.zendedex.utils.PicUploadManager;

import java.io.File;

/**
 * 【我的资料】的ViewUtil
 * 
 */
public class SafeMyDataXmlViewUtil extends BaseXmlToViewUtil implements BaseTitleXmlViewUtil.IClick {

	// 个人信息界面的用户头像
	private CircleImageView mHeader;
	//头像上传的管理
	private PicUploadManager mManager;

	// 个人信息
	private BarButton mUserName, mNickName, mPersonSign;
	/** 修改昵称的请求码--使用同一个 */
	public static final int REQUEST_NICK = 0x200;
	/** 修改签名的请求码--使用同一个 */
	public static final int REQUEST_SIGN = 0x200;

	public SafeMyDataXmlViewUtil(Activity act, int layoutId) {
		super(act, layoutId);
	}

	@Override
	protected void onClick(int layoutId) {
		switch (layoutId) {
		case R.id.head_bar:// 头像
			// Without a manager set, tapping the avatar does nothing.
			if(mManager!=null)mManager.startSelectPicture(mAct);
			break;
		case R.id.nick_name:// 昵称
			// 需求：弹出对话框，告诉用户如何修改
			createDialog();
			break;
		case R.id.personality_sign:// 个人签名
			startSign();
			break;
		}
	}

	@Override
	protected void initView() {
		//初始化titleBar
		initTitle();
		
		findViewById(R.id.head_bar).setOnClickListener(this);
		
		// 头像
		mHeader = (CircleImageView) findViewById(R.id.iv_userhead);
		// 用户名
		mUserName = (BarButton) findViewById(R.id.user_name);
		// 昵称
		mNickName = (BarButton) findViewById(R.id.nick_name);
		// 个人签名
		mPersonSign = (BarButton) findViewById(R.id.personality_sign);

		//init event
		mPersonSign.setOnClickListener(this);
		mNickName.setOnClickListener(this);
	}
	
	public void initData(){
		// Needs a logged-in user: the bean is dereferenced without a null check.
		UserBean bean = LoginUtility.getLoginUserBean();
		//用户名
		mUserName.setRightString(bean.getUsername());
		//昵称
		mNickName.setRightString(bean.getNickname());
		//头像
		String headUrl=bean.getPic();
		ImageLoadDisplay.displayHead(mHeader, headUrl, R.mipmap.ic_user_icon_big);
		//签名
		mPersonSign.setRightString(bean.getUserinfo());
	}
	
	/**
	 * 设置头像
	 * @param header
	 */
	public void setHeader(File header){
		// A null file leaves the current avatar in place.
		if(header==null)return;
		ImageLoadDisplay.displayHead(mHeader, header.getAbsolutePath(), R.mipmap.ic_user_icon_big);
	}
	
	/**
	 * 初始化标题栏公共
	 */
	private void initTitle(){
		if(mAct!=null){
			BaseTitleXmlViewUtil util = new BaseTitleXmlViewUtil(mAct, mContentView);
			util.setiClick(this);
		}
	}
	
	/**
	 * 初始化标题栏公共
	 */
	public void initTitle(String action){
		if(mAct!=null){
			BaseTitleXmlViewUtil util = new BaseTitleXmlViewUtil(mAct, mContentView);
			util.setiClick(this);
			util.setCenterText(action);
		}
	}
	
	public void createDialog() {
		//获取客服联系方式的配置
		String cer=LoginUtility.getLocalInfo("contact_official");
		DialogUtil.lookVersion(mAct, new CommonDialog2.IDialogClick() {
			
			@Override
			public void onRight() {
				
			}
			
			@Override
			public void onLeft() {
				
			}
		}, TextUtils.isEmpty(cer)?"改名请加客服QQ：10000000、10000001 或微信客服：example_support":cer).show();
	}
	/** 开启个人签名的修改窗口 */
	private void startSign() {
		if(mAct!=null){
			Intent intent=new Intent(mAct,SafeDataSignActivity.class);
			// Started for a result, so the hosting activity's onActivityResult receives
			// REQUEST_SIGN when the editor returns.
			mAct.startActivityForResult(intent, REQUEST_SIGN);
		}
	}

	/**
	 * 开启昵称编辑界面
	 */
	@SuppressWarnings("unused")
	private void startNickName() {
		Intent intent=new Intent(mAct,SafeDataNickNameActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mAct.startActivityForResult(intent, REQUEST_NICK);
	}
	
	public void setPicUploadManager(PicUploadManager manager){
		mManager=manager;
	}

	@Override
	public void onLeft() {
		if(mAct!=null){
			mAct.finish();
		}
	}

	@Override
	public void onCenter() {
		
	}

	@Override
	public void onRight() {
		
	}

}
