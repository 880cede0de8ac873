/*
 * Settings screen for live scores, built on BaseActivity's hooks. Each control mirrors a string
 * setting that is written to two places: LoginUtility's local info and the private
 * "saveScoreSettings" SharedPreferences. initView restores the sort, scope, sound and range radio
 * groups from LoginUtility. bindDataToView restores the switches and check boxes from
 * SharedPreferences, with "true" meaning on. initListener attaches one listener per control, and
 * each listener writes the new value and commits at once. Two MediaPlayers preview the goal
 * sounds; they are created in onCreate and released in onDestroy.
 */
package com.zendedex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zendedex.MApplication;
import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.utils.VibratorUtil;
import com.sevenheaven.iosswitch.ShSwitchView;

/**
 * 即时比分  设置
 */
public class GQScoreSettingActivity extends BaseActivity {

    /**
     * Hidden together with layShowSetting when initView matches the channel name.
     */
    @BindView(R.id.layScoreSetting)
    RelativeLayout layScoreSetting;
    @BindView(R.id.layShowSetting)
    LinearLayout layShowSetting;
    // 设置里边的按钮
    @BindView(R.id.rg_order)
    RadioGroup rgOrder;
    @BindView(R.id.rb_date)
    RadioButton rbDate;
    @BindView(R.id.rb_league)
    RadioButton rbLeague;

    @BindView(R.id.id_settings_score) //   精彩  全部开关
    RadioGroup groupScoreSetting;
    @BindView(R.id.id_settings_score_all) //   全部    RadioButton
            RadioButton cbScoreAll;
    @BindView(R.id.id_settings_score_jc) //   精彩    RadioButton
            RadioButton cbScoreJc;

    @BindView(R.id.id_score_voice_tip) // 声音选择
    RadioGroup groupVoice;
    @BindView(R.id.id_score_hurrah)  // 声音选择欢呼
    RadioButton btnVoiceHurrah;
    @BindView(R.id.id_score_koushao) // 声音选择口哨
    RadioButton btnVoiceKoushao;

    @BindView(R.id.id_score_tip_fw) // 声音提示范围
    RadioGroup groupFw;
    @BindView(R.id.id_score_tip_fw_focus) // 我关注的
    RadioButton btnFocusMatch;
    @BindView(R.id.id_score_tip_fw_all) // 全部场次
    RadioButton btnAllMatch;


    @BindView(R.id.switch_collect)
    ShSwitchView swCollect;          // 收藏开关
    @BindView(R.id.switch_screen)
    ShSwitchView swScreen;          // 屏幕常亮
    @BindView(R.id.switch_night)
    ShSwitchView swNight;          //夜间模式


    @BindView(R.id.switch_bcbf)
            ShSwitchView swBcbf;
    @BindView(R.id.id_score_qiudui_rank) // 球队世界排名
            ShSwitchView switchViewQiuDiuRank;
    @BindView(R.id.switch_jqs)
            ShSwitchView swJqs;
    @BindView(R.id.switch_hups)
            ShSwitchView swHups;
    @BindView(R.id.switch_hps)
            ShSwitchView swHps;
    @BindView(R.id.switch_bh)
            ShSwitchView swBh;
    @BindView(R.id.switch_bfts)
            ShSwitchView swBfts;
    // 赔率
    @BindView(R.id.cb_dx)
    CheckBox cbDx;
    @BindView(R.id.cb_ya)
    CheckBox cbYa;
    @BindView(R.id.cb_op)
    CheckBox cbOp;

    @BindView(R.id.id_setting_score_vibration)
    CheckBox cbJinqiuVibration;
    @BindView(R.id.id_setting_score_voice)
    CheckBox cbJinqiuVoice;
    @BindView(R.id.id_setting_score_popover)
    CheckBox cbJinqiuPopover;

    @BindView(R.id.id_setting_hp_score_vibration)
    CheckBox cbScoreHpVibration;
    @BindView(R.id.id_setting_hp_score_voice)
    CheckBox cbScoreHpVoice;
    @BindView(R.id.id_setting_hp_score_popover)
    CheckBox cbScoreHpPopover;

    /**
     * mp holds the cheer sound and mp2 the whistle sound. Each is created in onCreate, recreated
     * by play or play2 while still null, and released and set to null in onDestroy.
     */
    private MediaPlayer mp;
    private MediaPlayer mp2;

