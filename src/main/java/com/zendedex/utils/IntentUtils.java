/*
 * Static helpers that build Intents and start screens from a Context: in-app activities, the
 * dialer, the SMS composer, an image selector and web pages. Helpers that call
 * startActivityForResult, setResult or finish cast the Context to Activity, so their callers must
 * pass an Activity or get a ClassCastException. Extra keys such as "ClassName", "title", "url",
 * "userId" and "state_type" are fixed strings that the target screens must read under the same
 * names.
 */
package com.zendedex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQWebActivity;
import com.zendedex.activity.GQWebOriginActivity;
import com.zendedex.activity.SuccessStateActivity;
import com.zendedex.ui.mispicselector.MultiImageSelector;

import java.util.ArrayList;

/**
 * 跳转到对应的Activity
 */
public class IntentUtils {
	/**
	 * 跳转到对应的Activity上
	 */
	public static void gotoActivityWithName(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		// getName gives the fully qualified class name, the form that backActivity(Activity,
		// String) can resolve again with Class.forName.
		intent.putExtra("ClassName", context.getClass().getName());
		// Starting an activity from a Context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK, so this helper works from any Context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void gotoActivity(Context desContext, Class<?> desActivitycls) {
		Intent intent = new Intent(desContext, desActivitycls);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		desContext.startActivity(intent);
	}

	public static void gotoActivityWithRequest(Context desContext,
			Class<?> desActivitycls, int requestCode) {
		Intent intent = new Intent(desContext, desActivitycls);
		// The caller's class name travels with the request, and the result comes back to the
		// caller's onActivityResult tagged with requestCode.
		intent.putExtra("ClassName", desContext.getClass().getName());
		((Activity) desContext).startActivityForResult(intent, requestCode);
	}

	public static void setActivityResult(Context desContext,
			String backAction, boolean backState) {
		Intent intent = new Intent();
		// The caller's backAction string is the extra key itself, so the receiver must read the
		// boolean under that same key.
		intent.putExtra(backAction, backState);
		((Activity) desContext).setResult(Activity.RESULT_OK, intent);
		((Activity) desContext).finish();
	}

	/**
	 * 启动到登录页面
	 * 
	 */
	public static void gotoLoginActivity(Context desContext) {
		gotoActivity(desContext, GQUserLoginActivity.class);
	}

	/**
	 * 返回到指定ACTIVITY
	 * 
	 * @param desContext
	 * @param cls
	 */
	public static void backActivity(Context desContext, Class<?> cls) {
		Intent intent = new Intent(desContext, cls);
		// setFlags replaces any existing flags; with CLEAR_TOP, if cls is already in the task the
		// activities above it are removed and it is brought forward instead of being stacked
		// again.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		desContext.startActivity(intent);
		((Activity) desContext).finish();
	}

	/**
	 * 实现activity回退栈的动态管理
	 * 
	 * @param context
	 * @param name
	 */
	public static void backActivity(Activity context, String name) {
		String packageName = name;
		Class<?> cls;
		try {
			// name must be a fully qualified class name, as stored in the "ClassName" extra by
			// gotoActivityWithName and gotoActivityWithRequest.
			cls = Class.forName(packageName);
		} catch (ClassNotFoundException e) {
			cls = null;
			e.printStackTrace();
		}
		// An unknown class name only shows a toast with the name and returns, leaving the current
		// activity open.
		if (null == cls) {
			ToastUtils.toastShort(name + "不存在");
			return;
		}
		Intent intent = new Intent(context, cls);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		context.finish();
	}

	/**
	 * 打开拨号界面
	 */
	public static void gotoTelPhone(Context desContext, String phoneNum) {
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call;
		// phoneNum is appended to "tel:" unchanged.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ phoneNum));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		desContext.startActivity(intent);
	}

	/**
	 * 打开短信
	 */
	public static void sendSms(Context desContext, String phoneNum,
			String content) {
		// An smsto: URI with ACTION_SENDTO targets messaging apps, and the "sms_body" extra
		// pre-fills the text; no NEW_TASK flag is set, so desContext must be an Activity.
		Uri smsToUri = Uri.parse("smsto:" + phoneNum);
		Intent intent = new Intent(android.content.Intent.ACTION_SENDTO,
				smsToUri);
		intent.putExtra("sms_body", content);
		desContext.startActivity(intent);
	}

	/**
	 * 从相机得到
	 * 
	 * @param context
	 * @param request
	 */
	public static void choosePictureWithCamera(Context context, int request) {
		MultiImageSelector selector = MultiImageSelector.create(context);
		// Differs from choosePicture only in passing true to showCamera; the result is delivered
		// to the Activity under the request code.
		selector.showCamera(true);
		selector.count(1);
		selector.single();
		selector.origin(new ArrayList<String>());
		selector.start((Activity) context, request);
	}

	/**
	 * 跳转到图库选择
	 * 
	 * @param context
	 * @param request
	 */
	public static void choosePicture(Context context, int request) {
		MultiImageSelector selector = MultiImageSelector.create(context);
		selector.showCamera(false);
		selector.count(1);
		selector.single();
		selector.origin(new ArrayList<String>());
		selector.start((Activity) context, request);
	}

	/**
	 * 跳转到WebActivity
	 * 
	 * @param context
	 * @param name
	 * @param url
	 */
	public static void gotoWebActivity(Context context, String name, String url) {
		Intent intent = new Intent(context, GQWebActivity.class);
		intent.putExtra("title", name);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	/**
	 * 跳转到WebOriginActivity
	 * 
	 * @param context
	 * @param name
	 * @param url
	 */
	public static void gotoWebOriginActivity(Context context, String name,
			String url) {
		Intent intent = new Intent(context, GQWebOriginActivity.class);
		intent.putExtra("title", name);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	/**
	 * 跳转至用户中心
	 * 
	 * @param context
	 * @param name
	 */
	public static void gotoUserCenter(Context context, String time, String name) {
		// A time value of "1" opens nothing; any other value is passed on as the "userId" extra
		// together with the nickname and style "1".
		if(time.equals("1")){
		}else{

			Intent intent = new Intent(context, GQUserCenter3Activity.class);
		     intent.putExtra("userId", time);
			intent.putExtra("userNick", name);
			intent.putExtra("style","1");
			context.startActivity(intent);

		}
	}

	/**
	 * 跳转至成功提交的页面
	 * 
	 * @param context
	 * @param stateType
	 */
	public static void gotoSuccessStateActivity(final Context context,
			final int stateType) {
		Intent intent = new Intent(context, SuccessStateActivity.class);
		// The same "state_type" key is used by gotoSuccessStateActivityRequest, so both paths open
		// SuccessStateActivity with the same extra.
		intent.putExtra("state_type", stateType);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 跳转至成功提交的页面
	 * 
	 * @param activity
	 */
	public static void gotoSuccessStateActivityRequest(final Activity activity,
			final int stateType, final int requestCode) {
		Intent intent = new Intent(activity, SuccessStateActivity.class);
		intent.putExtra("state_type", stateType);
		// Unlike gotoSuccessStateActivity this adds no NEW_TASK flag and reports back through
		// onActivityResult with requestCode.
		activity.startActivityForResult(intent, requestCode);
	}
}
