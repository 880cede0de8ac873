package com.zendedex.account;

import static com.zendedex.account.AccountTestHelper.click;
import static com.zendedex.account.AccountTestHelper.loggedIn;
import static com.zendedex.account.AccountTestHelper.type;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQFeedBackActivity;
import com.zendedex.activity.GQFeedBackAddActivity;
import com.zendedex.activity.GQUserSettingActivity;
import com.zendedex.app.LoginUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sending feedback from Settings and seeing it in the feedback list; feedback with a picture. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        LoginUtility.finishUser();
        loggedIn(app, "13800006666", "secret1", "提意见");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void feedbackShowsInList() throws Exception {
        GQUserSettingActivity settings = AppRun.open(AppRun.intentFor("activity.GQUserSettingActivity", null));
        click(settings, R.id.btn_advice);
        // The advice button starts the add screen but does not open it here, so follow opens the
        // intent that Settings started last.
        GQFeedBackAddActivity add = (GQFeedBackAddActivity) AppRun.follow(settings);
        type(add, R.id.et_title, "比分延迟");
        type(add, R.id.et_content, "进球后一分钟才刷新");
        click(add, R.id.btn_right);
        // The list is opened only after the add screen has finished, so the list's request comes
        // after the submit.
        assertTrue(AppRun.until(add::isFinishing));

        GQFeedBackActivity list = AppRun.open(AppRun.intentFor("activity.GQFeedBackActivity", null));
        RecyclerView recycler = list.findViewById(R.id.recycler_list);
        assertTrue(AppRun.until(() -> recycler.getAdapter().getItemCount() == 1));
        // A RecyclerView creates its child views only when measured and laid out; 480x800 gives
        // room for the first item.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        TextView item = recycler.getChildAt(0).findViewById(R.id.tv_user_content);
        // The list shows the title and the content joined by a full-width colon.
        assertTrue(item.getText().toString().contains("比分延迟：进球后一分钟才刷新"));
    }

    /** A picked picture is uploaded first; its address goes with the feedback. */
    @Test
    public void feedbackWithPicture() throws Exception {
        GQFeedBackActivity screen = AppRun.open(AppRun.intentFor("activity.GQFeedBackActivity", null));
        click(screen, R.id.ic_add_img);
        // The picker intent is taken from the screen's started activities and answered directly,
        // so no picker screen runs.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture().getAbsolutePath());
        // Hands back one picked path as a string list under "selected_result", as a picker answer
        // with RESULT_OK.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selected_result", picked));
        RecyclerView pictures = screen.findViewById(R.id.id_photosel_recycler);
        assertTrue(AppRun.until(() -> pictures.getAdapter().getItemCount() == 1));

        type(screen, R.id.et_content, "截图里的比分不对");
        click(screen, R.id.btn_submit);
        assertTrue(AppRun.until(screen::isFinishing));
        String imgurl = app.server.state().userByMobile("13800006666").feedback.get(0).get("imgurl").getAsString();
        assertTrue(imgurl, imgurl.contains("upload/"));
    }

    /**
     * Writes a 120x200 JPEG of one solid colour into the app's cache directory, to serve as the
     * picked file.
     */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        Bitmap bitmap = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff22aa44);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
