/*
 * Shows UserIntelBean entries as rows with match time, league name, home and guest teams, a
 * colored choice tag, title, content, creation time, and comment and like counts. The listener set
 * by setOnItemClickListener is handed to each holder when it is created, and the holder reports
 * whole-row taps with the view and its adapter position. Each holder keeps its own copy, so
 * setting the listener after holders exist does not reach them.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.UserIntelBean;
import com.zendedex.utils.Utils;

import java.util.Date;
import java.util.List;

public class GQUserIntelAdapter extends RecyclerView.Adapter<GQUserIntelAdapter.HomeViewHolder> {
    private LayoutInflater mInflater;
    private List<UserIntelBean> mData;
    private onItemClickListener mItemClickListener = null;

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public GQUserIntelAdapter(Context context, List<UserIntelBean> data) {
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_user_intel_item, parent, false);
        return new HomeViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        final UserIntelBean bean = mData.get(position);
        // Both times are read as epoch milliseconds by new Date and formatted with the shared
        // Utils.dateMdHmFormat.
        holder.tvDate.setText(Utils.dateMdHmFormat.format(new Date(bean.getMatchTime())));
        holder.tvCreateDate.setText(Utils.dateMdHmFormat.format(new Date(bean.getCreate_time())));

        holder.tvLeagueName.setText(bean.getName_JS());
        holder.tvHomeTeam.setText(bean.getHomeTeam());
        holder.tvGuestTeam.setText(bean.getGuestTeam());

        // choice 3 gives "主" with #d24747, 1 gives "中" with #999999, and any other value, e.g. 0,
        // gives "客" with #3aa7f1; text and color use the same test.
        int tag = bean.getChoice();
        holder.cbTag.setText(tag == 3 ? "主":(tag == 1 ? "中":"客"));
        holder.tvTitle.setText(bean.getTitle());

        // mutate gives this row's background its own state, so setColor does not recolor other
        // views sharing the drawable; the cast requires cb_tag's background to be a
        // GradientDrawable or a ClassCastException follows.
        GradientDrawable cbTag = (GradientDrawable) holder.cbTag.getBackground().mutate();
        cbTag.setColor(Color.parseColor(tag == 3 ? "#d24747":(tag == 1 ? "#999999":"#3aa7f1")));

        holder.tvComment.setText(String.valueOf(bean.getComment_count()));
        holder.tvPraise.setText(String.valueOf(bean.getLike_count()));

        // The drawable in iv_praise decides what image levels 1 and 0 show.
        holder.ivPraise.setImageLevel(bean.isLiked()? 1:0); //1已赞
        holder.tvContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Views are found once per holder; each cast fails at construction if the layout id belongs to
     * a view of another type.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvDate;
        private TextView tvLeagueName;
        private TextView tvHomeTeam;
        private TextView tvGuestTeam;
        private TextView tvContent;
        private TextView tvCreateDate;
        private TextView tvComment;
        private TextView tvPraise;
        private ImageView ivPraise;
        private CheckBox cbTag;
        private TextView tvTitle;
        private onItemClickListener itemClickListener;

        public HomeViewHolder(View itemView, onItemClickListener itemClickListener) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvLeagueName = (TextView) itemView.findViewById(R.id.tv_league_name);
            tvHomeTeam = (TextView) itemView.findViewById(R.id.tv_home_team);
            tvGuestTeam = (TextView) itemView.findViewById(R.id.tv_guest_team);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvCreateDate = (TextView) itemView.findViewById(R.id.tv_create_date);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            tvPraise = (TextView) itemView.findViewById(R.id.tv_praise);
            ivPraise = (ImageView) itemView.findViewById(R.id.iv_praise);
            cbTag = (CheckBox) itemView.findViewById(R.id.cb_tag);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the list is being
            // updated, and that value is passed on unchanged.
            if (null != itemClickListener) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
