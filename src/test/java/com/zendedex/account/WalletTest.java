/*
 * Drives the withdrawal screens against the server's State.User record for a logged-in user.
 * Earnings are added through the server state, a payment account is bound through GQAlipayActivity
 * and GQAddAlipayActivity, and a withdrawal is then made from GQWithDrawalActivity. The record
 * holds amounts in hundredths of the shown unit, as the asserts bear out: 5000 shows as 50, and
 * withdrawing 20 leaves 3000. The statement and withdrawal list screens are then checked against
 * what the server recorded.
 */
package com.zendedex.account;

import static com.zendedex.account.AccountTestHelper.click;
import static com.zendedex.account.AccountTestHelper.loggedIn;
import static com.zendedex.account.AccountTestHelper.toasted;
import static com.zendedex.account.AccountTestHelper.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQAddAlipayActivity;
import com.zendedex.activity.GQAlipayActivity;
import com.zendedex.activity.GQPostalActivity;
import com.zendedex.activity.GQPostalSuccessActivity;
import com.zendedex.activity.GQWithDrawalActivity;
import com.zendedex.activity.MineAccountActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.stub.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Withdrawing earnings to a bound Alipay account, and the account statement. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private AppRun app;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        LoginUtility.finishUser();
        loggedIn(app, "13800008888", "secret1", "分析师");
        user = app.server.state().userByMobile("13800008888");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void bindsAlipayThenWithdraws() throws Exception {
        // 5000 in the record shows on screen as 50, which is the text the balance wait looks for.
        app.server.state().addEarnings(user.id, 5000);
        GQWithDrawalActivity withdraw = AppRun.open(AppRun.intentFor("activity.GQWithDrawalActivity", null));
        TextView balance = withdraw.findViewById(R.id.id_balance);
        assertTrue(AppRun.until(() -> balance.getText().toString().contains("50")));
        // id_rl_no leads to GQAlipayActivity, and id_rl_alipay there leads to the add screen; each
        // cast fails the test if a different screen was started.
        click(withdraw, R.id.id_rl_no);
        GQAlipayActivity alipay = (GQAlipayActivity) AppRun.follow(withdraw);
        click(alipay, R.id.id_rl_alipay);
        GQAddAlipayActivity add = (GQAddAlipayActivity) AppRun.follow(alipay);
        type(add, R.id.id_alipay_no, "pay@example.com");
        click(add, R.id.btn_confirm);
        // Once the add screen has finished, the server record must hold exactly the account that
        // was typed.
        assertTrue(AppRun.until(add::isFinishing));
        assertEquals("pay@example.com", user.alipay);

        // A new withdrawal screen is opened so that it loads the account that has just been bound.
        withdraw = AppRun.open(AppRun.intentFor("activity.GQWithDrawalActivity", null));
        TextView account = withdraw.findViewById(R.id.id_alipay_no);
        assertTrue(AppRun.until(() -> "pay@example.com".equals(account.getText().toString())));
        // Withdrawing 20 takes 2000 from the 5000 in the record, leaving 3000 in user.earnings;
        // success finishes the screen and starts GQPostalSuccessActivity.
        type(withdraw, R.id.id_input_amount, "20");
        click(withdraw, R.id.btn_confirm);
        assertTrue(AppRun.until(withdraw::isFinishing));
        assertTrue(AppRun.follow(withdraw) instanceof GQPostalSuccessActivity);
        assertEquals(3000, user.earnings);
    }

    /** With no earnings the app refuses before asking the stand-in. */
    @Test
    public void withdrawingMoreThanBalanceIsRefused() throws Exception {
        GQWithDrawalActivity withdraw = AppRun.open(AppRun.intentFor("activity.GQWithDrawalActivity", null));
        // Waits a second so that the zero balance has loaded before the amount is entered;
        // user.deals staying empty afterwards shows that no withdrawal reached the server.
        AppRun.run(1000);
        type(withdraw, R.id.id_input_amount, "10");
        click(withdraw, R.id.btn_confirm);
        assertTrue(toasted("账户余额不足！"));
        assertEquals(0, user.deals.size());
    }

    /** The statement lists what the stand-in recorded (a withdrawal). */
    @Test
    public void statementListsWithdrawal() throws Exception {
        app.server.state().addEarnings(user.id, 5000);
        // Setting user.alipay directly, under the state object's lock, binds an account without
        // going through the bind screens.
        synchronized (app.server.state()) {
            user.alipay = "13800008888";
        }
        GQWithDrawalActivity withdraw = AppRun.open(AppRun.intentFor("activity.GQWithDrawalActivity", null));
        TextView balance = withdraw.findViewById(R.id.id_balance);
        assertTrue(AppRun.until(() -> balance.getText().toString().contains("50")));
        // 12.5 is taken from the balance of 5000 hundredths and shows later as -12.50元 in the
        // withdrawal list.
        type(withdraw, R.id.id_input_amount, "12.5");
        click(withdraw, R.id.btn_confirm);
        assertTrue(AppRun.until(withdraw::isFinishing));

        MineAccountActivity statement = AppRun.open(AppRun.intentFor("activity.MineAccountActivity", null));
        RecyclerView list = statement.findViewById(R.id.id_recycle_account);
        // Exactly one statement row is expected, for the single withdrawal just made.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 1));

        // the withdrawal list shows the amount taken out with its own sign
        GQPostalActivity postal = AppRun.open(AppRun.intentFor("activity.GQPostalActivity", null));
        RecyclerView rows = postal.findViewById(R.id.id_recycle_postal);
        // Waits for a row view and not just an adapter item, because the amount is read from the
        // child view on the next line.
        assertTrue(AppRun.until(() -> rows.getChildCount() == 1));
        assertEquals("-12.50元", ((TextView) rows.getChildAt(0).findViewById(R.id.id_postal_amout)).getText().toString());
    }
}
