/*
 * Shows a customer's order statistics as a bar chart of pay_order counts with day, week and month
 * tabs, and loads them the first time the fragment becomes visible. newInstance stores the
 * customer id, and onCreate reads it. loadInitialData builds the shared calendar and date format
 * and requests a one-month "day" series. Clicking a tab or receiving EventBus code 312 recomputes
 * startDate and calls loadStat with the chosen interval. The response goes to OrderStatCallback
 * with this fragment, and buildBarData turns a row list into chart data.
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
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.OvAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.OrderStatBean;
import com.gallevik.zxkj.zxerp.bean.OvAdapterBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

/**
 * @ClassName: OvOrderFragment
 * @Description: 概览 订单 fragment
 */

public class OvOrderFragment extends BaseFragment implements View.OnClickListener {

    BarChart barChart;
    TextView totalAmountText, totalCountText, averageText;
    RelativeLayout tabLayout;
    LinearLayout summaryLayout;
    private View rootView;
    View loadingView;
    private String startDate, endDate, customerId;
    /**
     * Becomes true once onCreateView has built the views, letting setUserVisibleHint start loading
     * safely.
     */
    private boolean viewCreated = false;
    /**
     * Ensures loadInitialData does its work only once per instance, however many times the page is
     * shown.
     */
    private boolean dataLoaded = false;
    /**
     * Exactly one is true after the first load or any tab click, naming the interval a 312 event
     * should reload. Before the first load all are false.
     */
    private boolean firstFragment = false, daysFragment = false,monthFragments = false;

    List<OrderStatBean.DataBean.ListBean> orderStatList;
    private MyListView listView;
    OvAdapter listAdapter;

    List<OvAdapterBean> adapterData;

    private TextView dayTab, monthTab, weekTab;
    /**
     * Reused for every start-date calculation; each use first resets it to now.
     */
    private GregorianCalendar calendar;
    private SimpleDateFormat dateFormat;

    /**
     * 创建表格
     */
    BarData buildBarData(List<OrderStatBean.DataBean.ListBean> orderStatList) {
        // The two lists grow together, so label i and entry i always describe the same row.
        ArrayList<String> xAxis = new ArrayList<>();
        ArrayList<BarEntry> yAxis = new ArrayList<>();

        // A row's date becomes label i and its pay_order value the bar height at index i. For
        // example, three rows with counts 2, 0 and 7 give bars at indexes 0, 1 and 2 with those
        // heights. An empty list gives no bars.
        for (int i = 0; i < orderStatList.size(); i++) {
            xAxis.add(orderStatList.get(i).getDate());
            yAxis.add(new BarEntry(orderStatList.get(i).getPay_order(), i));
        }

        BarDataSet mBarDataSet = new BarDataSet(yAxis, "单位：个");
        mBarDataSet.setColors(new int[]{
                Color.rgb(136, 178, 241)});
        mBarDataSet.setHighLightColor(R.color.stat_select);
        // Leaves 35 percent of each bar slot empty between bars.
        mBarDataSet.setBarSpacePercent(35);
        mBarDataSet.setValueTextSize(12f);

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(mBarDataSet);
        BarData barData = new BarData(xAxis, dataSets);

        return barData;
    }

    /**
     * The id travels in the arguments bundle so a recreated fragment still has it.
     */
    public static OvOrderFragment newInstance(String customerId) {
        OvOrderFragment mFragment = new OvOrderFragment();
        Bundle args = new Bundle();
        args.putString("customer_id", customerId);
        mFragment.setArguments(args);
        return mFragment;
    }


    /**
     * 加载初始数据
     */
    private void loadInitialData() {
        if (!dataLoaded) {
            // Only created here, so every later date calculation and loadStat call depends on this
            // branch having run.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            calendar = new GregorianCalendar();
            calendar.setTime(new Date());
            // Start is one month back from now. If that month is shorter, Calendar moves the day
            // back to its last day.
            calendar.add(Calendar.MONTH, -1);
            startDate = dateFormat.format(calendar.getTime());
            // endDate is set here and again by every load, so it stays at the current time.
            endDate = dateFormat.format(new Date());
            // Only the interval series is requested here; the request finishes later in its
            // callback.
            loadStat("day");
            dataLoaded = true;
            // Marks day as the selected tab to match the request above.
            firstFragment = true;
            daysFragment = false;
            monthFragments = false;
        }
    }

