/*
 * Shows a three-column statistics table and a line chart of random sample values. The adapter
 * receives the same globalTitle and globalData lists that initData fills with column titles and
 * three rows. initLineChartView fills randomNumbersTab, builds lines from its first numberOfLines
 * rows, and then fixes the viewport to x 0–11 and y 0–100.
 */
package com.zendedex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendedex.R;
import com.zendedex.adapter.GQUserStatisticAdapter1;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.TableRowBean;
import com.zendedex.ui.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;

public class GQUserStatistic1Activity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerGlobal;
    private GQUserStatisticAdapter1 globalAdapter;
    private List<String> globalTitle = new ArrayList<>();
    private List<TableRowBean> globalData = new ArrayList<>();

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_statistic;
    }

    @Override
    protected void initView() {
        recyclerGlobal = getView(R.id.recycler_global);
        recyclerGlobal.setHasFixedSize(true);
        //创建并设置Adapter
        globalAdapter = new GQUserStatisticAdapter1(context, globalTitle, globalData);
        final LinearLayoutManager ms = new LinearLayoutManager(context);
        // Auto-measure lets the layout manager size the list to its rows rather than to a fixed
        // height.
        ms.setAutoMeasureEnabled(true);
        recyclerGlobal.setLayoutManager(ms);
        //为RecyclerView添加分割线

        recyclerGlobal.addItemDecoration(new DividerItemDecoration(
                context, LinearLayoutManager.VERTICAL,  R.drawable.drawer_statistic_table_horizontal));
        recyclerGlobal.setAdapter(globalAdapter);

        initLineChartView();
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    protected void initData() {
        // Column titles are matches, win rate and profit rate; each row below holds three cells,
        // one per title.
        globalTitle.add("场次");
        globalTitle.add("胜率");
        globalTitle.add("盈利率");
        TableRowBean bean = new TableRowBean();

        List<String> list = new ArrayList<>();
        list.add("111");
        list.add("111");
        list.add("111");
        bean.setRowData(list);
        globalData.add(bean);

        TableRowBean bean1 = new TableRowBean();
        List<String> list1 = new ArrayList<>();
        list1.add("222");
        list1.add("222");
        list1.add("222");
        bean1.setRowData(list1);
        globalData.add(bean1);

        TableRowBean bean2 = new TableRowBean();
        List<String> list2 = new ArrayList<>();
        list2.add("333");
        list2.add("333");
        list2.add("333");
        bean2.setRowData(list2);
        globalData.add(bean2);
    }

    @Override
    protected void initListener() {

    }

    private LineChartView chart;
    private LineChartData data;
    private int numberOfLines = 1;
    private int maxNumberOfLines = 4;
    private int numberOfPoints = 12;

    /**
     * One row per possible line (4) and one column per point (12); only the first numberOfLines
     * rows are drawn.
     */
    float[][] randomNumbersTab = new float[maxNumberOfLines][numberOfPoints];

    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    private boolean pointsHaveDifferentColor = false;

    /**
     * Values are filled before generateData reads them, and the chart data is set before the
     * viewport is fixed.
     */
    private void initLineChartView() {
        chart = getView(R.id.lcv_user);

        generateValues();

        generateData();

        // Disable viewport recalculations so the fixed viewport below is kept.
        chart.setViewportCalculationEnabled(false);

        resetViewport();
    }
    private void resetViewport() {
        // Reset viewport height range to (0,100)
        final Viewport v = new Viewport(chart.getMaximumViewport());
        v.bottom = 0;
        v.top = 100;
        v.left = 0;
        // With 12 points placed at x = 0..11, right = 11 ends exactly on the last point.
        v.right = numberOfPoints - 1;
        chart.setMaximumViewport(v);
        chart.setCurrentViewport(v);
    }
    private void generateValues() {
        for (int i = 0; i < maxNumberOfLines; ++i) {
            for (int j = 0; j < numberOfPoints; ++j) {
                // Math.random() is in [0, 1), so each value lands in [0, 100), inside the
                // viewport's 0–100 height.
                randomNumbersTab[i][j] = (float) Math.random() * 100f;
            }
        }
    }
    private void generateData() {
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < numberOfLines; ++i) {

            List<PointValue> values = new ArrayList<>();
            for (int j = 0; j < numberOfPoints; ++j) {
                values.add(new PointValue(j, randomNumbersTab[i][j]));
            }

            Line line = new Line(values);
            // Line i takes colour i from the chart library's palette.
            line.setColor(ChartUtils.COLORS[i]);
            line.setShape(shape);
            line.setCubic(isCubic);
            line.setFilled(isFilled);
            line.setHasLabels(hasLabels);
            line.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line.setHasLines(hasLines);
            line.setHasPoints(hasPoints);
            if (pointsHaveDifferentColor){
                // Wraps to the next palette colour so that the points differ from their line's
                // colour.
                line.setPointColor(ChartUtils.COLORS[(i + 1) % ChartUtils.COLORS.length]);
            }
            lines.add(line);
        }

        data = new LineChartData(lines);

        if (hasAxes) {
            Axis axisX = new Axis();
            // Only the Y axis draws grid lines across the chart; the X axis just labels.
            Axis axisY = new Axis().setHasLines(true);
            if (hasAxesNames) {
                axisX.setName("Axis X");
                axisY.setName("Axis Y");
            }
            data.setAxisXBottom(axisX);
            data.setAxisYLeft(axisY);
        } else {
            data.setAxisXBottom(null);
            data.setAxisYLeft(null);
        }

        data.setBaseValue(Float.NEGATIVE_INFINITY);
        chart.setLineChartData(data);

    }

    @Override
    public void onClick(View v) {
    }

}
