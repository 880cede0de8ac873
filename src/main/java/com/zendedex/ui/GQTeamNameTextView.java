/*
 * Text view that shortens team names longer than six characters to their first six plus an
 * ellipsis, so "Manchester" shows as "Manche…". Only calls with a String argument are shortened;
 * CharSequence calls and XML text go through unchanged.
 */
package com.zendedex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GQTeamNameTextView extends TextView {

    // 需要截取显示的最大字符长度
    private static final int MAX_TEAM_NAME_LENGTH = 6;

    private static final int VISIBLE_TEAM_NAME_LENGTH = 6;

    private static final String ELLIPSIS = "…";

    public GQTeamNameTextView(Context context) {
        super(context);
    }

    public GQTeamNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor limits the view to one line; the Context-only constructor does
        // not.
        setMaxLines(1);
    }

    public void setText(String text){
        // A null String throws NullPointerException here.
        if (text.length() > MAX_TEAM_NAME_LENGTH) {
            super.setText(text.substring(0,VISIBLE_TEAM_NAME_LENGTH) + ELLIPSIS);
        }else {
            super.setText(text);
        }
    }

    @Override
    public void setText(CharSequence charSequence,BufferType bufferType){
        super.setText(charSequence, bufferType);
    }

}
