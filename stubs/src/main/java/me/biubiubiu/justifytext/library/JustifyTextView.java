/*
 * Replacement for JustifyText's JustifyTextView, written for this project from its callers: a
 * TextView whose wrapped lines fill the full width, the spare room spread evenly between the
 * characters. The last line of each paragraph stays as it is.
 */
package me.biubiubiu.justifytext.library;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustifyTextView extends TextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        float width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float left = getCompoundPaddingLeft();
        int top = getExtendedPaddingTop();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.subSequence(start, end).toString();
            float y = top + layout.getLineBaseline(i);
            boolean lastOfParagraph = i == layout.getLineCount() - 1 || line.endsWith("\n");
            String shown = line.endsWith("\n") ? line.substring(0, line.length() - 1) : line;
            if (lastOfParagraph || shown.length() < 2) {
                canvas.drawText(shown, left, y, paint);
                continue;
            }
            float gap = (width - paint.measureText(shown)) / (shown.length() - 1);
            float x = left;
            for (int c = 0; c < shown.length(); c++) {
                String ch = String.valueOf(shown.charAt(c));
                canvas.drawText(ch, x, y, paint);
                x += paint.measureText(ch) + gap;
            }
        }
    }
}
