/*
 * Connects the score settings activity to its layout. The constructor looks up thirty-three views
 * by resource id under a root view and stores each one in a field of the activity, and unbind
 * later sets every one of those fields back to null. The binding holds the activity only between
 * construction and unbind, and unbind may run once; a second call throws. Any view added, removed
 * or retyped in the layout must change in both the lookup list and the clearing list, or the
 * lookup fails at construction or a field keeps its view after unbind.
 */
package com.zendedex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendedex.R;
import com.sevenheaven.iosswitch.ShSwitchView;

public class GQScoreSettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind, which is how a repeated unbind is detected.
     */
    private GQScoreSettingActivity target;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * window content; the activity's layout must already be set or the required lookups fail.
     */
    public GQScoreSettingActivity_ViewBinding(GQScoreSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of another class throws at construction,
     * with the quoted field description in the message, so binding fails before the activity can
     * use a partly filled set of fields.
     */
    public GQScoreSettingActivity_ViewBinding(GQScoreSettingActivity target, View source) {
        this.target = target;

        target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
        target.rbDate = Utils.findRequiredViewAsType(source, R.id.rb_date, "field 'rbDate'", RadioButton.class);
        target.rbLeague = Utils.findRequiredViewAsType(source, R.id.rb_league, "field 'rbLeague'", RadioButton.class);
        target.swBcbf = Utils.findRequiredViewAsType(source, R.id.switch_bcbf, "field 'swBcbf'", ShSwitchView.class);
        target.swJqs = Utils.findRequiredViewAsType(source, R.id.switch_jqs, "field 'swJqs'", ShSwitchView.class);
        target.swHups = Utils.findRequiredViewAsType(source, R.id.switch_hups, "field 'swHups'", ShSwitchView.class);
        target.swHps = Utils.findRequiredViewAsType(source, R.id.switch_hps, "field 'swHps'", ShSwitchView.class);
        target.swBh = Utils.findRequiredViewAsType(source, R.id.switch_bh, "field 'swBh'", ShSwitchView.class);
        target.swBfts = Utils.findRequiredViewAsType(source, R.id.switch_bfts, "field 'swBfts'", ShSwitchView.class);
        target.swCollect = Utils.findRequiredViewAsType(source, R.id.switch_collect, "field 'swCollect'", ShSwitchView.class);
        target.swScreen = Utils.findRequiredViewAsType(source, R.id.switch_screen, "field 'swScreen'", ShSwitchView.class);
        target.swNight = Utils.findRequiredViewAsType(source, R.id.switch_night, "field 'swNight'", ShSwitchView.class);
        target.cbDx = Utils.findRequiredViewAsType(source, R.id.cb_dx, "field 'cbDx'", CheckBox.class);
        target.cbYa = Utils.findRequiredViewAsType(source, R.id.cb_ya, "field 'cbYa'", CheckBox.class);
        target.cbOp = Utils.findRequiredViewAsType(source, R.id.cb_op, "field 'cbOp'", CheckBox.class);
        // From here field names and resource ids often differ (cbJinqiuVoice is read from
        // id_setting_score_voice); the id decides which view is found, and the quoted description
        // only labels the error.
        target.cbJinqiuVoice = Utils.findRequiredViewAsType(source, R.id.id_setting_score_voice, "field 'cbJinqiuVoice'", CheckBox.class);
        target.cbJinqiuVibration = Utils.findRequiredViewAsType(source, R.id.id_setting_score_vibration, "field 'cbJinqiuVibration'", CheckBox.class);
        target.cbJinqiuPopover = Utils.findRequiredViewAsType(source, R.id.id_setting_score_popover, "field 'cbJinqiuPopover'", CheckBox.class);
        // cbScoreAll and cbScoreJc are looked up as RadioButton despite their prefix, so the
        // layout must declare a RadioButton or a subclass for these ids.
        target.cbScoreAll = Utils.findRequiredViewAsType(source, R.id.id_settings_score_all, "field 'cbScoreAll'", RadioButton.class);
        target.cbScoreJc = Utils.findRequiredViewAsType(source, R.id.id_settings_score_jc, "field 'cbScoreJc'", RadioButton.class);
        target.groupScoreSetting = Utils.findRequiredViewAsType(source, R.id.id_settings_score, "field 'groupScoreSetting'", RadioGroup.class);
        target.cbScoreHpVoice = Utils.findRequiredViewAsType(source, R.id.id_setting_hp_score_voice, "field 'cbScoreHpVoice'", CheckBox.class);
        target.cbScoreHpVibration = Utils.findRequiredViewAsType(source, R.id.id_setting_hp_score_vibration, "field 'cbScoreHpVibration'", CheckBox.class);
        target.cbScoreHpPopover = Utils.findRequiredViewAsType(source, R.id.id_setting_hp_score_popover, "field 'cbScoreHpPopover'", CheckBox.class);
        target.groupVoice = Utils.findRequiredViewAsType(source, R.id.id_score_voice_tip, "field 'groupVoice'", RadioGroup.class);
        target.btnVoiceHurrah = Utils.findRequiredViewAsType(source, R.id.id_score_hurrah, "field 'btnVoiceHurrah'", RadioButton.class);
        target.btnVoiceKoushao = Utils.findRequiredViewAsType(source, R.id.id_score_koushao, "field 'btnVoiceKoushao'", RadioButton.class);
        target.groupFw = Utils.findRequiredViewAsType(source, R.id.id_score_tip_fw, "field 'groupFw'", RadioGroup.class);
        target.btnFocusMatch = Utils.findRequiredViewAsType(source, R.id.id_score_tip_fw_focus, "field 'btnFocusMatch'", RadioButton.class);
        target.btnAllMatch = Utils.findRequiredViewAsType(source, R.id.id_score_tip_fw_all, "field 'btnAllMatch'", RadioButton.class);
        target.layScoreSetting = Utils.findRequiredViewAsType(source, R.id.layScoreSetting, "field 'layScoreSetting'", RelativeLayout.class);
        target.layShowSetting = Utils.findRequiredViewAsType(source, R.id.layShowSetting, "field 'layShowSetting'", LinearLayout.class);
        // Field and id spell this name differently (switchViewQiuDiuRank, id_score_qiudui_rank),
        // so search for both when changing it.
        target.switchViewQiuDiuRank = Utils.findRequiredViewAsType(source, R.id.id_score_qiudui_rank, "field 'switchViewQiuDiuRank'", ShSwitchView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the view fields can still be reset
        // through it.
        GQScoreSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means the binding no longer keeps the activity reachable,
        // and any later unbind call fails the null check above.
        this.target = null;

        // After this block every bound field is null, so activity code that runs after unbind and
        // touches these views will throw NullPointerException.
        target.rgOrder = null;
        target.rbDate = null;
        target.rbLeague = null;
        target.swBcbf = null;
        target.swJqs = null;
        target.swHups = null;
        target.swHps = null;
        target.swBh = null;
        target.swBfts = null;
        target.swCollect = null;
        target.swScreen = null;
        target.swNight = null;
        target.cbDx = null;
        target.cbYa = null;
        target.cbOp = null;
        target.cbJinqiuVoice = null;
        target.cbJinqiuVibration = null;
        target.cbJinqiuPopover = null;
        target.cbScoreAll = null;
        target.cbScoreJc = null;
        target.groupScoreSetting = null;
        target.cbScoreHpVoice = null;
        target.cbScoreHpVibration = null;
        target.cbScoreHpPopover = null;
        target.groupVoice = null;
        target.btnVoiceHurrah = null;
        target.btnVoiceKoushao = null;
        target.groupFw = null;
        target.btnFocusMatch = null;
        target.btnAllMatch = null;
        target.layScoreSetting = null;
        target.layShowSetting = null;
        target.switchViewQiuDiuRank = null;
    }
}
