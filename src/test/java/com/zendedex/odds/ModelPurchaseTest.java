/*
 * Runs the purchase of a model service, from the price list in GQModePayActivity to the pay screen
 * in GQPayTempActivity, and checks that every way of paying stops with the model not marked paid
 * on app.server. Each logged-in test uses its own phone number through loggedIn, and tearDown
 * clears the login before stopping the app. services() and payFor30Days() hold the shared path:
 * open the price list for modelType 2, wait for its four rows, click row 2 and open the pay screen
 * it starts. The other tests cover the agreement check, the coin balance, coupons for a single
 * match and the login redirect.
 */
package com.zendedex.odds;

import static com.zendedex.odds.OddsFixtures.loggedIn;
import static com.zendedex.odds.OddsFixtures.rows;
import static com.zendedex.odds.OddsFixtures.started;
import static com.zendedex.odds.OddsFixtures.text;
import static com.zendedex.odds.OddsFixtures.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQCoinActivity;
import com.zendedex.activity.GQCouponActivity;
import com.zendedex.activity.GQModePayActivity;
import com.zendedex.activity.GQPayTempActivity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.app.LoginUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Buying a model service: the price list, then the pay screen. Nothing can be paid: the coin
 * balance is 0, Alipay answers cancelled and WeChat is not installed, so the model stays closed.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelPurchaseTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // The login is cleared before the app stops, so a user that loggedIn set up is gone when
        // the next test starts.
        LoginUtility.clearLoginUser();
        app.stop();
    }

    /** The model page's openNative: GQModePayActivity for 临场亚盘 (modelType 2), no match. */
    static GQModePayActivity services() throws Exception {
        return AppRun.open(AppRun.intentFor("activity.GQModePayActivity", "{\"modelType\":\"2\",\"matchId\":\"0\"}"));
    }

    /** Picks the 30-day service and opens the pay screen it hands over to. */
    static GQPayTempActivity payFor30Days(GQModePayActivity pay) throws Exception {
        RecyclerView list = rows(pay, R.id.id_recycle_mode_list);
        // All four rows are awaited because the list fills after the screen opens; row 2 is the
        // 30-day service, priced at 90.00 in the first test.
        assertTrue(AppRun.until(() -> list.getChildCount() == 4));
        list.getChildAt(2).performClick();
        Intent open = started(pay);
        assertEquals(GQPayTempActivity.class.getName(), open.getComponent().getClassName());
        // The started intent is opened so the caller gets the live pay screen and can pick a way
        // to pay on it.
        return AppRun.open(open);
    }

    @Test
    public void buyingAServiceWithAlipayEndsUnpaid() throws Exception {
        // loggedIn returns the user key that isPaid is later asked about.
        String user = loggedIn(app, "13600000001", "secret88");
        GQModePayActivity pay = services();
        RecyclerView list = rows(pay, R.id.id_recycle_mode_list);
        assertEquals("暂未开通任何服务", text(pay.getWindow().getDecorView(), R.id.id_mode_tip));
        assertEquals("临场亚盘", text(pay.getWindow().getDecorView(), R.id.id_mode_tv));
        assertTrue(AppRun.until(() -> list.getChildCount() == 4));
        // Row 2's price text and its 开通 button show the service is not yet opened.
        assertEquals("90.00钻石/30天", text(list.getChildAt(2), R.id.id_week_account));
        assertEquals("开通", text(list.getChildAt(2), R.id.id_week_current));

        GQPayTempActivity temp = payFor30Days(pay);
        View root = temp.getWindow().getDecorView();
        assertEquals("【临场亚盘】30天临场亚盘全部赛事", text(root, R.id.id_pay_temp_title));
        // The balance text fills after the pay screen opens, so it is awaited before paying.
        assertTrue(AppRun.until(() -> "(可用余额:0元)".equals(text(root, R.id.id_paycoin_value))));
        // The order is: pick the pay way, tick the agreement, then press pay; the agreement test
        // below leaves out the tick.
        temp.findViewById(R.id.id_pay_alipay).performClick();
        ((CheckBox) temp.findViewById(R.id.cb_condition)).setChecked(true);
        temp.findViewById(R.id.id_button_pay).performClick();
        assertTrue(toasted("支付已取消"));
        // app.server must not have marked model:2 as paid for this user.
        assertFalse(app.server.state().isPaid(user, "model:2"));

        // Reopening the price list must still show the no-service tip.
        GQModePayActivity again = services();
        rows(again, R.id.id_recycle_mode_list);
        assertEquals("暂未开通任何服务", text(again.getWindow().getDecorView(), R.id.id_mode_tip));
    }

    @Test
    public void weChatPayStopsBecauseWeChatIsNotInstalled() throws Exception {
        loggedIn(app, "13600000002", "secret88");
        // No pay way is clicked, yet the message asks for WeChat, so WeChat is the way this screen
        // starts with.
        GQPayTempActivity temp = payFor30Days(services());
        ((CheckBox) temp.findViewById(R.id.cb_condition)).setChecked(true);
        temp.findViewById(R.id.id_button_pay).performClick();
        assertTrue(toasted("您还没有安装微信，请先安装微信客户端"));
    }

    @Test
    public void payingWithCoinsAsksTheServer() throws Exception {
        String user = loggedIn(app, "13600000006", "secret88");
        GQPayTempActivity temp = payFor30Days(services());
        // The coin way is picked while the balance is 0.
        temp.findViewById(R.id.id_pay_coin).performClick();
        ((CheckBox) temp.findViewById(R.id.cb_condition)).setChecked(true);
        temp.findViewById(R.id.id_button_pay).performClick();
        // the coin order goes out without a payway; with no coins applied the stand-in refuses it
        assertTrue(toasted("请选择支付方式"));
        // The refused coin order leaves model:2 unpaid for this user.
        assertFalse(app.server.state().isPaid(user, "model:2"));
    }

    @Test
    public void payingWithoutAgreeingAsksToAgree() throws Exception {
        loggedIn(app, "13600000003", "secret88");
        GQPayTempActivity temp = payFor30Days(services());
        temp.findViewById(R.id.id_pay_alipay).performClick();
        // The agreement box stays unticked, so pressing pay asks for agreement instead of paying.
        temp.findViewById(R.id.id_button_pay).performClick();
        assertTrue(toasted("请同意滚球增值服务协议"));
    }

    @Test
    public void coinsToDeductAreTheBalanceOfZero() throws Exception {
        loggedIn(app, "13600000004", "secret88");
        GQPayTempActivity temp = payFor30Days(services());
        View root = temp.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> "(可用余额:0元)".equals(text(root, R.id.id_paycoin_value))));
        // Clicking the available-balance line opens the coin screen, which must show the same 0
        // balance.
        temp.findViewById(R.id.id_pay_temp_aviliable).performClick();
        Intent open = started(temp);
        assertEquals(GQCoinActivity.class.getName(), open.getComponent().getClassName());
        GQCoinActivity coins = AppRun.open(open);
        assertEquals("0", text(coins.getWindow().getDecorView(), R.id.id_tv_coin));
    }

    @Test
    public void aSingleMatchPurchaseFindsNoCoupons() throws Exception {
        loggedIn(app, "13600000005", "secret88");
        // what the model page's pay choice hands over for one match
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GQPayTempActivity.class);
        // isArticle false with isSingle true makes this a purchase for one match, whose title is
        // built from modelType 2's name and the two team names.
        intent.putExtra("isArticle", false);
        intent.putExtra("isSingle", true);
        intent.putExtra("matchId", "1007");
        intent.putExtra("amount", "5.00");
        intent.putExtra("homeName", "热刺");
        intent.putExtra("guestName", "纽卡斯尔");
        intent.putExtra("modelType", "2");
        intent.putExtra("serviceType", "1");
        GQPayTempActivity temp = AppRun.open(intent);
        assertEquals("【临场亚盘】热刺 vs 纽卡斯尔", text(temp.getWindow().getDecorView(), R.id.id_pay_temp_title));
        temp.findViewById(R.id.id_pay_temp_coupon).performClick();
        Intent open = started(temp);
        assertEquals(GQCouponActivity.class.getName(), open.getComponent().getClassName());
        GQCouponActivity coupons = AppRun.open(open);
        // The coupon list loads after opening, so its empty view is awaited.
        assertTrue(AppRun.until(() -> coupons.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE));
        assertEquals("暂无优惠券", text(coupons.getWindow().getDecorView(), R.id.tv_empty));
    }

    @Test
    public void choosingAServiceWithoutLoginOpensTheLogin() throws Exception {
        // Nobody is logged in here, so clicking row 3 must start the login screen instead of the
        // pay screen.
        GQModePayActivity pay = services();
        RecyclerView list = rows(pay, R.id.id_recycle_mode_list);
        assertTrue(AppRun.until(() -> list.getChildCount() == 4));
        list.getChildAt(3).performClick();
        assertEquals(GQUserLoginActivity.class.getName(), started(pay).getComponent().getClassName());
    }
}
