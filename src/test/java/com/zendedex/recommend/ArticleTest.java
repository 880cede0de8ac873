/*
 * Opens the recommendation detail screens by intent against the test server's seeded articles;
 * 5001 is a paid article and 5005 a free one. The tests check that the analysis stays locked or
 * shows, and that comments are posted or refused. They also cover the login redirect when logged
 * out, the pay path through the web pay page ending in a failed callback, and the phone-binding
 * redirect for replies. openArticle returns once the loading view is gone, text reads a TextView
 * under a root, and tap sends a raw down/up touch pair. The logged-out tests use tap to check that
 * the login screen opens exactly once.
 */
package com.zendedex.recommend;

import static com.zendedex.recommend.RecommendFixtures.lastToast;
import static com.zendedex.recommend.RecommendFixtures.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.activity.GQUserBindPhoneActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.beans.UserBean;
import com.zendedex.http.ResultParse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Reading a recommendation (GQArticleInfoActivity) and buying it, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * Fresh per test; its http method and server state let tests call and inspect the backend
     * directly.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // Shared fixture state is cleared before the app stops, keeping each test's toasts and
        // started intents its own.
        RecommendFixtures.reset();
        app.stop();
    }

    static GQArticleInfoActivity openArticle(String id) throws Exception {
        // The id is concatenated straight into the JSON string value, so callers pass plain
        // digits.
        final GQArticleInfoActivity a = AppRun.open(AppRun.intentFor("activity.GQArticleInfoActivity", "{\"ArticleId\":\"" + id + "\"}"));
        // The assertion fails if tv_loading never becomes GONE, so callers only get an activity
        // whose article data has been applied.
        assertTrue(AppRun.until(() -> a.findViewById(R.id.tv_loading).getVisibility() == View.GONE));
        return a;
    }

    static String text(View root, int id) {
        // Casts the found view, so the id must belong to a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paidArticleShowsItsMatchAndPriceButKeepsTheAnalysisLocked() throws Exception {
        // Paid article: title, author, teams and the 18 diamond price show, the pay bar is visible
        // and the content field stays empty.
        GQArticleInfoActivity a = openArticle("5001");
        assertEquals("热刺主场不败，让球稳了", text(a.getWindow().getDecorView(), R.id.tv_title2));
        assertEquals("老K看球", text(a.getWindow().getDecorView(), R.id.tv_analystname2));
        assertEquals("热刺", text(a.getWindow().getDecorView(), R.id.tv_home_team));
        assertEquals("纽卡斯尔", text(a.getWindow().getDecorView(), R.id.tv_guest_team));
        assertEquals("18钻石", text(a.getWindow().getDecorView(), R.id.tv_unlock));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_pay).getVisibility());
        assertEquals("", text(a.getWindow().getDecorView(), R.id.txtArticleContent));
        // the seeded comments of recommend.json, newest first
        RecyclerView comments = a.findViewById(R.id.recycler_comment);
        // Two comments are seeded for 5001, and the count label must agree with the adapter.
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("评论2条", text(a.findViewById(R.id.rl_comment_content), R.id.tv_comment));
        // Relies on the NATIVE graphics mode set on this test so the screenshot has real pixels.
        AppRun.screenshot(a, "recommend-article");
        // logged out, one tap on the comment bar opens the login screen once
        tap(a.findViewById(R.id.et_comment));
        // tap dispatches real touch events, so a touch listener on the bar runs as well as any
        // click handling.
        assertEquals(com.zendedex.activity.GQUserLoginActivity.class.getName(),
                RecommendFixtures.nextStarted(a).getComponent().getClassName());
        // A second nextStarted returning null means the tap started one screen, not two.
        assertEquals(null, RecommendFixtures.nextStarted(a));
    }

    @Test
    public void freeArticleShowsItsAnalysisAndTakesAComment() throws Exception {
        UserBean me = logIn(app, "13900000001", "球迷甲", false);
        final GQArticleInfoActivity a = openArticle("5005");
        // Free article: no pay bar, and the analysis text arrives asynchronously, hence the wait
        // on its content.
        assertEquals(View.GONE, a.findViewById(R.id.rl_pay).getVisibility());
        assertTrue(AppRun.until(() -> text(a.getWindow().getDecorView(), R.id.txtArticleContent).contains("尤文和那不勒斯")));

        ((EditText) a.findViewById(R.id.et_comment_real)).setText("小球思路认同");
        // iv_send posts whatever et_comment_real holds; the list then refreshes with the new
        // comment.
        a.findViewById(R.id.iv_send).performClick();
        final RecyclerView comments = a.findViewById(R.id.recycler_comment);
        // The adapter count reaches 1 before the row view is laid out, hence the later separate
        // wait on child count.
        assertTrue(AppRun.until(() -> comments.getAdapter().getItemCount() == 1));
        AppRun.run(500);
        assertTrue(AppRun.until(() -> comments.getChildCount() == 1));
        assertEquals("小球思路认同", text(comments.getChildAt(0), R.id.tv_content));
        // The row carries the logged-in user's nickname.
        assertEquals(me.getNickname(), text(comments.getChildAt(0), R.id.tv_nickname));
    }

    @Test
    public void emptyCommentIsRefusedWithTheAppsMessage() throws Exception {
        logIn(app, "13900000002", "球迷乙", false);
        GQArticleInfoActivity a = openArticle("5005");
        ((EditText) a.findViewById(R.id.et_comment_real)).setText("   ");
        // Three spaces get the empty-content message, so blank input counts as empty.
        a.findViewById(R.id.iv_send).performClick();
        assertEquals("评论内容不能为空", lastToast());
    }

    @Test
    public void buyingGoesToThePayPageAndEndsUnpaid() throws Exception {
        UserBean me = logIn(app, "13900000003", "球迷丙", false);
        GQArticleInfoActivity a = openArticle("5001");
        // The pay bar opens the web pay page rather than paying in place.
        a.findViewById(R.id.rl_pay).performClick();
        Intent pay = RecommendFixtures.nextStarted(a);
        assertEquals(GQWebViewActivity.class.getName(), pay.getComponent().getClassName());
        String url = pay.getStringExtra("url");
        // The URL carries the match name, the amount 1800 for the 18 diamond price, and the
        // article id 5001.
        assertTrue(url, url.contains("/appH5/v8/pay-for.html?type=1&name=热刺vs纽卡斯尔&amount=1800&id=5001"));

        GQWebViewActivity page = AppRun.open(pay);
        AppRun.run(500);
        // what the pay page's script does: asks the stand-in for an Alipay order and hands it to
        // the app's bridge, which runs Alipay's PayTask
        String order = String.valueOf(new ResultParse(app.http("POST", RecommendFixtures.API + "/pay/app/alipay",
                "outerId=5001&resource=Android&oType=1", me.getToken())).getBody());
        // pay is the bridge entry the page script would call; the JSON gives type ali and the
        // order string just fetched for outerId 5001, oType 1.
        page.pay("{\"type\":\"ali\",\"data\":\"" + order + "\"}");
        // The page's WebView is found by type under the decor view; its last loaded URL records
        // the bridge's callback into the page.
        final WebView web = RecommendFixtures.firstOfType(page.getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        // The bridge answers by loading a javascript: URL, and here the answer is payFailed with
        // an empty argument.
        assertTrue(AppRun.until(() -> "javascript:gq.jsCallBack('payFailed','');".equals(shadowOf(web).getLastLoadedUrl())));

        // back on the article: still locked, and the stand-in reports the order unpaid
        ResultParse check = new ResultParse(app.http("GET", RecommendFixtures.API + "/order/newsPaySuccess?outerId=5001&userId="
                + me.getId() + "&oType=1", null, me.getToken()));
        // The server's paid check for this user and article fails, so no payment was recorded.
        assertFalse(check.isSuccess());
        // Reopened from scratch, the article is still locked behind the pay bar.
        GQArticleInfoActivity again = openArticle("5001");
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_pay).getVisibility());
    }

    @Test
    public void alipayFromTheArticleAnswersCancelled() throws Exception {
        logIn(app, "13900000004", "球迷丁", false);
        GQArticleInfoActivity a = openArticle("5001");
        // onAlipay is called directly with an empty bean, and the cancelled message shows up
        // later, hence the wait rather than a direct check.
        a.onAlipay(new com.zendedex.beans.ArticleInfoBean());
        assertTrue(AppRun.until(() -> "支付已取消".equals(lastToast())));
    }

    @Test
    public void replyWithoutABoundPhoneAsksToBindOne() throws Exception {
        UserBean me = logIn(app, "13900000005", "球迷戊", false);
        // Clearing the mobile and saving the bean back makes the app see a logged-in user without
        // a bound phone.
        me.setMobile("");
        com.zendedex.app.LoginUtility.setLoginUserBean(me);
        GQArticleInfoActivity a = openArticle("5001");
        // Called directly, as a comment row's reply would be; with no phone the reply goes to the
        // bind screen instead.
        a.onCommentReply("1", "10002", "西甲观察员");
        Intent next = RecommendFixtures.nextStarted(a);
        assertEquals(GQUserBindPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theDetailPagePostsACommentOnEnter() throws Exception {
        logIn(app, "13900000007", "球迷庚", false);
        final com.zendedex.activity.GQArticleDetailActivity a = AppRun.open(
                AppRun.intentFor("activity.GQArticleDetailActivity", "{\"ArticleId\":\"5005\"}"));
        // Gives the detail page time to load before the comment is typed.
        AppRun.run(1000);
        ((EditText) a.findViewById(R.id.et_comment)).setText("意甲小球");
        // Enter handled on key up sends et_comment's text; the event passed matches the key code
        // with ACTION_UP.
        a.onKeyUp(android.view.KeyEvent.KEYCODE_ENTER, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        final RecyclerView comments = a.findViewById(R.id.recycler_list);
        assertTrue(AppRun.until(() -> comments.getAdapter().getItemCount() == 1));
    }

    @Test
    public void theOtherArticlePageListsItsComments() throws Exception {
        final com.zendedex.activity.GQArticleInfo1Activity a = AppRun.open(
                AppRun.intentFor("activity.GQArticleInfo1Activity", "{\"ArticleId\":\"5001\"}"));
        // This page lists comments in a ListView; 5001's two seeded comments show, with the first
        // at the top.
        final android.widget.ListView comments = a.findViewById(R.id.mlv_list);
        assertTrue(AppRun.until(() -> comments.getChildCount() == 2));
        assertEquals("纽卡客场防守一般，同意主队", text(comments.getChildAt(0), R.id.tv_content));
        // logged out, one tap on the comment bar opens the login screen once
        tap(a.findViewById(R.id.et_comment));
        assertEquals(com.zendedex.activity.GQUserLoginActivity.class.getName(),
                RecommendFixtures.nextStarted(a).getComponent().getClassName());
        assertEquals(null, RecommendFixtures.nextStarted(a));
    }

    static void tap(View v) {
        // Down at time 0 and up at time 10, both at (1,1) inside the view, which the view reads as
        // a short tap.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void theOtherArticlePageTakesACommentFromItsBar() throws Exception {
        logIn(app, "13900000006", "球迷己", false);
        final com.zendedex.activity.GQArticleInfo1Activity a = AppRun.open(
                AppRun.intentFor("activity.GQArticleInfo1Activity", "{\"ArticleId\":\"5001\"}"));
        final android.widget.ListView comments = a.findViewById(R.id.mlv_list);
        assertTrue(AppRun.until(() -> comments.getChildCount() == 2));
        // Logged in, the same tap opens the real input panel instead of the login screen.
        tap(a.findViewById(R.id.et_comment));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_comment_real).getVisibility());
        ((EditText) a.findViewById(R.id.et_comment_real)).setText("主队稳了");
        a.findViewById(R.id.iv_send).performClick();
        // The posted comment becomes the first of three rows.
        assertTrue(AppRun.until(() -> comments.getChildCount() == 3));
        assertEquals("主队稳了", text(comments.getChildAt(0), R.id.tv_content));
    }
}
