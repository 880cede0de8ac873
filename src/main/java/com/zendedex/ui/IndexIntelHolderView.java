/*
 * Banner holder that shows one intel entry: league, kickoff time, both teams with logos, the score
 * or "vs", a choice tag and the text content. createView inflates the item layout and binds it
 * with ButterKnife; UpdateUI then fills those views from a GQIntelBean. The tag's label and
 * background color are chosen by the bean's choice value.
 */
package com.zendedex.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.GQIntelBean;
import com.zendedex.utils.Utils;

import java.util.Date;

public class IndexIntelHolderView implements Holder<GQIntelBean>{

    private LayoutInflater inflater;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_league_name)
    TextView tvLeagueName;

    @BindView(R.id.tv_match_time)
    TextView tvMatchTime;

    @BindView(R.id.iv_home_icon)
    ImageView ivHomeIcon;

    @BindView(R.id.iv_guest_icon)
    ImageView ivGuestIcon;

    @BindView(R.id.tv_home)
    TextView tvHome;

    @BindView(R.id.tv_guest)
    TextView tvGuest;

    @BindView(R.id.tv_vs)
    TextView tvVs;

    @BindView(R.id.cb_tag)
    CheckBox cbTag;

    @BindView(R.id.tv_tag_name)
    TextView tvTagName;

    @Override
    public View createView(Context context) {

        // The inflater is created once from the first context and then reused for later pages.
        if(inflater==null)
            inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.layout_list_intel_index_item,null);

        // Binding must happen before UpdateUI, because UpdateUI writes to these fields.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, GQIntelBean data) {

        tvLeagueName.setText(data.getLeague());
        // mtime is treated as epoch milliseconds, since it goes straight into java.util.Date.
        tvMatchTime.setText(Utils.dateHMFormat.format(new Date(data.getMtime())));

        tvHome.setText(data.getHometeam());
        tvGuest.setText(data.getGuestteam());


        // A match state of -1 selects both the main color here and the score text below; any other
        // state shows "vs" in the normal text color.
        tvVs.setTextColor(ContextCompat.getColor(context, data.getMatchstate() == -1
                ?R.color.app_main_color
                :R.color.app_text));

        if (data.getMatchstate() == -1) {
            tvVs.setText(data.getHomescore() + ":" + data.getGuestscore());
        }else {
            tvVs.setText("vs");
        }

        // The logo address is built by putting the team id into the format string.
        ImageLoadDisplay.displayHead(ivHomeIcon,
                String.format("http://www.team-logos.example/static/img/team/mobile/team_%s.png",
                String.valueOf(data.getHometeamid())));

        ImageLoadDisplay.displayHead(ivGuestIcon,
                String.format("http://www.team-logos.example/static/img/team/mobile/team_%s.png",
                String.valueOf(data.getGuestteamid())));

        tvTitle.setText(data.getTitle());


        int choice = data.getChoice();
        // Choice 3 and choice 1 each get their own label and color; any other value gets the
        // third. The background is mutated before it is recolored, so other views that share the
        // same drawable keep their color, and the background must be a GradientDrawable for the
        // cast.
        cbTag.setText(choice == 3?"主": choice   == 1?"中":"客");

        ((GradientDrawable)cbTag.getBackground().mutate()).setColor(Color.parseColor(choice == 3?"#d24747":choice   == 1?"#999999":"#3aa7f1"));

        // The tag is shown inside 【】 brackets.
        tvTagName.setText("【" + data.getTag() + "】");

        // Long content is limited to three lines.
        tvContent.setMaxLines(3);

        tvContent.setText(data.getContent());
    }
}
