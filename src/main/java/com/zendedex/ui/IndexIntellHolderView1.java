/*
 * Fills one banner page with a match card from a GQIntelBean: team crests, league, kick-off time,
 * handicap odds, info and recommendation badges, intro, and a score area driven by the match
 * state. createView inflates the layout, binds the fields through ButterKnife and resolves the
 * colours. UpdateUI must come after it: it fills the fields, then switches on getMatchstate to
 * choose the score text and colour and whether the minute label and blinking circle show. Running
 * halves compute the elapsed minute from getMatchtime2 against the device clock.
 */
package com.zendedex.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zendedex.R;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.beans.GQIntelBean;
import com.zendedex.beans.OddsBean;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IndexIntellHolderView1 implements Holder<GQIntelBean> {

    @BindView(R.id.match_name)
    TextView match_name;
    @BindView(R.id.match_time)
    TextView match_time;
    @BindView(R.id.host_league_pic)
    ImageView host_league_pic;
    @BindView(R.id.guest_league_pic)
    ImageView guest_league_pic;
    @BindView(R.id.host_league_name)
    TextView host_league_name;
    @BindView(R.id.guest_league_name)
    TextView guest_league_name;
    @BindView(R.id.match_score)
    TextView match_score;
    @BindView(R.id.match_left_num)
    TextView match_left_num;
    @BindView(R.id.match_right_num)
    TextView match_right_num;
    @BindView(R.id.match_center_ball)
    TextView match_center_ball;
    @BindView(R.id.match_info)
    TextView match_info;
    @BindView(R.id.match_recommend)
    TextView match_recommend;
    @BindView(R.id.match_content)
    TextView match_content;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_circle)
    TextView tvCircle;

    /**
     * These colours are resolved in createView from resources, so each state in UpdateUI only
     * assigns a stored int.
     */
    private int mColorHalf;
    private int mColorEnd;
    private int mColorIng;
    private int mColorLeague;
    private int mColorOther;

    /**
     * getMatchtime2 strings must follow this pattern to be parsed, and case 3 also formats
     * getMatchtime into it.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat mHMDateFormat = new SimpleDateFormat("HH:mm");
    private Animation animation;
    /**
     * Holds the context from the latest createView. UpdateUI reads colour resources through it
     * rather than through its own context argument.
     */
    private Context mContext;

    private LayoutInflater inflater;

    @Override
    public View createView(Context context) {
        mContext = context;

        if (inflater == null) {
            inflater = LayoutInflater.from(mContext);
        }
        View view = inflater.inflate(R.layout.item_hot, null);
        ButterKnife.bind(this, view);

        // These colours are read again on every createView call, unlike the inflater, which is
        // cached on the first call.
        mColorIng = ContextCompat.getColor(mContext, R.color.score_ing);
        mColorHalf = ContextCompat.getColor(mContext, R.color.score_half);
        mColorEnd = ContextCompat.getColor(mContext, R.color.score_end);
        mColorOther = ContextCompat.getColor(mContext, R.color.score_other);
        mColorLeague = ContextCompat.getColor(mContext, R.color.league_color);

        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, GQIntelBean data) {
        LogUtil.log(this, "UpdateUI=" + data.getMatchtime() + " state=" + data.getMatchstate());
        // The crest image URLs are built by putting the home and guest team ids into one fixed
        // path pattern. Each URL is then loaded into its image view.
        String urlHost = String.format("http://www.sportsite.example/static/img/team/mobile/team_%s.png", data.getHometeamid()); //主队
        String urlGuest = String.format("http://www.sportsite.example/static/img/team/mobile/team_%s.png", data.getGuestteamid()); //客队
        ImageLoadDisplay.display(host_league_pic, urlHost);
        ImageLoadDisplay.display(guest_league_pic, urlGuest);
        match_name.setText(data.getLeague());
        match_time.setText(Utils.dateMdHmFormat.format(new Date(data.getMatchtime())));
        host_league_name.setText(data.getHometeam());
        guest_league_name.setText(data.getGuestteam());
        // getYa must be non-null here. Its up odds, goal line and down odds go to the left, centre
        // and right fields.
        OddsBean ya = data.getYa();
        match_left_num.setText(ya.getUpodds());
        match_center_ball.setText(ya.getGoal());
        match_right_num.setText(ya.getDownodds());
        // info and recommand act as flags: any positive value shows the badge, and zero or less
        // hides it.
        if (data.getInfo() > 0) {
            match_info.setVisibility(View.VISIBLE);
        } else {
            match_info.setVisibility(View.GONE);
        }
        if (data.getRecommand() > 0) {
            match_recommend.setVisibility(View.VISIBLE);
        } else {
            match_recommend.setVisibility(View.GONE);
        }
        match_content.setText(data.getMatchintro());

        //进行中的闪烁动画
        if (animation == null) {
            // Created on the first bind and reused: the circle fades from 0 to full alpha over one
            // second and repeats without end.
            animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(1000);
            animation.setRepeatCount(Animation.INFINITE);
        }

        String scoreText = data.getHomescore() + ":" + data.getGuestscore();
        // Both indicators are reset to visible before the switch because the page may be reused;
        // each state then hides what it does not show.
        tvCircle.setVisibility(View.VISIBLE);
        tvMinute.setVisibility(View.VISIBLE);
        // The codes follow the case labels: -1 finished, -10 to -14 halted or called off, 0 not
        // started, 1 first half, 2 half time, 3 second half, 4 extra time. Any other value is
        // shown like a match not yet started.
        switch (data.getMatchstate()) {
            case -1:	//结束
                match_score.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                // setAnimation(null) detaches the blink animation, so the circle stops before it
                // is hidden.
                tvCircle.setAnimation(null);
                tvCircle.setVisibility(View.GONE);
                tvMinute.setText("完");
                tvMinute.setVisibility(View.VISIBLE);
                match_score.setText(scoreText);
                break;

            case -14:	//推迟
            case -13:	//中断
            case -12:	//腰斩
            case -11:	//待定
            case -10:	//取消
                match_score.setText("vs");
                match_score.setTextColor(mContext.getResources().getColor(R.color.font_gray_up));
                tvCircle.setAnimation(null);
                tvCircle.setVisibility(View.GONE);
                String stateMsg;
                // Maps each halted code to its label. -10 reaches the default branch, which gives
                // the cancelled label.
                switch (data.getMatchstate()) {
                    case -14:
                        stateMsg = "推迟";
                        break;
                    case -13:
                        stateMsg = "中断";
                        break;
                    case -12:
                        stateMsg = "腰斩";
                        break;
                    case -11:
                        stateMsg = "待定";
                        break;
                    default:
                        stateMsg = "取消";
                        break;
                }
                tvMinute.setText(stateMsg);
                tvMinute.setVisibility(View.GONE);
                break;

            case 0:		//未开始
                tvCircle.setAnimation(null);
                tvCircle.setVisibility(View.GONE);
                tvMinute.setVisibility(View.GONE);
                match_score.setText("vs");
                match_score.setTextColor(mContext.getResources().getColor(R.color.font_gray_up));
                break;
            case 1:		//上半场
                tvMinute.setTextColor(mColorEnd);
                tvMinute.setVisibility(View.VISIBLE);
                LogUtil.log(this, "match3=" + data.getMatchtime() + " dis=");
                match_score.setTextColor(mColorIng);
                match_score.setText(scoreText);

                try {
                    // The circle blinks even when matchtime2 is empty. In that case the switch
                    // breaks before the minute text is touched.
                    tvCircle.startAnimation(animation);
                    if (TextUtils.isEmpty(data.getMatchtime2())) {
                        break;
                    }

                    // Whole minutes since the parsed getMatchtime2, by integer division. 30 min 59
                    // s gives "30". A start time still in the future gives 0 or less, which is
                    // raised to 1. 47 minutes gives "45+". An unparseable string throws
                    // ParseException before any minute text is set.
                    long dis = (System.currentTimeMillis() - mDateFormat.parse(data.getMatchtime2()).getTime()) / (1000 * 60);
                    if (dis <= 0) {
                        dis = 1;
                    }
                    if (dis <= 45) {
                        tvMinute.setText(String.valueOf(dis));
                    } else {
                        tvMinute.setText("45+");
                    }
                } catch (ParseException e) {
                }
                break;
            case 2:		//中场
                tvMinute.setText("中场");
                tvMinute.setTextColor(mColorHalf);
                tvMinute.setVisibility(View.VISIBLE);
                tvCircle.setAnimation(null);
                tvCircle.setVisibility(View.GONE);
                match_score.setTextColor(mColorHalf);
                match_score.setText(scoreText);
                break;
            case 3:		//下半场
                tvCircle.setVisibility(View.VISIBLE);
                tvMinute.setTextColor(mColorEnd);
                tvMinute.setVisibility(View.VISIBLE);

                try {
                    // An empty matchtime2 is replaced with matchtime formatted in the same pattern.
                    // This writes back into the bean, so later binds see the new value.
                    if (TextUtils.isEmpty(data.getMatchtime2())) {
                        data.setMatchtime2(mDateFormat.format(new Date(data.getMatchtime())));
                    }
                    if (!TextUtils.isEmpty(data.getMatchtime2())) {
                        tvCircle.startAnimation(animation);

                        // Minutes since the parsed getMatchtime2, plus 45 so the count carries on
                        // from the first half: 20 minutes gives "65", and 46 minutes gives 91,
                        // shown as "90+".
                        long dis = (System.currentTimeMillis() - mDateFormat.parse(data.getMatchtime2()).getTime()) / (1000 * 60);
                        dis += 45;
                        if (dis <= 90) {
                            tvMinute.setText(String.valueOf(dis));
                        } else {
                            tvMinute.setText("90+");
                        }
                    }
                } catch (ParseException e) {
                }
                match_score.setText(scoreText);
                match_score.setTextColor(mColorIng);
                break;
            case 4:		//加时
                // Extra time shows the live score in the running colour, with the circle and the
                // minute label hidden.
                match_score.setText(data.getHomescore() + ":" + data.getGuestscore());
                tvCircle.setVisibility(View.GONE);
                tvMinute.setText("加时");
                tvMinute.setVisibility(View.GONE);
                match_score.setTextColor(mColorIng);
                break;
            // Unlisted codes fall back to the not-started look: grey "vs", no circle and no
            // minute.
            default:
                match_score.setText("vs");
                match_score.setTextColor(mContext.getResources().getColor(R.color.font_gray_up));
                tvCircle.setAnimation(null);
                tvCircle.setVisibility(View.GONE);
                tvMinute.setVisibility(View.GONE);
                break;
        }
    }
}
