/*
 * Fills each circle post row from a CircleBean: the poster's avatar, name, date, title, decoded
 * content, view and comment counts, a flag icon, the newest comment when there is one, and a grid
 * of images. Tapping an avatar opens the user center for that person. Tapping an image opens the
 * album browser at that image. Tapping the row passes the bean to the ItemClickListener given at
 * construction. convert runs on every bind, so listeners and visibility are set again each time a
 * row is reused.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zendedex.R;
import com.zendedex.activity.GQAlbumBrowserActivity;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.beans.CircleBean;
import com.zendedex.beans.GQImageBean;
import com.zendedex.beans.GQImagePageBean;
import com.zendedex.utils.DensityUtil;
import com.zendedex.utils.HtmlUtil;
import com.zendedex.utils.Utils;
import com.zendedex.view.ninegridimageview.NineGridImageView;
import com.zendedex.view.ninegridimageview.NineGridImageViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class GQCircleAdapter extends BaseQuickAdapter<CircleBean, BaseViewHolder> {
    private ItemClickListener itemClickListener;

    public GQCircleAdapter(List<CircleBean> data,
                           ItemClickListener itemClickListener) {
        // BaseQuickAdapter inflates this one row layout for every item and holds data as its item
        // list.
        super(R.layout.layout_list_circle_item, data);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleBean item) {
        final View commentView = helper.getView(R.id.id_layout_comment);
        final NineGridImageView nineGridImageView = (NineGridImageView) helper.getView(R.id.ngl_images);

        // Placeholder and error both use the default head icon, so a missing or failed avatar
        // still shows an image.
        Glide.with(mContext).load(Utils.getRealAvatar(item.getUserId(), "!100px"))
                .placeholder(R.mipmap.ic_user_default_headicon)
                .error(R.mipmap.ic_user_default_headicon)
                .into((ImageView) helper.getView(R.id.id_iv_head));
        helper.getView(R.id.id_iv_head).setOnClickListener(new View.OnClickListener() {//点击发帖人头像
            @Override
            public void onClick(View v) {
                // The poster's id and nickname go under the extras "userId" and "userNick". The
                // comment avatar click below uses the same keys.
                Intent intent = new Intent(mContext, GQUserCenter3Activity.class);
                intent.putExtra("userId", item.getUserId());
                intent.putExtra("userNick", item.getNickname());
                mContext.startActivity(intent);
            }
        });
        ((TextView) helper.getView(R.id.id_tv_name)).setText(item.getNickname());
        ((TextView) helper.getView(R.id.id_tv_date)).setText(item.getPublishTime());
        ((TextView) helper.getView(R.id.id_tv_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.id_tv_content)).setText(HtmlUtil.htmlDecode(item.getContent()));
        ((TextView) helper.getView(R.id.tv_read)).setText(item.getViewCount());
        ((TextView) helper.getView(R.id.id_tv_comment_count)).setText(String.valueOf(item.getCommentCount()));
        // Only the exact string "1" shows the icon. Any other value, including null, hides it.
        helper.getView(R.id.id_iv_cream).setVisibility("1".equals(item.getCream()) ? View.VISIBLE : View.GONE);
        try {
            // The comment block needs both a comment object and a nonzero count. If either is
            // missing, or any step below throws, the block is hidden, so a recycled row never
            // shows another post's comment.
            if (null != item.getComment() && item.getCommentCount() != 0) {//如果有评论，展示最新评论
                commentView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load("https://avatar-host.example/avatar/" + item.getComment().getUserId())
                        .placeholder(R.mipmap.ic_user_default_headicon)
                        .error(R.mipmap.ic_user_default_headicon)
                        .into((ImageView) helper.getView(R.id.id_iv_comment_head));
                ((TextView) helper.getView(R.id.id_tv_comment_name)).setText(item.getComment().getNickname());
                ((TextView) helper.getView(R.id.id_tv_comment_date)).setText(item.getComment().getPublishTime());
                ((TextView) helper.getView(R.id.id_tv_comment_content)).setText(item.getComment().getContent());
                helper.getView(R.id.id_iv_comment_head).setOnClickListener(new View.OnClickListener() {//点击评论头像
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GQUserCenter3Activity.class);
                        intent.putExtra("userId", item.getComment().getUserId());
                        intent.putExtra("userNick", item.getComment().getNickname());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                commentView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            commentView.setVisibility(View.GONE);
        }

        // A new page bean is made on each bind and captured by the image click handler, which
        // refills it with the row's full image list before each launch.
        final GQImagePageBean pageBean = new GQImagePageBean();

        nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                Glide.with(context).load(s)
                        .placeholder(R.mipmap.ic_qz_img_loading)
                        .error(R.mipmap.ic_qz_img_fail)
                        .into(imageView);
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                List<GQImageBean> imageBeen = new ArrayList<>();
                for (String s : list) {
                    GQImageBean bean = new GQImageBean(s);
                    // An entry containing "@" is split at its first "@". For "a.jpg@x", the full
                    // image is "a.jpg" and the thumbnail keeps the whole string. Without "@", both
                    // use the same string.
                    if (s.contains("@")) {
                        bean.setImage(s.split("@")[0]);
                        bean.setThumb(s);
                    } else {
                        bean.setImage(s);
                        bean.setThumb(s);
                    }
                    imageBeen.add(bean);
                }
                pageBean.setImageBeen(imageBeen);
                Intent intent = new Intent(mContext, GQAlbumBrowserActivity.class);
                intent.putExtra("position", index);
                intent.putExtra("GQImagePageBean", pageBean);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }

            @Override
            protected boolean onItemImageLongClick(Context context, ImageView imageView, int index, List<String> list) {
                // Returning true consumes the long press so it goes no further.
                return true;
            }
        });

        nineGridImageView.setImagesData(item.getImages(), 0);
        // The gap is the result of passing 80 through DensityUtil.px2dip with this context.
        nineGridImageView.setGap(DensityUtil.px2dip(mContext, 80));
        // The row click is wired only when a listener was supplied. The bean it passes is the one
        // bound here, not one looked up by position.
        if (itemClickListener != null) {
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, item);
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, CircleBean bean);
    }
}
