/*
 * Adapter for the "today hot" list. Each row is a card whose kind is fixed by its list position (0
 * limit, 1 big hot, 2 abnormal, 3 plate king, 4 cold, 5 same odds), not by any field of the bean.
 * onBindViewHolder first resets row state that recycled holders carry over, then fills the header
 * tag, team names and red figure in a switch on position. setLastSamll draws a trailing percent
 * sign in a smaller size. A tap checks the network first, then opens ColdInfoActivity for position
 * 4 or GQMatchDetailActivity for every other position.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ScreenUtils;

import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.activity.home.ColdInfoActivity;
import com.zendedex.beans.IndexLimitionBean;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;

import java.util.List;

/**
 *
 * 今日热点  适配器
 */

public class MainHotRecycAdapter extends RecyclerView.Adapter<MainHotRecycAdapter.HomeViewHolder> {

    /**
     * These values are compared with the adapter position, so the server list must arrive in this
     * order for each card to get the right style and click target.
     */
    private static final int TYPE_LIMITION = 0;// 0 页面 极限
    private static final int TYPE_BIG_HOT = 1;// 1 页面 大热
    private static final int TYPE_ABNORMAL = 2; // 2 页面 异常
    private static final int TYPE_PLATE_KING = 3;//  3 页面 盘王
    private static final int TYPE_COLD = 4;//  4 页面 爆冷
    private static final int TYPE_ODDS = 5;//  5 盘口同赔

    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private List<IndexLimitionBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private Resources mRes;

    public MainHotRecycAdapter(Context context, List<IndexLimitionBean> data) {
        this.mContext = context;
        this.mData = data;
        mInflater = LayoutInflater.from(mContext);
        mRes = mContext.getResources();
    }

    private RecyclerView mRecyc;

    public void setRecycler(RecyclerView recycler) {
        this.mRecyc = recycler;
    }


    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflater = mInflater.inflate(R.layout.tab1_today_hot_hodler_item, parent, false);
        return new HomeViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {
        // With no data there is nothing to bind.
        if (mData == null || mData.size() == 0) {
            return;
        }
        final IndexLimitionBean bean = mData.get(position);
        // A null entry keeps its slot in the list but hides the whole card.
        if (bean == null) {
            holder.mContentView.setVisibility(View.GONE);
            return;
        }
        // Shown again because a holder recycled from a null entry would still be hidden.
        holder.mContentView.setVisibility(View.VISIBLE);

        // Both divider lines are hidden first. Only the first row shows the top line and
        // only the last row shows the bottom one. With a single row the last-row rule runs second
        // and wins.
        holder.topLine.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.GONE);
        if (position == 0) {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
        }
        if (position == mData.size() - 1) {
            holder.topLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        //点击分别定义不同的点击事件
        holder.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection the tap only shows a toast and nothing opens.
                if (!NetworkUtils.isNetworkConnected(mContext)) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                    return;
                }
                // Position, not any field of the bean, decides which screen opens.
                if (position == TYPE_COLD) {// 爆冷
                    Intent intent = new Intent(mContext, ColdInfoActivity.class);
                    intent.putExtra("id", String.valueOf(bean.getId()));
                    intent.putExtra("homename", bean.getHometeam());
                    intent.putExtra("guestname", bean.getGuestteam());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, GQMatchDetailActivity.class);
                    int currentIndex;
                    // Positions 0 and 3 open detail tab 0. Positions 1, 2 and 5 open tab 1 and
                    // also send Tran "WinLost". Example: a tap on position 2 sends CurrentIndex
                    // "1" and Tran "WinLost".
                    if (position == TYPE_LIMITION || position == TYPE_PLATE_KING) {
                        currentIndex = 0;
                    } else {
                        currentIndex = 1;
                    }
                    // Both extras are sent as strings built by concatenation.
                    intent.putExtra("CurrentIndex", currentIndex + "");
                    intent.putExtra("sid", bean.getSid() + "");
                    if (currentIndex == 1) {
                        intent.putExtra("Tran", "WinLost");
                    }
                    // NEW_TASK lets startActivity succeed even when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
        // A null or empty mark shows as an empty line.
        holder.match_content.setText(TextUtils.isEmpty(bean.getMark()) ? ""
                : bean.getMark());
        // Gray is the caption colour for every card except the limit card, which restores the
        // red_text colour from the layout.
        int defaultColor = mRes.getColor(R.color.font_gray_midd);
        // The black column is hidden for every card before the switch. A recycled holder that last
        // showed the limit card would otherwise keep it visible.
        holder.hideBlackNum(View.GONE);

