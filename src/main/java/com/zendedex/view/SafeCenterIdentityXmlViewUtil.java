/*
 * Binds the real-name form's name and ID editors and the completion banner, and shows stored
 * values either in full or masked depending on the editable flag; setEditTextEnabled must run
 * before setContent, because the masking choice reads that flag.
 */
package com.zendedex.view;

import android.app.Activity;
import android.view.View;

import com.zendedex.R;

/**
 * 
 * 【安全中心】实名认证ViewUtil
 *
 */
public class SafeCenterIdentityXmlViewUtil extends BaseXmlToViewUtil{

	//真实姓名
	private ContentEditorView mReal;
	//身份证号码
	private ContentEditorView mIdentity;
	//提示语
	private View line,ok_layout;
	//资料是否可编辑
	private boolean isEnable;

	public SafeCenterIdentityXmlViewUtil(Activity act, View v) {
		super(act, v);
	}

	public SafeCenterIdentityXmlViewUtil(Activity act, int layoutId) {
		super(act, layoutId);
	}

	@Override
	protected void initView() {
		//实名
		mReal = (ContentEditorView) findViewById(R.id.real_name);
		//身份证
		mIdentity = (ContentEditorView) findViewById(R.id.identity);
		//下面黄色提示语
		line = findViewById(R.id.real_ok_line);
		ok_layout = findViewById(R.id.real_ok);
	}

	@Override
	protected void onClick(int layoutId) {
		
	}
	
	public void setEditTextEnabled(boolean isEnable){
		// Until this runs the flag is false, so any content set earlier is shown masked.
		this.isEnable=isEnable;
		mReal.setEnabled(this.isEnable);
		mIdentity.setEnabled(this.isEnable);
	}
	
	public void setContent(String realName,String identityCode){
		if(!this.isEnable){
			// Masked output has a fixed length: the name keeps its first character plus two stars,
			// and the ID keeps its first three plus fifteen, 18 in all. realName must be non-empty
			// and identityCode at least three characters long, or substring throws.
			mReal.setContent(realName.substring(0, 1)+getStarWithNum(2));
			mIdentity.setContent(identityCode.substring(0, 3)+getStarWithNum(15));
		}else{
			mReal.setContent(realName);
			mIdentity.setContent(identityCode);
		}
	}
	
	/**
	 * 获取num个*
	 */
	private String getStarWithNum(int num){
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<num;i++){
			sb.append("*");
		}
		return sb.toString();
	}
	
	/**
	 * 显示完成认证
	 */
	public void showOkLayout(int visibility){
		line.setVisibility(visibility);
		ok_layout.setVisibility(visibility);
	}
	
	/**
	 * 获取参数
	 */
	public String[] getParams(){
		
		return new String[]{
				
			mReal.getContent(),
			mIdentity.getContent()
			
		};
	}

}
