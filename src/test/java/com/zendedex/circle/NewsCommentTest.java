/*
 * Robolectric tests for the comment screens of flash news item "1": the list of all comments, the
 * post form reached from it or from a reply page, and liking a comment from the reply page's
 * header. The tests post through the form, reopen the list or reply page, and check that the new
 * text shows up. They also read the server's comment count over HTTP to show that an empty comment
 * adds nothing. The tests log in with logIn, and each one uses a fresh AppRun that tearDown logs
 * out and stops.
 */
package com.zendedex.circle;

import static com.zendedex.circle.CircleFixtures.lastToast;
import static com.zendedex.circle.CircleFixtures.logIn;
import static com.zendedex.circle.CircleFixtures.rowsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.news.GQAllCommentActivity;
import com.zendedex.activity.news.GQPostCommentActivity;
import com.zendedex.activity.news.GQReplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading a flash news item's comments, commenting, replying and liking (GQAllCommentActivity, GQPostCommentActivity, GQReplyActivity). */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        AppRun.logOut();
        app.stop();
    }

    /**
     * The list is opened for news id "1" and returned only once its adapter has rows.
     */
    private static GQAllCommentActivity openComments() throws Exception {
        final GQAllCommentActivity a = AppRun.open(AppRun.intentFor("activity.news.GQAllCommentActivity", "{\"id\":\"1\"}"));
        final RecyclerView list = a.findViewById(R.id.recycler_data);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() > 0));
        return a;
    }

    @Test
    public void aCommentSentShowsUpAmongTheComments() throws Exception {
        logIn(app, "13900000101", "评论者");
        GQAllCommentActivity all = openComments();
        RecyclerView list = all.findViewById(R.id.recycler_data);
        // The server starts with two comments shown in this list.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(rowsText(list).contains("曼城这场稳了"));

        // Tapping rl_comment starts the post form. The test then opens the intent that was
        // started, as the app would.
        all.findViewById(R.id.rl_comment).performClick();
        Intent next = shadowOf(all).getNextStartedActivity();
        assertEquals(GQPostCommentActivity.class.getName(), next.getComponent().getClassName());
        GQPostCommentActivity post = AppRun.open(next);
        ((EditText) post.findViewById(R.id.id_et_comment)).setText("快讯评论：曼城必胜");
        post.findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.until(post::isFinishing));
        assertEquals("发布成功", lastToast());

        // The list is opened again so that it loads from the server. Three rows then includes the
        // comment just posted.
        GQAllCommentActivity again = openComments();
        RecyclerView list2 = again.findViewById(R.id.recycler_data);
        assertTrue(AppRun.until(() -> list2.getAdapter().getItemCount() == 3));
        assertTrue(rowsText(list2).contains("快讯评论：曼城必胜"));
    }

    @Test
    public void anEmptyCommentGivesTheAppsMessageAndSendsNothing() throws Exception {
        logIn(app, "13900000102", "评论者");
        GQPostCommentActivity post = AppRun.open(AppRun.intentFor("activity.news.GQPostCommentActivity",
                "{\"newsId\":\"1\",\"commentId\":\"0\"}"));
        // The form is opened directly with its extras, and send is pressed with the text left
        // empty.
        post.findViewById(R.id.btn_right).performClick();
        AppRun.run(300);
        assertEquals("请输入评论内容", lastToast());
        assertFalse(post.isFinishing());
        // the three comments on file (two and a reply), none added
        assertTrue(app.http("GET", CircleFixtures.API + "/flashnews/comments/count?newsid=1", null, null).contains("\"data\":3"));
    }

    @Test
    public void aReplyShowsUnderItsCommentAndALikeCounts() throws Exception {
        logIn(app, "13900000103", "回复者");
        GQReplyActivity reply = AppRun.open(AppRun.intentFor("activity.news.GQReplyActivity",
                "{\"id\":\"1\",\"parentid\":\"101\"}"));
        RecyclerView list = reply.findViewById(R.id.recycler_data);
        // More than one row is needed because the checks below expect both the comment and its
        // reply.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() > 1));
        assertTrue(rowsText(list).contains("曼城这场稳了"));
        assertTrue(rowsText(list).contains("同意，主场优势明显。"));

        reply.findViewById(R.id.rl_comment).performClick();
        // The reply form is the activity that rl_comment started on the reply page.
        GQPostCommentActivity post = AppRun.open(shadowOf(reply).getNextStartedActivity());
        ((EditText) post.findViewById(R.id.id_et_comment)).setText("回复一句");
        post.findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.until(post::isFinishing));

        // The reply page is opened again so that it reloads and shows the new reply.
        GQReplyActivity again = AppRun.open(AppRun.intentFor("activity.news.GQReplyActivity",
                "{\"id\":\"1\",\"parentid\":\"101\"}"));
        RecyclerView list2 = again.findViewById(R.id.recycler_data);
        assertTrue(AppRun.until(() -> rowsText(list2).contains("回复一句")));

        // like the comment itself from the header: its count goes from 12 to 13
        again.findViewById(R.id.tv_praise).performClick();
        // The wait ends only when tv_praise reads exactly "13".
        assertTrue(AppRun.until(() -> "13".equals(CircleFixtures.text(again.getWindow().getDecorView(), R.id.tv_praise))));
    }
}
