/*
 * A RichEditor web view that can insert raw HTML at the caret and that rewrites the clipboard into
 * one plain-text entry on every long press. insertHtml runs two JavaScript calls in order: it
 * prepares the insert, then inserts a string literal built by toJsStringContent. The shorter
 * constructors chain into the three-argument one, which registers the view as its own long-click
 * listener.
 */
package com.zendedex.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import jp.wasabeef.richeditor.RichEditor;

public class GQRichEditor extends RichEditor implements View.OnLongClickListener {
    public GQRichEditor(Context context) {
        this(context, null);
    }

    public GQRichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public GQRichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnLongClickListener(this);
    }

    public void insertHtml(String html) {
        exec("javascript:RE.prepareInsert();");
        // String.valueOf turns a null argument into the text "null". The value sits inside single
        // quotes, so it is escaped first.
        exec("javascript:RE.insertHTML('" + toJsStringContent(String.valueOf(html)) + "');");
    }

    private static String toJsStringContent(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c < 0x20
                    || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean onLongClick(View v) {
        dealPaste();
        // Returning false leaves the long press unconsumed, so the view's own long-press handling
        // still runs after the clipboard is rewritten.
        return false;
    }

    private void dealPaste() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData data = clipboard.getPrimaryClip();
        // 创建一个空的字符串用于存放剪切板复制的内容
        StringBuffer pasteContent = new StringBuffer();
        if (data != null) {
            // 获得数据的Item数量
            int size = data.getItemCount();
            boolean first = true;
            for (int i = 0; i < size; i++) {//有可能会拿到很多数据条目，我们一条一条地处理
                // 将该数据条目转换为文本
                ClipData.Item item = data.getItemAt(i);
                CharSequence text = item.coerceToText(getContext());
                if (text instanceof Spanned) {
                    String span = text.toString();
                    CharSequence tex = span;
                    text = tex;
                }
                if (text != null) {
                    if (first) {
                        pasteContent.append(text.toString());
                        first = false;
                    } else {
                        // Items after the first are joined with an HTML line break, so clip items
                        // A and B become the single text A<br>B.
                        pasteContent.append("<br>" + text.toString());
                    }
                }
            }
            ClipData clipData = ClipData.newPlainText("text", pasteContent.toString());
            clipboard.setPrimaryClip(clipData);
        }
    }
}
