/*
 * Builds the app's pop-up dialogs from static factory methods. Each one creates a dialog of one of
 * the view classes with the R.style.CommonDialog theme, attaches the caller's click listener,
 * fills in its text and returns it without showing it. The cancel/confirm variants read all three
 * of their texts from string resources through ResourceUtils, so their wording is changed in
 * resources rather than here. The mode, pay, refresh, add and tip variants take their text from
 * the caller instead.
 */
package com.zendedex.utils;

import android.content.Context;

import com.zendedex.R;
import com.zendedex.library.utils.ResourceUtils;
import com.zendedex.view.CommonAmountDialog;
import com.zendedex.view.CommonDialog;
import com.zendedex.view.CommonDialog2;
import com.zendedex.view.CommonDialogAdd;
import com.zendedex.view.CommonModeDialog;
import com.zendedex.view.CommonPayDialog;
import com.zendedex.view.CommonRefreshDialog;

/**
 * Holds no state; every method builds a fresh dialog per call, so two calls give two independent
 * dialogs.
 */
public class DialogUtil {

	/**
	 * Asks the user to apply as an analyst: message not_apply_analyst, cancel text_cancel, confirm
	 * apply_analyst. createDialogIng reads the same three resources, so the two return dialogs
	 * with identical text.
	 */
	public static CommonDialog createDialog(Context context, CommonDialog.IDialogClick iclick) {
		CommonDialog commonDialog = null;
		commonDialog = new CommonDialog(context, R.style.CommonDialog);
		String contentText = ResourceUtils.getString(context,
				R.string.not_apply_analyst);
		String message_cancel = ResourceUtils.getString(context,
				R.string.text_cancel);
		String text_confirm = ResourceUtils.getString(context,
				R.string.apply_analyst);
		// The listener is attached before the text is filled in; articleAddDialog and
		// articleTipDialog do the reverse.
		commonDialog.setIclick(iclick);
		// initData takes the message first, then the cancel label, then the confirm label,
		// matching the order the strings are read above.
		commonDialog.initData(contentText, message_cancel, text_confirm);
		return commonDialog;
	}

	/**
	 * 退出登录提示框
	 */
	public static CommonDialog createLoginOutDialog(Context context,
			CommonDialog.IDialogClick iclick) {
		CommonDialog commonDialog = null;
		commonDialog = new CommonDialog(context, R.style.CommonDialog);
		// Logout confirmation: message exit_login with the shared text_cancel and sure buttons.
		String contentText = ResourceUtils.getString(context,
				R.string.exit_login);
		String message_cancel = ResourceUtils.getString(context,
				R.string.text_cancel);
		String text_confirm = ResourceUtils.getString(context,
				R.string.sure);
		commonDialog.setIclick(iclick);
		commonDialog.initData(contentText, message_cancel, text_confirm);
		return commonDialog;
	}

	public static CommonDialog createLoginOutDialog2(Context context,
			CommonDialog.IDialogClick iclick) {
		CommonDialog commonDialog = null;
		commonDialog = new CommonDialog(context, R.style.CommonDialog);
		// Differs from createLoginOutDialog only in its message, which comes from R.string.issure
		// instead of exit_login.
		String contentText = ResourceUtils.getString(context,
				R.string.issure);
		String message_cancel = ResourceUtils.getString(context,
				R.string.text_cancel);
		String text_confirm = ResourceUtils.getString(context,
				R.string.sure);
		commonDialog.setIclick(iclick);
		commonDialog.initData(contentText, message_cancel, text_confirm);
		return commonDialog;
	}
	/**
	 * 清除缓存提示框
	 */
	public static CommonDialog clearCache(Context context,
										  CommonDialog.IDialogClick iclick) {
		CommonDialog commonDialog = null;
		commonDialog = new CommonDialog(context, R.style.CommonDialog);
		// Cache-clearing prompt; only the message resource settings_clear_cahce differs from the
		// logout dialogs.
		String contentText = ResourceUtils.getString(context,
				R.string.settings_clear_cahce);
		String message_cancel = ResourceUtils.getString(context,
				R.string.text_cancel);
		String text_confirm = ResourceUtils.getString(context,
				R.string.sure);
		commonDialog.setIclick(iclick);
		commonDialog.initData(contentText, message_cancel, text_confirm);
		return commonDialog;
	}

	public static CommonDialog exitDialog(Context context, CommonDialog.IDialogClick iclick) {
		CommonDialog commonDialog = null;
		commonDialog = new CommonDialog(context, R.style.CommonDialog);
		// Same cancel/sure pair as the logout and cache dialogs, with the exit_feedback message.
		String contentText = ResourceUtils.getString(context, R.string.exit_feedback);
		String message_cancel = ResourceUtils.getString(context, R.string.text_cancel);
		String text_confirm = ResourceUtils.getString(context, R.string.sure);
		commonDialog.setIclick(iclick);
		commonDialog.initData(contentText, message_cancel, text_confirm);
		return commonDialog;
	}

