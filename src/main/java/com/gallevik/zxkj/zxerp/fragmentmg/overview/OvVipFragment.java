/*
 * Shows member statistics for one customer: a member total, a bar chart over time and a short
 * summary list. Day, week and month tabs choose the grouping, and a wheel picker chooses which
 * per-entry count is charted. initDates runs once when the fragment is visible and its view
 * exists; each tab then resets startDate and calls loadStats. loadStats stores the returned list
 * in stats and fills three row lists. selectedMode, set by the picker, decides which of those
 * lists the adapter shows and which count updateChangeRate compares. Picking a chart type reuses
 * stats and sends no new request.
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
import com.gallevik.zxkj.zxerp.bean.CustomerStatBean;
import com.gallevik.zxkj.zxerp.bean.OvAdapterBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.OnWheelItemSelectedListener;
import com.gallevik.zxkj.zxerp.utils.PickerUtils;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 会员总览->会员模块
 */
public class OvVipFragment extends BaseFragment implements View.OnClickListener {


    private View rootView;//视图

    /**
     * Tabs choosing the grouping; onClick highlights the selected one and resets the other two.
     */
    private TextView dayTab, monthTab, weekTab;

    /**
     * Set at the end of onCreateView; setUserVisibleHint checks it so initDates never runs before
     * the views it uses exist.
     */
    private boolean viewCreated = false;//视图是否已创建
    /**
     * Guards initDates so the date setup and the first load happen once per fragment instance.
     */
    private boolean initialized = false;//是否已初始化
    private boolean dayMode = false;//是否在按日统计
    private boolean weekMode = false;//是否在按周统计
    private boolean monthMode = false;//是否在按月统计

    /**
     * 统计参数
     */
    private SimpleDateFormat dateFormat;//日期格式化
    /**
     * Reused for every start date; each caller resets it to the current time before subtracting
     * months, so shifts never add up.
     */
    private GregorianCalendar calendar;//日期对象
    private String startDate;//开始时间
    private String endDate;//结束时间

    /**
     * Made visible when a request starts and hidden in both request callbacks.
     */
    View loadingView;//正在加载的视图

    BarChart chart;//图表控件
    TextView amountText;//总额文字
    TextView titleText;//标题文字
    /**
     * Set to --% on each load; shows a two-decimal percentage when a bar is tapped and the latest
     * entry's count when the selection is cleared.
     */
    TextView rateText;//涨跌幅文字
    private MyListView listView;//统计条目列表
    /**
     * Rows for picker choice 2: the latest entry's new-ordering-member count. Filled in place by
     * loadStats.
     */
    List<OvAdapterBean> items;
    /**
     * Rows for picker choice 0: the latest entry's new-member count and the member total.
     */
    List<OvAdapterBean> newItems;//新增会员数据
    /**
     * Rows for picker choice 1: the latest entry's ordering-member count.
     */
    List<OvAdapterBean> repeatItems;
    OvAdapter adapter;
    LinearLayout summaryLayout;//顶部文字区域
    private LinearLayout countLayout;//筛选区域
    RelativeLayout headerLayout;//头部布局
    TextView menuText;

    /**
     * Starts empty, so the chart listener and updateChangeRate see size 0 rather than null before
     * the first response; each successful response replaces it.
     */
    List<CustomerStatBean.DataBean.ListBean> stats = new ArrayList<>();
    /**
     * Read from the "customer_id" argument in onCreate and sent with every request.
     */
    private String customerId = "";
    /**
     * Picker labels, rebuilt before each showMenu call; their order must match the positions that
     * showMenu and selectedMode use.
     */
    ArrayList<String> menuItems;

    /**
     * Keeps its value across reloads; loadStats refreshes the list that matches it.
     */
    int selectedMode = 0;//当前图表展示的类型：0--新增会员，1--下单会员，2--下单新会员


