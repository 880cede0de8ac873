package com.zendedex;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博Activity
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
