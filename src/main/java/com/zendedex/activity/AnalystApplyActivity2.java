/*
 * Runs the apply-to-become-analyst screen. It either shows the application form or a status panel,
 * chosen from the analyst_type intent extra by initState. The submit button starts disabled, and
 * SomeMonitorEditText is given the button and the four input fields. A click runs checkInput and
 * then starts task 274, which onTaskLoading builds from the fields and the uploaded photo URL.
 * PicAnalystManager handles picking, cropping and uploading the hand-held ID photo, calling back
 * into onCropPicComplete and onUploadComplete. Unsubmitted reason text is kept in ACache under
 * "apple_content" between visits.
 */
package com.zendedex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.GQScrollView;
import com.zendedex.utils.ACache;
import com.zendedex.utils.PicAnalystManager;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.AnalystApplyXmlViewUtil;
import com.zendedex.view.BaseTitleXmlViewUtil;
import com.zendedex.view.CommomDialog2;
import com.zendedex.widget.SomeMonitorEditText;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class AnalystApplyActivity2 extends BaseActivity implements BaseTitleXmlViewUtil.IClick, View.OnClickListener, PicAnalystManager.IComplete {


    BaseTitleXmlViewUtil titleXml;
    AnalystApplyXmlViewUtil viewXml;
    AnalystApplyXmlViewUtil.AnalystMessage xmlMessage;
    @BindView(R.id.id_photo1)
    ImageView img1;
    @BindView(R.id.et_apply_reason)
    EditText et_apply_reason;
    @BindView(R.id.et_alipay)
    EditText et_alipay;
    @BindView(R.id.et_wechat_number)
    EditText et_wechat_number;
    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.btn_sure)
    Button btn_sure;

    @BindView(R.id.sv_apply_analst)
    GQScrollView gqScrollView;
    @BindView(R.id.rl_audit_in_progress)
    RelativeLayout rl_audit_in_progress;
    @BindView(R.id.tv_audit_status)
    TextView tv_audit_status;
    @BindView(R.id.tv_audio_explain1)
    TextView tv_audio_explain1;
    @BindView(R.id.tv_audio_explain2)
    TextView tv_audio_explain2;
    @BindView(R.id.tv_weixikefu)
    TextView tv_weixikefu;

    private PicAnalystManager mManager;
    private String type = "0"; //0--其他  1--申请成功  2--审核中  3--申请失败
    private UserBean mUserbean;
    /**
     * Full URL of the uploaded ID photo, set only by onUploadComplete; checkInput blocks
     * submission while it is empty, and task 274 sends it as cardPic1.
     */
    private String picurl = "";
    /**
     * Set to 1 by a click on the photo view; onActivityResult forwards picker results to mManager
     * only while it is 1.
     */
    private int typeIndex = 1;
    int audit_status = 1;//1为申请成功 ，0为审核中 ，2为申请失败
    /**
     * The request beans are reused across tasks, so each onTaskLoading case clears their
     * parameters before adding new ones; otherwise values from an earlier run would be sent again.
     */
    RequestBean analystBean = new RequestBean("https://mobile.app.example/interface/v3.6/account", Method.POST);
    RequestBean userReqBean = new RequestBean("https://mobile.app.example/interface/v3.6/user/myinfo", Method.GET);
    RequestBean authCardBean = new RequestBean("https://mobile.app.example/interface/v3.6/user/auth/id_card", Method.GET);

    @Override
    protected void initView() {
        // The manager gets this activity both as callback (IComplete) and as host, so it can start
        // pickers whose results come back through onActivityResult.
        mManager = new PicAnalystManager();
        mManager.setiComplete(this);
        mManager.setActivity(this);
        img1.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Submission starts disabled and greyed out; enabling it is left to the
        // SomeMonitorEditText watcher built below from the same button and fields.
        btn_sure.setEnabled(false);
        btn_sure.setBackgroundResource(R.drawable.drawer_btn_noclick);
        SomeMonitorEditText left = new SomeMonitorEditText();
        left.SetMonitorEditText(btn_sure,et_apply_reason,et_wechat_number,et_alipay,et_name);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty result means every check passed; otherwise the first failing
                // message is shown and nothing is sent.
                String content = checkInput();
                if (!TextUtils.isEmpty(content)){
                    ToastUtils.toastShort(content);
                    return;
                }
                MobclickAgent.onEvent(AnalystApplyActivity2.this, "01080");
                newTask(274);
            }
        });

    }

    /**
     * A blank reason does not overwrite the cache, so after a successful submit the "" stored by
     * onTaskFinish stays and the draft is not restored next time.
     */
    @Override
    protected void onDestroy() {

        if (!StringUtils.isEmpty(et_apply_reason.getText().toString())) {
            ACache.get(this).put("apple_content", et_apply_reason.getText().toString());
        }

        super.onDestroy();
    }

    private void initTitle() {
        titleXml = new BaseTitleXmlViewUtil(this);
        titleXml.setiClick(this);
        titleXml.setCenterText("申请分析师");

    }

    /**
     * initTitle must run before initState, because initState sets the title's right text through
     * titleXml.
     */
    @Override
    protected void initData() {
        initTitle();
        et_apply_reason.setText(ACache.get(this).getAsString("apple_content"));
        type = getIntent().getStringExtra("analyst_type");
        initState(type);
        mUserbean = LoginUtility.getLoginUserBean();
    }

    /**
     * Maps the intent's type code onto the audit codes used by audit_status, then picks the
     * layout. For example, type "3" becomes status 2, which shows the failure panel with a
     * re-apply right button. Type "0" becomes 3, which shows the form. Any other value becomes -1,
     * matches no case and leaves the views as the layout defines them. The extra must be present,
     * since switching on a null String throws NullPointerException.
     */
    private void initState(String type) {
        int status;
        switch (type) {
            case "0":
                status = 3;
                break;
            case "1":
                status = 1;
                break;
            case "2":
                status = 0;
                break;
            case "3":
                status = 2;
                break;
            default:
                status = -1;
                break;
        }
        switch (status) {
            case 1://审核成功
                gqScrollView.setVisibility(View.GONE);
                rl_audit_in_progress.setVisibility(View.VISIBLE);
                tv_audit_status.setText("申请分析师成功");
                tv_audio_explain1.setText("如需修改认证资料");
                tv_audio_explain2.setText("请联系QQ客服：123456789");
                titleXml.setRightText("");
                break;
            case 2://审核失败
                gqScrollView.setVisibility(View.GONE);
                rl_audit_in_progress.setVisibility(View.VISIBLE);
                tv_audit_status.setText("申请未通过");
                tv_audio_explain1.setText("申请资料不完整");
                tv_audio_explain2.setText("请按照要求填写正确的信息");
                titleXml.setRightText("重新申请");
                break;
            case 0://审核中
                gqScrollView.setVisibility(View.GONE);
                rl_audit_in_progress.setVisibility(View.VISIBLE);
                tv_audit_status.setText("审核中");
                tv_audio_explain1.setText("当前申请人数较多");
                tv_audio_explain2.setText("我们正在加速处理,请耐心等待");
                titleXml.setRightText("");
                break;
            // The form case leaves the title's right text unchanged.
            case 3:
                gqScrollView.setVisibility(View.VISIBLE);
                rl_audit_in_progress.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_apply_analyst_layout;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initListener() {

    }

    /**
     * RESULT_OK is set before closing so the caller's onActivityResult sees it.
     */
    @Override
    public void onLeft() {
        setResult(RESULT_OK);
        exitApp();
    }

    /**
     * Only type "3", the failure state whose right button offers re-applying, swaps the status
     * panel for the form and hides the button; in other states the click is only logged.
     */
    @Override
    public void onRight() {
        MobclickAgent.onEvent(this, "01082");
        if (type.equals("3")) {
            gqScrollView.setVisibility(View.VISIBLE);
            rl_audit_in_progress.setVisibility(View.GONE);
            titleXml.setRightText("");
        }
    }

    @Override
    public void onCenter() {

    }

    /**
     * Builds and runs the request for a task id; ids not handled here go to the base class.
     */
    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId) {
            case 256:
                userReqBean.clearPrams();
                userReqBean.addParams("id", LoginUtility.getLoginUser().getId());
                return request(userReqBean);
            case 257:
                authCardBean.clearPrams();
                // Reads identity and name from xmlMessage, so this task depends on that object
                // having been set.
                authCardBean.addParams("cardNo", xmlMessage.getIdentity());
                authCardBean.addParams("userName", xmlMessage.getName());
                return request(authCardBean);
            // The application carries fixed values for flag (15), visit, type and holdcard, empty
            // qq, cardid and league, and the mobile number of the logged-in user. The reason is
            // sent untrimmed, while the name and wechat fields are trimmed.
            case 274:

                analystBean.clearPrams();
                analystBean.addParams("flag", String.valueOf(15));
                analystBean.addParams("visit", "1");
                analystBean.addParams("wechat", et_wechat_number.getText().toString().trim());
                analystBean.addParams("qq", "");
                analystBean.addParams("realname", et_name.getText().toString().trim());
                analystBean.addParams("mobile", LoginUtility.getLoginUserBean().getMobile());
                analystBean.addParams("applyreason", et_apply_reason.getText().toString());
                analystBean.addParams("cardid", "");
                analystBean.addParams("league", "");
                analystBean.addParams("type", "0");
                analystBean.addParams("holdcard", String.valueOf(true));
                analystBean.addParams("cardPic1", picurl);

                return request(analystBean);
        }
        return super.onTaskLoading(taskId);
    }

    /**
     * Checks run in a fixed order and the first failure wins. First come the empty name, alipay
     * and wechat fields (the reason may be empty), then the length limits (100 for the reason, 30
     * for the others), then the photo. For example, a 120-character reason with no photo returns
     * the reason-length message, not the photo message.
     */
    private String checkInput() {
        String content = et_apply_reason.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String alipay = et_alipay.getText().toString().trim();
        String wechat = et_wechat_number.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(alipay) || TextUtils.isEmpty(wechat)) {
            return getResString(R.string.write_must_not_empty);
        }

        if (content.length() > 100) {
            return "填写的申请理由不能超过100个字";
        } else if (name.length() > 30){
            return "姓名不能超过30字";
        } else if (alipay.length() > 30){
            return "支付宝不能超过30字";
        } else if (wechat.length() > 30){
            return "微信号不能超过30字";
        } else if (TextUtils.isEmpty(picurl)){
            return "请添加手持身份证正面照片";
        }
        return null;
    }

    /**
     * 微信和QQ都为空
     */
    private boolean isQQWechatNUll() {
        String weichat = xmlMessage.getWeichat();
        String qq = xmlMessage.getQQ();
        return TextUtils.isEmpty(weichat) && TextUtils.isEmpty(qq) ? true : false;
    }

    String getResString(int id) {
        return getResources().getString(id);
    }

    /**
     * A failed response is shown as a long toast and returns before super.onTaskFinish, so the
     * base class sees only successful results.
     */
    @Override
    public void onTaskFinish(int taskId, Object result) {
        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()) {
            ToastUtils.toastLong(resultParse.getMsg());
            return;
        }

        switch (taskId) {
            case 274:
                // Clearing both the field and the cache means onDestroy will not save the
                // submitted text as a draft.
                et_apply_reason.setText("");
                ACache.get(this).put("apple_content", "");
                new CommomDialog2(context, R.style.dialog, "提交成功！我们将在3个 工作日内完成审核并通知您", new CommomDialog2.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        MobclickAgent.onEvent(AnalystApplyActivity2.this, "01081");
                        dialog.dismiss();
                        exitApp();
                    }
                }).setPositiveButton("确定").show();
                break;
            case 256:
                LoginUtility.setLoginUserBean(resultParse.parseUserBean());
                break;
            // Task 257 chains straight into submitting the application once it succeeds.
            case 257:
                newTask(274);
                break;
        }
        super.onTaskFinish(taskId, result);
    }

    /**
     * Request codes 257 and 258 are handled whatever the result code. Any other result goes to the
     * picture manager only when it is RESULT_OK and the first photo slot is active.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 257) {
            xmlMessage.setPhone(LoginUtility.getLoginUserBean().getMobile());
        } else if (requestCode == 258) {
            // BestMatchActivity returns its chosen leagues as one comma-joined string under
            // "best_match".
            String mLeagues = data.getStringExtra("best_match");
            xmlMessage.setLeague(mLeagues);
        } else if (resultCode == RESULT_OK && typeIndex == 1) {
            if (mManager != null) {
                mManager.cutPicture(requestCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_photo1:
                typeIndex = 1;
                if (mManager != null) {
                    mManager.startSelectPicture(this);
                }
                break;
        }
    }

    /**
     * The upload response holds a path that is appended to the static host to form picurl, which
     * both the preview and the submission use.
     */
    @Override
    public void onUploadComplete(ResultParse result) {
        picurl = "https://static.app.example/" + result.parseGQFeedBackImageBeen().getPicurl();
        ImageLoadDisplay.displayHead(img1, picurl, R.mipmap.ic_user_icon_small);

    }

    /**
     * Shows the cropped local file as a preview while picurl is still unset; a null file is
     * ignored.
     */
    @Override
    public void onCropPicComplete(File file) {
        if (file == null) return;
        ImageLoadDisplay.displayHead(img1, file.getAbsolutePath(), R.mipmap.ic_user_icon_small);
    }
}
