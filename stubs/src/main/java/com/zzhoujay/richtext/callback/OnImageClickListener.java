/*
 * Replacement for RichText's OnImageClickListener, written for this project from its callers:
 * told which image of the text was tapped, with the addresses of all its images in text order.
 */
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {

    void imageClicked(List<String> imageUrls, int position);
}
