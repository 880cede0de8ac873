/*
 * Runs an expert search screen. Each change to the text field, and the keyboard's search action,
 * starts task 256. That task sends the current text as the search parameter of one reusable GET
 * request. When the task finishes, its result either fills the list adapter or shows the
 * empty-result layout. Task id 256 is what ties newTask, onTaskLoading and onTaskFinish together,
 * so all three must use the same number.
 */
package com.zendedex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.SearchExpertAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.SearchExpertBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.status.StatusBarUtil;

import java.util.List;

public class GQSearchActivity extends BaseActivity {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.txtTitleRight)
    TextView txtTitleRight;
    @BindView(R.id.layHeadTop)
    RelativeLayout layHeadTop;
    @BindView(R.id.viewSearchTop)
    View viewSearchTop;

    @BindView(R.id.recyclerMyExpert)
    RecyclerView recyclerMyExpert;

    @BindView(R.id.laySearchDef)
    LinearLayout laySearchDef;

    SearchExpertAdapter searchExpertAdapter;

    /**
     * One request object is shared by every search, so its parameters are reset for each task
     * rather than the object being rebuilt.
     */
    private RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/searchExpert", Method.GET);

    @Override
    protected void initView() {
        initStatusBar();
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));

        // Created before the list is set up so the RecyclerView below receives a non-null adapter.
        searchExpertAdapter = new SearchExpertAdapter(this);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke, including deletions that leave the field empty, so
                // typing five characters starts five searches, and an empty field sends an empty
                // search value.
                newTask(256);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query; returning false lets the editor still
                // apply its default handling for the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    newTask(256);
                }
                return false;
            }
        });
        // Sets the keyboard's action key to search, which is the action id checked above.
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        recyclerMyExpert.setLayoutManager(new LinearLayoutManager(this));
        recyclerMyExpert.setAdapter(searchExpertAdapter);

        txtTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right title text acts as a cancel button and closes the screen.
                GQSearchActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_my_expert;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            // Reset first because the same request object is reused across searches.
            initBean.clearPrams();
            initBean.addParams("search",searchEdit.getText().toString());
            return request(initBean);
        }
        // Other task ids fall through to the base class handling.
        return super.onTaskLoading(taskId);
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse parse = new ResultParse(result);

        // A failed parse returns early and leaves the previous results and the empty-layout
        // visibility as they were.
        if (!parse.isSuccess()) {
            return;
        }

        if (taskId == 256) {
            List<SearchExpertBean> searchExpertBeans = parse.parseProgrammeSearchExpertBean();
            if (searchExpertBeans != null) {
                // Empty and null lists are treated alike: the adapter is cleared and the
                // empty-result layout shown; only a non-empty list hides that layout and replaces
                // the adapter data.
                if(searchExpertBeans.size() == 0){
                    searchExpertAdapter.clearData();
                    laySearchDef.setVisibility(View.VISIBLE);
                }else {
                    laySearchDef.setVisibility(View.GONE);
                    searchExpertAdapter.setmData(searchExpertBeans);
                }
            }else {
                searchExpertAdapter.clearData();
                laySearchDef.setVisibility(View.VISIBLE);
            }
        }
    }
}
