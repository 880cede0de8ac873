/*
 * Fills a user statistics page from the month section of a GQUserMsgBean. After ButterKnife binds
 * the views in initView, setViewData reads the month object and writes the win, draw and loss
 * counts, three proportional scale bars, the win and profit rates, and a line chart. drawLineChart
 * turns the month's grouped time entries into one line of profit-rate points, with one x label per
 * entry and a fixed percent y axis. The bean is held in msgBean, so setViewData must run after
 * both it and the bound views are set.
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

public class FragmentUserStaticMonth extends BaseFragment {

    @BindView(R.id.id_userinfo_win_num)
    TextView tvWinnum;
    @BindView(R.id.id_userinfo_draw_num)
    TextView tvDrawNum;
    @BindView(R.id.id_userinfo_loss_num)
    TextView tvLostNum;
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
    @BindView(R.id.lcv_view_empty)
    TextView tvEmpty;
    /**
     * Month data source, loaded from getMsgBean in initView; setViewData does nothing while it or
     * its month is null.
     */
    GQUserMsgBean msgBean;

    @Override
    protected int setContentLayout() {
        return R.layout.layout_user_viewpager_item;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Binding must come before setViewData, which writes into the bound views.
        ButterKnife.bind(this, view);
        msgBean = getMsgBean();
        setViewData();
    }

    @Override
    protected void initData() {

    }

    /**
     * Each bar gets its own count against the shared total, e.g. win 3, go 1 and lose 2 give a
     * total of 6 and bars of 3 of 6, 1 of 6 and 2 of 6.
     */
    private void initScaleBar(int all, int win, int go, int lose) {
        mWinBar.setData(win, all);
        mGoBar.setData(go, all);
        mLoseBar.setData(lose, all);
    }


    public void setViewData() {
        if (msgBean == null || msgBean.getMonth() == null) {
            return;
        }
        // The total is the sum of the three counts, so the three bars share one scale.
        initScaleBar((msgBean.getMonth().getWinNum() + msgBean.getMonth().getGoNum() + msgBean.getMonth().getLoseNum()), msgBean.getMonth().getWinNum(),
                msgBean.getMonth().getGoNum(),
                msgBean.getMonth().getLoseNum());

        // Appending "" turns the number into its decimal text, e.g. 7 becomes "7".
        tvWinnum.setText(TextUtils.isEmpty(msgBean.getMonth().getWinNum() + "") ? "-" : msgBean.getMonth().getWinNum() + "");
        tvDrawNum.setText(TextUtils.isEmpty(msgBean.getMonth().getGoNum() + "") ? "-" : msgBean.getMonth().getGoNum() + "");
        tvLostNum.setText(TextUtils.isEmpty(msgBean.getMonth().getLoseNum() + "") ? "-" : msgBean.getMonth().getLoseNum() + "");

        // An empty or null rate leaves the text view as the layout set it; the profit rate below
        // works the same way.
        if (!TextUtils.isEmpty(msgBean.getMonth().getWinRate())) {
            tvWinrate.setText(TextUtils.isEmpty(msgBean.getMonth().getWinRate()) ? "-" : msgBean.getMonth().getWinRate() + "%");

            // The color follows the parsed value: "0" or "-3.5" gives filter_text and "12.5" gives
            // app_main_color; text that is not a number throws NumberFormatException after the
            // text has already been set.
            if (Double.parseDouble(msgBean.getMonth().getWinRate()) <= 0) {
                tvWinrate.setTextColor(getMyActivity().getResources().getColor(R.color.filter_text));
            } else {
                tvWinrate.setTextColor(getMyActivity().getResources().getColor(R.color.app_main_color));
            }
        }

        if (!TextUtils.isEmpty(msgBean.getMonth().getProfitRate())) {
            tvProfitRate.setText(TextUtils.isEmpty(msgBean.getMonth().getProfitRate()) ? "-" : msgBean.getMonth().getProfitRate() + "%");

            if (Double.parseDouble(msgBean.getMonth().getProfitRate()) <= 0) {
                tvProfitRate.setTextColor(getMyActivity().getResources().getColor(R.color.filter_text));
            } else {
                tvProfitRate.setTextColor(getMyActivity().getResources().getColor(R.color.app_main_color));
            }
        }

        // The chart is shown only when there is at least one grouped entry; otherwise the
        // empty-state text takes its place.
        if (!ListUtils.isEmpty(msgBean.getMonth().getGroupTimeStatis())) {
            tvEmpty.setVisibility(View.GONE);
            drawLineChart(msgBean.getMonth().getGroupTimeStatis());
            lcvView.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            lcvView.setVisibility(View.GONE);
        }
    }

    /**
     * Point i takes entry i's profit rate, and x label i takes the same entry's unit string, so
     * points and labels line up by index.
     */
    private void drawLineChart(ArrayList<GQUserinfogroupTimeStatis> groupTimeStatis) {
        List<Line> lines = new ArrayList<>();

        List<PointValue> mPointValues = new ArrayList<>();

        int size = groupTimeStatis.size();
        for (int i = 0; i < size; i++) {
            // The percent sign is stripped before parsing, e.g. "-12.5%" becomes -12.5f; a null
            // rate or non-numeric text throws here.
            mPointValues.add(new PointValue(i, Float.parseFloat(groupTimeStatis.get(i).getProfitRate().replace("%", ""))));
        }
        Line line = new Line(mPointValues);
        line.setColor(ContextCompat.getColor(context, R.color.color_line_chat));
        line.setStrokeWidth(1);
        line.setPointRadius(2);
        line.setHasLines(true);
        line.setFilled(false);
        line.setHasPoints(true);

        lines.add(line);
        // The line is already in the list, but it is the same object, so this setting still
        // applies.
        line.setCubic(false);

        //构建LineChartData对象
        LineChartData lineData = new LineChartData(lines);

        Axis axisX = new Axis().setHasLines(true);
        axisX.setHasTiltedLabels(false);
        axisX.setTextColor(ContextCompat.getColor(context, R.color.app_text));
        axisX.setTextSize(10);

        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
        int lableCount = groupTimeStatis.size();
        for (int i = 0; i < lableCount; i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(groupTimeStatis.get(i).getUnitstr()));
        }
        axisX.setValues(mAxisXValues);
        axisX.setName("");
        //将X轴添加到data
        lineData.setAxisXBottom(axisX);
        Axis axisY = new Axis().setHasLines(true);
        axisY.setTextColor(ContextCompat.getColor(context, R.color.app_text));
        axisY.setMaxLabelChars(5);
        axisY.setTextSize(10);

        //构造Y轴数据对象
        List mAxisYValues = new ArrayList<>();
        //构建Y轴标签列表
        for (int i = -300; i <= 300; i += 50) {
            // Y labels are fixed from -300% to 300% in steps of 50, 13 labels in all, whatever the
            // range of the data.
            mAxisYValues.add(new AxisValue(i).setLabel(String.valueOf(i) + "%"));
        }

        axisY.setValues(mAxisYValues);
        axisY.setName("");
        //将Y轴添加到data，注意设置在左边
        lineData.setAxisYLeft(axisY);


        // Zoom and scroll are horizontal only, so with more than eight entries the rest are
        // reached by dragging sideways.
        lcvView.setZoomType(ZoomType.HORIZONTAL);
        lcvView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lcvView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                // Shows the touched point's profit rate, e.g. "-12.5%".
                ToastUtils.toastShort(value.getY() + "%");
            }

            @Override
            public void onValueDeselected() {

            }
        });

        Float d = Float.NEGATIVE_INFINITY;
        lineData.setBaseValue(d);
        lcvView.setLineChartData(lineData);
        // The viewport is copied from the maximum one after the data is set, so it keeps the
        // data's vertical range; only its x range is narrowed to 0..7, which shows entries 0
        // through 7 at first.
        final Viewport viewport = new Viewport(lcvView.getMaximumViewport());
        viewport.left = 0;
        viewport.right = 7;
        lcvView.setCurrentViewport(viewport);
        lcvView.setVisibility(View.VISIBLE);
    }

}
