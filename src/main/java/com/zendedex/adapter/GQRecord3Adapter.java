/*
 * Renders GQRecordBean rows into layout_list_record3_item for a RecyclerView. Each row shows a
 * team, its home and guest names, league, time, sort and two result counts. Whichever of home or
 * guest matches the row's team is coloured and bolded. The adapter-wide type string picks one of
 * three branches, "1", "2" or "3", which set the odds line and the streak label. Within each
 * branch, the bean's own type picks the label text and colour. Row clicks reach the listener set
 * through setOnItemClickListener, together with the holder's adapter position.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.index.GQRecordBean;

import java.util.List;

public class GQRecord3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GQRecordBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Fixed at construction. Only "1", "2" and "3" touch tvWinLost and tvHintZls in
     * onBindViewHolder; any other value leaves those views as the recycled row had them. A null
     * value throws at type.equals.
     */
    private String type;

    /**
     * Each holder copies this when it is created, so a listener set after holders exist does not
     * reach those holders.
     */
    private onItemClickListener mItemClickListener = null;
    /**
     * Fallback league colour, used when a bean has no colour string or one that does not parse.
     */
    private int mColorLeague;

    public interface onItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public GQRecord3Adapter(Context context, List<GQRecordBean> data, String type) {
        this.mContext = context;
        this.mData = data;
        this.type = type;
        // Resolved once here and reused by every bind; needs a non-null context.
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.layout_list_record3_item, parent, false);
        return new ContentViewHolder(itemView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        GQRecordBean bean = mData.get(position);
        // The cast holds because onCreateViewHolder only creates ContentViewHolder.
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        contentViewHolder.tvTeam.setText(TextUtils.isEmpty(bean.getTeamname()) ? "" : bean.getTeamname());
        // getTeamname must be non-null here. An exact match colours the home name app_main_color
        // and bolds it; otherwise it gets filter_text and normal weight. Both branches set both
        // properties, which matters because recycled rows keep the old values.
        if (bean.getTeamname().equals(bean.getHometeam())) {
            contentViewHolder.tvHome.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            contentViewHolder.tvHome.getPaint().setFakeBoldText(true);
        } else {
            contentViewHolder.tvHome.setTextColor(mContext.getResources().getColor(R.color.filter_text));
            contentViewHolder.tvHome.getPaint().setFakeBoldText(false);
        }
        if (TextUtils.isEmpty(bean.getSclassColor())) {
            contentViewHolder.tvLeagueName.setTextColor(mColorLeague);
        } else {
            // Color.parseColor takes forms such as "#1A2B3C" and throws IllegalArgumentException
            // on input it cannot read, for example "1A2B3C" without the hash. The catch then falls
            // back to mColorLeague.
            try {
                contentViewHolder.tvLeagueName.setTextColor(Color.parseColor(bean.getSclassColor()));
            } catch (Exception e) {
                contentViewHolder.tvLeagueName.setTextColor(mColorLeague);
            }
        }
        // Same rule as for the home name. If both names equal the team name, both are highlighted.
        if (bean.getTeamname().equals(bean.getGuestteam())) {
            contentViewHolder.tvGuest.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            contentViewHolder.tvGuest.getPaint().setFakeBoldText(true);
        } else {
            contentViewHolder.tvGuest.setTextColor(mContext.getResources().getColor(R.color.filter_text));
            contentViewHolder.tvGuest.getPaint().setFakeBoldText(false);
        }
        contentViewHolder.tvHome.setText(TextUtils.isEmpty(bean.getHometeam()) ? "" : bean.getHometeam());
        contentViewHolder.tvGuest.setText(TextUtils.isEmpty(bean.getGuestteam()) ? "" : bean.getGuestteam());
        contentViewHolder.tvSort.setText(TextUtils.isEmpty(bean.getSortone()) ? "" : bean.getSortone());
        // GONE, so an empty sort takes no space in the row.
        contentViewHolder.tvSort.setVisibility(TextUtils.isEmpty(bean.getSortone()) ? View.GONE : View.VISIBLE);
        contentViewHolder.tvLeagueName.setText(TextUtils.isEmpty(bean.getLeague()) ? "" : bean.getLeague());
        contentViewHolder.tvLeagueName.setVisibility(TextUtils.isEmpty(bean.getLeague()) ? View.GONE : View.VISIBLE);
        contentViewHolder.tvTime.setText(TextUtils.isEmpty(bean.getMtime()) ? "" : bean.getMtime());
        contentViewHolder.tvTime.setVisibility(TextUtils.isEmpty(bean.getLeague()) ? View.GONE : View.VISIBLE);
        contentViewHolder.tvZls.setText(TextUtils.isEmpty(bean.getMostresult()) ? "" : bean.getMostresult());
        contentViewHolder.tvCls.setText(TextUtils.isEmpty(bean.getHistorymostresult()) ? "" : bean.getHistorymostresult());
        if (type.equals("1")) { //胜平负
            // The odds line shows only when win, draw and lose are all non-empty, otherwise it is
            // hidden. For example "1.85", "3.20" and "4.10" give the label followed by "  1.85
            // 3.20  4.10".
            if (!TextUtils.isEmpty(bean.getWin()) && !TextUtils.isEmpty(bean.getDraw()) && !TextUtils.isEmpty(bean.getLose())) {
                contentViewHolder.tvWinLost.setText("初赔" + "  " + bean.getWin() + "  " + bean.getDraw() + "  " + bean.getLose());
                contentViewHolder.tvWinLost.setVisibility(View.VISIBLE);
            } else {
                contentViewHolder.tvWinLost.setVisibility(View.GONE);
            }
            // The bean's type sets one colour on both tvHintZls and tvZls: "1" app_main_color, "2"
            // color_p, "3" score_ing. Other values leave label and colours from the recycled row,
            // and null throws.
            if (bean.getType().equals("1")) {
                contentViewHolder.tvHintZls.setText("当前连胜");
                contentViewHolder.tvHintZls.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                contentViewHolder.tvZls.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            } else if (bean.getType().equals("2")) {
                contentViewHolder.tvHintZls.setText("当前连平");
                contentViewHolder.tvHintZls.setTextColor(mContext.getResources().getColor(R.color.color_p));
                contentViewHolder.tvZls.setTextColor(mContext.getResources().getColor(R.color.color_p));
            } else if (bean.getType().equals("3")) {
                contentViewHolder.tvHintZls.setText("当前连负");
                contentViewHolder.tvHintZls.setTextColor(mContext.getResources().getColor(R.color.score_ing));
                contentViewHolder.tvZls.setTextColor(mContext.getResources().getColor(R.color.score_ing));
            }
        } else if (type.equals("2")) { //让球
            if (!TextUtils.isEmpty(bean.getWin()) && !TextUtils.isEmpty(bean.getDraw()) && !TextUtils.isEmpty(bean.getLose())) {
                // Because the left operand is already a String, each '\t' is appended as a tab
                // character, not added as a number. For example "0.95", "0.5" and "0.90" give the
                // label, then a tab before each value.
                contentViewHolder.tvWinLost.setText("初盘" + '\t' + bean.getWin() + '\t' + bean.getDraw() + '\t' + bean.getLose());
                contentViewHolder.tvWinLost.setVisibility(View.VISIBLE);
            } else {
                contentViewHolder.tvWinLost.setVisibility(View.GONE);
            }
            // "1" and "3" set a label and colours. A type of "2" clears the label and uses the
            // neutral colour.
            if (bean.getType().equals("1")) {
                contentViewHolder.tvHintZls.setText("连续赢盘");
                contentViewHolder.tvHintZls.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                contentViewHolder.tvZls.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            } else if (bean.getType().equals("2")) {
                contentViewHolder.tvHintZls.setText("");
                contentViewHolder.tvHintZls.setTextColor(mContext.getResources().getColor(R.color.color_p));
                contentViewHolder.tvZls.setTextColor(mContext.getResources().getColor(R.color.color_p));
            } else if (bean.getType().equals("3")) {
                contentViewHolder.tvHintZls.setText("连续输盘");
                contentViewHolder.tvHintZls.setTextColor(mContext.getResources().getColor(R.color.score_ing));
                contentViewHolder.tvZls.setTextColor(mContext.getResources().getColor(R.color.score_ing));
            }
        } else if (type.equals("3")) { //大小球
            if (!TextUtils.isEmpty(bean.getWin()) && !TextUtils.isEmpty(bean.getDraw()) && !TextUtils.isEmpty(bean.getLose())) {
                // Same format and visibility rule as mode "2".
                contentViewHolder.tvWinLost.setText("初盘" + '\t' + bean.getWin() + '\t' + bean.getDraw() + '\t' + bean.getLose());
                contentViewHolder.tvWinLost.setVisibility(View.VISIBLE);
            } else {
                contentViewHolder.tvWinLost.setVisibility(View.GONE);
            }
            // As in mode "2", "1" and "3" set a label and colours, and "2" clears the label.
            if (bean.getType().equals("1")) {
                contentViewHolder.tvHintZls.setText("连续大球");
                contentViewHolder.tvHintZls.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                contentViewHolder.tvZls.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            } else if (bean.getType().equals("2")) {
                contentViewHolder.tvHintZls.setText("");
                contentViewHolder.tvHintZls.setTextColor(mContext.getResources().getColor(R.color.color_p));
                contentViewHolder.tvZls.setTextColor(mContext.getResources().getColor(R.color.color_p));
            } else if (bean.getType().equals("3")) {
                contentViewHolder.tvHintZls.setText("连续小球");
                contentViewHolder.tvHintZls.setTextColor(mContext.getResources().getColor(R.color.score_ing));
                contentViewHolder.tvZls.setTextColor(mContext.getResources().getColor(R.color.score_ing));
            }
        }
    }

    /**
     * Follows the size of the list held by reference.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Registers itself as the click listener of the whole row view.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Copy of the adapter's listener at creation time; null means clicks are ignored.
         */
        private onItemClickListener itemClickListener;

        @BindView(R.id.tv_team)
        TextView tvTeam;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;
        @BindView(R.id.tv_home)
        TextView tvHome;
        @BindView(R.id.tv_guest)
        TextView tvGuest;
        @BindView(R.id.tv_sort)
        TextView tvSort;
        @BindView(R.id.tv_cls)
        TextView tvCls;
        @BindView(R.id.tv_zls)
        TextView tvZls;
        @BindView(R.id.tv_hint_zls)
        TextView tvHintZls;
        @BindView(R.id.id_tv_win_lost)
        TextView tvWinLost;

        public ContentViewHolder(View view, onItemClickListener itemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemClickListener = itemClickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION, -1, while the adapter is
                // updating, and the listener receives it unchanged.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
