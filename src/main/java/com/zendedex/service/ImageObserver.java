/*
 * Watches the media store for new images and posts a Message with the path when the newest image
 * looks like a fresh screenshot. register subscribes this observer to the external images URI,
 * including descendants, and each change notification calls onChange. onChange queries only the
 * newest row and applies the screenshot, age and duplicate filters. lastPath is the only state
 * kept between notifications.
 */
package com.zendedex.service;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.zendedex.library.app.DLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听系统相册新增的图片，发现新的截屏时通过EventBus发出Message(截屏文件路径)，
 * 界面收到后合成二维码分享图.
 */
public class ImageObserver extends ContentObserver {

    /**
     * 只处理这段时间(秒)之内加入相册的图片
     */
    private static final long MAX_AGE_SECONDS = 10;

    private Context context;
    /**
     * Path of the last posted screenshot, so repeated notifications for one insert post only once.
     */
    private String lastPath;

    public ImageObserver(Context context, Handler handler) {
        super(handler);
        // Keeps the application context rather than the caller's context.
        this.context = context.getApplicationContext();
    }

    /**
     * 开始监听
     */
    public void register() {
        context.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                long dateAdded = cursor.getLong(1);
                // DATE_ADDED is in seconds, so the clock is divided by 1000. An image added at
                // 1000 with now at 1008 is 8 seconds old and passes; at 1011 it is 11 seconds old
                // and is skipped. The path must also contain "screenshot", in any case.
                long now = System.currentTimeMillis() / 1000;
                if (path != null && path.toLowerCase().contains("screenshot")
                        && now - dateAdded <= MAX_AGE_SECONDS && !path.equals(lastPath)) {
                    lastPath = path;
                    EventBus.getDefault().post(new Message(path));
                }
            }
        } catch (Exception e) {
            // 没有读取相册的权限时忽略
            DLog.printStackTrace(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 截屏消息
     */
    public static class Message {
        /**
         * 截屏文件路径
         */
        public String path;

        public Message(String path) {
            this.path = path;
        }
    }
}
