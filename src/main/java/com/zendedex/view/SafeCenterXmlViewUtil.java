/*
 * Drives the security-centre menu: four bar rows open the real-name, phone-binding, password and
 * profile screens, and their right-hand labels show the current phone-binding and verification
 * state. initView builds the title bar, registers this object as the click listener on each row,
 * and reads the logged-in user's mobile number, so a logged-in user must exist by then. Clicks
 * arrive in onClick by view id, and each is turned into an activity start through start(Class).
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zendedex.R;
import com.zendedex.activity.GQBindActivity;
import com.zendedex.activity.GQUserEditPassActivity;
import com.zendedex.activity.SafeIdentityActivity;
import com.zendedex.activity.SafeMyDataActivity;
import com.zendedex.app.LoginUtility;

/**
 * 
 * 【安全中心】ViewUtil
 *
 */
public class SafeCenterXmlViewUtil extends BaseXmlToViewUtil implements BaseTitleXmlViewUtil.IClick{
	
	//实名认证、绑定手机、修改密码、我的资料
	private BarButton mRealCheck,mBindPhone,mModifyPwd,mMyData;
	//实名
	private boolean isRealName=false;

	public SafeCenterXmlViewUtil(Activity act, int layoutId) {
		super(act, layoutId);
	}

	@Override
	protected void initView() {
		initTitle();
		
		//_____________________________________view的初始化
		//实名认证
		mRealCheck = (BarButton) findViewById(R.id.linear_real);
		//绑定手机
		mBindPhone = (BarButton) findViewById(R.id.linear_phone);
		//修改密码
		mModifyPwd=(BarButton) findViewById(R.id.linear_password);
		//我的资料
		mMyData = (BarButton) findViewById(R.id.linear_my_data);
		
		//_____________________________________事件初始化
		mRealCheck.setOnClickListener(this);//实名认证
		mBindPhone.setOnClickListener(this);//绑定手机
		mModifyPwd.setOnClickListener(this);//修改密码
		mMyData.setOnClickListener(this);//我的资料
		
		//如果绑定了手机显示修改手机，否则显示为绑定手机
		String mPhone=LoginUtility.getLoginUser().getMobile();
		if(!TextUtils.isEmpty(mPhone)){
			mBindPhone.setRightString("修改");
		}else{
			mBindPhone.setRightString("绑定");
		}
	}
	
	protected void initTitle() {
		BaseTitleXmlViewUtil util=new BaseTitleXmlViewUtil(mAct, mContentView);
		util.setiClick(this);
		
	}
	
	public void initTitle(String title) {
		// Each call builds a new title helper over the same content view, so this can retitle the
		// page after initView has set the click handler.
		BaseTitleXmlViewUtil util=new BaseTitleXmlViewUtil(mAct, mContentView);
		util.setiClick(this);
		util.setCenterText(title);
	}
	
	/** 实名认证状态-->true 已经实名 false 没有实名 */
	public void changeRealState(boolean isRealName){
		this.isRealName=isRealName;
		// Only the stored flag and the row label change; the row still opens the same screen
		// either way.
		if(isRealName){
			mRealCheck.setRightString("已认证");
		}else{
			mRealCheck.setRightString("未认证");
		}
	}

	@Override
	public void onLeft() {
		mAct.finish();
	}

	@Override
	public void onCenter() {

	}

	@Override
	public void onRight() {
	}

	@Override
	protected void onClick(int layoutId) {
		switch (layoutId) {
		case R.id.linear_real://实名认证
			startIdentity();
			break;
		case R.id.linear_phone://绑定手机
			startBindPhone();
			break;
		case R.id.linear_password://修改密码
			startModifyPassword();
			break;
		case R.id.linear_my_data://我的资料
			startMyData();
			break;
		}
	}
	
	//开启【实名认证】界面
	private void startIdentity(){
		start(SafeIdentityActivity.class);
	}
	//开启【绑定手机】界面
	private void startBindPhone(){
		// Only this entry checks login; when logged out, the click does nothing.
		if(LoginUtility.isLogin()){
			start(GQBindActivity.class);
		}
	}
	//开启【修改密码】界面
	private void startModifyPassword(){
		start(GQUserEditPassActivity.class);
	}
	//开启【我的资料】界面
	private void startMyData(){
		start(SafeMyDataActivity.class);
	}
	
	/***
	 * 跳转到指定类
	 * @param c
	 */
	private void start(Class c){
		Intent intent= new Intent(mAct,c);
		// The new-task flag is set on every screen started from this menu.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mAct.startActivity(intent);
	}

}
