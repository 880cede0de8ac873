/*
 * Fills each comment row with the commenter's nickname, comment text, formatted creation time and
 * avatar, and makes the avatar open that user's center screen. getView receives a row view and a
 * ViewHolder from DBaseUIAdapter. It looks up the child views through holder.obtainView, fills
 * them and returns the same row.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.GQCommentBean;
import com.zendedex.library.adapter.DBaseUIAdapter;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.Utils;

import java.util.List;

/**
 * Every element must be a GQCommentBean; the cast in getView throws for any other type.
 */
public class GQArticleCommentListAdapter<T> extends DBaseUIAdapter<T> {
    public GQArticleCommentListAdapter(Context c, List<T> list) {
        super(c, list);
    }

    @Override
    public int setItemLayoutRes() {
        return R.layout.layout_article_comment_list_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
        // Views are looked up by id inside convertView, so all four ids must exist in
        // layout_article_comment_list_item.
        final CircleImageView ivHead = (CircleImageView) holder.obtainView(convertView, R.id.iv_head);
        final TextView tvNickname = (TextView) holder.obtainView(convertView, R.id.tv_nickname);
        final TextView tvContent = (TextView) holder.obtainView(convertView, R.id.tv_content);
        final TextView tvCreateDate = (TextView) holder.obtainView(convertView, R.id.tv_create_date);
        final GQCommentBean bean = (GQCommentBean) dataSet.get(position);
        //赋值
        tvNickname.setText(bean.getNickname());
        tvContent.setText(bean.getContent());
        // createtime must be a numeric string. Long.parseLong throws on null or non-digit text.
        tvCreateDate.setText(Utils.getStandardDate(Long.parseLong(bean.getCreatetime())));
        //头像点击跳转
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,GQUserCenter3Activity.class);
                intent.putExtra("userId",bean.getUserid());
                // mContext may not be an Activity, and starting an activity from a non-Activity
                // context without FLAG_ACTIVITY_NEW_TASK throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        ImageLoadDisplay.displayHead(ivHead, bean.getUserpic(), R.mipmap.ic_user_icon_small);
        // Returns the row view it was given, now filled.
        return convertView;
    }
}
