/*
 * Builds share payloads (title, text, image and link) for the app's pages and hands them to
 * GQShareManager to show a share action. Each public method fills in fixed or caller-supplied text
 * and appends query parameters to one of the page addresses below, all under URL_ROOT. Most go
 * through the five-argument onShare, which creates a fresh manager from the given Context on every
 * call. The callback variants instead reuse a manager the caller already holds. The class keeps no
 * state between calls apart from its lazily created single instance.
 */
package com.zendedex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.zendedex.beans.ArticleInfoBean;
import com.zendedex.beans.ScoreBean;

public class ShareUtil {
	/**
	 * Holds the shared instance; null until getInstance is first called.
	 */
	private static ShareUtil util;
	public static final String URL_ROOT = "https://mobile.scoreshare.example/share/v2.2/";
	/**
	 * Default share image used by every page share except the two picture shares.
	 */
	public static final String URL_LOGO = URL_ROOT + "img/applogo.png";
	public static final String URL_HOT_COOL = URL_ROOT + "jiaoyi.html";//交易冷热
	public static final String URL_COLD = URL_ROOT + "baoleng.html";//爆冷指数
	public static final String URL_ADNORMAL = URL_ROOT + "yichang.html";//投注异常
	public static final String URL_INFORMATION = URL_ROOT + "qingbao-show.html";//情报详情
	public static final String URL_STATISCAL = URL_ROOT + "tongpei.html";//同赔统计
	public static final String URL_PAN_WANG = URL_ROOT + "panwang.html";//盘王详情
	/**
	 * Resolves to the same page as URL_USER_CENTER, so user-info and user-center shares differ
	 * only in their titles and text.
	 */
	public static final String URL_USERINFO = URL_ROOT + "chengji.html";//用户个人中心推荐详情
	public static final String URL_USER_CENTER = URL_ROOT + "chengji.html";//用户中心主页
	public static final String URL_USER_STATISTIC = URL_ROOT + "chengji-list.html";//用户中心主页-战绩统计
	public static final String URL_FOCUS_NEWS = URL_ROOT + "focusNews.html";//聚焦资讯详情
	public static final String URL_RECOMMAND = URL_ROOT + "tuijian-show.html";//推荐
	public static final String URL_Limition = URL_ROOT + "zhanji.html";//极限拐点

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ShareUtil getInstance() {
		if (util == null){
			util = new ShareUtil();
		}
		return util;
	}

	/**
	 * Only the path-based picture share passes isPicture as true; every other URL share goes
	 * through the overload below with false.
	 */
	private void onShare(Context context,String title,String content,String imageUrl,String url,boolean isPicture){
		new GQShareManager(context).showShare(title, content, imageUrl, url, isPicture);
	}

	private void onShare(Context context,String title,String content,String imageUrl,String url){
		onShare(context, title, content, imageUrl, url,false);
	}

	/**
	 * The caller's manager does the work; context is accepted but not passed on.
	 */
	private void onCallbackShare(Context context,String title,String content,String imageUrl,String url,GQShareManager callBack){
		callBack.showShare(title, content, imageUrl, url);
	}

	/**
	 * Unlike onCallbackShare, this forwards both the context and the type string to the caller's
	 * manager.
	 */
	private void onWithTypeCallbackShare(Context context,String type,String title,String content,String imageUrl,String url,GQShareManager callBack){
		callBack.showShare(context, title, content, imageUrl, url, type);
	}

	/**
	 * Sends a bitmap in place of an image URL.
	 */
	private void onShare(Context context,String title,String content,String url,Bitmap bitmap){
		new GQShareManager(context).showShare(title, content, url, bitmap);
	}

	public void shareUserCenter(Context context, String id, String nickName){
		String title = nickName + "的个人推荐成绩单-星辰赛事";
		String content = "【星辰赛事】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。";
		String img = URL_LOGO;
		// Query values are inserted unencoded; for example, id "42" gives the user-center page
		// with "?id=42", and a null id gives "?id=null".
		String url = String.format(URL_USER_CENTER+"?id=%s",id);
		onShare(context, title, content, img, url);
	}

	public void shareInformation(Context context, ScoreBean model, String title) {
		// Shares nothing when the model is null or the title is empty; the title parameter becomes
		// the body text, while the share title is built from the league and the two teams.
		if(model != null && !TextUtils.isEmpty(title)){
			String shareTitle = String.format("%s %s vs %s 最新情报",model.getLeague(),model.getHometeam(),model.getGuestteam());
			String img = URL_LOGO;
			String url = String.format(URL_INFORMATION+"?id=%s",model.getMid());
			onShare(context, shareTitle, title, img, url);
		}
	}

	/**
	 *
	 * @param context
	 * @param analystId 分析师id
	 * @param analystName 分析师名称
	 */
	public void shareStatistic(Context context, String analystId, String analystName) {
		String title = String.format("星辰赛事分析师【%s】推荐战绩统计分析",analystName);
		String content = "知道更多，赢得更多。更多情报、推荐、数据分析请下载星辰赛事！";
		String img = URL_LOGO;
		String url = String.format(URL_USER_STATISTIC+"?id=%s",analystId);
		onShare(context, title, content, img, url);
	}

