/*
 * Binds a user's quiz entries to rows in a RecyclerView. Each row shows a shortened timestamp, the
 * matchup, the option the user picked, and a result label taken from the entry's status code. The
 * list is held by reference from the constructor and is read directly on each bind and count.
 */
package com.zendedex.european_cup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.european_cup.bean.EuroUserGuessBean;

import java.util.List;

public class GQEuroUserQuizAdapter extends RecyclerView.Adapter<GQEuroUserQuizAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<EuroUserGuessBean> mData;

    public GQEuroUserQuizAdapter(Context context, List<EuroUserGuessBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(R.layout.layout_list_euro_user_quiz_item, parent, false);

        return new ContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        EuroUserGuessBean bean = mData.get(position);
        // An empty or null time clears the text, so a recycled holder cannot show an earlier row's
        // date.
        if (!TextUtils.isEmpty(bean.getTime())) {
            // Drops the first five and the last three characters. For a 19-character value this
            // keeps characters 5 through 15, which removes the leading year part and the trailing
            // seconds.
            holder.tvDate.setText(bean.getTime().substring(5, bean.getTime().length()-3));
        } else {
            holder.tvDate.setText("");
        }
        holder.tvTeam.setText(String.valueOf(bean.getHometeam()+"VS"+bean.getGuestteam()));
        holder.tvUserTeam.setText(bean.getQuizname());

        String result;
        // Status 0 means still guessing, 1 means missed and 2 means hit. Any other value is
        // labelled invalid.
        if (bean.getStatus() == 0) {
            result = "竞猜中";
        } else if (bean.getStatus() == 1) {
            result = "未命中";
        } else if (bean.getStatus() == 2) {
            result = "命中";
        } else {
            result = "无效";
        }
        holder.tvResult.setText(result);
        // Only a hit gets the highlight color, and every other status uses the neutral color.
        holder.tvResult.setTextColor(Color.parseColor(bean.getStatus() == 2 ? "#d24747" : "#4d4d4d"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDate;
        private TextView tvTeam;
        private TextView tvUserTeam;
        private TextView tvResult;

        public ContentViewHolder(View itemView) {
            super(itemView);

            this.tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            this.tvTeam = (TextView) itemView.findViewById(R.id.tv_team);
            this.tvUserTeam = (TextView) itemView.findViewById(R.id.tv_user_team);
            this.tvResult = (TextView) itemView.findViewById(R.id.tv_result);
        }
    }
}
