/*
 * Searches matches by keyword and lists them; tapping a row opens the match detail screen and
 * closes the search. The text watcher keeps mContent as the trimmed latest input. An editor action
 * starts task 256, which sends that text as the query, and onTaskFinish fills the list shared with
 * the adapter. The soft keyboard is forced open in initView and hidden on stop, on cancel and
 * after results are found.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQScoreAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ScoreBean;
import com.zendedex.beans.ScoreMatchBean2;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.utils.FindUtil;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 比分-搜索
 */
public class SearchScroeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.search_edit)
    EditText mSearch;
    @BindView(R.id.tv_cancel)
    TextView mCancle;
    @BindView(R.id.recyc_view)
    RecyclerView mRecycView;
    private GQScoreAdapter mScoreAdapter;
    /**
     * This is the same list the adapter was built with, so it is changed in place with clear and
     * addAll and then followed by notifyDataSetChanged, never replaced.
     */
    private List<ScoreBean> mScoreBeans = new ArrayList<>();
    /**
     * Trimmed text from afterTextChanged. It stays null until the user first types, and task 256
     * sends whatever it holds.
     */
    private String mContent;
    RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/bifen2/live", Method.GET);


    @Override
    public int getLayoutContent() {
        return R.layout.search_layout;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mScoreAdapter = new GQScoreAdapter(this,mScoreBeans,null);
        mRecycView.setLayoutManager(new WrapContentLinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        mRecycView.setAdapter(mScoreAdapter);
        mCancle.setOnClickListener(this);

        mSearch.setRawInputType(InputType.TYPE_CLASS_TEXT);
        showSoftKeyboard();
        mSearch.setImeOptions(EditorInfo.IME_ACTION_GO);

        mScoreAdapter.setOnItemClickListener(new GQScoreAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position > -1) {
                    Intent intent = new Intent(context, GQMatchDetailActivity.class);
                    intent.putExtra("ScoreBean", (Serializable) mScoreBeans.get(position));
                    // Match states 1, 2, 3, 4 and -1 open the detail screen with CurrentIndex "4";
                    // any other state, such as 0, uses "0".
                    if (mScoreBeans.get(position).getMatchstate() == 1 || mScoreBeans.get(position).getMatchstate() == 3 || mScoreBeans.get(position).getMatchstate() == 2 || mScoreBeans.get(position).getMatchstate() == 4 || mScoreBeans.get(position).getMatchstate() == -1) {
                        intent.putExtra("CurrentIndex", "4");
                    } else {
                        intent.putExtra("CurrentIndex", "0");
                    }
                    // The mid is passed as a string through concatenation. finish right after
                    // startActivity closes the search screen.
                    intent.putExtra("sid", "" + mScoreBeans.get(position).getMid());
                    startActivity(intent);
                    finish();
                }
            }
        });

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mContent = s.toString().trim();
                LogUtil.log(SearchScroeActivity.this,"afterTextChanged.content=" + mContent);
            }
        });
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts on the send, done or go action, or on a hardware Enter key-down.
                // Returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    LogUtil.log(SearchScroeActivity.this,"onEditorAction.content=" + mContent);
                    newTask(256);
                }
                return false;
            }
        });
    }

    /**
     * Local search through FindUtil rather than the server. Unlike task 256, an empty result
     * clears the list before the toast.
     */
    private void findWithKeyword(String str) {
        List<ScoreBean> list = FindUtil.findScoreBeans(str);
        mScoreBeans.clear();
        if (!ListUtils.isEmpty(list)) {
            mScoreBeans.addAll(list);
            hideInput(mSearch);
        }else {
            ToastUtils.toastShort(R.string.not_find_match);
        }
        mScoreAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        hideInput(mSearch);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                hideInput(mSearch);
                break;
        }
    }

    /**
     * 隐藏输入法键盘
     */
    private void hideInput(View v) {
        // Called from onStop, from cancel and after results arrive. It requests the keyboard for v
        // and then hides it through v's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void showSoftKeyboard() {
        /**显示输入法*/
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current keyboard state, so it opens the keyboard only if it is
        // closed at that moment.
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId) {
            case 256:
                initBean.clearPrams();
                // Fixed parameters return_fmt 0 and sub all go with the user's query on every
                // search.
                initBean.addParams("return_fmt", "0");
                initBean.addParams("sub", "all");
                initBean.addParams("query", mContent);
                return request(initBean);

        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        // Loading ends before the success check, so a failed search also clears the loading state
        // but shows no message.
        endLoading();
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            return;
        }
        switch (taskId) {
            case 256:
                ScoreMatchBean2 match = parse.parseScoreSearch();
                // A null or empty result shows not_find_match without clearing mScoreBeans, so the
                // previous results stay on screen.
                if(match != null && !ListUtils.isEmpty(match.getMatchs())){
                    mScoreBeans.clear();
                    mScoreBeans.addAll(match.getMatchs());
                    hideInput(mSearch);
                }else {
                    ToastUtils.toastShort(R.string.not_find_match);
                }
                mScoreAdapter.notifyDataSetChanged();
                break;
        }

    }
}