	/**
	 *
	 * @param context
	 * @param model  ArticleInfoBean
	 */
	public void shareRecommand(Context context, ArticleInfoBean model) {
		// The model is dereferenced without a null check, so callers must pass a non-null model.
		String title = String.format("分析师【%s】%s %s vs %s 推荐",model.getNickname(),model.getName_JS(),model.getHomeTeam(),model.getGuestTeam());
		String content = model.getContentInfo();
		// An empty or null body falls back to the built title, so the share always has text.
		if(TextUtils.isEmpty(content)){
			content = title;
		}
		String img = URL_LOGO;
		// The numeric id is turned into a string first; both the user id and the news id go into
		// the link's query.
		String url = String.format(URL_RECOMMAND+"?userid=%s&newsId=%s",model.getUser_id(),String.valueOf(model.getId()));
		onShare(context, title, content, img, url);
	}

	public void shareFocusNews(Context context, String title, String newId) {
		String content = "(更多精彩内容请下载星辰赛事)";
		String img = URL_LOGO;
		String url = String.format(URL_FOCUS_NEWS+"?id=%s",newId);
		onShare(context, title, content, img, url);
	}

	/**
	 * Passes all caller values through unchanged; no default logo is applied.
	 */
	public void shareMainPage(Context context, String title, String content, String img, String url) {
		onShare(context, title, content, img, url);
	}

	public void sharePanWang(Context context,int type) {
		String title = "盘王指数【星辰赛事】";
		String content = "【星辰赛事】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。";
		String img = URL_LOGO;
		// The caller's type goes into the oddstype parameter, while type is fixed at 1; for
		// example, type 2 gives "?oddstype=2&type=1".
		String url = String.format(URL_PAN_WANG+"?oddstype=%s&type=%s",type,1);
		onShare(context, title, content, img, url);
	}

	public void shareLimition(Context context) {
		String title = "极限拐点【星辰赛事】";
		String content = "【星辰赛事】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。";
		String img = URL_LOGO;
		String url = String.format(URL_Limition+"?oddstype=%s",1);
		onShare(context, title, content, img, url);
	}

	public void shareStatical(Context context,int type) {
		String title = "同赔统计【星辰赛事】";
		String content = "【星辰赛事】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。";
		String img = URL_LOGO;
		String url = String.format(URL_STATISCAL+"?type=%s",type);
		onShare(context, title, content, img, url);
	}

	public void shareCold(Context context) {
		String title = "爆冷指数【星辰赛事】";
		String content = "【星辰赛事】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。";
		String img = URL_LOGO;
		// The format call has no arguments, and the address has no format specifiers, so the page
		// is shared without a query.
		String url = String.format(URL_COLD);
		onShare(context, title, content, img, url);
	}

	public void shareAbnormal(Context context) {
		String title = "投注异常【星辰赛事】";
		String content = "【星辰赛事】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。";
		String img = URL_LOGO;
		String url = String.format(URL_ADNORMAL+"?type=%s",1);
		onShare(context, title, content, img, url);
	}

	public void shareCoolHot(Context context,int type) {
		String title = "交易冷热【星辰赛事】";
		String content = "【星辰赛事】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。";
		String img = URL_LOGO;
		String url = String.format(URL_HOT_COOL+"?type=%s",type);
		onShare(context, title, content, img, url);
	}

	public void sharePic(Context context,String path) {

		String title = "交易冷热【星辰赛事】";
		String content = "【星辰赛事】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。";
		// The caller's local path is used as the image, and the link points to the betting-anomaly
		// page with type 1.
		String img = path;
		String url = String.format(URL_ADNORMAL+"?type=%s",1);
		onShare(context, title, content, img, url,true);
	}

	/**
	 * The bitmap variant has no image URL; the bitmap itself is passed to the manager.
	 */
	public void sharePic(Context context,Bitmap bitmap) {

		String title = "扫码关注【星辰赛事】";
		String content = "【星辰赛事】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。";

		String url = String.format(URL_ADNORMAL+"?type=%s",1);
		onShare(context, title, content, url,bitmap);
	}

	public void shareUserInfo(Context context, String userId, String userName) {
		String title = "分析师" + userName + "详情";
		String content = "【星辰赛事】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。";
		String img = URL_LOGO;
		String url = String.format(URL_USERINFO+"?id=%s",userId);
		onShare(context, title, content, img, url);

		// Logs the assembled payload under the tag "tags" after the share is started.
		Log.i("tags"," title    "+title);
		Log.i("tags"," content    "+content);
		Log.i("tags"," img    "+img);
		Log.i("tags"," url    "+url);
	}
	/**
	 * Reorders the arguments into onCallbackShare's order and uses the caller's manager.
	 */
	public void shareAnswerActive(Context context,String imageUrl,String url,String title,String content,GQShareManager callBack){
		onCallbackShare(context,title,content,imageUrl,url,callBack);
	}

	public void onCallbackShareIntel(Context context,String title,String content,String img,String url,GQShareManager callBack){
		onCallbackShare(context, title, content, img, url, callBack);
	}

	/**
	 * Maps picUrl to the image and shareUrl to the link, and forwards type to the manager.
	 */
	public void shareWithType(Context context,String type, String picUrl,String shareUrl,String shareTitle,String shareContent,GQShareManager callBack){
		onWithTypeCallbackShare(context,type,shareTitle,shareContent,picUrl,shareUrl,callBack);
	}

}
