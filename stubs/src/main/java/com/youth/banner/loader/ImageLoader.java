/*
 * Replacement for youth banner's ImageLoader, written for this project from its callers: the
 * banner asks it for each page's ImageView and has it show the page's image there.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows the image named by path (whatever the banner's list holds) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
