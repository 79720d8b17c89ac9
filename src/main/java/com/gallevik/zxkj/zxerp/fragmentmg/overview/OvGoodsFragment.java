/*
 * Shows a customer's sales statistics as a bar chart with day, week and month tabs, and loads the
 * data only once the fragment is first visible. The customer id arrives through the arguments
 * bundle. loadInitialData sets a one-month window ending now and requests both the interval stats
 * and the top summary. The response callbacks are handed this fragment. Tab clicks and an EventBus
 * status code 312 recompute startDate and call loadStat again with the selected interval. The
 * shared calendar, dateFormat and three tab flags are created by loadInitialData, so every later
 * reload depends on it having run once.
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
import com.gallevik.zxkj.zxerp.bean.OvAdapterBean;
import com.gallevik.zxkj.zxerp.bean.SellStatBean;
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
 * @ClassName: OvGoodsFragment
 * @Description: 概览 商品 fragment
 */

public class OvGoodsFragment extends BaseFragment implements View.OnClickListener {

    BarChart barChart;
    TextView totalAmountText, totalCountText, averageText;
    RelativeLayout tabLayout;
    LinearLayout summaryLayout;
    View rootView,loadingView;
    private String startDate, endDate, customerId;
    /**
     * Set at the end of onCreateView. setUserVisibleHint checks it so a visibility change cannot
     * start a load before loadingView and the chart exist.
     */
    private boolean viewCreated = false;
    /**
     * Guards loadInitialData so the date setup and first requests run once per fragment instance,
     * whichever of onActivityCreated or setUserVisibleHint reaches it first.
     */
    private boolean dataLoaded = false;
    /**
     * Record the selected tab so a 312 event reloads the same interval. loadInitialData and each
     * click leave exactly one true. All three stay false until the first load.
     */
    private boolean firstFragment = false, daysFragment = false,monthFragments = false;

    List<SellStatBean.DataBean.ListBean> sellStatList;
    private MyListView listView;
    MyListView secondListView;
    OvAdapter listAdapter;

    List<OvAdapterBean> adapterData;

    private TextView dayTab, monthTab, weekTab;
    /**
     * Scratch calendar that is reset to the current time before each start-date calculation, so
     * earlier subtractions never pile up.
     */
    private GregorianCalendar calendar;
    private SimpleDateFormat dateFormat;

    /**
     * 创建表格
     */
    BarData buildBarData(List<SellStatBean.DataBean.ListBean> sellStatList) {
        // Labels and bar entries are built in step so that index i of each list describes the same
        // row.
        ArrayList<String> xAxis = new ArrayList<>();
        ArrayList<BarEntry> yAxis = new ArrayList<>();

        // Each row becomes one bar: its date is the x label at index i and its pay_num is the bar
        // height at that index. For example, rows (d0, 5) and (d1, 8) give labels [d0, d1] and
        // entries 5 at index 0 and 8 at index 1. An empty list yields data with no bars.
        for (int i = 0; i < sellStatList.size(); i++) {
            xAxis.add(sellStatList.get(i).getDate());
            yAxis.add(new BarEntry(sellStatList.get(i).getPay_num(), i));
        }

        BarDataSet mBarDataSet = new BarDataSet(yAxis, "单位：件");
        mBarDataSet.setColors(new int[]{
                Color.rgb(136, 178, 241)});
        mBarDataSet.setHighLightColor(R.color.stat_select);
        // 35 percent of each bar slot is left as gap between neighbouring bars.
        mBarDataSet.setBarSpacePercent(35);
        mBarDataSet.setValueTextSize(12f);

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(mBarDataSet);
        BarData barData = new BarData(xAxis, dataSets);

        return barData;
    }

