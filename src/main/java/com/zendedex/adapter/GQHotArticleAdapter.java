/*
 * Shows a list of ArticleBean items in a RecyclerView, picking one of two row layouts and hiding
 * parts of each row according to a style number fixed at construction. onCreateViewHolder inflates
 * a row and builds a HomeViewHolder, whose fields ButterKnife fills. onBindViewHolder copies one
 * bean into those views, formats rates, dates, the result badge and the league colour, and
 * attaches click handlers that open the article detail screen or the author's user center. The
 * adapter keeps the list it was given instead of copying it.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.GQArticleMarkView;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.List;

public class GQHotArticleAdapter extends RecyclerView.Adapter<GQHotArticleAdapter.HomeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private List<ArticleBean> mData;
    /**
     * Fallback league text colour, resolved once from resources in the constructor and used when a
     * bean has no colour or one that fails to parse.
     */
    private int mColorLeague;
    /**
     * 2 selects the alternate row layout; 1, 3, 4 and 5 hide different sections in
     * onBindViewHolder; any other value, such as the default 0, shows the full row.
     */
    private int style=0;
    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView=null;
        // Only style 2 uses the other layout, and both layouts must provide every id the holder
        // binds, or building the holder throws.
        if (style==2){
            layoutView = mInflater.inflate(R.layout.layout_article_list_item1, parent, false);
        }else {
            layoutView = mInflater.inflate(R.layout.layout_article_list_item_new, parent, false);
        }
        return new HomeViewHolder(layoutView, mItemClickListener);
    }

    private OnItemClickListener mItemClickListener = null;

    public GQHotArticleAdapter(Context context, List<ArticleBean> data, int style) {
        this.mContext = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
        this.style=style;

        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
    }
    /**
     * The two-argument form uses style 0, which gives the default layout and the full row.
     */
    public GQHotArticleAdapter(Context context, List<ArticleBean> data){
        this(context,data,0);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {

        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // item's handler. With no network connection a tap only shows a toast and starts nothing.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(mContext)){
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                    return;
                }

                Intent intent=new Intent(mContext,GQArticleInfoActivity.class);
                // The numeric id is sent as a String, so id 42 travels as "42", next to the
                // article type constant under "OddsType".
                intent.putExtra("ArticleId",String.valueOf(mData.get(position).getId()));
                intent.putExtra("OddsType",MDropArticleGridView.ARTICLE_TYPE);
                mContext.startActivity(intent);
            }
        });
        final ArticleBean bean = mData.get(position);

        holder.tvWinRate.setText(bean.getWin_rate());
        holder.tvProfitability.setText(bean.getProfit_rate());

        // A null or empty day range becomes "", so a recycled tip view is always overwritten.
        holder.tvTip.setText(TextUtils.isEmpty(bean.getDayRange()) ? "" : bean.getDayRange());

        // The day-range text decides which figure fills the large rate view: if it contains the
        // literal checked here, the win rate is used, otherwise the profit rate, and "-" stands in
        // when the chosen value is empty.
        String range_data = null;
        if (bean.getDayRange() != null && bean.getDayRange().contains("胜率")) {
            range_data = TextUtils.isEmpty(bean.getWin_rate()) ? "-" : bean.getWin_rate();
            LogUtil.log(this, "onBindViewHolder---------bean----3----------------------" + (!TextUtils.isEmpty(bean.getWin_rate()) ? bean.getWin_rate() : "-"));
        } else {
            range_data = TextUtils.isEmpty(bean.getProfit_rate()) ? "-" : bean.getProfit_rate();
            LogUtil.log(this, "onBindViewHolder---------bean----4-----------------------" + (!TextUtils.isEmpty(bean.getProfit_rate()) ? bean.getProfit_rate() : "-"));
        }

        // Percent signs are stripped, so "65%" becomes "65" and "-" stays "-". range_data is
        // non-null here because both branches assign it.
        holder.tvWinrate.setText(range_data.replace("%",""));

        holder.tvNickName.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        holder.tvReadcount.setText(TextUtils.isEmpty(bean.getReadCount()) ? "0" : bean.getReadCount());

        holder.gamMark.initData(bean.getUsermark(),"list");

        holder.tvDate.setText(TextUtils.isEmpty(bean.getMatchTime()) ? "" : bean.getMatchTime());

        holder.tvLeagueName.setText(!TextUtils.isEmpty(bean.getName_JS()) ? bean.getName_JS() : "");
        // A league colour that Color.parseColor accepts, such as "#FF0000", colours the league
        // name. An empty value or one that throws falls back to mColorLeague. Setting a colour on
        // every path stops a recycled row from keeping the previous item's colour.
        if (!TextUtils.isEmpty(bean.getLeagueColor())) {
            try {
                int color = Color.parseColor(bean.getLeagueColor());
                holder.tvLeagueName.setTextColor(color);
            } catch (Exception e) {
                holder.tvLeagueName.setTextColor(mColorLeague);
            }
        } else {
            holder.tvLeagueName.setTextColor(mColorLeague);
        }
        holder.tvHomeTeam.setText(bean.getHomeTeam());
        holder.tvGuestTeam.setText(bean.getGuestTeam());

        holder.tvCount.setText(bean.getRecommend_count());
        holder.tvFans.setText(bean.getFollower_count());

        Utils.getScoreColorAndSate(mContext, bean.getMatchState(), holder.tvScore, bean.getHomeScore(), bean.getGuestScore());

        String lecture = String.valueOf(bean.getChoice());

        holder.tvComment.setText(String.valueOf(bean.getComment_count()));

        // Any multiple other than 1 is shown as the number plus the suffix, so 3 gives "3"
        // followed by that suffix; exactly 1 shows the fixed label instead.
        if (bean.getMultiple() != 1) {//倍数 1=均注
            holder.tvMultiple.setText(bean.getMultiple() + "倍");
        } else {
            holder.tvMultiple.setText("均注");
        }

        // Non-empty content is shown after a fixed prefix and empty content hides the view; the
        // style checks further down can hide it again.
        if (TextUtils.isEmpty(bean.getContent())) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setText("分析：" + bean.getContent());
            holder.tvContent.setVisibility(View.VISIBLE);
        }

        // create_time holds a number parsed as a long and formatted by Utils.getStandardDate; an
        // empty value clears the text so recycled rows show nothing stale.
        if (!TextUtils.isEmpty(bean.getCreate_time())) {
            holder.tvCreateDate.setText(Utils.getStandardDate(Long.parseLong(bean.getCreate_time())));
        } else {
            holder.tvCreateDate.setText("");
        }

        if (!TextUtils.isEmpty(bean.getResult())) {
            // the result code picks the badge level; unknown codes hide the badge
            int result = Integer.parseInt(bean.getResult());
            // Result codes map to image levels: -3→6, -2→2, -1→3, 0→4, 1→1, 2→0, 10→5. For
            // example, the string "-1" parses to -1 and sets level 3.
            switch (result) {
                case -3:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(6);
                    break;
                case -2:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(2);
                    break;
                case -1:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(3);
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
        }else{
            holder.ivResult.setVisibility(View.GONE);
        }
        // vBase and vLeague are hidden only for style 1. They are set on every bind because rows
        // are recycled.
        holder.vBase.setVisibility(1!=style?View.VISIBLE:View.GONE);
        holder.vLeague.setVisibility(1!=style?View.VISIBLE:View.GONE);
        // Styles 3, 4 and 5 each hide a different set of views. The final branch shows the user
        // block and info block again and shows content only when it is non-empty, for any other
        // style.
        if (3==style){
            holder.vUser.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.GONE);
            holder.vInfo.setVisibility(View.GONE);
        }else if (4==style){
            holder.vUser.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);

        }else if (5==style){
            holder.rlUser.setVisibility(View.GONE);
        }else {
            holder.vUser.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
            holder.vInfo.setVisibility(View.VISIBLE);

        }
        // A tap on the user block opens the user center with this bean's nickname and user id;
        // bean is final so the anonymous listener can capture it.
        holder.vUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,GQUserCenter3Activity.class);
                intent.putExtra("userNick",bean.getNickname());
                intent.putExtra("userId",bean.getUser_id());
                mContext.startActivity(intent);

            }
        });
        ImageLoadDisplay.displayHead(holder.ivHead,bean.getPic(),R.mipmap.ic_user_icon_small);
    }
    private void setLastSamll(TextView view,String range_data){
        LogUtil.log(this, "setLastSamll");
        if(!TextUtils.isEmpty(range_data) && range_data.contains("%")){
            LogUtil.log(this,"setLastSamll." + range_data);
            Spannable ss = new SpannableString(range_data);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan((int)ScreenUtils.dpToPx(mContext,24));
            ss.setSpan(span,0,range_data.length() - 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int)ScreenUtils.dpToPx(mContext,17));
            ss.setSpan(span2,range_data.length() - 1,range_data.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(ss);
        }else{
            view.setText(range_data);
        }
    }

    @Override
    public int getItemCount() {
        // The size comes from the list given to the constructor, so later changes to that list
        // appear only once the adapter is notified.
        return mData.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }


    /**
     * Holds one row's views. ButterKnife.bind in the constructor assigns the annotated fields, and
     * contentView keeps the row root that onBindViewHolder attaches the article click handler to.
     */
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
        @BindView(R.id.ll_name)
        View vBase;
        @BindView(R.id.rl_user_info)
        View vUser;
        @BindView(R.id.rl_league)
        View vLeague;
        @BindView(R.id.ll_info)
        View vInfo;
        @BindView(R.id.gam_mark)
        GQArticleMarkView gamMark;
        @BindView(R.id.tv_pl)
        TextView tvPl;
        @BindView(R.id.rl_user_bottom_line)
        View viewLine;
        @BindView(R.id.id_tv_winrate)
        TextView tvWinrate;
        @BindView(R.id.id_tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_read)
        TextView tvReadcount;
        @BindView(R.id.rl_user)
        LinearLayout rlUser;

        OnItemClickListener itemClickListener;
        private View contentView;


        public HomeViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            // bind has to run before any annotated field is read; it fills each one or throws if
            // an id is missing from itemView.
            ButterKnife.bind(this, itemView);
            this.itemClickListener = listener;
            this.contentView = itemView;
        }

        @Override
        public void onClick(View view) {
        }
    }

}
