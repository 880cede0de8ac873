/*
 * Replacement for RichText (com.zzhoujay.richtext), written for this project from its callers:
 * turns HTML into a TextView's text through the framework's Html. Each <img> first shows a grey
 * placeholder, then the picture the app's image loader reads (on a worker thread with async(true));
 * autoFix(true) scales pictures to the TextView's width. With clickable(true), links can be
 * followed and a tap on a picture is reported to the imageClick listener with every picture
 * address of the text, in order.
 */
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class RichText {

    private final String source;
    private boolean autoFix;
    private boolean async;
    private boolean clickable;
    private OnImageClickListener imageClickListener;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    /** Scale each picture to the TextView's content width, keeping its shape. */
    public RichText autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    /** Load pictures on a worker thread instead of the calling thread. */
    public RichText async(boolean async) {
        this.async = async;
        return this;
    }

    /** Make links and pictures react to taps. */
    public RichText clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichText imageClick(OnImageClickListener listener) {
        this.imageClickListener = listener;
        return this;
    }

    public void into(final TextView textView) {
        Spanned spanned = Html.fromHtml(source == null ? "" : source, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String url) {
                return new UrlDrawable(textView);
            }
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);

        if (clickable) {
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            Arrays.sort(images, new SpanOrder(text));
            final List<String> urls = new ArrayList<>();
            for (ImageSpan image : images) {
                urls.add(image.getSource());
            }
            for (int i = 0; i < images.length; i++) {
                final int index = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (imageClickListener != null) {
                            imageClickListener.imageClicked(urls, index);
                        }
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);

        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (ImageSpan image : images) {
            final UrlDrawable drawable = (UrlDrawable) image.getDrawable();
            final String url = image.getSource();
            if (async) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = load(url);
                        textView.post(new Runnable() {
                            @Override
                            public void run() {
                                show(textView, drawable, bitmap);
                            }
                        });
                    }
                }).start();
            } else {
                show(textView, drawable, load(url));
            }
        }
    }

    /** The picture at url through the app's image loader (it knows the app's hosts), or null when it can't be read. */
    private static Bitmap load(String url) {
        if (url == null) {
            return null;
        }
        try {
            return ImageLoader.getInstance().loadImageSync(url);
        } catch (Exception e) {
            return null;
        }
    }

    private void show(TextView textView, UrlDrawable drawable, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (autoFix && available > 0) {
            height = (int) ((long) height * available / width);
            width = available;
        }
        Drawable picture = new BitmapDrawable(textView.getResources(), bitmap);
        picture.setBounds(0, 0, width, height);
        drawable.inner = picture;
        drawable.setBounds(0, 0, width, height);
        // Setting the same text again measures the spans anew with the picture's size.
        textView.setText(textView.getText());
    }

    /** Orders spans by where they start in the text. */
    private static class SpanOrder implements Comparator<Object> {
        private final Spanned text;

        SpanOrder(Spanned text) {
            this.text = text;
        }

        @Override
        public int compare(Object a, Object b) {
            return text.getSpanStart(a) - text.getSpanStart(b);
        }
    }

    /** Shows a grey box until the picture has been loaded, then the picture. */
    private static class UrlDrawable extends Drawable {
        Drawable inner;

        UrlDrawable(TextView textView) {
            int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (width <= 0) {
                width = (int) (200 * textView.getResources().getDisplayMetrics().density);
            }
            inner = new ColorDrawable(Color.LTGRAY);
            inner.setBounds(0, 0, width, width / 2);
            setBounds(0, 0, width, width / 2);
        }

        @Override
        public void draw(Canvas canvas) {
            inner.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
            inner.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            inner.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
