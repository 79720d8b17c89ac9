/*
 * Shows trade statistics as a bar chart of total money per period, with day, week and month
 * buttons that choose the grouping sent to the server. Each request also carries the customer_id
 * taken from the fragment arguments. newInstance stores that id, onCreate reads it back and
 * registers with EventBus, and onCreateView binds the views and prepares the chart. initDateRange
 * sends the first request once the fragment is both visible and has its view. After that, the
 * buttons and each ResultStatus event with code 312 rebuild startDate from the current time and
 * call loadStats, whose reply goes to FinanceStatCallback, which holds this fragment.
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
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.OvAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.OvAdapterBean;
import com.gallevik.zxkj.zxerp.bean.TradeStatBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeMap;

public class OvFinanceFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Parent of every view looked up in bindViews and setupChart; it is assigned in onCreateView
     * just before they run.
     */
    private View rootView;
    private TextView dayButton, weekButton, monthButton;
    /**
     * dateFormat and calendar come into being only in initDateRange; onClick and onEventMainThread
     * both reuse them afterwards.
     */
    private SimpleDateFormat dateFormat;
    private GregorianCalendar calendar;
    /**
     * startDate is recomputed from now before each load, while loadStats itself rewrites endDate.
     */
    private String startDate, endDate;
    private MyListView listView;
    List<TradeStatBean.DataBean.ListBean> tradeStatList;
    //标识fragment对应的视图是否已创建,Fragment的生命周期中setUserVisible会比onCreateView先执行
    //因此在setUserVisible方法中如果要引用对应视图时，对应视图可能还未创建，因此要判断视图是否已被创建
    private boolean viewCreated = false;
    /**
     * Keeps initDateRange to a single run, so later visibility changes do not reset the grouping
     * or reload.
     */
    private boolean initialized = false;
    BarChart barChart;
    List<OvAdapterBean> adapterItems;
    OvAdapter adapter;
    View progressView;
    LinearLayout contentLayout;
    RelativeLayout headerLayout;
    TextView totalText, averageText, peakText;
    /**
     * All false until initDateRange sets dayMode; after that onClick keeps exactly one true, and
     * the 312 handler branches on it.
     */
    private boolean dayMode = false, weekMode = false, monthMode = false;
    //从参数中读取的customer_id
    private String customerId = "";

    //构建BarData
    BarData buildBarData(List<TradeStatBean.DataBean.ListBean> tradeStatList) {
        // Pairs the item at index i with label i and bar i, so the fourth item is drawn at x = 3
        // with height getTotal_money() and its date text below. A list with no items gives a data
        // set with no bars.
        ArrayList<String> xAxisValues = new ArrayList<String>();
        ArrayList<BarEntry> yAxisValues = new ArrayList<BarEntry>();
        for (int i = 0; i < tradeStatList.size(); i++) {
            xAxisValues.add(tradeStatList.get(i).getDate() + "");
            // 值 ，X轴位置
            yAxisValues.add(new BarEntry(tradeStatList.get(i).getTotal_money(), i));
        }
        // With only one data set, this text is the sole legend entry.
        BarDataSet barDataSet = new BarDataSet(yAxisValues, "单位：元");
        barDataSet.setColors(new int[]{Color.rgb(136, 178, 241)});
        barDataSet.setHighLightColor(R.color.baysic_color);  // 点击时呈现的颜色
        // 设置bar之间的距离
        barDataSet.setBarSpacePercent(35f);
        barDataSet.setValueTextSize(12f);
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(barDataSet);
        return new BarData(xAxisValues, dataSets);
    }

    /**
     * Create the fragment through this factory: onCreate reads customer_id from the arguments
     * without checking that they exist. A null id is stored as given.
     */
    public static OvFinanceFragment newInstance(String customerId) {
        OvFinanceFragment financeFragment = new OvFinanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", customerId);
        financeFragment.setArguments(bundle);
        return financeFragment;
    }

    //初始化日期范围及初始化统计图
    private void initDateRange() {
        // Must not run before the view exists, because loadStats shows progressView; its two
        // callers guarantee this through the lifecycle order and through viewCreated.
        if (!initialized) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            calendar = new GregorianCalendar();
            calendar.setTime(new Date());
            // Subtracting a month clamps a day that does not exist, so the 31st becomes the 30th
            // when the earlier month has 30 days.
            calendar.add(Calendar.MONTH, -1);
            //初始化统计日期
            startDate = dateFormat.format(calendar.getTime());
            // endDate is first assigned here; loadStats moves it to the current time on every load.
            endDate = dateFormat.format(new Date());
            //请求按日统计的数据
            loadStats("day");
            // Marked after the first request is sent; dayMode then matches that day request, so a
            // 312 event repeats it.
            initialized = true;
            dayMode = true;
            weekMode = false;
            monthMode = false;
        }
    }

    /**
     * Fills the view fields from rootView and sends all three period button clicks to onClick;
     * loadStats needs progressView from here.
     */
    private void bindViews() {
        progressView = rootView.findViewById(R.id.progress_view);

        dayButton = (TextView) rootView.findViewById(R.id.overview_day);
        dayButton.setOnClickListener(this);

        monthButton = (TextView) rootView.findViewById(R.id.overview_month);
        monthButton.setOnClickListener(this);

        weekButton = (TextView) rootView.findViewById(R.id.overview_week);
        weekButton.setOnClickListener(this);

        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);

        headerLayout = (RelativeLayout) rootView.findViewById(R.id.header_layout);

        //统计
        totalText = (TextView) rootView.findViewById(R.id.overview_main_tv);
        averageText = (TextView) rootView.findViewById(R.id.overview_second_tv);
        peakText = (TextView) rootView.findViewById(R.id.overview_third_tv);

        //滚动到顶
        ScrollView rootScrollView = (ScrollView) rootView.findViewById(R.id.market_root_sc);
        // Scrolls the outer ScrollView to 20 pixels below the top rather than to 0.
        rootScrollView.smoothScrollTo(0, 20);

        //列表
        listView = (MyListView) rootView.findViewById(R.id.overview_order_lv);
        listView.setFocusable(false);
        // The adapter gets its own new empty list, not the adapterItems field.
        adapter = new OvAdapter(getActivity(), new ArrayList<OvAdapterBean>());
        listView.setAdapter(adapter);
    }

    //设置统计图
    private void setupChart() {
        //初始化barChart
        barChart = (BarChart) rootView.findViewById(R.id.overview_chart);
        // 设置x轴的位置
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴的显示位置
        xAxis.setDrawGridLines(false);// 不绘制格网线
        xAxis.setTextSize(8f);
        xAxis.setLabelRotationAngle(-20f);

        // With both y axes hidden, the only readout of an amount is the value text drawn on each
        // bar.
        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.setDrawBorders(false);//是否添加边框
        barChart.setDescription("");//数据描述
        barChart.setDrawGridBackground(false);// 是否显示表格颜色
        barChart.setGridBackgroundColor(0x70FFFFFF);//表格的颜色
// 设置是否可以触摸
        barChart.setTouchEnabled(true);
// 是否可以拖拽
        barChart.setDragEnabled(true);
// 是否可以缩放
        barChart.setScaleEnabled(false);
//是否能够缩放
        barChart.setPinchZoom(false);
        barChart.setBackgroundColor(Color.WHITE);// 设置背景
        //获取图例
        Legend mLegend = barChart.getLegend(); // 设置标示，就是那个一组y的value的
        // 样式
        mLegend.setForm(Legend.LegendForm.CIRCLE);// 样式
        mLegend.setFormSize(8f);// 图例形状大小
        mLegend.setTextSize(12f);// 字体大小
        mLegend.setTextColor(R.color.main_gray);// 颜色
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        // Displayed while no data set has been given to the chart, for example before the first
        // reply.
        barChart.setNoDataTextDescription("暂时没有数据");
        // 设置监听器
        barChart.setOnChartValueSelectedListener(new FinanceChartListener(this));
    }

    //根据时间的统计方式获取不同的网络数据
    public void loadStats(String statStyle) {
        // Relies on progressView from bindViews, and on dateFormat and startDate from
        // initDateRange.
        progressView.setVisibility(View.VISIBLE);
        // Every load ends at the current time, so records made since the first load are counted.
        endDate = dateFormat.format(new Date());
        /** 签名认证 参数签名 */
        TreeMap<String, String> params = new TreeMap<>();
        // TreeMap passes the keys in sorted order (customer_id, end_date, start_date, stat_style)
        // to the signing helper. Each value is posted again as a form field, so both lists must
        // change together.
        params.put("stat_style", statStyle);
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        // customerId is whatever onCreate read from the arguments; Bundle.getString returns null
        // when the key is missing.
        params.put("customer_id", customerId);
        // appType and userToken are not declared here; they are inherited from BaseFragment.
        String url = AppHelper.buildSignedUrlWithUser(params, appType, "supplier.stat.tradeStat.index", userToken);
        //加载数据
        OkHttpUtils
                .post()
                .url(url)
                .addParams("stat_style", statStyle)
                .addParams("start_date", startDate)
                .addParams("end_date", endDate)
                .addParams("customer_id", customerId)
                .build().execute(new FinanceStatCallback(this));
    }

    /**
     * Catches the case where the fragment was already visible before its view existed, so
     * setUserVisibleHint could not start the load.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //表明该Fragment正在显示
        if (getUserVisibleHint()) {
            initDateRange();
        }
    }

    @Override
    public void onClick(View view) {
        // Each case sets the matching flag, moves startDate back from the current time, marks only
        // the clicked button as selected through its background and text color, and reloads. A
        // repeated click on the same button simply reloads.
        switch (view.getId()) {
            case R.id.overview_day:
                dayMode = true;
                weekMode = false;
                monthMode = false;
                calendar.setTime(new Date());
                calendar.add(Calendar.MONTH, -1);
                startDate = dateFormat.format(calendar.getTime());
                Log.d("日的点击事件", dateFormat.format(calendar.getTime()));
                dayButton.setBackgroundResource(R.drawable.overview_day_on);
                weekButton.setBackgroundResource(R.drawable.overview_week_off);
                monthButton.setBackgroundResource(R.drawable.overview_month_off);
                //改变字体颜色
                dayButton.setTextColor(getResources().getColor(R.color.category_text_selected));
                weekButton.setTextColor(getResources().getColor(R.color.overview_white_text));
                monthButton.setTextColor(getResources().getColor(R.color.overview_white_text));
                loadStats("day");
                break;
            case R.id.overview_week:
                dayMode = false;
                weekMode = true;
                monthMode = false;
                calendar.setTime(new Date());
                calendar.add(Calendar.MONTH, -1);
                startDate = dateFormat.format(calendar.getTime());
                Log.d("周的点击事件", dateFormat.format(calendar.getTime()));
                dayButton.setBackgroundResource(R.drawable.overview_day_off);
                weekButton.setBackgroundResource(R.drawable.overview_week_on);
                monthButton.setBackgroundResource(R.drawable.overview_month_off);
                //改变字体颜色
                dayButton.setTextColor(getResources().getColor(R.color.overview_white_text));
                weekButton.setTextColor(getResources().getColor(R.color.category_text_selected));
                monthButton.setTextColor(getResources().getColor(R.color.overview_white_text));
                loadStats("week");
                break;
            case R.id.overview_month:
                dayMode = false;
                weekMode = false;
                monthMode = true;
                calendar.setTime(new Date());
                // Month grouping looks back twelve months, while day and week grouping look back
                // one.
                calendar.add(Calendar.MONTH, -12);
                startDate = dateFormat.format(calendar.getTime());
                Log.d("月的点击事件", dateFormat.format(calendar.getTime()));
                dayButton.setBackgroundResource(R.drawable.overview_day_off);
                weekButton.setBackgroundResource(R.drawable.overview_week_off);
                monthButton.setBackgroundResource(R.drawable.overview_month_on);
                //改变字体颜色
                dayButton.setTextColor(getResources().getColor(R.color.overview_white_text));
                weekButton.setTextColor(getResources().getColor(R.color.overview_white_text));
                monthButton.setTextColor(getResources().getColor(R.color.category_text_selected));
                loadStats("month");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Read during onCreate, before any view exists; since every load happens after the view is
        // built, customerId is already set when the first request goes out.
        customerId = getArguments().getString("customer_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_overview, null);
        adapterItems = new ArrayList<OvAdapterBean>();
        bindViews();
        setupChart();
        // Flipped only after every view is bound, so setUserVisibleHint can safely call
        // initDateRange.
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread through EventBus for each ResultStatus. Code 312 reloads the current
     * grouping over a window recomputed from now, and any other code is ignored. While no mode
     * flag is set, nothing happens.
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 312:
                if(dayMode) {
                    calendar.setTime(new Date());
                    calendar.add(Calendar.MONTH, -1);
                    startDate = dateFormat.format(calendar.getTime());
                    loadStats("day");
                } else if(weekMode) {
                    calendar.setTime(new Date());
                    calendar.add(Calendar.MONTH, -1);
                    startDate = dateFormat.format(calendar.getTime());
                    loadStats("week");
                } else if (monthMode) {
                    calendar.setTime(new Date());
                    calendar.add(Calendar.MONTH, -12);
                    startDate = dateFormat.format(calendar.getTime());
                    loadStats("month");
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见且视图已创建时初始化数据
        if (isVisibleToUser && viewCreated) {
            // Has an effect only the first time, since initDateRange is guarded by initialized.
            initDateRange();
        }
    }
}