        switch (position) {
            case TYPE_LIMITION://极限 0
                // Only the limit card shows the right-hand black column
                // with the historical figure.
                holder.hideBlackNum(View.VISIBLE);
                // Puts back the colours the holder captured from the layout, since other cards set
                // red_text to gray.
                holder.red_text.setTextColor(holder.redTextColors);
                holder.header_tag.setText("极限");
                holder.header_tag.setTextColor(mRes.getColor(R.color.main_most_limition));
                holder.header_tag.setBackgroundResource(R.drawable.main_limition_button);
                holder.matchVs.setText(TextUtils.isEmpty(bean.getTeamname()) ? ""
                    : bean.getTeamname());
                holder.matchVs.setVisibility(View.VISIBLE);
                holder.matchHomename.setVisibility(View.GONE);
                holder.matchGuestname.setVisibility(View.GONE);
                holder.red_text.setText(TextUtils.isEmpty(bean.getName()) ? ""
                    : bean.getName());
                // The value is turned into text by concatenation, so the text always shows its
                // string form.
                holder.red_num.setText(TextUtils.isEmpty(bean.getMostresult() + "") ? ""
                    : (bean.getMostresult() + ""));
                holder.black_num.setText(TextUtils.isEmpty(bean.getHistorymostresult() + "") ? ""
                    : (bean.getHistorymostresult() + ""));
                break;

            case TYPE_BIG_HOT://大热 1
                holder.header_tag.setText("大热");
                holder.header_tag.setTextColor(mRes.getColor(R.color.main_most_big_hot));
                holder.header_tag.setBackgroundResource(R.drawable.main_big_hot_button);
                holder.matchHomename.setText(TextUtils.isEmpty(bean.getHometeam()) ? ""
                    : bean.getHometeam());
                holder.matchGuestname.setText(TextUtils.isEmpty(bean.getGuestteam()) ? ""
                    : bean.getGuestteam());
                holder.matchVs.setText("vs");
                holder.matchVs.setVisibility(View.VISIBLE);
                holder.matchHomename.setVisibility(View.VISIBLE);
                holder.matchGuestname.setVisibility(View.VISIBLE);
                String tag = "";
                // Type codes 3, 1 and 0 pick the home, draw or away prefix. Any other value leaves
                // the prefix empty.
                if (bean.getType() == 3) {
                    tag = "主队";
                } else if (bean.getType() == 1) {
                    tag = "平局";
                } else if (bean.getType() == 0) {
                    tag = "客队";
                }
                holder.red_text.setText(tag + "交易占比");
                holder.red_text.setTextColor(defaultColor);
                // The sort field holds the figure; setLastSamll shrinks its percent sign if it has
                // one.
                setLastSamll(holder.red_num, bean.getSort());
                break;

            case TYPE_ABNORMAL://异常 2
                // tag was declared in the case above. Because the whole switch body shares one
                // scope, it is reassigned here rather than declared again.
                tag = "";
                if (bean.getType() == 3) {
                    tag = "主胜";
                } else if (bean.getType() == 1) {
                    tag = "平局";
                } else if (bean.getType() == 0) {
                    tag = "客胜";
                }

                holder.header_tag.setText("异常");
                holder.header_tag.setTextColor(mRes.getColor(R.color.main_most_abnormal));
                holder.header_tag.setBackgroundResource(R.drawable.main_abnormal_button);
                holder.matchVs.setVisibility(View.VISIBLE);
                holder.matchHomename.setVisibility(View.VISIBLE);
                holder.matchGuestname.setVisibility(View.VISIBLE);

                holder.matchHomename.setText(TextUtils.isEmpty(bean.getHometeam()) ? ""
                    : bean.getHometeam());
                holder.matchGuestname.setText(TextUtils.isEmpty(bean.getGuestteam()) ? ""
                    : bean.getGuestteam());
                holder.matchVs.setText("vs");

                holder.red_text.setText(tag + "误差");
                holder.red_text.setTextColor(defaultColor);
                setLastSamll(holder.red_num, bean.getSort());
                break;

            case TYPE_PLATE_KING://盘王 3
                holder.header_tag.setText("盘王");
                holder.header_tag.setBackgroundResource(R.drawable.main_plate_king_button);
                holder.header_tag.setTextColor(mRes.getColor(R.color.main_most_plate_king));
                holder.matchVs.setText(bean.getTeamname());
                holder.red_text.setText(bean.getName());
                holder.red_text.setTextColor(defaultColor);
                holder.matchVs.setVisibility(View.VISIBLE);
                holder.matchHomename.setVisibility(View.GONE);
                holder.matchGuestname.setVisibility(View.GONE);
                // Plate king, cold and same-odds cards take their figure from maxname instead of
                // sort.
                setLastSamll(holder.red_num, bean.getMaxname());
                break;

            case TYPE_COLD://爆冷 4
                holder.header_tag.setText("爆冷");
                // The cold card reuses the limit card's colour and background.
                holder.header_tag.setTextColor(mRes.getColor(R.color.main_most_limition));
                holder.header_tag.setBackgroundResource(R.drawable.main_limition_button);
                holder.matchVs.setText(TextUtils.isEmpty(bean.getTeamname()) ? ""
                    : bean.getTeamname());
                holder.red_text.setText(TextUtils.isEmpty(bean.getName()) ? ""
                    : bean.getName());
                holder.red_text.setTextColor(defaultColor);
                holder.matchVs.setVisibility(View.VISIBLE);
                holder.matchHomename.setVisibility(View.GONE);
                holder.matchGuestname.setVisibility(View.GONE);
                setLastSamll(holder.red_num, bean.getMaxname());
                break;
            case TYPE_ODDS://盘口同赔  5
                holder.header_tag.setText("同赔");
                // The same-odds card reuses the big-hot colour and background.
                holder.header_tag.setTextColor(mRes.getColor(R.color.main_most_big_hot));
                holder.header_tag.setBackgroundResource(R.drawable.main_big_hot_button);
                holder.matchHomename.setText(TextUtils.isEmpty(bean.getHometeam()) ? ""
                    : bean.getHometeam());
                holder.matchGuestname.setText(TextUtils.isEmpty(bean.getGuestteam()) ? ""
                    : bean.getGuestteam());
                holder.matchVs.setText("vs");
                holder.matchVs.setVisibility(View.VISIBLE);
                holder.matchHomename.setVisibility(View.VISIBLE);
                holder.matchGuestname.setVisibility(View.VISIBLE);

                holder.red_text.setText(TextUtils.isEmpty(bean.getName()) ? ""
                    : bean.getName());
                holder.red_text.setTextColor(defaultColor);
                setLastSamll(holder.red_num, bean.getMaxname());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds one card's views. Its fields are filled by the Butter Knife binding, which the
     * constructor triggers.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lay_right_red)
        View lay_right_red;
        @BindView(R.id.header_tag)
        TextView header_tag;
        @BindView(R.id.match_vs)
        TextView matchVs;
        @BindView(R.id.match_homename)
        TextView matchHomename;
        @BindView(R.id.match_guestname)
        TextView matchGuestname;
        @BindView(R.id.match_content)
        TextView match_content;
        @BindView(R.id.red_num)
        TextView red_num;
        @BindView(R.id.red_text)
        TextView red_text;
        @BindView(R.id.black_num)
        TextView black_num;
        @BindView(R.id.black_text)
        TextView black_text;
        @BindView(R.id.line_right)
        View line_right;
        @BindView(R.id.lay_right_black)
        View lay_right_black;
        /**
         * The row's root view. It carries the click listener and is hidden for null entries.
         */
        private View mContentView;

