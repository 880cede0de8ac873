/*
 * Plain stand-in for umeng share's WBShareCallBackActivity, written for this project: the screen
 * the Weibo client returns to after a share. There is no Weibo client here, so nothing ever comes
 * back; if opened, the screen closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
