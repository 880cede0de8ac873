/*
 * Shows the comments on one news item in a RecyclerView and sends the user to the reply screen or
 * to the praise callback. The constructor stores the comment list by reference along with the news
 * id, module and style. onBindViewHolder fills each row and sets up the like button, which
 * requires login. HomeViewHolder handles row clicks by opening GQReplyActivity for the comment at
 * its current adapter position. The OnCommentPraiseListener set through setOnPraiseClickListener
 * does the actual like work; this adapter never changes a bean's liked state or count itself.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.news.GQReplyActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQCommentBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.List;

public class GQNewsCommentAdapter extends RecyclerView.Adapter<GQNewsCommentAdapter.HomeViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<GQCommentBean> mData;

    /**
     * Stays null until setOnPraiseClickListener is called; while it is null, a logged-in tap on
     * the like button does nothing.
     */
    private OnCommentPraiseListener mCommentPraiseListener = null;

    private String newsid;
    private String module;
    /**
     * Only read in HomeViewHolder's constructor, where 1 makes the more-replies link visible at
     * first and any other value hides it.
     */
    private int style;

    /**
     * The list is kept by reference, so a caller that changes it must also send the matching
     * notify call before the RecyclerView reads the new size.
     */
    public GQNewsCommentAdapter(Context context, List<GQCommentBean> mData, int style, String newsid, String module) {
        this.mContext = context;
        this.mData = mData;
        this.newsid = newsid;
        this.style = style;
        this.module = module;
        this.mInflater = LayoutInflater.from(context);
    }


    public void setOnPraiseClickListener(OnCommentPraiseListener listener) {
        this.mCommentPraiseListener = listener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.layout_news_comment_item, parent, false);
        return new HomeViewHolder(mView);
    }


    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        final GQCommentBean bean = mData.get(position);
        // Null or empty nickname and content are shown as empty strings instead of being passed
        // straight to setText.
        holder.tvNickName.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        holder.tvContent.setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
        // The avatar is loaded from a URL built by appending the comment's user id, with a small
        // default icon used as the placeholder.
        ImageLoadDisplay.displayHead(holder.ivHead, "https://mobile.sample-app.example/avatar/" + bean.getUserId(), R.mipmap.ic_user_icon_small);
        // The raw date string is converted to a long and then formatted for display; an empty date
        // leaves the field blank.
        holder.tvCreateDate.setText(TextUtils.isEmpty(bean.getDate()) ? "" : Utils.getStandardDate(Utils.getDateLong(bean.getDate())));
        holder.tvPraiseCount.setText(TextUtils.isEmpty(String.valueOf(bean.getLikeCount())) ? "" : String.valueOf(bean.getLikeCount()));
        // 回复数
        holder.tvMore.setText(TextUtils.isEmpty(String.valueOf(bean.getCommentCount())) ? "" : "共有" + bean.getCommentCount() + "条回复 > ");
        // Binding decides the more-replies link's visibility from the reply count, so a count of 0
        // hides it whatever the style set in the holder's constructor.
        holder.tvMore.setVisibility(bean.getCommentCount() > 0 ? View.VISIBLE : View.GONE);
        // The checked state shows whether the current user has already liked this comment.
        holder.tvPraiseCount.setChecked(bean.isLiked());
        holder.tvPraiseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out user is sent to the login screen instead; a logged-in user who has
                // already liked the comment gets a short toast, and otherwise the listener
                // receives the news id and comment id as strings.
                if (LoginUtility.isLogin()) {
                    if (mCommentPraiseListener != null) {
                        if (bean.isLiked()) {
                            ToastUtils.toastShort("您已经赞过了");
                        } else {
                            mCommentPraiseListener.onCommentPraise(String.valueOf(newsid), String.valueOf(bean.getCommentId()));
                        }
                    }
                } else {
                    IntentUtils.gotoLoginActivity(mContext);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The view fields are filled by ButterKnife.bind in the constructor, so they must not be used
     * before that call.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.id_content_layout)
        RelativeLayout layoutContent;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;
        @BindView(R.id.tv_praise_count)
        CheckedTextView tvPraiseCount;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.id_tv_more)
        TextView tvMore;

        public HomeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            layoutContent.setOnClickListener(this);
            tvMore.setOnClickListener(this);
            // Sets the starting visibility of the more-replies link from style; onBindViewHolder
            // sets it again for each row.
            if (style == 1) {
                tvMore.setVisibility(View.VISIBLE);
            } else {
                tvMore.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.id_content_layout:
                case R.id.id_tv_more:
                case R.id.tv_content:
                    // getAdapterPosition can be NO_POSITION while the row is being removed or
                    // before layout, so both it and the list bounds are checked before the list is
                    // indexed.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition() < mData.size()) {
                        Intent intent = new Intent(mContext, GQReplyActivity.class);
                        // The reply screen receives the clicked comment's id as the parent id,
                        // together with this adapter's news id and module.
                        intent.putExtra("parentid", String.valueOf(mData.get(getAdapterPosition()).getCommentId()));
                        intent.putExtra("id", newsid);
                        intent.putExtra("module", module);
                        mContext.startActivity(intent);
                    }
                    break;
            }
        }
    }

    /**
     * 评论点赞接口
     */
    public interface OnCommentPraiseListener {
        void onCommentPraise(String mNewsId, String mCommentId);
    }
}
