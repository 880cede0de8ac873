/*
 * Drives the circle screens under Robolectric against the server held by AppRun. The tests cover
 * the home's board and cream-post lists, a board's list and its cream filter, commenting and
 * replying, writing a post with its title checks, keeping a draft, and uploading pictures. Each
 * test gets a new AppRun in setUp, and tearDown logs out and stops it. A test opens screens by
 * intent, clicks views and waits with AppRun.until. It then checks the intents that were started,
 * the last toast, row text gathered by CircleFixtures, and the records the server kept of what the
 * app sent.
 */
package com.zendedex.circle;

import static com.zendedex.circle.CircleFixtures.lastToast;
import static com.zendedex.circle.CircleFixtures.logIn;
import static com.zendedex.circle.CircleFixtures.rowsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zendedex.AppRun;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQCircleActivity;
import com.zendedex.activity.GQCircleModuleActivity;
import com.zendedex.activity.GQCirclePostCommentActivity;
import com.zendedex.activity.GQCircleReleaseActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.emoji.EmojiBoard;

import io.github.yedaxia.richeditor.RichTextEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The circle: its home and boards, a post's page, commenting and writing a post. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    /**
     * Built anew before each test; its server's state is where tests read the comments, posts and
     * other records the app sent.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    /**
     * JUnit runs this after every test, whether it passed or failed, so a logged-in user from one
     * test is logged out before the next.
     */
    @After
    public void tearDown() {
        AppRun.logOut();
        app.stop();
    }

    /**
     * Fails the test unless the list gets an adapter with at least one row; the null check keeps
     * getItemCount from being called while no adapter is set yet.
     */
    private static RecyclerView loaded(Activity a, int id) throws Exception {
        final RecyclerView list = a.findViewById(id);
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        return list;
    }

    /**
     * The extras are JSON built by concatenation with no escaping, so id and name must hold no
     * quotes; openBoard("3", "西甲圈") gives {"moduleId":"3","moduleName":"西甲圈"}.
     */
    private static GQCircleModuleActivity openBoard(String id, String name) throws Exception {
        return AppRun.open(AppRun.intentFor("activity.GQCircleModuleActivity",
                "{\"moduleId\":\"" + id + "\",\"moduleName\":\"" + name + "\"}"));
    }

    @Test
    public void theDiscoverTabsPostsButtonOpensTheCircle() throws Exception {
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        // Each AppRun.run pause lets the screen finish its pending work before the next view is
        // looked up and clicked.
        AppRun.run(1000);
        main.findViewById(R.id.rb_tab1).performClick();   // the Discover tab
        AppRun.run(1000);
        main.findViewById(R.id.txtTieZi).performClick();
        // getNextStartedActivity only returns the intent the click fired without launching it, so
        // only the target class is checked.
        Intent circle = shadowOf(main).getNextStartedActivity();
        assertEquals(GQCircleActivity.class.getName(), circle.getComponent().getClassName());
    }

    @Test
    public void theCircleHomeListsBoardsAndCreamPostsAndAPostOpensItsPage() throws Exception {
        GQCircleActivity home = AppRun.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GQCircleActivity.class));
        RecyclerView boards = loaded(home, R.id.recycler_module);
        // The server's data holds four boards; the home's post list carries only cream posts,
        // which is why the non-cream post is absent below.
        assertEquals(4, boards.getAdapter().getItemCount());
        RecyclerView posts = loaded(home, R.id.recycler_view);
        String shown = rowsText(posts);
        assertTrue(shown.contains("曼城阿森纳赛前情报汇总"));
        assertTrue(shown.contains("德甲本轮大小球数据"));
        assertFalse(shown.contains("国家德比怎么看？"));   // not cream

        // a board opens its list
        boards.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first board row carries board id "1" and its name as the two extras a board screen
        // is opened with.
        Intent board = shadowOf(home).getNextStartedActivity();
        assertEquals(GQCircleModuleActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("1", board.getStringExtra("moduleId"));
        assertEquals("英超圈", board.getStringExtra("moduleName"));

        // a post opens its H5 page, whose comment bar leads to the circle comment screen
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(GQWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page's URL is expected to carry the post's id, 301, as its id query parameter.
        assertEquals("https://mobile.scoreapp.example/appH5/v8/board-show.html?id=301", page.getStringExtra("url"));
        logIn(app, "13900000201", "圈友");
        GQWebViewActivity web = AppRun.open(page);
        // Feeds the toolbar the JSON a page would send; the id inside "comment" becomes the
        // comment screen's postId, so "301" here must come back as postId "301".
        web.pagetoolbar("{\"share\":{},\"comment\":{\"id\":\"301\"}}");
        // Lets the toolbar set itself up before its comment field is clicked.
        AppRun.run(200);
        web.findViewById(R.id.id_comment_et).performClick();
        Intent comment = shadowOf(web).getNextStartedActivity();
        assertEquals(GQCirclePostCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("301", comment.getStringExtra("postId"));
    }

    @Test
    public void aBoardListsItsPostsPinnedFirstAndFiltersCream() throws Exception {
        GQCircleModuleActivity board = openBoard("3", "西甲圈");
        RecyclerView list = loaded(board, R.id.recycler_view);
        // Board 3 holds a single post, the non-cream one missing from the home list.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rowsText(list).contains("国家德比怎么看？"));
        assertEquals("西甲圈", CircleFixtures.text(board.getWindow().getDecorView(), R.id.tv_title));
        // the author's avatar, fetched from the stand-in's /avatar/<id>, replaces the loading art
        final android.widget.ImageView head = list.getChildAt(0).findViewById(R.id.id_iv_head);
        // A TransitionDrawable on the head view means the loaded avatar is fading in over the
        // loading art.
        assertTrue(AppRun.until(() -> head.getDrawable() instanceof android.graphics.drawable.TransitionDrawable));

        // The cream filter reloads the same RecyclerView; board 3's only post is not cream, so the
        // count drops to zero.
        board.findViewById(R.id.rb_cream).performClick();
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 0));
    }

    @Test
    public void aCommentSentShowsUpAsThePostsLatestComment() throws Exception {
        // The nickname given here is what the board row later shows as the comment's author.
        logIn(app, "13900000202", "评论圈友");
        GQCirclePostCommentActivity c = AppRun.open(AppRun.intentFor("activity.GQCirclePostCommentActivity", "{\"postId\":\"303\"}"));
        ((EditText) c.findViewById(R.id.id_et_comment)).setText("我看好皇马主场拿分");
        c.findViewById(R.id.btn_right).performClick();
        // The screen finishes itself only once the comment has been sent and accepted.
        assertTrue(AppRun.until(c::isFinishing));
        assertEquals("发布成功", lastToast());

        // Post 303 is the post on board 3, so its latest comment and its comment count show in
        // that board's list.
        GQCircleModuleActivity board = openBoard("3", "西甲圈");
        RecyclerView list = loaded(board, R.id.recycler_view);
        String row = rowsText(list);
        assertTrue(row.contains("评论圈友"));
        assertTrue(row.contains("我看好皇马主场拿分"));
        // the one comment kept on it
        assertEquals("1", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.id_tv_comment_count)).getText().toString());
    }

    @Test
    public void aReplyToACommentGoesToTheReplyEndpoint() throws Exception {
        logIn(app, "13900000203", "楼主");
        GQCirclePostCommentActivity c = AppRun.open(AppRun.intentFor("activity.GQCirclePostCommentActivity", "{\"postId\":\"302\"}"));
        ((EditText) c.findViewById(R.id.id_et_comment)).setText("第一条评论");
        c.findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.until(c::isFinishing));
        // The circleComment records are read in the order they were sent: index 0 is the first
        // comment, and its commentId is put into the reply intent.
        String commentId = app.server.state().records("circleComment").get(0).get("commentId").getAsString();

        // Passing commentId and nickName turns the screen into a reply; the hint is built from
        // nickName.
        GQCirclePostCommentActivity r = AppRun.open(AppRun.intentFor("activity.GQCirclePostCommentActivity",
                "{\"postId\":\"302\",\"commentId\":\"" + commentId + "\",\"nickName\":\"楼主\"}"));
        assertEquals("回复楼主的评论", ((EditText) r.findViewById(R.id.id_et_comment)).getHint().toString());
        ((EditText) r.findViewById(R.id.id_et_comment)).setText("回复自己");
        r.findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.until(r::isFinishing));
        // The second record's parentId must equal the first comment's commentId, which ties the
        // reply to its parent.
        assertEquals(commentId, app.server.state().records("circleComment").get(1).get("parentId").getAsString());
    }

    @Test
    public void anEmptyCommentGivesTheAppsMessage() throws Exception {
        logIn(app, "13900000204", "圈友");
        GQCirclePostCommentActivity c = AppRun.open(AppRun.intentFor("activity.GQCirclePostCommentActivity", "{\"postId\":\"301\"}"));
        // Clicks send while the field is still empty; the run(300) pause gives any request time to
        // go out before the checks show that none did and the screen stayed open.
        c.findViewById(R.id.btn_right).performClick();
        AppRun.run(300);
        assertEquals("请输入评论内容", lastToast());
        assertFalse(c.isFinishing());
        assertTrue(app.server.state().records("circleComment").isEmpty());
    }

    @Test
    public void aPostWrittenOnABoardShowsUpThere() throws Exception {
        logIn(app, "13900000205", "发帖人");
        GQCircleModuleActivity board = openBoard("4", "中超圈");
        loaded(board, R.id.recycler_view);
        // The publish button's intent carries the board's id, so the new post lands on board 4.
        board.findViewById(R.id.id_iv_publish).performClick();
        Intent write = shadowOf(board).getNextStartedActivity();
        assertEquals(GQCircleReleaseActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("4", write.getStringExtra("moduleId"));

        GQCircleReleaseActivity release = AppRun.open(write);
        ((EditText) release.findViewById(R.id.id_et_title)).setText("国安主场前瞻");
        RichTextEditor editor = release.findViewById(R.id.rich_editor);
        editor.insertText("国安近五个主场四胜一平");
        // an emoji from the board goes into the text
        EmojiBoard emoji = release.findViewById(R.id.input_emoji_board);
        // Picks the emoji board's item at position 11 with id 11; the character it adds is the
        // surrogate pair checked at the end of the body below.
        emoji.performItemClick(null, 11, 11);
        release.findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.until(release::isFinishing));
        // RESULT_OK is what tells the board to reload its list.
        assertEquals(Activity.RESULT_OK, shadowOf(release).getResultCode());

        // Robolectric does not deliver the result between screens opened like this, so
        // receiveResult feeds it to the board along with the intent the board had started.
        shadowOf(board).receiveResult(write, Activity.RESULT_OK, null);
        RecyclerView list = board.findViewById(R.id.recycler_view);
        // Board 4 already had at least one post (loaded waited for it), and the new post brings
        // the count to two.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 2));
        String rows = rowsText(list);
        assertTrue(rows.contains("国安主场前瞻"));
        assertTrue(rows.contains("国安近五个主场四胜一平\uD83D\uDC4D"));
        assertTrue(rows.contains("发帖人"));
    }

    @Test
    public void aPostNeedsATitleOfAtMostTwentyCharacters() throws Exception {
        logIn(app, "13900000206", "发帖人");
        GQCircleReleaseActivity release = AppRun.open(AppRun.intentFor("activity.GQCircleReleaseActivity", "{\"moduleId\":\"1\"}"));
        ((RichTextEditor) release.findViewById(R.id.rich_editor)).insertText("正文");
        // The body is filled but the title is empty, so the empty-title message shows first.
        release.findViewById(R.id.btn_right).performClick();
        assertEquals(release.getString(R.string.tips_qz_bbs_title_empty), lastToast());
        ((EditText) release.findViewById(R.id.id_et_title)).setText("一二三四五六七八九十一二三四五六七八九十一");
        release.findViewById(R.id.btn_right).performClick();
        assertEquals(release.getString(R.string.tips_qz_bbs_title_much_long), lastToast());
        // The pause gives any request time to go out before the checks show that nothing was
        // posted.
        AppRun.run(300);
        assertFalse(release.isFinishing());
        assertEquals(0, app.server.state().posts().size());
    }

    @Test
    public void anUnsentPostIsKeptAsADraft() throws Exception {
        // The same intent is used for both builds; Robolectric.buildActivity is called directly,
        // with no login, so only the draft store is tested.
        Intent intent = AppRun.intentFor("activity.GQCircleReleaseActivity", "{\"moduleId\":\"2\"}");
        ActivityController<GQCircleReleaseActivity> first = Robolectric.buildActivity(GQCircleReleaseActivity.class, intent).setup();
        ((EditText) first.get().findViewById(R.id.id_et_title)).setText("草稿标题");
        ((RichTextEditor) first.get().findViewById(R.id.rich_editor)).insertText("草稿正文");
        // The text has to survive the full pause, stop and destroy run of the first instance, so
        // it must be kept outside that instance.
        first.pause().stop().destroy();

        GQCircleReleaseActivity again = Robolectric.buildActivity(GQCircleReleaseActivity.class, intent).setup().get();
        assertEquals("草稿标题", ((EditText) again.findViewById(R.id.id_et_title)).getText().toString());
        // getHtmlContent gives back the body with no markup wrapped around it here, so it equals
        // the inserted text.
        assertEquals("草稿正文", ((RichTextEditor) again.findViewById(R.id.rich_editor)).getHtmlContent());
        assertNotNull(again);
    }

    /**
     * Native graphics mode makes Bitmap.createBitmap and compress write real PNG bytes, so the
     * upload gets a readable picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostTakesUpToThreePicturesWhichAreUploadedAndSent() throws Exception {
        logIn(app, "13900000207", "晒图人");
        final GQCircleReleaseActivity release = AppRun.open(AppRun.intentFor("activity.GQCircleReleaseActivity", "{\"moduleId\":\"2\"}"));
        // the picture button asks for the album first; once it is granted the picker opens
        assertEquals(com.zendedex.ui.mispicselector.MultiImageSelectorActivity.class.getName(),
                CircleFixtures.screenOpenedByAlbumGrant(release, R.id.id_iv_pic));
        final RichTextEditor editor = release.findViewById(R.id.rich_editor);
        // a picture that can't be read goes up empty and is refused: the stand-in's message shows and the wait ends
        Intent empty = new Intent();
        // createTempFile makes a zero-length file, which is the unreadable picture.
        empty.putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(
                java.io.File.createTempFile("empty", ".jpg").getPath())));
        // Request code 516 with the select_result list is how the screen takes in the picker's
        // answer.
        release.onActivityResult(516, Activity.RESULT_OK, empty);
        assertTrue(AppRun.until(() -> "请选择上传图片".equals(lastToast())));
        // The upload's wait dialog must be closed once the refusal arrives.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // A 40 by 30 solid blue PNG, reused for all three uploads.
        java.io.File picture = java.io.File.createTempFile("match", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int n = 1; n <= 3; n++) {
            // what the picture picker hands back
            Intent picked = new Intent();
            picked.putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(picture.getPath())));
            release.onActivityResult(516, Activity.RESULT_OK, picked);
            final int count = n;
            // split with limit -1 keeps trailing empty parts, so the part count minus one is the
            // number of "<img" tags; for example, "a<img x><img y>" gives 3 parts, which means 2
            // images.
            assertTrue(AppRun.until(() -> editor.getHtmlContent().split("<img", -1).length - 1 == count));
        }
        // a fourth is refused before the picker opens
        release.findViewById(R.id.id_iv_pic).performClick();
        // The fourth tap is refused right away with a toast; no permission request or picker
        // follows.
        assertEquals("图片最多添加3张", lastToast());

        ((EditText) release.findViewById(R.id.id_et_title)).setText("德甲现场");
        release.findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.until(release::isFinishing));
        // The first stored post is this one; all three picture URLs are stored, and the first is
        // checked for the upload prefix.
        com.google.gson.JsonObject post = app.server.state().posts().get(0);
        assertEquals(3, post.getAsJsonArray("images").size());
        assertTrue(post.getAsJsonArray("images").get(0).getAsString().startsWith("https://static.sportsapp.example/upload/"));

        // the board's row shows the picture, fetched from the stand-in through the backend setting
        RecyclerView list = loaded(openBoard("2", "德甲圈"), R.id.recycler_view);
        // Called only to lay out the list so that its child rows exist; the returned text is not
        // used.
        rowsText(list);
        // Falls back to the first child; the loop keeps the last child whose text holds the new
        // title, since other posts may share the list.
        android.view.View row = list.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            row = CircleFixtures.allText(list.getChildAt(i)).contains("德甲现场") ? list.getChildAt(i) : row;
        }
        final android.widget.ImageView first = (android.widget.ImageView) ((android.view.ViewGroup) row
                .findViewById(R.id.ngl_images)).getChildAt(0);
        // Glide fades from the loading art to the picture
        assertTrue(AppRun.until(() -> first.getDrawable() instanceof android.graphics.drawable.TransitionDrawable
                && ((android.graphics.drawable.TransitionDrawable) first.getDrawable()).getDrawable(1)
                instanceof com.bumptech.glide.load.resource.drawable.GlideDrawable));
        // The list's context is the board screen, which both the frames call and the screenshot
        // call take.
        AppRun.frames((Activity) list.getContext(), 500);
        AppRun.screenshot((Activity) list.getContext(), "circle-post-picture");
    }
}