        @BindView(R.id.id_top_line)
        View topLine;//分隔线
        @BindView(R.id.id_bottom_line)
        View bottomLine;//分隔线
        /**
         * The layout's own colours for red_text, captured once so that later binds can restore
         * them.
         */
        ColorStateList redTextColors;

        public View getContentView() {
            return mContentView;
        }

        public HomeViewHolder(View view) {
            super(view);
            this.mContentView = view;
            ButterKnife.bind(this, view);
            // Must run right after binding and before any bind changes the colour, so it records
            // the layout's colours.
            redTextColors = red_text.getTextColors();
            topLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }

        /**
         * Applies the given visibility to the right-hand divider and the black column together.
         */
        public void hideBlackNum(int visibility) {
            line_right.setVisibility(visibility);
            lay_right_black.setVisibility(visibility);
        }
    }

    /**
     * 内容以%结尾时,前面的部分用28dp字体,末尾的%用18dp字体
     *
     * @param textView
     * @param content
     */
    private void setLastSamll(TextView textView, String content) {

        // Example: "45%" has length 3, so "45" (indices 0–2) is drawn at 28dp and "%" (index 2–3)
        // at 18dp. The split always makes the last character small.
        if (!TextUtils.isEmpty(content) && content.contains("%")) {
            SpannableString sb = new SpannableString(content);
            // AbsoluteSizeSpan with an int takes pixels, so both sizes are converted from dp for
            // the current screen density.
            int t = (int) ScreenUtils.dpToPx(mContext, 28);
            int s = (int) ScreenUtils.dpToPx(mContext, 18);
            //设置符号%字体设置
            sb.setSpan(new AbsoluteSizeSpan(t), 0, content.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new AbsoluteSizeSpan(s), content.length() - 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(sb);
        } else {
            // Null, empty or percent-free content is set as plain text, with no size spans.
            textView.setText(content);
        }
    }

}
