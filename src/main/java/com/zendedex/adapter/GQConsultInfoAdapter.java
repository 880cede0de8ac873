/*
 * Binds a list of InformationBean items into RecyclerView rows that show an author avatar,
 * nickname, time, an optional match line, title, content, label, comment count and up to three
 * pictures. The constructor's type argument is fixed for the adapter's life and decides whether
 * the match line (time, home team, league, guest team) is filled or hidden. Each bind reads the
 * item at the given position from the shared list and sets the views' text and visibility, because
 * holders are recycled between items. Tapping the author area opens that user's page through
 * IntentUtils, and tapping the body starts GQConsultInfoDetailsActivity with the item id.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.GQConsultInfoDetailsActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.InformationBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.IntentUtils;

import java.util.List;

public class GQConsultInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<InformationBean> mData;
    private LayoutInflater mInflater;
    /**
     * View-type tokens: getItemViewType returns one of them and onCreateViewHolder compares
     * against it to pick the layout, so the two numbers only need to differ from each other.
     */
    private final int VIEW_TYPE_ONE = 0x00000010;
    private final int VIEW_TYPE_TWO = 0x00000011;
    /**
     * Display mode set once in the constructor and read on every bind. A value of 1 fills the
     * match line when league, home team and guest team are all present, -1 leaves those views
     * untouched, and any other value hides them.
     */
    private int type;

    public GQConsultInfoAdapter(Context mContext, List<InformationBean> mData, int type) {
        this.mContext = mContext;
        this.mData = mData;
        // The inflater is built once from the given context and reused for every row created in
        // onCreateViewHolder.
        this.mInflater = LayoutInflater.from(mContext);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // VIEW_TYPE_ONE rows use the consult item layout with a HomeViewHolder; any other view
        // type gets the article layout wrapped in a ContentViewHolder.
        if (viewType == VIEW_TYPE_ONE) {
            View view = mInflater.inflate(R.layout.layout_item_consult, parent, false);
            return new HomeViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.layout_article_zc, parent, false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only HomeViewHolder rows are filled here. Each field is set on every bind, because a
        // recycled holder still shows the previous item's state until it is overwritten.
        if (holder instanceof HomeViewHolder) {
            HomeViewHolder viewHold = (HomeViewHolder) holder;


            switch (type) {
                // Because type never changes for this adapter, with -1 the five match-line views
                // keep the VISIBLE state set in the holder constructor.
                case -1:
                    break;
                case 1:
                    // All three strings must be non-null and non-empty. For example, league "A",
                    // home "B" and guest "" fail the check, so the whole match line is hidden
                    // rather than shown half-filled.
                    if (mData.get(position).getLeague() != null && mData.get(position).getHometeam() != null && mData.get(position).getGuestteam() != null
                            && !mData.get(position).getLeague().equals("") && !mData.get(position).getHometeam().equals("") && !mData.get(position).getGuestteam().equals("")) {
                        // Concatenating with "" turns the match time into text whatever its type,
                        // so the CharSequence overload of setText is used.
                        viewHold.tvDetails.setText("" + mData.get(position).getMtime());
                        viewHold.tvHomeName.setText(mData.get(position).getHometeam());
                        // Tabs on both sides space the separator and the league text from the
                        // neighbouring team names.
                        viewHold.tvvs.setText("\tvs\t");
                        viewHold.tvLeague.setText("\t" + mData.get(position).getLeague() + "\t");
                        viewHold.tvGuestName.setText(mData.get(position).getGuestteam());
                        viewHold.tvDetails.setVisibility(View.VISIBLE);
                        viewHold.tvHomeName.setVisibility(View.VISIBLE);
                        viewHold.tvGuestName.setVisibility(View.VISIBLE);
                        viewHold.tvvs.setVisibility(View.VISIBLE);
                        viewHold.tvLeague.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the space the match line occupies, so
                        // the rest of the row does not shift between items.
                        viewHold.tvDetails.setVisibility(View.INVISIBLE);
                        viewHold.tvHomeName.setVisibility(View.INVISIBLE);
                        viewHold.tvGuestName.setVisibility(View.INVISIBLE);
                        viewHold.tvvs.setVisibility(View.INVISIBLE);
                        viewHold.tvLeague.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    viewHold.tvDetails.setVisibility(View.INVISIBLE);
                    viewHold.tvHomeName.setVisibility(View.INVISIBLE);
                    viewHold.tvGuestName.setVisibility(View.INVISIBLE);
                    viewHold.tvvs.setVisibility(View.INVISIBLE);
                    viewHold.tvLeague.setVisibility(View.INVISIBLE);
                    break;
            }
            ImageLoadDisplay.displayHead(viewHold.headIcon, mData.get(position).getUserpic(), R.mipmap.ic_user_icon_small);

            // TextUtils.isEmpty is true for both null and "", so either case clears the nickname;
            // the same rule applies to the time below.
            viewHold.TVnickName.setText(TextUtils.isEmpty(mData.get(position).getNickname()) ? "" : mData.get(position).getNickname());
            viewHold.tvTime.setText(TextUtils.isEmpty(mData.get(position).getTime()) ? "" : mData.get(position).getTime());

            // "1" shows the ishot marker and "0" removes it. Any other value leaves ishot as this
            // holder last had it, which is visible when the holder is new.
            if (mData.get(position).getItop().equals("1")) {
                viewHold.ishot.setVisibility(View.VISIBLE);
            } else if (mData.get(position).getItop().equals("0")) {
                viewHold.ishot.setVisibility(View.GONE);
            }

            // The listeners are replaced on every bind so that a recycled holder acts for its
            // current position. The click looks up mData at that position when tapped, not when
            // bound.
            viewHold.userDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.gotoUserCenter(mContext, mData.get(position).getUserid(),mData.get(position).getNickname());
                }
            });

            viewHold.infoDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The details screen gets only the item id under the "id" extra.
                    Intent intent = new Intent(mContext, GQConsultInfoDetailsActivity.class);
                    intent.putExtra("id", mData.get(position).getId());
                    // Needed because mContext may not be an Activity, and Android refuses to start
                    // an activity from a non-Activity context without this flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });

            // The comment count follows a fixed label and a tab.
            viewHold.tvCommentNum.setText("评论\t" + mData.get(position).getCommentcount());
            // A non-empty title gets a leading tab, and an empty or null title clears the view.
            viewHold.tvTitle.setText(TextUtils.isEmpty(mData.get(position).getTitle()) ? "" : "\t" + mData.get(position).getTitle());
            viewHold.tvContent.setText(TextUtils.isEmpty(mData.get(position).getContent()) ? "" : mData.get(position).getContent());

            // An empty or null label removes the label view with GONE so it takes no space;
            // otherwise the label view is shown with the label text.
            if (mData.get(position).getLabel() == null || mData.get(position).getLabel().equals("")) {
                viewHold.tvlabel.setVisibility(View.GONE);
            } else {
                viewHold.tvlabel.setText(!TextUtils.isEmpty(mData.get(position).getLabel()) ? mData.get(position).getLabel() : "");
                viewHold.tvlabel.setVisibility(View.VISIBLE);
            }

            // Image slots are filled by picture count (1, 2 or 3). Counts above 3 show the first
            // three, as a three-picture item does.
            if (mData.get(position).getPics() != null && mData.get(position).getPics().size() == 1) {
                // For a single picture, content type 2 collapses the unused slots with GONE, while
                // type 1 keeps their space with INVISIBLE. Any other type value leaves all slots
                // as the previous bind set them.
                if (mData.get(position).getType() == 2) {
                    ImageLoadDisplay.display(viewHold.img01, mData.get(position).getPics().get(0).toString());

                    viewHold.img02.setVisibility(View.GONE);
                    viewHold.img03.setVisibility(View.GONE);
                    viewHold.img01.setVisibility(View.VISIBLE);
                    viewHold.layoutImg.setVisibility(View.VISIBLE);
                } else if (mData.get(position).getType() == 1) {
                    ImageLoadDisplay.display(viewHold.img01, mData.get(position).getPics().get(0).toString());
                    viewHold.img02.setVisibility(View.INVISIBLE);
                    viewHold.img03.setVisibility(View.INVISIBLE);
                    viewHold.img01.setVisibility(View.VISIBLE);
                    viewHold.layoutImg.setVisibility(View.VISIBLE);
                }

            } else if (mData.get(position).getPics() != null && mData.get(position).getPics().size() == 2) {//2个图片
                ImageLoadDisplay.display(viewHold.img01, mData.get(position).getPics().get(0).toString());
                ImageLoadDisplay.display(viewHold.img02, mData.get(position).getPics().get(1).toString());

                viewHold.img03.setVisibility(View.INVISIBLE);
                viewHold.img01.setVisibility(View.VISIBLE);
                viewHold.img02.setVisibility(View.VISIBLE);
                viewHold.layoutImg.setVisibility(View.VISIBLE);
            } else if (mData.get(position).getPics() != null && mData.get(position).getPics().size() >= 3) {//3个图片
                ImageLoadDisplay.display(viewHold.img01, mData.get(position).getPics().get(0).toString());
                ImageLoadDisplay.display(viewHold.img02, mData.get(position).getPics().get(1).toString());
                ImageLoadDisplay.display(viewHold.img03, mData.get(position).getPics().get(2).toString());

                viewHold.img01.setVisibility(View.VISIBLE);
                viewHold.img02.setVisibility(View.VISIBLE);
                viewHold.img03.setVisibility(View.VISIBLE);
                viewHold.layoutImg.setVisibility(View.VISIBLE);
            } else if (mData.get(position).getPics() == null || mData.get(position).getPics().size() == 0) {
                viewHold.layoutImg.setVisibility(View.GONE);
                viewHold.img01.setVisibility(View.GONE);
                viewHold.img02.setVisibility(View.GONE);
                viewHold.img03.setVisibility(View.GONE);
            }

        }
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder viewHold = (ContentViewHolder) holder;

        }
    }

    @Override
    public int getItemCount() {
        // Reads the list on each call. The adapter keeps the caller's list reference, so after
        // changing that list the caller must call a notify method.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports VIEW_TYPE_ONE, so all rows are built as HomeViewHolder.
        return VIEW_TYPE_ONE;
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout infoDetails;
        LinearLayout userDetails;
        CircleImageView headIcon;
        TextView TVnickName, tvTime, ishot;
        TextView tvTitle, tvContent, tvlabel;
        LinearLayout layoutImg;
        ImageView img01, img02, img03;
        TextView tvDetails, tvCommentNum, tvHomeName, tvGuestName, tvvs, tvLeague;

        /**
         * Looks up each view once by id. The VISIBLE settings here are only starting values, and
         * onBindViewHolder overrides them for each item except in branches that leave a view
         * untouched.
         */
        public HomeViewHolder(View view) {
            super(view);
            infoDetails = (RelativeLayout) view.findViewById(R.id.id_consult_info_details);
            headIcon = (CircleImageView) view.findViewById(R.id.id_item_information_userpic);
            TVnickName = (TextView) view.findViewById(R.id.ic_item_information_nickname);
            tvTime = (TextView) view.findViewById(R.id.id_frag_information_time);
            ishot = (TextView) view.findViewById(R.id.id_item_information_ishot);
            ishot.setVisibility(View.VISIBLE);

            tvTitle = (TextView) view.findViewById(R.id.id_item_information_title);
            tvContent = (TextView) view.findViewById(R.id.id_consult_content);

            tvlabel = (TextView) view.findViewById(R.id.id_item_information_label);
            img01 = (ImageView) view.findViewById(R.id.id_item_information_img01);
            img02 = (ImageView) view.findViewById(R.id.id_item_information_img02);
            img03 = (ImageView) view.findViewById(R.id.id_item_information_img03);
            img01.setVisibility(View.VISIBLE);
            img02.setVisibility(View.VISIBLE);
            img03.setVisibility(View.VISIBLE);
            layoutImg = (LinearLayout) view.findViewById(R.id.id_consult_img_layout);
            layoutImg.setVisibility(View.VISIBLE);
            userDetails = (LinearLayout) view.findViewById(R.id.id_item_article_user_layout);

            tvDetails = (TextView) view.findViewById(R.id.id_consult_details);
            tvDetails.setVisibility(View.VISIBLE);
            tvCommentNum = (TextView) view.findViewById(R.id.id_consult_comment_num);

            tvlabel.setVisibility(View.VISIBLE);

            tvHomeName = (TextView) view.findViewById(R.id.id_consult_details_homename);
            tvGuestName = (TextView) view.findViewById(R.id.id_consult_details_guestname);
            tvHomeName.setVisibility(View.VISIBLE);
            tvGuestName.setVisibility(View.VISIBLE);
            tvvs = (TextView) view.findViewById(R.id.id_consult_details_vs);
            tvvs.setVisibility(View.VISIBLE);
            tvLeague = (TextView) view.findViewById(R.id.id_consult_league);
            tvLeague.setVisibility(View.VISIBLE);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        public ContentViewHolder(View view) {
            super(view);
        }
    }

}