    private void initViews() {
        // Must run after rootView is inflated; onCreateView is its only caller.
        loadingView=rootView.findViewById(R.id.common_loading_view);
        dayTab = (TextView) rootView.findViewById(R.id.tv_day);
        // Clicks on all three tabs come to onClick, which switches on the view id.
        dayTab.setOnClickListener(this);
        monthTab = (TextView) rootView.findViewById(R.id.tv_month);
        monthTab.setOnClickListener(this);
        weekTab = (TextView) rootView.findViewById(R.id.tv_week);
        weekTab.setOnClickListener(this);
        summaryLayout = (LinearLayout) rootView.findViewById(R.id.summary_layout);
        tabLayout = (RelativeLayout) rootView.findViewById(R.id.tab_layout);

        /** 初始化总计和明细的展示num **/
        totalAmountText = (TextView) rootView.findViewById(R.id.tv_total_amount);
        totalCountText = (TextView) rootView.findViewById(R.id.tvOrderCount);
        averageText = (TextView) rootView.findViewById(R.id.tv_average_price);
        ScrollView scro = (ScrollView) rootView.findViewById(R.id.sv_chart);
        scro.smoothScrollTo(0, 20);

        /** 初始化明细的展示数据 list 数据 **/
        listView = (MyListView) rootView.findViewById(R.id.lvList);
        listView.setFocusable(false);
        // The list starts with an empty adapter.
        listAdapter = new OvAdapter(getActivity(), new ArrayList<OvAdapterBean>());
        listView.setAdapter(listAdapter);

    }

    private void initChart() {
        barChart = (BarChart) rootView.findViewById(R.id.chart);

        // The chart shows bars and x labels only: y axes are hidden and x grid lines are off.
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(8);
        xAxis.setLabelRotationAngle(-20f);//偏移的角度

        YAxis rightYAxis = barChart.getAxisRight();
        rightYAxis.setEnabled(false);
        YAxis leftYAxis = barChart.getAxisLeft();
        leftYAxis.setEnabled(false);
        barChart.setDrawBorders(false);
        barChart.setDescription("");
        barChart.setDrawGridBackground(false);
        barChart.setGridBackgroundColor(0x70FFFFFF);
        // Dragging and touch selection are allowed, but scaling and pinch zoom are off.
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setBackgroundColor(Color.WHITE);
        Legend mLegend = barChart.getLegend();
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setFormSize(8f);
        mLegend.setTextSize(12f);
        mLegend.setTextColor(R.color.common_font_gray);
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);

        barChart.setNoDataTextDescription("暂时没有数据");

