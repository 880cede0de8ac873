package com.zendedex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQScoreFilter1ItemAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQScoreLeagueBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.view.BaseTitleXmlViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a three-column grid screen for choosing preferred leagues and returns them to the caller.
 * initData turns the fixed league names into GQScoreLeagueBean items. The right title button joins
 * mLeagues with commas and sends the result back as the "best_match" extra with RESULT_OK.
 * AnalystApplyActivity2 reads that extra for request code 258.
 */
public class BestMatchActivity extends BaseActivity implements BaseTitleXmlViewUtil.IClick, GQScoreFilter1ItemAdapter.OnCheckedChangeListener {


    @BindView(R.id.recyc_content)
    RecyclerView recycView;

    /**
     * 自定义的titleview
     */
    private BaseTitleXmlViewUtil titleView;

    /**
     * One bean per entry of leagues, in the same order.
     */
    List<GQScoreLeagueBean> scoreLeagBean = new ArrayList<>();
    /**
     * The names that onRight joins into the result string.
     */
    List<String> mLeagues = new ArrayList<>();

    String leagues[] = new String[]{"英超", "西甲", "德甲", "意甲", "法甲", "欧冠", "欧罗巴", "中超", "日联", "韩k",
            "澳超", "瑞典超", "挪威超", "比甲", "阿甲", "巴甲", "美职联", "其他"};

    @Override
    protected void initView() {
        initTitle();
        initRecyc();
    }

    /**
     * Auto-measure lets the grid size itself to its content.
     */
    private void initRecyc() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recycView.setLayoutManager(gridLayoutManager);

    }


    private void initTitle() {
        titleView = new BaseTitleXmlViewUtil(this);
        titleView.setiClick(this);
        titleView.setCenterText(R.string.good_at_match);
        titleView.setRightText(R.string.sure);
    }

    /**
     * Clearing first keeps a repeated call from adding every league twice.
     */
    @Override
    protected void initData() {
        scoreLeagBean.clear();
        for (int i = 0; i < leagues.length; i++) {
            GQScoreLeagueBean bean = new GQScoreLeagueBean();
            bean.setName(leagues[i]);
            scoreLeagBean.add(bean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void bindDataToView() {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.layout_best_match;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onCheckChanged() {

    }


    @Override
    public void onLeft() {
        exitApp();
    }

    /**
     * Sends the joined selection back under "best_match" with RESULT_OK and closes; an empty
     * selection sends "".
     */
    @Override
    public void onRight() {
        String str = getLString(mLeagues);
        Intent intent = new Intent();
        intent.putExtra("best_match", str);
        setResult(RESULT_OK,intent);
        exitApp();

    }

    /**
     * Joins the items with commas and no trailing separator: ["A","B","C"] gives "A,B,C", a
     * one-item list gives just that item, and an empty list gives "".
     */
    private String getLString(List<String> list) {
        if (ListUtils.isEmpty(list)) return "";
        StringBuffer sb = new StringBuffer();
        sb.append(list.get(0));
        for (int i = 1; i < list.size(); i++) {
            sb.append(",");
            sb.append(list.get(i));
        }

        return sb.toString();
    }

    @Override
    public void onCenter() {

    }
}
