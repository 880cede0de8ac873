/*
 * Holds one process-wide SoundPool and loads three raw sounds into it the first time init runs.
 */
package com.zendedex.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zendedex.R;

/**
 * 进球、红牌提示音：启动时把声音加载进SoundPool
 */
public class SoundPlayUtils {

    private static SoundPool mSoundPool;

    /**
     * 加载提示音，只加载一次
     *
     * @param context 上下文，使用其ApplicationContext
     */
    public static void init(Context context) {
        // Later calls return at once, so the sounds load only once while the static pool exists.
        if (mSoundPool != null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        // Up to three streams can play at once on the music stream; the application context keeps
        // the static pool from holding an Activity.
        mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        mSoundPool.load(appContext, R.raw.goals_sound, 1);
        mSoundPool.load(appContext, R.raw.goals_sound_hh, 1);
        mSoundPool.load(appContext, R.raw.sound_red, 1);
    }
}
