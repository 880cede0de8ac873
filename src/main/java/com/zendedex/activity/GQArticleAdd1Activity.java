/*
 * Posts a recommendation for a match passed in the intent under "MatchBean". When listeners are
 * set, request 256 loads that match's odds; onTaskFinish stores them in oddsPage and relabels the
 * three option buttons. The user picks a market, stored in oddsType as 3, 1 or 0, and one option,
 * stored in choice as 3, 1 or 0. The publish button runs checkContent and then request 274, which
 * builds its parameters from the button labels. setOddsType clears choice whenever the market
 * changes, so any stored choice always belongs to the current market.
 */
package com.zendedex.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.app.ApiRequest;
import com.zendedex.app.BaseActivity;
import com.zendedex.http.ApiResponse;
import com.zendedex.http.HttpMethod;
import com.zendedex.beans.MatchBean;
import com.zendedex.beans.OddsBean;
import com.zendedex.beans.pageBean.OddsPageBean;
import com.zendedex.util.ToastUtils;
import com.zendedex.util.UIHelper;
import com.zendedex.library.utils.ListUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文章发表 首页
 */

public class GQArticleAdd1Activity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Read from the intent in initData and dereferenced by bindDataToView and both requests, so
     * the extra must be present.
     */
    private MatchBean match;
    private OddsPageBean oddsPage;
    private TextView weekdayView;//星期
    private TextView homeTeamView;//主队
    private TextView guestTeamView;//客队

    private RadioButton spfRadio;
    private RadioButton rqRadio;
    private RadioButton dxqRadio;
    private RadioButton leftRadio;
    private RadioButton middleRadio;
    private RadioButton rightRadio;
    /**
     * Only the image matching the current market is visible: left for 3, middle for 1, right for
     * 0.
     */
    private ImageView leftImage, middleImage, rightImage;

    private EditText contentEdit;

    /**
     * Formats the match time as an abbreviated weekday plus hours and minutes, in the default
     * locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEE HH:mm");
    /**
     * 3 matches the market chosen by rb_spf, 1 by rb_rq and 0 by rb_dxq. The same code decides
     * which odds list updateOddsButtons reads and which key request 274 posts.
     */
    private int oddsType = 3;//欧赔、让球、大小球
    /**
     * -1 means nothing is selected, and checkContent refuses to publish in that state.
     */
    private int choice = -1;//推荐选项
    /**
     * Always prints two decimals, e.g. 1.5 becomes "1.50". Because of the "#" the leading zero is
     * dropped below 1, so 0.9 becomes ".90".
     */
    private java.text.DecimalFormat oddsFormat = new java.text.DecimalFormat("#.00");

    private ApiRequest scheduleRequest = new ApiRequest("http://mobile.app.example/interface/recommend/schedule/show", HttpMethod.GET);
    private ApiRequest addRequest = new ApiRequest("http://mobile.app.example/interface/recommend/add", HttpMethod.POST);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_article_add;
    }

    @Override
    protected void initView() {
        weekdayView = (TextView) getView(R.id.tv_weekday);
        homeTeamView = (TextView) getView(R.id.tv_home_team);
        guestTeamView = (TextView) getView(R.id.tv_guest_team);

        spfRadio = (RadioButton) getView(R.id.rb_spf);
        rqRadio = (RadioButton) getView(R.id.rb_rq);
        dxqRadio = (RadioButton) getView(R.id.rb_dxq);
        leftRadio = (RadioButton) getView(R.id.rb_left);
        middleRadio = (RadioButton) getView(R.id.rb_middle);
        rightRadio = (RadioButton) getView(R.id.rb_right);
        leftImage = (ImageView) getView(R.id.iv_left);
        middleImage = (ImageView) getView(R.id.iv_middle);
        rightImage = (ImageView) getView(R.id.iv_right);

        contentEdit = (EditText) getView(R.id.et_content);
    }

    @Override
    protected void initData() {
        // A missing extra leaves match null, and bindDataToView would then throw when it reads the
        // match time.
        match = (MatchBean) getIntent().getSerializableExtra("MatchBean");
    }

    @Override
    protected void initListener() {
        spfRadio.setOnCheckedChangeListener(this);
        rqRadio.setOnCheckedChangeListener(this);
        dxqRadio.setOnCheckedChangeListener(this);
        leftRadio.setOnCheckedChangeListener(this);
        middleRadio.setOnCheckedChangeListener(this);
        rightRadio.setOnCheckedChangeListener(this);
        // Request code 256 loads the odds; onTaskLoading and onTaskFinish branch on the same code.
        newTask(256);
    }

    @Override
    protected void bindDataToView() {
        setTitle("发推荐");
        showLeftRightButton(true, true);
        showRightButtonText("发布", false);
        // The match time is passed to Date(long), so it is treated as milliseconds since the
        // epoch.
        weekdayView.setText(dateFormat.format(new Date(match.getMatchTime())));
        homeTeamView.setText(match.getHomeTeam());
        guestTeamView.setText(match.getGuestTeam());
    }

    @Override
    public void onRightClick(View view) {
        // A null or empty message means the form passed validation.
        String msg = checkContent();
        if (TextUtils.isEmpty(msg)) {
            // Request code 274 publishes the recommendation; onTaskFinish closes the screen when
            // it succeeds.
            newTask(274);
        } else {
            ToastUtils.showWarning(msg);
        }
    }

    /**
     * 验证推荐文章内容
     */
    private String checkContent() {
        // A choice is checked before the text, so with both missing only the choice warning is
        // shown.
        if (-1 == choice) {
            return "请选择推荐的盘口内容";
        }
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            // Focus moves to the empty text box so the user can type the reason right away.
            contentEdit.requestFocus();
            return "请把您的推荐理由分享给众多的小伙伴";
        }
        return null;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecked events are ignored. This matters because the setChecked(false) calls below and
        // in updateOddsButtons re-enter this listener with b false.
        if (b) {
            int id = compoundButton.getId();
            switch (id) {
                case R.id.rb_spf://欧赔
                    setOddsType(3);
                    break;
                case R.id.rb_rq://让球
                    setOddsType(1);
                    break;
                case R.id.rb_dxq://大小球
                    setOddsType(0);
                    break;
                case R.id.rb_left:
                    // The three option buttons are made mutually exclusive by hand: checking one
                    // unchecks the other two, and choice records 3, 1 or 0 for left, middle or
                    // right.
                    choice = 3;
                    middleRadio.setChecked(false);
                    rightRadio.setChecked(false);
                    break;
                case R.id.rb_middle:
                    choice = 1;
                    leftRadio.setChecked(false);
                    rightRadio.setChecked(false);
                    break;
                case R.id.rb_right:
                    choice = 0;
                    leftRadio.setChecked(false);
                    middleRadio.setChecked(false);
                    break;
            }
        }

    }

    /**
     * 切换盘口类型
     *
     * @param type 0-大小球 1-让球 3-欧赔
     */
    private void setOddsType(int type) {
        // Switching market discards the earlier selection, because its option code refers to the
        // old market's odds.
        choice = -1;
        oddsType = type;
        leftImage.setVisibility(oddsType == 3 ? View.VISIBLE : View.INVISIBLE);
        middleImage.setVisibility(oddsType == 1 ? View.VISIBLE : View.INVISIBLE);
        rightImage.setVisibility(oddsType == 0 ? View.VISIBLE : View.INVISIBLE);
        // This also unchecks all option buttons, which matches choice having just been reset to
        // -1.
        updateOddsButtons();
    }

    private String formatOdds(double odds) {
        // The double is turned into its exact BigDecimal value and rounded half-up to two places
        // before being formatted, so 2.0 becomes "2.00".
        BigDecimal b = new BigDecimal(odds);
        double realOdds = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return oddsFormat.format(realOdds);
    }

    /**
     * 更新盘口按钮上的字样
     */
    private void updateOddsButtons() {
        // All option buttons are unchecked and re-enabled first; each branch below then disables
        // what it cannot offer.
        leftRadio.setChecked(false);
        middleRadio.setChecked(false);
        rightRadio.setChecked(false);
        leftRadio.setEnabled(true);
        middleRadio.setEnabled(true);
        rightRadio.setEnabled(true);

        if (oddsType == 3) {//欧赔
            // Only the first spf entry is used. Each label is a one-character prefix plus a space
            // before the odds, which lets request 274 strip the first two characters. A missing or
            // non-numeric odds string makes parseDouble throw.
            if (oddsPage != null && !ListUtils.isEmpty(oddsPage.getSpf())) {
                OddsBean bean = oddsPage.getSpf().get(0);
                leftRadio.setText("胜 " + formatOdds(Double.parseDouble(bean.getWin())));
                middleRadio.setEnabled(true);
                middleRadio.setText("平 " + formatOdds(Double.parseDouble(bean.getDraw())));
                rightRadio.setText("负 " + formatOdds(Double.parseDouble(bean.getLose())));
            } else {
                // With no odds the three buttons show placeholder text and are disabled, so no
                // choice can be made and checkContent blocks publishing.
                leftRadio.setText("未");
                middleRadio.setText("开");
                rightRadio.setText("盘");
                leftRadio.setEnabled(false);
                middleRadio.setEnabled(false);
                rightRadio.setEnabled(false);
            }
        } else if (oddsType == 1) {//让球
            if (oddsPage != null && !ListUtils.isEmpty(oddsPage.getYa())) {
                OddsBean bean = oddsPage.getYa().get(0);
                leftRadio.setText("主 " + formatOdds(Double.parseDouble(bean.getUpodds())));//主队赢盘水
                // In the handicap market the middle button shows the goal line unchanged and is
                // disabled, so only the left option (3) or right option (0) can be chosen.
                middleRadio.setEnabled(false);
                middleRadio.setText(bean.getGoal());
                rightRadio.setText("客 " + formatOdds(Double.parseDouble(bean.getDownodds())));//客队赢盘水
            } else {
                leftRadio.setText("未");
                middleRadio.setText("开");
                rightRadio.setText("盘");
                leftRadio.setEnabled(false);
                middleRadio.setEnabled(false);
                rightRadio.setEnabled(false);
            }
        } else if (oddsType == 0) {//大小球
            if (oddsPage != null && !ListUtils.isEmpty(oddsPage.getDx())) {
                OddsBean bean = oddsPage.getDx().get(0);
                leftRadio.setText("大 " + formatOdds(Double.parseDouble(bean.getUpodds())));
                // Over/under follows the same layout as the handicap branch: the goal line sits in
                // the disabled middle and the two odds are on the sides.
                middleRadio.setEnabled(false);
                middleRadio.setText(bean.getGoal());
                rightRadio.setText("小 " + formatOdds(Double.parseDouble(bean.getDownodds())));
            } else {
                leftRadio.setText("未");
                middleRadio.setText("开");
                rightRadio.setText("盘");
                leftRadio.setEnabled(false);
                middleRadio.setEnabled(false);
                rightRadio.setEnabled(false);
            }
        }
    }

    @Override
    public void onTaskStart(int requestCode) {
        super.onTaskStart(requestCode);
        showLoading();
    }

    @Override
    public Object onTaskLoading(int requestCode) {
        Object mRequest;
        // The odds are looked up by the match's schedule id. clearParams comes first because the
        // request object is reused across calls.
        if (requestCode == 256) {
            scheduleRequest.clearParams();
            scheduleRequest.addParam("ScheduleID", match.getScheduleID());
            mRequest = request(scheduleRequest);
        } else if (requestCode == 274) {
            addRequest.clearParams();
            addRequest.addParam("matchId", match.getScheduleID());
            addRequest.addParam("choice", String.valueOf(choice));
            // The parameter key follows the market: spf for 3, ya for 1, dx for 0.
            String key = oddsType == 3 ? "spf" : (oddsType == 1 ? "ya" : "dx");
            // For spf the middle label carries a two-character prefix that must be stripped, as
            // the outer labels' prefixes are stripped below. For the other markets it is the bare
            // goal line.
            String rightStr = middleRadio.getText().toString();
            if (oddsType == 3) {
                rightStr = rightStr.substring(2);
            }
            // Builds a bracketed list from the three labels, with the middle value quoted. For
            // labels "胜 2.10", "平 3.20" and "负 3.50" it yields [2.10,"3.20",3.50].
            String value = "[" + leftRadio.getText().toString().substring(2) + ",\"" + rightStr + "\"," + rightRadio.getText().toString().substring(2) + "]";//左赔率投注内容，中赔率投注内容，右赔率投注内容
            addRequest.addParam(key, value);
            // An empty reason is sent as an empty string.
            addRequest.addParam("content", TextUtils.isEmpty(contentEdit.getText().toString()) ? "" : contentEdit.getText().toString());
            mRequest = request(addRequest);
        } else {
            mRequest = super.onTaskLoading(requestCode);
        }
        return mRequest;
    }

    @Override
    public void onTaskFinish(int requestCode, Object response) {
        super.onTaskFinish(requestCode, response);
        ApiResponse apiResponse = new ApiResponse(response);
        // A failure from either request only shows the server message; the screen stays open and
        // oddsPage keeps its value.
        if (!apiResponse.isSuccess()) {
            ToastUtils.show(apiResponse.getMessage());
        } else {
            if (requestCode == 256) {//赛事盘口信息 获取成功 更新
                oddsPage = apiResponse.getOddsPage();
                // A successful response with no odds page leaves the buttons as they were.
                if (oddsPage != null) {
                    updateOddsButtons();
                }
            } else if (requestCode == 274) {//发布成功
                // RESULT_OK tells the caller that a recommendation was published.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onStop() {
        // The soft keyboard is hidden before the activity stops, so it does not linger after
        // leaving the text box.
        UIHelper.setKeyboardVisible(this, false);
        super.onStop();
    }
}
