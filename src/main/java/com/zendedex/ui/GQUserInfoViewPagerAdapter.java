/*
 * Page holder for a ConvenientBanner that shows one user's statistics: win, draw and loss counts,
 * win and profit rates, and a three-series line chart. createView inflates a page and binds it
 * with ButterKnife; UpdateUI then fills the currently bound views from a bean. The win, draw and
 * loss fields are comma-separated number lists that become the chart series. The unit string gives
 * the x-axis labels, one per index.
 */
package com.zendedex.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zendedex.R;
import com.zendedex.beans.GQUserStatisticMsgBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class GQUserInfoViewPagerAdapter implements Holder<GQUserStatisticMsgBean>{

    private Context context;
    private LayoutInflater inflater;
    private List<GQUserStatisticMsgBean> listData = new ArrayList<>();

    /**
     * These fields are filled by ButterKnife.bind in createView, so they always point to the most
     * recently created page.
     */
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

    public GQUserInfoViewPagerAdapter(Context ctx,List<GQUserStatisticMsgBean> list,
                                      int screenWidth, int innerBottom) {
        context = ctx;
        listData = list;
        inflater = LayoutInflater.from(ctx);
    }


    @Override
    public View createView(Context context) {

        // A holder built without the constructor gets an inflater here from the passed context.
        if(inflater==null)
            inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.layout_user_viewpager_item,null);

        // Must run before UpdateUI, or the bound view fields are still null.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, GQUserStatisticMsgBean data) {

        // An empty field shows "-". Otherwise the raw string is shown as it is, for example
        // "3,5,2".
        tvWinnum.setText(TextUtils.isEmpty(data.getWinnum())?"-":data.getWinnum());
        tvDrawNum.setText(TextUtils.isEmpty(data.getGonum())?"-":data.getGonum());
        tvLostNum.setText(TextUtils.isEmpty(data.getLosenum())?"-":data.getLosenum());

        // The percent sign is added only in the non-empty branch, so an empty rate shows "-"
        // without "%".
        tvWinrate.setText(TextUtils.isEmpty(data.getWinRate())?"-":data.getWinRate() + "%");

        tvProfitRate.setText(TextUtils.isEmpty(data.getProfitRate())?"-":data.getProfitRate() + "%");


        // getLine parses every comma-separated piece with Float.parseFloat, so these fields must
        // hold only numbers between commas.
        List<String> listWin = Arrays.asList(data.getWinnum().split(","));
        List<String> listDraw = Arrays.asList(data.getGonum().split(","));
        List<String> listLose = Arrays.asList(data.getLosenum().split(","));
        List<String> listTime = Arrays.asList(data.getUnitstr().split(","));


        List<Line> lines = new ArrayList<>();
        // Series order in the chart is win, draw, then loss, at line indexes 0, 1 and 2.
        lines.add(getLine(listWin, R.color.color_s));
        lines.add(getLine(listDraw, R.color.color_p));
        lines.add(getLine(listLose, R.color.color_f));

        LineChartData chartData = new LineChartData(lines);

        //            3.设置X轴
        Axis axisX = new Axis().setHasLines(true);//设置是否有网格
        axisX.setHasTiltedLabels(false);//横轴文字倾斜显示
        axisX.setTextColor(ContextCompat.getColor(context, R.color.app_text));//文字颜色
        axisX.setTextSize(10);//设置字体大小
        List<AxisValue> mAxisXValufinals = new ArrayList<>();
        int size = listTime.size();
        // The label at i lines up with point x = i in getLine. Example: "Jan,Feb" gives labels at
        // 0 and 1.
        for (int i=0;i<size;++i) {
            AxisValue axisValue = new AxisValue(i).setLabel(listTime.get(i));
            mAxisXValufinals.add(axisValue);
        }
        axisX.setValues(mAxisXValufinals);
        axisX.setName("");//表格名称

        chartData.setAxisXBottom(axisX);//x轴在底部

        Axis axisY = new Axis();
        axisY.setHasLines(true);//设置是否有网格
        axisY.setTextColor(ContextCompat.getColor(context, R.color.app_text));
        axisY.setMaxLabelChars(6);
        axisY.setTextSize(10);

        List<AxisValue> mAxisYValuefinals = new ArrayList<>();
        // Five fixed labels: 0, 25, 50, 75 and 100.
        for (int i=0;i<=100;i+=25) {
            AxisValue axisValue = new AxisValue(i).setLabel(String.valueOf(i));
            mAxisYValuefinals.add(axisValue);
        }
        axisY.setValues(mAxisYValuefinals);
        axisY.setName("");//Y轴名称

        //设置Y轴在左侧还是右侧，默认是左侧
        chartData.setAxisYLeft(axisY);


        // With zoom disabled, the fixed viewport set below cannot be changed by gestures.
        lcvView.setZoomEnabled(false);  //不支持缩放

        lcvView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            }

            @Override
            public void onValueDeselected() {

            }
        });

//            6.绘制Line数据
        chartData.setBaseValue(Float.NEGATIVE_INFINITY);//设置基准线为负无穷，默认为0

        lcvView.setLineChartData(chartData);
        //        4.设置Viewport显示范围
        Viewport viewport = new Viewport(lcvView.getMaximumViewport());
        viewport.left = 0;
        // The x range runs from 0 to the number of win points. Seven points put the last one at 6,
        // inside the range 0..7.
        viewport.right = listWin.size();
        viewport.bottom = 0;
        viewport.top = 6;
        // Setting both the maximum and the current viewport fixes the visible window to this box.
        lcvView.setMaximumViewport(viewport);
        lcvView.setCurrentViewport(viewport);
        lcvView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one series from number strings: ["3","5"] becomes the points (0,3) and (1,5), drawn
     * in the color resource id resolved through the constructor's context.
     */
    private Line getLine(List<String> listNum, int id) {

        List<PointValue> mPointValues = new ArrayList<PointValue>();
        int i = 0;
        int size = listNum.size();
        for (;i<size;++i) {
            mPointValues.add(new PointValue(i, Float.parseFloat(listNum.get(i))));
        }
        //        3.确定数据Line的属性
        Line line = new Line(mPointValues);
        line.setColor(ContextCompat.getColor(context, id));
        line.setStrokeWidth(2);
        line.setPointRadius(4);
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示
        return line;
    }
}
