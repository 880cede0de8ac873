/*
 * Robolectric tests that open the intel and news screens through AppRun intents with JSON extras,
 * work their views, and check the text shown, the last toast and the records the test server
 * holds. Each test gets a new AppRun in setUp, seeds or reads its server state through
 * app.server.state(), and logs out and stops it in tearDown. The openIntel helper waits for an
 * intel page to show before returning it. The show helper hosts a fragment in a freshly opened
 * MainActivity's container and lays it out, so its list rows carry text.
 */
package com.zendedex.circle;

import static com.zendedex.circle.CircleFixtures.allText;
import static com.zendedex.circle.CircleFixtures.lastToast;
import static com.zendedex.circle.CircleFixtures.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQConsultInfoDetailsActivity;
import com.zendedex.activity.GQIntelInfoActivity;
import com.zendedex.activity.GQNewsAddActivity;
import com.zendedex.activity.GQUserIntelActivity;
import com.zendedex.beans.ScoreBean;
import com.zendedex.beans.UserBean;
import com.zendedex.fragments.ConsultInfoFragment;
import com.zendedex.fragments.FragmenInformation;
import com.zendedex.fragments.FragmentIntel;
import com.zendedex.fragments.FragmentNews;
import com.zendedex.fragments.FragmentUserIntel;
import com.zendedex.MainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The intel and news screens nothing in the app starts, opened by name: an intel's page, my intel, 资讯 pages and publishing one. */
@RunWith(RobolectricTestRunner.class)
public class IntelNewsScreensTest {
    /**
     * A new instance for each test. Tests add records to, or read them from, its server's state,
     * so the records a test seeds are seen only by that test.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // The log-out is a static call and does not go through the instance, so it runs whether or
        // not the test logged in. It comes before the server is stopped.
        AppRun.logOut();
        app.stop();
    }

    /**
     * The id is concatenated straight into the JSON extra, so "8001" gives {"IntelId":"8001"}. The
     * method returns only after rl_root is visible, so callers never read the page's views before
     * then.
     */
    private static GQIntelInfoActivity openIntel(String id) throws Exception {
        final GQIntelInfoActivity a = AppRun.open(AppRun.intentFor("activity.GQIntelInfoActivity", "{\"IntelId\":\"" + id + "\"}"));
        assertTrue(AppRun.until(() -> a.findViewById(R.id.rl_root).getVisibility() == View.VISIBLE));
        return a;
    }

    @Test
    public void anIntelsPageShowsItAndACommentSentShowsUp() throws Exception {
        // The nickname given here is what the test later expects beside the sent comment in the
        // comment list.
        logIn(app, "13900000401", "情报读者");
        final GQIntelInfoActivity a = openIntel("8001");
        // allText gathers the text of the whole decor view, so these checks hold wherever on the
        // page the teams and title appear.
        String shown = allText(a.getWindow().getDecorView());
        assertTrue(shown.contains("阿森纳两名主力后卫伤缺"));
        assertTrue(shown.contains("曼城"));
        assertTrue(shown.contains("阿森纳"));
        assertEquals("主", CircleFixtures.text(a.getWindow().getDecorView(), R.id.cb_tag));

        ((EditText) a.findViewById(R.id.et_comment_real)).setText("消息可靠吗？");
        // The comment is typed into et_comment_real and then sent with iv_send, as a user would do
        // it.
        a.findViewById(R.id.iv_send).performClick();
        // The test waits on the list itself, so it passes only once the sent comment comes back
        // into mlv_list.
        assertTrue(AppRun.until(() -> allText(a.findViewById(R.id.mlv_list)).contains("消息可靠吗？")));
        assertTrue(allText(a.findViewById(R.id.mlv_list)).contains("情报读者"));
    }

    @Test
    public void anEmptyIntelCommentGivesTheAppsMessage() throws Exception {
        logIn(app, "13900000402", "情报读者");
        GQIntelInfoActivity a = openIntel("8002");
        ((EditText) a.findViewById(R.id.et_comment_real)).setText("   ");
        a.findViewById(R.id.iv_send).performClick();
        assertEquals("评论内容不能为空", lastToast());
    }

