/*
 * Lists the users who paid for one news item, named by the "newsId" extra, and opens a user center
 * page for a tapped row. initView sets up the title bar, adapter and list, then starts background
 * task 256. onTaskLoading fills the shared request with the id and paging values and sends it, and
 * onTaskFinish parses the reply into mPayBeans, the list the adapter was built with, before
 * refreshing the adapter. Only a successful reply for task 256 changes the list.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQUserPayAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserPayBean;
import com.zendedex.beans.pageBean.ArticleDetailBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.utils.LogUtil;
import com.zendedex.view.BaseTitleXmlViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 付费用户列表
 */

public class UserPayActivity extends BaseActivity implements BaseTitleXmlViewUtil.IClick, GQUserPayAdapter.IItemClick{

    private ArticleDetailBean detailBean;
    @BindView(R.id.recyc)
    RecyclerView mRecyc;

    private String newsId;

    /**
     * Passed to GQUserPayAdapter in initView and afterwards only cleared and refilled, never
     * reassigned.
     */
    private ArrayList<UserPayBean> mPayBeans = new ArrayList<>();
    GQUserPayAdapter mPayAdapter;
    /**
     * One request object serves every load, so onTaskLoading clears its parameters before adding
     * new ones.
     */
    RequestBean userPayBean = new RequestBean("https://mobile.app.example/interface/v3.6/order/payUsers",Method.GET);
    @Override
    protected void initView() {
        BaseTitleXmlViewUtil xmlViewUtil = new BaseTitleXmlViewUtil(this);
        xmlViewUtil.setCenterText("付费用户");
        xmlViewUtil.setiClick(this);
        mPayAdapter = new GQUserPayAdapter(this, mPayBeans);
        mPayAdapter.setiClick(this);
        mRecyc.setAdapter(mPayAdapter);
        mRecyc.setLayoutManager(new LinearLayoutManager(this));
        mRecyc.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // 256 is the task id that onTaskFinish checks before it touches the list.
        newTask(256);
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        newsId = intent.getStringExtra("newsId");
    }

    @Override
    public Object onTaskLoading(int which) {
        userPayBean.clearPrams();
        userPayBean.addParams("newsId",newsId);
        userPayBean.addParams("limitStart","0");
        // Starting at row 0 with a limit of Integer.MAX_VALUE (2147483647) asks for every paying
        // user in a single page.
        userPayBean.addParams("limitNum",String.valueOf(Integer.MAX_VALUE));
        return request(userPayBean);
    }

    @Override
    public void onTaskFinish(int which, Object object) {
        super.onTaskFinish(which, object);
        ResultParse parse = new ResultParse(object);
        LogUtil.log(this,"onTaskFinish.onject="+object);
        if(parse.isSuccess()){
            if(which == 256){
                List<UserPayBean> temp = parse.parseUserPay();
                // An empty result clears the list too, so the page shows no rows rather than the
                // previous ones.
                if(!ListUtils.isEmpty(temp)) {
                    mPayBeans.clear();
                    mPayBeans.addAll(temp);
                }else{
                    mPayBeans.clear();
                }
                if(mPayAdapter!=null){
                    mPayAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onLeft() {
        finish();
    }

    @Override
    public void onCenter() {

    }

    @Override
    public void onRight() {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.act_user_pay;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public void onItemClick(UserPayBean bean) {
        // A null row is ignored; otherwise the nickname and user id go to GQUserCenter3Activity
        // together with style "1".
        if(bean ==null){
            return;
        }
        Intent intent = new Intent(this,GQUserCenter3Activity.class);
        intent.putExtra("userNick",bean.getNickname());
        intent.putExtra("userId",bean.getUserId());
        intent.putExtra("style","1");
        startActivity(intent);
    }
}
