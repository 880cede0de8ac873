/*
 * Shows top-level comments in a RecyclerView, each with its own nested list of replies driven by a
 * GQCommentItemAdapter created on every bind. Tapping a comment row or a reply row opens one
 * shared PopupWindow above the tapped view. It also records which comment the popup concerns in
 * parentId, targetId, toUserId and toUserName. The popup's reply, praise and issue buttons then
 * dismiss it and pass those fields to the matching listener. Praise can also be sent straight from
 * the count view, and an expand control toggles whether more than two replies show.
 */
package com.zendedex.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQCommentBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.Utils;

import java.util.List;

public class GQCommentAdapter
        extends RecyclerView.Adapter<GQCommentAdapter.HomeViewHolder>
        implements View.OnClickListener {

    private Context mContext; // 上下文
    private List<GQCommentBean> mData; // 数据集
    private LayoutInflater mInflater; // LayoutInflater实例
    private OnCommentReplyListener mCommentReplyListener = null;
    private OnCommentPraiseListener mCommentPraiseListener = null;
    private OnCommentIssueListener mCommentIssueListener = null;
    /**
     * One popup instance shared by every row. It is built once in initPop and only repositioned on
     * each tap.
     */
    private PopupWindow mPop;
    /**
     * Measured size of the popup content, taken once in initPop and used to center the popup above
     * the tapped view.
     */
    private int popupWidth, popupHeight;
    /**
     * These four fields describe the comment the popup currently refers to. A row tap sets them
     * when it opens the popup, and onClick reads them when a popup button is pressed.
     */
    private String toUserId;
    private String toUserName;
    private String parentId;
    private String targetId;


    /**
     * Without listeners the popup buttons only dismiss it, and a logged-in user's praise tap does
     * nothing.
     */
    public GQCommentAdapter(Context context, List<GQCommentBean> data) {
        this(context, data, null, null, null);
    }

    public GQCommentAdapter(Context context, List<GQCommentBean> data,
                            OnCommentReplyListener listener, OnCommentPraiseListener praiseListener, OnCommentIssueListener onCommentIssue) {
        this.mContext = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
        this.mCommentReplyListener = listener;
        this.mCommentPraiseListener = praiseListener;
        this.mCommentIssueListener = onCommentIssue;
        // The popup must exist before any row is bound, since row clicks read its size and showing
        // state.
        initPop();
    }

    private void initPop() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_comment_reply, null);
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPop.setOutsideTouchable(true);
        mPop.setAnimationStyle(android.R.style.Animation_Toast);
        mPop.setTouchable(true);
        mPop.setFocusable(true);
        mPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPop.dismiss();
            }
        });
        // Consumes touches outside the popup and closes it, so a tap outside does not also reach
        // the row beneath.
        mPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPop.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Measured with UNSPECIFIED on both axes because the content is wrap_content and not yet
        // attached. The result feeds popupWidth and popupHeight.
        mPop.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWidth = mPop.getContentView().getMeasuredWidth();
        popupHeight = mPop.getContentView().getMeasuredHeight();
        // All three buttons route to this adapter's onClick, which tells them apart by id.
        view.findViewById(R.id.tv_reply).setOnClickListener(this);
        view.findViewById(R.id.tv_praise).setOnClickListener(this);
        view.findViewById(R.id.tv_issue).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses the popup first, then hands over whatever comment the last row tap
        // recorded. A missing listener just leaves the popup closed.
        switch (v.getId()) {
            case R.id.tv_reply:
                mPop.dismiss();
                if (mCommentReplyListener != null) {
                    // Reply gets parentId, so replying to a reply still targets the top-level
                    // comment. It also gets the user id and name of the tapped comment.
                    mCommentReplyListener.onCommentReply(parentId, toUserId, toUserName);
                }
                break;
            case R.id.tv_praise:
                mPop.dismiss();
                if (mCommentPraiseListener != null) {
                    // Praise and issue get targetId, which is the tapped comment itself, whether
                    // top-level or a reply.
                    mCommentPraiseListener.onCommentPraise(targetId, toUserId);
                }
                break;
            case R.id.tv_issue:
                mPop.dismiss();
                if (mCommentIssueListener != null) {
                    mCommentIssueListener.onCommentIssue(targetId, toUserId);
                }
                break;
        }
    }

    /**
     * 回复评论监听
     */
    public interface OnCommentReplyListener {
        void onCommentReply(String targetId, final String position, final String username);
    }

    /**
     * 点赞评论监听
     */
    public interface OnCommentPraiseListener {
        void onCommentPraise(String targetId, final String position);
    }

    /**
     * 举报评论监听
     */
    public interface OnCommentIssueListener {
        void onCommentIssue(String targetId, final String position);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_article_comment_list_item, parent, false);
        return new HomeViewHolder(view);
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @BindView(R.id.recycler_comment_item)
        RecyclerView recyclerCommentItem;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.ll_all)
        View llAll;
        @BindView(R.id.rl_item)
        View vItem;

        public HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            // Auto-measure lets the nested reply list size itself to its content inside the outer
            // row.
            linearLayoutManager.setAutoMeasureEnabled(true);
            recyclerCommentItem.setLayoutManager(linearLayoutManager);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap while the popup is showing only closes it. Otherwise the popup opens and the
            // comment fields are filled from this row.
            if (!mPop.isShowing()) {
                int offsetX;
                int offsetY;
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // Centers the popup on the row and puts its bottom edge at the row's top. A row at
                // x=100 with width 200 and a popup width of 80 gives offsetX 100+100-40 = 160. A
                // row top of 500 with a popup height of 60 gives offsetY 440.
                offsetX = location[0] + v.getWidth() / 2 - popupWidth / 2;
                offsetY = location[1] - popupHeight;
                mPop.showAtLocation(v, Gravity.NO_GRAVITY, offsetX, offsetY);
                GQCommentBean dataBean = mData.get(getAdapterPosition());
                // For a top-level comment, parentId and targetId hold the same id.
                parentId = String.valueOf(dataBean.getId());
                toUserId = dataBean.getUserid();
                toUserName = dataBean.getNickname();
                targetId = String.valueOf(dataBean.getId());
            } else {
                mPop.dismiss();
            }
        }
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, int position) {
        final GQCommentBean bean = mData.get(position);
        holder.tvNickName.setText(bean.getNickname());
        holder.tvContent.setText(bean.getContent());
        holder.tvPraiseCount.setText(String.valueOf(bean.getLikeCount()));
        // createtime must be a numeric string; otherwise Long.parseLong throws
        // NumberFormatException during binding.
        holder.tvCreateDate.setText(Utils.getStandardDate(Long.parseLong(bean.getCreatetime())));
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.gotoUserCenter(mContext, bean.getUserid(), bean.getNickname());
            }
        });
        ImageLoadDisplay.displayHead(holder.ivHead, bean.getUserpic(), R.mipmap.ic_user_icon_small);
        // 子评论列表
        final List<GQCommentBean> childBeans = bean.getChild();
        // A fresh child adapter per bind starts collapsed, so a recycled row never carries over an
        // earlier expansion.
        final GQCommentItemAdapter itemAdapter = new GQCommentItemAdapter(mContext, childBeans, mCommentPraiseListener);
        holder.recyclerCommentItem.setAdapter(itemAdapter);
        // The expand control only appears for more than two replies, matching the child adapter's
        // two-row limit while collapsed.
        if (!ListUtils.isEmpty(childBeans) && childBeans.size() > 2) {
            holder.llAll.setVisibility(View.VISIBLE);
            // A null tag means collapsed. Resetting tag, text and arrow here keeps a recycled row
            // in step with the new, collapsed child adapter.
            holder.llAll.setTag(null);
            holder.tvAll.setText("查看全部");
            holder.ivArrow.setRotation(0f);
            // 子评论列表关闭展开监听
            holder.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null tag means the list was collapsed, so this click expands it. The tag
                    // "true" marks the expanded state for the next click, which collapses it
                    // again.
                    boolean expanded = null == v.getTag();
                    itemAdapter.expanded = expanded;
                    if (expanded) {
                        v.setTag("true");
                    } else {
                        v.setTag(null);
                    }
                    // Asks the reply list to redraw its rows after the child adapter's expanded
                    // flag has changed.
                    itemAdapter.notifyItemRangeChanged(0, childBeans.size());
                    holder.tvAll.setText(expanded ? "收  起" : "查看全部");
                    onExpansionToggled(expanded, holder.ivArrow);
                }
            });
        } else {
            holder.llAll.setVisibility(View.GONE);
        }

        // The whole reply area is hidden when the comment has no replies at all.
        holder.vItem.setVisibility(!ListUtils.isEmpty(childBeans) ? View.VISIBLE : View.GONE);

        itemAdapter.setOnItemClickListener(new GQCommentItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                int offsetX;
                int offsetY;
                if (!mPop.isShowing()) {
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    offsetX = location[0] + v.getWidth() / 2 - popupWidth / 2;
                    offsetY = location[1] - popupHeight;
                    mPop.showAtLocation(v, Gravity.NO_GRAVITY, offsetX, offsetY);
                    // position is the tapped row's position in the child adapter, used as the
                    // index into the reply list.
                    GQCommentBean dataBean = childBeans.get(position);
                    // A reply keeps the top-level comment as parentId, while targetId, user id and
                    // name point at the tapped reply.
                    parentId = String.valueOf(bean.getId());
                    toUserId = dataBean.getUserid();
                    toUserName = dataBean.getNickname();
                    targetId = String.valueOf(dataBean.getId());
                } else {
                    mPop.dismiss();
                }
            }
        });

        // Checked state shows whether the current user already liked this comment (ilike equal to
        // 1).
        holder.tvPraiseCount.setChecked(bean.getIlike() == 1);
        holder.tvPraiseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtility.isLogin()) {
                    // Praise is only sent when ilike is 0, so tapping an already liked comment
                    // does nothing. The bean is not changed here, so count and checked state only
                    // change on a later bind.
                    if (bean.getIlike() == 0 && mCommentPraiseListener != null) {
                        mCommentPraiseListener.onCommentPraise(String.valueOf(bean.getId()), String.valueOf(bean.getUserid()));
                    }
                } else {
                    // A user who is not logged in is sent to the login screen instead of praising.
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
     * Toggles the expansion arrow.
     *
     * @param expanded    whether or not the view is expanded so it know which direction to point
     * @param targetImage the view to apply the animation to
     */
    public void onExpansionToggled(boolean expanded, View targetImage) {
        // Expanding turns the arrow from 0 to 180 degrees and collapsing turns it back, each over
        // 300 ms.
        final float startDegrees = expanded ? 0f : 180f;
        final float endDegrees = expanded ? 180f : 0f;
        final ObjectAnimator rotateAnimator =
                ObjectAnimator.ofFloat(targetImage, View.ROTATION, startDegrees, endDegrees);
        rotateAnimator.setDuration(300);
        rotateAnimator.start();
    }
}
