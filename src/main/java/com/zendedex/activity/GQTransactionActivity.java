/*
 * Hosts two transaction fragments in one frame, switched by a radio group, plus a bottom date
 * picker, a rule dialog and sharing. initView shows the first fragment, starts loading the period
 * list, and wires the date label and the radio group. Picking a period stores its name locally
 * under "dateStr" and tells the fragment of the checked button to reload through setDataChange.
 * The period list, both fragments, the dialog and the share manager are fields that are filled on
 * first use and reused across calls.
 */
package com.zendedex.activity;

import android.Manifest;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.ScorePeriodBean;
import com.zendedex.fragments.GQTransactionBiFaFragment;
import com.zendedex.fragments.GQTransactionJCFragment;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.GQNiftyDialogBuilder;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.TimerPickerUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class GQTransactionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_all_selected)
    TextView tvSelectedDate;// 当前选中日期
    @BindView(R.id.rg_filter_tran)
    RadioGroup tranRadioGroup;
    @BindView(R.id.rb_bifa)
    RadioButton rbBifa;// 必发
    @BindView(R.id.rb_jingcai)
    RadioButton rbJc;// 竞彩

    private GQNiftyDialogBuilder mRuleBuilder; // 规则
    private String postUrl = "https://mobile.scoreapp.example/jsbf/stage/all.json";
    /**
     * Filled from initFilter's response and read by the date picker; it stays empty until the
     * request succeeds, so the picker has no entries before then.
     */
    private ArrayList<ScorePeriodBean> mPeriodBeen = new ArrayList<>();
    private GQShareManager mShare;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_transcation;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The first fragment is shown before any button is touched.
        initFragment1();
        initFilter();
        tvSelectedDate.setOnClickListener(this);
        tranRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int type) {
                // 加载fragment
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                //隐藏其他的fragment
                hideFragment(transaction);
                // type is the id of the newly checked button, and setting both buttons keeps them
                // consistent with the fragment just shown.
                if (type == R.id.rb_bifa) {
                    initFragment1();
                    rbBifa.setChecked(true);
                    rbJc.setChecked(false);
                } else if (type == R.id.rb_jingcai) {
                    initFragment2();
                    rbBifa.setChecked(false);
                    rbJc.setChecked(true);
                }
            }
        });
    }


    /**
     * Each fragment is created the first time it is shown and then kept, so switching back reuses
     * the same instance.
     */
    GQTransactionBiFaFragment biFaFragment;
    GQTransactionJCFragment jcFragment;

    /**
     * 隐藏所有的fragment
     */
    public void hideFragment(FragmentTransaction transaction) {
        // The null checks skip a fragment that has not been created yet.
        if (biFaFragment != null) {
            transaction.hide(biFaFragment);
        }
        if (jcFragment != null) {
            transaction.hide(jcFragment);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    public void onRightClick(View iv) {
        // The dialog is built on the first click, with its title and rule text filled in and its
        // OK button wired to dismiss it; later clicks only show it again.
        if (mRuleBuilder == null) {
            mRuleBuilder = GQNiftyDialogBuilder.getInstance(GQTransactionActivity.this);
            mRuleBuilder.setCustomView(R.layout.widget_list_rule_nifty_dialog, GQTransactionActivity.this);
            ((TextView) mRuleBuilder.getCustomViewById(R.id.tv_title)).setText("数据说明");
            ((TextView) mRuleBuilder.getCustomViewById(R.id.tv_content)).setText(getResources().getString(R.string.text_transaction_rule));
            mRuleBuilder.hideTopView();
            mRuleBuilder.getCustomViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRuleBuilder.dismiss();
                }
            });
        }
        mRuleBuilder.show();
    }

    /**
     * 分享
     */
    public void onShare(View v) {
        // v is not read, which lets onPermissionsGranted call this with null; request code 8257
        // here matches the check in onPermissionsGranted.
        if (!LoginUtility.isLogin()) {
            IntentUtils.gotoLoginActivity(context);
            return;
        }

        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            EasyPermissions.requestPermissions(context, "获取分享所需权限", 8257, perms);
            return;
        }

        String shareTitle = "今日赛事必发交易冷热先知晓-星辰体坛";
        String shareContent = "【星辰体坛】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。";
        String imageUrl = String.format("http://mobile.scoreapp.example/share/v5.0/img/share_%s.png", "jiaoyi");
        // This screen always shares with type 1 in the link query, whichever fragment is shown.
        String type = String.format("http://mobiledev.scoreapp.example/share/v5.0/%s.html?type=1", "jiaoyi");
        if (mShare == null) {
            mShare = new GQShareManager(context);
        }
        mShare.showShare(shareTitle, shareContent, imageUrl, type);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Retries sharing once the share request has left all four permissions granted.
        if (requestCode == 8257 && EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            onShare(null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_all_selected) {
            // postion indexes into mPeriodBeen, and the chosen period's name is stored under
            // "dateStr" before the visible fragment reloads.
            TimerPickerUtil.alertBottomWheelOption(GQTransactionActivity.this, mPeriodBeen, new TimerPickerUtil.OnWheelViewClick() {
                @Override
                public void onClick(View view, int postion) {
                    /*　保存当前选中日期 */
                    LoginUtility.saveLocalInfo("dateStr", mPeriodBeen.get(postion).getName());
                    /* 刷新数据 */
                    if (rbBifa.isChecked()) {
                        // The checked button decides which fragment reloads, so only the one on
                        // screen is refreshed.
                        biFaFragment.setDataChange();
                    } else {
                        jcFragment.setDataChange();
                    }
                }
            });
        }
    }

    private void initFilter() {
        /* 查询期数列表，并保存默认选中日期 */
        mPeriodBeen.clear();
        // The list is cleared before the request so that only this load's periods are held; a
        // failure leaves it empty and leaves the stored date unchanged.
        OkHttpUtil.getInstance(context).postFileData(postUrl, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String msg) {
                final List<ScorePeriodBean> date = JSONParse.getGson().fromJson(msg,
                        new TypeToken<List<ScorePeriodBean>>() {
                        }.getType());

                // A null or empty parse result adds nothing.
                if (!ListUtils.isEmpty(date)) {
                    mPeriodBeen.addAll(date);
                    // The default date is the entry at index 6, so it is stored only when the
                    // response holds at least seven periods.
                    if (mPeriodBeen.size() > 6) {
                        LoginUtility.saveLocalInfo("dateStr", mPeriodBeen.get(6).getName());
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });

    }

    private void initFragment1() {
        //开启事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace puts this fragment into the frame in place of whatever is there, and the commit
        // is applied asynchronously by the fragment manager.
        if (biFaFragment == null) {
            biFaFragment = new GQTransactionBiFaFragment();
        }
        //替换fragment
        transaction.replace(R.id.id_frame_tran_layout, biFaFragment);
        transaction.commit();//提交
    }

    private void initFragment2() {
        //开启事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (jcFragment == null) {
            jcFragment = new GQTransactionJCFragment();
        }
        //替换fragment
        transaction.replace(R.id.id_frame_tran_layout, jcFragment);
        transaction.commit();//提交
    }

}
