/*
 * Draws one of three pairs of win-rate and profit-rate series (overall, month or week) as two
 * lines on a hellocharts LineChartView. initLineChartView stores the view and installs a tap
 * listener, copies the pair chosen by type into winPoints and profitPoints, builds the line data
 * and fixes the viewport. setType reruns this with a null view and reuses the stored chart, so
 * initLineChartView must first receive a non-null view; otherwise the chart calls throw
 * NullPointerException.
 */
package com.zendedex.beans.statistic;

import android.graphics.Color;

import com.zendedex.library.entity.DBaseEntity;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 盈利记录数据
 */
public class StatisticLineChartBean extends DBaseEntity
{
    private static final long serialVersionUID = 1L;

    /**
     * Working copies refilled on each initLineChartView call. generateUserData and resetViewport
     * read only these two lists, never the six source lists.
     */
    private List<Float> winPoints = new ArrayList<Float>();
    private List<Float> profitPoints = new ArrayList<Float>();
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    /**
     * Kept after the first non-null initLineChartView call, so later redraws from setType still
     * have a view.
     */
    private LineChartView chart;
    private List<Float> winRatePoints = new ArrayList<Float>();
    private List<Float> profitRatePoints = new ArrayList<Float>();
    private List<Float> winRateMonthPoints = new ArrayList<Float>();
    private List<Float> profitRateMonthPoints = new ArrayList<Float>();
    private List<Float> winRateWeekPoints = new ArrayList<Float>();
    private List<Float> profitRateWeekPoints = new ArrayList<Float>();
    private LineChartData data;

    /**
     * 0 picks the overall pair, 1 the month pair and 2 the week pair. Any other value leaves both
     * working lists empty after the clear, so both lines have no points and x spans 0 to 0.
     */
    private int type;

    public void initLineChartView(LineChartView chart)
    {

        if (chart != null) {
            this.chart = chart;
            // Turned off so the fixed range set in resetViewport is kept, instead of a range
            // computed from the data.
            this.chart.setViewportCalculationEnabled(false);
            chart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
                @Override
                public void onValueSelected(int i, int i1, PointValue pointValue) {
                    // Example: touching a point whose y is 37.5 shows "37.5%".
                    ToastUtils.toastShort(pointValue.getY() + "%");
                }

                @Override
                public void onValueDeselected() {

                }
            });
        }


        // Without the clear, each redraw would append the chosen series again and double the
        // points.
        winPoints.clear();
        profitPoints.clear();

        switch (type) {
            case 0:
                winPoints.addAll(winRatePoints);
                profitPoints.addAll(profitRatePoints);
                break;
            case 1:
                winPoints.addAll(winRateMonthPoints);
                profitPoints.addAll(profitRateMonthPoints);
                break;
            case 2:
                winPoints.addAll(winRateWeekPoints);
                profitPoints.addAll(profitRateWeekPoints);
                break;
        }


        generateUserData();
        resetViewport();


    }


    private void resetViewport() {
        // Reset viewport height range to (0,200)
        final Viewport v = new Viewport(chart.getMaximumViewport());


        v.bottom = 0;
        v.top = 200;
        v.left = 0;
        // Uses the longer list's size, since the +1 and -1 cancel. With 10 win points and 8 profit
        // points, right is 10 while the indexes run 0 to 9, which leaves one empty step at the
        // right edge.
        v.right = (winPoints.size() > profitPoints.size() ? winPoints : profitPoints).size() + 1 - 1;
        chart.setMaximumViewport(v);
        chart.setCurrentViewport(v);
    }


    /**
     * 生成一根线
     *
     * @param task
     * @param color
     * @return
     */
    private Line getLine(List<Float> task, int color) {
        // The list index becomes the x coordinate, so points sit at x = 0, 1, 2 in list order. A
        // null entry fails when it is unboxed to float.
        List<PointValue> values = new ArrayList<PointValue>();
        for (int i = 0, size = task.size(); i < size; i++) {
            Float winValue = task.get(i);
            values.add(new PointValue(i, winValue));
        }
        Line line = new Line(values);
        line.setColor(color);
        line.setShape(shape);
        line.setCubic(isCubic);
        line.setFilled(isFilled);
        line.setHasLabels(hasLabels);
        line.setHasLabelsOnlyForSelected(hasLabelForSelected);
        line.setHasLines(hasLines);
        line.setHasPoints(hasPoints);
        line.setStrokeWidth(2);
        line.setPointRadius(4);
        return line;
    }

    /**
     * 生成两根线
     */
    private void generateUserData() {

        List<Line> lines = new ArrayList<>();

        Line winPointsLine = getLine(winPoints, Color.parseColor("#d24747"));
        lines.add(winPointsLine);
        Line profitPointsLine = getLine(profitPoints, Color.parseColor("#ffc661"));
        lines.add(profitPointsLine);

        data = new LineChartData(lines);

        // With the bottom axis removed, only the left axis and its grid lines are shown.
        data.setAxisXBottom(null);


        final Axis axisLeft = new Axis().setHasLines(true);

        data.setAxisYLeft(axisLeft);
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        chart.setLineChartData(data);
    }

    public List<Float> getWinRatePoints() {
        return winRatePoints;
    }

    /**
     * Each setter stores the caller's list; the chart changes only on the next initLineChartView
     * or setType call.
     */
    public void setWinRatePoints(List<Float> winRatePoints) {
        this.winRatePoints = winRatePoints;
    }

    public List<Float> getProfitRatePoints() {
        return profitRatePoints;
    }

    public void setProfitRatePoints(List<Float> profitRatePoints) {
        this.profitRatePoints = profitRatePoints;
    }

    public List<Float> getProfitRateWeekPoints() {
        return profitRateWeekPoints;
    }

    public void setProfitRateWeekPoints(List<Float> profitRateWeekPoints) {
        this.profitRateWeekPoints = profitRateWeekPoints;
    }

    public List<Float> getWinRateWeekPoints() {
        return winRateWeekPoints;
    }

    public void setWinRateWeekPoints(List<Float> winRateWeekPoints) {
        this.winRateWeekPoints = winRateWeekPoints;
    }

    public List<Float> getProfitRateMonthPoints() {
        return profitRateMonthPoints;
    }

    public void setProfitRateMonthPoints(List<Float> profitRateMonthPoints) {
        this.profitRateMonthPoints = profitRateMonthPoints;
    }

    public List<Float> getWinRateMonthPoints() {
        return winRateMonthPoints;
    }

    public void setWinRateMonthPoints(List<Float> winRateMonthPoints) {
        this.winRateMonthPoints = winRateMonthPoints;
    }


    /**
     * The listener is not reinstalled here because the view argument is null; only the data and
     * the viewport are rebuilt.
     */
    public void setType(int type) {
        this.type = type;
        initLineChartView(null);
    }
}
