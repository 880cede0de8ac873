/*
 * Renders one match row of a selectable odds list inside an expandable adapter and lets the user
 * pick one of three outcome cells. onUpdateViews first labels the cells by the market type fixed
 * at construction. It then restores the highlight from a PublishingBean held in the application
 * cache under "user_programme_gq", fills the odds from the first entry of the bean's matching odds
 * list, and attaches click handlers. A click that passes the minimum-odds check replaces that
 * cached bean and posts it on the default EventBus, so every row shares that one cache key and a
 * rebind shows whatever the last accepted click stored. ButterKnife must bind the views in
 * onBindViews before onUpdateViews touches them.
 */
package com.zendedex.adapter.guess;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.MApplication;
import com.zendedex.R;
import com.zendedex.beans.OddsBean;
import com.zendedex.beans.follow.PublishingBean;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.GQTeamNameTextView;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 内容
 */
public class GQGuessContent2 extends AbstractExpandableAdapterItem implements View.OnClickListener {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.tv_home_team)
    GQTeamNameTextView tvHomeTeam;
    @BindView(R.id.tv_guest_team)
    GQTeamNameTextView tvGuestTeam;
    /**
     * These are plain TextViews despite their cb_ ids. For types 0 and 1, rbMiddle shows the goal
     * line, and each bind tags both views with a "position,choice" string.
     */
    @BindView(R.id.cb_middle)
    TextView rbMiddle;
    @BindView(R.id.cb_right)
    TextView rbRight;
    /**
     * Each left/right pair holds an outcome's label and its formatted odds. The click handlers
     * parse the right-hand text back as the odds to check, so it must stay either a number or
     * empty.
     */
    @BindView(R.id.tv_win_left)
    TextView tvWinLeft;
    @BindView(R.id.tv_win_right)
    TextView tvWinRight;
    @BindView(R.id.tv_p_left)
    TextView tvPLeft;
    @BindView(R.id.tv_p_right)
    TextView tvPRight;
    @BindView(R.id.tv_f_left)
    TextView tvFleft;
    @BindView(R.id.tv_f_right)
    TextView tvFright;

    /**
     * The three clickable outcome cells. Their selected state, together with the white text and
     * the visible check image, marks the cached pick.
     */
    @BindView(R.id.layShengPingfuLeft)
    FrameLayout layShengPingfuLeft;
    @BindView(R.id.layShengPingfuMiddle)
    FrameLayout layShengPingfuMiddle;
    @BindView(R.id.layShengPingfuRight)
    FrameLayout layShengPingfuRight;

    /**
     * Check marks; a bind with a matching cached pick makes exactly one of them visible.
     */
    @BindView(R.id.imgLeft)
    ImageView imgLeft;
    @BindView(R.id.imgMiddle)
    ImageView imgMiddle;
    @BindView(R.id.imgRight)
    ImageView imgRight;

    private HashMap<String, GQGuessMatchBean> mGuessMap;
    /**
     * Picks the labels, the odds list, the validation floor and the display-name rule. A value
     * outside 0, 1 and 3 gets no labels from the switch but takes the type-1 path everywhere else.
     */
    private int type;
    private Context mContext;
    private String value;
    private BaseExpandableAdapter mHandler;
    private int currentPos;
    public boolean isSingle = false;
    public String sid;

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    private int currentIndex;

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Stores the context, which every colour lookup during binding uses, and the market type that
     * drives the rest of the row.
     */
    public GQGuessContent2(Context context, HashMap<String, GQGuessMatchBean> mapDatas, int type, BaseExpandableAdapter handler, List<GQGuessMatchBean> beans) {
        this.mGuessMap = mapDatas;
        mContext = context;
        this.type = type;
        this.mHandler = handler;

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_select_shengpingfu_list_item_layout;
    }

    @Override
    public void onBindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onSetViews() {

    }

    private int choice;//1平 0负 3胜
    /**
     * Each accepted click sets this to System.currentTimeMillis() just before the event is posted.
     */
    public long hasRuntime;//按钮时延记录点

    @Override
    public void onUpdateViews(Object model, final int positionInParent) {
        super.onUpdateViews(model, positionInParent);
        onSetViews();
        // The suffixes match the choice codes of the middle and right cells. For example, position
        // 4 gives "4,1" and "4,0".
        rbMiddle.setTag(positionInParent+",1");
        rbRight.setTag(positionInParent+",0");

        // Types 0 and 1 leave the middle label empty, because their middle cell shows the goal
        // line in rbMiddle instead of draw odds.
        switch (type) {
            case 0://0:进球大小
                tvWinLeft.setText("大");
                tvPLeft.setText("");
                tvFleft.setText("小");
                break;
            case 1://1:让球
                tvWinLeft.setText("主");
                tvPLeft.setText("");
                tvFleft.setText("客");
                break;
            case 3://3:胜平负
                tvWinLeft.setText("胜");
                tvPLeft.setText("平");
                tvFleft.setText("负");
                break;

            default:
                break;
        }


        final GQGuessMatchBean bean = (GQGuessMatchBean) model;
        // A null result is treated as no pick at all.
        PublishingBean publishingBean = (PublishingBean) MApplication.aCache.getAsObject("user_programme_gq");
        // Both the sid and the type string must match. For example, a pick cached with type "3"
        // highlights nothing in the type-0 or type-1 list for the same match.
        if (publishingBean != null && publishingBean.getsId().equals(bean.getSid()) && publishingBean.getType().equals("" + type)) {
            Log.e("HU", "publishingBean.getsId()===" + publishingBean.getsId() + "===bean.getSid()==" + bean.getSid());
            // Choice "3" highlights the left cell and "1" the middle cell. Any other value,
            // normally "0" from the right cell, highlights the right cell.
            if (publishingBean.getChoice().equals("3")) {
                layShengPingfuLeft.setSelected(true);
                tvWinLeft.setTextColor(mContext.getColor(R.color.color_white));
                tvWinRight.setTextColor(mContext.getColor(R.color.color_white));
                tvFleft.setTextColor(mContext.getColor(R.color.color_373737));
                tvFright.setTextColor(mContext.getColor(R.color.color_373737));
                tvPLeft.setTextColor(mContext.getColor(R.color.color_373737));
                tvPRight.setTextColor(mContext.getColor(R.color.color_373737));
                layShengPingfuMiddle.setSelected(false);
                layShengPingfuRight.setSelected(false);
                imgLeft.setVisibility(View.VISIBLE);
                imgMiddle.setVisibility(View.INVISIBLE);
                imgRight.setVisibility(View.INVISIBLE);
            } else if (publishingBean.getChoice().equals("1")) {
                tvPLeft.setTextColor(mContext.getColor(R.color.color_white));
                tvPRight.setTextColor(mContext.getColor(R.color.color_white));
                tvWinLeft.setTextColor(mContext.getColor(R.color.color_373737));
                tvWinRight.setTextColor(mContext.getColor(R.color.color_373737));
                tvFleft.setTextColor(mContext.getColor(R.color.color_373737));
                tvFright.setTextColor(mContext.getColor(R.color.color_373737));
                layShengPingfuMiddle.setSelected(true);
                layShengPingfuRight.setSelected(false);
                layShengPingfuLeft.setSelected(false);
                imgLeft.setVisibility(View.INVISIBLE);
                imgMiddle.setVisibility(View.VISIBLE);
                imgRight.setVisibility(View.INVISIBLE);
            } else {
                tvFleft.setTextColor(mContext.getColor(R.color.color_white));
                tvFright.setTextColor(mContext.getColor(R.color.color_white));
                tvWinLeft.setTextColor(mContext.getColor(R.color.color_373737));
                tvWinRight.setTextColor(mContext.getColor(R.color.color_373737));
                tvPLeft.setTextColor(mContext.getColor(R.color.color_373737));
                tvPRight.setTextColor(mContext.getColor(R.color.color_373737));
                layShengPingfuRight.setSelected(true);
                layShengPingfuMiddle.setSelected(false);
                layShengPingfuLeft.setSelected(false);
                imgLeft.setVisibility(View.INVISIBLE);
                imgMiddle.setVisibility(View.INVISIBLE);
                imgRight.setVisibility(View.VISIBLE);
            }
        } else {
            // With no matching pick, everything returns to the neutral look. This clears any
            // highlight left from the row these views showed before.
            imgLeft.setVisibility(View.INVISIBLE);
            imgMiddle.setVisibility(View.INVISIBLE);
            imgRight.setVisibility(View.INVISIBLE);
            tvWinLeft.setTextColor(mContext.getColor(R.color.color_373737));
            tvWinRight.setTextColor(mContext.getColor(R.color.color_373737));
            tvFleft.setTextColor(mContext.getColor(R.color.color_373737));
            tvFright.setTextColor(mContext.getColor(R.color.color_373737));
            tvPLeft.setTextColor(mContext.getColor(R.color.color_373737));
            tvPRight.setTextColor(mContext.getColor(R.color.color_373737));
            layShengPingfuRight.setSelected(false);
            layShengPingfuMiddle.setSelected(false);
            layShengPingfuLeft.setSelected(false);
        }

        // Formats with two decimals and at least one integer digit. For example, "1.7" becomes
        // "1.70" and ".85" becomes "0.85". Text that is not a number makes Double.parseDouble
        // throw before formatting.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        // Type 3 keeps the middle cell enabled for draws. The other branches disable it, so
        // Android does not deliver touch clicks to it, and it only displays the goal line.
        if (type == 3) {//3:胜平负
            // Only the first odds entry is shown. An empty list clears the odds texts.
            if (!ListUtils.isEmpty(bean.getSpf())) {
                OddsBean oddsBean = bean.getSpf().get(0);
                tvWinRight.setText(TextUtils.isEmpty(oddsBean.getUpodds()) ? "" : decimalFormat.format(Double.parseDouble(oddsBean.getUpodds())));
                // For type 3, the draw odds come from getGoal, the same field the other types use
                // as the goal-line fallback.
                tvPRight.setText(TextUtils.isEmpty(oddsBean.getGoal()) ? "" : decimalFormat.format(Double.parseDouble(oddsBean.getGoal())));
                tvFright.setText(TextUtils.isEmpty(oddsBean.getDownodds()) ? "" : decimalFormat.format(Double.parseDouble(oddsBean.getDownodds())));
            } else {
                tvWinRight.setText("");
                tvPRight.setText("");
                tvFright.setText("");
            }
            layShengPingfuMiddle.setEnabled(true);
        } else if (type == 0) {//0:进球大小
            layShengPingfuMiddle.setEnabled(false);
            if (!ListUtils.isEmpty(bean.getDx())) {
                OddsBean oddsBean = bean.getDx().get(0);
                tvWinRight.setText(TextUtils.isEmpty(oddsBean.getUpodds()) ? "" : decimalFormat.format(Double.parseDouble(oddsBean.getUpodds())));
                // The goal line prefers goalname and falls back to goal. It is shown as given,
                // without decimal formatting.
                String goalname = oddsBean.getGoalname();
                if (!TextUtils.isEmpty(goalname)) {
                    rbMiddle.setText(goalname);
                } else {
                    rbMiddle.setText(TextUtils.isEmpty(oddsBean.getGoal()) ? "" : oddsBean.getGoal());
                }
                tvFright.setText(TextUtils.isEmpty(oddsBean.getDownodds()) ? "" : decimalFormat.format(Double.parseDouble(oddsBean.getDownodds())));
            } else {
                tvWinRight.setText("");
                rbMiddle.setText("");
                tvFright.setText("");
            }
        } else {//1
            // Handles type 1 and any unlisted type with the Rq list.
            layShengPingfuMiddle.setEnabled(false);
            if (!ListUtils.isEmpty(bean.getRq())) {
                OddsBean oddsBean = bean.getRq().get(0);
                tvWinRight.setText(TextUtils.isEmpty(oddsBean.getUpodds()) ? "" : decimalFormat.format(Double.parseDouble(oddsBean.getUpodds())));
                String goalname = oddsBean.getGoalname();
                if (!TextUtils.isEmpty(goalname)) {
                    rbMiddle.setText(goalname);
                } else {
                    rbMiddle.setText(TextUtils.isEmpty(oddsBean.getGoal()) ? "" : oddsBean.getGoal());
                }
                tvFright.setText(TextUtils.isEmpty(oddsBean.getDownodds()) ? "" : decimalFormat.format(Double.parseDouble(oddsBean.getDownodds())));
            } else {
                tvWinRight.setText("");
                rbMiddle.setText("");
                tvFright.setText("");
            }
        }

        // Reads the odds back from the displayed text, not the bean, so it checks exactly what the
        // user sees. Empty text means there are no odds, and the click is ignored without a toast.
        layShengPingfuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tvWinRight.getText().toString())) {
                    return;
                }
                // The comparison is strict, so the floor itself passes. For type 3, "1.69" is
                // rejected with a toast while "1.70" is accepted. For the other types the floor is
                // 0.7.
                if (type == 3) {//3:胜平负 最低赔率为1.70
                    if (Double.parseDouble(tvWinRight.getText().toString()) < 1.7) {
                        ToastUtils.toastShort("胜平负推荐最低赔率需大于1.70");
                        return;
                    }
                } else if (type == 0) {//0:进球大小 最低赔率为0.7
                    if (Double.parseDouble(tvWinRight.getText().toString()) < 0.7) {
                        ToastUtils.toastShort("大小球推荐最低赔率需大于0.70");
                        return;
                    }
                } else {
                    if (Double.parseDouble(tvWinRight.getText().toString()) < 0.7) {
                        ToastUtils.toastShort("让球推荐最低赔率需大于0.70");
                        return;
                    }
                }

                // Copies the match identity and the chosen outcome into a new bean. onUpdateViews
                // compares its sId and type with a row to restore the highlight.
                PublishingBean publishingBean = new PublishingBean();
                publishingBean.setChoice("3");
                publishingBean.setgName(bean.getGuestteam());
                publishingBean.setsId(bean.getSid() + "");
                publishingBean.setMatchtime(bean.getMatchtime());
                publishingBean.sethName(bean.getHometeam());
                publishingBean.setType(type + "");
                publishingBean.setLeague(bean.getLeague());

                // Type 3 prefixes the left label. For the others, the left label is joined with
                // the goal line, for example "大" and goalname "2.5" give "大2.5". If the Dx or Rq
                // list is empty, the display name is left unset.
                if (type == 3) {//3:胜平负
                    publishingBean.setDisplayName("主" + tvWinLeft.getText().toString());
                } else if (type == 0) {//0:进球大小
                    if (!ListUtils.isEmpty(bean.getDx())) {
                        if (!TextUtils.isEmpty(bean.getDx().get(0).getGoalname())) {
                            publishingBean.setDisplayName(tvWinLeft.getText().toString() + bean.getDx().get(0).getGoalname());
                        } else {
                            publishingBean.setDisplayName(tvWinLeft.getText().toString() + bean.getDx().get(0).getGoal());
                        }
                    }
                } else if (!ListUtils.isEmpty(bean.getRq())) {
                    if (!TextUtils.isEmpty(bean.getRq().get(0).getGoalname())) {
                        publishingBean.setDisplayName(tvWinLeft.getText().toString() + bean.getRq().get(0).getGoalname());
                    } else {
                        publishingBean.setDisplayName(tvWinLeft.getText().toString() + bean.getRq().get(0).getGoal());
                    }
                }
                // Keeps only one pick under the key. The handler does not change the highlight
                // itself; that changes only when onUpdateViews runs again and reads this cached
                // bean.
                MApplication.aCache.remove("user_programme_gq");
                MApplication.aCache.put("user_programme_gq", publishingBean);
                hasRuntime = System.currentTimeMillis();
                // Posted after the cache is updated, so code handling the event can already read
                // the new pick from the cache.
                EventBus.getDefault().post(publishingBean);
            }
        });

        // Only type 3 has an odds floor here, because the cell is disabled for the other types.
        // Empty draw text still ignores the click.
        layShengPingfuMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tvPRight.getText().toString())) {
                    return;
                }
                if (type == 3) {//3:胜平负 最低赔率为1.70
                    if (Double.parseDouble(tvPRight.getText().toString()) < 1.7) {
                        ToastUtils.toastShort("胜平负推荐最低赔率需大于1.70");
                        return;
                    }
                }
                PublishingBean publishingBean = new PublishingBean();
                publishingBean.setChoice("1");
                publishingBean.setgName(bean.getGuestteam());
                publishingBean.setsId(bean.getSid() + "");
                publishingBean.setMatchtime(bean.getMatchtime());
                publishingBean.sethName(bean.getHometeam());
                publishingBean.setType(type + "");
                publishingBean.setLeague(bean.getLeague());
                // Outside type 3, the name uses the first Rq entry, preferring goalname over goal.
                if (type == 3) {//3:胜平负
                    publishingBean.setDisplayName("主" + tvPLeft.getText().toString());
                } else {
                    if (!TextUtils.isEmpty(bean.getRq().get(0).getGoalname())) {
                        publishingBean.setDisplayName(tvPLeft.getText().toString() + bean.getRq().get(0).getGoalname());
                    } else {
                        publishingBean.setDisplayName(tvPLeft.getText().toString() + bean.getRq().get(0).getGoal());
                    }
                }
                MApplication.aCache.remove("user_programme_gq");
                MApplication.aCache.put("user_programme_gq", publishingBean);
                hasRuntime = System.currentTimeMillis();
                EventBus.getDefault().post(publishingBean);

            }
        });
        // Mirrors the left handler, but reads tvFright, uses choice "0" and builds the name from
        // tvFleft.
        layShengPingfuRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tvFright.getText().toString())) {
                    return;
                }
                if (type == 3) {//3:胜平负 最低赔率为1.70
                    if (Double.parseDouble(tvFright.getText().toString()) < 1.7) {
                        ToastUtils.toastShort("胜平负推荐最低赔率需大于1.70");
                        return;
                    }
                } else if (type == 0) {//0:进球大小 最低赔率为0.7
                    if (Double.parseDouble(tvFright.getText().toString()) < 0.7) {
                        ToastUtils.toastShort("大小球推荐最低赔率需大于0.70");
                        return;
                    }
                } else {
                    if (Double.parseDouble(tvFright.getText().toString()) < 0.7) {
                        ToastUtils.toastShort("让球推荐最低赔率需大于0.70");
                        return;
                    }
                }


                PublishingBean publishingBean = new PublishingBean();
                publishingBean.setChoice("0");
                publishingBean.setgName(bean.getGuestteam());
                publishingBean.setsId(bean.getSid() + "");
                publishingBean.setMatchtime(bean.getMatchtime());
                publishingBean.sethName(bean.getHometeam());
                publishingBean.setType(type + "");
                publishingBean.setLeague(bean.getLeague());
                // The display-name rule is the same as in the left handler, with the right-hand
                // label.
                if (type == 3) {//3:胜平负
                    publishingBean.setDisplayName("主" + tvFleft.getText().toString());
                } else if (type == 0) {//0:进球大小
                    if (!ListUtils.isEmpty(bean.getDx())) {
                        if (!TextUtils.isEmpty(bean.getDx().get(0).getGoalname())) {
                            publishingBean.setDisplayName(tvFleft.getText().toString() + bean.getDx().get(0).getGoalname());
                        } else {
                            publishingBean.setDisplayName(tvFleft.getText().toString() + bean.getDx().get(0).getGoal());
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.getRq().get(0).getGoalname())) {
                        publishingBean.setDisplayName(tvFleft.getText().toString() + bean.getRq().get(0).getGoalname());
                    } else {
                        publishingBean.setDisplayName(tvFleft.getText().toString() + bean.getRq().get(0).getGoal());
                    }
                }
                MApplication.aCache.remove("user_programme_gq");
                MApplication.aCache.put("user_programme_gq", publishingBean);
                hasRuntime = System.currentTimeMillis();
                EventBus.getDefault().post(publishingBean);

            }
        });

        tvHomeTeam.setText(bean.getHometeam());
        tvGuestTeam.setText(bean.getGuestteam());
        tv_sort.setText(!TextUtils.isEmpty(bean.getLeague()) ? bean.getLeague() : "");
        // getLeagueColor must return a string Color.parseColor accepts, such as "#3A7BD5";
        // otherwise the call throws.
        tv_sort.setTextColor(Color.parseColor(bean.getLeagueColor()));

        // Match time is parsed as epoch milliseconds from a decimal string. On any failure the
        // exception is swallowed, and tvTime keeps whatever text it had before.
        try {
            tvTime.setText(Utils.dateFormat.format(new Date(Long.parseLong(bean.getMatchtime()))));
        } catch (Exception e) {

        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        if (getExpandableListItem() != null && getExpandableListItem().getChildItemList() != null) {
            if (getExpandableListItem().isExpanded()) {
                collapseView();
            } else {
                expandView();
            }
        }
    }

    public void setSelectGQGuessMatchBeans(List<GQGuessMatchBean> beans) {
    }
}