    @Test
    public void myIntelListsWhatIPublished() throws Exception {
        // logIn returns the logged-in user, whose id becomes the record's userId so that the intel
        // belongs to the same user the "my intel" screen is opened for.
        UserBean me = logIn(app, "13900000403", "爆料达人");
        JsonObject intel = new JsonObject();
        intel.addProperty("id", "8100");
        intel.addProperty("mid", "1008");
        intel.addProperty("userId", me.getId());
        intel.addProperty("newsTypeId", 2);
        intel.addProperty("choice", 3);
        intel.addProperty("title", "马竞主场全胜");
        intel.addProperty("content", "本赛季主场六战全胜。");
        intel.addProperty("created", System.currentTimeMillis());
        // The record goes into the server's "intel" collection before the screen opens, so the
        // screen's first load can include it.
        app.server.state().addRecord("intel", intel);

        GQUserIntelActivity mine = AppRun.open(AppRun.intentFor("activity.GQUserIntelActivity", null));
        final RecyclerView list = mine.findViewById(R.id.recycler_list);
        // The test waits for at least one row, and only then reads the rows' text.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() > 0));
        assertTrue(CircleFixtures.rowsText(list).contains("马竞主场全胜"));
    }

    @Test
    public void aNewsArticlePublishedOpensOnItsPage() throws Exception {
        logIn(app, "13900000404", "资讯作者");
        GQNewsAddActivity add = AppRun.open(AppRun.intentFor("activity.GQNewsAddActivity", null));
        final RecyclerView tags = add.findViewById(R.id.recycler_tag);
        // The form is treated as ready once the tag list holds exactly five tags.
        assertTrue(AppRun.until(() -> tags.getAdapter().getItemCount() == 5));
        // the picture button asks for the album first; once it is granted the picker opens
        assertEquals(com.zendedex.ui.mispicselector.MultiImageSelectorActivity.class.getName(),
                CircleFixtures.screenOpenedByAlbumGrant(add, R.id.action_img));
        // The title bar's right action is invoked directly, with a null view. With no title
        // entered, the app's ask-for-a-title message is expected and nothing is published.
        add.onRightClick(null);
        assertEquals("请输入标题", lastToast());

        ((EditText) add.findViewById(R.id.et_title)).setText("中超补赛时间确定");
        add.onRightClick(null);
        // A successful publish finishes the form, and the success toast is checked after that.
        assertTrue(AppRun.until(add::isFinishing));
        assertEquals("发布成功", lastToast());
        // The id is taken from the first record of the server's "information" collection, which
        // the test expects to be the article it just published.
        String id = app.server.state().records("information").get(0).get("id").getAsString();

        // The details page is opened by that id, as its own screen, so the text checked next comes
        // from the server and not from the form.
        final GQConsultInfoDetailsActivity page = AppRun.open(AppRun.intentFor("activity.GQConsultInfoDetailsActivity", "{\"id\":\"" + id + "\"}"));
        assertTrue(AppRun.until(() -> allText(page.getWindow().getDecorView()).contains("中超补赛时间确定")));
        assertTrue(allText(page.getWindow().getDecorView()).contains("资讯作者"));
    }

    @Test
    public void aNewsArticlesPageShowsItsText() throws Exception {
        // No login is needed here. 9001 is an article the server already holds.
        final GQConsultInfoDetailsActivity page = AppRun.open(AppRun.intentFor("activity.GQConsultInfoDetailsActivity", "{\"id\":\"9001\"}"));
        assertTrue(AppRun.until(() -> allText(page.getWindow().getDecorView()).contains("曼城阿森纳赛前发布会要点")));
        assertTrue(allText(page.getWindow().getDecorView()).contains("阿森纳主帅承认伤病影响排兵布阵"));
        // This check makes sure the page did not also show the app's not-found message.
        assertFalse(allText(page.getWindow().getDecorView()).contains("资讯不存在"));
    }

