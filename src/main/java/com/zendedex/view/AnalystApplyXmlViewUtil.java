/*
 * Drives the expert application form: it binds seven input fields, a divider line and two nested
 * helper views, one for an identity notice and one for a success state. The host activity fills
 * and reads the fields through the inner AnalystMessage. Editability depends on the caller's flag
 * and on the logged-in user: when that user's autonym is "1", name and identity stay locked.
 * Tapping the league or phone field opens another screen through startActivityForResult on the
 * host activity, so results return to that activity under the two request codes declared here.
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.AnalystApplyActivity;
import com.zendedex.activity.BestMatchActivity;
import com.zendedex.activity.GQUserBindPhoneActivity;
import com.zendedex.activity.GQUserEditPhoneActivity;
import com.zendedex.app.LoginUtility;

/**专家申请*/
public class AnalystApplyXmlViewUtil extends BaseXmlToViewUtil {

    /**审核中*/
    public static final String TYPE_APPLY_ING = "2";
    /**审核成功*/
    public static final String TYPE_APPLY_SUCCESS = "1";
    /**审核失败  重新修改审核*/
    public static final String TYPE_APPLY_FAILED = "3";
    /**用户申请*/
    public static final String TYPE_APPLY_BEGIN = "0";
    /**用户已是专家了 重新提交审核*/
    public static final String TYPE_APPLY_EDIT_AGAIN = "4";

    public static final String BEST_MATCH = "best_match";

    public static final String TYPE = "analyst_type";

    /**
     * Both phone screens use this request code, and league selection uses 258, so the host
     * activity's result callback can tell the two kinds of result apart.
     */
    public static final int REQUST_CODE = 257;
    public static final int REQUST_BEST_MATCH_CODE = 258;

    EditText etName;
    EditText etIdentity;
    EditText etReason;
    EditText etMatch;
    EditText etPhone;
    EditText etQQ;
    EditText etWeichat;

    View line;

    IdentityXmlViewUtil identityXmlViewUtil;
    SuccessStateViewUtil succXmlUtil;

    private AnalystApplyActivity.StateMessage mSMsg;

    /**
     * Installs an AnalystMessage as the base message so callers can read and write the form
     * fields; the View-based constructor below attaches none.
     */
    public AnalystApplyXmlViewUtil(Activity activity, int layoutId){
        super(activity,layoutId);
        setBaseMessage(new AnalystMessage());
    }

    public AnalystApplyXmlViewUtil(Activity activity, View contentView){
        super(activity,contentView);
    }

    /**
     * Looks up every field by id and wraps the notice and success sub-layouts in their helpers;
     * the setClue and setSuccState methods dereference these helpers, so they rely on this setup
     * having run.
     */
    @Override
    protected void initView() {
        line = findViewById(R.id.gap_pre_success);
        etName = (EditText) findViewById(R.id.et_real_name);
        etIdentity = (EditText) findViewById(R.id.et_identity);
        etReason = (EditText) findViewById(R.id.et_reason);
        etMatch = (EditText) findViewById(R.id.et_best_match);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etQQ = (EditText) findViewById(R.id.et_qq);
        etWeichat = (EditText) findViewById(R.id.et_weichat);

        View identityView = findViewById(R.id.lay_noti);
        View successViwe = findViewById(R.id.lay_success);

        identityXmlViewUtil = new IdentityXmlViewUtil(mAct,identityView);
        succXmlUtil = new SuccessStateViewUtil(mAct,successViwe);
    }

    public void setSuccStateType(int correcting){
        succXmlUtil.startGreenTextsAnalyst(correcting);
    }

