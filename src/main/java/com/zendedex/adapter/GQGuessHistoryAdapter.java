/*
 * Renders ArticleBean records as RecyclerView rows showing league, teams, score, the recommended
 * pick with its odds, a multiplier, the creation time and a result icon. onBindViewHolder reads
 * each bean and fills the holder's views. The style given to the constructor only decides whether
 * the play-type title and value are shown. The item click listener is passed to holders in
 * onCreateViewHolder, so it must be set before rows are created to reach them.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.ArticleBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.utils.Utils;

import java.util.List;

public class GQGuessHistoryAdapter extends RecyclerView.Adapter<GQGuessHistoryAdapter.HomeViewHolder> {
    private List<ArticleBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mItemClickListener = null;
    /**
     * Fallback league color, read from resources once in the constructor; it is used when a bean's
     * color is empty or cannot be parsed.
     */
    private int mColorLeague;
    /**
     * 0 shows the play-type title and value; any other value hides both.
     */
    private int style = 0;

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_guess_history_item, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    public GQGuessHistoryAdapter(Context context, List<ArticleBean> data, int style) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
        this.style = style;
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
    }

    public GQGuessHistoryAdapter(Context context, List<ArticleBean> data) {
        this(context, data, 0);
    }

    /**
     * Only holders created after this call receive the new listener, since onCreateViewHolder
     * passes whatever value is current at that moment.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        if(style == 0) {
            holder.tvHandicapTitle.setVisibility(View.VISIBLE);
            holder.tvHandicap.setVisibility(View.VISIBLE);
        } else {
            holder.tvHandicapTitle.setVisibility(View.GONE);
            holder.tvHandicap.setVisibility(View.GONE);
        }
        ArticleBean bean = mData.get(position);
        holder.tvLeagueName.setText(TextUtils.isEmpty(bean.getName_JS()) ? "" : bean.getName_JS());
        // Color.parseColor throws IllegalArgumentException for a string it can't read, and the
        // catch turns that into the fallback color.
        if (!TextUtils.isEmpty(bean.getLeagueColor())) {
            try {
                holder.tvLeagueName.setTextColor(Color.parseColor(bean.getLeagueColor()));
            } catch (Exception e) {
                holder.tvLeagueName.setTextColor(mColorLeague);
            }
        } else {
            holder.tvLeagueName.setTextColor(mColorLeague);
        }
        holder.tvDate.setText(TextUtils.isEmpty(bean.getMatchTime()) ? "" : bean.getMatchTime());
        holder.tvHomeName.setText(TextUtils.isEmpty(bean.getHomeTeam()) ? "-" : bean.getHomeTeam());
        holder.tvGuestName.setText(TextUtils.isEmpty(bean.getGuestTeam()) ? "-" : bean.getGuestTeam());

        Utils.getScoreColorAndSate(mContext, bean.getMatchState(), holder.tvScore, bean.getHomeScore(), bean.getGuestScore());
        holder.tvDesc.setText("@");

        int choice = bean.getChoice();
        // The placeholders are set first so that a known play type with an empty odds list still
        // shows "-" instead of text left from a recycled row.
        holder.tvRecommend.setText("-");
        holder.tvPl.setText("-");
        if(!TextUtils.isEmpty(bean.getPlaytype())) {
            if(bean.getPlaytype().equals("1")) {
                holder.tvHandicap.setText("胜平负");
                // getSpf must return a List or the cast throws ClassCastException; entries are
                // printed through String.valueOf, so numbers and strings both work.
                List<?> spf = (List<?>) bean.getSpf();
                if(!ListUtils.isEmpty(spf)) {
                    // choice 3 picks the first label and spf.get(0), choice 1 the middle label and
                    // spf.get(1), and any other value the last label and spf.get(2). For example,
                    // choice 0 shows the last label with the third entry.
                    holder.tvRecommend.setText((choice == 3 ? "胜" : (choice == 1 ? "平局" : "负")));
                    holder.tvPl.setText(String.valueOf((choice == 3 ? spf.get(0) : (choice == 1 ? spf.get(1) : spf.get(2)))));
                }
            } else if(bean.getPlaytype().equals("2")) {
                holder.tvHandicap.setText("让球");
                List<?> ya = (List<?>) bean.getYa();
                if(!ListUtils.isEmpty(ya)) {
                    // ya is read by position: index 1 is appended to the side label, and index 0
                    // or 2 gives the odds for choice 3 or any other choice. For example, choice 3
                    // with [a, b, c] shows the first label plus b, with odds a.
                    holder.tvRecommend.setText((choice == 3 ? "主" : "客") + String.valueOf(ya.get(1))+"");
                    holder.tvPl.setText(String.valueOf((choice == 3 ? ya.get(0) : ya.get(2))));
                }
            } else if(bean.getPlaytype().equals("3")) {
                List<?> dx = (List<?>) bean.getDx();
                holder.tvHandicap.setText("大小球");
                if(!ListUtils.isEmpty(dx)) {
                    // dx is indexed the same way as ya: index 1 goes after the label, and index 0
                    // or 2 is the odds.
                    holder.tvRecommend.setText((choice == 3 ? "大" : "小") + String.valueOf(dx.get(1))+"");
                    holder.tvPl.setText(String.valueOf((choice == 3 ? dx.get(0) : dx.get(2))));
                }
            }else{
                holder.tvHandicap.setText("");
                holder.tvRecommend.setText("-");
                holder.tvPl.setText("-");
            }
        }else{
            holder.tvHandicap.setText("");
            holder.tvRecommend.setText("-");
            holder.tvPl.setText("-");
        }

        // A multiple of exactly 1 gets a fixed label. Any other value, including 0 or a negative,
        // prints the number followed by a suffix.
        if(bean.getMultiple() == 1){
            holder.tvMultiple.setText("均注");
        }else{
            holder.tvMultiple.setText(bean.getMultiple()+"倍");
        }

        // When create_time is present it must be a decimal long, or Long.parseLong throws
        // NumberFormatException; an empty value shows blank.
        holder.tvCreateDate.setText((TextUtils.isEmpty(bean.getCreate_time()) ? "" : Utils.getStandardDate(Long.parseLong(bean.getCreate_time()))));
        if(!TextUtils.isEmpty(bean.getResult())){
            // Known result codes map to image levels on ivResult: 1→1, 2→0, -2→2, -1→3, -3→6, 0→4,
            // 10→5. Any other code hides the icon, and a non-numeric result makes Integer.parseInt
            // throw.
            switch(Integer.parseInt(bean.getResult())){
                case 1:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(1);
                    break;
                case 2:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(0);
                    break;
                case -2:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(2);
                    break;
                case -1:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(3);
                    break;
                case -3:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(6);
                    break;
                case 0:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(4);
                    break;
                case 10:
                    holder.ivResult.setVisibility(View.VISIBLE);
                    holder.ivResult.setImageLevel(5);
                    break;
                default: holder.ivResult.setVisibility(View.GONE);
            }
        }else{
            holder.ivResult.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        public void onItemClickGuess(View view, int position);
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_result)
        ImageView ivResult;
        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;
        @BindView(R.id.tv_multiple)
        TextView tvMultiple;
        @BindView(R.id.tv_handicap)
        TextView tvHandicap;
        @BindView(R.id.tv_type)
        TextView tvHandicapTitle;
        @BindView(R.id.tv_pl)
        TextView tvPl;
        @BindView(R.id.tv_pl_ls)
        TextView tvDesc;
        @BindView(R.id.tv_recommend)
        TextView tvRecommend;
        @BindView(R.id.tv_home_team)
        TextView tvHomeName;
        @BindView(R.id.tv_guest_team)
        TextView tvGuestName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;
        @BindView(R.id.tv_score)
        TextView tvScore;

        /**
         * Copied from the adapter when the holder is created; it is null if setOnItemClickListener
         * had not been called by then.
         */
        OnItemClickListener itemClickListener;
        private View contentView;

        public HomeViewHolder(View view, OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            itemClickListener = listener;
            contentView = view;
        }

        @Override
        public void onClick(View view) {

        }
    }
}
