/*
 * Fills a RecyclerView list of matches (ScoreBean) using one row layout per match, with sticky
 * headers that group adjacent rows sharing a header id. On each bind, onBindViewHolder rereads the
 * display switches from the saveScoreSettings preferences and fills the row from the bean. The
 * match state picks the minute label, the colors and whether the shared blinking animation runs.
 * getHeaderId, getItemViewType, onCreateHeaderViewHolder and onBindHeaderViewHolder share the
 * VIEW_HEADER field, so the header layout and its binding follow whichever of those lookups wrote
 * it last. One row can be highlighted through setChangeBgIndex, and taps reach the listener that
 * each holder copied when it was created.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.ScoreBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.GQTeamNameTextView;
import com.zendedex.utils.GQCollectUtils;
import com.zendedex.utils.IntentUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 足球-赛事积分适配器
 */

public class GQScoreAdapter extends RecyclerView.Adapter<GQScoreAdapter.HomeViewHolder>
implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>{

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy. Binding, getItemCount and the header methods
     * all read it, so changes to it only show after the matching notify call.
     */
    private List<ScoreBean> mData;
    private LayoutInflater mInflater;
    /**
     * Parses the full match time strings (matchtime and matchtime2). mHMDateFormat then rewrites a
     * parsed time as hours and minutes for tvMatchTime.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat mHMDateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Handed to each HomeViewHolder when it is created, so a listener set later only reaches
     * holders created afterwards.
     */
    private onItemClickListener mItemClickListener = null;
    private Handler mHandler = null;
    /**
     * A single alpha animation shared by the circle of every live row. It is created on the first
     * bind and reused after that.
     */
    private Animation animation;
    /**
     * Position of the highlighted row, or -1 for none. onBindViewHolder reads it and
     * setChangeBgIndex changes it.
     */
    private int changeBgIndex = -1;
    /**
     * getHeaderId writes this for the position whose header the sticky-header library then
     * creates and binds, and the header methods read it. 0 selects the titled header layout and 1
     * the plain one.
     */
    int VIEW_HEADER=1;
    /**
     * The row view inflated most recently by onCreateViewHolder. hideItem acts on this view only.
     */
    View view;
    /**
     * Row style from the second constructor, otherwise 0. Style 4 shows every collect box as
     * checked, and style 1 allows the live icon.
     */
    private int mStyle;
    /**
     * Resolved once in the constructor, so binding does not look these colors up again for every
     * row.
     */
    private int mColorIng, mColorHalf, mColorEnd, mColorOther, mColorLeague;

