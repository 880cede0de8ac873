/*
 * Shows one expert ranking tab as at most eight tiles. tabType picks which statistic fills the
 * description line, which count fills the badge, and which ranking page the last tile opens.
 * setBeans swaps in the list and redraws, and onBindViewHolder then fills each row from a
 * ProgrammeTabBean, preferring the picture field over the avatar field for the image. When eight
 * or more beans are present, the tile at position 7 becomes a "more" tile that hides the expert
 * views and opens a full ranking web page in GQWebViewActivity. Every other tile opens the
 * expert's user center.
 */
package com.zendedex.newversion.ui.expert.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.FindHotExpertBean;
import com.zendedex.beans.ProgrammeTabBean;
import com.zendedex.ui.CircleImageView;
import com.zendedex.utils.IntentUtils;
import com.zendedex.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpertTabAdapter extends RecyclerView.Adapter<ExpertTabAdapter.Holder> {
    private LayoutInflater mInflater;
    Context context;
    private int tabType;//1特惠 2胜率 3连红 4盈利榜
    /**
     * Empty until setBeans is called. The list must not be null, because getItemCount calls size
     * on it.
     */
    List<ProgrammeTabBean> beans = new ArrayList<>();
    
    /**
     * tabType is fixed for the adapter's lifetime, so one instance serves one tab. Values outside
     * 1 to 4 leave the description and badge text unset and make the last tile do nothing when
     * tapped.
     */
    public ExpertTabAdapter(Context context, int tabType) {
        this.context = context;
        this.tabType = tabType;
        mInflater = LayoutInflater.from(context);
    }
    
    public void setBeans(List<ProgrammeTabBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }
    
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_expert, parent, false);// 加载布局
        return new Holder(itemView, mItemClickListener);
    }
    
    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final ProgrammeTabBean bean = beans.get(position);
        
        // 专家描述
        switch (this.tabType) {
            case 1:
                // Tab 1 only mentions a streak longer than two: red 3 shows "3连红", while red 2
                // clears the text so the recycled view shows nothing.
                if (bean.getRed() > 2) {
                    holder.itemExpertUserDes.setText(bean.getRed() + "连红");
                }
                else {
                    holder.itemExpertUserDes.setText("");
                }
                break;
            case 2:
                // Tabs 2 and 4 append the bean value after a fixed prefix, with no formatting
                // applied here.
                holder.itemExpertUserDes.setText("月胜率" + bean.getWinRate());
                break;
            case 3:
                // Tab 3 always shows the streak, even when it is 0 or 1.
                holder.itemExpertUserDes.setText(bean.getRed() + "连红");
                break;
            case 4:
                holder.itemExpertUserDes.setText("月盈利" + bean.getProfitRate());
                break;
        }
        // 头像
        if (!StringUtils.isEmpty(bean.getPic())) {
            String url = "";
            if (bean.getPic().startsWith("http://") || bean.getPic().startsWith("https://")) {
                url = bean.getPic();
            }
            else {
                // For a non-absolute value, the URL is the static avatar base followed by the user
                // ID rather than by the field itself, e.g. user 42 gives the base plus "42".
                url = "https://static.sports-app.example/avatar" + bean.getUserID();
            }
            ImageLoadDisplay.displayHead(holder.itemExpertUserImg, url, R.mipmap.ic_user_icon_big);

        }else if (!StringUtils.isEmpty(bean.getAvatar())) {
            String url = "";
            if (bean.getAvatar().startsWith("http://") || bean.getAvatar().startsWith("https://")) {
                url = bean.getAvatar();
            }
            else {
                url = "https://static.sports-app.example/avatar" + bean.getUserID();
            }
            ImageLoadDisplay.displayHead(holder.itemExpertUserImg, url, R.mipmap.ic_user_icon_big);
        }
        
        holder.itemExpertUserName.setText(bean.getNickName());
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time. Since getItemCount caps rows at eight, 7 is
                // the last tile, and it exists only when the list holds eight or more beans.
                if (position == 7) {
                    switch (tabType) {
                        case 1:
                            //特惠榜
                            Intent intentTH = new Intent(context, GQWebViewActivity.class);
                            intentTH.putExtra("url", "https://mobile.sports-app.example/appH5/v8/special-expert.html");
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context
                            // is not an Activity. nav_hidden is passed as the string "true", not
                            // as a boolean.
                            intentTH.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentTH.putExtra("nav_hidden", "true");
                            context.startActivity(intentTH);
                            break;
                        case 2:
                            Intent intent = new Intent(context, GQWebViewActivity.class);
                            intent.putExtra("url", "https://mobile.sports-app.example/appH5/v8/ranking-list.html");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("nav_hidden", "true");
                            context.startActivity(intent);
                            break;
                        case 3:
                            //连红榜
                            Intent intentRed = new Intent(context, GQWebViewActivity.class);
                            intentRed.putExtra("url", "https://mobile.sports-app.example/appH5/v8/speciallist-red.html");
                            intentRed.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentRed.putExtra("nav_hidden", "true");
                            context.startActivity(intentRed);
                            break;
                        case 4:
                            //盈利榜
                            Intent intentProfit = new Intent(context, GQWebViewActivity.class);
                            intentProfit.putExtra("url", "https://mobile.sports-app.example/appH5/v8/profit-list.html");
                            intentProfit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentProfit.putExtra("nav_hidden", "true");
                            context.startActivity(intentProfit);
                            break;
                        default:
                            break;
                    }
                }
                else {
                    // Every tile before the last opens the user center, with the numeric user ID
                    // turned into a string.
                    IntentUtils.gotoUserCenter(context, String.valueOf(bean.getUserID()), bean.getNickName());
                }
            }
        });
        
        // Both branches set every view's visibility because holders are recycled, so a row that
        // was the "more" tile may later show an expert and the other way round.
        if (position == 7) {
            holder.txtExpertMore.setVisibility(View.VISIBLE);
            holder.itemExpertNum.setVisibility(View.GONE);
            holder.itemExpertUserImg.setVisibility(View.GONE);
            holder.itemExpertUserDes.setVisibility(View.GONE);
            holder.itemExpertUserName.setVisibility(View.GONE);
        }
        else {
            holder.txtExpertMore.setVisibility(View.GONE);
            holder.itemExpertNum.setVisibility(View.VISIBLE);
            holder.itemExpertUserImg.setVisibility(View.VISIBLE);
            holder.itemExpertUserDes.setVisibility(View.VISIBLE);
            holder.itemExpertUserName.setVisibility(View.VISIBLE);
            // Tabs 1 to 3 badge the not-started recommendation count and tab 4 the day
            // recommendation count. Either badge is then hidden when its count is 0 or less,
            // overriding the VISIBLE set just above.
            switch (tabType) {
                case 1:
                case 2:
                case 3:
                    holder.itemExpertNum.setText(bean.getNotStartRecommendCount() + "" );
                    holder.itemExpertNum.setVisibility(bean.getNotStartRecommendCount() > 0 ? View.VISIBLE : View.GONE);
                    break;
                case 4:
                    holder.itemExpertNum.setText(bean.getDayRecommend() + "" );
                    holder.itemExpertNum.setVisibility(bean.getDayRecommend() > 0 ? View.VISIBLE : View.GONE);
                    break;
            }
        }

    }
    
    @Override
    public int getItemCount() {
        // Same cap of eight as the hot expert list, e.g. 20 beans show positions 0 to 7, with the
        // eighth as the "more" tile.
        if (beans.size() <= 8) {
            return beans.size();
        }
        else
            return 8;
    }
    
    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_expert_user_img)
        CircleImageView itemExpertUserImg;
        @BindView(R.id.item_expert_num)
        TextView itemExpertNum;
        @BindView(R.id.item_expert_user_name)
        TextView itemExpertUserName;
        @BindView(R.id.item_expert_user_des)
        TextView itemExpertUserDes;
        @BindView(R.id.txtExpertMore)
        TextView txtExpertMore;
        
        OnItemClickListener itemClickListener;
        private View contentView;
        
        /**
         * Binding through ButterKnife fills all five annotated fields, and the row root is stored
         * as contentView for the click listener.
         */
        public Holder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
            this.contentView = itemView;
        }
    }
    
    private OnItemClickListener mItemClickListener = null;
    
    public static interface OnItemClickListener {
        void onItemClick(View v, int position, FindHotExpertBean bean);
    }
}
