/*
 * Covers GQWebViewActivity, which shows an H5 page in score_web and registers itself as the
 * ZendedexAndroidClient bridge. Each test opens a page through WebFixtures.page, passing url,
 * title and nav_hidden as string extras, and calls bridge methods as the page's script would. It
 * then observes the effect as a started intent, a toast, a visible or hidden view, or the last
 * javascript: URL loaded into score_web. Several tests log in first, because the token header, the
 * info answer and the comment bar depend on a logged-in user.
 */
package com.zendedex.web;

import static com.zendedex.web.WebFixtures.lastLoaded;
import static com.zendedex.web.WebFixtures.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQCirclePostCommentActivity;
import com.zendedex.activity.GQModePayActivity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQWebActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.activity.news.GQPostCommentActivity;
import com.zendedex.library.utils.PreferenceUtils;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** GQWebViewActivity: the H5 page with its native bridge ZendedexAndroidClient. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPageTest {
    /**
     * Its host is expected to be replaced by app.server.url() with the path and query kept.
     */
    private static final String MODEL = "https://mobile.scoreapp.example/appH5/v8/model.html?id=3&type=1";
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Returns the object registered under ZendedexAndroidClient, which the cast shows is the page
     * activity itself.
     */
    private static GQWebViewActivity bridge(GQWebViewActivity page) {
        return (GQWebViewActivity) WebFixtures.web(page, R.id.score_web).getJavascriptInterface("ZendedexAndroidClient");
    }

    @Test
    public void pageLoadsItsAddressWithTheLoginToken() throws Exception {
        WebFixtures.loggedIn(app, "13700000001", "网页甲");
        // navHidden false leaves il_topbar visible and shows the title passed in.
        GQWebViewActivity page = page(MODEL, "模型", false);
        assertEquals(app.server.url() + "/appH5/v8/model.html?id=3&type=1", lastLoaded(page, R.id.score_web));
        String token = PreferenceUtils.getString(page, "user_token");
        // The token is checked to be non-empty so that the header comparison cannot pass with two
        // empty values.
        assertFalse(token.isEmpty());
        assertEquals(token, WebFixtures.web(page, R.id.score_web).getLastAdditionalHttpHeaders().get("token"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.il_topbar).getVisibility());
        assertEquals("模型", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void openNativeOpensTheNamedScreenWithItsExtras() throws Exception {
        GQWebViewActivity page = page(MODEL, "", true);
        // The keys of v, url and title here, become string extras of GQWebActivity, which loads
        // the rewritten address and shows the title.
        bridge(page).openNative("{\"n\":\"activity.GQWebActivity\",\"v\":{\"url\":\"https://mobile.scoreapp.example/rule.html?type=2\",\"title\":\"规则\"}}");
        AppRun.run(100);
        Activity opened = AppRun.follow(page);
        assertTrue(opened instanceof GQWebActivity);
        assertEquals(app.server.url() + "/rule.html?type=2", lastLoaded(opened, R.id.webview));
        assertEquals("规则", ((TextView) opened.findViewById(R.id.tv_web_title)).getText().toString());

        // a screen named without parameters opens all the same
        bridge(page).openNative("{\"n\":\"activity.GQCoinActivity\"}");
        AppRun.run(100);
        assertEquals("com.zendedex.activity.GQCoinActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openNativeGivesThePayScreenMatchIdZero() throws Exception {
        GQWebViewActivity page = page(MODEL, "", true);
        // A full class name works as well as a relative one; the number 1 in v arrives as the
        // string "1", and matchId "0" is expected even though v does not contain it.
        bridge(page).openNative("{\"n\":\"com.zendedex.activity.GQModePayActivity\",\"v\":{\"modelType\":1}}");
        AppRun.run(100);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GQModePayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("modelType"));
        assertEquals("0", next.getStringExtra("matchId"));
    }

    @Test
    public void openNativeWithAnUnknownClassLeavesThePageOpen() throws Exception {
        GQWebViewActivity page = page(MODEL, "", true);
        // A class that cannot be found starts nothing and leaves the page running.
        bridge(page).openNative("{\"n\":\"activity.GQNoSuchActivity\",\"v\":{\"id\":\"1\"}}");
        AppRun.run(100);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void payAnswersUnpaid() throws Exception {
        GQWebViewActivity page = page(MODEL, "", true);
        // An ali payment is expected to answer payFailed; a wx payment with its data as an object
        // is expected to show a toast instead, since no weixin package is installed in this test.
        bridge(page).pay("{\"type\":\"ali\",\"data\":\"app_id=1&biz_content=model\"}");
        assertTrue(AppRun.until(() -> "javascript:gq.jsCallBack('payFailed','');".equals(lastLoaded(page, R.id.score_web))));

        bridge(page).pay("{\"type\":\"wx\",\"data\":{\"appid\":\"wx1\",\"partnerid\":\"2\",\"prepayid\":\"3\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}");
        AppRun.run(100);
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWithoutWeChatAsksToInstallIt() throws Exception {
        GQWebViewActivity page = page(MODEL, "", true);
        // With no weixin package installed, which differs from ShareTest's setup, the btn_wechat
        // choice ends in a toast and not in a shareFailed callback.
        bridge(page).share("{\"title\":\"模型\",\"des\":\"说明\",\"linkurl\":\"https://mobile.scoreshare.example/share/v2.2/model.html?id=3\",\"picurl\":\"https://mobile.scoreshare.example/share/v2.2/img/applogo.png\",\"type\":\"link\"}");
        AppRun.run(100);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btn_wechat).performClick();
        AppRun.run(100);
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // nothing is shared without a platform; the sheet stays for another choice
        assertFalse(lastLoaded(page, R.id.score_web).startsWith("javascript:gq.jsCallBack('shareFailed'"));
        assertTrue(sheet.isShowing());
        // The sheet is still showing, so a second platform can be tried; btn_sina gives its own
        // install toast.
        sheet.findViewById(R.id.btn_sina).performClick();
        AppRun.run(100);
        assertEquals("您还没有安装微博，请先安装微博客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tokenAndInfoAnswerThePage() throws Exception {
        String userId = WebFixtures.loggedIn(app, "13700000002", "网页乙");
        GQWebViewActivity page = page(MODEL, "", true);
        bridge(page).getToken();
        AppRun.run(100);
        // getToken answers with the stored user_token wrapped in a JSON string.
        assertEquals("javascript:gq.jsCallBack('getToken','{\"token\":\"" + PreferenceUtils.getString(page, "user_token") + "\"}');",
                lastLoaded(page, R.id.score_web));
        bridge(page).info();
        AppRun.run(100);
        String info = lastLoaded(page, R.id.score_web);
        // The argument after the prefix and before the trailing ");" is a quoted string literal;
        // JSONTokener.nextValue reads it, the cast checks that it is a String, and its contents
        // are then parsed as a JSON object.
        String prefix = "javascript:gq.jsCallBack('info',";
        assertTrue(info, info.startsWith(prefix) && info.endsWith(");"));
        JSONObject sent = new JSONObject((String) new JSONTokener(info.substring(prefix.length(), info.length() - 2)).nextValue());
        assertEquals(userId, sent.optString("userId"));
        // userId has to match the id of the logged-in user, and version has to be "1.0.0".
        assertEquals("1.0.0", sent.optString("version"));
    }

    @Test
    public void navShowsTheTitleBarAndBackClosesThePage() throws Exception {
        GQWebViewActivity page = page(MODEL, "", true);
        // Opened with nav_hidden true, so the bar starts hidden; nav with nav_hidden false shows
        // it and sets the title.
        assertEquals(View.GONE, page.findViewById(R.id.il_topbar).getVisibility());
        bridge(page).nav("{\"nav_hidden\":false,\"title\":\"赛事模型\"}");
        AppRun.run(100);
        assertEquals(View.VISIBLE, page.findViewById(R.id.il_topbar).getVisibility());
        assertEquals("赛事模型", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        bridge(page).back(0);
        AppRun.run(100);
        assertTrue(page.isFinishing());

        // A second page is opened for closeWin because the first is already finishing.
        GQWebViewActivity other = page(MODEL, "", true);
        bridge(other).closeWin();
        AppRun.run(100);
        assertTrue(other.isFinishing());
    }

    @Test
    public void browserToastCopyAndAnalytics() throws Exception {
        GQWebViewActivity page = page(MODEL, "", true);
        bridge(page).openBrowser("https://www.scorehub.example/about.html?from=app");
        AppRun.run(100);
        // openBrowser is expected to start an ACTION_VIEW intent whose data is the given URL
        // unchanged.
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://www.scorehub.example/about.html?from=app"), view.getData());

        bridge(page).toast("{\"text\":\"已加入收藏\",\"time\":1500,\"position\":\"center\"}");
        AppRun.run(100);
        // Only the text is checked; the time and position fields are not.
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());

        bridge(page).txtCopy("GQ2024");
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is read right after txtCopy with no run step, so the copy is expected to
        // happen during the call.
        assertEquals("GQ2024", clip.getPrimaryClip().getItemAt(0).getText().toString());

        bridge(page).UMAnalytics("{\"eventId\":\"model_share\",\"label\":\"3\"}");
        AppRun.run(100);
        boolean sent = false;
        // The event is checked through the MobclickAgent log tag; sent becomes true if any entry
        // reads "event model_share label 3".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            sent |= "event model_share label 3".equals(item.msg);
        }
        assertTrue(sent);
    }

    @Test
    public void toLoginAndOpenH5OpenTheirScreens() throws Exception {
        GQWebViewActivity page = page(MODEL, "", true);
        bridge(page).toLogin();
        AppRun.run(100);
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(GQUserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // toLogin starts GQUserLoginActivity for a result with request code 518.
        assertEquals(518, login.requestCode);

        bridge(page).openH5("{\"url\":\"https://mobile.scoreapp.example/appH5/v8/rank.html?type=1\",\"title\":\"排行\",\"nav_hidden\":false,"
                + "\"nav\":{\"right\":[{\"icon\":\"https://mobile.scoreapp.example/img/rule.png\",\"func\":\"openH5:\",\"vars\":{\"url\":\"https://mobile.scoreapp.example/rule.html\"}}]}}");
        AppRun.run(100);
        Intent h5 = shadowOf(page).getNextStartedActivity();
        assertEquals(GQWebViewActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals("https://mobile.scoreapp.example/appH5/v8/rank.html?type=1", h5.getStringExtra("url"));
        assertEquals("排行", h5.getStringExtra("title"));
        // nav_hidden goes out as the string "false", as page() also passes it.
        assertEquals("false", h5.getStringExtra("nav_hidden"));
        // the page's nav buttons show in the opened page's title bar
        GQWebViewActivity rank = AppRun.open(h5);
        // Opening the forwarded intent shows the nav's right button as an iv_image inside
        // layout_right.
        assertTrue(rank.findViewById(R.id.layout_right).findViewById(R.id.iv_image) != null);
    }

    @Test
    public void flashNewsShowsTheCommentBarWithTheStandInsCount() throws Exception {
        WebFixtures.loggedIn(app, "13700000003", "网页丙");
        GQWebViewActivity page = page("https://mobile.scoreapp.example/appH5/v8/fastnews-show.html?id=1", "", true);
        bridge(page).pagetoolbar("{\"share\":{\"title\":\"快讯\",\"linkurl\":\"https://mobile.scoreshare.example/share/v2.2/focusNews.html?id=1\"},"
                + "\"comment\":{\"id\":\"1\",\"module\":\"1\"}}");
        AppRun.run(100);
        // A comment object with id and module shows the comment bar, and a non-empty share object
        // shows the share button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_comment).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.id_comment_share).getVisibility());
        TextView count = page.findViewById(R.id.id_tv_count);
        // The count is awaited until it reads "3".
        assertTrue(AppRun.until(() -> "3".equals(count.getText().toString())));

        page.findViewById(R.id.id_comment_et).performClick();
        // Logged in, tapping the comment field starts GQPostCommentActivity with newsId and module
        // taken from the comment object.
        Intent write = shadowOf(page).getNextStartedActivity();
        assertEquals(GQPostCommentActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("1", write.getStringExtra("newsId"));
        assertEquals("1", write.getStringExtra("module"));
    }

    @Test
    public void circlePostCommentBarHasNoShareOrCount() throws Exception {
        WebFixtures.loggedIn(app, "13700000004", "网页丁");
        GQWebViewActivity page = page("https://mobile.scoreapp.example/appH5/v8/board-show.html?id=42", "", true);
        // An empty share object hides the share button; with module "2" on a board-show page, the
        // count row is hidden and tapping opens GQCirclePostCommentActivity with postId from the
        // comment id.
        bridge(page).pagetoolbar("{\"share\":{},\"comment\":{\"id\":\"42\",\"module\":\"2\"}}");
        AppRun.run(100);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_comment).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.id_comment_share).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_comment_num).getVisibility());
        page.findViewById(R.id.id_comment_et).performClick();
        Intent write = shadowOf(page).getNextStartedActivity();
        assertEquals(GQCirclePostCommentActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("42", write.getStringExtra("postId"));
    }

    @Test
    public void commentingLoggedOutAsksToLogIn() throws Exception {
        GQWebViewActivity page = page("https://mobile.scoreapp.example/appH5/v8/fastnews-show.html?id=1", "", true);
        bridge(page).pagetoolbar("{\"share\":{},\"comment\":{\"id\":\"1\",\"module\":\"1\"}}");
        AppRun.run(100);
        // With no login, tapping the comment field starts GQUserLoginActivity instead of a comment
        // screen.
        page.findViewById(R.id.id_comment_et).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GQUserLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void payAppLinksGoToTheSystem() throws Exception {
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        weixin.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0102")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        GQWebViewActivity page = page(MODEL, "", true);
        WebView web = page.findViewById(R.id.score_web);
        String pay = "weixin://wap/pay?prepayid=wx201&package=1&noncestr=2&sign=3";
        assertTrue(WebFixtures.web(page, R.id.score_web).getWebViewClient().shouldOverrideUrlLoading(web, pay));
        Intent wx = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wx.getAction());
        assertEquals(Uri.parse(pay), wx.getData());

        // No package for the alipays scheme is installed, so only the install toast is checked and
        // the return value is not.
        WebFixtures.web(page, R.id.score_web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?appId=20000067");
        assertEquals("请先安装支付宝客户端", ShadowToast.getTextOfLatestToast());
        // The mqqapi link is still overridden (true) while its client is absent, and a toast asks
        // for it to be installed.
        assertTrue(WebFixtures.web(page, R.id.score_web).getWebViewClient().shouldOverrideUrlLoading(web, "mqqapi://forward/url?src_type=web"));
        assertEquals("请先安装QQ客户端", ShadowToast.getTextOfLatestToast());
    }
}
