/*
 * Queries the media store for external images of non-zero size, newest added first, and turns the
 * cursor rows into Image objects holding path, display name and added time. Rows whose file no
 * longer exists on disk are dropped. The finished list is stored in fragment.images before
 * onImagesLoaded is called, so the fragment's full list is in place when it reacts.
 */
package com.zendedex.ui.picselector;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.zendedex.beans.mps.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从系统媒体库读取手机上的图片(新的在前)，读完交给MultiPictureSelectFragment
 */
class ImageCursorCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Order matters: onLoadFinished reads path, name and time by indexes 0, 1 and 2 of this array.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED};

    private final MultiPictureSelectFragment fragment;

    ImageCursorCallbacks(MultiPictureSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The SIZE>0 selection drops zero-byte entries in the query itself.
        return new CursorLoader(fragment.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION, MediaStore.Images.Media.SIZE + ">0", null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor leaves the fragment's current images untouched and skips the callback.
        if (data == null) {
            return;
        }
        List<Image> images = new ArrayList<>();
        // moveToFirst is false on an empty cursor, so an empty list is still delivered to the
        // fragment.
        if (data.moveToFirst()) {
            do {
                String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                long time = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                // 只列出还在的文件
                if (path != null && new File(path).exists()) {
                    images.add(new Image(path, name, time));
                }
            } while (data.moveToNext());
        }
        fragment.images = images;
        fragment.onImagesLoaded(images);
    }

    /**
     * Nothing from the cursor is held after onLoadFinished, so a reset needs no cleanup.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
