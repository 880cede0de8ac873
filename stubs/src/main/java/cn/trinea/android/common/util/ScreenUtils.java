/*
 * Replacement for trinea android-common's ScreenUtils, written for this project from its callers:
 * converts density-independent pixels to pixels for the screen of the given context.
 */
package cn.trinea.android.common.util;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