    /**
     * MediaPlayer.create returns null if the resource can't be prepared, so either field can stay
     * null after this and is checked again before use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mp == null) { // 欢呼
            mp = MediaPlayer.create(GQScoreSettingActivity.this, R.raw.goals_sound_hh);
        }
        if (mp2 == null) { // 口哨
            mp2 = MediaPlayer.create(GQScoreSettingActivity.this, R.raw.goals_sound);
        }
    }

    /**
     * Radio groups are restored from LoginUtility rather than from SharedPreferences. A stored
     * value that matches neither option leaves the group with nothing checked.
     */
    @Override
    protected void initView() {
        // If the channel name contains any of the three listed substrings, both setting sections
        // are removed with GONE, so they take no space in the layout. For any other channel, both
        // sections are shown.
        if (MApplication.chanelName.contains("xiaomi") ||
                MApplication.chanelName.contains("oppo1") ||
                MApplication.chanelName.contains("vivo1")) {
            layScoreSetting.setVisibility(View.GONE);
            layShowSetting.setVisibility(View.GONE);
        } else {
            layShowSetting.setVisibility(View.VISIBLE);
            layScoreSetting.setVisibility(View.VISIBLE);
        }

        // If initListener has already run, checking one of these radio buttons fires its group
        // listener, which writes the same value back; for the sound group it also plays the
        // preview.
        if (LoginUtility.getLocalInfo("score_set_sort").equals("date")) {
            rbDate.setChecked(true);
        } else if (LoginUtility.getLocalInfo("score_set_sort").equals("league")) {
            rbLeague.setChecked(true);
        }

        if (LoginUtility.getLocalInfo("score_set_check").equals("all")) {
            cbScoreAll.setChecked(true);
        } else if (LoginUtility.getLocalInfo("score_set_check").equals("jc")) {
            cbScoreJc.setChecked(true);
        }

        if (LoginUtility.getLocalInfo("score_sound_collect").equals("focusMatch")) {
            btnFocusMatch.setChecked(true);
        } else if (LoginUtility.getLocalInfo("score_sound_collect").equals("allMatch")) {
            btnAllMatch.setChecked(true);
        }
        if (LoginUtility.getLocalInfo("score_set_jq").equals("huanhu")) {
            btnVoiceHurrah.setChecked(true);
        } else if (LoginUtility.getLocalInfo("score_set_jq").equals("koushao")) {
            btnVoiceKoushao.setChecked(true);
        }
    }


