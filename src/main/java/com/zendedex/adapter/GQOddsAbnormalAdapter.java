/*
 * Shows a list of odds-movement items in a RecyclerView, one row per OddsListBean.
 * onCreateViewHolder inflates a row layout, and HomeViewHolder pulls that row's views into its
 * fields through ButterKnife and the generated binding class. onBindViewHolder then fills those
 * fields from the bean at the given position. It turns string amplitudes into signed percentage
 * text with a colour, background and arrow, and it compares opening and final odds to colour the
 * final values. It also hooks a tap on the details area to open GQWebViewActivity for that item,
 * with the list passed to the constructor as the only data source.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.beans.OddsListBean;
import com.zendedex.ui.GQTeamNameTextView;

import java.util.List;

public class GQOddsAbnormalAdapter extends RecyclerView.Adapter<GQOddsAbnormalAdapter.HomeViewHolder>{

    /**
     * Held by reference as passed in; RecyclerView positions index straight into it, so edits to
     * the list need a notify call on the adapter before they show.
     */
    private List<OddsListBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Keeps only the most recently inflated row; each row's own view lives in its HomeViewHolder.
     */
    View view;

    //创建新View，被LayoutManager所调用
    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's root params be resolved against it.
        view=mInflater.inflate(R.layout.layout_odds_abnormal_item,viewGroup,false);
        return new HomeViewHolder(view);
    }

    /**
     * The inflater is taken from the given context once, here; the same context later loads
     * colours and drawables and starts GQWebViewActivity.
     */
    public GQOddsAbnormalAdapter(Context context,List<OddsListBean> data){
        mContext=context;
        mData=data;
        mInflater = LayoutInflater.from(mContext);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // Captured as final so the click listener set at the end uses this bean; because the
        // listener is replaced on every bind, a recycled row always opens its current item.
        final OddsListBean bean = mData.get(position);
        // The overall amplitude string chooses sign-based styling. For example, "-3.5" gives
        // "-3.5%" on a green shape with a down arrow at the left, "2" gives "+2%" on a red shape
        // with an up arrow, and "0" gives "0%" on a gray shape with no icon. A non-numeric string
        // makes Double.parseDouble throw NumberFormatException during binding.
        if (!TextUtils.isEmpty(bean.getAmp())){
            if(Double.parseDouble(bean.getAmp())<0){
                holder.tv_number.setText(TextUtils.isEmpty(bean.getAmp())?"":bean.getAmp()+"%");
                holder.tv_number.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawer_shape_green));
                Drawable drawable =mContext. getResources().getDrawable(R.mipmap.white_arrow_down);
                holder.tv_number.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }else if(Double.parseDouble(bean.getAmp())>0){
                // A positive value gets an explicit plus sign because, unlike a negative one, the
                // raw string carries none.
                holder.tv_number.setText(TextUtils.isEmpty(bean.getAmp())?"":"+"+bean.getAmp()+"%");
                holder.tv_number.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawer_shape_red));
                Drawable drawable =mContext. getResources().getDrawable(R.mipmap.white_arrow_up);
                holder.tv_number.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }else if(Double.parseDouble(bean.getAmp())==0){
                holder.tv_number.setText(TextUtils.isEmpty(bean.getAmp())?"":bean.getAmp()+"%");
                holder.tv_number.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawer_shape_gray));
                holder.tv_number.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }else{
            // An empty amplitude clears the text, background and icon so a recycled row shows
            // nothing of the previous item.
            holder.tv_number.setText("");
            holder.tv_number.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.white));
            holder.tv_number.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Type code 1, 2 or 3 picks a fixed label for the win, draw or lose odds line; any other
        // code clears the label.
        if(!TextUtils.isEmpty(bean.getType()+"")){
            if(bean.getType()==1){
                holder.tv_name.setText("胜赔幅度");
            }else if(bean.getType()==2){
                holder.tv_name.setText("平赔幅度");
            }else if(bean.getType()==3){
                holder.tv_name.setText("负赔幅度");
            }else{
                holder.tv_name.setText("");
            }
        }
        // Empty or null names become an empty string, which also overwrites whatever a recycled
        // row showed before.
        holder.tv_homeTermName.setText(TextUtils.isEmpty(bean.getHomeTeam())?"":bean.getHomeTeam());
        holder.tv_guestTermName.setText(TextUtils.isEmpty(bean.getGuestTeam())?"":bean.getGuestTeam());
        holder.tv_companyName.setText(TextUtils.isEmpty(bean.getCompanyName())?"":bean.getCompanyName());
        // Opening odds here and final odds below are shown as raw strings; their colour and arrows
        // are set further down, after the comparison.
        holder.tvFirstWin.setText((TextUtils.isEmpty(bean.getFirstWin()+""))?"":bean.getFirstWin());
        holder.tvFirstDraw.setText((TextUtils.isEmpty(bean.getFirstDraw()+""))?"":bean.getFirstDraw());
        holder.tvFirstLose.setText((TextUtils.isEmpty(bean.getFirstLose()+""))?"":bean.getFirstLose());

        holder.tvFinalWin.setText((TextUtils.isEmpty(bean.getFinalWin()+""))?"":bean.getFinalWin());
        holder.tvFinalDraw.setText((TextUtils.isEmpty(bean.getFinalDraw()+""))?"":bean.getFinalDraw());
        holder.tvFinallose.setText((TextUtils.isEmpty(bean.getFinalLose()+""))?"":bean.getFinalLose());

        // The league line joins its parts with two spaces: symbol "A", class "B" and time "C" read
        // "A  B  C", and with an empty symbol it is "B  C".
        if (TextUtils.isEmpty(bean.getSymbol())){
            holder.tv_league_name.setText(bean.getSclassName()+"  "+bean.getMatchTime());
        }else{
            holder.tv_league_name.setText(bean.getSymbol()+"  "+bean.getSclassName()+"  "+bean.getMatchTime());
        }

        // Text gets a leading space and a percent sign but, unlike the overall amplitude, no plus
        // sign. For example, "-1.2" shows " -1.2%" in green with a down arrow on the right, "0.8"
        // shows " 0.8%" in the main colour with an up arrow, and zero shows plain text colour with
        // no icon.
        if (!TextUtils.isEmpty(bean.getWinAmp())) {
            holder.tvWinNum.setText(TextUtils.isEmpty("" + bean.getWinAmp()) ? "" : " " + bean.getWinAmp() + "%");
            if (Double.parseDouble(bean.getWinAmp()) < 0) {
                holder.tvWinNum.setTextColor(mContext.getResources().getColor(R.color.green_color));
                holder.tvWinNum.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_jiantou_down), null);
            }else if(Double.parseDouble(bean.getWinAmp())>0){
                holder.tvWinNum.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.tvWinNum.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_jiantou_top), null);
            } else if(Double.parseDouble(bean.getWinAmp())==0){
                holder.tvWinNum.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                holder.tvWinNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            // An empty value resets text, colour and icon so nothing carries over from a recycled
            // row.
            holder.tvWinNum.setText("");
            holder.tvWinNum.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            holder.tvWinNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Same styling as the win amplitude, applied to the draw amplitude.
        if (!TextUtils.isEmpty(bean.getDrawAmp())) {
            holder.tvDrawNum.setText(TextUtils.isEmpty("" + bean.getDrawAmp()) ? "" : " " + bean.getDrawAmp() + "%");
            if (Double.parseDouble(bean.getDrawAmp()) < 0) {
                holder.tvDrawNum.setTextColor(mContext.getResources().getColor(R.color.green_color));
                holder.tvDrawNum.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_jiantou_down), null);
            } else if(Double.parseDouble(bean.getDrawAmp())>0){
                holder.tvDrawNum.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.tvDrawNum.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_jiantou_top), null);
            }else if(Double.parseDouble(bean.getDrawAmp())==0) {
                holder.tvDrawNum.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                holder.tvDrawNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            holder.tvDrawNum.setText("");
            holder.tvDrawNum.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            holder.tvDrawNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Same styling again, applied to the lose amplitude.
        if (!TextUtils.isEmpty(bean.getLoseAmp())) {
            holder.tvLoseNum.setText(TextUtils.isEmpty(""+bean.getLoseAmp())?"":" " + bean.getLoseAmp() + "%");
            if (Double.parseDouble(bean.getLoseAmp()) < 0) {
                holder.tvLoseNum.setTextColor(mContext.getResources().getColor(R.color.green_color));
                holder.tvLoseNum.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_jiantou_down), null);
            } else if(Double.parseDouble(bean.getLoseAmp())>0){
                holder.tvLoseNum.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.tvLoseNum.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_jiantou_top), null);
            }else if(Double.parseDouble(bean.getLoseAmp())==0) {
                holder.tvLoseNum.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                holder.tvLoseNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            holder.tvLoseNum.setText("");
            holder.tvLoseNum.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            holder.tvLoseNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Both opening and final win odds must be present to compare; otherwise the final value
        // gets plain colour and no arrow.
        if (!TextUtils.isEmpty(bean.getFirstWin())&&!TextUtils.isEmpty(bean.getFinalWin())) {
            // A negative difference means the final odds rose. Opening 2.10 and final 2.30 give
            // -0.20, so the final value shows in the main colour with an up arrow. Opening 2.30
            // and final 2.10 give 0.20, which shows a down arrow in the score_ing colour.
            if (Double.parseDouble(bean.getFirstWin()) - Double.parseDouble(bean.getFinalWin()) < 0) {
                holder.tvFinalWin.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.tvFinalWin.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_jiantou_top), null);
            } else if (Double.parseDouble(bean.getFirstWin()) - Double.parseDouble(bean.getFinalWin()) > 0) {
                holder.tvFinalWin.setTextColor(mContext.getResources().getColor(R.color.score_ing));
                holder.tvFinalWin.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_jiantou_down), null);
            } else if (Double.parseDouble(bean.getFirstWin()) == Double.parseDouble(bean.getFinalWin())) {
                holder.tvFinalWin.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                holder.tvFinalWin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else{
                holder.tvFinalWin.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                holder.tvFinalWin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }else{
            holder.tvFinalWin.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            holder.tvFinalWin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Same opening-versus-final comparison and colouring, applied to the draw odds.
        if (!TextUtils.isEmpty(bean.getFirstDraw())&&!TextUtils.isEmpty(bean.getFinalDraw())) {
            if (Double.parseDouble(bean.getFirstDraw()) - Double.parseDouble(bean.getFinalDraw()) < 0) {
                holder.tvFinalDraw.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.tvFinalDraw.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_jiantou_top), null);
            } else if (Double.parseDouble(bean.getFirstDraw()) - Double.parseDouble(bean.getFinalDraw()) > 0) {
                holder.tvFinalDraw.setTextColor(mContext.getResources().getColor(R.color.score_ing));
                holder.tvFinalDraw.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_jiantou_down), null);
            }else if (Double.parseDouble(bean.getFirstDraw()) == Double.parseDouble(bean.getFinalDraw())) {
                holder.tvFinalDraw.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                holder.tvFinalDraw.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }else {
                holder.tvFinalDraw.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                holder.tvFinalDraw.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }else {
            holder.tvFinalDraw.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            holder.tvFinalDraw.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Same opening-versus-final comparison and colouring, applied to the lose odds.
        if (!TextUtils.isEmpty(bean.getFirstLose())&&!TextUtils.isEmpty(bean.getFinalLose())) {
            if (Double.parseDouble(bean.getFirstLose()) - Double.parseDouble(bean.getFinalLose()) < 0) {
                holder.tvFinallose.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.tvFinallose.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_jiantou_top), null);
            } else if (Double.parseDouble(bean.getFirstLose()) - Double.parseDouble(bean.getFinalLose()) > 0) {
                holder.tvFinallose.setTextColor(mContext.getResources().getColor(R.color.score_ing));
                holder.tvFinallose.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_jiantou_down), null);
            }else if (Double.parseDouble(bean.getFirstLose()) == Double.parseDouble(bean.getFinalLose())) {
                holder.tvFinallose.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                holder.tvFinallose.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                holder.tvFinallose.setTextColor(mContext.getResources().getColor(R.color.activity_text));
                holder.tvFinallose.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }else{
            holder.tvFinallose.setTextColor(mContext.getResources().getColor(R.color.activity_text));
            holder.tvFinallose.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // A fresh listener is set on every bind, replacing the one left from the row's previous
        // item.
        holder.linear_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web page address carries this item's company id, odds id and schedule id,
                // each rendered as text through String.valueOf.
                String url = String.format("https://mobile.odds-portal.example/appH5/v8/zhishu-list.html?companyid=%s&flag=4&oddsid=%s&sid=%s", String.valueOf(bean.getCompanyId()), String.valueOf(bean.getOddsId()), String.valueOf(bean.getScheduleId()));
                Intent intent = new Intent(mContext,GQWebViewActivity.class);
                // GQWebViewActivity receives the address under the key "url" and the company name
                // under "title".
                intent.putExtra("url",url);
                intent.putExtra("title", String.valueOf(bean.getCompanyName()));
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Counts straight from the held list, so the count always matches the positions
     * onBindViewHolder can read.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Non-static inner class whose package-private fields are filled by the generated binding
     * class; the fields must stay non-private for that class to assign them.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.id_item_odds_term_homename)
        GQTeamNameTextView tv_homeTermName;
        @BindView(R.id.id_item_odds_term_guestname)
        GQTeamNameTextView tv_guestTermName;
        @BindView(R.id.id_item_odds_term_number)
        TextView tv_number;
        @BindView(R.id.id_item_odds_term_companyname)
        TextView tv_companyName;
        @BindView(R.id.id_odds_item_leaguename)
        TextView tv_league_name;
        @BindView(R.id.id_item_odds_name)
        TextView tv_name;

        @BindView(R.id.first_win) //初盘主队
        TextView tvFirstWin;
        @BindView(R.id.first_draw) //初盘平队
        TextView tvFirstDraw;
        @BindView(R.id.first_lose)//初盘客队
        TextView tvFirstLose;

        /**
         * Amplitude fields for the three outcomes, filled from getWinAmp, getDrawAmp and
         * getLoseAmp.
         */
        @BindView(R.id.id_win_number)
        TextView tvWinNum;
        @BindView(R.id.id_draw_number)
        TextView tvDrawNum;
        @BindView(R.id.id_lose_number)
        TextView tvLoseNum;

        @BindView(R.id.final_win)//即时主队
        TextView tvFinalWin;
        @BindView(R.id.final_draw)//即时平队
        TextView tvFinalDraw;
        @BindView(R.id.final_lose)//即时客队
        TextView tvFinallose;
        @BindView(R.id.id_item_odds_item_details)
        RelativeLayout linear_details;

        public HomeViewHolder(View itemView) {
            super(itemView);
            // Resolves each @BindView id against itemView, so a missing id or wrong view type
            // fails here, when the row is created, rather than later while data is bound.
            ButterKnife.bind(this,itemView);
        }
    }
}
