/*
 * Shows a list of forum posts in a RecyclerView, one item_find_tiezi row per FindTieziBean.
 * setData swaps in the whole list and redraws it. onBindViewHolder fills the holder's views from
 * the bean at that position. It also attaches click handlers that open the author's profile, an
 * album browser for the post's images, or a web page for the post. The holder's views are bound
 * through ButterKnife when the holder is created, and the row footer appears only on the last
 * item.
 */
package com.zendedex.newversion.ui.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendedex.R;
import com.zendedex.activity.GQAlbumBrowserActivity;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.FindTieziBean;
import com.zendedex.beans.GQImageBean;
import com.zendedex.beans.GQImagePageBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.DensityUtil;
import com.zendedex.utils.HtmlUtil;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.ninegridimageview.NineGridImageView;
import com.zendedex.view.ninegridimageview.NineGridImageViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class GQFindTieziAdapter extends RecyclerView.Adapter<GQFindTieziAdapter.HomeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<FindTieziBean> mData = new ArrayList<FindTieziBean>();

    public GQFindTieziAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row; a null list makes
     * getItemCount throw.
     */
    public void setData(List<FindTieziBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_find_tiezi, parent, false);
        // The holder receives the listener set at this moment, so a listener set later is not seen
        // by holders that already exist.
        return new HomeViewHolder(view,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // If the bean at this position is null, this network check stays as the row's click
        // handler; otherwise the handler set further down replaces it.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtils.isNetworkConnected(mContext)) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                    return;
                }
            }
        });
        final FindTieziBean bean = mData.get(position);
        if (null != bean) {
            if (!TextUtils.isEmpty(bean.getAvatar())) {

                // A full http or https address is used as it is. Any other value is treated as a
                // path and appended to the fixed avatar host, so "/u/1.png" becomes that host
                // followed by "/u/1.png".
                if (bean.getAvatar().startsWith("http://") || bean.getAvatar().startsWith("https://")) {
                    ImageLoadDisplay.displayHead(holder.iv_analysthead, bean.getAvatar(),
                            R.mipmap.ic_user_icon_big);
                } else {
                    ImageLoadDisplay.displayHead(holder.iv_analysthead,
                            "https://static.sportsapp.example/avatar" + bean.getAvatar(),
                            R.mipmap.ic_user_icon_big);
                }
            } else {
                // An empty value shows the default head and cancels a load still running for the
                // earlier row.
                ImageLoadDisplay.displayHead(holder.iv_analysthead, bean.getAvatar(), R.mipmap.ic_user_icon_big);
            }

            holder.iv_analysthead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent2 = new Intent(mContext, GQUserCenter3Activity.class);
                    // The numeric user id is sent as a string, built by concatenating it with an
                    // empty string.
                    intent2.putExtra("userId", bean.getUserId() + "");
                    intent2.putExtra("userNick", bean.getNickname());
                    mContext.startActivity(intent2);
                }
            });

            holder.tv_analystname.setText(bean.getNickname());

            holder.tv_tiezi_time.setText(bean.getPublishTime());

            holder.txtTieziTitle.setText(bean.getTitle());

            // The content is passed through HtmlUtil.htmlDecode before display, while the title is
            // shown as given.
            holder.txtTieziContent.setText(HtmlUtil.htmlDecode(bean.getContent()));

            holder.tv_see_numbers.setText(bean.getViewCount() + "");

            holder.tv_comment.setText(String.valueOf(bean.getCommentCount()));

            // One page bean is made per bind and shared by every image click in this row; each
            // click replaces its image list before opening the browser.
            final GQImagePageBean pageBean = new GQImagePageBean();

            holder.nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, String s) {
                    // Shows the loading image while Glide fetches the URL and the failure image if
                    // the load fails.
                    Glide.with(context).load(s).placeholder(R.mipmap.ic_qz_img_loading)
                            .error(R.mipmap.ic_qz_img_fail).into(imageView);
                }

                @Override
                protected void onItemImageClick(Context context, ImageView imageView, int index,
                                                List<String> list) {
                    List<GQImageBean> beens = new ArrayList<>();
                    for (String imageUrl : list) {
                        GQImageBean imageBean = new GQImageBean(imageUrl);
                        // A URL containing "@" keeps the part before the first "@" as the full
                        // image and the whole string as the thumbnail, so "a.jpg@100w" gives image
                        // "a.jpg" and thumb "a.jpg@100w". A URL without "@" is used for both.
                        if (imageUrl.contains("@")) {
                            String[] imageUrlArrary = imageUrl.split("@");
                            imageBean.setImage(imageUrlArrary[0]);
                            imageBean.setThumb(imageUrl);
                        } else {
                            imageBean.setImage(imageUrl);
                            imageBean.setThumb(imageUrl);
                        }
                        beens.add(imageBean);
                    }
                    pageBean.setImageBeen(beens);

                    Intent intent = new Intent(mContext, GQAlbumBrowserActivity.class);
                    intent.putExtra("position", index);
                    intent.putExtra("GQImagePageBean", pageBean);
                    // The new-task flag lets the activity start even when mContext is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }

                @Override
                protected boolean onItemImageLongClick(Context context, ImageView imageView,
                                                       int index, List<String> list) {
                    return true;
                }
            });

            holder.nineGridImageView.setImagesData(bean.getImages(), 0);

            holder.nineGridImageView.setGap(DensityUtil.px2dip(mContext,16));

            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, GQWebViewActivity.class);
                    //判断帖子的常规,置顶和加精
                    if ("1".equals(bean.getCream())) {
                        intent.putExtra("title", mContext.getResources().getString(R.string.title_qz_bbs_type_cream));
                    } else {
                        // Top is checked only when cream is not "1", so a post with both flags
                        // gets the cream title. Any value other than "1" in both fields gives the
                        // common title.
                        if ("1".equals(bean.getTop())) {
                            intent.putExtra("title", mContext.getResources().getString(R.string.title_qz_bbs_type_top));
                        } else {
                            intent.putExtra("title", mContext.getResources().getString(R.string.title_qz_bbs_type_common));
                        }
                    }
                    intent.putExtra("nav_hidden", "false");
                    intent.putExtra("share", false);
                    // The page is addressed by the post id, appended as the id query parameter.
                    // Sharing is off, and the navigation bar flag is the string "false".
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/board-show.html?id=" + bean.getPostId());
                    mContext.startActivity(intent);
                }
            });

            // Both branches are needed because rows are recycled: a holder that showed the last
            // item may later show another one and must hide the footer again.
            if (position == mData.size() -1 ){
                holder.layFindTieziBottom.setVisibility(View.VISIBLE);
            }else {
                holder.layFindTieziBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor. contentView keeps the whole
     * row view, which the adapter uses for the row's click handler.
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.iv_analysthead)
        CircleImageView iv_analysthead;
        @BindView(R.id.tv_analystname)
        TextView tv_analystname;
        @BindView(R.id.tv_tiezi_time)
        TextView tv_tiezi_time;
        @BindView(R.id.txtTieziTitle)
        TextView txtTieziTitle;
        @BindView(R.id.txtTieziContent)
        TextView txtTieziContent;
        @BindView(R.id.ngl_images)
        NineGridImageView<String> nineGridImageView;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.tv_see_numbers)
        TextView tv_see_numbers;
        @BindView(R.id.layFindTieziBottom)
        LinearLayout layFindTieziBottom;

        OnItemClickListener itemClickListener;
        private View contentView;

        public HomeViewHolder(View itemView,OnItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.itemClickListener  = itemClickListener;
            this.contentView=itemView;
        }

        @Override
        public void onClick(View view) {
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }

    /**
     * Null until setOnItemClickListener is called; its value is copied into each holder as that
     * holder is created.
     */
    private OnItemClickListener mItemClickListener = null ;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

}
