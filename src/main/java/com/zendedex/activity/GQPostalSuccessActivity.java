/*
 * Shows the withdrawal progress page, which does no view setup or data loading of its own.
 * bindDataToView sets the title and a right-hand "contact customer service" button. Tapping that
 * button shows the withdraw dialog from DialogUtil, whose right-button callback does nothing.
 */
package com.zendedex.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.utils.DialogUtil;
import com.zendedex.view.CommonAmountDialog;

/**
 * Description:提现进度
 * 
 * =======================================================
 */
public class GQPostalSuccessActivity extends BaseActivity {

	
	
	@Override
	public int getLayoutContent() {
		
		return R.layout.activity_postal_success;
	}

	@Override
	protected void initView() {
		
		
	}

	@Override
	protected void bindDataToView() {
		setTitle("提现进度");
		showRightButtonText("联系客服" ,false);
		// The text of the view returned by showLeftRightButton is set to white.
		showLeftRightButton(true ,false).setTextColor(ContextCompat.getColor(context ,R.color.white)) ;
	}

	@Override
	protected void initData() {
		
		
	}

	@Override
	protected void initListener() {
		
		
	}

	@Override
	public void onRightClick(View v) {
		// super runs first, so BaseActivity's own right-click handling happens before the dialog
		// opens.
		super.onRightClick(v);
		DialogUtil.createDialogWithdraw(this, new CommonAmountDialog.IDialogClick() {
			@Override
			public void onRight() {
			}
		}).show();
	}
}