        // OrderChartListener receives this fragment to react to bar selection.
        barChart.setOnChartValueSelectedListener(new OrderChartListener(this));
    }


    /**
     * 加载日周月数据
     */
    public void loadStat(String intervalType) {
        // Needs loadingView from initViews and dateFormat from loadInitialData, so it is only
        // usable after both have run.
        loadingView.setVisibility(View.VISIBLE);
        // Every load ends at the current time, so records made since the first load are counted.
        endDate = dateFormat.format(new Date());
        // The sorted map feeds URL building, and the same values are repeated as POST form fields.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("stat_style", intervalType);
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        params.put("customer_id", customerId);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.stat.orderStat.index", appSecret);

        OkHttpUtils.post().url(url)
                .addParams("stat_style", intervalType)
                .addParams("start_date", startDate)
                .addParams("end_date", endDate)
                .addParams("customer_id", customerId)
                .build().execute(new OrderStatCallback(this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads right away if the page is visible at creation. Otherwise the first load waits for
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            loadInitialData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_day:
                firstFragment = true;
                daysFragment = false;
                monthFragments = false;
                // Day and week each start one month back and month twelve months back, always
                // measured from the click time.
                calendar.setTime(new Date());
                calendar.add(Calendar.MONTH, -1);
                startDate = dateFormat.format(calendar.getTime());
                Log.d("日的点击事件", dateFormat.format(calendar.getTime()));
                // Only the pressed tab gets the selected background (biaoq_2, biaoq_4 or biaoq_6)
                // and white text; the others go back to blue.
                dayTab.setBackgroundResource(R.mipmap.biaoq_2);
                weekTab.setBackgroundResource(R.mipmap.biaoq_3);
                monthTab.setBackgroundResource(R.mipmap.biaoq_5);
                dayTab.setTextColor(getResources().getColor(R.color.common_bg_white));
                weekTab.setTextColor(getResources().getColor(R.color.common_font_blue));
                monthTab.setTextColor(getResources().getColor(R.color.common_font_blue));
                loadStat("day");
                break;
            case R.id.tv_week:
                firstFragment = false;
                daysFragment = true;
                monthFragments = false;
                calendar.setTime(new Date());
                calendar.add(Calendar.MONTH, -1);
                startDate = dateFormat.format(calendar.getTime());
                Log.d("周的点击事件", dateFormat.format(calendar.getTime()));
                dayTab.setBackgroundResource(R.mipmap.biaoq_1);
                weekTab.setBackgroundResource(R.mipmap.biaoq_4);
                monthTab.setBackgroundResource(R.mipmap.biaoq_5);
                dayTab.setTextColor(getResources().getColor(R.color.common_font_blue));
                weekTab.setTextColor(getResources().getColor(R.color.common_bg_white));
                monthTab.setTextColor(getResources().getColor(R.color.common_font_blue));
                loadStat("week");
                break;
            case R.id.tv_month:
                firstFragment = false;
                daysFragment = false;
                monthFragments = true;
                calendar.setTime(new Date());
                calendar.add(Calendar.MONTH, -12);
                startDate = dateFormat.format(calendar.getTime());
                Log.d("月的点击事件", dateFormat.format(calendar.getTime()));
                dayTab.setBackgroundResource(R.mipmap.biaoq_1);
                weekTab.setBackgroundResource(R.mipmap.biaoq_3);
                monthTab.setBackgroundResource(R.mipmap.biaoq_6);
                dayTab.setTextColor(getResources().getColor(R.color.common_font_blue));
                weekTab.setTextColor(getResources().getColor(R.color.common_font_blue));
                monthTab.setTextColor(getResources().getColor(R.color.common_bg_white));
                loadStat("month");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept registered from onCreate until onDestroy so 312 status events trigger reloads.
        EventBus.getDefault().register(this);
        customerId = getArguments().getString("customer_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout holds every view initViews and initChart look up.
        rootView = inflater.inflate(R.layout.fragment_ov_orders, null);
        adapterData = new ArrayList<>();
        initViews();
        initChart();
        // Set after the views and chart exist, so a visibility change can then trigger loading.
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 收到代码 312 时按当前选中的日/周/月重新加载数据
     * @param status 接收传递过来的数据
     */
    public void onEventMainThread(ResultStatus status) {
        // Delivered by EventBus on the main thread. Code 312 reloads the selected interval with a
        // fresh start date. Other codes are ignored, as is 312 before the first load.
        switch (status.getCode()) {
            case 312:
                if (firstFragment){
                    calendar.setTime(new Date());
                    calendar.add(Calendar.MONTH, -1);
                    startDate = dateFormat.format(calendar.getTime());
                    loadStat("day");
                }else if (daysFragment){
                    calendar.setTime(new Date());
                    calendar.add(Calendar.MONTH, -1);
                    startDate = dateFormat.format(calendar.getTime());
                    loadStat("week");
                }else if (monthFragments){
                    calendar.setTime(new Date());
                    calendar.add(Calendar.MONTH, -12);
                    startDate = dateFormat.format(calendar.getTime());
                    loadStat("month");

                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view check stops a load that arrives before onCreateView, when loadingView is not
        // yet set.
        if (isVisibleToUser && viewCreated) {
            loadInitialData();
        }
    }
}
