/*
 * Tests, under Robolectric, what a buyer sees after buying one recommendation and how that buyer
 * appears in the article's buyer list. setUp builds the starting state for each test: it logs in
 * an ordinary buyer, posts an order for outer id 5006 to the pay endpoint, and marks that order
 * paid in the server state. tearDown logs out and stops the app, so the next test starts clean.
 * The first test goes from the purchase history into the article, and the second reads the buyers
 * of article 5006.
 */
package com.zendedex.recommend;

import static com.zendedex.recommend.RecommendFixtures.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.activity.GQBuyRecommendActivity;
import com.zendedex.activity.UserPayActivity;
import com.zendedex.beans.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A bought recommendation: the buyer's purchase history and the article's buyers. Nothing can be
 * paid through the app, so the test marks the order paid itself, as a completed payment would.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    private AppRun app;
    private UserBean buyer;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // The false flag makes an ordinary account, not an analyst. The nickname 买家甲 is what the
        // buyers test expects to find in its list.
        buyer = logIn(app, "13500000001", "买家甲", false);
        // the order the pay page makes, then the payment the test completes
        app.http("POST", RecommendFixtures.API + "/pay/app/alipay", "outerId=5006&resource=Android&oType=1", buyer.getToken());
        // The key "article:5006" matches the outerId posted above. Without it, the history would
        // have no paid row and the article would still show its pay bar.
        app.server.state().markPaid(buyer.getId(), "article:5006");
    }

    @After
    public void tearDown() {
        RecommendFixtures.reset();
        app.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void purchaseHistoryListsTheBoughtRecommendationAndOpensIt() throws Exception {
        GQBuyRecommendActivity history = AppRun.open(AppRun.intentFor("activity.GQBuyRecommendActivity", null));
        final RecyclerView list = history.findViewById(R.id.id_recycle_buy);
        // Exactly one child is expected, so the history must hold only the order from setUp; a
        // second order would fail the wait.
        assertTrue(AppRun.until(() -> list.getChildCount() == 1));
        View row = list.getChildAt(0);
        // a compact row: several fit in the list's height
        assertTrue(row.getHeight() * 3 <= list.getHeight());
        assertEquals("尤文图斯", ((TextView) row.findViewById(R.id.tv_home_team)).getText().toString());
        assertEquals("已支付", ((TextView) row.findViewById(R.id.id_state_tv)).getText().toString());
        row.performClick();
        Intent open = RecommendFixtures.nextStarted(history);
        assertEquals(GQArticleInfoActivity.class.getName(), open.getComponent().getClassName());
        final GQArticleInfoActivity article = AppRun.open(open);
        assertTrue(AppRun.until(() -> ((TextView) article.findViewById(R.id.txtArticleContent)).getText().toString()
                .contains("尤文图斯本赛季主场不败")));
        // Because the article is paid, its pay bar must be gone. The content wait above makes sure
        // the page has loaded before this check.
        assertEquals(View.GONE, article.findViewById(R.id.rl_pay).getVisibility());
    }

    @Test
    public void buyersOfTheRecommendationAreListed() throws Exception {
        // The extra is JSON that names the article by newsId 5006, the same id that setUp ordered
        // and paid.
        UserPayActivity payers = AppRun.open(AppRun.intentFor("activity.UserPayActivity", "{\"newsId\":\"5006\"}"));
        final RecyclerView list = payers.findViewById(R.id.recyc);
        assertTrue(AppRun.until(() -> list.getChildCount() == 1));
        assertEquals("买家甲", ((TextView) list.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
    }
}
