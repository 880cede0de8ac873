/*
 * Adapts GQUserNoticeAdapter's item click to a NoticeClickListener, passing on the clicked view
 * and its position unchanged.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.view.View;

import com.zendedex.beans.UserNoticeBean;

import java.util.List;

/**
 * 用户通知列表(GQUserNoticeActivity)，即GQUserNoticeAdapter，点击回调为NoticeClickListener
 */
public class NoticeAdapter extends GQUserNoticeAdapter {

    public interface NoticeClickListener {
        void onNoticeClick(View v, int position);
    }

    public NoticeAdapter(Context context, List<UserNoticeBean> data) {
        super(context, data);
    }

    public void setNoticeClickListener(final NoticeClickListener listener) {
        setOnItemClickListener(new onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener must be non-null, because it is called without a check on every
                // item click.
                listener.onNoticeClick(view, position);
            }
        });
    }
}
