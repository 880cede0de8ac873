/*
 * Adapts GQUserCollectAdapter's collect callback to a FollowListener. The follow state and the
 * user id are passed through unchanged.
 */
package com.zendedex.adapter;

import android.content.Context;

import com.zendedex.beans.UserCollectBean;

import java.util.List;

/**
 * 旧版关注/粉丝列表的适配器，即GQUserCollectAdapter(不属于某个用户的列表，每行都可关注)，
 * 关注的改变经FollowListener报出
 */
public class CollectAdapter extends GQUserCollectAdapter {

    public CollectAdapter(Context context, List<UserCollectBean> data) {
        // The 1 and null arguments go to the parent as they stand, and their effect is decided
        // there.
        super(context, data, 1, null);
    }

    public void setFollowListener(final FollowListener followListener) {
        setCollectListener(new onCollectListener() {
            @Override
            public void Collect(boolean isFocused, String userId) {
                // followListener must be non-null. It is called without a check each time a
                // collect event fires.
                followListener.onFollow(isFocused, userId);
            }
        });
    }

    /**
     * isFollow为要改成的状态：true关注，false取消关注
     */
    public interface FollowListener {
        void onFollow(boolean isFollow, String leaderId);
    }
}