    /**
     * Storing the id in the arguments bundle lets it survive the framework recreating the
     * fragment. onCreate reads it back under the same key.
     */
    public static OvGoodsFragment newInstance(String customerId) {
        OvGoodsFragment mFragment = new OvGoodsFragment();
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
            // Created here rather than in onCreate, so onClick, the 312 handler and loadStat all
            // rely on this block having run first.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            calendar = new GregorianCalendar();
            calendar.setTime(new Date());
            // The start is one month before now, and Calendar clamps the day. On the 31st of a
            // month whose previous month has 30 days, the start lands on that month's 30th.
            calendar.add(Calendar.MONTH, -1);
            startDate = dateFormat.format(calendar.getTime());
            // endDate is set to now here and again by loadStat on every load.
            endDate = dateFormat.format(new Date());
            // Both requests complete asynchronously through their callbacks, so the flags below
            // are set before any response arrives.
            loadStat("day");
            loadTopStat();
            dataLoaded = true;
            // Day is the default tab, matching the "day" interval just requested.
            firstFragment = true;
            daysFragment = false;
            monthFragments = false;
        }
    }

    private void initViews() {
        // Uses rootView, so this is only called from onCreateView after inflation.
        loadingView=rootView.findViewById(R.id.common_loading_view);
        dayTab = (TextView) rootView.findViewById(R.id.tv_day);
        // All three tabs share this fragment as listener; onClick tells them apart by view id.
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
        // The adapter starts with an empty list.
        listAdapter = new OvAdapter(getActivity(), new ArrayList<OvAdapterBean>());
        listView.setAdapter(listAdapter);


        secondListView = (MyListView) rootView.findViewById(R.id.second_list_view);
        secondListView.setFocusable(false);
    }

    private void initChart() {
        barChart = (BarChart) rootView.findViewById(R.id.chart);

        // Only the bars, their value labels and the bottom x labels are drawn: both y axes are
        // disabled and x grid lines are off.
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
        // Touch and drag stay on for bar selection and panning. Scaling and pinch zoom are off, so
        // the user cannot zoom.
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

        // Bar selections go to GoodsChartListener, which is given this fragment.
        barChart.setOnChartValueSelectedListener(new GoodsChartListener(this));
    }

    public void loadTopStat() {
        // 加载顶部数据
        TreeMap<String, String> params = new TreeMap<>();
        // No request parameters go in here; the URL is built only from the method name, userId and
        // appSecret.
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.stat.productSellStat.topStat", appSecret);

        OkHttpUtils.post().url(url).build().execute(new TopGoodsCallback(this));
    }

    public void loadStat(String intervalType) {
        // The loading view is shown before the request. It is looked up in initViews, so this must
        // not run before onCreateView.
        loadingView.setVisibility(View.VISIBLE);
        // Every load ends at the current time, so records made since the first load are counted.
        endDate = dateFormat.format(new Date());
        // TreeMap holds the keys in sorted order for URL building. The same four values are also
        // posted as form fields.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("stat_style", intervalType);
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        params.put("customer_id", customerId);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.stat.productSellStat.index", appSecret);

        OkHttpUtils.post().url(url)
                .addParams("stat_style", intervalType)
                .addParams("start_date", startDate)
                .addParams("end_date", endDate)
                .addParams("customer_id", customerId)
                .build().execute(new GoodsStatCallback(this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the page is already visible when the activity is created, load now. Otherwise
        // setUserVisibleHint starts the first load when the page is shown.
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
                // Each tab recomputes the start from the current time. Day and week both cover the
                // last month, and month covers the last twelve; loadStat sets the end.
                calendar.setTime(new Date());
                calendar.add(Calendar.MONTH, -1);
                startDate = dateFormat.format(calendar.getTime());
                Log.d("日的点击事件", dateFormat.format(calendar.getTime()));
                // Backgrounds and text colours swap so only the pressed tab looks selected. Day,
                // week and month use biaoq_2, biaoq_4 and biaoq_6 for their selected state.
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
        // Registered here and unregistered in onDestroy, so 312 events reach this fragment from
        // creation until destruction.
        EventBus.getDefault().register(this);
        customerId = getArguments().getString("customer_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout supplies the tabs, chart, summary text views and lists that
        // initViews and initChart look up by id.
        rootView = inflater.inflate(R.layout.fragment_ov_daoo, null);
        adapterData = new ArrayList<>();
        initViews();
        initChart();
        // Set last so setUserVisibleHint only loads once views and chart are ready.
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
        // EventBus finds this method by name and calls it on the main thread, so views can be
        // touched directly. Only code 312 is handled. With all tab flags false, as before the
        // first load, nothing reloads.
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
        // Both checks are needed: the hint can arrive before onCreateView, when loadStat could not
        // yet use loadingView.
        if (isVisibleToUser && viewCreated) {
            loadInitialData();
        }
    }
}
