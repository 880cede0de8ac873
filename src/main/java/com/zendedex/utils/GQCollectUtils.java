/*
 * Keeps one shared instance that turns a follow or unfollow for an id into an optional toast, a
 * POST through OkHttpUtil and a synchronous callback to every registered listener. The boolean it
 * returns and passes to listeners is the requested state, decided before any network reply; the
 * server's success and failure callbacks only write to the log. Listeners are kept in a list owned
 * by the instance and are added and removed by the caller.
 */
package com.zendedex.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zendedex.http.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

public class GQCollectUtils {

    /**
     * getCollects hands out this list itself, so one caller's changes show up for every other user
     * of the instance.
     */
    private List<String> collects = new ArrayList<>();
    public static GQCollectUtils mInstance;
    private List<onCollectChangeListener> mListenerBeen;

    private GQCollectUtils() {
        mListenerBeen = new ArrayList<onCollectChangeListener>();
    }

    /**
     * Created on the first call; later calls return that same instance.
     */
    public static GQCollectUtils getInstance(Context mContext) {
        if (mInstance==null)
            mInstance = new GQCollectUtils();

        return mInstance;
    }

    public List<String> getCollects(){
        return collects;
    }

    public boolean changeCollect(String articleId, boolean isCollect, Context mContext) {
        return false;
    }

    /**
     * 修改收藏状态
     *
     * @param isCancel 是否取消
     * @param id id
     * @param showToast 是否提示
     */
    public boolean changeCollect(boolean isCancel, String id, boolean showToast, Context mContext) {
        // Stays false for an unfollow and becomes true only after the id passes the check below.
        boolean isCollect = false;
        if (isCancel) {
            if (showToast) {
                // The toast is shown at once, before the server has answered.
                ToastUtils.toastLong("关注已取消");
            }
            OkHttpUtil.getInstance(mContext).post("https://mobile.service.example/interface/v3.6/attentionSchedule/del?scheduleId=" + id, null, new OkHttpUtil.OnOkHttpCallBack() { @Override
            public void onSuccess(String response) {
                Log.i("tag", "关注取消成功!!!");
                }

                @Override
                public void onFailure(String error) {
                    Log.i("tag", "关注取消失败!!!");
                }
            });
        } else {
            // An empty id or the literal text "null" ends the call with false before any toast,
            // request or listener callback.
            if (TextUtils.isEmpty(id) || id.equals("null")) {
                // 没有数据
                return false;
            }
            isCollect = true;

            if (showToast) {
                ToastUtils.toastLong("关注成功");
            }

            OkHttpUtil.getInstance(mContext).post("https://mobile.service.example/interface/v3.6/attentionSchedule/add?scheduleId=" + id, null, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    Log.i("tag", "关注成功!!!");
                }

                @Override
                public void onFailure(String error) {
                    Log.i("tag", "关注失败!!!");
                }
            });
            
        }

        // Listeners are called synchronously on the caller's thread. Each one stays referenced by
        // the singleton until it is passed to removeCollectChangeListener.
        for(onCollectChangeListener listener: mListenerBeen){
            listener.onCollectChange(isCollect);
        }
        return isCollect;
    }

    public interface onCollectChangeListener{
        void onCollectChange(boolean isCollect);
    }

    public void addCollectChangeListener(onCollectChangeListener changeListener){
        mListenerBeen.add(changeListener);
    }

    public void removeCollectChangeListener(onCollectChangeListener changeListener){
        mListenerBeen.remove(changeListener);
    }
}
