/*
 * Loads a list of match groups as JSON and shows it in an expandable list, where each group title
 * opens to show its matches. loadData resets state, sets the shared Utils.dateFormat, picks the
 * time or league endpoint by typeStr and sends the request. The callback fills mBeen and sends a
 * message to mHandler. On success the handler rebuilds the adapter with the first group expanded;
 * on failure it only stops the spinner. mIsRefreshing is true while a request is pending, and the
 * list ignores touches during that time.
 */
package com.zendedex.fragments.pre;

import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zendedex.R;
import com.zendedex.adapter.guess.GQGuessContent;
import com.zendedex.adapter.guess.GQGuessTitle;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.guess.GQGuessBean;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.Utils;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReleaseArticlePre1 extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener {
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * These view-type codes are returned by getItemViewType and switched on in getItemView; the
     * two methods must use the same values.
     */
    private final int ITEM_TYPE_TITLE = 1;
    private final int ITEM_TYPE_CONTENT = 2;

    private BaseExpandableAdapter mAdapter;

    /**
     * Given to every content item and cleared on each load and by handler message 3.
     */
    private HashMap<String, GQGuessMatchBean> mGuessMap = new HashMap<>();

    /**
     * The groups the adapter is built from; loadData swaps in a new list each time, so an existing
     * adapter keeps the list it was built with.
     */
    private List<GQGuessBean> mBeen = new ArrayList<>();
    private List<GQGuessBean> mAbsBeen = new ArrayList<>();
    /**
     * "0" selects the time endpoint and the "HH:mm" format; any other value selects the league
     * endpoint and "MM-dd HH:mm".
     */
    private String typeStr = "0";
    private List<GQGuessTitle> mTitleData = new ArrayList<>();
    private List<GQGuessContent> mContentData = new ArrayList<>();

    private boolean mIsRefreshing = false;
    @Override
    protected void initView(View contentView) {
        ButterKnife.bind(this, contentView);
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        loadData();
        initListener();
    }
    @Override
    protected void initData() {
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_article_add_pre;
    }
    public void initListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(mIsRefreshing){
                    return true;
                }else{
                    return false;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData();
    }
    /**
     * A new adapter is built on every successful load. The item lists are cleared first, so they
     * only track the item views made by this adapter.
     */
    private void initAdapter(boolean isOpen) {
        mTitleData.clear();
        mContentData.clear();

        if (isOpen && !ListUtils.isEmpty(mBeen))
            mBeen.get(0).setExpanded(true);

        mAdapter = new BaseExpandableAdapter(mBeen) {

            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                // type is the boxed value from getItemViewType; for the -1 case, neither branch
                // matches and null is returned.
                int itemType = (int) type;
                AbstractAdapterItem item = null;
                switch (itemType) {
                    case ITEM_TYPE_TITLE:
                        item = new GQGuessTitle();
                        mTitleData.add((GQGuessTitle) item);
                        break;
                    case ITEM_TYPE_CONTENT:
                        GQGuessContent content = new GQGuessContent(context, mGuessMap);
                        // Every content item in this list is marked single.
                        content.isSingle = true;
                        mContentData.add(content);
                        item = content;
                        break;
                }
                return item;
            }

            @Override
            public Object getItemViewType(Object t) {
                if (t instanceof GQGuessBean)
                    return ITEM_TYPE_TITLE;
                else if (t instanceof GQGuessMatchBean)
                    return ITEM_TYPE_CONTENT;
                return -1;
            }
        };

        mRecyclerView.setAdapter(mAdapter);

        // Only one group stays expanded at a time
        mAdapter.setExpandCollapseListener(new BaseExpandableAdapter.ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int position) {
                Object opened = mAdapter.getDataList().get(position);
                // Loops from the end because collapsing group i removes only the rows after i. For
                // example, collapsing the group at 5 leaves the indices 0 to 4 still to be visited
                // unchanged.
                for (int i = mAdapter.getDataList().size() - 1; i >= 0; i--) {
                    Object o = mAdapter.getDataList().get(i);
                    if (o instanceof GQGuessBean && o != opened)
                        mAdapter.onParentListItemCollapsed(i);
                }
            }

            @Override
            public void onListItemCollapsed(int position) {

            }
        });

    }

    /**
     * Sets the flag so list touches are blocked until the callback runs.
     */
    private void loadData() {
        mIsRefreshing = true;
        mBeen = new ArrayList<>();
        mAbsBeen.clear();
        mGuessMap.clear();


        // Utils.dateFormat is static and shared, so this choice affects every reader of it, not
        // just this list.
        if (typeStr.equals("0"))
            Utils.dateFormat = new SimpleDateFormat("HH:mm");
        else
            Utils.dateFormat = new SimpleDateFormat("MM-dd HH:mm");

        String url;
        if (typeStr.equals("0"))
            url = "https://mobile.scoreapp.example/duizhen/all/time.json";
        else
            url = "https://mobile.scoreapp.example/duizhen/all/league.json";

        OkHttpUtil.getInstance(context).postFileData(url, new OkHttpUtil.OnOkHttpCallBack() {

            @Override
            public void onSuccess(String json) {
                mIsRefreshing = false;
                List<GQGuessBean> temp = (List<GQGuessBean>) JSONParse.getGson().fromJson(json, new TypeToken<List<GQGuessBean>>() {
                }.getType());
                // A null or empty response leaves mBeen empty, and the adapter is still rebuilt,
                // showing no groups.
                if (!ListUtils.isEmpty(temp)) {
                    mBeen.addAll(temp);
                    mAbsBeen.addAll(temp);
                }

                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(String msg) {
                mIsRefreshing = false;
                mHandler.sendEmptyMessage(2);
            }
        });


    }
    /**
     * Message 1 means data loaded, 2 means the request failed, and 3 clears the guess map and
     * redraws the list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {

                initAdapter(true);
                mRefreshLayout.setRefreshing(false);

            } else if (msg.what == 2) {
                // On failure the previous adapter, if one exists, keeps showing the groups it was
                // built with.
                mRefreshLayout.setRefreshing(false);
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();

            } else if (msg.what == 3) {
                mGuessMap.clear();

                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
            }
        }
    };
}
