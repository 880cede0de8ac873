/*
 * Checks each profile edit end to end: a screen is opened by class name, its fields are filled and
 * its confirm control is clicked. The test then waits for the screen to finish and reads the
 * change from the server's State.User record and from LoginUtility's stored user. setUp logs in a
 * fresh user with PHONE and keeps its server record in user. Phone-number changes use sendCode to
 * get a valid code for NEW_PHONE. The avatar test writes a real JPEG to the cache directory and
 * feeds the picker and crop results back by hand through Robolectric's shadow activity.
 */
package com.zendedex.account;

import static com.zendedex.account.AccountTestHelper.click;
import static com.zendedex.account.AccountTestHelper.toasted;
import static com.zendedex.account.AccountTestHelper.loggedIn;
import static com.zendedex.account.AccountTestHelper.sendCode;
import static com.zendedex.account.AccountTestHelper.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQUserBindPhoneActivity;
import com.zendedex.activity.GQUserEditPhoneActivity;
import com.zendedex.activity.SafeCenterActivity;
import com.zendedex.activity.SafeDataNickNameActivity;
import com.zendedex.activity.SafeDataSignActivity;
import com.zendedex.activity.SafeIdentityActivity;
import com.zendedex.activity.SafeMyDataActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.stub.server.State;
import com.zendedex.view.BarButton;
import com.zendedex.view.ContentEditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing the profile: nickname, signature, avatar, phone number and real name. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final String PHONE = "13800004444";
    private static final String NEW_PHONE = "13900005555";
    private AppRun app;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        LoginUtility.finishUser();
        loggedIn(app, PHONE, "secret1", "旧昵称");
        user = app.server.state().userByMobile(PHONE);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void editsNickname() throws Exception {
        SafeDataNickNameActivity screen = AppRun.open(AppRun.intentFor("activity.SafeDataNickNameActivity", null));
        type(screen, R.id.nickname, "新昵称");
        click(screen, R.id.top_right);
        // The asserts run only once the screen has finished, so they read the values left after
        // the save, not values from before it.
        assertTrue(AppRun.until(screen::isFinishing));
        assertEquals("新昵称", user.nickname);
        // Checking LoginUtility's copy as well ensures the app updates its locally stored user and
        // not only the server record.
        assertEquals("新昵称", LoginUtility.getLoginUser().getNickname());
    }

    @Test
    public void editsSignature() throws Exception {
        SafeDataSignActivity screen = AppRun.open(AppRun.intentFor("activity.SafeDataSignActivity", null));
        type(screen, R.id.sign, "只看英超 100%");
        click(screen, R.id.top_right);
        assertTrue(AppRun.until(screen::isFinishing));
        // The text, with its space and percent sign, must reach user.userinfo exactly as typed.
        assertEquals("只看英超 100%", user.userinfo);
    }

    /** A phone number bound with the code sent to it becomes the account's number. */
    @Test
    public void bindsPhoneNumber() throws Exception {
        GQUserBindPhoneActivity screen = AppRun.open(AppRun.intentFor("activity.GQUserBindPhoneActivity", null));
        // The code is requested for NEW_PHONE through this same screen; afterwards both the server
        // record and the stored user must hold NEW_PHONE.
        type(screen, R.id.et_code, sendCode(app, screen, NEW_PHONE));
        click(screen, R.id.top_right);
        assertTrue(AppRun.until(screen::isFinishing));
        assertEquals(NEW_PHONE, user.mobile);
        assertEquals(NEW_PHONE, LoginUtility.getLoginUser().getMobile());
    }

    /** Changing the number needs the old one and the code sent to the new one. */
    @Test
    public void changesPhoneNumber() throws Exception {
        GQUserEditPhoneActivity screen = AppRun.open(AppRun.intentFor("activity.GQUserEditPhoneActivity", null));
        // The old number typed must be PHONE, the number the user logged in with, while the code
        // is requested for the new number.
        type(screen, R.id.et_old_phone, PHONE);
        type(screen, R.id.et_code, sendCode(app, screen, NEW_PHONE));
        click(screen, R.id.btn_next);
        assertTrue(AppRun.until(screen::isFinishing));
        assertEquals(NEW_PHONE, user.mobile);
    }

    /** The safe centre shows the stand-in's real-name state; verifying changes it. */
    @Test
    public void verifiesRealName() throws Exception {
        SafeCenterActivity center = AppRun.open(AppRun.intentFor("activity.SafeCenterActivity", null));
        BarButton real = center.findViewById(R.id.linear_real);
        // Waits for the real-name row's right_string to read 未认证, as loaded from the server,
        // before opening the identity screen.
        assertTrue(AppRun.until(() -> "未认证".equals(((android.widget.TextView) real.findViewById(R.id.right_string)).getText().toString())));
        real.performClick();
        SafeIdentityActivity identity = (SafeIdentityActivity) AppRun.follow(center);
        ((ContentEditorView) identity.findViewById(R.id.real_name)).setContent("张三");
        // an old 15-digit card number: the stand-in turns it down, and the user enters the new one
        ((ContentEditorView) identity.findViewById(R.id.identity)).setContent("110105491231002");
        // This first save must be refused with a toast, and the screen stays open so the second
        // number can be entered and saved.
        click(identity, R.id.top_right);
        assertTrue(toasted("身份信息有误"));
        ((ContentEditorView) identity.findViewById(R.id.identity)).setContent("11010519491231002X");
        click(identity, R.id.top_right);
        assertTrue(AppRun.until(identity::isFinishing));
        // Once the 18-character number is accepted, the server record must hold autonym "1" and
        // the name that was entered.
        assertEquals("1", user.autonym);
        assertEquals("张三", user.realname);
    }

    /** Avatar: album pick, crop, upload to the stand-in, then the new address is saved. */
    @Test
    public void uploadsAvatar() throws Exception {
        // The permission is granted before the click on head_bar, because getNextStartedActivity
        // below expects the picker's intent to have been started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SafeMyDataActivity myData = AppRun.open(AppRun.intentFor("activity.SafeMyDataActivity", null));
        click(myData, R.id.head_bar);
        Intent picker = shadowOf(myData).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture().getAbsolutePath());
        // Hands the picker's result back to myData by hand: RESULT_OK with the picture's path as
        // the single entry of the select_result list.
        shadowOf(myData).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        // Peeking leaves the crop intent queued, so AppRun.follow can still start the crop screen
        // from it; that screen's result code and intent are then passed back to myData, again by
        // hand.
        Intent cropIntent = shadowOf(myData).peekNextStartedActivity();
        Activity crop = AppRun.follow(myData);
        shadowOf(myData).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The upload is complete when the server's pic holds an upload/ path, and the stored user
        // must then hold the same address.
        assertTrue(AppRun.until(() -> user.pic.contains("upload/")));
        assertEquals(user.pic, LoginUtility.getLoginUser().getPic());
        // the crop went to a file of its own: the picked picture stays as it was
        assertEquals(300, BitmapFactory.decodeFile(picked.get(0)).getWidth());
    }

    /**
     * Writes a 300x200 solid-colour JPEG at quality 90 into the app cache as avatar.jpg and
     * returns the file; the 300 width is what the last assert of uploadsAvatar checks, to show the
     * crop left this file unchanged.
     */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        // try-with-resources closes the stream, so the whole file is written before any screen
        // reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