    /**
     * Every row uses the same layout, whatever viewType getItemViewType returned.
     */
    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.layout_score_list_item2, parent, false);
        return new HomeViewHolder(view,mItemClickListener);
    }
    /**
     * true hides with GONE and false shows again. Only the most recently inflated row view
     * changes, not a chosen position.
     */
    public void hideItem(boolean isShow){
        if (isShow){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Leaves mStyle at 0, so neither the style 4 nor the style 1 behaviour applies.
     */
    public GQScoreAdapter(Context context, List<ScoreBean> data, Handler myHandler) {
        this.mContext = context;
        this.mHandler = myHandler;
        this.mData = data;
        mInflater = LayoutInflater.from(mContext);
        mColorIng = ContextCompat.getColor(mContext,R.color.score_ing);
        mColorHalf = ContextCompat.getColor(mContext,R.color.score_half);
        mColorEnd = ContextCompat.getColor(mContext,R.color.score_end);
        mColorOther = ContextCompat.getColor(mContext,R.color.score_other);
        mColorLeague = ContextCompat.getColor(mContext,R.color.league_color);
    }

    /**
     * Same setup as the other constructor, plus the row style.
     */
    public GQScoreAdapter(Context context, List<ScoreBean> data, Handler myHandler, int style) {
        this.mStyle = style;
        this.mContext = context;
        this.mHandler = myHandler;
        this.mData = data;
        mInflater = LayoutInflater.from(mContext);
        mColorIng = ContextCompat.getColor(mContext,R.color.score_ing);
        mColorHalf = ContextCompat.getColor(mContext,R.color.score_half);
        mColorEnd = ContextCompat.getColor(mContext,R.color.score_end);
        mColorOther = ContextCompat.getColor(mContext,R.color.score_other);
        mColorLeague = ContextCompat.getColor(mContext,R.color.league_color);
    }

    /**
     * Call this before rows are created if every row should report clicks, since each holder
     * copies the listener only once.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        // An empty list binds nothing. Otherwise the position is taken modulo the size, e.g.
        // position 7 with 5 items binds item 2.
        int count = mData.size();
        if (count != 0) {
            final ScoreBean bean = mData.get(position%count);
            // Settings are reread on every bind. A missing key gives "", which counts as off, like
            // any text other than "true".
            SharedPreferences preferences = mContext.getSharedPreferences(
                    "saveScoreSettings", Context.MODE_PRIVATE);
            String jqsSetting = preferences.getString("score_set_jqs", "");
            final String rankSetting = preferences.getString("score_set_rank", "");
            final String dxSetting = preferences.getString("score_set_dx", "");
            final String yaSetting = preferences.getString("score_set_ya", "");
            final String opSetting = preferences.getString("score_set_op", "");
            final String hpsSetting = preferences.getString("score_set_hps", "");
            final String bcbfSetting = preferences.getString("score_set_bcbf", "");

            //显示半场
            if(bcbfSetting.equals("true")){
                holder.tvHalfScore.setVisibility(View.VISIBLE);
                holder.tvHalfScore.setText("(" + bean.getHomehalfscore() + "-" + bean.getGuesthalfscore() + ")");
            }else {
                holder.tvHalfScore.setVisibility(View.INVISIBLE);
                holder.tvHalfScore.setText("");
            }

            //显示排名
            if (rankSetting.equals("true")) {
                holder.tvGuesRank.setVisibility(View.VISIBLE);
                holder.tvHomeRank.setVisibility(View.VISIBLE);

                // Keeps only the last run of digits and dots, wrapped in brackets, e.g. "a12b5"
                // shows "[5]". Text with no digits shows nothing.
                Pattern pattern = Pattern.compile("[0-9\\.]+");
                if (!TextUtils.isEmpty(bean.getHomeOrder())) {
                    Matcher matcher = pattern.matcher(bean.getHomeOrder());
                    holder.tvHomeRank.setText("");
                    while (matcher.find()) {
                        holder.tvHomeRank.setText(TextUtils.isEmpty(bean.getHomeOrder()) ? "":("["+matcher.group()+"]"));
                    }
                } else {
                    holder.tvHomeRank.setText("");
                }

                if (!TextUtils.isEmpty(bean.getGuestOrder())) {
                    Matcher matcher = pattern.matcher(bean.getGuestOrder());
                    holder.tvGuesRank.setText("");
                    while (matcher.find()) {
                        holder.tvGuesRank.setText(TextUtils.isEmpty(bean.getGuestOrder())?"":("["+matcher.group()+"]"));
                    }
                } else {
                    holder.tvGuesRank.setText("");
                }
            } else {
                holder.tvGuesRank.setVisibility(View.INVISIBLE);
                holder.tvHomeRank.setVisibility(View.INVISIBLE);
                holder.tvHomeRank.setText("");
                holder.tvGuesRank.setText("");
            }

            //显示联赛
            if (!TextUtils.isEmpty(bean.getLeagueColor())) {
                try {
                    holder.tvLeague.setTextColor(Color.parseColor(bean.getLeagueColor()));
                } catch (Exception e) {
                    holder.tvLeague.setTextColor(mColorLeague);
                }
            } else {
                holder.tvLeague.setTextColor(mColorLeague);
            }
            holder.tvLeague.setText(bean.getLeague());
            // An empty time hides tvMatchTime. A time that fails to parse leaves it as it is.
            if (!TextUtils.isEmpty(bean.getMatchtime())) {
                try {
                    if(!TextUtils.isEmpty(mHMDateFormat.format(mDateFormat.parse(bean.getMatchtime())))){
                        holder.tvMatchTime.setText(mHMDateFormat.format(mDateFormat.parse(bean.getMatchtime())));
                        holder.tvMatchTime.setVisibility(View.VISIBLE);
                    }else{
                        holder.tvMatchTime.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            } else {
                holder.tvMatchTime.setVisibility(View.GONE);
            }

            //显示序号
            String bhSetting = preferences.getString("score_set_bh", "");
            // The sort text is set on every row. The bh setting only switches between VISIBLE and
            // INVISIBLE, so a hidden number still keeps its space.
            holder.tvSort.setText(bean.getSort());
            if (bhSetting.equals("true")) {
                if (bhSetting.equals("true")) {
                    holder.tvSort.setVisibility(View.VISIBLE);
                } else {
                    holder.tvSort.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tvSort.setVisibility(View.INVISIBLE);
            }

            //显示收藏
            if(mStyle == 4){
                holder.cbCollect.setChecked(true);
            }else{
                holder.cbCollect.setChecked(bean.isCollcet());
            }

            // A CheckBox flips its own checked state before this listener runs, so isChecked()
            // here already gives the new state.
            holder.cbCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginUtility.isLogin()){
                        // In style 4 a click always unchecks the box and calls changeCollect with
                        // true, and the bean is left unchanged.
                        if(mStyle == 4){
                            holder.cbCollect.setChecked(false);
                            GQCollectUtils.getInstance(mContext).changeCollect(true, bean.getMid(), true, mContext);
                        }else{
                            // A newly checked box calls changeCollect with false and a newly
                            // unchecked one with true. The bean then records the new state, so a
                            // rebind keeps it.
                            if (holder.cbCollect.isChecked()) {
                                holder.cbCollect.setChecked(true);
                                GQCollectUtils.getInstance(mContext).changeCollect(false,bean.getMid(),true,mContext);
                            } else {
                                holder.cbCollect.setChecked(false);
                                GQCollectUtils.getInstance(mContext).changeCollect(true,bean.getMid(),true,mContext);
                            }
                            bean.setCollcet(holder.cbCollect.isChecked());
                        }
                    }else {
                        // When not logged in, this undoes the toggle the click made and opens
                        // login, so the box ends as it was.
                        holder.cbCollect.setChecked(!holder.cbCollect.isChecked());
                        IntentUtils.gotoLoginActivity(mContext);
                    }
                }
            });

            //显示主队,客队
            holder.tvHomeTeam.setText(TextUtils.isEmpty(bean.getHometeam()) ? "" : bean.getHometeam());
            holder.tvGuestTeam.setText(TextUtils.isEmpty(bean.getGuestteam()) ? "" : bean.getGuestteam());

            //显示初赔
            if(MainActivity.SCORE_TYPE != 0 && bean.isNeutrality()){
                holder.tvHandicapL.setText("");
                holder.tvHandicapR.setText("");
                holder.tvHandicapL.setVisibility(View.VISIBLE);
                holder.tvHandicapR.setVisibility(View.VISIBLE);
            }else if (yaSetting.equals("true") && opSetting.equals("true")
                    && dxSetting.equals("false")) {
                String strLet = bean.getLetgoal();
                if(!TextUtils.isEmpty(strLet)){
                    // Shows up to three comma-separated fields. Only the first three show,
                    // joined by two spaces, e.g. "a,b,c,d" becomes "a  b  c".
                    String[] strLetArr = strLet.split(",");
                    holder.tvHandicapL.setText(joinFirstThree(strLetArr));
                }else{
                    holder.tvHandicapL.setText("");
                }
                String strCrown = bean.getStandard();
                if(!TextUtils.isEmpty(strCrown)){
                    String[] CrownArr = strCrown.split(",");
                    holder.tvHandicapR.setText(joinFirstThree(CrownArr));
                }else{
                    holder.tvHandicapR.setText("");
                }
            } else if (yaSetting.equals("true") && dxSetting.equals("true")
                    && opSetting.equals("false")) {
                String strLet = bean.getLetgoal();
                if(!TextUtils.isEmpty(strLet)){
                    String[] strLetArr = strLet.split(",");
                    holder.tvHandicapL.setText(joinFirstThree(strLetArr));
                }else{
                    holder.tvHandicapL.setText("");
                }
                String strTotal = bean.getTotal();
                if(!TextUtils.isEmpty(strTotal)){
                    String[] strTotalArr = strTotal.split(",");
                    holder.tvHandicapR.setText(joinFirstThree(strTotalArr));
                }else{
                    holder.tvHandicapR.setText("");
                }
            } else if (dxSetting.equals("true") && opSetting.equals("true")
                    && yaSetting.equals("false")) {
                String strTotal = bean.getTotal();
                if(!TextUtils.isEmpty(strTotal)){
                    String[] strTotalArr = strTotal.split(",");
                    holder.tvHandicapL.setText(joinFirstThree(strTotalArr));
                }else{
                    holder.tvHandicapL.setText("");
                }
                String strCrown = bean.getStandard();
                if(!TextUtils.isEmpty(strCrown)){
                    String[] CrownArr = strCrown.split(",");
                    holder.tvHandicapR.setText(joinFirstThree(CrownArr));
                }else{
                    holder.tvHandicapR.setText("");
                }
            } else if (yaSetting.equals("false") && opSetting.equals("false")
                    && dxSetting.equals("true")) {
                String strTotal = bean.getTotal();
                if(!TextUtils.isEmpty(strTotal)){
                    holder.tvHandicapL.setText(TextUtils.isEmpty(strTotal) ? "" :strTotal.replace(",", "\t"));
                }else{
                    holder.tvHandicapL.setText("");
                }
                holder.tvHandicapR.setText("");
            } else if (yaSetting.equals("true") && opSetting.equals("false")
                    && dxSetting.equals("false")) {
                String strLet = bean.getLetgoal();
                if(!TextUtils.isEmpty(strLet)){
                    holder.tvHandicapL.setText(TextUtils.isEmpty(strLet) ? "" : strLet.replace(",", "\t"));
                }else{
                    holder.tvHandicapL.setText("");
                }
                holder.tvHandicapR.setText("");
            } else if (yaSetting.equals("false") && opSetting.equals("true")
                    && dxSetting.equals("false")) {
                String strCrown = bean.getStandard();
                if(!TextUtils.isEmpty(strCrown)){
                    holder.tvHandicapR.setText(TextUtils.isEmpty(strCrown) ? "" : strCrown.replace(",", "\t"));
                }else{
                    holder.tvHandicapR.setText("");
                }
                holder.tvHandicapL.setText("");
            } else {
                holder.tvHandicapL.setText("");
                holder.tvHandicapR.setText("");
            }

            // A card count shows only when the hps setting is "true" and the count is neither
            // empty nor "0". An empty count hides the view even when the setting is on.
            boolean showInfo = hpsSetting.equals("true");
            if (TextUtils.isEmpty(bean.getHomeRed())) {
                holder.tvHomeRed.setVisibility(View.GONE);
            } else {
                holder.tvHomeRed.setVisibility((showInfo && !bean.getHomeRed().equals("0")) ?
                        View.VISIBLE : View.GONE);
                holder.tvHomeRed.setText(bean.getHomeRed());
            }

            if (TextUtils.isEmpty(bean.getHomeYellow())) {
                holder.tvHomeYellow.setVisibility(View.GONE);
            } else {
                holder.tvHomeYellow.setVisibility((showInfo && !bean.getHomeYellow().equals("0")) ?
                        View.VISIBLE : View.GONE);
                holder.tvHomeYellow.setText(bean.getHomeYellow());
            }

            if (TextUtils.isEmpty(bean.getGuestRed())) {
                holder.tvGuestRed.setVisibility((View.GONE));
            } else {
                holder.tvGuestRed.setVisibility((showInfo && !bean.getGuestRed().equals("0")) ?
                        View.VISIBLE : View.GONE);
                holder.tvGuestRed.setText(bean.getGuestRed());
            }

            if (TextUtils.isEmpty(bean.getGuestYellow())) {
                holder.tvGuestYellow.setVisibility(View.GONE);
            } else {
                holder.tvGuestYellow.setVisibility((showInfo && !bean.getGuestYellow().equals("0")) ?
                        View.VISIBLE : View.GONE);
                holder.tvGuestYellow.setText(bean.getGuestYellow());
            }
            // && binds tighter than ||, so the block shows when info or recommand is non-empty and
            // not "0". Each icon then follows its own value, and INVISIBLE keeps its space in the
            // row.
            if(!TextUtils.isEmpty(bean.getInfo()) && !bean.getInfo().equals("0") || !TextUtils.isEmpty(bean.getRecommand()) && !bean.getRecommand().equals("0")){
                holder.rlNumDesc.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(bean.getInfo()) && !bean.getInfo().equals("0") ){
                    holder.tvQB.setVisibility(View.VISIBLE);
                }else{
                    holder.tvQB.setVisibility(View.INVISIBLE);
                }
                if(!TextUtils.isEmpty(bean.getRecommand()) && !bean.getRecommand().equals("0")){
                    holder.tvTJ.setVisibility(View.VISIBLE);
                }else{
                    holder.tvTJ.setVisibility(View.INVISIBLE);
                }
            }else{
                holder.rlNumDesc.setVisibility(View.INVISIBLE);
                holder.tvTJ.setVisibility(View.INVISIBLE);
                holder.tvQB.setVisibility(View.INVISIBLE);
            }

            // Fades from transparent to opaque over 1000 ms and repeats without end. This gives
            // the blinking circle for states 1 and 3.
            if (animation == null) {
                animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(1000L);
                animation.setRepeatCount(Animation.INFINITE);
            }
            // E.g. home 2 and guest 1 give "2:1". With SCORE_TYPE not 0 on a neutral match, the
            // order flips to "1:2".
            String tempStr = bean.getHomescore() + ":" + bean.getGuestscore();
            if(MainActivity.SCORE_TYPE != 0 && bean.isNeutrality()){
                holder.tvScore.setText(bean.getGuestscore() + ":" + bean.getHomescore());
            }else{
                holder.tvScore.setText(tempStr);
            }

            // Reset here because holders are reused. Each state below hides the circle or the
            // minute again where it does not apply.
            holder.tvCircle.setVisibility(View.VISIBLE);
            holder.tvMinute.setVisibility(View.VISIBLE);
            // States -14 to -10 and 0 put their own label in tvMinute and show a grey "VS" in
            // place of a score. They also hide the corner and half-score views and stop the
            // circle. Unlisted values get the same treatment, except that tvMinute is hidden.
            switch (bean.getMatchstate()) {
                case -14:
                    holder.tvJqs.setVisibility(View.INVISIBLE);
                    holder.tvCircle.setAnimation(null);
                    holder.tvCircle.setVisibility(View.GONE);
                    holder.tvMinute.setText("推迟");
                    holder.tvHalfScore.setVisibility(View.INVISIBLE);
                    holder.tvMinute.setTextColor(mContext.getResources().getColor(
                            R.color.color_996));
                    holder.tvMinute.setVisibility(View.VISIBLE);
                    holder.tvScore.setTextColor(mContext.getResources().getColor(
                            R.color.color_996));
                    holder.tvScore.setText("VS");
                    break;
                case -13:
                    holder.tvJqs.setVisibility(View.INVISIBLE);
                    holder.tvCircle.setAnimation(null);
                    holder.tvCircle.setVisibility(View.GONE);
                    holder.tvMinute.setText("中断");
                    holder.tvScore.setTextColor(mContext.getResources().getColor(
                            R.color.color_996));
                    holder.tvScore.setText("VS");
                    holder.tvHalfScore.setVisibility(View.INVISIBLE);
                    holder.tvMinute.setTextColor(mContext.getResources().getColor(
                            R.color.color_996));
                    break;
                case -12:
                    holder.tvJqs.setVisibility(View.INVISIBLE);
                    holder.tvCircle.setAnimation(null);
                    holder.tvCircle.setVisibility(View.GONE);
                    holder.tvMinute.setText("腰斩");
                    holder.tvHalfScore.setVisibility(View.INVISIBLE);
                    holder.tvScore.setTextColor(mContext.getResources().getColor(
                            R.color.color_996));
                    holder.tvScore.setText("VS");
                    holder.tvMinute.setTextColor(mContext.getResources().getColor(
                            R.color.color_996));
                    break;
                case -11:
                    holder.tvJqs.setVisibility(View.INVISIBLE);
                    holder.tvCircle.setAnimation(null);
                    holder.tvCircle.setVisibility(View.GONE);
                    holder.tvHalfScore.setVisibility(View.INVISIBLE);
                    holder.tvMinute.setText("待定");
                    holder.tvScore.setTextColor(mContext.getResources().getColor(
                            R.color.color_996));
                    holder.tvScore.setText("VS");
                    holder.tvMinute.setTextColor(mContext.getResources().getColor(
                            R.color.color_996));
                    break;
                case -10:
                    holder.tvJqs.setVisibility(View.INVISIBLE);
                    // In state -10, a neutral match also clears the right handicap column again.
                    if(MainActivity.SCORE_TYPE != 0 && bean.isNeutrality()){
                        holder.tvHandicapR.setText("");
                    }
                    holder.tvCircle.setAnimation(null);
                    holder.tvCircle.setVisibility(View.GONE);
                    holder.tvScore.setTextColor(mContext.getResources().getColor(
                            R.color.color_996));
                    holder.tvScore.setText("VS");
                    holder.tvMinute.setText("取消");
                    holder.tvHalfScore.setVisibility(View.INVISIBLE);
                    holder.tvMinute.setTextColor(mContext.getResources().getColor(
                            R.color.color_996));
                    break;
                case 0:
                    holder.tvJqs.setVisibility(View.INVISIBLE);
                    holder.tvCircle.setAnimation(null);
                    holder.tvCircle.setVisibility(View.GONE);
                    holder.tvMinute.setText("未");
                    holder.tvHalfScore.setVisibility(View.INVISIBLE);
                    holder.tvMinute.setTextColor(mContext.getResources().getColor(
                            R.color.color_996));
                    holder.tvMinute.setVisibility(View.VISIBLE);
                    holder.tvScore.setTextColor(mContext.getResources().getColor(
                            R.color.color_996));
                    holder.tvScore.setText("VS");
                    break;
                // State 4 shows a fixed label, colors the score as in play and has no circle. Half
                // scores swap their order for a neutral match. Otherwise, when the setting is off,
                // the view stays as the first half-score block left it.
                case 4:
                    if(MainActivity.SCORE_TYPE != 0 && bean.isNeutrality()){
                        if (bcbfSetting.equals("true")) {
                            holder.tvHalfScore.setVisibility(View.VISIBLE);
                            holder.tvHalfScore.setText("(" + bean.getGuesthalfscore() + ":" + bean.getHomehalfscore() + ")");
                        }else{
                            holder.tvHalfScore.setVisibility(View.GONE);
                        }
                    }else{
                        if (bcbfSetting.equals("true")) {
                            holder.tvHalfScore.setVisibility(View.VISIBLE);
                            holder.tvHalfScore.setText("(" + bean.getHomehalfscore() + ":" + bean.getGuesthalfscore() + ")");
                        }
                    }

                    if (jqsSetting.equals("true")) {
                        holder.tvJqs.setVisibility(View.VISIBLE);
                        holder.tvJqs.setText(bean.getHomeCorner() + ":" + bean.getGuestCorner());
                    } else {
                        holder.tvJqs.setVisibility(View.INVISIBLE);
                    }
                    holder.tvScore.setTextColor(mColorIng);
                    holder.tvCircle.setVisibility(View.GONE);
                    holder.tvMinute.setTextColor(mColorEnd);
                    holder.tvMinute.setText("加时");
                    holder.tvMinute.setVisibility(View.VISIBLE);
                    break;
                // State 3 counts on from 45: minutes since matchtime2 plus 45. E.g. 10 minutes
                // gives "55", and 50 minutes gives 95, which shows as "90+". When matchtime2 is
                // empty it is filled from matchtime, which changes the bean itself.
                case 3:
                    holder.tvCircle.setVisibility(View.VISIBLE);
                    holder.tvScore.setTextColor(mColorIng);
                    if(MainActivity.SCORE_TYPE != 0 && bean.isNeutrality()){
                        if (bcbfSetting.equals("true")) {
                            holder.tvHalfScore.setVisibility(View.VISIBLE);
                            holder.tvHalfScore.setText("(" + bean.getGuesthalfscore() + ":" + bean.getHomehalfscore() + ")");
                        }else{
                            holder.tvHalfScore.setVisibility(View.GONE);
                        }
                    }else{
                        if (bcbfSetting.equals("true")) {
                            holder.tvHalfScore.setVisibility(View.VISIBLE);
                            holder.tvHalfScore.setText("(" + bean.getHomehalfscore() + ":" + bean.getGuesthalfscore() + ")");
                        }
                    }
                    if (jqsSetting.equals("true")) {
                        holder.tvJqs.setVisibility(View.VISIBLE);
                        holder.tvJqs.setText(bean.getHomeCorner() + ":" + bean.getGuestCorner());
                    } else {
                        holder.tvJqs.setVisibility(View.INVISIBLE);
                    }
                    holder.tvMinute.setTextColor(mColorEnd);
                    holder.tvMinute.setVisibility(View.VISIBLE);
                    try {
                        if (TextUtils.isEmpty(bean.getMatchtime2())) {
                            bean.setMatchtime2(bean.getMatchtime());
                        }

                        if (!TextUtils.isEmpty(bean.getMatchtime2())) {
                            holder.tvCircle.startAnimation(animation);
                            long span = (System.currentTimeMillis() - mDateFormat.parse(
                                    bean.getMatchtime2()).getTime()) / 1000 / 60 + 45;
                            String minute="";
                            if(span <= 90){
                                minute=String.valueOf(span);
                            }else{
                                minute="90+";
                            }
                            holder.tvMinute.setText(minute);
                        }
                    } catch (ParseException e) {
                        // On a parse failure the circle stops and the minute text is cleared, but
                        // the circle stays visible.
                        holder.tvCircle.setAnimation(null);
                        holder.tvMinute.setText("");
                    }
                    break;
                // State 2 colors both the minute and the score with the half color and stops the
                // circle.
                case 2:
                    holder.tvMinute.setText("中场");
                    holder.tvMinute.setTextColor(mColorHalf);
                    holder.tvMinute.setVisibility(View.VISIBLE);
                    holder.tvScore.setTextColor(mColorHalf);
                    holder.tvCircle.setAnimation(null);
                    holder.tvCircle.setVisibility(View.GONE);
                    if(MainActivity.SCORE_TYPE != 0 && bean.isNeutrality()){
                        if (bcbfSetting.equals("true")) {
                            holder.tvHalfScore.setVisibility(View.VISIBLE);
                            holder.tvHalfScore.setText("(" + bean.getGuesthalfscore() + ":" + bean.getHomehalfscore() + ")");
                        }else{
                            holder.tvHalfScore.setVisibility(View.GONE);
                        }
                    }else{
                        if (bcbfSetting.equals("true")) {
                            holder.tvHalfScore.setVisibility(View.VISIBLE);
                            holder.tvHalfScore.setText("(" + bean.getHomehalfscore() + ":" + bean.getGuesthalfscore() + ")");
                        }
                    }

                    if (jqsSetting.equals("true")) {
                        holder.tvJqs.setVisibility(View.VISIBLE);
                        holder.tvJqs.setText(bean.getHomeCorner() + ":" + bean.getGuestCorner());
                    } else {
                        holder.tvJqs.setVisibility(View.INVISIBLE);
                    }
                    break;
                // State 1 shows the circle and, as in state 3, fills an empty matchtime2 from
                // matchtime before counting.
                case 1:
                    if (jqsSetting.equals("true")) {
                        holder.tvJqs.setVisibility(View.VISIBLE);
                        holder.tvJqs.setText(bean.getHomeCorner() + ":" + bean.getGuestCorner());
                    } else {
                        holder.tvJqs.setVisibility(View.INVISIBLE);
                    }
                    holder.tvCircle.setVisibility(View.VISIBLE);
                    holder.tvScore.setTextColor(mColorIng);
                    holder.tvMinute.setTextColor(mColorEnd);
                    holder.tvMinute.setVisibility(View.VISIBLE);
                    try {
                        if (TextUtils.isEmpty(bean.getMatchtime2())) {
                            bean.setMatchtime2(bean.getMatchtime());
                        }
                        if (!TextUtils.isEmpty(bean.getMatchtime2())) {
                            holder.tvCircle.startAnimation(animation);
                            // State 1 counts whole minutes since matchtime2: 0 or less shows "1",
                            // 20 shows "20", and over 45 shows "45+". A failed parse clears the
                            // minute text and stops the circle animation.
                            long span = (System.currentTimeMillis() - mDateFormat.parse(
                                    bean.getMatchtime2()).getTime()) / 1000 / 60;
                            String minute="";
                            if(span <= 0){
                                minute="1";
                            }else if(span <= 45){
                                minute=String.valueOf(span);
                            }else{
                                minute="45+";
                            }
                            holder.tvMinute.setText(minute);
                        }
                    } catch (ParseException e) {
                        holder.tvCircle.setAnimation(null);
                        holder.tvMinute.setText("");
                    }

                    if(MainActivity.SCORE_TYPE != 0 && bean.isNeutrality()){
                        if (bcbfSetting.equals("true")) {
                            holder.tvHalfScore.setVisibility(View.VISIBLE);
                            holder.tvHalfScore.setText("(" + bean.getGuesthalfscore() + ":" + bean.getHomehalfscore() + ")");
                        }else{
                            holder.tvHalfScore.setVisibility(View.GONE);
                        }
                    }else{
                        if (bcbfSetting.equals("true")) {
                            holder.tvHalfScore.setVisibility(View.VISIBLE);
                            holder.tvHalfScore.setText("(" + bean.getHomehalfscore() + ":" + bean.getGuesthalfscore() + ")");
                        }
                    }
                    break;
                // State -1 stops the circle, labels the minute in app_main_color and colors the
                // score as finished. Corners and half scores follow the same rules as the in-play
                // states.
                case -1:
                    holder.tvCircle.setAnimation(null);
                    holder.tvCircle.setVisibility(View.GONE);
                    holder.tvMinute.setText("完场");
                    holder.tvMinute.setVisibility(View.VISIBLE);
                    holder.tvMinute.setTextColor(mContext.getResources()
                            .getColor(R.color.app_main_color));
                    holder.tvScore.setTextColor(mColorEnd);

                    if (jqsSetting.equals("true")) {
                        holder.tvJqs.setVisibility(View.VISIBLE);
                        holder.tvJqs.setText(bean.getHomeCorner() + ":" + bean.getGuestCorner());
                    } else {
                        holder.tvJqs.setVisibility(View.INVISIBLE);
                    }

                    if(MainActivity.SCORE_TYPE != 0 && bean.isNeutrality()){
                        if (bcbfSetting.equals("true")) {
                            holder.tvHalfScore.setVisibility(View.VISIBLE);
                            holder.tvHalfScore.setText("(" + bean.getGuesthalfscore() + ":" + bean.getHomehalfscore() + ")");
                        }else{
                            holder.tvHalfScore.setVisibility(View.GONE);
                        }
                    }else{
                        if (bcbfSetting.equals("true")) {
                            holder.tvHalfScore.setVisibility(View.VISIBLE);
                            holder.tvHalfScore.setText("(" + bean.getHomehalfscore() + ":" + bean.getGuesthalfscore() + ")");
                        }
                    }
                    break;
                default:
                    // Unlisted states hide tvMinute instead of showing a label.
                    holder.tvJqs.setVisibility(View.INVISIBLE);
                    holder.tvHalfScore.setVisibility(View.INVISIBLE);
                    holder.tvScore.setTextColor(mContext.getResources().getColor(R.color.color_996));
                    holder.tvScore.setText("VS");
                    holder.tvCircle.setAnimation(null);
                    holder.tvCircle.setVisibility(View.GONE);
                    holder.tvMinute.setVisibility(View.INVISIBLE);
                    break;
            }

            //显示比赛说明
            if (!TextUtils.isEmpty(bean.getRemark())) {
                holder.tvRemark.setVisibility(View.VISIBLE);
                holder.tvRemark.setText(bean.getRemark());
            } else {
                holder.tvRemark.setVisibility(View.GONE);
            }

            // Only the row at changeBgIndex gets the highlight. Every other row gets back the
            // background its holder had when it was created, because holders are reused across
            // positions.
            if(-1!=changeBgIndex&&position==changeBgIndex){
                // setBackground needs API 16, so older devices get a plain color instead of the
                // drawable.
                if (Build.VERSION.SDK_INT >= 16)
                    holder.vContent.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.ic_score_item_get_bg));
                else
                    holder.vContent.setBackgroundColor(ContextCompat.getColor(mContext,R.color.app_main_color));
            }else{
                holder.vContent.setBackgroundDrawable(holder.defaultBg);
            }
            // The live icon shows only in style 1, and only for beans marked live.
            if (mStyle == 1) {
                if (bean.isIslive()) {
                    holder.ivIsLive.setVisibility(View.VISIBLE);
                } else {
                    holder.ivIsLive.setVisibility(View.GONE);
                }
            } else {
                holder.ivIsLive.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Joins at most the first three items, separated by two spaces. String.split drops trailing
     * empty fields, so "a,b," yields "a  b".
     */
    private String joinFirstThree(String[] arr) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arr.length && i < 3; i++) {
            if (i > 0) sb.append("  ");
            sb.append(arr[i]);
        }
        return sb.toString();
    }

    public int getChangeBgIndex() {
        return changeBgIndex;
    }

    /**
     * Pass -1 to clear the highlight. The previous and the new index are refreshed.
     */
    public void setChangeBgIndex(int changeBgIndex) {
        // The old index is refreshed only when it is set, differs from the new one and is still
        // below getItemCount. E.g. an old index of 5 is skipped after the list shrank to 3 items.
        // The new index is refreshed without a size check.
        int oldIndex = this.changeBgIndex;
        this.changeBgIndex = changeBgIndex;
        if(-1!=oldIndex&&oldIndex!=changeBgIndex&&oldIndex<getItemCount())
            notifyItemChanged(oldIndex);
        if(-1!=changeBgIndex)
        notifyItemChanged(changeBgIndex);
    }

    /**
     * Returns 0 for a row with a head name and 1 for one without, kept in VIEW_HEADER. An
     * out-of-range position returns 0 through the catch.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            if (TextUtils.isEmpty(mData.get(position).getHeadName())) {
                // This also writes VIEW_HEADER, which the header methods read. Whichever call ran
                // last here or in getHeaderId decides the next header layout.
                VIEW_HEADER=1;
            }else{
                VIEW_HEADER=0;
            }
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
        return VIEW_HEADER;
    }

    /**
     * Rows without a head name, and an empty list, give id 0; other rows use getDataHeadId. The
     * sticky-header library draws one header over adjacent rows with equal ids. It asks this for a
     * position right before it creates and binds that position's header, so the row's header
     * layout (VIEW_HEADER) is set here for it.
     */
    @Override
    public long getHeaderId(int position) {
        try {
            if(mData == null || mData.size() == 0){
                return 0;
            }
            if (TextUtils.isEmpty(mData.get(position).getHeadName())) {
                VIEW_HEADER=1;
                return 0;
            }else{
                VIEW_HEADER=0;
                return mData.get(position).getDataHeadId();
            }
        }catch (Exception e){
            // Any failure, such as an index out of range, is logged and falls through to id 0
            // without changing VIEW_HEADER.
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Picks the layout from VIEW_HEADER as set by getHeaderId for the header's position, not
        // from any argument here.
        if(VIEW_HEADER==0) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Only this
            // layout has the title views that onBindHeaderViewHolder fills.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.layout_list_score_head, parent, false)) {

            };
        }else {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.layout_list_score_head2, parent, false)) {

            };
        }
    }

    Animation animationHead;

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // Created once, on the first header bind, with the same fade as the row animation.
        if(animationHead == null){
            animationHead = new AlphaAnimation(0.0f, 1.0f);
            animationHead.setDuration(1000L);
            animationHead.setRepeatCount(Animation.INFINITE);
        }
        // Only the titled layout is filled. The plain header (VIEW_HEADER 1) gets no binding.
        if(VIEW_HEADER==0) {
            if(ListUtils.isEmpty(mData))
                return;

            RelativeLayout titleRl = (RelativeLayout)viewholder.itemView.findViewById(R.id.id_rl_head_title);
            TextView headNameTv = (TextView) viewholder.itemView.findViewById(R.id.id_tv_score_date);
            if (TextUtils.isEmpty(mData.get(position).getHeadName())) {
                titleRl.setVisibility(View.GONE);
            }else{
                // The title shows only when the header row's data size is not 0 and the local
                // setting score_set_sort is "league". Otherwise it is hidden.
                if(mData.get(position).getDataSize() != 0 && LoginUtility.getLocalInfo("score_set_sort").equals("league")){
                    titleRl.setVisibility(View.VISIBLE);
                    String tempName=TextUtils.isEmpty(mData.get(position).getHeadName()) ? "" : mData.get(position).getHeadName();
                    headNameTv.setText(tempName);
                    // An empty league color leaves the text color from the header's previous
                    // binding. A color that cannot be parsed falls back to the default league
                    // color.
                    if(!TextUtils.isEmpty(mData.get(position).getLeagueColor())) {
                        try {
                            headNameTv.setTextColor(Color.parseColor(mData.get(position).getLeagueColor()));
                        } catch (Exception e) {
                            headNameTv.setTextColor(mColorLeague);
                        }
                    }
                }else{
                    titleRl.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Receives the clicked row view and its adapter position.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Row holder. Its view fields are filled through ButterKnife.bind by
     * GQScoreAdapter$HomeViewHolder_ViewBinding.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{

        @BindView(R.id.rl_content)
        View vContent;

        @BindView(R.id.tv_match_time)
        TextView tvMatchTime;

        @BindView(R.id.tv_sort)
        TextView tvSort;

        @BindView(R.id.tv_league)
        TextView tvLeague;

        @BindView(R.id.cb_collect)
        CheckBox cbCollect;

        @BindView(R.id.tv_minute)
        TextView tvMinute;

        @BindView(R.id.tv_jqs)
        TextView tvJqs;

        @BindView(R.id.tv_circle)
        TextView tvCircle;

        @BindView(R.id.tv_score)
        TextView tvScore;

        @BindView(R.id.tv_home_team)
        GQTeamNameTextView tvHomeTeam;

        @BindView(R.id.tv_guest_team)
        GQTeamNameTextView tvGuestTeam;

        @BindView(R.id.tv_home_red)
        TextView tvHomeRed;

        @BindView(R.id.tv_home_yellow)
        TextView tvHomeYellow;

        @BindView(R.id.tv_guest_red)
        TextView tvGuestRed;

        @BindView(R.id.tv_guest_yellow)
        TextView tvGuestYellow;

        @BindView(R.id.tv_handicap_l)
        TextView tvHandicapL;

        @BindView(R.id.tv_handicap_r)
        TextView tvHandicapR;

        @BindView(R.id.tv_remark)
        TextView tvRemark;

        @BindView(R.id.tv_home_rank)
        TextView tvHomeRank;

        @BindView(R.id.tv_guest_rank)
        TextView tvGuesRank;

        @BindView(R.id.v_temp)
        TextView tvHalfScore;

        @BindView(R.id.id_num_desc)
        LinearLayout rlNumDesc;

        @BindView(R.id.id_qb_tv)
        ImageView tvQB;

        @BindView(R.id.id_tj_tv)
        ImageView tvTJ;

        @BindView(R.id.iv_islive)
        ImageView ivIsLive;

        private onItemClickListener itemClickListener;
        /**
         * The background of rl_content as inflated. It is kept so a row can be restored after a
         * highlight once the holder is reused.
         */
        private Drawable defaultBg;

        public HomeViewHolder(View itemView,final onItemClickListener itemClickListener){
            super(itemView);
            // Must run before defaultBg and the visibility calls below, which use the bound
            // fields.
            ButterKnife.bind(this,itemView);
            defaultBg = vContent.getBackground();

            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);

            // Starting visibility before the first bind. onBindViewHolder sets each of these
            // again.
            tvMatchTime.setVisibility(View.GONE);
            tvSort.setVisibility(View.GONE);
            tvJqs.setVisibility(View.GONE);
            tvHalfScore.setVisibility(View.INVISIBLE);

            rlNumDesc.setVisibility(View.INVISIBLE);
            tvTJ.setVisibility(View.INVISIBLE);
            tvQB.setVisibility(View.INVISIBLE);


        }


        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row has no
            // current position, and that value is passed on unchanged.
            if(null != itemClickListener)
                itemClickListener.onItemClick(view,getAdapterPosition());
        }
    }
}
