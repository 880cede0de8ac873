/*
 * Opens the app's three picture viewers with the extras their callers pass. The album browser gets
 * a GQImagePageBean and a start position, and it pages through pictures served by the test server.
 * The avatar viewer gets an address in "path" and closes on a tap. The feedback viewer gets a file
 * path and hands that path back when deleted. Loading is awaited by polling with AppRun.until
 * until an ImageView holds a drawable, and closing is checked through isFinishing and the result
 * code.
 */
package com.zendedex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.AppRun;
import com.zendedex.R;
import com.zendedex.activity.GQAlbumBrowserActivity;
import com.zendedex.activity.ShowPic2Activiy;
import com.zendedex.activity.ShowPicActiviy;
import com.zendedex.beans.GQImageBean;
import com.zendedex.beans.GQImagePageBean;
import com.zendedex.ui.GQHackyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The picture viewers: a post's album, an expert's avatar, a feedback picture. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The page of the album pager that shows the current picture has loaded it. */
    private static boolean pictureShown(GQHackyViewPager pager) {
        // A ViewPager keeps the current page and its neighbours as children. The method reports
        // true as soon as any child has hidden its loading view and holds a drawable.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            if (page.findViewById(R.id.iv_loading).getVisibility() == View.GONE
                    && ((ImageView) page.findViewById(R.id.pv_image_view)).getDrawable() != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void albumShowsThePicturesOfAPostAndClosesOnTap() throws Exception {
        List<GQImageBean> pictures = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // These are three picture addresses on the test server, numbered 1 to 3.
            pictures.add(new GQImageBean(app.server.url() + "/static/img/post_7_" + i + ".png"));
        }
        GQImagePageBean pageBean = new GQImagePageBean();
        pageBean.setImageBeen(pictures);
        // as a circle post's picture grid opens it, at the tapped picture
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GQAlbumBrowserActivity.class);
        // The position is zero-based, so 1 opens the second picture, and the label reads "2/3".
        intent.putExtra("position", 1);
        intent.putExtra("GQImagePageBean", pageBean);
        GQAlbumBrowserActivity album = AppRun.open(intent);
        GQHackyViewPager pager = album.findViewById(R.id.view_pager);
        TextView label = album.findViewById(R.id.tv_page);
        assertEquals("2/3", label.getText().toString());
        assertTrue(AppRun.until(() -> pictureShown(pager)));

        // Page index 2 is the last of three, so after 300 ms of looper time the label reads "3/3".
        pager.setCurrentItem(2);
        AppRun.run(300);
        assertEquals("3/3", label.getText().toString());
        // The tap goes to the loading view of the pager's last child, and that tap closes the
        // album with RESULT_OK.
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.iv_loading).performClick();
        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());

        // opened without pictures, it closes
        GQAlbumBrowserActivity empty = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), GQAlbumBrowserActivity.class));
        // With no GQImagePageBean extra, the album finishes at once.
        assertTrue(empty.isFinishing());
    }

    @Test
    public void avatarIsShownLargeAndClosesOnTap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPicActiviy.class);
        intent.putExtra("path", app.server.url() + "/static/img/expert_10002.png");
        ShowPicActiviy viewer = AppRun.open(intent);
        ImageView picture = viewer.findViewById(R.id.pic_head);
        // The avatar is fetched from the server address, so the tap waits until it is drawn.
        assertTrue(AppRun.until(() -> picture.getDrawable() != null));
        picture.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void feedbackPictureCanBeDeleted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPic2Activiy.class);
        intent.putExtra("path", "/sdcard/Pictures/feedback_1.jpg");
        // Built directly with Robolectric.buildActivity and a local path, without waiting for any
        // picture to load.
        ShowPic2Activiy viewer = Robolectric.buildActivity(ShowPic2Activiy.class, intent).setup().get();
        viewer.findViewById(R.id.id_delete).performClick();
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        // The deleted picture's path comes back under "result", unchanged from the "path" extra.
        assertEquals("/sdcard/Pictures/feedback_1.jpg", shadowOf(viewer).getResultIntent().getStringExtra("result"));
    }
}
