/*
 * Shows a paged list of reward records with a total-amount summary and an optional withdraw
 * button. initView builds the list and starts task 256. BaseActivity then calls onTaskLoading to
 * build the request and onTaskFinish to handle its result. Task 256 loads the first page, 258 the
 * next page and 259 a wallet check. The paging state limitStart, limitNum and hasMore is shared by
 * loadMore, onTaskLoading and onTaskFinish. A successful first page also fills the summary through
 * setData, which decides whether the withdraw button or the note and win-count texts are visible.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQPostalAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.PostalBeen;
import com.zendedex.beans.PostalListBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 提现
 * =======================================================
 */
public class GQPostalActivity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener ,View.OnClickListener{

    @BindView(R.id.id_swipe_postal)
    SwipeRefreshLoadLayout swipeLayoutPostal;
    @BindView(R.id.id_recycle_postal)
    RecyclerView recyclerViewPostal;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.id_total_reward_amount)
    TextView tvTotalAmount;
    @BindView(R.id.id_btn_withdraw)
    ImageView imgWithdraw;
    @BindView(R.id.id_note)
    TextView tvNoate;
    @BindView(R.id.id_wincount)
    TextView tvWincount;
    /**
     * The adapter receives this list object itself, so it is cleared and refilled in place and
     * then notifyDataSetChanged is called.
     */
    private List<PostalListBean> postalBeen = new ArrayList<>();
    private GQPostalAdapter postalAdapter = null;
    /**
     * Holds the most recently parsed response; setData reads it and needs it non-null.
     */
    private PostalBeen been = null;
    /**
     * Offset of the page being asked for: 0 for the first page, then 20, 40 and so on with
     * limitNum 20, moved back by one page when a next-page request fails.
     */
    private int limitStart = 0;

    private int limitNum = 20;

    /**
     * Set true whenever a page came back with at least one item, so loadMore stops only after a
     * page that is empty or missing.
     */
    private boolean hasMore = false;
    private boolean mIsRefreshing = false;
    /**
     * Both request objects are reused for every call; their parameters are cleared before each new
     * request is built.
     */
    RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/reward_list", Method.GET);
    RequestBean walletBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/wallet/judge", Method.GET);

    @Override
    public int getLayoutContent() {
        return R.layout.layout_postal;
    }

    @Override
    protected void initView() {
        imgWithdraw.setVisibility(View.GONE);
        tvNoate.setVisibility(View.GONE);
        tvWincount.setVisibility(View.GONE);
        imgWithdraw.setOnClickListener(this);
    swipeLayoutPostal.measure(0, 0);
        // The spinner stays on until onTaskFinish turns it off for the first result.
        swipeLayoutPostal.setRefreshing(true); //等数据加载完

        emptyView.setText("暂无记录");
        emptyView.setVisibility(View.GONE);

        swipeLayoutPostal.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        swipeLayoutPostal.setOnRefreshListener(this);
        swipeLayoutPostal.setLoadMoreListener(this);
        recyclerViewPostal.setHasFixedSize(true);
        recyclerViewPostal.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewPostal.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        postalAdapter = new GQPostalAdapter(context, postalBeen);
        recyclerViewPostal.setAdapter(postalAdapter);
        Typeface typeface=Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        tvTotalAmount.setTypeface(typeface);
        // Starts the first-page load; the data arrives in onTaskFinish.
        newTask(256);
        initLister();
    }

    @Override
    protected void initData() {
        setTitle("提现");
    }

    @Override
    protected void bindDataToView() {

    }
    /**
     * While mIsRefreshing is true the listener returns true, which consumes the touch so the swipe
     * layout does not react to it.
     */
    public void  initLister() {
        swipeLayoutPostal.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        }) ;
    }
    @Override
    protected void initListener() {

    }

    @Override
    public void onTaskStart(int requestId) {
        super.onTaskStart(requestId);
    }

    @Override
    public Object onTaskLoading(int requestId) {


        // Page one always resets limitStart to 0, so a pull-to-refresh restarts paging from the
        // top.
        if (requestId == 256) { // first page
            initBean.clearPrams();
            limitStart = 0;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return request(initBean);
        } else if (requestId == 258) { // next page
            initBean.clearPrams();
            // The offset moves forward before the request is sent: after a first page at 0 with
            // limitNum 20, this asks for limitStart 20.
            limitStart += limitNum;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            // Only the next-page request adds the token stored under "user_token" in preferences.
            initBean.addParams("token", PreferenceUtils.getString(this,"user_token")) ;
            return request(initBean);
        }else if (requestId == 259) { // withdrawal check
            walletBean.clearPrams();
            return request(walletBean);
        }
        // Any other id is handled by BaseActivity.
        return super.onTaskLoading(requestId);
    }



    @Override
    public void onTaskFinish(int requestId, Object result) {
        // Both spinners are stopped first, whatever the request id and whether it succeeded.
        swipeLayoutPostal.setRefreshing(false);
        swipeLayoutPostal.setLoadMore(false);
        ResultParse resultParse = new ResultParse(result);
        // On a failed first page, the server message is shown along with the empty view. On a
        // failed next page, the offset advance is undone, e.g. 20 back to 0, so the next loadMore
        // asks for 20 again. Returning here skips the mIsRefreshing reset at the end of the
        // method.
        if (!resultParse.isSuccess()) {
            if (requestId == 256) {
                ToastUtils.toastShort(resultParse.getMsg());
                postalAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
                endLoading();
            } else if (requestId == 258) {
                limitStart -= limitNum;
            }
            return;
        }
        // Every successful result is parsed into the field, whichever request id produced it.
        been = resultParse.parsePstalData();
        if (requestId == 256) {
            // The list is cleared before it is refilled, so a refresh replaces the rows instead of
            // appending to them.
            postalBeen.clear();
            // With no items, hasMore becomes false, so loadMore will not ask for page two.
            if (been == null || ListUtils.isEmpty(been.getItems())) {
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                postalBeen.addAll(been.getItems());
                hasMore = true;
            }
            // The summary still updates when the item list is empty, as long as the response body
            // parsed.
            if (been != null) {
                setData();
            }
            postalAdapter.notifyDataSetChanged();
            endLoading();
        } else if (requestId == 258) {
            // An empty next page ends paging; limitStart keeps its advanced value.
            if (been == null || ListUtils.isEmpty(been.getItems())) {
                hasMore = false;
            } else {
                postalBeen.addAll(been.getItems());

                postalAdapter.notifyDataSetChanged();
                hasMore = true;
            }

            mIsRefreshing = false;
            postalAdapter.notifyDataSetChanged();
        }else if (requestId == 259) {
            PostalBeen  been= resultParse.parsePstalData();
            // If withdrawal is allowed and an Alipay account exists, the withdrawal screen opens.
            // If it is allowed but no account exists, GQAlipayActivity opens with type 2.
            // Otherwise a toast says withdrawal is limited to once per month.
            if(been.isCanWithdraw()){
                if(been.isHasAlipay()){
                    IntentUtils.gotoActivity(this,GQWithDrawalActivity.class);
                }else {
                    Intent intent = new Intent(this, GQAlipayActivity.class);
                    intent.putExtra("type",2);
                    startActivity(intent);
                }
            } else {
                ToastUtils.toastShort("当月仅限一次提现");
            }

        }

        // Reached after every successful result, whatever its id.
        mIsRefreshing = false;
    }

    @Override
    public void loadMore() {
        // Only asks for another page when the last page returned items.
        if (hasMore) {
            newTask(258);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reuses task 256, which resets the offset.
        newTask(256);
    }

    /**
     * Parses the total as a long and converts it with Utils.changeF2Y. The amount gets the suffix
     * 元, with that last character styled. A parse or format exception is caught, so the note text
     * and the visibility switch below still run. is_allow chooses between showing the withdraw
     * button and showing the note and win count.
     */
    public void setData(){
        try{
            if(!TextUtils.isEmpty(been.getTotal_reward_amount())){
                String amount= String.format("%s元", Utils.changeF2Y(Long.valueOf(been.getTotal_reward_amount())));
                // If changeF2Y gives "12.50", amount is "12.50元" and the span covers index 5 to 6,
                // only the 元 character.
                tvTotalAmount.setText(getRedString(amount,amount.length()-1,amount.length(),R.style.font_red_midd));
                tvWincount.setText("共通关"+been.getTotal_winner_count()+"场，获得"+Utils.changeF2Y(Long.valueOf(been.getTotal_reward_amount()))+"元");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // A null or empty note shows as an empty string.
        tvNoate.setText(TextUtils.isEmpty(been.getNote())?"":been.getNote());
        if(been.is_allow()) {
            imgWithdraw.setVisibility(View.VISIBLE);
            tvNoate.setVisibility(View.GONE);
            tvWincount.setVisibility(View.GONE);
        }else {
            imgWithdraw.setVisibility(View.GONE);
            tvNoate.setVisibility(View.VISIBLE);
            tvWincount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the text appearance from the style resource to characters s up to p.
     * SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of that range take the style as
     * well.
     */
    private SpannableString getRedString(String productInfo, int s, int p, int font_res) {
        SpannableString spannableString = new SpannableString(productInfo);
        TextAppearanceSpan span = null;
        span = new TextAppearanceSpan(this, font_res);
        spannableString.setSpan(span, s, p, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_btn_withdraw:
                // Opens the withdrawal help page in GQWebActivity, passing the title, the bangdan
                // flag and the page address as extras.
                Intent intent = new Intent(context, GQWebActivity.class);
                intent.putExtra("title", "提款申请");
                intent.putExtra("bangdan", "no");//不是榜单页面
                intent.putExtra("url", "http://www.scoreapp.example/help/tikuan.html");
                startActivity(intent);
                break;
        }
    }

}
