/*
 * Replacement for yedaxia RichEditor's RichTextEditor, written for this project from its callers:
 * a scrolling editor made of text blocks (EditText) and picture blocks (ImageView, shown by the
 * IImageLoader). A picture is inserted at the cursor, splitting the text there. Backspace at the
 * start of a text block removes the picture above it. The content is read and written as HTML:
 * text escaped with line breaks as <br/>, each picture as <img src="uri"/>.
 */
package io.github.yedaxia.richeditor;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextEditor extends ScrollView {

    private static final Pattern IMG = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]([^'\"]*)['\"][^>]*>",
            Pattern.CASE_INSENSITIVE);

    private final LinearLayout mBlocks;
    private IImageLoader mImageLoader;
    private final java.util.Map<View, Uri> mPictures = new java.util.WeakHashMap<>();
    private String mHint;

    /** The text block being edited: the one that last had focus, or took the cursor last. */
    public EditText currentFocusEdit;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        mBlocks = new LinearLayout(context);
        mBlocks.setOrientation(LinearLayout.VERTICAL);
        addView(mBlocks, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        currentFocusEdit = addTextBlock(0, "");
    }

    /** Hint shown in the first text block while the editor is empty. */
    public void setHintText(String hint) {
        mHint = hint;
        updateHint();
    }

    public void setImageLoader(IImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    /** Inserts text at the cursor of the text block being edited (or at the end of the last one). */
    public void insertText(String text) {
        EditText edit = currentTextBlock();
        int start = Math.max(0, edit.getSelectionStart());
        int end = Math.max(0, edit.getSelectionEnd());
        edit.getText().replace(Math.min(start, end), Math.max(start, end), text);
    }

    /**
     * Inserts a picture at the cursor: the text after the cursor moves to a new text block below
     * the picture, which takes the cursor.
     */
    public void insertImage(Uri uri) {
        EditText edit = currentTextBlock();
        int cursor = Math.max(0, edit.getSelectionStart());
        String text = edit.getText().toString();
        edit.setText(text.substring(0, cursor));
        int index = mBlocks.indexOfChild(edit);
        addImageBlock(index + 1, uri);
        EditText after = addTextBlock(index + 2, text.substring(cursor));
        currentFocusEdit = after;
        after.requestFocus();
        after.setSelection(0);
        updateHint();
    }

    /** Replaces the content with html as written by getHtmlContent. */
    public void setHtmlContent(String html) {
        mBlocks.removeAllViews();
        Matcher matcher = IMG.matcher(html == null ? "" : html);
        int last = 0;
        while (matcher.find()) {
            addTextBlock(mBlocks.getChildCount(), htmlToText(html.substring(last, matcher.start())));
            addImageBlock(mBlocks.getChildCount(), Uri.parse(matcher.group(1)));
            last = matcher.end();
        }
        currentFocusEdit = addTextBlock(mBlocks.getChildCount(), htmlToText(html == null ? "" : html.substring(last)));
        updateHint();
    }

    /** The content as HTML; "" when there is neither text nor picture. */
    public String getHtmlContent() {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < mBlocks.getChildCount(); i++) {
            View block = mBlocks.getChildAt(i);
            if (block instanceof EditText) {
                String text = ((EditText) block).getText().toString();
                html.append(TextUtils.htmlEncode(text).replace("\n", "<br/>"));
            } else if (block instanceof ImageView) {
                html.append("<img src=\"").append(TextUtils.htmlEncode(String.valueOf(mPictures.get(block)))).append("\"/>");
            }
        }
        return html.toString();
    }

    private static String htmlToText(String html) {
        String text = Html.fromHtml(html.replace("\n", "")).toString();
        // Html turns a trailing <br/> into a line break; the block ends there anyway.
        return text.endsWith("\n") ? text.substring(0, text.length() - 1) : text;
    }

    private EditText currentTextBlock() {
        if (currentFocusEdit != null && currentFocusEdit.getParent() == mBlocks) {
            return currentFocusEdit;
        }
        for (int i = mBlocks.getChildCount() - 1; i >= 0; i--) {
            if (mBlocks.getChildAt(i) instanceof EditText) {
                return (EditText) mBlocks.getChildAt(i);
            }
        }
        return addTextBlock(mBlocks.getChildCount(), "");
    }

    private EditText addTextBlock(int index, String text) {
        final EditText edit = new EditText(getContext());
        edit.setBackgroundColor(Color.TRANSPARENT);
        edit.setGravity(android.view.Gravity.TOP | android.view.Gravity.START);
        edit.setText(text);
        // Until the user places it, the cursor waits at the end of the text.
        edit.setSelection(edit.getText().length());
        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currentFocusEdit = edit;
                }
            }
        });
        edit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && edit.getSelectionStart() == 0 && edit.getSelectionEnd() == 0) {
                    return removeImageAbove(edit);
                }
                return false;
            }
        });
        mBlocks.addView(edit, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return edit;
    }

    private void addImageBlock(int index, Uri uri) {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        // kept beside the view, not as its tag: image loaders such as Glide use the tag themselves
        mPictures.put(image, uri);
        // The loader may size the picture through these layout params, so they are set first.
        mBlocks.addView(image, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mImageLoader != null) {
            mImageLoader.loadIntoImageView(image, uri);
        }
    }

    /** Removes the picture right above edit and joins edit's text to the text block above it. */
    private boolean removeImageAbove(EditText edit) {
        int index = mBlocks.indexOfChild(edit);
        if (index < 1 || !(mBlocks.getChildAt(index - 1) instanceof ImageView)) {
            return false;
        }
        mBlocks.removeViewAt(index - 1);
        View above = mBlocks.getChildAt(index - 2);
        if (above instanceof EditText) {
            EditText previous = (EditText) above;
            int cursor = previous.getText().length();
            previous.append(edit.getText());
            mBlocks.removeView(edit);
            currentFocusEdit = previous;
            previous.requestFocus();
            previous.setSelection(cursor);
        }
        updateHint();
        return true;
    }

    private void updateHint() {
        boolean empty = mBlocks.getChildCount() == 1 && mBlocks.getChildAt(0) instanceof EditText;
        for (int i = 0; i < mBlocks.getChildCount(); i++) {
            View block = mBlocks.getChildAt(i);
            if (block instanceof EditText) {
                ((EditText) block).setHint(empty && i == 0 ? mHint : null);
            }
        }
    }
}
