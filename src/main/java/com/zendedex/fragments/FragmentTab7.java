/*
 * Hosts a scrollable tab strip over a pager of article lists, plus a write button. initData fills
 * five fixed titles and initView posts MSG_LOAD_TABS; the handler then builds
 * GQArticlePagerAdapter from those titles and ties the tabs to the pager. refreshArticles and
 * onActivityResult reach the lists only through that adapter, so they depend on the message having
 * run. The write button sends guests to login, users without a valid mobile number to phone
 * binding, and others to match choice, whose OK result triggers a refresh.
 */
package com.zendedex.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.zendedex.R;
import com.zendedex.activity.GQChoiceMatchActivity;
import com.zendedex.activity.GQUserBindPhoneActivity;
import com.zendedex.adapter.GQArticlePagerAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.UserManager;
import com.zendedex.beans.ScoreTitleBean;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.utils.Navigator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FragmentTab7 extends BaseFragment implements View.OnClickListener {

    private static final int MSG_LOAD_TABS = 0x10;

    TabLayout tabLayout;
    ViewPager viewPager;

    GQArticlePagerAdapter articlePagerAdapter;

    /**
     * Tab order in the pager follows insertion order in initData; each title passes the same
     * number as its first and third argument.
     */
    List<ScoreTitleBean> titles = new ArrayList<>();
    int currentPosition = 0;

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_tab7;
    }

    @Override
    protected void initData() {
        titles.add(new ScoreTitleBean(0, "最近开赛", 0));
        titles.add(new ScoreTitleBean(1, "最新发布", 1));
        titles.add(new ScoreTitleBean(2, "最高胜率", 2));
        titles.add(new ScoreTitleBean(3, "最高盈利", 3));
        titles.add(new ScoreTitleBean(4, "关注的人", 4));
    }

    @Override
    protected void initView(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        view.findViewById(R.id.iv_write).setOnClickListener(this);

        // The adapter and tabs are built from a posted message, so they exist only after initView
        // returns and the message runs.
        handler.sendEmptyMessage(MSG_LOAD_TABS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_write:
                // Both checks must pass before creating: an empty mobile, or one that
                // StringUtils.isCellphone rejects, sends the user to bind a phone and stops here.
                if (UserManager.isLoggedIn()) {
                    if (TextUtils.isEmpty(UserManager.getUser().getMobile()) ||
                            !StringUtils.isCellphone(UserManager.getUser().getMobile())) {
                        Navigator.startActivity(context, GQUserBindPhoneActivity.class);
                        return;
                    }

                    Intent created = new Intent(context, GQChoiceMatchActivity.class);
                    created.putExtra("Type", 1);
                    // The same request code is matched in onActivityResult, where an OK result
                    // refreshes the article lists.
                    startActivityForResult(created, 521);
                } else {
                    Navigator.toLogin(context);
                }

                break;
        }
    }

    public void refreshArticles(){
        articlePagerAdapter.refreshFragments();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                // Results from request 19 and from 521 are handled alike; any other code, or a
                // result that is not OK, leaves the lists as they are.
                case 19:
                case 521:
                    articlePagerAdapter.refreshFragments();
                    break;
            }
        }
    }

    /**
     * Created along with the fragment, so it runs messages on the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new TabHandler(this);

    static class TabHandler extends Handler {

        /**
         * Held weakly so that a pending message does not keep the fragment reachable.
         */
        WeakReference<FragmentTab7> mReference;

        TabHandler(FragmentTab7 fragment) {
            mReference = new WeakReference<FragmentTab7>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FragmentTab7 fragment = mReference.get();

            switch (msg.what) {
                case MSG_LOAD_TABS:
                    fragment.articlePagerAdapter = new GQArticlePagerAdapter(fragment.getChildFragmentManager(), fragment.titles);
                    fragment.viewPager.setAdapter(fragment.articlePagerAdapter);
                    fragment.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    fragment.tabLayout.setupWithViewPager(fragment.viewPager);
                    break;
            }
        }
    }
}
