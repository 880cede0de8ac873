/*
 * Lets a followed-users list and a followers list refresh after a follow or unfollow request.
 * Callback receives the HTTP result and, when the ApiResponse reports success, sends an empty
 * message with its code to a Handler; otherwise it shows the message. ListHandler reacts to that
 * same code by calling the activity's onPullRefresh. Both hold the activity weakly, and the what
 * given to both must match or the refresh never runs.
 */
package com.zendedex.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zendedex.http.ApiResponse;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.util.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * 关注列表和粉丝列表(GQUserCollectActivity、GQUserFansActivity)共用：关注/取消关注后刷新列表
 */
class FollowRefresh {

    /** 关注/取消关注成功后刷新列表 */
    static class ListHandler<A extends Activity & SwipeRefreshLoadLayout.RefreshListener> extends Handler {
        private final WeakReference<A> activityRef;
        private final int what;

        ListHandler(A activity, Looper looper, int what) {
            super(looper);
            activityRef = new WeakReference<>(activity);
            this.what = what;
        }

        @Override
        public void handleMessage(Message msg) {
            A activity = activityRef.get();
            // Messages with any other what are ignored, as are those arriving after the activity
            // was collected or began finishing.
            if (activity != null && !activity.isFinishing() && msg.what == what) {
                activity.onPullRefresh();
            }
        }
    }

    /** 关注/取消关注请求的结果：成功则通知handler刷新，失败提示原因 */
    static class Callback implements OkHttpUtil.OnOkHttpCallBack {
        private final WeakReference<Activity> activityRef;
        private final Handler handler;
        private final int what;

        Callback(Activity activity, Handler handler, int what) {
            activityRef = new WeakReference<>(activity);
            this.handler = handler;
            this.what = what;
        }

        @Override
        public void onSuccess(String result) {
            // Once the activity has been collected, the response is dropped with no toast and no
            // message.
            if (activityRef.get() == null) {
                return;
            }
            ApiResponse apiResponse = new ApiResponse(result);
            if (apiResponse.isSuccess()) {
                // The refresh then runs on the handler's looper rather than on the thread that
                // delivered this callback.
                handler.sendEmptyMessage(what);
            } else {
                ToastUtils.show(apiResponse.getMessage());
            }
        }

        @Override
        public void onFailure(String error) {
            ToastUtils.show(error);
        }
    }
}