    /**
     * Recreates the cheer player if it is null and starts it. Exceptions from create or start are
     * printed rather than thrown, so a failed preview never stops the selection from being saved.
     */
    private void play() {

        try {
            if (mp == null) { // 欢呼
                mp = MediaPlayer.create(GQScoreSettingActivity.this, R.raw.goals_sound_hh);
            }
            if (mp != null) {
                mp.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as play, but for the whistle player mp2.
     */
    private void play2() {
        try {
            if (mp2 == null) { // 口哨
                mp2 = MediaPlayer.create(GQScoreSettingActivity.this, R.raw.goals_sound);
            }
            if (mp2 != null) {
                mp2.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * All listeners share the single Editor created here. Each listener calls commit, which writes
     * synchronously, so every change is on disk before the listener returns. Its boolean result is
     * ignored.
     */
    @Override
    protected void initListener() {
        final SharedPreferences sp = getSharedPreferences("saveScoreSettings", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();

        // Any checked id other than the two date/league buttons is ignored, and nothing is stored
        // for it.
        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_date) {
                    LoginUtility.saveLocalInfo("score_set_sort", "date");
                    editor.putString("score_set_sort", "date");
                    editor.commit();
                } else if (i == R.id.rb_league) {
                    LoginUtility.saveLocalInfo("score_set_sort", "league");
                    editor.putString("score_set_sort", "league");
                    editor.commit();
                }

            }
        });

        // Besides score_set_check, this writes dis_sort, and only to SharedPreferences: "all"
        // stores dis_sort "false" and "jc" stores "true".
        groupScoreSetting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.id_settings_score_all) { // 全部总开关
                    LoginUtility.saveLocalInfo("score_set_check", "all");
                    editor.putString("score_set_check", "all");
                    editor.putString("dis_sort", "false");
                    editor.commit();

                } else if (checkedId == R.id.id_settings_score_jc) { // 精彩
                    editor.putString("dis_sort", "true");
                    LoginUtility.saveLocalInfo("score_set_check", "jc");
                    editor.putString("score_set_check", "jc");
                    editor.commit();

                }
            }
        });
        // Selecting a sound stores it and plays it as a preview. The cheer branch saves before
        // playing and the whistle branch plays before saving; either way, both happen in the same
        // callback.
        groupVoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { // 声音选择
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.id_score_hurrah) { // 欢呼
                    LoginUtility.saveLocalInfo("score_set_jq", "huanhu");
                    play();
                    editor.putString("score_set_jq", "huanhu");
                    editor.commit();

                } else if (checkedId == R.id.id_score_koushao) { // 口哨
                    play2();
                    LoginUtility.saveLocalInfo("score_set_jq", "koushao");
                    editor.putString("score_set_jq", "koushao");
                    editor.commit();

                }

            }
        });

        // Stores the scope of matches for sound alerts, either focused matches or all matches.
        groupFw.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { //声音提示范围
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.id_score_tip_fw_focus) { // 我关注的
                    LoginUtility.saveLocalInfo("score_sound_collect", "focusMatch");
                    editor.putString("score_sound_collect", "focusMatch");
                    editor.commit();

                } else if (checkedId == R.id.id_score_tip_fw_all) { // 全部场次
                    LoginUtility.saveLocalInfo("score_sound_collect", "allMatch");
                    editor.putString("score_sound_collect", "allMatch");
                    editor.commit();

                }

            }
        });


        // Each switch listener stores String.valueOf(on), so the value is exactly "true" or
        // "false", the form bindDataToView compares against.
        swBcbf.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {

                LoginUtility.saveLocalInfo("score_set_bcbf", String.valueOf(on));
                editor.putString("score_set_bcbf", String.valueOf(on));
                editor.commit();
            }
        });
        switchViewQiuDiuRank.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override  //         世界排名
            public void onSwitchStateChange(boolean on) {
                LoginUtility.saveLocalInfo("score_set_rank", String.valueOf(on));
                editor.putString("score_set_rank", String.valueOf(on));
                editor.commit();

            }
        });

        swJqs.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {

                LoginUtility.saveLocalInfo("score_set_jqs", String.valueOf(on));
                editor.putString("score_set_jqs", String.valueOf(on));
                editor.commit();

            }
        });

        // This listener and the swHps listener both write score_set_hups and score_set_hps
        // together, so the two keys always end up stored with the same value whichever switch is
        // toggled.
        swHups.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {
                LoginUtility.saveLocalInfo("score_set_hups", String.valueOf(on));
                LoginUtility.saveLocalInfo("score_set_hps", String.valueOf(on));
                editor.putString("score_set_hups", String.valueOf(on));
                editor.putString("score_set_hps", String.valueOf(on));
                editor.commit();

            }
        });
        swHps.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {
                LoginUtility.saveLocalInfo("score_set_hups", String.valueOf(on));
                LoginUtility.saveLocalInfo("score_set_hps", String.valueOf(on));
                editor.putString("score_set_hups", String.valueOf(on));
                editor.putString("score_set_hps", String.valueOf(on));
                editor.commit();

            }
        });
        swBh.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {

                LoginUtility.saveLocalInfo("score_set_bh", String.valueOf(on));
                editor.putString("score_set_bh", String.valueOf(on));
                editor.commit();
            }
        });

        swBfts.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {

                LoginUtility.saveLocalInfo("score_set_bfts", String.valueOf(on));
                editor.putString("score_set_bfts", String.valueOf(on));
                editor.commit();
            }
        });



        // Stores the flag for keeping the screen on. This screen only persists the value.
        swScreen.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {//开启 屏幕常亮
            @Override
            public void onSwitchStateChange(boolean on) {
                LoginUtility.saveLocalInfo("score_screen", String.valueOf(on));
                editor.putString("score_screen", String.valueOf(on));
                editor.commit();
            }
        });
        // Stores the night-mode flag, again only persisting it.
        swNight.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {//开启 夜间
            @Override
            public void onSwitchStateChange(boolean on) {
                LoginUtility.saveLocalInfo("score_night", String.valueOf(on));
                editor.putString("score_night", String.valueOf(on));
                editor.commit();
            }
        });

        // The three odds boxes keep a fixed pairing. Clicking dx sets dx and ya on and op off;
        // clicking ya sets ya and op on and dx off; clicking op sets op and dx on and ya off. For
        // example, clicking ya while dx and ya are on leaves ya and op on.
        cbDx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click has already toggled this box before onClick runs, so forcing it back to
                // true means clicking a box can never turn that box off.
                cbDx.setChecked(true);
                cbYa.setChecked(true);
                cbOp.setChecked(false);
                editor.putString("score_set_op", "false");
                editor.putString("score_set_dx", "true");
                editor.putString("score_set_ya", "true");
                LoginUtility.saveLocalInfo("score_set_op", "false");
                LoginUtility.saveLocalInfo("score_set_dx", "true");
                LoginUtility.saveLocalInfo("score_set_ya", "true");
                editor.commit();
            }
        });
        cbYa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbYa.setChecked(true);
                cbOp.setChecked(true);
                cbDx.setChecked(false);
                editor.putString("score_set_op", "true");
                editor.putString("score_set_dx", "false");
                editor.putString("score_set_ya", "true");
                LoginUtility.saveLocalInfo("score_set_op", "true");
                LoginUtility.saveLocalInfo("score_set_dx", "false");
                LoginUtility.saveLocalInfo("score_set_ya", "true");
                editor.commit();
            }
        });
        cbOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbOp.setChecked(true);
                cbDx.setChecked(true);
                cbYa.setChecked(false);
                editor.putString("score_set_op", "true");
                editor.putString("score_set_dx", "true");
                editor.putString("score_set_ya", "false");
                LoginUtility.saveLocalInfo("score_set_op", "true");
                LoginUtility.saveLocalInfo("score_set_dx", "true");
                LoginUtility.saveLocalInfo("score_set_ya", "false");
                editor.commit();
            }
        });

        // The goal and red-card alert boxes store "" + isChecked, which gives the same
        // "true"/"false" strings used by the switches. Unlike the other controls, they write only
        // to SharedPreferences.
        cbJinqiuVoice.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(
                            CompoundButton buttonView,
                            boolean isChecked) {
                        // The box already holds isChecked when this runs, and CompoundButton only
                        // notifies on a real change, so this call does nothing and does not
                        // re-enter the listener.
                        cbJinqiuVoice.setChecked(isChecked);
                        editor.putString("score_set_jinqiu_voice", "" + isChecked);
                        editor.commit();
                    }
                });
        cbJinqiuVibration.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(
                            CompoundButton buttonView,
                            final boolean isChecked) {
                        // Each change replaces the click listener with one that captures the new
                        // state. CompoundButton.performClick toggles before calling the click
                        // listener, so a user click first installs the listener here and then runs
                        // it: it vibrates for 100 only when the click has just turned the box on.
                        cbJinqiuVibration.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isChecked) {
                                    VibratorUtil.Vibrate(GQScoreSettingActivity.this, 100);
                                }
                            }
                        });
                        cbJinqiuVibration.setChecked(isChecked);
                        editor.putString("score_set_jinqiu_vibration", "" + isChecked);
                        editor.commit();
                    }
                });
        cbJinqiuPopover.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(
                            CompoundButton buttonView,
                            boolean isChecked) {
                        cbJinqiuPopover.setChecked(isChecked);
                        editor.putString("score_set_jinqiu_pop", "" + isChecked);
                        editor.commit();
                    }
                });
        cbScoreHpPopover.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(
                            CompoundButton buttonView,
                            boolean isChecked) {
                        cbScoreHpPopover.setChecked(isChecked);
                        editor.putString("score_set_hp_pop", "" + isChecked);
                        editor.commit();
                    }
                });
        cbScoreHpVoice.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(
                            CompoundButton buttonView,
                            boolean isChecked) {
                        cbScoreHpVoice.setChecked(isChecked);
                        editor.putString("score_set_hp_voice", "" + isChecked);
                        editor.commit();
                    }
                });
        cbScoreHpVibration.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(
                            CompoundButton buttonView,
                            final boolean isChecked) {
                        // Same pattern as the goal vibration box, applied to the red-card
                        // vibration box.
                        cbScoreHpVibration.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isChecked) {
                                    VibratorUtil.Vibrate(GQScoreSettingActivity.this, 100);
                                }
                            }
                        });
                        cbScoreHpVibration.setChecked(isChecked);
                        editor.putString("score_set_hp_vibration", "" + isChecked);
                        editor.commit();
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    /**
     * Releasing the players frees their native resources. Nulling the fields keeps play and play2
     * from calling start on a released player.
     */
    @Override
    protected void onDestroy() {
        if (mp != null) {
            mp.release();
            mp = null;
        }
        if (mp2 != null) {
            mp2.release();
            mp2 = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }


    @Override
    public int getLayoutContent() {
        return R.layout.activity_score_setting;
    }


    /**
     * Returns RESULT_OK to whichever activity started this one, then closes this screen.
     */
    @Override
    public void onLeftClick(View v) {
        setResult(RESULT_OK);
        this.finish();
    }

    /**
     * Missing keys default to "", and "".equals("true") is false, so a fresh install shows every
     * switch and box off. For example, if score_set_bh was never written, bhStatus is "" and
     * swBh.setOn(false) runs.
     */
    @Override
    protected void bindDataToView() {
        setTitle("设置");
        SharedPreferences sp = getSharedPreferences("saveScoreSettings", Context.MODE_PRIVATE);
        String bcbfStatus = sp.getString("score_set_bcbf", "");
        String hupsStatus = sp.getString("score_set_hups", "");
        String hpsStatus = sp.getString("score_set_hps", "");
        String jqsStatus = sp.getString("score_set_jqs", "");
        String  bhStatus = sp.getString("score_set_bh", "");
        String  bftsStatus = sp.getString("score_set_bfts", "");
        sp.getString("score_set_hpts", "");

        String  dxStatus = sp.getString("score_set_dx", "");
        String  yaStatus = sp.getString("score_set_ya", "");
        String  opStatus = sp.getString("score_set_op", "");
        String  rankStatus = sp.getString("score_set_rank", "");
        String  jinqiuVoiceStatus = sp.getString("score_set_jinqiu_voice", "");
        String  jinqiuPopStatus = sp.getString("score_set_jinqiu_pop", "");
        String  jinqiuVibrationStatus = sp.getString("score_set_jinqiu_vibration", "");
        String  hpVoiceStatus = sp.getString("score_set_hp_voice", "");
        String  hpPopStatus = sp.getString("score_set_hp_pop", "");
        String  hpVibrationStatus = sp.getString("score_set_hp_vibration", "");
        String  screenStatus = sp.getString("score_screen", "");
        String  nightStatus = sp.getString("score_night", "");



        // This first pass is repeated below, and the later calls decide the final state. In
        // particular, swHps is set here from score_set_hups and then set again from score_set_hps.
        swBcbf.setOn(bcbfStatus.equals("true"));
        swJqs.setOn(jqsStatus.equals("true"));
        swHups.setOn(hupsStatus.equals("true"));
        swHps.setOn(hupsStatus.equals("true"));
        swBh.setOn(bhStatus.equals("true"));
        swBfts.setOn(bftsStatus.equals("true"));

        cbDx.setChecked(dxStatus.equals("true"));
        cbYa.setChecked(yaStatus.equals("true"));
        cbOp.setChecked(opStatus.equals("true"));


        // Second pass; where it repeats a control from the first pass, this value is the one that
        // stays. It also restores the world ranking switch, which the first pass does not touch.
        swBcbf.setOn(bcbfStatus.equals("true"));
        swJqs.setOn(jqsStatus.equals("true"));
        switchViewQiuDiuRank.setOn(rankStatus.equals("true"));// 球队世界排名
        swHups.setOn(hupsStatus.equals("true"));
        swHps.setOn(hpsStatus.equals("true"));
        swBh.setOn(bhStatus.equals("true"));
        swBfts.setOn(bftsStatus.equals("true"));
        cbDx.setChecked(dxStatus.equals("true"));
        cbYa.setChecked(yaStatus.equals("true"));
        cbOp.setChecked(opStatus.equals("true"));

        // CheckBox.setChecked fires an attached OnCheckedChangeListener whenever the state really
        // changes. If initListener has already run, these calls write the same value back to
        // SharedPreferences, and the two vibration boxes get their click listeners installed here.
        cbJinqiuVibration.setChecked(jinqiuVibrationStatus.equals("true"));//进球震动
        cbJinqiuVoice.setChecked(jinqiuVoiceStatus.equals("true")); //进球播放录音
        cbJinqiuPopover.setChecked(jinqiuPopStatus.equals("true"));//进球横幅提醒

        cbScoreHpVibration.setChecked(hpVibrationStatus.equals("true"));//红牌震动
        cbScoreHpPopover.setChecked(hpPopStatus.equals("true"));// 红牌横幅提醒
        cbScoreHpVoice.setChecked(hpVoiceStatus.equals("true"));// 红牌播放录音
        swScreen.setOn(screenStatus.equals("true"));// 屏幕常亮
        swNight.setOn(nightStatus.equals("true") );
    }


}