    /**
     * Name and identity are locked whenever a logged-in user has autonym "1", whatever editable0
     * says, while reason, QQ and weichat are always made editable. editable0 only governs the
     * league and phone fields, which open other screens rather than take typing.
     */
    public void setNormalEditable(boolean editable0) {

        // isLogin is checked first, so getLoginUserBean is only reached for a logged-in user.
        if(LoginUtility.isLogin() && LoginUtility.getLoginUserBean().getAutonym().equals("1")){
            setEditable(etName,false);
            setEditable(etIdentity,false);
        }else{
            setEditable(etName,true);
            setEditable(etIdentity,true);
        }
        setEditable(etReason,true);
        setEditable(etQQ,true);
        setEditable(etWeichat,true);

        etMatch.setClickable(editable0);
        etPhone.setClickable(editable0);

        // When locked, the arrow icons are removed so the two fields do not look tappable.
        if(!editable0){
            etMatch.setCompoundDrawables(null,null,null,null);
            etPhone.setCompoundDrawables(null,null,null,null);
        }else {
            // Clicks on these two fields are handled by onClick(int) below, which switches on the
            // view id.
            etMatch.setOnClickListener(this);
            etPhone.setOnClickListener(this);

            etMatch.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_user_arrow,0);
            etPhone.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_user_arrow,0);
        }

    }

    /**
     * An empty value or "0" enables name and identity, and "1" disables them; any other value
     * leaves their current state untouched.
     */
    public void setRealNameState(String autonym) {
        if(TextUtils.isEmpty(autonym) || "0".equals(autonym)){
            etName.setEnabled(true);
            etIdentity.setEnabled(true);
        }else if("1".equals(autonym)){
            etName.setEnabled(false);
            etIdentity.setEnabled(false);
        }
    }

    /**
     * Toggles only clickable and focusable, so the field stays enabled and keeps showing its text
     * but cannot take focus to be typed into.
     */
    private void setEditable(EditText editText,boolean editable){
        editText.setClickable(editable);
        editText.setFocusable(editable);
    }

    /**
     * Takes a View visibility constant and applies it to the success block and its divider line
     * together.
     */
    public void setSuccStateVisible(int visibility){
        succXmlUtil.getContentView().setVisibility(visibility);
        line.setVisibility(visibility);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.et_best_match:
                startBestMatch();
                break;
            case R.id.et_phone:
                startBindPhone();
                break;
        }
    }

    private void startBestMatch() {
        Intent intent = new Intent(mAct, BestMatchActivity.class);
        mAct.startActivityForResult(intent,REQUST_BEST_MATCH_CODE);
    }

    /**
     * Users who already have a mobile number go to the edit screen and others go to the bind
     * screen; both screens return under REQUST_CODE.
     */
    private void startBindPhone() {
        if(!TextUtils.isEmpty(LoginUtility.getLoginUserBean().getMobile())){
            start(GQUserEditPhoneActivity.class);
        }else {
            start(GQUserBindPhoneActivity.class);
        }
    }

    private void start(Class clazz){

        Intent intent = new Intent(mAct,clazz);
        mAct.startActivityForResult(intent,REQUST_CODE);
    }

    public void setClueContent(String content){
        identityXmlViewUtil.hideReal(content);
    }

    public void setClueVisible(int visibility){
        identityXmlViewUtil.getContentView().setVisibility(visibility);
    }

    /**
     * Trims surrounding whitespace, so a field holding only spaces reads as an empty string.
     */
    private String getText(TextView textView){
        return textView.getText().toString().trim();
    }

    /**用户信息*/
    public class AnalystMessage implements IBaseMessage {

        @Override
        public String getParamString() {
            return null;
        }

        @Override
        public String[] getParamStrings() {
            return new String[0];
        }

        /**
         * Getters return trimmed text through getText, while setters write raw text, so a value
         * passed through a setter and read back loses its leading and trailing spaces.
         */
        public String getName(){
            return getText(etName);
        }

        public String getIdentity(){
            return getText(etIdentity);
        }

        public String getReason(){
            return getText(etReason);
        }

        public String getLeague(){
            return getText(etMatch);
        }

        public String getPhone(){
            return getText(etPhone);
        }

        public String getQQ(){
            return getText(etQQ);
        }

        public String getWeichat(){
            return getText(etWeichat);
        }

        public void setName(String name){
            etName.setText(name);
        }

        public void setIdentity(String name){
            etIdentity.setText(name);
        }

        public void setReason(String name){
            etReason.setText(name);
        }

        public void setLeague(String name){
            etMatch.setText(name);
        }

        public void setPhone(String name){
            etPhone.setText(name);
        }

        public void setQQ(String name){
            etQQ.setText(name);
        }

        public void setWeichat(String name){
            etWeichat.setText(name);
        }

        public void setStateMessage(AnalystApplyActivity.StateMessage stateMessage) {
            mSMsg = stateMessage;
        }
    }

}
