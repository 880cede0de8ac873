/*
 * Screen where the user publishes an intel item about one match, which arrives as a serialized
 * GQGuessMatchBean extra. initListener starts task 256, whose onTaskLoading fetches the tag list
 * for the match's sid, and onTaskFinish loads that list into the five-column tag grid. The user
 * checks one of three radio buttons, which sets checkIndex, picks one tag in the adapter, and
 * types a title and content. The confirm button validates these through checkInput and starts task
 * 274, which posts them. When 274 succeeds the screen returns RESULT_OK and closes, while any
 * failed result is only shown as a toast.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQIntelTagAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.IntelTagBean;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.beans.pageBean.IntelTagPageBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description 用户发布情报界面
 */

public class GQIntelAddActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener
{
    @BindView(R.id.tv_league)
    TextView tvLeague;
    @BindView(R.id.tv_home_team)
    TextView tvHomeTeam;
    @BindView(R.id.iv_home_icon)
    ImageView ivHomeIcon;
    @BindView(R.id.tv_guest_team)
    TextView tvGuestTeam;
    @BindView(R.id.iv_guest_icon)
    ImageView ivGuestIcon;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_middle)
    RadioButton rbMiddle;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.recycler_tag)
    RecyclerView recyclerTag;
    /**
     * Match taken from the launching intent; its sid keys both requests and its fields fill the
     * header, so it must be non-null before task 256 runs and before bindDataToView.
     */
    private GQGuessMatchBean mBean;
    /**
     * Value sent as "choice": -1 until a radio button is checked, then 3, 1 or 0 as set in
     * onCheckedChanged; while it is -1, checkInput blocks submission.
     */
    private int checkIndex = -1;
    private GQIntelTagAdapter mTagAdapter;
    /**
     * Backing list shared with mTagAdapter, whose check index is a position in this list; it is
     * refilled in place so the adapter keeps the same reference.
     */
    private List<IntelTagBean> mTagBeanList = new ArrayList<>();
    /**
     * Both request beans are reused across task runs, so onTaskLoading clears their params before
     * each fill and every run is built from current input.
     */
    private RequestBean initBean = new RequestBean("https://mobile.sports.example/interface/v3.6/info/schedule/show", Method.GET);
    private RequestBean addBean = new RequestBean("https://mobile.sports.example/interface/v3.6/info/add", Method.POST);

    @Override
    protected void initView()
    {
        rbLeft = (RadioButton) getView(R.id.rb_left);
        rbMiddle = (RadioButton) getView(R.id.rb_middle);
        rbRight = (RadioButton) getView(R.id.rb_right);
        mTagAdapter = new GQIntelTagAdapter(context, mTagBeanList);
        // Tags are laid out five per row, and auto-measure is enabled so the grid can be measured
        // to its content.
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        manager.setAutoMeasureEnabled(true);
        recyclerTag.setLayoutManager(manager);
        //设置Item之间的分割线
        recyclerTag.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.drawer_divider_white_vel));
        // A second decoration adds horizontal-orientation dividers, so items are separated in both
        // directions.
        recyclerTag.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, R.drawable.drawer_divider_article_info_hzl));
        recyclerTag.setAdapter(mTagAdapter);
    }

    @Override
    protected void initData()
    {
        mBean = (GQGuessMatchBean) getIntent().getSerializableExtra("GQGuessMatchBean");
    }

    @Override
    protected void initListener()
    {
        rbLeft.setOnCheckedChangeListener(this);
        rbMiddle.setOnCheckedChangeListener(this);
        rbRight.setOnCheckedChangeListener(this);
        btnSure.setOnClickListener(this);
        // Tapping a tag only records its position in the adapter; checkInput and task 274 read it
        // back through getCheckIndex.
        mTagAdapter.setOnItemClickListener(new GQIntelTagAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View v, int position)
            {
                mTagAdapter.setCheckIndex(position);
            }
        });
        // The tag fetch starts here, after mTagAdapter exists from initView and mBean has been
        // read in initData, because onTaskLoading and onTaskFinish use both.
        newTask(256);
    }

    @Override
    protected void bindDataToView()
    {
        // matchtime must be a decimal millisecond timestamp string, or Long.parseLong throws
        // NumberFormatException; the same Date feeds the hour label and the date label, and the
        // date label also gets the match's sort value appended.
        Date date = new Date(Long.parseLong(mBean.getMatchtime()));
        tvHour.setText(Utils.dateHmFormat.format(date));
        tvDate.setText(Utils.dateyMd2Format.format(date) + " " + mBean.getSort());
        tvLeague.setText(mBean.getLeague());
        tvHomeTeam.setText(mBean.getHometeam());
        tvGuestTeam.setText(mBean.getGuestteam());
        // Each logo address is built by putting that side's team id into one fixed path pattern.
        ImageLoadDisplay.displayHead(ivHomeIcon, String.format("http://www.sports.example/static/img/team/mobile/team_%s.png", mBean.getHometeamid()));
        ImageLoadDisplay.displayHead(ivGuestIcon, String.format("http://www.sports.example/static/img/team/mobile/team_%s.png", mBean.getGuestteamid()));
    }

    @Override
    public void onRightClick(View v)
    {
        // Opens the related intel screen for the same match, passing it under the same extra key
        // this screen reads.
        Intent intent = new Intent(context, GQRelateIntelActivity.class);
        intent.putExtra("GQGuessMatchBean", mBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 验证用户的输入
     *
     * @return 返回错误信息
     */
    private String checkInput()
    {
        // Checks run in a fixed order and the first failure wins: tendency, tag, title, content.
        // The two text checks also focus the failing field, and null means everything passed.
        // Whitespace-only text is not empty to TextUtils.isEmpty, so it passes.
        if (checkIndex == -1)
        {
            return "请选择情报倾向";
        }
        if (mTagAdapter.getCheckIndex() == -1)
        {
            return "请选择情报标签";
        }
        if (TextUtils.isEmpty(etTitle.getText().toString()))
        {
            etTitle.requestFocus();
            return "请输入情报标题";
        }
        if (TextUtils.isEmpty(etContent.getText().toString()))
        {
            etContent.requestFocus();
            return "请输入情报内容";
        }
        return null;
    }

    @Override
    public void onTaskStart(int taskId)
    {
        super.onTaskStart(taskId);
        showLoading();
    }

    @Override
    public Object onTaskLoading(int taskId)
    {
        // Task ids match the newTask calls: 256 loads the tags and 274 submits the form; any other
        // id falls through to the base class.
        if (taskId == 256)
        {
            initBean.clearPrams();
            initBean.addParams("matchId", mBean.getSid());
            return request(initBean);
        } else if (taskId == 274)
        {
            addBean.clearPrams();
            addBean.addParams("matchId", mBean.getSid());
            addBean.addParams("title", etTitle.getText().toString());
            addBean.addParams("choice", String.valueOf(checkIndex));
            // The chosen tag's id is looked up by the adapter's check index in mTagBeanList, which
            // checkInput has ruled out being -1 before 274 starts; for example, index 2 sends the
            // id of the third loaded tag.
            addBean.addParams("newsTypeId", String.valueOf(mTagBeanList.get(mTagAdapter.getCheckIndex()).getId()));
            addBean.addParams("content", etContent.getText().toString());
            return request(addBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result)
    {
        super.onTaskFinish(taskId, result);
        ResultParse resultParse = new ResultParse(result);
        // An unsuccessful result from either task toasts the server message and stops here, so the
        // tag list stays as it is and the screen stays open after a failed submit.
        if (!resultParse.isSuccess())
        {
            ToastUtils.toastLong(resultParse.getMsg());
            return;
        }
        if (taskId == 256)
        {
            IntelTagPageBean pageBean = resultParse.parseIntelTagPageBean();
            // A null page or an empty newsType list leaves the current tags untouched instead of
            // clearing them.
            if (pageBean != null && !ListUtils.isEmpty(pageBean.getNewsType()))
            {
                mTagBeanList.clear();
                mTagBeanList.addAll(pageBean.getNewsType());
                mTagAdapter.notifyDataSetChanged();
            }
        } else if (taskId == 274)
        {
            ToastUtils.toastShort("发布成功");
            // RESULT_OK is set before finish so that the caller receives it.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Only a check event is handled and an uncheck event is ignored, so tapping middle and
        // then right sets checkIndex to 1 and then 0.
        if (isChecked)
        {
            switch (buttonView.getId())
            {
                case R.id.rb_left:
                    checkIndex = 3;
                    break;
                case R.id.rb_middle:
                    checkIndex = 1;
                    break;
                case R.id.rb_right:
                    checkIndex = 0;
                    break;
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btn_sure)
        {
            // A null or empty message from checkInput means the input is valid; otherwise the
            // message is toasted and nothing is sent.
            String result = checkInput();
            if (TextUtils.isEmpty(result))
            {
                newTask(274);
            } else
            {
                ToastUtils.toastShort(result);
            }
        }
    }

    @Override
    protected void onStop()
    {
        // The soft-input helper is called with false before the base onStop runs.
        Utils.isShowSoftInput(this, false);
        super.onStop();
    }

    @Override
    public int getLayoutContent()
    {
        return R.layout.activity_intel_add;
    }

    @Override
    public int getLayoutRoot()
    {
        return 0;
    }

}
