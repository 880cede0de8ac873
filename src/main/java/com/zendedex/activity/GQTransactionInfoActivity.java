/*
 * Fetches the bifa figures for the item named by the "sid" extra and draws them on one screen: a
 * three-line history chart, a donut chart of the three deal rates, and a grid of win, draw and
 * lost text fields. initView starts task 256. onTaskLoading builds a GET request from sid, which
 * initData must already have read from the intent. onTaskFinish parses the reply into infoBean and
 * calls setData, which fills the chart from the history section and everything else from the bifa
 * section, with generateData building the donut. Tapping tvBifa opens a web page in GQWebActivity.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.index.GQTransactionHistoryBean;
import com.zendedex.beans.index.GQTransactionInfoBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Description ：盈亏分析
 */

public class GQTransactionInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Plots the win, draw and lost history series; setData makes it visible once the data and
     * viewport are in place.
     */
    @BindView(R.id.lcv_view)
    LineChartView lcvView;

    /**
     * The only view given a click listener (in initView); onClick opens an explanation page from
     * it.
     */
    @BindView(R.id.id_tv_bifa)
    TextView tvBifa;
    /**
     * Donut chart whose three slices come from the win, draw and lost deal-rate strings parsed in
     * generateData.
     */
    @BindView(R.id.pcv_jyyk)
    PieChartView pcvJyyk;

    /**
     * Item id as text whatever type the extra had; sent unchanged as the "sid" request parameter.
     */
    private String sid;
    /**
     * Last successfully parsed reply; setData and generateData both read it, so they only work
     * after onTaskFinish has assigned it.
     */
    private GQTransactionInfoBean infoBean;
    private GQTransactionHistoryBean historyBean;
    @BindView(R.id.id_tv_wintotaldeal)
    TextView tvTotalWin;
    @BindView(R.id.id_tv_drawtotaldeal)
    TextView tvTotalDraw;
    @BindView(R.id.id_tv_losttotaldeal)
    TextView tvTotalLost;
    @BindView(R.id.id_tv_winprobability)
    TextView tvWinpro;
    @BindView(R.id.id_tv_drawprobability)
    TextView tvDrawpro;
    @BindView(R.id.id_tv_lostprobability)
    TextView tvLostpro;
    @BindView(R.id.id_tv_windeviation)
    TextView tvWindeviation;
    @BindView(R.id.id_tv_drawdeviation)
    TextView tvDrawdeviation;
    @BindView(R.id.id_tv_lostdeviation)
    TextView tvLostdeviation;
    @BindView(R.id.id_tv_windealhot)
    TextView tvWinhot;
    @BindView(R.id.id_tv_drawdealhot)
    TextView tvDrawhot;
    @BindView(R.id.id_tv_lostdealhot)
    TextView tvlosthot;
    /**
     * Filled from the same price getter as tvwinodds, so both views always show the same text; the
     * draw and lost pairs work the same way.
     */
    @BindView(R.id.id_tv_winprice)
    TextView tvwinprice;
    @BindView(R.id.id_tv_drawprice)
    TextView tvdrawprice;
    @BindView(R.id.id_tv_lostprice)
    TextView tvlostprice;
    @BindView(R.id.id_tv_winodds)
    TextView tvwinodds;
    @BindView(R.id.id_tv_drawodds)
    TextView tvdrawodds;
    @BindView(R.id.id_tv_lostodds)
    TextView tvlostodds;
    /**
     * The same rate strings that fill these three views are parsed into numbers by generateData
     * for the donut slices.
     */
    @BindView(R.id.id_tv_windealrate)
    TextView tvtzWinRate;
    @BindView(R.id.id_tv_drawdealrate)
    TextView tvtzDrawRate;
    @BindView(R.id.id_tv_lostdealrate)
    TextView tvtzLostRate;
    @BindView(R.id.id_tv_winbifadeal)
    TextView tvWindeal;
    @BindView(R.id.id_tv_drawbifadeal)
    TextView tvDrawdeal;
    @BindView(R.id.id_tv_lostbifadeal)
    TextView tvLostdeal;
    /**
     * Receives spanned text where only the rank number is coloured.
     */
    @BindView(R.id.id_bifadealrank_tv)
    TextView tvrankBifadeal;
    @BindView(R.id.id_totaldealrank_tv)
    TextView tvrankTotaldeal;
    /**
     * Always shows the opposite label to tvChoice; both are decided by the win total-deal string
     * in setData.
     */
    @BindView(R.id.id_tv_result)
    TextView tvChoiceResult;
    @BindView(R.id.id_tv_choice)
    TextView tvChoice;
    //必发
    RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/bifaindex", Method.GET);

    @Override
    protected void initView() {
        // 256 is the action code that onTaskLoading matches; any other code would fall through to
        // the base class.
        newTask(256);
        tvBifa.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // the lists put the sid as a long, a page's openNative as text
        Object sidExtra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("sid");
        // String.valueOf turns either kind of extra into text, so a long 12345 and the string
        // "12345" both give "12345".
        sid = sidExtra == null ? null : String.valueOf(sidExtra);
        // A missing extra or one that gives empty text leaves nothing to query, so the screen
        // closes.
        if (TextUtils.isEmpty(sid)) {
            finish();
        }
    }

    @Override
    protected void bindDataToView() {
        setTitle("盈亏分析");
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onTaskStart(int action) {
        super.onTaskStart(action);
    }

    @Override
    public Object onTaskLoading(int action) {
        switch (action) {
            case 256:
                // initBean is a field reused on every load, so old parameters are cleared before
                // sid and the fixed flag "2" are added again.
                initBean.clearPrams();
                initBean.addParams("sid", sid);
                initBean.addParams("flag", "2");
                return request(initBean);
        }
        return super.onTaskLoading(action);
    }

    @Override
    public void onTaskFinish(int action, Object result) {
        // The result is parsed for every action, not only 256, since no action check is made here.
        super.onTaskFinish(action, result);
        ResultParse mResult = new ResultParse(result);
        // On failure only the server message is toasted and infoBean keeps its earlier value.
        if (mResult.isSuccess()) {
            infoBean = mResult.parseGQTransactionInfoBean();
            if (infoBean != null) {
                setData();
            }
        } else {
            ToastUtils.toastShort(mResult.getMsg());
        }
    }

    /**
     * Works in two independent parts: the history chart needs only the history section, and the
     * pie and text fields need only the bifa section, so either can show without the other.
     */
    private void setData() {

        //必发指数相关
        if (infoBean.getHistory() != null) {
            historyBean = infoBean.getHistory();
            // Each history field is one comma-separated string, so "30,45.5,50" gives three points
            // at x 0, 1 and 2; the three series and the time list are matched by position.
            List<String> winList = Arrays.asList(historyBean.getWin().split(","));
            List<String> drawList = Arrays.asList(historyBean.getDraw().split(","));
            List<String> loseList = Arrays.asList(historyBean.getLost().split(","));
            List<String> dateList = Arrays.asList(historyBean.getTime().split(","));
            // 折线图中添加多条线
            List<Line> lines = new ArrayList<>();
            // Win, draw and lost use color_s, color_p and color_f, the same colours generateData
            // gives the pie slices, so the two charts share one legend.
            lines.add(getLine(winList, R.color.color_s));

            lines.add(getLine(drawList, R.color.color_p));

            lines.add(getLine(loseList, R.color.color_f));

            LineChartData lineChartData = new LineChartData(lines);
            Axis axisX = new Axis().setHasLines(true);
            axisX.setHasTiltedLabels(false);
            axisX.setTextColor(ContextCompat.getColor(context, R.color.app_text));
            axisX.setTextSize(10);
            List<AxisValue> axisValues = new ArrayList<>();
            // Label i sits at x = i, the same x that getLine gives point i, so each date lines up
            // under its points.
            for (int i = 0; i < dateList.size(); i++) {
                axisValues.add(new AxisValue(i).setLabel(dateList.get(i)));
            }
            axisX.setValues(axisValues);
            axisX.setName("");
            lineChartData.setAxisXBottom(axisX);

            Axis axisY = new Axis().setHasLines(true);
            axisY.setTextColor(ContextCompat.getColor(context, R.color.app_text));
            axisY.setMaxLabelChars(6);
            axisY.setTextSize(10);
            List<AxisValue> valuesY = new ArrayList<>();
            // Steps by 25, giving exactly five labels: 0, 25, 50, 75 and 100.
            for (int i = 0; i <= 100; i = i + 25) {
                AxisValue axisValue = new AxisValue(i).setLabel(String.valueOf(i));
                valuesY.add(axisValue);
            }
            axisY.setValues(valuesY);
            axisY.setName("");
            lineChartData.setAxisYLeft(axisY);

            lcvView.setZoomEnabled(false);
            lcvView.setOnValueTouchListener(new LineChartOnValueSelectListener() {
                @Override
                public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                }

                @Override
                public void onValueDeselected() {
                }
            });
            lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);
            lcvView.setLineChartData(lineChartData);
            // Points sit at x = 0 to n-1, so right = n leaves one unit of space after the last
            // point; with 5 points, x runs 0 to 4 and right is 5. The vertical range is pinned to
            // 0 to 100, matching the axis labels, whatever the data holds.
            Viewport v = new Viewport(lcvView.getMaximumViewport());
            v.left = 0;
            v.right = winList.size();
            v.bottom = 0;
            v.top = 100;
            lcvView.setMaximumViewport(v);
            lcvView.setCurrentViewport(v);
            lcvView.setVisibility(View.VISIBLE);

        }

        /**
         * 盈亏分析
         */
        if (infoBean.getBifa() == null) {
            return;
        }
        // Built first because generateData reads the same bifa rate strings that the views below
        // then display.
        pcvJyyk.setPieChartData(generateData());

        // Each view shows "-" in place of an empty or missing value; the next lines repeat this
        // rule for every field.
        tvWindeal.setText(TextUtils.isEmpty(infoBean.getBifa().getWinbifadeal()) ? "-" : infoBean.getBifa().getWinbifadeal());
        tvDrawdeal.setText(TextUtils.isEmpty(infoBean.getBifa().getDrawbifadeal()) ? "-" : infoBean.getBifa().getDrawbifadeal());
        tvLostdeal.setText(TextUtils.isEmpty(infoBean.getBifa().getLostbifadeal()) ? "-" : infoBean.getBifa().getLostbifadeal());
        tvTotalWin.setText(TextUtils.isEmpty(infoBean.getBifa().getWintotaldeal()) ? "-" : infoBean.getBifa().getWintotaldeal());
        tvTotalDraw.setText(TextUtils.isEmpty(infoBean.getBifa().getDrawtotaldeal()) ? "-" : infoBean.getBifa().getDrawtotaldeal());
        tvTotalLost.setText(TextUtils.isEmpty(infoBean.getBifa().getLosttotaldeal()) ? "-" : infoBean.getBifa().getLosttotaldeal());
        tvWinhot.setText(TextUtils.isEmpty(infoBean.getBifa().getWindealhot()) ? "-" : infoBean.getBifa().getWindealhot());
        tvDrawhot.setText(TextUtils.isEmpty(infoBean.getBifa().getDrawdealhot()) ? "-" : infoBean.getBifa().getDrawdealhot());
        tvlosthot.setText(TextUtils.isEmpty(infoBean.getBifa().getLostdealhot()) ? "-" : infoBean.getBifa().getLostdealhot());
        // Text with a minus sign, such as "-120", takes score_ing; any other text, such as "85",
        // takes app_main_color. The deviation views below follow the same rule.
        tvWinhot.setTextColor(infoBean.getBifa().getWindealhot().contains("-") ? getResources().getColor(R.color.score_ing) :
                getResources().getColor(R.color.app_main_color));
        tvDrawhot.setTextColor(infoBean.getBifa().getDrawdealhot().contains("-") ? getResources().getColor(R.color.score_ing) :
                getResources().getColor(R.color.app_main_color));
        tvlosthot.setTextColor(infoBean.getBifa().getLostdealhot().contains("-") ? getResources().getColor(R.color.score_ing) :
                getResources().getColor(R.color.app_main_color));
        tvwinodds.setText(TextUtils.isEmpty(infoBean.getBifa().getWinprice()) ? "-" : infoBean.getBifa().getWinprice());
        tvdrawodds.setText(TextUtils.isEmpty(infoBean.getBifa().getDrawprice()) ? "-" : infoBean.getBifa().getDrawprice());
        tvlostodds.setText(TextUtils.isEmpty(infoBean.getBifa().getLostprice()) ? "-" : infoBean.getBifa().getLostprice());
        tvwinprice.setText(TextUtils.isEmpty(infoBean.getBifa().getWinprice()) ? "-" : infoBean.getBifa().getWinprice());
        tvdrawprice.setText(TextUtils.isEmpty(infoBean.getBifa().getDrawprice()) ? "-" : infoBean.getBifa().getDrawprice());
        tvlostprice.setText(TextUtils.isEmpty(infoBean.getBifa().getLostprice()) ? "-" : infoBean.getBifa().getLostprice());
        tvWinpro.setText(TextUtils.isEmpty(infoBean.getBifa().getWinprobability()) ? "-" : infoBean.getBifa().getWinprobability());
        tvDrawpro.setText(TextUtils.isEmpty(infoBean.getBifa().getDrawprobability()) ? "-" : infoBean.getBifa().getDrawprobability());
        tvLostpro.setText(TextUtils.isEmpty(infoBean.getBifa().getLostprobability()) ? "-" : infoBean.getBifa().getLostprobability());
        tvWindeviation.setText(TextUtils.isEmpty(infoBean.getBifa().getWindeviation()) ? "-" : infoBean.getBifa().getWindeviation());
        tvDrawdeviation.setText(TextUtils.isEmpty(infoBean.getBifa().getDrawdeviation()) ? "-" : infoBean.getBifa().getDrawdeviation());
        tvLostdeviation.setText(TextUtils.isEmpty(infoBean.getBifa().getLostdeviation()) ? "-" : infoBean.getBifa().getLostdeviation());
        tvWindeviation.setTextColor(infoBean.getBifa().getWindeviation().contains("-") ? getResources().getColor(R.color.score_ing) :
                getResources().getColor(R.color.app_main_color));
        tvDrawdeviation.setTextColor(infoBean.getBifa().getDrawdeviation().contains("-") ? getResources().getColor(R.color.score_ing) :
                getResources().getColor(R.color.app_main_color));
        tvLostdeviation.setTextColor(infoBean.getBifa().getLostdeviation().contains("-") ? getResources().getColor(R.color.score_ing) :
                getResources().getColor(R.color.app_main_color));
        tvtzWinRate.setText(TextUtils.isEmpty(infoBean.getBifa().getWindealrate()) ? "-" : infoBean.getBifa().getWindealrate());
        tvtzDrawRate.setText(TextUtils.isEmpty(infoBean.getBifa().getDrawdealrate()) ? "-" : infoBean.getBifa().getDrawdealrate());
        tvtzLostRate.setText(TextUtils.isEmpty(infoBean.getBifa().getLostdealrate()) ? "-" : infoBean.getBifa().getLostdealrate());

        // Builds text such as "第3位" for rank "3"; indexOf finds the rank at index 1, so the span
        // covers index 1 up to 2 and only the number is coloured.
        String A = "第" + infoBean.getBifa().getBifadealrank() + "位";
        SpannableStringBuilder styleA = new SpannableStringBuilder(A);
        //设置字体前景色
        styleA.setSpan(new ForegroundColorSpan(context.getResources()
                        .getColor(R.color.app_main_color)),
                A.indexOf(infoBean.getBifa().getBifadealrank()),
                A.indexOf(infoBean.getBifa().getBifadealrank()) + infoBean.getBifa().getBifadealrank().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvrankBifadeal.setText(styleA);

        // Same colouring as above, for the total-deal rank.
        String B = "第" + infoBean.getBifa().getTotaldealrank() + "位";
        SpannableStringBuilder styleB = new SpannableStringBuilder(B);
        //设置字体前景色
        styleB.setSpan(new ForegroundColorSpan(context.getResources()
                        .getColor(R.color.app_main_color)),
                B.indexOf(infoBean.getBifa().getTotaldealrank()),
                B.indexOf(infoBean.getBifa().getTotaldealrank()) + infoBean.getBifa().getTotaldealrank().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvrankTotaldeal.setText(styleB);

        // If the win total-deal string holds a minus sign, this view shows 胜 and tvChoice shows 负;
        // otherwise the labels swap. In both cases 胜 gets app_main_color and 负 gets color_f.
        tvChoiceResult.setText(infoBean.getBifa().getWintotaldeal().contains("-") ? "胜" : "负");
        tvChoiceResult.setTextColor(infoBean.getBifa().getWintotaldeal().contains("-") ? getResources().getColor(R.color.app_main_color) :
                getResources().getColor(R.color.color_f));
        tvChoice.setText(!infoBean.getBifa().getWintotaldeal().contains("-") ? "胜" : "负");
        tvChoice.setTextColor(infoBean.getBifa().getWintotaldeal().contains("-") ? getResources().getColor(R.color.color_f) :
                getResources().getColor(R.color.app_main_color));
    }

    /**
     * 设置折线
     *
     * @param win   数据点
     * @param color 颜色
     */
    private Line getLine(List<String> win, int color) {
        // Point i takes x = i, so the x-axis labels and the viewport width in setData both depend
        // on this numbering.
        List<PointValue> values = new ArrayList<>();
        for (int i = 0; i < win.size(); i++) {
            // Each entry must parse as a number; an empty piece such as the middle of "10,,20"
            // throws NumberFormatException.
            values.add(new PointValue(i, Float.parseFloat(win.get(i))));
        }
        Line line = new Line(values);
        line.setColor(ContextCompat.getColor(context, color));
        line.setStrokeWidth(2);
        line.setPointRadius(4);
        line.setHasLines(true);
        line.setHasPoints(true);
        return line;
    }

    /**
     * 盈亏分析
     */
    private PieChartData generateData() {
        // Splitting on "%" and taking the first piece drops the percent sign, so "45.2%" becomes
        // 45.2; text without "%" is parsed whole.
        Float d1 = Float.parseFloat(infoBean.getBifa().getWindealrate().split("%")[0]);
        Float d2 = Float.parseFloat(infoBean.getBifa().getDrawdealrate().split("%")[0]);
        Float d3 = Float.parseFloat(infoBean.getBifa().getLostdealrate().split("%")[0]);
        List<SliceValue> values = new ArrayList<>();
        // Slices are sized by their share of the total, so rates 50, 20 and 30 fill half, a fifth
        // and three tenths of the ring.
        SliceValue sliceValue1 = new SliceValue(d1, getResources().getColor(R.color.color_s));
        SliceValue sliceValue2 = new SliceValue(d2, getResources().getColor(R.color.color_p));
        SliceValue sliceValue3 = new SliceValue(d3, getResources().getColor(R.color.color_f));
        values.add(sliceValue1);
        values.add(sliceValue2);
        values.add(sliceValue3);
        PieChartData data = new PieChartData(values);
        data.setHasLabels(false);
        data.setHasLabelsOnlyForSelected(false);
        data.setHasLabelsOutside(false);
        //设置被绘制数据的中心空心圆比例
        data.setCenterCircleScale(0.6f);
        data.setHasCenterCircle(true);
        //设置被绘制数据的空隙
        data.setSlicesSpacing(0);
        // The first centre line shows the bifa deal total as given; the second is a fixed label
        // under it.
        data.setCenterText1(infoBean.getBifa().getBifadeal());
        data.setCenterText1Color(ContextCompat.getColor(context, R.color.new_tab1_title));
        // px2sp divides the dimension's pixel size by scaledDensity, so 36 px at a scaledDensity
        // of 3 becomes 12 sp.
        data.setCenterText1FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity, (int) getResources().getDimension(R.dimen.pcv_1)));
        data.setCenterText2("交易量");
        data.setCenterText2Color(ContextCompat.getColor(context, R.color.new_tab1_info_text));
        data.setCenterText2FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity, (int) getResources().getDimension(R.dimen.pcv_2)));
        return data;
    }

    @Override
    public void onClick(View v) {
        // Only tvBifa is registered with this listener, so this id check is the sole branch taken.
        if (v.getId() == R.id.id_tv_bifa) {
            Intent intent = new Intent(context, GQWebActivity.class);
            intent.putExtra("url", "http://www.scoreapp.example/notice/jiaoyi.html");
            intent.putExtra("title", "必发是？");
            // Adds the new-task flag to the intent before starting GQWebActivity with the page's
            // url and title.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutContent() {
        // Supplies the layout whose view ids the @BindView fields above refer to.
        return R.layout.activity_transcation_info;
    }
}
