/*
 * Shows ArticleBean entries in a RecyclerView as article cards, with a style number fixed at
 * construction that picks the layout and the sections shown. onCreateViewHolder inflates one of
 * two layouts and builds a HomeViewHolder, whose constructor binds its views with ButterKnife and
 * saves tvMultiple's first colours. onBindViewHolder then fills every field from the bean at that
 * position and resets visibility, colours and click handlers on each call, because holders are
 * reused for other rows. Tapping a card opens GQArticleInfoActivity with the article's id and
 * status, and tapping the user block opens GQUserCenter3Activity.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ScreenUtils;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.ArticleBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.List;

/**
 * 文章分析
 */
public class GQUserArticleAdapter extends RecyclerView.Adapter<GQUserArticleAdapter.HomeViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, not copied, so the caller's later edits to the list are what gets read on
     * binding and clicking.
     */
    private List<ArticleBean> mData;
    private LayoutInflater mInflater;

    /**
     * Style 2 selects layout_article_list_item1, style 1 hides vBase and vLeague, styles 3 to 7
     * each set their own visible sections, and any other value shows the full card.
     */
    private int style = 0;

    /**
     * item的点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mItemClickListener = null;
    /**
     * Fallback league colour, resolved once in the constructor and used when a bean has no colour
     * or an unparsable one.
     */
    private int mColorLeague;

    public GQUserArticleAdapter(Context context,List<ArticleBean> list){
        // The two-argument form uses style 0, the full card with user info and content.
        this(context,list,0);
    }

    public GQUserArticleAdapter(Context context, List<ArticleBean> datas,int _style) {
        mContext = context;
        mData = datas;
        mInflater = LayoutInflater.from(context);
        style = _style;

        // Needs a usable Context here, since the colour lookup runs during construction.
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
    }

    // 定义点击接口
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Holders copy the listener when they are created, so setting it later does not reach
        // holders that already exist.
        mItemClickListener = listener;
    }



    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 样式2使用单独的布局
        View view = mInflater.inflate(style == 2? R.layout.layout_article_list_item1:R.layout.layout_article_list_item_new, parent,false);
        // The current listener is handed to the holder at creation time, not looked up on each
        // bind.
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // An empty or null list binds nothing; getItemCount still reads the list's size.
        if (!ListUtils.isEmpty(mData)) {
            final ArticleBean bean = mData.get(position);
            // rlUser is hidden on every bind whatever the style, so a recycled row never brings it
            // back.
            holder.rlUser.setVisibility(View.GONE);
            // Only a starting state: viewLineTop is shown again further down and hidden again for
            // styles 3, 6 and 7.
            holder.viewLineTop.setVisibility(View.GONE);
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a network connection the tap only shows a toast and no activity
                    // starts.
                    if (!NetworkUtils.isNetworkConnected(mContext)) {
                        ToastUtils.toastShort(R.string.no_net_work_argin);
                        return;
                    }
                    Intent mIntent = new Intent(mContext, GQArticleInfoActivity.class);
                    // Id and status are read from mData when tapped, using the position captured
                    // in this bind, not the bean local; both are sent as strings.
                    mIntent.putExtra("ArticleId", String.valueOf(mData.get(position).getId()));
                    mIntent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                    mIntent.putExtra("status", String.valueOf(mData.get(position).getStatus()));
                    mContext.startActivity(mIntent);
                }
            });

            // Status "2" shows the pending text and "6" the rejected text, with ":" and statustext
            // appended when statustext is non-empty; anything else, including a missing status,
            // clears the label so a recycled row loses its old text.
            if (!TextUtils.isEmpty(bean.getStatus())) {
                if (bean.getStatus().equals("2")) {
                    holder.tvState.setText("待审核");
                }else if (bean.getStatus().equals("6")) {
                        holder.tvState.setText(TextUtils.isEmpty(bean.getStatustext())?"审核不通过":"审核不通过:"+bean.getStatustext());
                    } else {
                        holder.tvState.setText("");
                    }
            } else {
                holder.tvState.setText("");
            }


            holder.tvWinRate.setText(bean.getWin_rate());
            holder.tvProfitability.setText(bean.getProfit_rate());
            holder.tvNickName.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());

            // A missing read count shows "0" rather than an empty label.
            holder.tvReadcount.setText(TextUtils.isEmpty(bean.getReadCount()) ? "0" : bean.getReadCount());
            holder.tvDate.setText(TextUtils.isEmpty(bean.getMatchTime()) ? "" : bean.getMatchTime());

            // Readable article: show the stake and the pick. Otherwise the paid branch below
            // replaces these labels.
            if (bean.isCanSee()) {
                holder.tvDesc.setText("@");
                // Restores the colours saved in the holder constructor, because the paid branch
                // recolours tvMultiple and the holder may have shown a paid article before.
                holder.tvMultiple.setTextColor(holder.multipleColors);
                // A multiple of 1 shows "均注"; any other value is printed with "倍", so 3 gives
                // "3倍".
                if(bean.getMultiple() == 1){
                    holder.tvMultiple.setText("均注");
                }else{
                    holder.tvMultiple.setText(bean.getMultiple()+"倍");
                }
                int choice = bean.getChoice();
                // Default "-" stays when the chosen List is empty.
                holder.tvRecommend.setText("-");
                holder.tvPl.setText("-");
                // getSpf, getYa and getDx are checked in that order and the first one that holds a
                // List picks the market; the instanceof check already excludes null.
                if(bean.getSpf() != null && bean.getSpf() instanceof List){

                    holder.tvHandicap.setText("胜平负：");
                    List spf = (List)bean.getSpf();
                    if(!ListUtils.isEmpty(spf)) {
                        // Choice 3 takes entry 0, choice 1 takes entry 1, any other choice takes
                        // entry 2. For example choice 1 with [2.1, 3.2, 3.5] shows "平局" and "3.2".
                        // A non-empty list needs at least three entries.
                        holder.tvRecommend.setText(choice == 3?"胜":choice == 1?"平局":"负");
                        holder.tvPl.setText(String.valueOf(choice == 3?spf.get(0):choice == 1?spf.get(1):spf.get(2)));
                    }
                }else if(bean.getYa() != null && bean.getYa() instanceof List){
                    holder.tvHandicap.setText("让球：");
                    List ya = (List) bean.getYa();
                    if(!ListUtils.isEmpty(ya)) {
                        // Entry 1 is the line and is shown after the side. For example choice 3
                        // with [0.9, "-0.5", 0.95] shows "主-0.5" with 0.9 as tvPl, and any other
                        // choice shows "客-0.5" with 0.95.
                        holder.tvRecommend.setText((choice == 3?"主":"客")+ya.get(1)+"");
                        holder.tvPl.setText(String.valueOf(choice == 3?ya.get(0):ya.get(2)));
                    }
                }else if(bean.getDx() != null && bean.getDx() instanceof List){
                    List dx = (List) bean.getDx();
                    holder.tvHandicap.setText("大小球：");
                    if(!ListUtils.isEmpty(dx)) {
                        // Same layout as above: choice 3 gives "大" plus entry 1 and entry 0 as
                        // tvPl, and any other choice gives "小" plus entry 1 and entry 2.
                        holder.tvRecommend.setText((choice == 3?"大":"小")+dx.get(1)+"");
                        holder.tvPl.setText(String.valueOf(choice == 3?dx.get(0):dx.get(2)));
                    }
                }else{
                    // No List in any of the three fields: the market label is blanked and the pick
                    // shows dashes.
                    holder.tvHandicap.setText("");
                    holder.tvRecommend.setText("-");
                    holder.tvPl.setText("-");
                }

            } else {
                // Paid branch: the pick labels are blanked so a recycled row shows no earlier
                // pick.
                holder.tvHandicap.setText("付费查看");
                // The amount is joined to a string before the emptiness test, so this test passes
                // and tvMultiple takes the main colour with getAmountStr100Int plus "球币".
                if(!TextUtils.isEmpty(""+bean.getAmount())){
                    holder.tvMultiple.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                    holder.tvMultiple.setText(bean.getAmountStr100Int()+"球币");
                }
                holder.tvRecommend.setText("");
                holder.tvPl.setText("");
                holder.tvDesc.setText("");
            }


            holder.tvLeagueName.setText(!TextUtils.isEmpty(bean.getName_JS()) ? bean.getName_JS() : "");
            // Color.parseColor throws on a string it cannot parse, and the catch falls back to the
            // fixed league colour instead of failing the bind.
            if(!TextUtils.isEmpty(bean.getLeagueColor())){
                try{
                    holder.tvLeagueName.setTextColor(Color.parseColor(bean.getLeagueColor()));
                }catch (Exception e){
                    holder.tvLeagueName.setTextColor(mColorLeague);
                }
            }else{
                holder.tvLeagueName.setTextColor(mColorLeague);
            }

            holder.tvHomeTeam.setText(bean.getHomeTeam());
            holder.tvGuestTeam.setText(bean.getGuestTeam());

            holder.tvCount.setText(bean.getRecommend_count());
            holder.tvFans.setText(bean.getFollower_count());

            // Score text and its colour are handed to Utils.getScoreColorAndSate together with the
            // match state and both scores.
            Utils.getScoreColorAndSate(mContext, bean.getMatchState(), holder.tvScore, bean.getHomeScore(), bean.getGuestScore());
            holder.tvComment.setText(String.valueOf(bean.getComment_count()));
            // Both branches make tvContent visible; styles 3 and 4 hide it again below.
            if (TextUtils.isEmpty(bean.getContent())) {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText("分析：无");
            } else {
                holder.tvContent.setText("分析："+bean.getContent());
                holder.tvContent.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.getCreate_time())) {
                // create_time must be a decimal number of type long, because parseLong throws
                // NumberFormatException on any other non-empty text.
                holder.tvCreateDate.setText(Utils.getStandardDate(Long.parseLong(bean.getCreate_time())));
            } else {
                holder.tvCreateDate.setText("");
            }

            // 结果图标：按结果值切换图片等级
            if (!TextUtils.isEmpty(bean.getResult())) {
                // A non-empty result must be an integer, or parseInt throws. 2→level 0, 1→1, -2→2,
                // -1→3, 0→4, 10→5, -3→6, and any other number hides the icon; the level picks the
                // drawable state of ivResult.
                int result = Integer.parseInt(bean.getResult());
                switch (result) {
                    case 0:
                        holder.ivResult.setVisibility(View.VISIBLE);
                        holder.ivResult.setImageLevel(4);
                        break;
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

            // Only style 1 hides the name row and the league block; the other styles always reset
            // them to visible.
            holder.vBase.setVisibility(1 == style ? View.GONE : View.VISIBLE);
            holder.vLeague.setVisibility(1 == style ? View.GONE : View.VISIBLE);
            holder.viewLineTop.setVisibility(View.VISIBLE);
            // Each branch sets every view it cares about on every bind, because a holder shows
            // whatever state its previous row left in views that are not reset.
            if(3 == style){
                holder.vUser.setVisibility(View.GONE);
                holder.tvContent.setVisibility(View.GONE);
                holder.vInfo.setVisibility(View.VISIBLE);
                holder.viewLineTop.setVisibility(View.GONE);
                holder.tvState.setVisibility(View.GONE);
            }else if(4 == style){
                holder.vUser.setVisibility(View.GONE);
                holder.tvContent.setVisibility(View.GONE);
                holder.viewLine.setVisibility(View.GONE);
                holder.tvState.setVisibility(View.GONE);
            }else if(5 == style){
                holder.rlUser.setVisibility(View.GONE);
                holder.tvState.setVisibility(View.GONE);
            }else if(6 == style){
                holder.vUser.setVisibility(View.GONE);
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.vInfo.setVisibility(View.VISIBLE);
                holder.viewLineTop.setVisibility(View.GONE);
                holder.tvState.setVisibility(View.GONE);
            }else if(7 == style){
                holder.vUser.setVisibility(View.GONE);
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.vInfo.setVisibility(View.VISIBLE);
                holder.viewLineTop.setVisibility(View.GONE);
                holder.tvState.setVisibility(View.VISIBLE);
            }else{
                holder.vUser.setVisibility(View.VISIBLE);
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.vInfo.setVisibility(View.VISIBLE);
                holder.tvState.setVisibility(View.GONE);
            }
            // Set again on each bind so the click uses this row's bean instead of a bean from an
            // earlier bind of the holder.
            holder.vUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        Intent intent = new Intent(mContext, GQUserCenter3Activity.class);
                        intent.putExtra("userNick", bean.getNickname());
                        intent.putExtra("userId", bean.getUser_id());
                        mContext.startActivity(intent);
                }
            });
            // Loads the avatar from getPic into the round image view, with ic_user_icon_small as
            // the fallback image.
            ImageLoadDisplay.displayHead(holder.ivHead, bean.getPic(), R.mipmap.ic_user_icon_small);

        }
    }

    /**
     * Text that is empty or has no "%" is shown as it is. Otherwise every character but the last
     * is sized 24dp and the last one 17dp, so "65%" shows "65" large and "%" small. The last
     * character is the one shrunk, even when the "%" sits elsewhere in the text.
     */
    private void setLastSamll(TextView textView, String text) {
        LogUtil.log(this, "setLastSamll");
        if (TextUtils.isEmpty(text) || !text.contains("%")) {
            textView.setText(text);
            return;
        }
        LogUtil.log(this, "setLastSamll." + text);
        Spannable span = new SpannableString(text);
        //设置字的大小，最后一个字符较小
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) ScreenUtils.dpToPx(mContext, 24));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the two ranges from growing into text inserted at their
        // edges.
        span.setSpan(span1, 0, text.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) ScreenUtils.dpToPx(mContext, 17));
        span.setSpan(span2, text.length() - 1, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }


    @Override
    public int getItemCount() {
        // Reads mData directly, so the list passed to the constructor must not be null.
        return mData.size();
    }

    // 自定义的ViewHolder
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.iv_result)
        ImageView ivResult;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;
        @BindView(R.id.tv_home_team)
        TextView tvHomeTeam;
        @BindView(R.id.tv_guest_team)
        TextView tvGuestTeam;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;

        @BindView(R.id.tv_win_rate)
        TextView tvWinRate;
        @BindView(R.id.tv_profitability)
        TextView tvProfitability;

        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_multiple)
        TextView tvMultiple;

        @BindView(R.id.tv_score)
        TextView tvScore;

        @BindView(R.id.tv_handicap)
        TextView tvHandicap;
        @BindView(R.id.tv_recommend)
        TextView tvRecommend;
        @BindView(R.id.tv_article_count)
        TextView tvCount;
        @BindView(R.id.tv_fans)
        TextView tvFans;
        @BindView(R.id.tv_pl)
        TextView tvPl;
        @BindView(R.id.ll_name)
        View vBase;
        @BindView(R.id.rl_user_info)
        View vUser;
        @BindView(R.id.rl_league)
        View vLeague;
        @BindView(R.id.ll_info)
        View vInfo;
        @BindView(R.id.id_view_top)
        View viewLineTop;
        @BindView(R.id.rl_user_bottom_line)
        View viewLine;

        @BindView(R.id.tv_read)
        TextView tvReadcount;

        @BindView(R.id.rl_user)
        LinearLayout rlUser;

        @BindView(R.id.tv_pl_ls)
        TextView tvDesc;

        @BindView(R.id.tv_state)
        TextView tvState;


        /**
         * Copied from the adapter at construction time.
         */
        OnItemClickListener itemClickListener;
        /**
         * The whole row's root view, used as the click target for opening the article.
         */
        private View contentView;
        /**
         * tvMultiple's colours as inflated from the layout, kept so onBindViewHolder can undo the
         * paid-state recolouring.
         */
        private ColorStateList multipleColors;

        public HomeViewHolder(final View view, OnItemClickListener listener) {
            // ButterKnife.bind must run before tvMultiple is read below, because the bound fields
            // stay null until then.
            super(view);
            // 通过注解的方式实现View的绑定
            ButterKnife.bind(this, view);
            this.itemClickListener = listener;
            this.contentView = view;
            this.multipleColors = tvMultiple.getTextColors();
        }

        @Override
        public void onClick(View v) {

        }
    }
}
