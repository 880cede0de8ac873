/*
 * Replacement for lijunguan's imgselector ImageSelector, written for this project from its
 * callers: holds the picking settings and starts ImageSelectorActivity for a result. The chosen
 * file paths come back to the Activity's onActivityResult with request code REQUEST_SELECT
 * (4132) and RESULT_OK, as a string ArrayList extra "selected_result".
 */
package io.github.lijunguan.imgselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {

    static final int REQUEST_SELECT = 4132;
    static final String SELECTED_RESULT = "selected_result";

    /** Select model: one picture, returned on the first tap. */
    static final int SINGLE_MODEL = 0;
    /** Select model: up to the max count of pictures, returned with the confirm button. */
    static final int MULTI_MODEL = 1;

    static final String EXTRA_MODEL = "model";
    static final String EXTRA_MAX_COUNT = "maxCount";
    static final String EXTRA_COLUMNS = "columns";
    static final String EXTRA_TOOLBAR_COLOR = "toolbarColor";

    private static ImageSelector sInstance;

    private int mSelectModel = MULTI_MODEL;
    private int mMaxCount = 9;
    private int mGridColumns = 3;
    private int mToolbarColor = 0xFF333333;

    private ImageSelector() {
    }

    public static ImageSelector getInstance() {
        if (sInstance == null) {
            sInstance = new ImageSelector();
        }
        return sInstance;
    }

    /** SINGLE_MODEL or MULTI_MODEL. */
    public ImageSelector setSelectModel(int selectModel) {
        mSelectModel = selectModel;
        return this;
    }

    public ImageSelector setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        return this;
    }

    public ImageSelector setGridColumns(int gridColumns) {
        mGridColumns = gridColumns;
        return this;
    }

    /**
     * This picker offers only pictures already on the device (no camera tile), which is what the
     * project asks for with false.
     */
    public ImageSelector setShowCamera(boolean showCamera) {
        return this;
    }

    public ImageSelector setToolbarColor(int toolbarColor) {
        mToolbarColor = toolbarColor;
        return this;
    }

    public void startSelect(Activity activity) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MODEL, mSelectModel);
        intent.putExtra(EXTRA_MAX_COUNT, mMaxCount);
        intent.putExtra(EXTRA_COLUMNS, mGridColumns);
        intent.putExtra(EXTRA_TOOLBAR_COLOR, mToolbarColor);
        activity.startActivityForResult(intent, REQUEST_SELECT);
    }
}