	/**
	 * Single-button dialog: the message is the caller's content_text used as given, and only the
	 * confirm label sure comes from resources, so CommonDialog2.initData takes two strings.
	 */
	public static CommonDialog2 lookVersion(Context context,CommonDialog2.IDialogClick iclick,String content_text) {
		CommonDialog2 mcommonDialog2 = null;
		mcommonDialog2 = new CommonDialog2(context, R.style.CommonDialog);
		String text_confirm = ResourceUtils.getString(context, R.string.sure);
		mcommonDialog2.setIclick(iclick);
		mcommonDialog2.initData(content_text,text_confirm);
		return mcommonDialog2;
	}

	public static CommonDialog createDialogComplate(Context context,
			CommonDialog.IDialogClick iclick) {
		CommonDialog commonDialog = null;
		commonDialog = new CommonDialog(context, R.style.CommonDialog);
		// Uses not_apply_ing as the message and not_apply_ws as the confirm label, with the usual
		// text_cancel button.
		String contentText = ResourceUtils.getString(context,
				R.string.not_apply_ing);
		String message_cancel = ResourceUtils.getString(context,
				R.string.text_cancel);
		String text_confirm = ResourceUtils.getString(context,
				R.string.not_apply_ws);
		commonDialog.setIclick(iclick);
		commonDialog.initData(contentText, message_cancel, text_confirm);
		return commonDialog;
	}

	public static CommonDialog createDialogIng(Context context,
			CommonDialog.IDialogClick iclick) {
		CommonDialog commonDialog = null;
		commonDialog = new CommonDialog(context, R.style.CommonDialog);
		String contentText = ResourceUtils.getString(context,
				R.string.not_apply_analyst);
		String message_cancel = ResourceUtils.getString(context,
				R.string.text_cancel);
		String text_confirm = ResourceUtils.getString(context,
				R.string.apply_analyst);
		commonDialog.setIclick(iclick);
		commonDialog.initData(contentText, message_cancel, text_confirm);
		return commonDialog;
	}

	/**
	 * 分析师提现对话框
	 */
	public static CommonAmountDialog createDialogWithdraw(Context context,
			CommonAmountDialog.IDialogClick iclick) {
		CommonAmountDialog commonAmountDialog = null;
		commonAmountDialog = new CommonAmountDialog(context,
				R.style.CommonDialog);
		String title = ResourceUtils.getString(context,
				R.string.with_draw_title);
		String text_tip = ResourceUtils
				.getString(context, R.string.with_draw_content);
		String text_amount = ResourceUtils.getString(context,
				R.string.with_draw_tip);
		commonAmountDialog.setIclick(iclick);
		// initData receives the texts as tip, title, then amount label, not in the order they are
		// read above.
		commonAmountDialog.initData(text_tip, title, text_amount);
		return commonAmountDialog;
	}

	/**
	 * 模式选择对话框
	 */
	public static CommonModeDialog createModeDialog(Context context,
			String title, String content, CommonModeDialog.IDialogClick iclick) {
		CommonModeDialog commonModeDialog = null;
		commonModeDialog = new CommonModeDialog(context, R.style.CommonDialog);
		commonModeDialog.setIclick(iclick);
		// title and content from the caller are passed to initData in that same order.
		commonModeDialog.initData(title, content);
		return commonModeDialog;
	}
	
	/**
	 * 选择支付类型时的对话框
	 */
	public static CommonPayDialog createPayDialog(Context context,
			String title, String content, CommonPayDialog.IDialogClick iclick) {
		CommonPayDialog commonPayDialog = null;
		commonPayDialog = new CommonPayDialog(context, R.style.CommonDialog);
		commonPayDialog.setIclick(iclick);
		// CommonPayDialog.initData takes content before title, the reverse of this method's own
		// parameter order.
		commonPayDialog.initData(content, title);
		return commonPayDialog;
	}

	/**
	 * 刷新页面时的对话框
	 */
	public static CommonRefreshDialog createRefreshDialog(Context context,
			String title, CommonRefreshDialog.IDialogClick iclick) {
		CommonRefreshDialog commonModeDialog = null;
		commonModeDialog = new CommonRefreshDialog(context,
				R.style.CommonDialog);
		commonModeDialog.setIclick(iclick);
		// The refresh dialog carries only a title string from the caller.
		commonModeDialog.initData(title);
		return commonModeDialog;
	}

	/**
	 * 文章新增按钮对话框
	 */
	public static CommonDialogAdd articleAddDialog(Context context, String text_speak, String text_warn, String text_all,CommonDialogAdd.IDialogClick iclick) {
		CommonDialogAdd commonDialogAdd = null;
		commonDialogAdd = new CommonDialogAdd(context, R.style.CommonDialog);
		// All three texts come from the caller; the listener is attached after initData.
		commonDialogAdd.initData(text_speak, text_warn, text_all);
		commonDialogAdd.setIclick(iclick);
		return commonDialogAdd;
	}

	/**
	 * 提示对话框
	 */
	public static CommonDialogTip articleTipDialog(Context context,  String text_TitleText,CommonDialogTip.IDialogClick iclick) {
		CommonDialogTip commonDialogTip = null;
		commonDialogTip = new CommonDialogTip(context, R.style.CommonDialog);
		// Only a title text is passed in; the listener is attached after initData, as in
		// articleAddDialog.
		commonDialogTip.initData(text_TitleText);
		commonDialogTip.setIclick(iclick);
		return commonDialogTip;
	}
}
