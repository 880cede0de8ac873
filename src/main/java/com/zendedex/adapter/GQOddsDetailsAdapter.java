/*
 * Shows a list of ListDetailsOdds rows, each with three odds values, three Kelly index values and
 * a trimmed modify time. onBindViewHolder formats every number to two decimals. It colors each
 * odds value by comparing it with the same value in the next row of mData, and colors each Kelly
 * value by whether it exceeds 1. The holder finds its seven views once, when it is created, and
 * binding only sets their text and colors.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.beans.odds.ListDetailsOdds;

import java.text.DecimalFormat;
import java.util.List;

public class GQOddsDetailsAdapter extends RecyclerView.Adapter<GQOddsDetailsAdapter.HomeViewHolder> {

    /**
     * Held by reference; binding reads both the row being bound and the one after it from this
     * list.
     */
    private List<ListDetailsOdds> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_item_odds_details, parent, false);
        return new HomeViewHolder(view);
    }

    public GQOddsDetailsAdapter(Context context, List<ListDetailsOdds> datas) {
        mData = datas;
        mInflater = LayoutInflater.from(context);
        mContext=context;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {

        ListDetailsOdds bean = mData.get(position);
        DecimalFormat format = new DecimalFormat("######0.00");
        // The three odds go to tv_01 through tv_03 and the Kelly indexes to tv_04 through tv_06,
        // each shown with two decimals, so 1.5 is shown as 1.50.
        holder.tv_01.setText(TextUtils.isEmpty(bean.getHomewin()+"")?"":""+format.format(bean.getHomewin()));
        holder.tv_02.setText(TextUtils.isEmpty(bean.getStandoff()+"")?"":""+format.format(bean.getStandoff()));
        holder.tv_03.setText(TextUtils.isEmpty(bean.getGuestwin()+"")?"":""+format.format(bean.getGuestwin()));

        holder.tv_04.setText(TextUtils.isEmpty(bean.getWinKellyIdx()+"")?"":""+format.format(bean.getWinKellyIdx()));
        holder.tv_05.setText(TextUtils.isEmpty(bean.getDrawKellyIdx()+"")?"":""+format.format(bean.getDrawKellyIdx()));
        holder.tv_06.setText(TextUtils.isEmpty(bean.getLoseKellyIdx()+"")?"":""+format.format(bean.getLoseKellyIdx()));

        // Black is set first so that the last row, which has no next row, never keeps an old color
        // from a recycled holder. Otherwise next minus current decides: homewin 2.10 here and 1.95
        // in the next row gives -0.15, so app_main_color. A positive difference gives nick_color,
        // and zero keeps black.
        holder.tv_01.setTextColor(mContext.getResources().getColor(R.color.black));
        if((position+1)<mData.size()){
            if((mData.get(position+1).getHomewin()-mData.get(position).getHomewin())<0){
                holder.tv_01.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            }else if((mData.get(position+1).getHomewin()-mData.get(position).getHomewin())>0){
                holder.tv_01.setTextColor(mContext.getResources().getColor(R.color.nick_color));

            }else if((mData.get(position+1).getHomewin()-mData.get(position).getHomewin())==0){
                holder.tv_01.setTextColor(mContext.getResources().getColor(R.color.black));

            }
        }



        // Same next-row comparison as for tv_01, applied to standoff.
        holder.tv_02.setTextColor(mContext.getResources().getColor(R.color.black));
        if((position+1)<mData.size()){
            if((mData.get(position+1).getStandoff()-mData.get(position).getStandoff())<0){
                holder. tv_02.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            }else if((mData.get(position+1).getStandoff()-mData.get(position).getStandoff())>0){
                holder.tv_02.setTextColor(mContext.getResources().getColor(R.color.nick_color));

            }else if((mData.get(position+1).getStandoff()-mData.get(position).getStandoff())==0){
                holder.tv_02.setTextColor(mContext.getResources().getColor(R.color.black));

            }
        }

        // Same next-row comparison, applied to guestwin.
        holder.tv_03.setTextColor(mContext.getResources().getColor(R.color.black));
        if((position+1)<mData.size()){
            if((mData.get(position+1).getGuestwin()-mData.get(position).getGuestwin())<0){
                holder.tv_03.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            }else if((mData.get(position+1).getGuestwin()-mData.get(position).getGuestwin())>0){
                holder.tv_03.setTextColor(mContext.getResources().getColor(R.color.nick_color));

            }else if((mData.get(position+1).getGuestwin()-mData.get(position).getGuestwin())==0){
                holder.tv_03.setTextColor(mContext.getResources().getColor(R.color.black));

            }
        }


        // A Kelly index above 1 is shown in app_main_color; 1 or below, zero included, is black.
        // For example, 1.02 is colored and 0.98 is not.
        if(bean.getWinKellyIdx()!=0&& bean.getWinKellyIdx()>1){
            holder.tv_04.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
        }else {
            holder.tv_04.setTextColor(mContext.getResources().getColor(R.color.black));
        }


        if(bean.getDrawKellyIdx()!=0&& bean.getDrawKellyIdx()>1){
            holder.tv_05.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
        }else {
            holder.tv_05.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        if(bean.getLoseKellyIdx()!=0&& bean.getLoseKellyIdx()>1){
            holder.tv_06.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
        }else {
            holder.tv_06.setTextColor(mContext.getResources().getColor(R.color.black));
        }


        // Expects a value shaped like YYYY-MM-DD hh:mm:ss. Splitting on '-' and joining the second
        // and third pieces gives MM-DD hh:mm:ss, and keeping the text before the second ':' leaves
        // MM-DD hh:mm. A value without two '-' or without a ':' after them throws
        // ArrayIndexOutOfBoundsException.
        if (bean.getModifytime() != null) {
            String[] split = bean.getModifytime().split("-");
            String two = split[1];
            String day = split[2];
            String str = two + "-" + day;
            String[] split1 = str.split(":");
            String two1 = split1[0];
            String mm = split1[1];
            String str2 = two1 + ":" + mm;
            holder.tv_07.setText(str2);
        } else {
            // A null time clears the cell so a recycled holder does not keep the previous row's
            // time.
            holder.tv_07.setText("");
        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Views are looked up by id once per created holder and reused on every bind.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {

        TextView tv_01;
        TextView tv_02;
        TextView tv_03;
        TextView tv_04;
        TextView tv_05;
        TextView tv_06;
        TextView tv_07;

        public HomeViewHolder(View view) {
            super(view);

            tv_01 = (TextView) view.findViewById(R.id.id_item_details_odds_01);
            tv_02 = (TextView) view.findViewById(R.id.id_item_details_odds_02);
            tv_03 = (TextView) view.findViewById(R.id.id_item_details_odds_03);
            tv_04 = (TextView) view.findViewById(R.id.id_item_details_odds_04);
            tv_05 = (TextView) view.findViewById(R.id.id_item_details_odds_05);
            tv_06 = (TextView) view.findViewById(R.id.id_item_details_odds_06);
            tv_07 = (TextView) view.findViewById(R.id.id_item_details_odds_07);



        }

    }

}
