/*
 * Adds nothing of its own; each constructor passes its arguments unchanged to the matching
 * CircleImageView constructor, so it works from code and from XML layouts.
 */
package com.zendedex.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zendedex.ui.CircleImageView;

/**
 * 圆形头像（聊天列表用），与 com.zendedex.ui.CircleImageView 相同。
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
