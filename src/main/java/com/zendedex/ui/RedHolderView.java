/*
 * Builds and fills one page of a ConvenientBanner carousel showing an expert's latest pick.
 * createView inflates the main_red_item layout and binds the annotated view fields through
 * ButterKnife, and UpdateUI then copies one IndexRedNewBean into those views. createView must run
 * before UpdateUI on the same holder, because the view fields stay null until binding. The
 * inflater is created on the first createView call and reused after that.
 */
package com.zendedex.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.ArticleMarkBean;
import com.zendedex.beans.IndexRedNewBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.utils.Utils;

import java.util.Date;
import java.util.List;

public class RedHolderView implements Holder<IndexRedNewBean> {


    @BindView(R.id.header)
     CircleImageView header;    // 专家头像


    @BindView(R.id.analy_name)
     TextView analy_name;   // 昵称


    @BindView(R.id.continue_red)
     TextView continue_red;   // 连红


    @BindView(R.id.winRate)
     TextView winRate;   // 正确率


    @BindView(R.id.continue_day)
     TextView continue_day;   // 发文天数


    @BindView(R.id.win_minus_plat)
     TextView win_minus_plat;   // 胜负让球


    @BindView(R.id.win_result)
     TextView win_result;   // v.getChoice  选择


    @BindView(R.id.league_host)
     TextView league_host;   // 主队名字


    @BindView(R.id.vs_score)
     TextView vs_score;   // 比分


    @BindView(R.id.league_guest)
     TextView league_guest;   // 客队名字


    @BindView(R.id.match_time)
     TextView match_time;   // 10-14


    @BindView(R.id.win_pic)
     ImageView win_pic;   // 对勾 半对勾


    private LayoutInflater inflater;


    @Override
    public View createView(Context context) {


        if (inflater == null){


            inflater = LayoutInflater.from(context);
        }


        // With a null root the layout's own root-level layout_* attributes are not applied, so the
        // banner's container decides the page size.
        View view = inflater.inflate(R.layout.main_red_item, null);


        // Binding assigns every @BindView field from this view, so each holder instance owns
        // exactly one inflated item.
        ButterKnife.bind(this, view);


        return view;
    }


    @Override
    public void UpdateUI(Context context, final int position, final IndexRedNewBean v) {

        ImageLoadDisplay.displayHead(header, v.getPic(), R.mipmap.ic_user_default_headicon);

        analy_name.setText(v.getNickName());

        continue_red.setText(getReadBean(v.getUsermark()));

        // The percent sign is stripped, so "65%" is shown as "65"; a null or empty rate is left
        // alone and shown as an empty string below.
        String winRate = v.getWinRate();

        if(!TextUtils.isEmpty(winRate) && winRate.contains("%"))
            winRate = winRate.replace("%","");

        win_minus_plat.setText(TextUtils.isEmpty(v.getPlay()) ? "":v.getPlay());

        this.winRate.setText(TextUtils.isEmpty(winRate) ? "":winRate);

        win_result.setText(TextUtils.isEmpty(v.getChoice()) ? "":v.getChoice());

        league_host.setText(TextUtils.isEmpty(v.getHomeTeam()) ? "":v.getHomeTeam());

        league_guest.setText(TextUtils.isEmpty(v.getGuestTeam()) ? "":v.getGuestTeam());

        // The two scores are joined with a colon, so 2 and 1 give "2:1".
        vs_score.setText(v.getHomescore() + ":" +  v.getGuestscore());

        if(!TextUtils.isEmpty(v.getMatchTime() + ""))
        {
            // The match time is turned into a Date and shown in the short month-day form held by
            // Utils.dateM_dFormat.
            Date mDate = new Date(v.getMatchTime());
            match_time.setText(Utils.dateM_dFormat.format(mDate));
        }

        if(!TextUtils.isEmpty(v.getResult() + ""))
        {
            // A result of 1 shows the half-win icon, and any other value shows the full-win icon.
            if(v.getResult() == 1)  //半对勾
                win_pic.setBackgroundResource(R.mipmap.ic_win_half);
            else
                win_pic.setBackgroundResource(R.mipmap.ic_win);
        }
    }

    /**
     *  是否连红 标签
     */
    private String getReadBean(List<ArticleMarkBean> beans) {

        if (ListUtils.isEmpty(beans))
        {
            return "";
        }
        
        // Null entries are skipped, and the remark of the first mark whose type is 1 is returned.
        // A list with no such mark, or an empty list, gives an empty label.
        for (ArticleMarkBean bean : beans)
        {
            if (bean == null)
                continue;
            if (bean.getType() == 1)
            {
                return bean.getRemark();
            }
        }


        return "";
    }


}
