/*
 * Shows a live chat list for one room: it loads the room's message history over HTTP, then keeps a
 * WebSocket open for incoming messages and send acknowledgements, and posts the user's typed
 * messages over that socket. The entry point is initView, which calls initSocket; initSocket
 * builds the socket URL from the stored token and the room id and calls initWebSocket, after which
 * onTaskLoading requests the history and onTaskFinish replaces mData and opens the socket.
 * WsListener turns socket events into mStatus and hands each parsed message to analyseMsg, which
 * edits mData, the list passed to the adapter, on the main thread. Reconnection is driven by
 * NetStatusReceiver through reconnect, which schedules mReconnectTask with a growing delay, and
 * onConnected cancels any pending attempt. Sending requires a logged-in user, and a successful
 * return from the login screen rebuilds the socket with the new token.
 */
package com.zendedex.fragments.detail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendedex.MApplication;
import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.adapter.GQChatAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQChatMsgBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.utils.KeyBoardUtils;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Found with findViewById in initView rather than through a binding annotation, as is
     * mRefreshLayout below.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_send)
    ImageView iv_send;
    private GQChatAdapter mAdapter;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_has_msg)
    TextView tvHasMsg;
    /**
     * WebSocket address built in initSocket from the token and room id; onTaskFinish opens a new
     * socket on whatever value it holds at that moment.
     */
    String url = "";
    /**
     * Backing list handed to GQChatAdapter; a history load replaces its contents, analyseMsg and
     * sends append to it, and each change is followed by a notify call on mAdapter.
     */
    private List<GQChatMsgBean> mData = new ArrayList<>();
    /**
     * Read in initSocket only for a logged-in user; otherwise it keeps its earlier value, empty at
     * first, which leaves the token parameter of url empty.
     */
    String token = "";
    /**
     * Last visible adapter position, computed when scrolling stops; -1 until then.
     */
    private int lastPosition = -1;
    /**
     * True while the list sits on its last item; decides whether a new message auto-scrolls or
     * shows tvHasMsg instead.
     */
    private boolean isBottom = true;
    /**
     * When positive, onTaskLoading sends it as xtime with the history request; at 0 that parameter
     * is left out.
     */
    private long disconnectTime = 0;

    RequestBean requestBean = new RequestBean("http://chat.example:8002/msgs", Method.GET);

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Pan mode shifts the window instead of resizing it, so the input box stays visible above
        // the soft keyboard.
        getMyActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding must come before initSocket, which attaches a listener to etContent.
        ButterKnife.bind(this, view);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));

        // Needs mRecyclerView set above, since initSocket attaches the adapter and the scroll
        // listener to it.
        initSocket();

        // The null check keeps the receiver from being registered twice; onDestroyView unregisters
        // it and resets the field.
        if (netBroadcastReceiver == null) {
            netBroadcastReceiver = new ChatFragment.NetStatusReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getMyActivity().registerReceiver(netBroadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Attaches the adapter, builds url from the current login token and room id, starts the
     * history-then-socket load through initWebSocket, and installs the scroll and input listeners;
     * onActivityResult calls it again after a login so the new token is used.
     */
    protected void initSocket() {

        // Created only once, so later calls keep the same adapter and the same mData; tapping an
        // item closes the keyboard.
        if (mAdapter == null) {
            mAdapter = new GQChatAdapter(getMyActivity(), mData, new GQChatAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (KeyBoardUtils.isShowKeyboard(getMyActivity(), etContent)) {
                        KeyBoardUtils.closeKeybord(etContent, getMyActivity());
                    }
                }
            });
        }

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        if (LoginUtility.isLogin()) {
            token = PreferenceUtils.getString(getMyActivity(), "user_token");
        }
        // A failure while building the URL or starting the load is only logged; with no socket
        // created, the send button reports the connection failure.
        try {
            url = OkHttpUtil.backendUrl("ws://chat.example:8002/ws?token=" + token + "&room=" + getScoreBean().getMid());
            Log.e("chat", "socket:" + (token != null && token.length() > 0));
            initWebSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reset on every state change so a stale value is not reused; only the idle state
                // computes a new one.
                lastPosition = -1;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        //通过LayoutManager找到当前显示的最后的item的position
                        lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
                        //得到这个数组后再取到数组中position值最大的那个就是最后显示的position值了
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        lastPosition = findMax(lastPositions);
                    }
                    // Example: with 20 items, a last visible position of 19 marks the list as at
                    // the bottom and hides the hint, while 15 clears isBottom. With zero items
                    // both sides are -1, so an empty list counts as at the bottom.
                    if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        isBottom = true;
                        tvHasMsg.setVisibility(View.GONE);
                    } else {
                        isBottom = false;
                    }
                }
            }
        });

        // Tapping the input while logged out opens the login screen with request code 518, which
        // onActivityResult handles.
        etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginUtility.isLogin()) {
                    ToastUtils.toastShort("没有登录无法发送消息");
                    Intent intent = new Intent(getMyActivity(), GQUserLoginActivity.class);
                    startActivityForResult(intent, 518);
                }
            }
        });
    }

    /**
     * Called from the socket listener for each incoming message; the work is posted to the main
     * looper so mData and the views change only on the main thread. The code picks the action: 300
     * is handled as a send refused without login, 200 confirms a sent message by msgid, 180 adds a
     * received message, and 160 only marks the bean.
     */
    private void analyseMsg(final GQChatMsgBean bean) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int code = bean.getCode();
                if (code == 300) {
                    ToastUtils.toastShort("未登录将无法发送消息");
                    try {
                        // The refused message is taken to be the last entry of mData: its text
                        // goes back into the input and the entry is removed. On an empty list
                        // get(-1) throws and the catch skips both steps.
                        etContent.setText(mData.get(mData.size() - 1).getMessage());
                        mData.remove(mData.get(mData.size() - 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(getMyActivity(), GQUserLoginActivity.class);
                    startActivityForResult(intent, 518);
                } else {
                    if (code == 200) {
                        // Every entry with the matching msgid is marked sent, so entries sharing
                        // one id are all updated.
                        for (int i = 0; i < mData.size(); i++) {
                            if (bean.getMsgid().equals(mData.get(i).getMsgid())) {
                                mData.get(i).setIsSucc(1);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else if (code == 180) {
                        // The received message is stamped with the local clock rather than a time
                        // from the message.
                        bean.setIsSucc(1);
                        bean.setMsgTime(System.currentTimeMillis());
                        mData.add(bean);
                    } else if (code == 160) {
                        bean.setIsSucc(1);
                        // Leaves run before the scroll and notify below, so the list and the hint
                        // stay as they were.
                        return;
                    }
                    // Codes other than those handled above also reach this point and only refresh
                    // the list. Away from the bottom the list does not move; tvHasMsg appears, and
                    // tapping it scrolls down.
                    if (isBottom) {
                        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                        tvHasMsg.setVisibility(View.GONE);
                    } else {
                        tvHasMsg.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * Returns the largest position among the spans and needs at least one element. Example: [7, 9,
     * 8] gives 9.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public void onRefresh() {
        // No data is reloaded; the pull-to-refresh spinner is stopped at once.
        mRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.iv_send, R.id.tv_has_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_send:
                // Checks run in this order: network, socket present and not failed, login,
                // non-empty text; each failure shows a toast and stops. mStatus is null before any
                // socket callback, which passes the status check.
                if (!NetworkUtils.isNetworkConnected(getMyActivity())) {
                    ToastUtils.toastShort(getMyActivity().getResources().getString(R.string.net_error));
                    return;
                }
                if (getStatus() == WsStatus.CONNECT_FAIL || mWebSocket == null) {
                    ToastUtils.toastShort("聊天服务连接失败");
                    return;
                }

                if (!LoginUtility.isLogin()) {
                    ToastUtils.toastShort("没有登录无法发送消息");
                    startActivityForResult(new Intent(getMyActivity(), GQUserLoginActivity.class), 518);
                    return;
                }
                String content = etContent.getText().toString();
                if (content.length() == 0) {
                    ToastUtils.toastShort("发送内容不能为空");
                    return;
                }
                // The send time in milliseconds doubles as the message id; a code 200 reply
                // carrying the same msgid is matched against it in analyseMsg.
                String msgId = System.currentTimeMillis() + "";
                // JSONObject.quote adds the surrounding quotes and escapes the text, so input such
                // as say "hi" becomes "say \"hi\"" inside the JSON.
                String text = "{\"code\":100," +
                        "\"msgid\":\"" + msgId + "\"," +
                        "\"message\":" + JSONObject.quote(content) + "}";
                Log.e("chat", text);
                GQChatMsgBean mBean = new GQChatMsgBean();
                mBean.setNickname(LoginUtility.getLoginUser().getNickname());
                mBean.setMsgid(msgId);
                mBean.setMessage(content);
                mBean.setUid(LoginUtility.getLoginUser().getId());
                // The pending value is replaced by 1 right after sendText succeeds below, before
                // any reply from the server.
                mBean.setIsSucc(2);//发送中
                mBean.setMsgTime(System.currentTimeMillis());
                mBean.setCode(100);

                Log.e("chat", "isOpen:" + mWebSocket.isOpen());
                if (mWebSocket.isOpen()) {
                    mWebSocket.sendText(text);
                    mBean.setIsSucc(1);
                    mData.add(mBean);
                    mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    try {
                        // A closed socket cannot be reopened, so recreate makes a new one with the
                        // same settings, and a freshly created socket is then started.
                        // connectAsynchronously returns without waiting for the handshake, so the
                        // message goes out only if the socket already reports open at the next
                        // check.
                        if (mWebSocket.getState() == WebSocketState.CLOSED) {
                            mWebSocket = mWebSocket.recreate();
                        }
                        if (mWebSocket.getState() == WebSocketState.CREATED) {
                            mWebSocket.connectAsynchronously();
                        }
                        if (!mWebSocket.isOpen()) {
                            ToastUtils.toastShort("服务器异常，请稍后重试");
                            return;
                        }
                        mWebSocket.sendText(text);
                        mBean.setIsSucc(1);
                        mData.add(mBean);
                        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mBean.setIsSucc(0);
                        return;
                    }
                }
                // Reached only after a successful send, so any failed attempt leaves the typed
                // text in place.
                etContent.setText("");
                break;

            case R.id.tv_has_msg:
                // Jumps to the newest message and turns auto-scrolling back on for later messages.
                mAdapter.notifyDataSetChanged();
                tvHasMsg.setVisibility(View.GONE);
                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                isBottom = true;
                break;
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        requestBean.clearPrams();
        requestBean.addParams("room", mScoreBean.getMid());
        if (disconnectTime > 0) {
            requestBean.addParams("xtime", disconnectTime + "");
        }
        return request(requestBean);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse parse = new ResultParse(result);
        if (parse.isSuccess()) {
            mData.clear();
            mData.addAll(parse.parseChatMsgBeen());
        }
        try {
            // 5000 ms connect timeout; a missing close frame from the server is not tolerated, and
            // a ping every 5 seconds keeps the connection checked.
            mWebSocket = factory.createSocket(url, 5000);
            mWebSocket.setMissingCloseFrameAllowed(false);
            mWebSocket.connectAsynchronously();
            mWebSocket.addListener(mListener);
            mWebSocket.setPingInterval(5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onTaskLoading and onTaskFinish do not check the id 256. mReconnectTask also calls this, so
     * each reconnect reloads the history and builds a new socket.
     */
    private void initWebSocket() {
        newTask(256);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending reconnects are stopped first so none runs after the view is gone; the catch
        // covers a socket that was never created.
        cancelReconnect();
        if (netBroadcastReceiver != null) {
            getMyActivity().unregisterReceiver(netBroadcastReceiver);
            netBroadcastReceiver = null;
        }
        try {
            mWebSocket.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            disconnect();
            // The field is null here when onDestroyView has already unregistered the receiver, so
            // the check skips a second unregister.
            if (netBroadcastReceiver != null)
                getMyActivity().unregisterReceiver(netBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment closes the keyboard; the catch covers calls that arrive before the
        // views or the activity exist.
        if (!isVisibleToUser) {

            try {
                if (KeyBoardUtils.isShowKeyboard(getMyActivity(), etContent)) {
                    KeyBoardUtils.closeKeybord(etContent, getMyActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            if (KeyBoardUtils.isShowKeyboard(getMyActivity(), etContent)) {
                KeyBoardUtils.closeKeybord(etContent, getMyActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_score_detail_chat_page;
    }

    // Web Socket
    WebSocketFactory factory = new WebSocketFactory();
    private WebSocket mWebSocket;
    private WsListener mListener = new WsListener();
    /**
     * Attempts since the last successful handshake; reconnect uses it to grow the delay, and
     * cancelReconnect resets it to 0.
     */
    private int reconnectCount = 0;
    /**
     * Reconnect delay bounds in milliseconds: 3 s for the first three attempts, and never more
     * than 60 s.
     */
    private long minInterval = 3000;
    private long maxInterval = 60000;
    /**
     * Null until the first listener callback or reconnect call; CONNECT_SUCCESS is set only when a
     * text message arrives.
     */
    private WsStatus mStatus;
    private NetStatusReceiver netBroadcastReceiver;
    /**
     * Created without a looper argument, so it runs tasks on the thread that builds the fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Posted by reconnect after a delay and removed by cancelReconnect.
     */
    private Runnable mReconnectTask = new Runnable() {
        @Override
        public void run() {
            try {
                initWebSocket();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Callbacks run on the socket library's threads, so they only update mStatus and pass messages
     * to analyseMsg, which moves the work to the main thread.
     */
    class WsListener extends WebSocketAdapter {
        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            setStatus(WsStatus.CONNECT_FAIL);
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                   WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            setStatus(WsStatus.CONNECT_FAIL);
        }

        @Override
        public void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
            super.onStateChanged(websocket, newState);
            // Only CLOSED and CONNECTING change mStatus here; other states leave it unchanged.
            if (newState == WebSocketState.CLOSED) {
                Log.e("chat", "onStateChanged:" + newState);
                setStatus(WsStatus.CONNECT_FAIL);
            }
            if (newState == WebSocketState.CONNECTING) {
                setStatus(WsStatus.CONNECTING);
            }

        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            Log.e("chat", "onMessage:" + text);
            // Each text frame is parsed as one GQChatMsgBean and handed on before the status is
            // set to CONNECT_SUCCESS.
            GQChatMsgBean bean = JSONParse.jsonToBean(text, GQChatMsgBean.class);
            analyseMsg(bean);
            setStatus(WsStatus.CONNECT_SUCCESS);
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            Log.e("chat", "onConnected");
            // A finished handshake drops any pending reconnect and resets the attempt count.
            cancelReconnect();
        }

        @Override
        public void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
            super.onSendError(websocket, cause, frame);
            Log.e("chat", "onSendError");
            cause.printStackTrace();
        }

    }

    /**
     * Registered in initView for connectivity changes; when an active network is available it
     * calls reconnect, which does nothing while the socket is open.
     */
    class NetStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) MApplication.getContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    Log.e("chat", "onReceive");
                    try {
                        reconnect();
                    } catch (Exception e) {
                        Log.e("chat", "error:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Schedules one delayed initWebSocket when the network is up, a socket exists but is not open,
     * and no attempt is already pending. Example: attempts 1 to 3 wait 3000 ms; attempt 4 waits
     * 3000 × 2 = 6000 ms and attempt 5 9000 ms; from attempt 23, 3000 × 21 = 63000 exceeds the
     * cap, so 60000 ms is used.
     */
    public void reconnect() {
        if (!NetworkUtils.isNetworkConnected(getMyActivity())) {
            reconnectCount = 0;
            return;
        }

        if (mWebSocket != null && !mWebSocket.isOpen() && getStatus() != WsStatus.CONNECTING) {
            reconnectCount++;

            // Setting CONNECTING before posting blocks further scheduling until a listener
            // callback changes the status.
            setStatus(WsStatus.CONNECTING);
            long reconnectTime = minInterval;
            if (reconnectCount > 3) {
                reconnectTime *= reconnectCount - 2;//重连3次内，重连间隔为3秒，3次后，重连间隔增加。
                if (reconnectTime > maxInterval) {
                    reconnectTime = maxInterval;
                }
            }
            mHandler.postDelayed(mReconnectTask, reconnectTime);
        }
    }

    /**
     * Called from onConnected and onDestroyView.
     */
    private void cancelReconnect() {
        reconnectCount = 0;
        mHandler.removeCallbacks(mReconnectTask);
    }

    private void setStatus(WsStatus status) {
        mStatus = status;
    }

    private WsStatus getStatus() {
        return mStatus;
    }

    public void disconnect() {
        if (mWebSocket != null)
            mWebSocket.disconnect();
    }

    enum WsStatus {
        CONNECT_SUCCESS,//连接成功
        CONNECT_FAIL,//连接失败
        CONNECTING//正在連接
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the login screen returns with request code 518, the old socket is closed and
        // initSocket rebuilds url with the new token and starts a fresh load.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 518:
                    mWebSocket.disconnect();
                    initSocket();
                    break;
            }
        }
    }

}
