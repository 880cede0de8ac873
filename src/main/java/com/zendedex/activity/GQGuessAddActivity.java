/*
 * Lets the user pick one outcome across three play types of a match and submit it as a
 * recommendation. initView starts task 256, whose response fills mBean; getOddsData then shows the
 * first odds entry of each type and hides each type with no odds. Each of the seven check boxes
 * records the play type and pick in index, type, choiceItem and choiceType, runs checkInput
 * against an odds floor, and calls isCheckBtn to set the checked states and colors. The confirm
 * button re-checks the pick and opens a dialog, whose right button starts task 274; that task
 * posts the pick, and on success the screen closes with RESULT_OK.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.OddsBean;
import com.zendedex.beans.SendRecommendBean;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.utils.DialogUtil;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.zendedex.view.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 推荐发布
 */
public class GQGuessAddActivity extends BaseActivity implements View.OnLayoutChangeListener
        , View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rl_root)
    View vRoot;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Sent as playType. Every listener pairs it with type: index 1 with type 3, 2 with 1, and 3
     * with 0. checkInput uses it to choose which odds list to read and which floor to apply.
     */
    int index = 1;  //玩法: 1:胜平负,2:让球,3:大小
    /**
     * Chooses the odds list for task 274 in onTaskLoading: 3 reads spf, 1 reads rq and 0 reads dx.
     * Each listener sets it together with index.
     */
    private int type = 3;
    /**
     * The odds string checkInput last read for play type 1. As a field, it keeps its value between
     * calls.
     */
    String result = "";
    /**
     * The same for play types 2 and 3, which share this field and the 0.6 floor.
     */
    String result2 = "";

    /**
     * The side picked: "1" is the left box, "2" the middle box (play type 1 only) and "3" the
     * right box.
     */
    String choiceItem = "";  //点击
    /**
     * Sent as choice. It is empty until a box is checked, and checkInput sets it to "2" on a
     * rejected pick. onClick only submits when it is "3", "1" or "0".
     */
    String choiceType = "";  //3:胜,1:平,0:负

    /**
     * GET request for the match's odds, run as task 256 with ScheduleID set to sId.
     */
    private RequestBean recommendBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/pc/recommend/schedule/show", Method.GET);

    private String sId = "";//比赛id
    private String hName = "";//主队名字
    private String gName = "";//客队名字
    /**
     * Set by getOddsData from the first entry of each non-empty odds list it visits, so the last
     * such list wins.
     */
    private String company = "";

    @BindView(R.id.id_back_rl)
    LinearLayout rlBack;
    @BindView(R.id.id_tv_homename)
    TextView tvHomeName;
    @BindView(R.id.id_tv_guestname)
    TextView tvGuestName;

    @BindView(R.id.cb_left)
    CheckBox cbLeft;
    @BindView(R.id.cb_middle)
    CheckBox cbMiddle;
    @BindView(R.id.cb_right)
    CheckBox cbRight;
    @BindView(R.id.tv_win_left)
    TextView tvWinLeft;  //主胜
    @BindView(R.id.tv_win_right)
    TextView tvWinRight;
    @BindView(R.id.tv_p_left)
    TextView tvPleft;    //平
    @BindView(R.id.tv_p_right)
    TextView tvPright;
    @BindView(R.id.tv_f_left)
    TextView tvFleft;  //客胜
    @BindView(R.id.tv_f_right)
    TextView tvFright;

    @BindView(R.id.cb_left_rq)
    CheckBox cbRqLeft;
    @BindView(R.id.cb_right_rq)
    CheckBox cbRqRight;
    @BindView(R.id.tv_win_left_rq)
    TextView tvHomeLeftRQ;  //主队
    @BindView(R.id.tv_win_right_rq)
    TextView tvHomeRightRQ;
    @BindView(R.id.tv_f_left_rq)
    TextView tvGuestLeftRQ;  //客队
    @BindView(R.id.tv_f_right_rq)
    TextView tvGuestRightRQ;

    @BindView(R.id.cb_left_dx)
    CheckBox cbDxLeft;
    @BindView(R.id.cb_right_dx)
    CheckBox cbDxRight;
    @BindView(R.id.tv_win_left_dx)
    TextView tvHomeLeftDx;
    @BindView(R.id.tv_win_right_dx)
    TextView tvHomeRightDx;
    @BindView(R.id.tv_f_left_dx)
    TextView tvGuestLeftDx;
    @BindView(R.id.tv_f_right_dx)
    TextView tvGuestRightDx;

    @BindView(R.id.id_tv_rq)
    TextView tvRqTitle;
    @BindView(R.id.ll_info_rq)
    LinearLayout rlRq;
    @BindView(R.id.id_tv_spf)
    TextView tvSpfTitle;
    @BindView(R.id.ll_info_spf)
    LinearLayout rlSpf;
    @BindView(R.id.id_tv_dxq)
    TextView tvDxTitle;
    @BindView(R.id.ll_info_dx)
    LinearLayout rlDx;

    /**
     * Odds returned by task 256. It is null until that response is handled, and checkInput,
     * getOddsData and getChoiceSingleStr all dereference it.
     */
    private GQGuessMatchBean mBean;
    OddsBean oddsBean;
    /**
     * POST that creates the recommendation, run as task 274 from the dialog's right button.
     */
    private RequestBean addBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/quiz/addQuiz", Method.POST);

    @Override
    protected void initView() {
        // Starts the odds request at once. Any pick made before the response arrives reaches
        // checkInput while mBean is still null.
        newTask(256);
        // Shows the names stored by initData; the tab keeps a gap before the guest name.
        tvHomeName.setText(hName + "\t");
        tvGuestName.setText(gName);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Play type 1, left pick, with choiceType "3". A pick under the floor is shown as a toast
        // and every box is left unchecked; checkInput has already cleared all seven boxes in that
        // case.
        cbLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {//选中
                    index = 1;
                    type = 3;
                    choiceItem = "1";
                    choiceType = "3";
                    String result = checkInput();
                    if (TextUtils.isEmpty(result)) {
                        isCheckBtn(true, false, false
                                , false, false, false, false);
                    } else {
                        ToastUtils.toastLong(result);
                        isCheckBtn(false, false, false
                                , false, false, false, false);
                    }
                } else {
                    // This branch runs on any uncheck, whether it comes from the user, isCheckBtn
                    // or checkInput. It passes false for every box and restores the default
                    // backgrounds and colors.
                    isCheckBtn(false, false, false
                            , false, false, false, false);
                    allSetNocheck();
                }
            }
        });

        // Play type 1, middle pick, with choiceType "1". This is the only pick for which
        // checkInput reads getGoal.
        cbMiddle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {//选中
                    index = 1;
                    type = 3;
                    choiceItem = "2";
                    choiceType = "1";
                    String result = checkInput();
                    if (TextUtils.isEmpty(result)) {
                        isCheckBtn(false, true, false
                                , false, false, false, false);
                    } else {
                        ToastUtils.toastLong(result);
                        isCheckBtn(false, false, false
                                , false, false, false, false);
                    }
                } else {
                    isCheckBtn(false, false, false
                            , false, false, false, false);
                    allSetNocheck();
                }
            }
        });

        // Play type 1, right pick, with choiceType "0". checkInput reads getDownodds for it.
        cbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {//选中
                    index = 1;
                    type = 3;
                    choiceItem = "3";
                    choiceType = "0";
                    String result = checkInput();
                    if (TextUtils.isEmpty(result)) {
                        isCheckBtn(false, false, true
                                , false, false, false, false);
                    } else {
                        ToastUtils.toastLong(result);
                        isCheckBtn(false, false, false
                                , false, false, false, false);
                    }
                } else {
                    isCheckBtn(false, false, false
                            , false, false, false, false);
                    allSetNocheck();
                }
            }
        });

        // Play type 2 (type 1), left pick, with choiceType "3". Play type 2 has no middle box, so
        // only items "1" and "3" occur.
        cbRqLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {//选中
                    index = 2;
                    type = 1;
                    choiceItem = "1";
                    choiceType = "3";
                    String result = checkInput();
                    if (TextUtils.isEmpty(result)) {
                        isCheckBtn(false, false, false
                                , true, false, false, false);
                    } else {
                        ToastUtils.toastLong(result);
                        isCheckBtn(false, false, false
                                , false, false, false, false);
                    }
                } else {
                    isCheckBtn(false, false, false
                            , false, false, false, false);
                    allSetNocheck();
                }
            }
        });

        // Play type 2, right pick, with choiceType "0", read from the rq list's down odds.
        cbRqRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {//选中
                    index = 2;
                    type = 1;
                    choiceItem = "3";
                    choiceType = "0";
                    String result = checkInput();
                    if (TextUtils.isEmpty(result)) {
                        isCheckBtn(false, false, false
                                , false, true, false, false);
                    } else {
                        ToastUtils.toastLong(result);
                        isCheckBtn(false, false, false
                                , false, false, false, false);
                    }
                } else {
                    isCheckBtn(false, false, false
                            , false, false, false, false);
                    allSetNocheck();
                }
            }
        });

        // Play type 3 (type 0), left pick, with choiceType "3", read from the dx list's up odds.
        cbDxLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {//选中
                    index = 3;
                    type = 0;
                    choiceItem = "1";
                    choiceType = "3";
                    String result = checkInput();
                    if (TextUtils.isEmpty(result)) {
                        isCheckBtn(false, false, false
                                , false, false, true, false);
                    } else {
                        ToastUtils.toastLong(result);
                        isCheckBtn(false, false, false
                                , false, false, false, false);
                    }
                } else {
                    isCheckBtn(false, false, false
                            , false, false, false, false);
                    allSetNocheck();
                }
            }
        });
        // Play type 3, right pick, with choiceType "0". The same 0.6 floor as play type 2 applies.
        cbDxRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {//选中
                    index = 3;
                    type = 0;
                    choiceItem = "3";
                    choiceType = "0";
                    String result = checkInput();
                    if (TextUtils.isEmpty(result)) {
                        isCheckBtn(false, false, false
                                , false, false, false, true);
                    } else {
                        ToastUtils.toastLong(result);
                        isCheckBtn(false, false, false
                                , false, false, false, false);
                    }
                } else {
                    isCheckBtn(false, false, false
                            , false, false, false, false);
                    allSetNocheck();
                }
            }
        });
    }

    /**
     * Changes the look only. Every box gets its unselected background, left labels turn
     * filter_text and right odds turn app_main_color; checked states are left as they are.
     */
    private void allSetNocheck() {
        cbLeft.setBackgroundResource(R.mipmap.ic_article_spf);
        cbRight.setBackgroundResource(R.mipmap.ic_article_spf);
        cbMiddle.setBackgroundResource(R.mipmap.ic_article_spf);
        cbRqLeft.setBackgroundResource(R.mipmap.ic_article_rq);
        cbRqRight.setBackgroundResource(R.mipmap.ic_article_rq);
        cbDxLeft.setBackgroundResource(R.mipmap.ic_article_rq);
        cbDxRight.setBackgroundResource(R.mipmap.ic_article_rq);

        tvWinLeft.setTextColor(getResources().getColor(R.color.filter_text));
        tvWinRight.setTextColor(getResources().getColor(R.color.app_main_color));
        tvPleft.setTextColor(getResources().getColor(R.color.filter_text));
        tvPright.setTextColor(getResources().getColor(R.color.app_main_color));
        tvFleft.setTextColor(getResources().getColor(R.color.filter_text));
        tvFright.setTextColor(getResources().getColor(R.color.app_main_color));

        tvHomeLeftRQ.setTextColor(getResources().getColor(R.color.filter_text));
        tvHomeRightRQ.setTextColor(getResources().getColor(R.color.app_main_color));
        tvGuestLeftRQ.setTextColor(getResources().getColor(R.color.filter_text));
        tvGuestRightRQ.setTextColor(getResources().getColor(R.color.app_main_color));

        tvHomeLeftDx.setTextColor(getResources().getColor(R.color.filter_text));
        tvHomeRightDx.setTextColor(getResources().getColor(R.color.app_main_color));
        tvGuestLeftDx.setTextColor(getResources().getColor(R.color.filter_text));
        tvGuestRightDx.setTextColor(getResources().getColor(R.color.app_main_color));
    }

    /**
     * Sets each box's checked state in a fixed order. For each box that ends up checked, it gives
     * that box the _check background, turns its two labels white and resets all other visuals.
     * CompoundButton.setChecked notifies the listener whenever the state changes, so each call
     * here can re-enter the handlers set in initView. Every caller passes at most one true.
     */
    public void isCheckBtn(boolean cbLeftH, boolean cbMiddleH, boolean cbRightH
            , boolean cbRqLeftH, boolean cbRqRightH, boolean cbDxLeftH, boolean cbDxRightH) {
        cbLeft.setChecked(cbLeftH);
        // The state is read back after setChecked, so this test sees any change a listener made
        // during that call.
        if (cbLeft.isChecked()) {
            cbLeft.setBackgroundResource(R.mipmap.ic_article_spf_check);
            cbRight.setBackgroundResource(R.mipmap.ic_article_spf);
            cbMiddle.setBackgroundResource(R.mipmap.ic_article_spf);
            cbRqLeft.setBackgroundResource(R.mipmap.ic_article_rq);
            cbRqRight.setBackgroundResource(R.mipmap.ic_article_rq);
            cbDxLeft.setBackgroundResource(R.mipmap.ic_article_rq);
            cbDxRight.setBackgroundResource(R.mipmap.ic_article_rq);

            tvWinLeft.setTextColor(getResources().getColor(R.color.white));
            tvWinRight.setTextColor(getResources().getColor(R.color.white));
            tvPleft.setTextColor(getResources().getColor(R.color.filter_text));
            tvPright.setTextColor(getResources().getColor(R.color.app_main_color));
            tvFleft.setTextColor(getResources().getColor(R.color.filter_text));
            tvFright.setTextColor(getResources().getColor(R.color.app_main_color));

            tvHomeLeftRQ.setTextColor(getResources().getColor(R.color.filter_text));
            tvHomeRightRQ.setTextColor(getResources().getColor(R.color.app_main_color));
            tvGuestLeftRQ.setTextColor(getResources().getColor(R.color.filter_text));
            tvGuestRightRQ.setTextColor(getResources().getColor(R.color.app_main_color));

            tvHomeLeftDx.setTextColor(getResources().getColor(R.color.filter_text));
            tvHomeRightDx.setTextColor(getResources().getColor(R.color.app_main_color));
            tvGuestLeftDx.setTextColor(getResources().getColor(R.color.filter_text));
            tvGuestRightDx.setTextColor(getResources().getColor(R.color.app_main_color));
        }

        cbMiddle.setChecked(cbMiddleH);
        if (cbMiddle.isChecked()) {
            cbLeft.setBackgroundResource(R.mipmap.ic_article_spf);
            cbRight.setBackgroundResource(R.mipmap.ic_article_spf);
            cbMiddle.setBackgroundResource(R.mipmap.ic_article_spf_check);
            cbRqLeft.setBackgroundResource(R.mipmap.ic_article_rq);
            cbRqRight.setBackgroundResource(R.mipmap.ic_article_rq);
            cbDxLeft.setBackgroundResource(R.mipmap.ic_article_rq);
            cbDxRight.setBackgroundResource(R.mipmap.ic_article_rq);

            tvWinLeft.setTextColor(getResources().getColor(R.color.filter_text));
            tvWinRight.setTextColor(getResources().getColor(R.color.app_main_color));
            tvPleft.setTextColor(getResources().getColor(R.color.white));
            tvPright.setTextColor(getResources().getColor(R.color.white));
            tvFleft.setTextColor(getResources().getColor(R.color.filter_text));
            tvFright.setTextColor(getResources().getColor(R.color.app_main_color));

            tvHomeLeftRQ.setTextColor(getResources().getColor(R.color.filter_text));
            tvHomeRightRQ.setTextColor(getResources().getColor(R.color.app_main_color));
            tvGuestLeftRQ.setTextColor(getResources().getColor(R.color.filter_text));
            tvGuestRightRQ.setTextColor(getResources().getColor(R.color.app_main_color));

            tvHomeLeftDx.setTextColor(getResources().getColor(R.color.filter_text));
            tvHomeRightDx.setTextColor(getResources().getColor(R.color.app_main_color));
            tvGuestLeftDx.setTextColor(getResources().getColor(R.color.filter_text));
            tvGuestRightDx.setTextColor(getResources().getColor(R.color.app_main_color));
        }
        cbRight.setChecked(cbRightH);
        if (cbRight.isChecked()) {
            cbLeft.setBackgroundResource(R.mipmap.ic_article_spf);
            cbRight.setBackgroundResource(R.mipmap.ic_article_spf_check);
            cbMiddle.setBackgroundResource(R.mipmap.ic_article_spf);
            cbRqLeft.setBackgroundResource(R.mipmap.ic_article_rq);
            cbRqRight.setBackgroundResource(R.mipmap.ic_article_rq);
            cbDxLeft.setBackgroundResource(R.mipmap.ic_article_rq);
            cbDxRight.setBackgroundResource(R.mipmap.ic_article_rq);

            tvWinLeft.setTextColor(getResources().getColor(R.color.filter_text));
            tvWinRight.setTextColor(getResources().getColor(R.color.app_main_color));
            tvPleft.setTextColor(getResources().getColor(R.color.filter_text));
            tvPright.setTextColor(getResources().getColor(R.color.app_main_color));
            tvFleft.setTextColor(getResources().getColor(R.color.white));
            tvFright.setTextColor(getResources().getColor(R.color.white));

            tvHomeLeftRQ.setTextColor(getResources().getColor(R.color.filter_text));
            tvHomeRightRQ.setTextColor(getResources().getColor(R.color.app_main_color));
            tvGuestLeftRQ.setTextColor(getResources().getColor(R.color.filter_text));
            tvGuestRightRQ.setTextColor(getResources().getColor(R.color.app_main_color));

            tvHomeLeftDx.setTextColor(getResources().getColor(R.color.filter_text));
            tvHomeRightDx.setTextColor(getResources().getColor(R.color.app_main_color));
            tvGuestLeftDx.setTextColor(getResources().getColor(R.color.filter_text));
            tvGuestRightDx.setTextColor(getResources().getColor(R.color.app_main_color));
        }
        cbRqLeft.setChecked(cbRqLeftH);
        if (cbRqLeft.isChecked()) {
            cbLeft.setBackgroundResource(R.mipmap.ic_article_spf);
            cbRight.setBackgroundResource(R.mipmap.ic_article_spf);
            cbMiddle.setBackgroundResource(R.mipmap.ic_article_spf);
            cbRqLeft.setBackgroundResource(R.mipmap.ic_article_rq_check);
            cbRqRight.setBackgroundResource(R.mipmap.ic_article_rq);
            cbDxLeft.setBackgroundResource(R.mipmap.ic_article_rq);
            cbDxRight.setBackgroundResource(R.mipmap.ic_article_rq);

            tvWinLeft.setTextColor(getResources().getColor(R.color.filter_text));
            tvWinRight.setTextColor(getResources().getColor(R.color.app_main_color));
            tvPleft.setTextColor(getResources().getColor(R.color.filter_text));
            tvPright.setTextColor(getResources().getColor(R.color.app_main_color));
            tvFleft.setTextColor(getResources().getColor(R.color.filter_text));
            tvFright.setTextColor(getResources().getColor(R.color.app_main_color));

            tvHomeLeftRQ.setTextColor(getResources().getColor(R.color.white));
            tvHomeRightRQ.setTextColor(getResources().getColor(R.color.white));
            tvGuestLeftRQ.setTextColor(getResources().getColor(R.color.filter_text));
            tvGuestRightRQ.setTextColor(getResources().getColor(R.color.app_main_color));

            tvHomeLeftDx.setTextColor(getResources().getColor(R.color.filter_text));
            tvHomeRightDx.setTextColor(getResources().getColor(R.color.app_main_color));
            tvGuestLeftDx.setTextColor(getResources().getColor(R.color.filter_text));
            tvGuestRightDx.setTextColor(getResources().getColor(R.color.app_main_color));
        }
        cbRqRight.setChecked(cbRqRightH);
        if (cbRqRight.isChecked()) {
            cbLeft.setBackgroundResource(R.mipmap.ic_article_spf);
            cbRight.setBackgroundResource(R.mipmap.ic_article_spf);
            cbMiddle.setBackgroundResource(R.mipmap.ic_article_spf);
            cbRqLeft.setBackgroundResource(R.mipmap.ic_article_rq);
            cbRqRight.setBackgroundResource(R.mipmap.ic_article_rq_check);
            cbDxLeft.setBackgroundResource(R.mipmap.ic_article_rq);
            cbDxRight.setBackgroundResource(R.mipmap.ic_article_rq);

            tvWinLeft.setTextColor(getResources().getColor(R.color.filter_text));
            tvWinRight.setTextColor(getResources().getColor(R.color.app_main_color));
            tvPleft.setTextColor(getResources().getColor(R.color.filter_text));
            tvPright.setTextColor(getResources().getColor(R.color.app_main_color));
            tvFleft.setTextColor(getResources().getColor(R.color.filter_text));
            tvFright.setTextColor(getResources().getColor(R.color.app_main_color));

            tvHomeLeftRQ.setTextColor(getResources().getColor(R.color.filter_text));
            tvHomeRightRQ.setTextColor(getResources().getColor(R.color.app_main_color));
            tvGuestLeftRQ.setTextColor(getResources().getColor(R.color.white));
            tvGuestRightRQ.setTextColor(getResources().getColor(R.color.white));

            tvHomeLeftDx.setTextColor(getResources().getColor(R.color.filter_text));
            tvHomeRightDx.setTextColor(getResources().getColor(R.color.app_main_color));
            tvGuestLeftDx.setTextColor(getResources().getColor(R.color.filter_text));
            tvGuestRightDx.setTextColor(getResources().getColor(R.color.app_main_color));
        }
        cbDxLeft.setChecked(cbDxLeftH);
        if (cbDxLeft.isChecked()) {
            cbLeft.setBackgroundResource(R.mipmap.ic_article_spf);
            cbRight.setBackgroundResource(R.mipmap.ic_article_spf);
            cbMiddle.setBackgroundResource(R.mipmap.ic_article_spf);
            cbRqLeft.setBackgroundResource(R.mipmap.ic_article_rq);
            cbRqRight.setBackgroundResource(R.mipmap.ic_article_rq);
            cbDxLeft.setBackgroundResource(R.mipmap.ic_article_rq_check);
            cbDxRight.setBackgroundResource(R.mipmap.ic_article_rq);

            tvWinLeft.setTextColor(getResources().getColor(R.color.filter_text));
            tvWinRight.setTextColor(getResources().getColor(R.color.app_main_color));
            tvPleft.setTextColor(getResources().getColor(R.color.filter_text));
            tvPright.setTextColor(getResources().getColor(R.color.app_main_color));
            tvFleft.setTextColor(getResources().getColor(R.color.filter_text));
            tvFright.setTextColor(getResources().getColor(R.color.app_main_color));

            tvHomeLeftRQ.setTextColor(getResources().getColor(R.color.filter_text));
            tvHomeRightRQ.setTextColor(getResources().getColor(R.color.app_main_color));
            tvGuestLeftRQ.setTextColor(getResources().getColor(R.color.filter_text));
            tvGuestRightRQ.setTextColor(getResources().getColor(R.color.app_main_color));

            tvHomeLeftDx.setTextColor(getResources().getColor(R.color.white));
            tvHomeRightDx.setTextColor(getResources().getColor(R.color.white));
            tvGuestLeftDx.setTextColor(getResources().getColor(R.color.filter_text));
            tvGuestRightDx.setTextColor(getResources().getColor(R.color.app_main_color));
        }
        cbDxRight.setChecked(cbDxRightH);
        if (cbDxRight.isChecked()) {
            cbLeft.setBackgroundResource(R.mipmap.ic_article_spf);
            cbRight.setBackgroundResource(R.mipmap.ic_article_spf);
            cbMiddle.setBackgroundResource(R.mipmap.ic_article_spf);
            cbRqLeft.setBackgroundResource(R.mipmap.ic_article_rq);
            cbRqRight.setBackgroundResource(R.mipmap.ic_article_rq);
            cbDxLeft.setBackgroundResource(R.mipmap.ic_article_rq);
            cbDxRight.setBackgroundResource(R.mipmap.ic_article_rq_check);

            tvWinLeft.setTextColor(getResources().getColor(R.color.filter_text));
            tvWinRight.setTextColor(getResources().getColor(R.color.app_main_color));
            tvPleft.setTextColor(getResources().getColor(R.color.filter_text));
            tvPright.setTextColor(getResources().getColor(R.color.app_main_color));
            tvFleft.setTextColor(getResources().getColor(R.color.filter_text));
            tvFright.setTextColor(getResources().getColor(R.color.app_main_color));

            tvHomeLeftRQ.setTextColor(getResources().getColor(R.color.filter_text));
            tvHomeRightRQ.setTextColor(getResources().getColor(R.color.app_main_color));
            tvGuestLeftRQ.setTextColor(getResources().getColor(R.color.filter_text));
            tvGuestRightRQ.setTextColor(getResources().getColor(R.color.app_main_color));

            tvHomeLeftDx.setTextColor(getResources().getColor(R.color.filter_text));
            tvHomeRightDx.setTextColor(getResources().getColor(R.color.app_main_color));
            tvGuestLeftDx.setTextColor(getResources().getColor(R.color.white));
            tvGuestRightDx.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initData() {
        // Prefers the serialized match bean. If it is absent, three string extras are read
        // instead, and each is null when the caller did not set it.
        GQGuessMatchBean bean = (GQGuessMatchBean) getIntent().getSerializableExtra("GQGuessMatchBean");
        if (bean != null) {
            hName = bean.getHometeam();
            gName = bean.getGuestteam();
            sId = bean.getSid();
        } else {
            hName = getIntent().getStringExtra("home_name");
            gName = getIntent().getStringExtra("guest_name");
            sId = getIntent().getStringExtra("sid");
        }
    }

    @Override
    protected void initListener() {
        // Layout changes of the root drive onLayoutChange, which shows or hides the confirm
        // button.
        vRoot.addOnLayoutChangeListener(this);
        btnSure.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        // Hides the soft keyboard before the activity stops.
        Utils.isShowSoftInput(this, false);
        super.onStop();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A drop of more than 500 pixels in the root's bottom hides the button, and a rise of more
        // than 500 shows it again. For example, a bottom going from 1900 to 1100 (drop 800) hides
        // it. Layouts where either bottom is 0 change nothing.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > 500)) {
            btnSure.setVisibility(View.GONE);

        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > 500)) {
            btnSure.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutContent() {

        return R.layout.activity_guess_add;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only btn_sure is given this listener, in initListener.
            case R.id.btn_sure:
                // Stops a submit when no box has been picked yet (empty) and after a pick that
                // checkInput rejected (which leaves "2").
                if (!(choiceType.equals("3") || choiceType.equals("1") || choiceType.equals("0"))) {
                    ToastUtils.toastShort("请选择推荐内容");
                    return;
                }
                // Re-applies the odds floor to the current pick before the confirm dialog opens.
                String result = checkInput();
                if (TextUtils.isEmpty(result)) {
                    createDialog();
                } else {
                    ToastUtils.toastLong(result);
                }
                break;
        }
    }

    /**
     * Returns null when the pick passes. If its odds are below the floor, it sets choiceType to
     * "2", unchecks all seven boxes and returns a message instead. It needs mBean from task 256
     * and a non-empty list for the current play type, since it reads element 0. Odds that are
     * empty or fail StringUtils.isDecimal skip the floor and pass.
     */
    private String checkInput() {
        // For play type 1, item "1" reads getUpodds, "2" reads getGoal and "3" reads getDownodds.
        // Play types 2 and 3 read only the up or down odds. An item with no branch leaves the
        // field at its previous value.
        if (index == 1) {
            if (choiceItem.equals("1")) {
                result = mBean.getSpf().get(0).getUpodds();
            } else if (choiceItem.equals("2")) {
                result = mBean.getSpf().get(0).getGoal();
            } else if (choiceItem.equals("3")) {
                result = mBean.getSpf().get(0).getDownodds();
            }
        } else if (index == 2) {
            if (choiceItem.equals("1")) {
                result2 = mBean.getRq().get(0).getUpodds();
            } else if (choiceItem.equals("3")) {
                result2 = mBean.getRq().get(0).getDownodds();
            }
        } else if (index == 3) {
            if (choiceItem.equals("1")) {
                result2 = mBean.getDx().get(0).getUpodds();
            } else if (choiceItem.equals("3")) {
                result2 = mBean.getDx().get(0).getDownodds();
            }
        }

        if (index == 1) {
            if (!TextUtils.isEmpty(result) && StringUtils.isDecimal(result)) {
                // Example: spf up odds of "1.45" give 1.45 < 1.6, so the pick is rejected; "1.60"
                // passes.
                if (Double.parseDouble(result) < 1.6) {
                    choiceType = "2";
                    cbMiddle.setChecked(false);
                    cbRight.setChecked(false);
                    cbLeft.setChecked(false);
                    cbDxLeft.setChecked(false);
                    cbDxRight.setChecked(false);
                    cbRqLeft.setChecked(false);
                    cbRqRight.setChecked(false);
                    return "推荐赔率不能低于1.6";
                }
            }
        } else {
            if (!TextUtils.isEmpty(result2) && StringUtils.isDecimal(result2)) {
                // Example: rq down odds of "0.55" fall under 0.6 and are rejected, while "0.85"
                // passes. The floor here is lower than the 1.6 used for play type 1.
                if (Double.parseDouble(result2) < 0.6) {
                    choiceType = "2";
                    cbMiddle.setChecked(false);
                    cbRight.setChecked(false);
                    cbLeft.setChecked(false);
                    cbDxLeft.setChecked(false);
                    cbDxRight.setChecked(false);
                    cbRqLeft.setChecked(false);
                    cbRqRight.setChecked(false);
                    return "推荐赔率不能低于0.6";
                }
            }
        }
        return null;
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        showLoading();
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // Task 274 builds the submission. Both tasks call clearPrams on their request before
        // adding this call's fields.
        if (taskId == 274) {
            addBean.clearPrams();
            addBean.addParams("scheduleId", sId);
            // choice comes from choiceType and playType from index, while multiple and amount are
            // fixed at "1" and "0".
            addBean.addParams("choice", String.valueOf(choiceType));
            addBean.addParams("playType", String.valueOf(index));
            addBean.addParams("multiple", "1");
            addBean.addParams("amount", "0");
            // type chooses the odds string. Its list must be non-empty, because getChoiceSingleStr
            // reads element 0.
            if (type == 3) {
                addBean.addParams("odds", getChoiceSingleStr("SPF"));
            } else if (type == 1) {
                addBean.addParams("odds", getChoiceSingleStr("RQ"));
            } else if (type == 0) {
                addBean.addParams("odds", getChoiceSingleStr("DX"));
            }
            addBean.addParams("ignore", "1");
            addBean.addParams("companyId", "");
            return request(addBean);
        } else if (taskId == 256) {
            recommendBean.clearPrams();
            recommendBean.addParams("ScheduleID", sId);
            return request(recommendBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Both tasks share the same parsing and the same failure branch.
        ResultParse parse = new ResultParse(result);
        if (parse.isSuccess()) {
            if (taskId == 274) {
                ToastUtils.toastShort("发布成功,请去大厅或个人中心查看");
                // Hands RESULT_OK to the caller before finishing.
                setResult(RESULT_OK, new Intent());
                finish();
            } else if (taskId == 256) {
                // getOddsData runs before the empty check and needs a non-null mBean. If all three
                // play types are empty, or mBean is null, the screen closes because there is
                // nothing to pick.
                SendRecommendBean r = parse.parseT(SendRecommendBean.class);
                if (r != null) {
                    mBean = r.getInstantOdds();
                    if (mBean != null) {
                        getOddsData();
                    }
                    // Also closes when mBean is null, in which case getOddsData is skipped.
                    if (mBean == null || (ListUtils.isEmpty(mBean.getSpf()) && ListUtils.isEmpty(mBean.getRq()) && ListUtils.isEmpty(mBean.getDx()))) {
                        ToastUtils.toastShort("该场推荐比赛无赔率");
                        finish();
                    }
                }
            }
        } else {
            // A failed response from either task shows the server's message and re-enables the
            // confirm button, which the dialog disables before task 274.
            btnSure.setEnabled(true);
            ToastUtils.toastShort(parse.getMsg());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.toastShort("无相册访问权限,无法添加照片到内容");
    }

    /**
     * Fills each right odds label from element 0 of its non-empty list, hides the title and row of
     * each empty list, and fills the left labels of rq and dx with their descriptions. Every odds
     * string read here must parse as a number, since Double.parseDouble throws
     * NumberFormatException otherwise.
     */
    public void getOddsData() {
        // Always shows two decimals and at least one integer digit: "1.9" shows as "1.90" and "12"
        // as "12.00".
        DecimalFormat df = new DecimalFormat("######0.00");
        if (!ListUtils.isEmpty(mBean.getSpf())) {
            Double u = Double.parseDouble(mBean.getSpf().get(0).getUpodds());
            tvWinRight.setText(df.format(u));

            Double m = Double.parseDouble(mBean.getSpf().get(0).getGoal());
            tvPright.setText(df.format(m));

            Double d = Double.parseDouble(mBean.getSpf().get(0).getDownodds());
            tvFright.setText(df.format(d));
            // company is overwritten in the order spf, dx, rq, rq, dx. It ends as the dx entry's
            // company if dx is non-empty, else the rq entry's, else the spf entry's.
            company = mBean.getSpf().get(0).getCompany();
        }
        if (!ListUtils.isEmpty(mBean.getDx())) {
            Double u = Double.parseDouble(mBean.getDx().get(0).getUpodds());
            tvHomeRightDx.setText(df.format(u));

            Double d = Double.parseDouble(mBean.getDx().get(0).getDownodds());
            tvGuestRightDx.setText(df.format(d));
            company = mBean.getDx().get(0).getCompany();
        }
        if (!ListUtils.isEmpty(mBean.getRq())) {
            Double u = Double.parseDouble(mBean.getRq().get(0).getUpodds());
            tvHomeRightRQ.setText(df.format(u));

            Double d = Double.parseDouble(mBean.getRq().get(0).getDownodds());
            tvGuestRightRQ.setText(df.format(d));
            company = mBean.getRq().get(0).getCompany();
        }

        // Each empty play type loses both its title and its row of options.
        if (ListUtils.isEmpty(mBean.getSpf())) {
            tvSpfTitle.setVisibility(View.GONE);
            rlSpf.setVisibility(View.GONE);
        }
        if (ListUtils.isEmpty(mBean.getRq())) {
            tvRqTitle.setVisibility(View.GONE);
            rlRq.setVisibility(View.GONE);
        }
        if (ListUtils.isEmpty(mBean.getDx())) {
            tvDxTitle.setVisibility(View.GONE);
            rlDx.setVisibility(View.GONE);
        }
        if (!ListUtils.isEmpty(mBean.getRq())) {
            // A null or empty description becomes "" instead of being passed to setText.
            tvHomeLeftRQ.setText(TextUtils.isEmpty(mBean.getRq().get(0).getHomeDesc()) ? "" : mBean.getRq().get(0).getHomeDesc());
            tvGuestLeftRQ.setText(TextUtils.isEmpty(mBean.getRq().get(0).getGuestDesc()) ? "" : mBean.getRq().get(0).getGuestDesc());
            company = mBean.getRq().get(0).getCompany();
        }
        if (!ListUtils.isEmpty(mBean.getDx())) {
            tvHomeLeftDx.setText(TextUtils.isEmpty(mBean.getDx().get(0).getHomeDesc()) ? "" : mBean.getDx().get(0).getHomeDesc());
            tvGuestLeftDx.setText(TextUtils.isEmpty(mBean.getDx().get(0).getGuestDesc()) ? "" : mBean.getDx().get(0).getGuestDesc());
            company = mBean.getDx().get(0).getCompany();
        }
    }

    /**
     * Joins up odds, odds and down odds of element 0 with commas, for example "2.10,3.20,3.50".
     * Any type other than "SPF", "RQ" or "DX" gives "". The chosen list must be non-empty.
     */
    public String getChoiceSingleStr(String type) {
        OddsBean mOddsBean = null;
        if ("SPF".equals(type)) {
            mOddsBean = mBean.getSpf().get(0);
        } else if ("RQ".equals(type)) {
            mOddsBean = mBean.getRq().get(0);
        } else if ("DX".equals(type)) {
            mOddsBean = mBean.getDx().get(0);
        }
        if (mOddsBean != null) {
            return mOddsBean.getUpodds() + "," + mOddsBean.getOdds() + "," + mOddsBean.getDownodds();
        }
        return "";
    }

    /**
     * 确认页
     */
    private void createDialog() {
        // In the confirm dialog, the left button does nothing. The right one disables the confirm
        // button, so it cannot start a second submit, then starts task 274; a failed response
        // re-enables the button.
        DialogUtil.createLoginOutDialog2(this, new CommonDialog.IDialogClick() {

            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                btnSure.setEnabled(false);
                newTask(274);
            }
        }).show();

    }

    /**
     * Scans char by char and returns true at the first char that isEmojiCharacter rejects. An
     * empty string gives false, and source must be non-null. Characters outside the Basic
     * Multilingual Plane are stored as surrogate pairs in 0xD800-0xDFFF, which no range accepts,
     * so any such character makes the result true.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause pair page start with page end, and onResume with onPause, under the
        // same page name, so the analytics page record spans the time the screen is in the
        // foreground.
        MobclickAgent.onPageStart("GQReleaseArticleActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GQReleaseArticleActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Accepts 0x0, tab, line feed, carriage return and the listed ranges; every other char value
     * is rejected.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
