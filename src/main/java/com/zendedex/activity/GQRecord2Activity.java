/*
 * Shows a record screen with a single FragmentRecord2 that is filtered two ways. A radio group
 * picks one of four categories and pushes its index and labels into the fragment. A bottom wheel
 * picks a period, whose name is stored under "dateStr" before the fragment's type is re-applied.
 * The period list arrives asynchronously from the POST made in initFilter, so the wheel offers
 * whatever has loaded by the time it opens. mcurrentIndex and recordType are shared between the
 * filter handlers and onShare, which builds the share link from them once the login and permission
 * checks pass.
 */
package com.zendedex.activity;

import android.Manifest;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.ScorePeriodBean;
import com.zendedex.fragments.FragmentRecord2;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.TimerPickerUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class GQRecord2Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rg_filter_record)
    RadioGroup groupFilter;//状态，赛果，盘路，进球
    /**
     * The one fragment placed in layout_tabs_fragment; every filter change is forwarded to this
     * instance rather than swapping fragments.
     */
    FragmentRecord2 fragmentRecord2;
    FragmentManager fragmentManager;
    String mcurrentIndex = "0"; // 0 状态，1 赛果， 2 盘路 ，3 进球
    /**
     * Overwritten in initView with the value just stored under "recordType", so it starts as "0".
     * It is passed to changeType on a period change and sent as stagestype in the share link.
     */
    String recordType = "0";
    @BindView(R.id.tv_all_selected)
    TextView tvSelected;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    private String postUrl = "https://mobile.sportsapp.example/jsbf/stage/all.json";
    /**
     * Filled by the asynchronous request in initFilter and read by the period wheel; it stays
     * empty until that request succeeds.
     */
    private ArrayList<ScorePeriodBean> mPeriodBeen = new ArrayList<>();

    @Override
    public int getLayoutContent() {
        return R.layout.activity_record;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initView() {
        // Starts the period request before the fragment is created; its callback only fills
        // mPeriodBeen and the stored "dateStr", so it never touches fragmentRecord2.
        initFilter();
        fragmentRecord2 = new FragmentRecord2();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.layout_tabs_fragment, fragmentRecord2);
        ft.commit();
        // Stores "0" as the record type each time the screen is built, then reads it back into the
        // field.
        LoginUtility.saveLocalInfo("recordType", "0");
        recordType = LoginUtility.getLocalInfo("recordType");
        tvSelected.setText("回查");
        tvSelected.setOnClickListener(this);

        groupFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button sends its category index plus the labels that category offers: two
                // labels for state, handicap and goals, and three for results (win, draw and loss
                // streaks).
                switch (checkedId) {
                    case R.id.rb_record_state:
                        mcurrentIndex = "0";
                        fragmentRecord2.setChange(mcurrentIndex, "状态好", "状态差");
                        break;
                    case R.id.rb_record_result:
                        mcurrentIndex = "1";
                        fragmentRecord2.setChange(mcurrentIndex, "连续胜", "连续平", "连续负");
                        break;
                    case R.id.rb_record_pan:
                        mcurrentIndex = "2";
                        fragmentRecord2.setChange(mcurrentIndex, "连续赢", "连续输");
                        break;
                    case R.id.rb_record_size:
                        mcurrentIndex = "3";
                        fragmentRecord2.setChange(mcurrentIndex, "连续大", "连续小");
                        break;
                    default:
                        break;
                }
            }
        });
        newTask(256);
    }

    private GQShareManager mShare;

    /**
     * Guests are sent to login. A logged-in user who lacks any of the four permissions triggers a
     * request under code 8257, which onPermissionsGranted matches in order to call this method
     * again. Otherwise the share sheet opens.
     */
    public void onShare(View view) {

        if (LoginUtility.isLogin()) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (!EasyPermissions.hasPermissions(context, permissions)) {
                EasyPermissions.requestPermissions(context, "获取分享所需权限", 8257, permissions);
            } else {
                String share_image_url = String.format("http://mobile.sportsapp.example/share/v5.0/img/share_%s.png", "zhanji");
                // For example, recordType "0" with the handicap button selected (mcurrentIndex
                // "2") yields the query ?stagestype=0&type=2&oddstype=1.
                String share_chuan_jiao_url = String.format("http://mobiledev.sportsapp.example/share/v5.0/%s.html", "zhanji") + "?stagestype=" + recordType + "&type=" + mcurrentIndex + "&oddstype=1";
                // The share manager is created on first use and reused for later shares.
                if (mShare == null) {
                    mShare = new GQShareManager(context);
                }
                mShare.showShare(
                        "查阅今日最新赛事特征极限-星河赛事",
                        "【星河赛事】—知道更多，赢得更多!通过大数据分析技术及独有的数据算法，帮助彩民提供全方位的竞彩足球比分直播、情报资讯、足彩大数据分析、竞彩投注方案和投注分析等服务。",
                        share_image_url, share_chuan_jiao_url);
            }
        } else {
            IntentUtils.gotoLoginActivity(context);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // The share request code retries the share once all four permissions are held. The view
        // argument is not read, so null is passed.
        if (requestCode == 8257 && EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            onShare(null);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {

        // Only the period label is handled; clicks from any other view fall through the switch.
        switch (v.getId()) {

            case R.id.tv_all_selected:

                // The wheel is shown with whatever periods have loaded, and the chosen position
                // indexes mPeriodBeen directly.
                TimerPickerUtil.alertBottomWheelOption(this, mPeriodBeen, new TimerPickerUtil.OnWheelViewClick() {
                    @Override

                    public void onClick(View view, int post) {
                        // The chosen period name is stored first, then changeType is called with
                        // the unchanged current record type.
                        LoginUtility.saveLocalInfo("dateStr", mPeriodBeen.get(post).getName());
                        fragmentRecord2.changeType(recordType);
                    }
                });
                break;
        }
    }

    private void initFilter() {
        // Clearing before the request means a repeated call does not keep periods from an earlier
        // response.
        mPeriodBeen.clear();
        OkHttpUtil.getInstance(context).postFileData(postUrl, new OkHttpUtil.OnOkHttpCallBack() {

            @Override
            public void onSuccess(String json) {

                // Parses the body as a JSON array of ScorePeriodBean; a list that
                // ListUtils.isEmpty rejects leaves mPeriodBeen and the stored period untouched.
                List<ScorePeriodBean> list = JSONParse.getGson().fromJson(json, new TypeToken<List<ScorePeriodBean>>() {
                }.getType());

                if (!ListUtils.isEmpty(list)) {
                    mPeriodBeen.addAll(list);
                    // The seventh entry, when present, becomes the default period.
                    if (mPeriodBeen.size() > 6) {
                        LoginUtility.saveLocalInfo("dateStr", mPeriodBeen.get(6).getName());
                    }
                }
            }

            @Override
            public void onFailure(String json) {
            }
        });
    }
}
