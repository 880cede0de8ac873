/*
 * Builder that gathers picker options (camera cell, maximum count, single or multi mode,
 * preselected paths) and packs them into the intent that starts MultiImageSelectorActivity for a
 * result. Each setter returns the builder so calls chain, and start comes last because it reads
 * the fields at that moment. The caller then reads the chosen paths from the result intent.
 */
package com.zendedex.ui.mispicselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zendedex.ui.picselector.MultiPictureSelectFragment;

import java.util.ArrayList;

/**
 * 图片选择的入口: 设置是否显示相机、张数、单选或多选和已选图片，然后打开选择页面.
 * 选中图片的路径在onActivityResult的Intent中，键为{@link MultiImageSelectorActivity#EXTRA_RESULT}("select_result").
 */
public class MultiImageSelector {

    /**
     * These defaults match the fallbacks MultiImageSelectorActivity uses when an extra is missing,
     * so omitting a setter behaves the same on both sides.
     */
    private boolean mShowCamera = true;
    private int mMaxCount = 9;
    private int mMode = MultiPictureSelectFragment.MODE_MULTI;
    private ArrayList<String> mOriginData;

    /**
     * The context is not kept; create exists only to begin the chain.
     */
    private MultiImageSelector(Context context) {
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector(context);
    }

    public MultiImageSelector showCamera(boolean show) {
        mShowCamera = show;
        return this;
    }

    public MultiImageSelector count(int count) {
        mMaxCount = count;
        return this;
    }

    public MultiImageSelector single() {
        mMode = MultiPictureSelectFragment.MODE_SINGLE;
        return this;
    }

    public MultiImageSelector multi() {
        mMode = MultiPictureSelectFragment.MODE_MULTI;
        return this;
    }

    public MultiImageSelector origin(ArrayList<String> images) {
        mOriginData = images;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiPictureSelectFragment.EXTRA_SHOW_CAMERA, mShowCamera);
        intent.putExtra(MultiPictureSelectFragment.EXTRA_MAX_SELECT_COUNT, mMaxCount);
        // Without origin() no preselection extra is sent, and the activity then starts from an
        // empty list.
        if (mOriginData != null) {
            intent.putStringArrayListExtra(MultiPictureSelectFragment.EXTRA_DEFAULT_RESULT, mOriginData);
        }
        intent.putExtra(MultiPictureSelectFragment.EXTRA_SELECT_COUNT_MODE, mMode);
        activity.startActivityForResult(intent, requestCode);
    }
}
