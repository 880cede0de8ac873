/*
 * Binds a list of ArticleBean predictions into RecyclerView rows. When an item can be seen, the
 * row shows the pick, odds and stake multiple; when it cannot, it shows a price and a pay label.
 * The style given at construction picks the row layout in onCreateViewHolder and, in
 * onBindViewHolder, whether the author header and divider appear. The listener from
 * setOnItemClickListener is handed to each holder as it is created, so it only reaches rows
 * created after it is set. Every shown field is rewritten on each bind because holders are
 * recycled across items.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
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

import com.zendedex.R;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.ArticleBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.Utils;

import java.util.List;

public class GQInfoGuessAdapter extends RecyclerView.Adapter<GQInfoGuessAdapter.HomeViewHolder> {

    private Context mContext;
    /**
     * Caller's list, read by position; getItemCount follows its current size.
     */
    private List<ArticleBean> mData;
    private LayoutInflater mInflater;
    private int mColorLeague;
    /**
     * A value of 2 selects the article layout and hides the author header; any other value uses
     * the guess layout with the header.
     */
    private int style = 0;
    private OnItemClickListener mItemClickListener = null;

    /**
     * Row tap callback; receives the tapped root view and the position captured when the row was
     * bound.
     */
    public interface OnItemClickListener {
        void onItemClickGuess(View view, int position);
    }

    /**
     * Uses style 0, which is the guess layout with the author header.
     */
    public GQInfoGuessAdapter(Context context, List<ArticleBean> list) {
        this(context, list, 0);
    }

    public GQInfoGuessAdapter(Context context, List<ArticleBean> list, int _style) {
        mContext = context;
        mData = list;
        mInflater = LayoutInflater.from(mContext);
        style = _style;
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView itself adds the row to the parent.
        View inflate = mInflater.inflate(style == 2 ? R.layout.layout_article_list_item1 : R.layout.layout_guess_list_item_new_info, parent, false);
        // 这个view即为普通的list item
        return new HomeViewHolder(inflate, mItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Holds the bound views, the listener given at creation, and the recommend view's original
     * text colors.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.iv_result)
        ImageView ivResult;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;
        @BindView(R.id.tv_multiple)
        TextView tvMultiple;
        @BindView(R.id.tv_handicap)
        TextView tvHandicap;
        @BindView(R.id.tv_recommend)
        TextView tvRecommend;
        @BindView(R.id.rl_user_info)
        View vUser;
        @BindView(R.id.tv_pl)
        TextView tvPl;
        @BindView(R.id.rl_user)
        LinearLayout rlUser;
        @BindView(R.id.id_amount_tv)
        TextView tvAmount;
        @BindView(R.id.id_view_top)
        View viewline;
        @BindView(R.id.tv_pl_ls)
        TextView tvDesc;

        OnItemClickListener itemClickListener;
        private View contentView;
        /**
         * The layout's own recommend colors. They are restored on visible items because the paid
         * branch recolors the same view, and a recycled holder would otherwise keep that color.
         */
        ColorStateList recommendColors;

        public HomeViewHolder(View view, OnItemClickListener listener) {
            super(view);
            // bind must run before tvRecommend is read on the next line, since it fills the
            // annotated fields.
            ButterKnife.bind(this, view);
            recommendColors = tvRecommend.getTextColors();
            itemClickListener = listener;
            contentView = view;
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Attaches the tap listener, then fills the text by the visible or paid branch, then the date,
     * result badge and author header. Both branches write each field so that recycled rows carry
     * nothing from the previous item.
     */
    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {
        // A new listener is attached on every bind and reports the position passed to this call.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.itemClickListener != null) {
                    holder.itemClickListener.onItemClickGuess(v, position);
                }
            }
        });
        final ArticleBean bean = mData.get(position);
        // Reset first; the paid branch later clears it.
        holder.tvDesc.setText("@");
        holder.tvNickName.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        if (bean.isCanSee()) {
            holder.tvDesc.setText("@");
            holder.tvRecommend.setTextColor(holder.recommendColors);
            holder.tvRecommend.setText("-");
            holder.tvPl.setText("-");
            // 选择，3为胜/主/大，1为平，其余为负/客/小
            int choice = bean.getChoice();

            // Odds are read at indexes 0 to 2, so a non-empty odds list needs at least three
            // entries or get() throws.
            if (!TextUtils.isEmpty(bean.getPlaytype())) {
                if (bean.getPlaytype().equals("1")) {
                    holder.tvHandicap.setText("胜平负");
                    if (!ListUtils.isEmpty(bean.getOdds())) {
                        holder.tvRecommend.setText(choice == 3 ? "胜"
                                : choice == 1 ? "平局" : "负");
                        // Example: with odds [1.8, 3.2, 4.1], choice 1 shows the draw label and
                        // 3.2, choice 3 shows 1.8, and any other choice shows 4.1.
                        holder.tvPl.setText(choice == 3 ? String.valueOf(bean.getOdds().get(0))
                                : choice == 1 ? String.valueOf(bean.getOdds().get(1)) :
                                String.valueOf(bean.getOdds().get(2)) + "");
                    }

                } else if (bean.getPlaytype().equals("2")) {
                    holder.tvHandicap.setText("让球");
                    if (!ListUtils.isEmpty(bean.getOdds())) {
                        // The line value odds[1] follows the side label, and the price is odds[0]
                        // for choice 3, else odds[2]. For example, odds [0.9, -0.5, 0.95] with
                        // choice 0 gives the away label plus -0.5 and a price of 0.95.
                        holder.tvRecommend.setText((choice == 3 ? "主" : "客") + String.valueOf(bean.getOdds().get(1)) + "" );

                        holder.tvPl.setText(String.valueOf(choice == 3 ? bean.getOdds().get(0) : bean.getOdds().get(2)));

                    }
                } else if (bean.getPlaytype().equals("3")) {
                    holder.tvHandicap.setText("大小球");
                    if (!ListUtils.isEmpty(bean.getOdds())) {
                        holder.tvRecommend.setText( (choice == 3 ? "大" : "小") + String.valueOf(bean.getOdds().get(1)) + "");
                        holder.tvPl.setText(String.valueOf(choice == 3 ? bean.getOdds().get(0) : bean.getOdds().get(2)));
                    }
                } else {
                    holder.tvHandicap.setText("");
                    holder.tvRecommend.setText("-");
                    holder.tvPl.setText("-");
                }
            } else {
                holder.tvHandicap.setText("");
                holder.tvRecommend.setText("-");
                holder.tvPl.setText("-");
            }


            // A multiple of 1 gets its own label; other values show the number with a suffix, for
            // example 3 becomes 3 followed by the times suffix.
            if (bean.getMultiple() == 1) {
                holder.tvMultiple.setText("均注");
            }else{
                holder.tvMultiple.setText(bean.getMultiple() + "倍");
            }
            holder.tvAmount.setText("");
            // INVISIBLE rather than GONE keeps the amount's space in the row.
            holder.tvAmount.setVisibility(View.INVISIBLE);
        } else {

            // Locked item: only the play type label is set here, and an empty or unmatched play
            // type gets the same label as type 3.
            if ("1".equals(bean.getPlaytype())) {
                holder.tvHandicap.setText("胜平负");

            } else if ("2".equals(bean.getPlaytype())) {
                holder.tvHandicap.setText("让球");
            } else if ("3".equals(bean.getPlaytype())) {
                holder.tvHandicap.setText("大小球");
            }else{
                holder.tvHandicap.setText("大小球");
            }

            if (!TextUtils.isEmpty(bean.getAmount() + "")) {
                // Recolors and relabels the recommend view for paid viewing; the visible branch
                // restores the saved colors on a later bind.
                holder.tvRecommend.setTextColor(
                        mContext.getResources().getColor(R.color.app_main_color));
                holder.tvRecommend.setText("付费查看");

            }
            // The price comes from getAmountStr100Int plus a currency suffix. The pick-related
            // fields are cleared so that none leak from a recycled visible item.
            holder.tvAmount.setText(bean.getAmountStr100Int() + "球币");
            holder.tvAmount.setVisibility(View.VISIBLE);
            holder.tvMultiple.setText("");
            holder.tvPl.setText("");
            holder.tvDesc.setText("");

        }
        // create_time must be a numeric string, since parseLong throws on other text; an empty
        // value gives a blank date.
        if (!TextUtils.isEmpty(bean.getCreate_time()))
            holder.tvCreateDate.setText(Utils.getStandardDate(Long.parseLong(bean.getCreate_time())));
        else
            holder.tvCreateDate.setText("");


        if (!TextUtils.isEmpty(bean.getResult())) {

            // Maps result codes to drawable levels: -1→3, -2→2, -3→6, 0→4, 1→1, 2→0, 10→5. Any
            // other code, or an empty result, hides the badge, and a non-numeric result makes
            // parseInt throw.
            switch (Integer.parseInt(bean.getResult())) {
                case -1:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(3);
                    break;
                case -2:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(2);
                    break;
                case -3:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(6);
                    break;
                case 0:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(4);
                    break;
                case 1:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(1);
                    break;
                case 2:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(0);
                    break;
                case 10:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(5);
                    break;
                default:
                    holder.ivResult.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.ivResult.setVisibility(View.GONE);
        }


        // Style 2 hides the author header and divider and skips loading the head image.
        if (style == 2) {
            holder.vUser.setVisibility(View.GONE);
            holder.viewline.setVisibility(View.GONE);
        } else {
            holder.vUser.setVisibility(View.VISIBLE);
            holder.viewline.setVisibility(View.VISIBLE);
            // Tapping the header opens GQUserCenter3Activity with the author's nickname, user id
            // and a style extra of "2", taken from the bean captured for this bind.
            holder.vUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GQUserCenter3Activity.class);
                    intent.putExtra("userNick", bean.getNickname());
                    intent.putExtra("userId", bean.getUser_id());
                    intent.putExtra("style", "2");
                    mContext.startActivity(intent);
                }
            });
            // Loads the avatar, passing a small default user icon resource.
            ImageLoadDisplay.displayHead(holder.ivHead,
                    bean.getPic(), R.mipmap.ic_user_icon_small);
        }
    }


    @Override
    public int getItemCount() {
        // Reads the caller's list on every call, so changes to it need an adapter notify call to
        // show.
        return mData.size();
    }
}
