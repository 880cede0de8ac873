/*
 * Drives the screen where a user applies to become an analyst: it turns an application status code
 * into a StateMessage that decides which banner, hint and title button show, then fills the form
 * from the stored user. initData builds the first state from the intent's "analyst_type" extra.
 * initView wires the two photo pickers and starts task 256, whose result refreshes the user and
 * rebuilds the state. The title's right button checks the form with checkInput and then starts
 * task 274, which posts the application with both card photo URLs. Each photo has its own picker
 * manager, and typeIndex records which one an activity result belongs to.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.entity.DBaseEntity;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.utils.PicAnalystManager;
import com.zendedex.utils.PicAnalystManager2;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.AnalystApplyXmlViewUtil;
import com.zendedex.view.BaseTitleXmlViewUtil;

import java.io.File;

/**
 * 申请成为分析师
 */
public class AnalystApplyActivity extends BaseActivity implements BaseTitleXmlViewUtil.IClick, View.OnClickListener
        , PicAnalystManager.IComplete, PicAnalystManager2.IComplete {

    /**
     * Form model read from the content layout; every value sent by tasks 257 and 274 is read from
     * it.
     */
    AnalystApplyXmlViewUtil.AnalystMessage xmlMessage;
    /**
     * Current display state, rebuilt by each initState call; null until initState first runs.
     */
    private StateMessage mStMsg;
    //请求地址
    RequestBean analystBean = new RequestBean("https://api.sample.example/interface/v3.6/account", Method.POST);
    /**
     * Request beans are reused across runs, so each task clears their parameters before adding new
     * ones.
     */
    RequestBean userReqBean = new RequestBean("https://api.sample.example/interface/v3.6/user/myinfo", Method.GET);
    RequestBean authCardBean = new RequestBean("https://api.sample.example/interface/v3.6/user/auth/id_card", Method.GET);

    /**
     * Default status code; initData replaces it with the intent extra.
     */
    private String type = "0";
    BaseTitleXmlViewUtil titleXml;
    AnalystApplyXmlViewUtil viewXml;
    @BindView(R.id.id_photo1)
    ImageView img1;
    @BindView(R.id.id_photo2)
    ImageView img2;

    @BindView(R.id.id_rl_issuccess)
    LinearLayout rlIsSuccess;

    private UserBean mUserbean;
    /**
     * Full URLs of the card photos; empty until an upload completes or checkInput fills them from
     * the stored profile.
     */
    private String picurl = "";
    private String picurl2 = "";
    private PicAnalystManager mManager;
    private PicAnalystManager2 mManager2;
    /**
     * Set in onClick before a picker starts, so onActivityResult can route the result to the
     * matching manager.
     */
    private int typeIndex = 1; //1是第一张照片，2是第二张照片

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void bindDataToView() {
    }

    @Override
    public int getLayoutContent() {
        return R.layout.analyster_apply_content;
    }

    @Override
    protected void initView() {
        initTitle();
        //第一张照片的选择与上传
        mManager = new PicAnalystManager();
        mManager.setiComplete(this);
        mManager.setActivity(this);

        // Shown by default; status "1" in initViewWithMessage is the only case that hides it.
        rlIsSuccess.setVisibility(View.VISIBLE);

        viewXml = new AnalystApplyXmlViewUtil(this, R.id.analyster_apply_content);

        xmlMessage = (AnalystApplyXmlViewUtil.AnalystMessage) viewXml.getBaseMessage();
        xmlMessage.setStateMessage(mStMsg);

        // Returns early if the user is not logged in or mStMsg is null; the view is applied again
        // once task 256 finishes.
        initViewWithMessage(mStMsg);

        img1.setOnClickListener(this);
        img2.setOnClickListener(this);

        //第二张照片的选择与上传
        mManager2 = new PicAnalystManager2();
        mManager2.setiComplete(this);
        mManager2.setActivity(this);

        //横向
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Task 256 fetches the user's info, and its result in onTaskFinish re-derives the state
        // from the user's analyst field.
        showLoading();
        // 获取用户信息
        newTask(256);

    }

    private void initTitle() {
        titleXml = new BaseTitleXmlViewUtil(this);
        titleXml.setiClick(this);
        titleXml.setCenterText("申请分析师");
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("analyst_type");
        initState(type);
        // Cached login user, used until task 256 replaces it with fresh data.
        mUserbean = LoginUtility.getLoginUserBean();
    }


    /**
     * 根据分析师申请状态生成界面状态
     *
     * @param stateType
     */
    private void initState(String stateType) {
        // Maps the status code to a display case: "1" gives 0, "3" gives 1, "0" gives 2, "4" gives
        // 3, "2" gives 4. Any other code keeps -1 and falls to default.
        int type = -1;
        // stateType must not be null, since a switch on a null String throws NullPointerException.
        switch (stateType) {
            case "0":
                type = 2;
                break;
            case "1":
                type = 0;
                break;
            case "2":
                type = 4;
                break;
            case "3":
                type = 1;
                break;
            case "4":
                type = 3;
                break;
        }
        switch (type) {
            // Status "1": success banner with apply type 2, a read-only form, no hint and no title
            // button.
            case 0:
                mStMsg = new StateMessage();
                mStMsg.setType(stateType);
                mStMsg.setState(true);
                mStMsg.setState_apply_type(2);
                mStMsg.setEditable(false);
                mStMsg.setClue(false);
                mStMsg.setCommit(false);
                break;
            // Status "3": banner with apply type 3, but the form stays editable and the title
            // button is labelled for resubmission; isClue keeps its default of true.
            case 1:
                mStMsg = new StateMessage();
                if ("".equals(stateType)) {
                    mStMsg.setType("3");
                } else {
                    mStMsg.setType(stateType);
                }
                mStMsg.setState(true);
                mStMsg.setState_apply_type(3);
                mStMsg.setEditable(true);
                mStMsg.setCommit(true);
                mStMsg.setClue_content("为了更好的为您服务，请务必填写真实信息");
                mStMsg.setCommit_content("重新提交");
                rlIsSuccess.setVisibility(View.VISIBLE);
                break;
            // Cases 2, 3, 4 and default all build the same state: no banner, an editable form, the
            // hint and the submit label. In default, an empty code is stored as "0".
            case 2:
                mStMsg = new StateMessage();
                if ("".equals(stateType)) {
                    mStMsg.setType("0");
                } else {
                    mStMsg.setType(stateType);
                }
                mStMsg.setState(false);
                mStMsg.setEditable(true);
                mStMsg.setClue(true);
                mStMsg.setClue_content("为了更好的为您服务，请务必填写真实信息");
                mStMsg.setCommit(true);
                mStMsg.setCommit_content("提交认证");
                break;
            case 3:
                mStMsg = new StateMessage();
                if ("".equals(stateType)) {
                    mStMsg.setType("0");
                } else {
                    mStMsg.setType(stateType);
                }
                mStMsg.setState(false);
                mStMsg.setEditable(true);
                mStMsg.setClue(true);
                mStMsg.setClue_content("为了更好的为您服务，请务必填写真实信息");
                mStMsg.setCommit(true);
                mStMsg.setCommit_content("提交认证");
                break;
            case 4:
                mStMsg = new StateMessage();
                if ("".equals(stateType)) {
                    mStMsg.setType("0");
                } else {
                    mStMsg.setType(stateType);
                }
                mStMsg.setState(false);
                mStMsg.setEditable(true);
                mStMsg.setClue(true);
                mStMsg.setClue_content("为了更好的为您服务，请务必填写真实信息");
                mStMsg.setCommit(true);
                mStMsg.setCommit_content("提交认证");
                break;
            default:
                mStMsg = new StateMessage();
                if ("".equals(stateType)) {
                    mStMsg.setType("0");
                } else {
                    mStMsg.setType(stateType);
                }
                mStMsg.setState(false);
                mStMsg.setEditable(true);
                mStMsg.setClue(true);
                mStMsg.setClue_content("为了更好的为您服务，请务必填写真实信息");
                mStMsg.setCommit(true);
                mStMsg.setCommit_content("提交认证");
                break;
        }

    }

    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId) {
            case 256: // 获取用户信息
                userReqBean.clearPrams();
                userReqBean.addParams("id", LoginUtility.getLoginUser().getId());
                return request(userReqBean);
            case 257: // 身份证认证
                authCardBean.clearPrams();
                // Sends the ID number and name typed in the form for verification.
                authCardBean.addParams("cardNo", xmlMessage.getIdentity());
                authCardBean.addParams("userName", xmlMessage.getName());
                return request(authCardBean);
            case 274: // 提交分析师申请
                analystBean.clearPrams();
                // flag "15", type "0" and an empty league go with every submission, whatever the
                // form holds.
                analystBean.addParams("flag", "15");
                analystBean.addParams("wechat", xmlMessage.getWeichat());
                analystBean.addParams("qq", xmlMessage.getQQ());
                analystBean.addParams("realname", xmlMessage.getName());
                analystBean.addParams("mobile", xmlMessage.getPhone());
                analystBean.addParams("applyreason", xmlMessage.getReason());
                analystBean.addParams("cardid", xmlMessage.getIdentity());
                analystBean.addParams("league", "");
                analystBean.addParams("type", "0");
                // Filled by the uploads or by the fallback in checkInput, which onRight always
                // runs before starting this task.
                analystBean.addParams("cardPic1", picurl);
                analystBean.addParams("cardPic2", picurl2);
                return request(analystBean);
        }
        return super.onTaskLoading(taskId);
    }

    /**
     * Returns the message of the first failing rule, or null when all pass. The checks run in this
     * order: required fields, QQ or WeChat, name length, '*' in the ID, reason length, first
     * photo.
     */
    private String checkInput() {
        String name = xmlMessage.getName();
        String identity = xmlMessage.getIdentity();
        String phone = xmlMessage.getPhone();
        String text = xmlMessage.getReason();
        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(identity)
                || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(text)) {
            return this.getResString(R.string.write_must_not_empty);
        } else if (this.isQQWechatNUll()) {
            return this.getResString(R.string.least_one);
        } else if (StringUtils.isAllChinese(name) && (name.length() < 2 || name.length() > 9)) {
            return "姓名有误";
        } else if (identity.contains("*")) {
            return "请再次输入身份证号码";
        } else if (text.length() > 100) {
            return "申请理由最多能输入100字";
        } else if (TextUtils.isEmpty(picurl) && TextUtils.isEmpty(mUserbean.getCardPic1())) {
            return "请添加身份证照片";
        } else {
            // On success, empty photo URLs are filled from the profile's stored card photos so
            // that task 274 sends them.
            if (TextUtils.isEmpty(picurl)) {
                picurl = mUserbean.getCardPic1();
            }
            if (TextUtils.isEmpty(picurl2)) {
                picurl2 = mUserbean.getCardPic2();
            }
        }
        return null;
    }

    /**
     * True only when WeChat and QQ are both empty; either one alone is enough to pass.
     */
    private boolean isQQWechatNUll() {
        String wc = xmlMessage.getWeichat();
        String qq = xmlMessage.getQQ();
        return TextUtils.isEmpty(wc) && TextUtils.isEmpty(qq);
    }

    String getResString(int id) {
        return this.getResources().getString(id);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        ResultParse pr = new ResultParse(result);
        if (!pr.isSuccess()) {
            ToastUtils.toastLong(pr.getMsg());
            return;
        }
        // After a successful submission, opens the result screen with state_type 6 and apply_ana
        // 1, reports RESULT_OK and closes this screen.
        if (taskId == 274) {
            Intent intent = new Intent(context, SuccessStateActivity.class);
            intent.putExtra("state_type", 6);
            intent.putExtra("apply_ana", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
            this.setResult(RESULT_OK);
            this.finish();
        } else if (taskId == 256) {
            LoginUtility.setLoginUserBean(pr.parseUserBean());
            mUserbean = LoginUtility.getLoginUserBean();
            this.initState(mUserbean.getAnalyst());
            this.initViewWithMessage(mStMsg);
        } else if (taskId == 257) {
            newTask(274);
        }
        super.onTaskFinish(taskId, result);
    }

    /**
     * 初始化界面
     *
     * @param message
     */
    private void initViewWithMessage(StateMessage message) {
        if(mUserbean == null){
            ToastUtils.toastShort("请先登录OK？ ");
        }

        if(!LoginUtility.isLogin()){
            return;
        }

        if (message == null) {
            return;
        }

        Log.i("tags", "url1-->" + mUserbean.getCardPic1());
        Log.i("tags", "url2-->" + mUserbean.getCardPic2());
        // The banner type comes from initState: 2 for status "1", 3 for status "3".
        if (message.isState()) {
            viewXml.setSuccStateType(message.getState_apply_type());
            viewXml.setSuccStateVisible(View.VISIBLE);
        } else {
            viewXml.setSuccStateVisible(View.GONE);
        }
        if (message.isClue()) {
            viewXml.setClueContent(message.getClue_content());
        } else {
            viewXml.setClueVisible(View.GONE);
        }
        if (message.isCommit()) {
            titleXml.setRightText(message.getCommit_content());
        } else {
            titleXml.setRightText("");
        }
        if (!TextUtils.isEmpty(mUserbean.getAutonym())) {
            viewXml.setRealNameState(mUserbean.getAutonym());
        }
        switch (message.getType()) {
            case "0":
                xmlMessage.setPhone(mUserbean.getMobile());
                // For status "0", name and ID are filled in only when the autonym flag is "1";
                // otherwise only the phone is filled in.
                if(!TextUtils.isEmpty(mUserbean.getAutonym())&&"1".equals(mUserbean.getAutonym())){
                    xmlMessage.setIdentity(mUserbean.getCardid());
                    xmlMessage.setName(mUserbean.getRealname());
                }
                break;
            // Status "3" reloads the earlier application but clears QQ and WeChat, so checkInput
            // requires one of them again before resubmitting.
            case "3":
                xmlMessage.setPhone(mUserbean.getMobile());
                xmlMessage.setIdentity(mUserbean.getCardid());
                xmlMessage.setName(mUserbean.getRealname());
                xmlMessage.setQQ("");
                xmlMessage.setWeichat("");
                xmlMessage.setReason(mUserbean.getApplyreason());
                if (!TextUtils.isEmpty(mUserbean.getCardPic1())) {
                    ImageLoadDisplay.displayHead(img1, mUserbean.getCardPic1(), R.mipmap.ic_user_icon_small);
                }
                if (!TextUtils.isEmpty(mUserbean.getCardPic2())) {
                    ImageLoadDisplay.displayHead(img2, mUserbean.getCardPic2(), R.mipmap.ic_user_icon_small);
                }
                break;
            case "1":
                xmlMessage.setPhone(mUserbean.getMobile());
                xmlMessage.setIdentity(mUserbean.getCardid());
                xmlMessage.setName(mUserbean.getRealname());
                xmlMessage.setQQ(mUserbean.getQq());
                xmlMessage.setWeichat(mUserbean.getWechat());
                xmlMessage.setReason(mUserbean.getApplyreason());
                rlIsSuccess.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mUserbean.getCardPic1())) {
                    ImageLoadDisplay.displayHead(img1, mUserbean.getCardPic1(), R.mipmap.ic_user_icon_small);
                }
                if (!TextUtils.isEmpty(mUserbean.getCardPic2())) {
                    ImageLoadDisplay.displayHead(img2, mUserbean.getCardPic2(), R.mipmap.ic_user_icon_small);
                }
                break;
            case "2":
                xmlMessage.setPhone(mUserbean.getMobile());
                xmlMessage.setIdentity(mUserbean.getCardid());
                xmlMessage.setName(mUserbean.getRealname());
                xmlMessage.setQQ(mUserbean.getQq());
                xmlMessage.setWeichat(mUserbean.getWechat());
                xmlMessage.setReason(mUserbean.getApplyreason());
                if (!TextUtils.isEmpty(mUserbean.getCardPic1())) {
                    ImageLoadDisplay.displayHead(img1, mUserbean.getCardPic1(), R.mipmap.ic_user_icon_small);
                }
                if (!TextUtils.isEmpty(mUserbean.getCardPic2())) {
                    ImageLoadDisplay.displayHead(img2, mUserbean.getCardPic2(), R.mipmap.ic_user_icon_small);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 257) {
            xmlMessage.setPhone(LoginUtility.getLoginUserBean().getMobile());
        } else if (requestCode == 258) {
            String s = data.getStringExtra("best_match");
            xmlMessage.setLeague(s);
        } else if (resultCode == RESULT_OK) {
            // typeIndex, set in onClick, decides which manager crops the picture.
            if(typeIndex == 1){
                if (mManager != null)
                    mManager.cutPicture(requestCode, data);
            }else if(typeIndex == 2){
                if (mManager2 != null)
                    mManager2.cutPicture(requestCode, data);
            }
        }
    }


    @Override
    public void onCenter() {

    }

    @Override
    public void onLeft() {
        // Reports RESULT_OK even when the user leaves without submitting.
        setResult(RESULT_OK);
        exitApp();
    }

    @Override
    public void onRight() {
        // Validation must pass before task 274 starts, and checkInput also fills missing photo
        // URLs from the profile.
        String err = checkInput();
        if (!TextUtils.isEmpty(err)) {
            ToastUtils.toastShort(err);
            return;
        }
        this.newTask(274);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_photo1) {
            // typeIndex is set before the picker opens so the later result reaches this manager.
            typeIndex = 1;
            if (null != mManager) {
                mManager.startSelectPicture(this);
            }
        } else if (v.getId() == R.id.id_photo2) {
            typeIndex = 2;
            if (null != mManager2) {
                mManager2.startSelectPicture(this);
            }
        }
    }

    @Override
    public void onUploadComplete(ResultParse pr) {
        picurl = "https://static.sample.example/" + pr.parseGQFeedBackImageBeen().getPicurl();
        ImageLoadDisplay.displayHead(img1, picurl, R.mipmap.ic_user_icon_small);
    }

    @Override
    public void onCropPicComplete(File f) {
        if (f == null) {
            return;
        }
        ImageLoadDisplay.displayHead(img1, f.getAbsolutePath(), R.mipmap.ic_user_icon_small);
    }

    @Override
    public void onUploadComplete2(ResultParse pr) {
        picurl2 = "https://static.sample.example/" + pr.parseGQFeedBackImageBeen().getPicurl();
        ImageLoadDisplay.displayHead(img2, picurl2, R.mipmap.ic_user_icon_small);
    }

    @Override
    public void onCropPicComplete2(File f) {
        if (f == null) {
            return;
        }
        ImageLoadDisplay.displayHead(img2, f.getAbsolutePath(), R.mipmap.ic_user_icon_small);
    }

    /**
     * Display state for the form: isState shows the success banner with state_apply_type, isClue
     * shows the hint text, and isCommit puts commit_content on the title's right button.
     */
    public class StateMessage extends DBaseEntity {
        private boolean isState = true;

        /**
         * Leaves type and both texts null and state_apply_type at 2.
         */
        public StateMessage(boolean isState, boolean isEdit, boolean isClue, boolean isConmmit) {
            this.isState = isState;
            this.isEditable = isEdit;
            this.isClue = isClue;
            this.isCommit = isConmmit;
        }

        public StateMessage() {

        }

        private String type;

        /**
         * These defaults (2 and true) apply to any field initState does not set, such as isClue in
         * case 1.
         */
        private int state_apply_type = 2;

        private boolean isEditable = true;

        private boolean isClue = true;

        private boolean isCommit = true;

        private String clue_content;

        private String commit_content;

        public boolean isState() {
            return isState;
        }

        public void setState(boolean state) {
            isState = state;
        }

        public boolean isEditable() {
            return isEditable;
        }

        public void setEditable(boolean editable) {
            isEditable = editable;
        }

        public boolean isClue() {
            return isClue;
        }

        public void setClue(boolean clue) {
            isClue = clue;
        }

        public String getClue_content() {
            return clue_content;
        }

        public void setClue_content(String clue_content) {
            this.clue_content = clue_content;
        }

        public boolean isCommit() {
            return isCommit;
        }

        public void setCommit(boolean commit) {
            isCommit = commit;
        }

        public String getCommit_content() {
            return commit_content;
        }

        public void setCommit_content(String commit_content) {
            this.commit_content = commit_content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getState_apply_type() {
            return state_apply_type;
        }

        public void setState_apply_type(int state_apply_type) {
            this.state_apply_type = state_apply_type;
        }
    }
}