    /** Shows a fragment nothing creates in the main screen's container, as its page would. */
    private static View show(Fragment fragment) throws Exception {
        // Each call opens a new MainActivity, so fragments shown one after another in a test never
        // share a container.
        MainActivity main = AppRun.open(AppRun.intentFor("MainActivity", null));
        AppRun.run(300);
        // commitNow attaches the fragment at once, so its view exists before the app is run and
        // laid out.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fly_container, fragment).commitNow();
        AppRun.run(1500);
        // The whole window is laid out so that the lists create their rows. Without this, allText
        // would see no row text.
        CircleFixtures.layOut(fragment.getView().getRootView());
        return fragment.getView();
    }

    @Test
    public void theOldIntelAndNewsPagesListTheirItems() throws Exception {
        // FragmentIntel: the intel of the current day's matches (the day list comes from jsbf/stage)
        String intel = allText(show(new FragmentIntel()));
        assertTrue(intel.contains("热刺"));
        assertTrue(intel.contains("马德里竞技"));
        // FragmentNews: the 资讯 list, pinned first
        String news = allText(show(new FragmentNews()));
        assertTrue(news.indexOf("曼城阿森纳赛前发布会要点") < news.indexOf("拜仁主力轮休名单"));
        // FragmentUserIntel: an expert's intel, as his page's tab shows it
        FragmentUserIntel his = FragmentUserIntel.newInstance(0, "情报");
        // The user id is set before show, so it is already in place when the fragment creates its
        // view and loads.
        his.setUserId("10001");
        String userIntel = allText(show(his));
        assertTrue(userIntel.contains("比赛日有大雨"));
        assertTrue(userIntel.contains("阿森纳两名主力后卫伤缺"));
    }

    @Test
    public void theInformationTabOfAPageMadeAgainAsksForItsMatchsNews() throws Exception {
        ScoreBean match = new ScoreBean();
        match.setMid("1001");
        // The activity is built through a Robolectric controller rather than AppRun.open, because
        // recreate needs the controller.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, AppRun.intentFor("MainActivity", null)).setup();
        main.get().getSupportFragmentManager().beginTransaction().add(R.id.fly_container,
                FragmenInformation.newInstance(0, "情报", match)).commitNow();
        // a rotation makes the page again through its no-argument constructor; then 资讯 is chosen
        main.recreate();
        // After recreate the old activity is gone, so the page is looked up again in the new
        // activity's fragment manager.
        FragmenInformation again = AppRun.find(main.get().getSupportFragmentManager(), FragmenInformation.class);
        again.getView().findViewById(R.id.rb_first).performClick();
        AppRun.run(300);
        ConsultInfoFragment news = AppRun.find(again.getChildFragmentManager(), ConsultInfoFragment.class);
        // The match id "1001" only reaches the news child through the recreated page. Here it is
        // read from the child's arguments Bundle.
        assertEquals("1001", news.getArguments().getString("mid"));
    }

    @Test
    public void aNewsRowRecycledForFourPicturesShowsItsFirstThree() throws Exception {
        JsonObject info = new JsonObject();
        info.addProperty("id", "9100");
        // top "0" keeps this four-picture article unpinned, so the pinned one-picture article
        // comes first in the list.
        info.addProperty("type", 1);
        info.addProperty("userId", "10001");
        info.addProperty("title", "四图资讯");
        JsonArray pics = new JsonArray();
        for (String pic : new String[] {"/static/img/p1.png", "/static/img/p2.png", "/static/img/p3.png", "/static/img/p4.png"}) {
            pics.add(pic);
        }
        info.add("pics", pics);
        info.addProperty("top", "0");
        info.addProperty("created", System.currentTimeMillis());
        app.server.state().addRecord("information", info);

        // the row that showed the pinned one-picture article is bound again with the four-picture one
        RecyclerView list = show(new FragmentNews()).findViewById(R.id.id_activity_consult_recycler_list);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // One holder is created for the view type of position 0 and bound to position 0 and then
        // position 1. This reuses a row the way recycling does.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        // The second and third image slots must be visible after the rebind, even though the
        // one-picture article bound first may have hidden them.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.id_item_information_img02).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.id_item_information_img03).getVisibility());
        // The first slot's loading URI must now be the new article's first picture, not the one
        // left from the earlier bind.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) row.itemView.findViewById(R.id.id_item_information_img01)).contains("/static/img/p1.png"));
    }
}
