/*
 * Writes info-level log lines tagged with a class's simple name, or with "NULL" when no class or
 * object is given. Text routed through the private String overload is split into chunks of at most
 * 3800 characters, each logged separately, so that no single entry exceeds logcat's per-entry size
 * limit.
 */
package com.zendedex.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 封装一个LogUtil
 */
public class LogUtil {

    /**
     * 打印Log
     * @param clazz 传递过来的Class数据
     * @param msg   打印的信息
     */
    public static void log(Class clazz, String msg) {
        //判断传递过来的Class是否为空
        if(clazz == null){
            Log.i("NULL", msg);
        }else {
            //获取到当前的类名
            String TAG = clazz.getSimpleName();

            Log.i(TAG, msg);
        }

    }

    /**
     * 打印Log
     * @param clazz 传递过来的Class数据
     * @param msg   打印的信息
     */
    public static void log(Object clazz, String msg) {
        //判断传递过来的Class是否为空
        if(clazz == null){
            Log.i("NULL", msg);
        }else {
            //获取到当前的类名
            String TAG = clazz.getClass().getSimpleName();

            // Only an empty message is logged directly here; every non-empty message, whatever its
            // length, goes through the chunking overload.
            if(TextUtils.isEmpty(msg) && msg.length() <= 3900){
                Log.i(TAG, msg);
            }else {
                log(TAG, msg);
            }

        }
    }

    /**
     *  封装Log
     * @param TAG
     * @param msg
     */
    private static void log(String TAG, String msg) {
        int index=0;
        int maxLength=3800;
        String sub;
        // For an 8000-character message, chunks are [0,3800), [3800,7600) and [7600,8000), after
        // which index reaches 11400 and the loop ends; an empty message logs nothing.
        while (index<msg.length()){
            // java的字符不允许指定超过总的长度end
            if(msg.length()<=index+maxLength){
                sub=msg.substring(index,msg.length());
                Log.i(TAG, sub);
            }else{
                sub=msg.substring(index,index+maxLength);
                Log.i(TAG, sub);
            }
            index+=maxLength;
        }
    }
}