    /**
     * 按类型生成柱状图的数据序列
     */
    BarData buildBarData(List<CustomerStatBean.DataBean.ListBean> stats, int type) {
        ArrayList<String> dates = new ArrayList<>();//所有的日期
        ArrayList<BarEntry> values = new ArrayList<>();//日期对应的点

        if (type == 0) {
            for (int i = 0; i < stats.size(); i++) {
                dates.add(stats.get(i).getDate() + "");
                values.add(new BarEntry(stats.get(i).getAdd_member_num(), i));
            }
        } else if (type == 1) {
            for (int i = 0; i < stats.size(); i++) {
                dates.add(stats.get(i).getDate() + "");
                values.add(new BarEntry(stats.get(i).getOrder_member_num(), i));
            }
        } else if (type == 2) {
            for (int i = 0; i < stats.size(); i++) {
                dates.add(stats.get(i).getDate() + "");
                values.add(new BarEntry(stats.get(i).getNews_order_member_num(), i));
            }
        }

        BarDataSet barDataSet = new BarDataSet(values, "单位：位");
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
    public static OvVipFragment newInstance(String customerId) {
        OvVipFragment fragment = new OvVipFragment();
        Bundle args = new Bundle();
        args.putString("customer_id", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化日期
     */
    private void initDates() {
        // After the first run, repeated calls from onActivityCreated and setUserVisibleHint do
        // nothing.
        if (!initialized) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            calendar = new GregorianCalendar();//日期对象，实际为当前作用时间
            calendar.setTime(new Date());//以当前时间
            // Start of the default day window: the current time minus one calendar month.
            calendar.add(GregorianCalendar.MONTH, -1);//得到一个月之前的时间

            startDate = dateFormat.format(calendar.getTime());//一个月之前的时间字符串, yyyy-MM-dd HH:mm:ss格式
            endDate = dateFormat.format(new Date());//结束时间为当前时间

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
        // Every view found here is used by loadStats, showMenu, the chart listener or onClick, so
        // initViews must run before them.
        loadingView = rootView.findViewById(R.id.progressLayout);

        //日统计/周统计/月统计文字按钮
        dayTab = (TextView) rootView.findViewById(R.id.ov_sale_day);
        dayTab.setOnClickListener(this);
        monthTab = (TextView) rootView.findViewById(R.id.ov_sale_month);
        monthTab.setOnClickListener(this);
        weekTab = (TextView) rootView.findViewById(R.id.ov_sale_week);
        weekTab.setOnClickListener(this);

        // Tapping this area reaches onClick, which fills the picker labels and opens the
        // chart-type picker.
        countLayout = (LinearLayout) rootView.findViewById(R.id.ov_vip_count_layout);
        countLayout.setOnClickListener(this);
        menuText = (TextView) rootView.findViewById(R.id.ov_vip_menu_text);

        amountText = (TextView) rootView.findViewById(R.id.ov_sale_amount);
        titleText = (TextView) rootView.findViewById(R.id.ov_total_title);
        rateText = (TextView) rootView.findViewById(R.id.ov_sale_rate);
        summaryLayout = (LinearLayout) rootView.findViewById(R.id.ov_sale_summary_layout);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.ov_sale_header_layout);

        ScrollView chartScrollView = (ScrollView) rootView.findViewById(R.id.ov_sale_scrollview);
        chartScrollView.smoothScrollTo(0, 20);

        listView = (MyListView) rootView.findViewById(R.id.list);
        listView.setFocusable(false);

        // Starts empty; loadStats and showMenu switch it to one of the three row lists.
        adapter = new OvAdapter(getActivity(), new ArrayList<OvAdapterBean>());
        listView.setAdapter(adapter);

        // Filled only when the count area is tapped, just before the picker opens.
        menuItems = new ArrayList<>();//筛选条目
    }

    /**
     * 初始化图表样式
     */
    private void setupChart() {
        // Configures the chart's look and touch behaviour once; the data is set by loadStats and
        // showMenu.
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
                updateChangeRate(entry.getVal(), selectedMode);
            }

            @Override
            public void onNothingSelected() {
                if (stats.size() > 0) {
                    switch (selectedMode) {
                        case 0:
                            float field = stats.get(stats.size() - 1).getAdd_member_num();
                            rateText.setText(field + "");
                            break;
                        case 1:
                            float o = stats.get(stats.size() - 1).getOrder_member_num();
                            rateText.setText(o + "");
                            break;
                        case 2:
                            float n = stats.get(stats.size() - 1).getNews_order_member_num();
                            rateText.setText(n + "");
                            break;
                        default:
                            rateText.setText("--%");
                            break;
                    }
                } else {
                    rateText.setText("--%");
                }
            }
        });
    }

    /**
     * 显示菜单
     */
    private void showMenu() {
        PickerUtils.showWheelPicker(getActivity(), menuItems, new OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                selectedMode = position;
                // Positions map to 0 new members, 1 ordering members, 2 new ordering members; any
                // other position only changes selectedMode.
                if (position == 0) {
                    menuText.setText("新增会员");
                    titleText.setText("新增注册");
                    chart.setData(buildBarData(stats, 0));//得到柱状图数据并显示在图表中
                    chart.invalidate();//更新图表数据
                    adapter.refresh(newItems);
                } else if (position == 1) {
                    menuText.setText("下单会员");
                    titleText.setText("每日下单会员");
                    chart.setData(buildBarData(stats, 1));//得到柱状图数据并显示在图表中
                    chart.invalidate();//更新图表数据
                    adapter.refresh(repeatItems);
                } else if (position == 2) {
                    menuText.setText("新下单会员");
                    titleText.setText("每日下单新会员");
                    chart.setData(buildBarData(stats, 2));//得到柱状图数据并显示在图表中
                    chart.invalidate();//更新图表数据
                    adapter.refresh(items);
                }
            }
        });
    }

    /**
     * 更新最近两天会员数量的涨跌幅
     */
    public void updateChangeRate(float amount, int key) {
        if (key == 0) {//新增会员
            if (stats.size() > 1) {
                float today = stats.get(stats.size() - 1).getAdd_member_num();
                float tomorrow = stats.get(stats.size() - 2).getAdd_member_num();
                // The both-zero case ends in the same --% as the zero-earlier case below.
                if ((today == 0) && (tomorrow == 0)) {
                    rateText.setText("--%");
                } else {
                    if (tomorrow == 0) {
                        rateText.setText("--%");
                    } else {
                        float rate = (today - tomorrow) / tomorrow * 100;
                        BigDecimal b2 = new BigDecimal(rate);
                        // new BigDecimal takes the float's exact binary value, so the rounding
                        // works on that value rather than on its printed form.
                        float rounded = b2.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        rateText.setText(rounded + "%");
                    }
                }
            } else {
                rateText.setText("--%");
            }
        } else if (key == 1) {//下单会员
            if (stats.size() > 1) {
                float today = stats.get(stats.size() - 1).getOrder_member_num();
                float tomorrow = stats.get(stats.size() - 2).getOrder_member_num();
                if ((today == 0) && (tomorrow == 0)) {
                    rateText.setText("--%");
                } else {
                    if (tomorrow == 0) {
                        rateText.setText("--%");
                    } else {
                        float rate = (today - tomorrow) / tomorrow * 100;
                        BigDecimal b2 = new BigDecimal(rate);
                        float rounded = b2.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        rateText.setText(rounded + "%");
                    }
                }
            } else {
                rateText.setText("--%");
            }
        } else if (key == 2) {//下单新会员
            if (stats.size() > 1) {
                float today = stats.get(stats.size() - 1).getNews_order_member_num();
                float tomorrow = stats.get(stats.size() - 2).getNews_order_member_num();
                if ((today == 0) && (tomorrow == 0)) {
                    rateText.setText("--%");
                } else {
                    if (tomorrow == 0) {
                        rateText.setText("--%");
                    } else {
                        float rate = (today - tomorrow) / tomorrow * 100;
                        BigDecimal b2 = new BigDecimal(rate);
                        float rounded = b2.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        rateText.setText(rounded + "%");
                    }
                }
            } else {
                rateText.setText("--%");
            }
        }
    }

    /**
     * 加载统计数据
     */
    public void loadStats(String style) {
        loadingView.setVisibility(View.VISIBLE);
        // Every load ends at the current time, so records made since the first load are counted.
        endDate = dateFormat.format(new Date());
        // A TreeMap hands the parameters to the signing helper in key order; the same values are
        // also posted as form parameters.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("stat_style", style);
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        params.put("customer_id", customerId);


        //计算签名
        String url = AppHelper.buildSignedUrlWithUser(params, signKey, "supplier.stat.memberStat.index", userKey);
        OkHttpUtils.post().url(url)
                .addParams("stat_style", style)
                .addParams("start_date", startDate)
                .addParams("end_date", endDate)
                .addParams("customer_id", customerId)
                .build().execute(new StringCallback() {
            // On failure only the loading view is hidden and an error is shown; chart, texts and
            // lists keep their content.
            @Override
            public void onError(Call call, Exception e, int id) {
                //隐藏进度对话框
                loadingView.setVisibility(View.GONE);
                //错误提示
                ResultStatus res = new ResultStatus();
                res.setCode(ResultStatus.RES_ERROR);
                res.setInfoAny("网络出错", e);
                res.showInfo();
            }

            @Override
            public void onResponse(String response, int id) {
                //隐藏进度对话框
                loadingView.setVisibility(View.GONE);
                CustomerStatBean stat = new CustomerStatBean();
                // Everything below runs only when parseFrom returns true; otherwise the old data
                // stays on screen.
                if (stat.parseFrom(response)) {
                    //更新会员总量
                    int total = stat.getData().getMember_total_num();
                    rateText.setText("--%");//会员涨跌幅只有在每天图表被点击后才会显示，否则显示默认空
                    amountText.setText(total + "");//设置会员总量统计结果
                    stats = stat.getData().getList();
                    // A null list becomes an empty one so the chart, listener and updateChangeRate
                    // can treat missing and empty data alike.
                    if (stats == null) {
                        stats = new ArrayList<>();
                    }

                    //更新会员趋势图表
                    chart.setData(buildBarData(stats, 0));//得到柱状图数据并显示在图表中
                    chart.invalidate();//更新图表数据

                    //更新列表统计
                    int newMembers = 0, repeatNewMembers = 0, orderMembers = 0;
                    // With a missing or empty list all three counts stay 0, so each row list still
                    // gets its rows.
                    if ((stat.getData().getList() != null) && (stat.getData().getList().size() > 0)) {

                        // menu is the list size, so menu - 1 picks the latest entry.
                        int menu = stat.getData().getList().size();

                        newMembers = stat.getData().getList().get(menu - 1).getAdd_member_num();
                        // repeatNewMembers holds the new-ordering-member count and goes into
                        // items; orderMembers goes into repeatItems.
                        repeatNewMembers = stat.getData().getList().get(menu - 1).getNews_order_member_num();
                        orderMembers = stat.getData().getList().get(menu - 1).getOrder_member_num();
                    }

                    //新增会员列表
                    newItems.clear();
                    newItems.add(new OvAdapterBean("昨日新增量(位)", newMembers));
                    newItems.add(new OvAdapterBean("会员总量(位)", total));

                    //老会员下单列表
                    repeatItems.clear();
                    repeatItems.add(new OvAdapterBean("昨日每日下单会员(位)", orderMembers));

                    //新会员下单列表
                    items.clear();
                    items.add(new OvAdapterBean("昨日每日下单新会员（位）", repeatNewMembers));

                    //按当前展示类型刷新列表
                    if (selectedMode == 0) {
                        adapter.refresh(newItems);
                    } else if (selectedMode == 1) {
                        adapter.refresh(repeatItems);
                    } else if (selectedMode == 2) {
                        adapter.refresh(items);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //显示界面
        if (getUserVisibleHint()) {
            initDates();
        }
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
                // Selected tab: highlighted background and colorPrimary text; the others get their
                // normal background and white text.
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
                calendar.add(GregorianCalendar.MONTH, -1);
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
            case R.id.ov_vip_count_layout:
                // Cleared first so repeated taps do not stack duplicate labels.
                menuItems.clear();
                menuItems.add("新增会员");
                menuItems.add("每日下单会员");
                menuItems.add("每日下单新会员");

                showMenu();
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before onActivityCreated and before setUserVisibleHint can start initDates, so
        // views and row lists exist when the first load begins.
        rootView = inflater.inflate(R.layout.fragment_overview_vip, null);
        items = new ArrayList<>();//初始化每日新下单会员列表适配器数据对象
        newItems = new ArrayList<>();//初始化每日新增会员适配器数据对象
        repeatItems = new ArrayList<>();//初始化老会员下单适配器数据对象

        initViews();//初始化视图组件
        setupChart();//初始化图表样式
        viewCreated = true;

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; viewCreated keeps initDates from touching
        // missing views, and onActivityCreated then covers a fragment that was already visible.
        if (isVisibleToUser && viewCreated) {
            initDates();//初始化界面
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customerId = getArguments().getString("customer_id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
