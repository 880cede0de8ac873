/*
 * An empty PopupWindow subclass built from a context, with no content or behavior of its own.
 */
package com.zendedex.utils;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * 分享弹窗(旧版统计页面持有的字段类型)
 */
public class SharePopup extends PopupWindow {

    public SharePopup(Context context) {
        super(context);
    }
}
