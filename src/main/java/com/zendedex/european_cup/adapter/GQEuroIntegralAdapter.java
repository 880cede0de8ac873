/*
 * Shows the group standings as a vertical list in which each row is one group. The outer list
 * element at a position holds that group's teams, which are handed to a nested team adapter inside
 * the row.
 */
package com.zendedex.european_cup.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.european_cup.bean.EuroScoreBean;

import java.util.List;

public class GQEuroIntegralAdapter extends RecyclerView.Adapter<GQEuroIntegralAdapter.TagViewHolder> {
    /**
     * Group labels are taken by row position, so the outer data list may hold at most six groups
     * before indexing past this array.
     */
    private static final String[] TEAMS = {"A组", "B组", "C组", "D组", "E组", "F组"};
    private List<List<EuroScoreBean>> mData = null;
    private Context mContext;
    private LayoutInflater mInflater;

    @Override
    public GQEuroIntegralAdapter.TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.layout_list_euro_integral_item, parent, false);
        return new TagViewHolder(inflate);
    }

    public GQEuroIntegralAdapter(Context context, List<List<EuroScoreBean>> dataList) {
        mContext = context;
        mData = dataList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        List<EuroScoreBean> dataList = mData.get(position);
        holder.tvTeam.setText(TEAMS[position]);
        // A new inner adapter is made on every bind, so a recycled row never shows the previous
        // group's teams.
        GQEuroIntegralTeamAdapter adapter = new GQEuroIntegralTeamAdapter(mContext, dataList);
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTeam;
        private RecyclerView recyclerView;

        public TagViewHolder(View itemView) {
            super(itemView);
            tvTeam = (TextView) itemView.findViewById(R.id.tv_team);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // Auto-measure lets the nested list size itself to its rows inside the outer item.
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
        }
    }
}
