/*
 * Fills one statistics page from the week section of the user message bean. It shows win, go and
 * lose counts with three proportional bars, plus win rate and profit rate coloured by sign. It
 * also shows either a horizontally scrollable line chart of per-period profit rates or an
 * empty-state text. initView binds the views, fetches the bean and then calls setViewData, which
 * writes into the bound views and so must run after binding. drawLineChart is reached only when
 * the period list is non-empty.
 */
package com.zendedex.fragments.user;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQUserMsgBean;
import com.zendedex.beans.GQUserinfogroupTimeStatis;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.ScaleBarView;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * viewpager 统计Fragment
 */


public class FragmentUserStatic extends BaseFragment {

    /**
     * Bean from getMsgBean; only its getWeek() part is read. If the bean or its week part is null,
     * setViewData changes nothing.
     */
    GQUserMsgBean msgBean;

    @BindView(R.id.id_userinfo_win_num)
    TextView tvWinnum;
    @BindView(R.id.id_userinfo_draw_num)
    TextView tvDrawNum;
    @BindView(R.id.id_userinfo_loss_num)
    TextView tvLostNum;

    @BindView(R.id.lcv_view_empty)
    TextView tvEmpty;

    @BindView(R.id.lcv_view)
    LineChartView lcvView;

    @BindView(R.id.id_tv_winrate)
    TextView tvWinrate;
    @BindView(R.id.id_tv_profit_rate)
    TextView tvProfitRate;

