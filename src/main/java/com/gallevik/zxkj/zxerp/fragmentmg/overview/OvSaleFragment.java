/*
 * Shows sales figures for one customer as a bar chart, a total amount, a figure under the total
 * and a four-row summary list, with day, week and month tabs choosing the grouping. initDates runs
 * once, when the fragment is visible and its view exists; it creates the shared date formatter and
 * calendar and starts a first "day" load over the past month. Tab clicks, and an EventBus
 * ResultStatus with code 312, reset startDate and call loadStats. loadStats posts the parameters
 * and, in its response callback, fills the chart, texts and list according to whichever of
 * dayMode, weekMode and monthMode is true.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.overview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.OvAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.OrderStatBean;
import com.gallevik.zxkj.zxerp.bean.OvAdapterBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

/**
 * 厂商总览->销售额模块
 */
public class OvSaleFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;//视图

    /**
     * Tabs choosing the grouping; onClick gives the selected one a highlighted background and
     * colorPrimary text and resets the other two.
     */
    private TextView dayTab, monthTab, weekTab;

    /**
     * Set at the end of onCreateView; setUserVisibleHint checks it so initDates never runs before
     * the views it touches exist.
     */
    private boolean viewCreated = false;//视图是否已创建
    /**
     * Guards initDates so the date setup and the first load happen once per fragment instance,
     * however often the fragment becomes visible.
     */
    private boolean initialized = false;//是否已初始化
    /**
     * After initDates or any tab click exactly one of these three flags is true; the loadStats
     * response handler and onEventMainThread read them to pick titles, row labels and the next
     * start date. Before initDates all three are false.
     */
    private boolean dayMode = false;//是否在按日统计
    private boolean weekMode = false;//是否在按周统计
    private boolean monthMode = false;//是否在按月统计

    /**
     * 统计参数
     */
    private SimpleDateFormat dateFormat;//日期格式化
    /**
     * Reused for every start date; each caller first resets it to the current time before
     * subtracting months, so earlier shifts never add up.
     */
    private GregorianCalendar calendar;//日期对象
    /**
     * Both use the yyyy-MM-dd HH:mm:ss form; startDate is written by initDates, onClick and
     * onEventMainThread, endDate by initDates and loadStats.
     */
    private String startDate;//开始时间
    private String endDate;//结束时间

    /**
     * Made visible when a request starts and hidden again in both the error and the response
     * callback.
     */
    View loadingView;//正在加载的视图

    BarChart chart;//图表控件
    TextView titleText;//标题文字
    TextView amountText;//总额文字
    /**
     * Shows the last entry's pay money after each load and after a deselection, and the tapped
     * bar's value prefixed with ￥ while a bar is selected.
     */
    TextView rateText;//涨跌幅文字
    private MyListView listView;//统计条目列表
    List<OvAdapterBean> items;
    OvAdapter adapter;
    LinearLayout summaryLayout;//顶部文字区域
    RelativeLayout headerLayout;//头部布局

    /**
     * List from the last successful response, replaced by an empty list when the response has
     * none; null until the first successful response.
     */
    List<OrderStatBean.DataBean.ListBean> stats;
    /**
     * Read from the "customer_id" argument in onCreate and sent with every stats request.
     */
    private String customerId = "";//客户ID

    public OvSaleFragment() {
    }

    /**
     * 生成柱状图的数据序列
     */
    BarData buildBarData(List<OrderStatBean.DataBean.ListBean> stats) {
        ArrayList<String> dates = new ArrayList<>();//所有的日期
        ArrayList<BarEntry> values = new ArrayList<>();//日期对应的点
        for (int i = 0; i < stats.size(); i++) {
            dates.add(stats.get(i).getDate());
            values.add(new BarEntry(stats.get(i).getPay_money(), i));
        }

        BarDataSet barDataSet = new BarDataSet(values, "单位：元");
        barDataSet.setColors(new int[]{Color.rgb(136, 178, 241)});//设置柱形的填充色
        barDataSet.setHighLightColor(R.color.den_orange);//设置柱形被点击后高亮的颜色
        barDataSet.setBarSpacePercent(35);//设置柱形间隔
        barDataSet.setValueTextSize(12);//设置点的标注值字号

        ArrayList<BarDataSet> sets = new ArrayList<>();
        sets.add(barDataSet);//目前每个图表只有一个数据集

        return new BarData(dates, sets);
    }

    /**
     * Stores the customer id in the argument bundle; onCreate reads that bundle without a null
     * check, so instances need their arguments set this way.
     */
    public static OvSaleFragment newInstance(String customerId) {
        OvSaleFragment fragment = new OvSaleFragment();
        Bundle args = new Bundle();
        args.putString("customer_id", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化日期
     */
    private void initDates() {
        // After the first run the initialized check turns repeated calls from onActivityCreated
        // and setUserVisibleHint into no-ops.
        if (!initialized) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            calendar = new GregorianCalendar();//日期对象，实际为当前作用时间
            calendar.setTime(new Date());//以当前时间
            // Start of the default day window: the current time minus one calendar month.
            calendar.add(GregorianCalendar.MONTH, -1);//得到一个月之前的时间

            startDate = dateFormat.format(calendar.getTime());//一个月之前的时间字符串, yyyy-MM-dd HH:mm:ss格式
            endDate = dateFormat.format(new Date());//结束时间为当前时间

            // loadStats reads the mode flags only inside its response callback, not while building
            // the request, so the flags set just below decide how this first response is shown.
            loadStats("day");//初始时默认以"日"为统计维度
            initialized = true;//初始化完成

            //按日统计
            dayMode = true;
            weekMode = false;
            monthMode = false;
        }
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        // Every view looked up here is used by loadStats, the chart listener or onClick, so
        // initViews must run before any of them.
        loadingView = rootView.findViewById(R.id.progressLayout);

        //日统计/周统计/月统计文字按钮
        dayTab = (TextView) rootView.findViewById(R.id.ov_sale_day);
        dayTab.setOnClickListener(this);
        monthTab = (TextView) rootView.findViewById(R.id.ov_sale_month);
        monthTab.setOnClickListener(this);
        weekTab = (TextView) rootView.findViewById(R.id.ov_sale_week);
        weekTab.setOnClickListener(this);

        summaryLayout = (LinearLayout) rootView.findViewById(R.id.ov_sale_summary_layout);

        headerLayout = (RelativeLayout) rootView.findViewById(R.id.ov_sale_header_layout);
        amountText = (TextView) rootView.findViewById(R.id.ov_sale_amount);
        titleText = (TextView) rootView.findViewById(R.id.ov_total_title);//标题
        rateText = (TextView) rootView.findViewById(R.id.ov_sale_rate);

        ScrollView chartScrollView = (ScrollView) rootView.findViewById(R.id.ov_sale_scrollview);
        chartScrollView.smoothScrollTo(0, 20);

        listView = (MyListView) rootView.findViewById(R.id.list);
        listView.setFocusable(false);
        // Starts empty; loadStats replaces its rows through refresh after each successful
        // response.
        adapter = new OvAdapter(getActivity(), new ArrayList<OvAdapterBean>());
        listView.setAdapter(adapter);
    }

    /**
     * 初始化图表样式
     */
    private void setupChart() {
        // Configures the chart's look and touch behaviour once; the data itself is set by
        // loadStats on each response.
        chart = (BarChart) rootView.findViewById(R.id.ov_sale_chart);
        //x坐标的样式
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置横坐标显示在图表的底部
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(8);//设置x坐标日期字号
        xAxis.setLabelRotationAngle(-20);

        //目前不需要y轴，因此把左右两侧的轴都设为禁用
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.setDrawBorders(false);//不绘制图表边框
        chart.setDescription("");//隐藏右下角的描述信息
        chart.setDrawGridBackground(false);///设置背景
        chart.setGridBackgroundColor(0x70ffffff);//设置背景色
        //是否启用拖拽
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        //设置为false，只能左右拖动
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setBackgroundColor(Color.WHITE);

        //图例的样式
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(8);
        legend.setTextSize(12);
        legend.setTextColor(R.color.stat_nomal);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);

        chart.setNoDataTextDescription("暂时没有数据");//没有数据时填充的文字

        //设置选中时图表数据点的悬浮样式
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
                float rmb = entry.getVal();
                rateText.setText("￥" + rmb);
            }

            @Override
            public void onNothingSelected() {
                if (stats.size() > 0) {
                    rateText.setText(stats.get(stats.size() - 1).getPay_money() + "");
                } else {
                    rateText.setText("￥0.0");
                }
            }
        });
    }

    /**
     * 加载统计数据
     */
    public void loadStats(String statStyle) {
        loadingView.setVisibility(View.VISIBLE);
        // Every load ends at the current time, so records made since the first load are counted.
        endDate = dateFormat.format(new Date());
        // A TreeMap hands the parameters to the signing helper in key order; the same four values
        // are also posted as form parameters below.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("stat_style", statStyle);
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        params.put("customer_id", customerId);

        //计算签名
        String url = AppHelper.buildSignedUrlWithUser(params, signKey, "supplier.stat.orderStat.index", userKey);
        OkHttpUtils.post().url(url)
                .addParams("stat_style", statStyle)
                .addParams("start_date", startDate)
                .addParams("end_date", endDate)
                .addParams("customer_id", customerId)
                .build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            // On failure only the loading view is hidden and an error is shown; chart, texts and
            // list keep their previous content.
            @Override
            public void onError(Call call, Exception e, int id) {
                //隐藏进度对话框
                loadingView.setVisibility(View.GONE);
                //错误提示
                ResultStatus res = new ResultStatus();
                res.setCode(ResultStatus.RES_ERROR);
                res.setInfoAny("网络错误", e);
                res.showInfo();
            }

            @Override
            public void onResponse(String response, int id) {
                //隐藏进度对话框
                loadingView.setVisibility(View.GONE);
                OrderStatBean stat = new OrderStatBean();
                // Everything below runs only when parseFrom returns true; otherwise the old data
                // stays on screen with the loading view hidden.
                if (stat.parseFrom(response)) {
                    double total = stat.getData().getOrder_pay_amounts();
                    double rate = stat.getData().getChange_rate();

                    adapter.setChangeRate(BigDecimal.valueOf(rate).floatValue());
                    // A null list becomes an empty one so the chart, the deselect handler and the
                    // size checks treat missing and empty data alike.
                    stats = stat.getData().getList();
                    if (stats == null) {
                        stats = new ArrayList<>();
                    }
                    // rateText starts as the latest entry's pay money, for example 1250.5 when the
                    // last of three entries paid 1250.5, or ￥0.0 when no entries came back.
                    if (stats.size() > 0) {
                        double field = stats.get(stats.size() - 1).getPay_money();
                        rateText.setText(String.valueOf(field));
                    } else {
                        rateText.setText("￥0.0");
                    }

                    amountText.setText(String.valueOf(total));//设置统计结果
                    chart.setData(buildBarData(stats));//得到柱状图数据并显示在图表中
                    chart.invalidate();//更新图表数据

                    //更新列表统计
                    List<OvAdapterBean> statRes = new ArrayList<>();
                    // Each mode fills the same four rows: the last entry's pay money, order count
                    // and buyer count, plus the response's change rate; with an empty list the
                    // three entry values stay 0. Only the title and row labels differ. If no flag
                    // is true, statRes stays empty and the list is cleared.
                    if (dayMode) {
                        titleText.setText("昨日销售额");

                        double dayValue = 0, dayRate = 0;
                        int dayOrders = 0, dayPeoples = 0;
                        if ((stat.getData().getList() != null) && (stat.getData().getList().size() > 0)) {
                            dayValue = stat.getData().getList().get(stat.getData().getList().size() - 1).getPay_money();
                            dayOrders = stat.getData().getList().get(stat.getData().getList().size() - 1).getOrder_num();
                            dayPeoples = stat.getData().getList().get(stat.getData().getList().size() - 1).getOrder_user_num();
                        }
                        dayRate = stat.getData().getChange_rate();

                        statRes.add(new OvAdapterBean("昨日销售额（元）", dayValue));
                        statRes.add(new OvAdapterBean("涨跌幅（%）", dayRate));
                        statRes.add(new OvAdapterBean("昨日下单笔数（笔）", dayOrders));
                        statRes.add(new OvAdapterBean("昨日下单人数（人）", dayPeoples));
                    } else if (weekMode) {
                        titleText.setText("近4周销售额");

                        double weekValue = 0, weekRate = 0;
                        int weekOrders = 0, weekPeoples = 0;
                        if ((stat.getData().getList() != null) && (stat.getData().getList().size() > 0)) {
                            weekValue = stat.getData().getList().get(stat.getData().getList().size() - 1).getPay_money();
                            weekOrders = stat.getData().getList().get(stat.getData().getList().size() - 1).getOrder_num();
                            weekPeoples = stat.getData().getList().get(stat.getData().getList().size() - 1).getOrder_user_num();
                        }
                        weekRate = stat.getData().getChange_rate();

                        statRes.add(new OvAdapterBean("近1周销售额（元）", weekValue));
                        statRes.add(new OvAdapterBean("涨跌幅（%）", weekRate));
                        statRes.add(new OvAdapterBean("近1周下单笔数（笔）", weekOrders));
                        statRes.add(new OvAdapterBean("近1周下单人数（人）", weekPeoples));
                    } else if (monthMode) {
                        titleText.setText("近期销售额");

                        double monthValue = 0, monthRate = 0;
                        int monthOrders = 0, monthPeoples = 0;
                        if ((stat.getData().getList() != null) && (stat.getData().getList().size() > 0)) {
                            monthValue = stat.getData().getList().get(stat.getData().getList().size() - 1).getPay_money();
                            monthOrders = stat.getData().getList().get(stat.getData().getList().size() - 1).getOrder_num();
                            monthPeoples = stat.getData().getList().get(stat.getData().getList().size() - 1).getOrder_user_num();
                        }
                        monthRate = stat.getData().getChange_rate();

                        statRes.add(new OvAdapterBean("近期销售额（元）", monthValue));
                        statRes.add(new OvAdapterBean("涨跌幅（%）", monthRate));
                        statRes.add(new OvAdapterBean("近期下单笔数（笔）", monthOrders));
                        statRes.add(new OvAdapterBean("近期下单人数（人）", monthPeoples));
                    }
                    adapter.refresh(statRes);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only a visible fragment starts its first load here; a hidden one waits for
        // setUserVisibleHint(true).
        if (getUserVisibleHint()) {//仅在可见时初始化
            initDates();//初始化界面
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_overview_sale, null);
        items = new ArrayList<>();//初始化列表适配器数据对象

        // Views and chart are set up before onActivityCreated, so initDates can load into them.
        initViews();
        setupChart();//初始化图表样式
        viewCreated = true;

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before onCreateView, so viewCreated keeps initDates from touching
        // missing views; onActivityCreated then starts the load for a fragment that was already
        // visible.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && viewCreated) {
            initDates();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life, so onEventMainThread can reload even while the
        // fragment is not visible.
        EventBus.getDefault().register(this);
        customerId = getArguments().getString("customer_id");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ov_sale_day:
                dayMode = true;
                weekMode = false;
                monthMode = false;
                calendar.setTime(new Date());//以当前时间
                calendar.add(GregorianCalendar.MONTH, -1);//得到一个月之前的时间
                startDate = dateFormat.format(calendar.getTime());
                Log.d("日的点击事件", dateFormat.format(calendar.getTime()));
                // Selected tab: highlighted background and colorPrimary text; the other tabs get
                // their normal background and white text.
                dayTab.setBackgroundResource(R.drawable.ov_bg_4);
                weekTab.setBackgroundResource(R.drawable.ov_bg_2);
                monthTab.setBackgroundResource(R.drawable.ov_bg_1);
                dayTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                weekTab.setTextColor(getResources().getColor(R.color.colorWhite));
                monthTab.setTextColor(getResources().getColor(R.color.colorWhite));

                loadStats("day");
                break;
            case R.id.ov_sale_week:
                dayMode = false;
                weekMode = true;
                monthMode = false;
                calendar.setTime(new Date());//以当前时间
                calendar.add(GregorianCalendar.MONTH, -1);//得到一个月之前的时间
                startDate = dateFormat.format(calendar.getTime());
                Log.d("周的点击事件", dateFormat.format(calendar.getTime()));
                dayTab.setBackgroundResource(R.drawable.ov_bg_3);
                weekTab.setBackgroundResource(R.drawable.ov_bg_5);
                monthTab.setBackgroundResource(R.drawable.ov_bg_1);
                dayTab.setTextColor(getResources().getColor(R.color.colorWhite));
                weekTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                monthTab.setTextColor(getResources().getColor(R.color.colorWhite));

                loadStats("week");
                break;
            case R.id.ov_sale_month:
                dayMode = false;
                weekMode = false;
                monthMode = true;
                calendar.setTime(new Date());//以当前时间
                calendar.add(GregorianCalendar.MONTH, -12);//得到一年之前的时间
                startDate = dateFormat.format(calendar.getTime());
                Log.d("月的点击事件", dateFormat.format(calendar.getTime()));
                dayTab.setBackgroundResource(R.drawable.ov_bg_3);
                weekTab.setBackgroundResource(R.drawable.ov_bg_2);
                monthTab.setBackgroundResource(R.drawable.ov_bg_6);
                dayTab.setTextColor(getResources().getColor(R.color.colorWhite));
                weekTab.setTextColor(getResources().getColor(R.color.colorWhite));
                monthTab.setTextColor(getResources().getColor(R.color.colorPrimary));

                loadStats("month");
                break;
        }
    }

    /**
     * Only code 312 is acted on, reloading in the current mode with a fresh start date; other
     * codes are ignored. Before initDates no mode flag is true, so the event changes nothing.
     */
    public void onEventMainThread(ResultStatus res) {
        switch (res.getCode()) {
            case 312:
                //按当前统计维度重新加载
                if (dayMode) {
                    calendar.setTime(new Date());//以当前时间
                    calendar.add(GregorianCalendar.MONTH, -1);//得到一个月之前的时间
                    startDate = dateFormat.format(calendar.getTime());
                    loadStats("day");
                } else if (weekMode) {
                    calendar.setTime(new Date());//以当前时间
                    calendar.add(GregorianCalendar.MONTH, -1);//得到一个月之前的时间
                    startDate = dateFormat.format(calendar.getTime());
                    loadStats("week");
                } else if (monthMode) {
                    calendar.setTime(new Date());//以当前时间
                    calendar.add(GregorianCalendar.MONTH, -12);//得到一年之前的时间
                    startDate = dateFormat.format(calendar.getTime());
                    loadStats("month");
                }
                break;
        }
    }

}
