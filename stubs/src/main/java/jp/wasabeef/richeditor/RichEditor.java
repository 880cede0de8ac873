/*
 * Replacement for wasabeef's RichEditor, written for this project from its callers: a WebView
 * holding an editable HTML page built in code. Commands are JavaScript calls on the page's RE
 * object (exec runs them; ones sent before the page has loaded wait for it). The page reports its
 * HTML to the app after every edit, and getHtml returns the last report ("" for an empty editor).
 */
package jp.wasabeef.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class RichEditor extends WebView {

    /** Name under which the page reaches the app. */
    private static final String BRIDGE = "RichEditorBridge";

    private static final String EDITOR_PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\">"
            + "<style>"
            + "html,body{margin:0;padding:0;}"
            + "#editor{min-height:100%;padding:8px;outline:0;word-wrap:break-word;}"
            + "#editor img{max-width:100%;}"
            + "#editor:empty:before{content:attr(placeholder);color:#999;}"
            + "</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\"></div>"
            + "<script>"
            + "var RE={};"
            + "RE.editor=document.getElementById('editor');"
            + "RE.range=null;"
            + "RE.report=function(){" + BRIDGE + ".onContentChange(RE.editor.innerHTML);};"
            + "RE.editor.addEventListener('input',RE.report);"
            + "RE.setFontSize=function(size){RE.editor.style.fontSize=size+'px';};"
            + "RE.setPlaceholder=function(text){RE.editor.setAttribute('placeholder',text);};"
            + "RE.removeFormat=function(){document.execCommand('removeFormat',false,null);RE.report();};"
            + "RE.focus=function(){RE.editor.focus();};"
            + "RE.prepareInsert=function(){var s=window.getSelection();"
            + "RE.range=s.rangeCount>0?s.getRangeAt(0).cloneRange():null;};"
            + "RE.insertHTML=function(html){RE.editor.focus();"
            + "if(RE.range){var s=window.getSelection();s.removeAllRanges();s.addRange(RE.range);}"
            + "document.execCommand('insertHTML',false,html);RE.report();};"
            + "</script></body></html>";

    private volatile String mContents = "";
    private boolean mReady;
    private final List<String> mPending = new ArrayList<>();

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mReady = true;
                for (String script : mPending) {
                    loadUrl(script);
                }
                mPending.clear();
            }
        });
        loadDataWithBaseURL(null, EDITOR_PAGE, "text/html", "utf-8", null);
    }

    /** Runs a "javascript:" command on the editor page, once the page has loaded. */
    protected void exec(String trigger) {
        if (mReady) {
            loadUrl(trigger);
        } else {
            mPending.add(trigger);
        }
    }

    /** Font size of the edited text, in CSS pixels. */
    public void setEditorFontSize(int size) {
        exec("javascript:RE.setFontSize('" + size + "');");
    }

    /** Text shown while the editor is empty. */
    public void setPlaceholder(String placeholder) {
        exec("javascript:RE.setPlaceholder('" + jsString(placeholder) + "');");
    }

    /** Clears the formatting of the selected text. */
    public void removeFormat() {
        exec("javascript:RE.removeFormat();");
    }

    public void focusEditor() {
        requestFocus();
        exec("javascript:RE.focus();");
    }

    /** The editor's HTML as last reported by the page. */
    public String getHtml() {
        return mContents;
    }

    /** Escapes text for a single-quoted JavaScript string literal inside a "javascript:" URL, where % would start an escape. */
    private static String jsString(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : String.valueOf(text).toCharArray()) {
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private class Bridge {
        @JavascriptInterface
        public void onContentChange(String html) {
            mContents = html == null ? "" : html;
        }
    }
}
