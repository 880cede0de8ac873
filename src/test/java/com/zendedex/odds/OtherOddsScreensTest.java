/*
 * Opens odds screens by class name through AppRun.intentFor, or by an explicit Intent with typed
 * extras, and checks the rows and values they show once data has loaded. The tests wait on lists
 * through rows and page. They follow taps through started, and several then open the started
 * Intent as the next screen. The volumes test derives the expected weekday label from the clock.
 * The rotation test recreates activities so their pages are rebuilt. The index-detail test drives
 * the WebView client by hand. The animation test draws a crest with native graphics to check its
 * clipped corner.
 */
package com.zendedex.odds;

import static com.zendedex.odds.OddsFixtures.count;
import static com.zendedex.odds.OddsFixtures.opensMatch;
import static com.zendedex.odds.OddsFixtures.page;
import static com.zendedex.odds.OddsFixtures.rows;
import static com.zendedex.odds.OddsFixtures.started;
import static com.zendedex.odds.OddsFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQAnimationLiveActivity;
import com.zendedex.activity.GQOddsAbnormalDetailsActivity;
import com.zendedex.activity.GQOddsActivity;
import com.zendedex.activity.GQRecordActivity;
import com.zendedex.activity.GQRecordInfoActivity;
import com.zendedex.activity.GQTransaction2Activity;
import com.zendedex.activity.GQTransactionInfoActivity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.activity.GQoddAbnormal2Activity;
import com.zendedex.activity.IndexDetailActivity;
import com.zendedex.fragments.FragmentTransaction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/** The odds screens nothing in the app starts, opened by name as the H5 bridge would, with their data. */
@RunWith(RobolectricTestRunner.class)
public class OtherOddsScreensTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void betAnomaliesListTheOutcomeTradedAgainstItsOdds() throws Exception {
        GQoddAbnormal2Activity screen = AppRun.open(AppRun.intentFor("activity.GQoddAbnormal2Activity", null));
        View first = rows(screen, R.id.id_activity_change_recycler_list).getChildAt(0);
        assertEquals("阿森纳", text(first, R.id.id_tv_homename));
        assertEquals("胜", text(first, R.id.id_tv_type));
        assertEquals("34%", text(first, R.id.id_tv_deal));
        // opensMatch taps the row and requires the match detail screen to be started with sid
        // 1013.
        opensMatch(screen, first, "1013");
    }

    @Test
    public void betAnomaliesTabsKeepTheirLottery() throws Exception {
        GQOddsActivity screen = AppRun.open(AppRun.intentFor("activity.GQOddsActivity", null));
        View all = page(screen, 0);
        RecyclerView list = rows(all, R.id.id_activity_change_recycler_list);
        // There are fifteen data rows before any lottery filter is applied, and count leaves out
        // the footer.
        assertEquals(15, count(list));
        // 北单 keeps the five matches on its coupon
        all.findViewById(R.id.id_index_beidan).performClick();
        // This polls the list fetched before the tap, because the filter reloads it in the same
        // view; the first row is then read from a fresh rows call.
        assertTrue(AppRun.until(() -> count(list) == 5));
        assertEquals("上海海港", text(rows(all, R.id.id_activity_change_recycler_list).getChildAt(0), R.id.id_tv_homename));
    }

    @Test
    public void betfairVolumesAndOneMatchsTrading() throws Exception {
        // 009 kicks off 240 minutes after the stand-in's start, rounded down to five minutes
        long now = System.currentTimeMillis();
        GQTransaction2Activity screen = AppRun.open(AppRun.intentFor("activity.GQTransaction2Activity", null));
        RecyclerView volumes = rows(page(screen, 0), R.id.recycler_list);
        String sort = text(volumes.getChildAt(0), R.id.id_sort_tv);
        // Two instants are tried, 235 and 240 minutes from now, because of the five-minute
        // rounding. Each gets its own weekday, so a window that crosses midnight still passes.
        assertTrue(sort, sort.equals(weekday(now + 235 * 60_000L) + "009") || sort.equals(weekday(now + 240 * 60_000L) + "009"));
        assertEquals("2673882", text(volumes.getChildAt(0), R.id.tv_deal));
        // picking 北单 reloads the list with that lottery's matches only
        int all = count(volumes);
        page(screen, 0).findViewById(R.id.id_index_beidan).performClick();
        // Any non-empty count smaller than the full one passes; the exact size of the filtered
        // list is not fixed here.
        assertTrue(AppRun.until(() -> count(volumes) > 0 && count(volumes) < all));

        // The JSON second argument carries the screen's parameters, here the match id 1007.
        GQTransactionInfoActivity info = AppRun.open(AppRun.intentFor("activity.GQTransactionInfoActivity", "{\"sid\":\"1007\"}"));
        View root = info.getWindow().getDecorView();
        // A non-empty win price marks the detail data as shown, so the fields below are read only
        // after it appears.
        assertTrue(AppRun.until(() -> text(root, R.id.id_tv_winprice).length() > 0));
        assertEquals("2.30", text(root, R.id.id_tv_winodds));
        assertEquals("38%", text(root, R.id.id_tv_windealrate));
        // the 1x2 line's chart opens on its fixed window: one unit per point, 0 to 100 as labelled
        LineChartView chart = root.findViewById(R.id.lcv_view);
        // A hellocharts Viewport takes left, top, right, bottom, so this is an x range of 0 to 1
        // and a y range of 0 up to 100.
        assertEquals(new Viewport(0, 100, 1, 0), chart.getCurrentViewport());
    }

    @Test
    public void oddsDetailsShowHowTheSameLinesEnded() throws Exception {
        // The Intent is built directly so the company and odds ids go in as long extras, next to
        // the company name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GQOddsAbnormalDetailsActivity.class);
        intent.putExtra("companyid", 1L);
        intent.putExtra("oddsid", 10071L);
        intent.putExtra("companyName", "澳门");
        GQOddsAbnormalDetailsActivity screen = AppRun.open(intent);
        View root = screen.getWindow().getDecorView();
        // The first opening price showing 2.35 marks the details as loaded.
        assertTrue(AppRun.until(() -> "2.35".equals(text(root, R.id.id_layout_abnormal_details_odd1))));
        // four matches opened on 2.35 3.45 2.65: three home wins and one away win
        assertEquals("3", text(root, R.id.id_layout_abnormal_details_bwin));
        // The rate is the home-win share: 3 home wins of 4 matches is 3 / 4 = 75, shown without a
        // percent sign.
        assertEquals("75", text(root, R.id.id_layout_abnormal_details_win));
        assertEquals(3, count(rows(screen, R.id.id_item_odds_details_lv)));
    }

    @Test
    public void recordsOpenBothTeamsRecentForm() throws Exception {
        GQRecordActivity screen = AppRun.open(AppRun.intentFor("activity.GQRecordActivity", null));
        View good = rows(page(screen, 0), R.id.recycler_list).getChildAt(0);
        assertEquals("上海海港", text(good, R.id.tv_team));
        // its recent form: six wins, one circle each
        RecyclerView form = good.findViewById(R.id.recycler_result);
        assertEquals(6, form.getAdapter().getItemCount());
        // Creating and binding a holder through the adapter reads the first circle's text without
        // depending on the nested list having laid out its children.
        RecyclerView.ViewHolder circle = form.getAdapter().createViewHolder(form, 0);
        form.getAdapter().bindViewHolder(circle, 0);
        assertEquals("胜", ((android.widget.TextView) circle.itemView).getText().toString());
        good.performClick();
        Intent open = started(screen);
        assertEquals(GQRecordInfoActivity.class.getName(), open.getComponent().getClassName());
        // The started Intent is opened as it is, so the info screen gets exactly the extras the
        // row put in.
        GQRecordInfoActivity info = AppRun.open(open);
        RecyclerView home = rows(info, R.id.recycler_home);
        assertTrue(count(home) > 0);
        View last = home.getChildAt(0);
        // The team may be on either side of a meeting, so the home and guest names are joined
        // before searching.
        assertTrue((text(last, R.id.tv_home) + text(last, R.id.tv_guest)).contains("成都蓉城"));
        // the category picker that reports to this screen (MDropGridView): 竞彩 has its own day list
        new com.zendedex.ui.MDropGridView(screen).onDataChange(new com.zendedex.beans.GQPagerTitleBean(1, "竞彩", 1));
        // getUrlByType is read statically after onDataChange on the instance built above, so that
        // last category change decides the URL.
        assertTrue(com.zendedex.ui.MDropGridView.getUrlByType().endsWith("/jsbf/stage/jc.json"));
    }

    @Test
    public void recordsAndBetfairPagesComeBackAfterRotation() throws Exception {
        // a rotation makes the pages (FragmentRecord, FragmentTransaction) again through their no-argument constructors
        ActivityController<GQRecordActivity> records = Robolectric.buildActivity(GQRecordActivity.class,
                AppRun.intentFor("activity.GQRecordActivity", null)).setup();
        // This waits for the first page before recreating, so the rotation rebuilds a page that
        // had already been made.
        page(records.get(), 0);
        records.recreate();
        // page and rows are called again on records.get(), because recreate replaces the activity
        // instance the controller returns.
        assertEquals("上海海港", text(rows(page(records.get(), 0), R.id.recycler_list).getChildAt(0), R.id.tv_team));
        // a bifa page in the main screen's container
        ActivityController<com.zendedex.MainActivity> main = Robolectric.buildActivity(com.zendedex.MainActivity.class).setup();
        // commitNow adds the page at once, so it is in the fragment manager before recreate runs.
        main.get().getSupportFragmentManager().beginTransaction().add(R.id.fly_container, new FragmentTransaction("1")).commitNow();
        main.recreate();
        // The page is found again by class after recreate, because the fragment manager of the new
        // activity holds a rebuilt instance, not the one added above.
        assertTrue(count(rows(AppRun.find(main.get().getSupportFragmentManager(), FragmentTransaction.class).getView(), R.id.recycler_list)) > 0);
    }

    @Test
    public void indexDetailHandsTheLineToItsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexDetailActivity.class);
        // The five strings are positional, and the match id, the fifth entry, reappears in the
        // trailing arguments of the showpage call checked below.
        intent.putExtra("datas", new String[]{"1", "10071", "1", "澳门", "1007"});
        IndexDetailActivity screen = AppRun.open(intent);
        WebView web = screen.findViewById(R.id.score_web);
        // with the answer in, the page loads its template and calls showpage once that has loaded
        assertTrue(AppRun.until(() -> shadowOf(web).getWebViewClient() != null));
        assertEquals("file:///android_asset/webapp/zhishu-list.html", shadowOf(web).getLastLoadedUrl());
        // onPageFinished is called by hand because Robolectric's WebView loads no page itself;
        // this call is what produces the javascript: URL read next.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String call = shadowOf(web).getLastLoadedUrl();
        // The detail JSON is the first, single-quoted argument. Only its start, a detailodds key
        // and the three trailing arguments are checked.
        assertTrue(call, call.startsWith("javascript:showpage('{") && call.contains("\"detailodds\"")
                && call.endsWith("','1','1007','1')"));
    }

    /**
     * Native graphics mode renders real pixels, which the crest check below needs when it draws
     * the icon into a bitmap and reads its alpha.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void animationLiveListsTodaysMatchesAndOpensTheirRadarPage() throws Exception {
        GQAnimationLiveActivity screen = AppRun.open(AppRun.intentFor("activity.GQAnimationLiveActivity", null));
        RecyclerView today = rows(page(screen, 0), R.id.recycler_view);   // the page shown first is made first
        assertEquals(1, ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());   // 今天 first
        View first = today.getChildAt(0);
        assertEquals("英超", text(first, R.id.tv_name));
        assertEquals("利物浦", text(first, R.id.tv_home));
        // with both crests in, a row stays a line high (the crests filled the screen before)
        assertTrue(AppRun.until(() -> ((android.widget.ImageView) first.findViewById(R.id.iv_guest_icon)).getDrawable() != null
                && today.getChildCount() > 2 && today.getChildAt(2).getBottom() <= today.getHeight()));
        // the crests are cut to a circle: a corner of the crest stays clear
        View icon = first.findViewById(R.id.iv_guest_icon);
        android.graphics.Bitmap crest = android.graphics.Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        icon.draw(new android.graphics.Canvas(crest));
        // Pixel (1, 1) lies in the corner outside the circle and must be fully transparent, while
        // the centre pixel must be fully opaque.
        assertEquals(0, android.graphics.Color.alpha(crest.getPixel(1, 1)));
        assertEquals(255, android.graphics.Color.alpha(crest.getPixel(icon.getWidth() / 2, icon.getHeight() / 2)));
        first.performClick();
        Intent open = started(screen);
        assertEquals(GQWebViewActivity.class.getName(), open.getComponent().getClassName());
        // The radar page URL ends with the tapped row's match id, 1006.
        assertEquals("http://api.live.sportsapp.example:88/radarpage/1006.html", open.getStringExtra("url"));
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
     * the seven characters starting from Sunday. For example, a Wednesday (4) picks index 3. The
     * weekday is taken in the default time zone.
     */
    private static String weekday(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        return "周" + "日一二三四五六".charAt(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
    }
}
