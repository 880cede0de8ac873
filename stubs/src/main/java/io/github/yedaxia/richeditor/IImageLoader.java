/*
 * Replacement for yedaxia RichEditor's IImageLoader, written for this project from its callers:
 * shows the picture at uri in an image block of a RichTextEditor.
 */
package io.github.yedaxia.richeditor;

import android.net.Uri;
import android.widget.ImageView;

public interface IImageLoader {

    void loadIntoImageView(ImageView imageView, Uri uri);
}