    @BindView(R.id.win_scale)
    ScaleBarView mWinBar;
    @BindView(R.id.go_scale)
    ScaleBarView mGoBar;
    @BindView(R.id.lose_scale)
    ScaleBarView mLoseBar;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Binding must come first because setViewData writes to every field filled in here.
        ButterKnife.bind(this, view);
        msgBean = getMsgBean();
        setViewData();
    }

    /**
     * Every bar is given its own count against the same total, so the three lengths share one
     * scale.
     */
    private void initScaleBar(int total, int win, int go, int lose) {
        mWinBar.setData(win, total);
        mGoBar.setData(go, total);
        mLoseBar.setData(lose, total);
    }

    public void setViewData() {
        if (msgBean != null && msgBean.getWeek() != null) {

            // The total is the sum of the three counts, e.g. 3 wins, 1 go and 2 losses give 6 and
            // bar data (3, 6), (1, 6), (2, 6).
            int total = msgBean.getWeek().getWinNum() + msgBean.getWeek().getGoNum() + msgBean.getWeek().getLoseNum();
            initScaleBar(total, msgBean.getWeek().getWinNum(), msgBean.getWeek().getGoNum(), msgBean.getWeek().getLoseNum());

            // An int joined with "" is never an empty string, so the count itself is always shown,
            // e.g. 3 becomes "3".
            tvWinnum.setText(TextUtils.isEmpty(msgBean.getWeek().getWinNum() + "") ? "-" : msgBean.getWeek().getWinNum() + "");
            tvDrawNum.setText(TextUtils.isEmpty(msgBean.getWeek().getGoNum() + "") ? "-" : msgBean.getWeek().getGoNum() + "");
            tvLostNum.setText(TextUtils.isEmpty(msgBean.getWeek().getLoseNum() + "") ? "-" : msgBean.getWeek().getLoseNum() + "");

            // The rate is written only when the string is non-empty; otherwise the view keeps its
            // layout text. The string must parse as a number or parseDouble throws
            // NumberFormatException. A value of zero or below gets filter_text colour and a
            // positive value gets app_main_color, e.g. "0" shows "0%" in filter_text and "12.5"
            // shows "12.5%" in app_main_color.
            if (!TextUtils.isEmpty(msgBean.getWeek().getWinRate())) {

                tvWinrate.setText(TextUtils.isEmpty(msgBean.getWeek().getWinRate()) ? "-" : msgBean.getWeek().getWinRate() + "%");

                if (Double.parseDouble(msgBean.getWeek().getWinRate()) <= 0) {
                    tvWinrate.setTextColor(getMyActivity().getResources().getColor(R.color.filter_text));
                } else {
                    tvWinrate.setTextColor(getMyActivity().getResources().getColor(R.color.app_main_color));
                }
            }

            // Same rule for the profit rate, e.g. "-3.2" shows "-3.2%" in filter_text colour.
            if (!TextUtils.isEmpty(msgBean.getWeek().getProfitRate())) {
                tvProfitRate.setText(!TextUtils.isEmpty(msgBean.getWeek().getProfitRate()) ? msgBean.getWeek().getProfitRate() + "%" : "-");

                if (Double.parseDouble(msgBean.getWeek().getProfitRate()) <= 0) {
                    tvProfitRate.setTextColor(getMyActivity().getResources().getColor(R.color.filter_text));
                } else {
                    tvProfitRate.setTextColor(getMyActivity().getResources().getColor(R.color.app_main_color));
                }
            }

            // With data, the chart replaces the empty text. Without data (empty list), the empty
            // text replaces the chart.
            if (!ListUtils.isEmpty(msgBean.getWeek().getGroupTimeStatis())) {
                tvEmpty.setVisibility(View.GONE);
                drawLineChart(msgBean.getWeek().getGroupTimeStatis());
                lcvView.setVisibility(View.VISIBLE);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                lcvView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one straight polyline where point i has x = i and y = the i-th profit rate with "%"
     * removed, e.g. "12.5%" gives (i, 12.5). A null rate, or one that is not a float after
     * stripping, throws.
     */
    private void drawLineChart(ArrayList<GQUserinfogroupTimeStatis> groupTimeStatis) {
        List<Line> lines = new ArrayList<Line>();
        List<PointValue> pointValueList = new ArrayList<PointValue>();

        for (int i = 0, j = groupTimeStatis.size(); i < j; i++) {
            pointValueList.add(new PointValue(i, Float.parseFloat(groupTimeStatis.get(i).getProfitRate().replace("%", ""))));
        }
        Line line = new Line(pointValueList);
        line.setColor(ContextCompat.getColor(context, R.color.color_line_chat));//线颜色
        line.setStrokeWidth(1);//线宽
        line.setPointRadius(2);//坐标得大小
        line.setHasLines(true);//是否有线
        line.setFilled(false);//是否填充区域
        line.setHasPoints(true);//是否显示圆点
        lines.add(line);
        line.setCubic(false);//曲线是否平滑
        LineChartData data = new LineChartData(lines);//初始化数据列表
        Axis axisX = new Axis().setHasLines(true);
        axisX.setHasTiltedLabels(false);
        axisX.setTextColor(ContextCompat.getColor(context, R.color.app_text));
        axisX.setTextSize(10);
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
        // X labels use the same indices as the points, so label i sits under point i and shows
        // that entry's getUnitstr() text.
        for (int i = 0, j = groupTimeStatis.size(); i < j; i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(groupTimeStatis.get(i).getUnitstr()));
        }
        axisX.setValues(mAxisXValues);
        axisX.setName("");//x轴标注
        data.setAxisXBottom(axisX);//x轴在底部

        Axis axisY = new Axis().setHasLines(true);
        axisY.setTextColor(ContextCompat.getColor(context, R.color.app_text));
        axisY.setMaxLabelChars(5);
        axisY.setTextSize(10);
        List<AxisValue> mAxisYValues = new ArrayList<AxisValue>();

        // The Y labels are fixed, not taken from the data: 13 ticks from -300% to 300% in steps of
        // 50.
        for (int i = -300; i <= 300; i += 50) {
            mAxisYValues.add(new AxisValue(i).setLabel(i + "%"));
        }
        axisY.setValues(mAxisYValues);
        axisY.setName("");//y轴标注
        data.setAxisYLeft(axisY);//y轴在左边

        lcvView.setZoomType(ZoomType.HORIZONTAL);//缩放类型，水平
        lcvView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        // Tapping a point toasts its y value with a percent sign, e.g. 12.5 gives "12.5%".
        lcvView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int i, int i1, PointValue pointValue) {
                ToastUtils.toastShort(pointValue.getY() + "" + "%");
            }

            @Override
            public void onValueDeselected() {

            }
        });

        data.setBaseValue(Float.NEGATIVE_INFINITY);

        lcvView.setLineChartData(data);
        // The maximum viewport is read after setLineChartData so it covers the new points. Its top
        // and bottom are kept, while left 0 and right 7 show x from 0 to 7 (up to 8 points) at
        // first. Later points are reached by horizontal scroll or zoom.
        Viewport v = new Viewport(lcvView.getMaximumViewport());
        //初始只显示x轴0到7的范围，其余横向滚动查看
        v.left = 0;
        v.right = 7;
        lcvView.setCurrentViewport(v);
        lcvView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_user_viewpager_item;
    }

    @Override
    protected void initData() {

    }

}
