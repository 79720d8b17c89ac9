/*
 * Shows one customer's name, level and portrait, plus two bar charts of order and member
 * statistics covering the last month. onCreate reads four intent extras, ButterKnife.bind fills
 * the @BindView fields, initViews finds the loading view, and initData fills the header, styles
 * both charts, computes the date range and fires loadOrderStat and loadMemberStat with "day". Each
 * loader sends the same four parameters to its own signed endpoint, and the replies go to
 * OrderStatCallback and VipOrderStatCallback. buildBarData turns a list of ListBean rows into the
 * data for one chart. The rl_all_order, rl_all_vip and rl_customer_info rows open other screens
 * for this customer.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.OrderStatBean.DataBean.ListBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.CircleTransform;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeMap;

public class VipDetailActivity extends BaseMgActivity{

    @BindView(R.id.back_button)
    ImageView ivBack;

    @BindView(R.id.vip_order_bar_chart)
    BarChart orderBarChart;

    @BindView(R.id.vip_bar_chart)
    BarChart vipBarChart;

    @BindView(R.id.rl_customer_info)
    RelativeLayout rlCustomerInfo;

    @BindView(R.id.rl_all_order)
    RelativeLayout rlAllOrder;

    @BindView(R.id.rl_all_vip)
    RelativeLayout rlAllVip;

    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;

    @BindView(R.id.customer_logo_image_view)
    ImageView ivCustomerLogo;

    @BindView(R.id.tv_customer_describe)
    TextView tvCustomerDescribe;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    View loadingView;
    /**
     * These defaults are replaced in onCreate by the intent extras, which are null when the
     * starter omitted them; a null levelName is rendered by string concatenation as the text
     * "null".
     */
    private String customerId = "";
    private String levelName = "";
    private String portrait = "";
    private String customerName = "";

    /**
     * Both are created as empty lists in initData.
     */
    List<ListBean> orderStats;
    ArrayList<ListBean> memberStats;
    private SimpleDateFormat dateFormat;
    private GregorianCalendar calendar;

    /**
     * Bounds of the statistics window, formatted as yyyy-MM-dd HH:mm:ss by initData and sent
     * unchanged by both loaders; they are null until initData runs.
     */
    private String startDate;
    private String endDate;

    /**
     * Builds a single-dataset BarData: row i supplies the x label getDate() and a bar of height
     * getPay_order() at x index i. For two rows with dates A and B and pay_order 3 and 5, the
     * labels are [A, B] and the entries are 3 at index 0 and 5 at index 1. An empty list gives a
     * dataset with no entries, and description becomes the dataset's legend label.
     */
    BarData buildBarData(List<ListBean> orderStats, String description) {
        ArrayList<String> xValues = new ArrayList<String>();

        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>(); //y轴的数值

        for (int i = 0; i < orderStats.size(); i++) {
            xValues.add(orderStats.get(i).getDate());
            yValues.add(new BarEntry(orderStats.get(i).getPay_order(), i));
        }


        //y轴的数据集合
        BarDataSet barDataSet = new BarDataSet(yValues, description);
        barDataSet.setColors(new int[]{Color.rgb(136, 178, 241)});
        barDataSet.setHighLightColor(R.color.write);
        // Leaves 35 percent of each bar's slot as a gap between neighbouring bars.
        barDataSet.setBarSpacePercent(35f);
        barDataSet.setValueTextSize(12f);


        ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
        barDataSets.add(barDataSet);
        BarData barData = new BarData(xValues, barDataSets);
        return barData;
    }

    private void initViews() {
        loadingView = findViewById(R.id.loading_view);
    }

    public static void start(Context context, String customer_id, String levelName, String portrait, String customer_name) {
        Intent intent = new Intent();
        intent.setClass(context, VipDetailActivity.class);
        intent.putExtra("customer_id", customer_id);
        intent.putExtra("level_name", levelName);
        intent.putExtra("portrait", portrait);
        intent.putExtra("customer_name", customer_name);
        context.startActivity(intent);
    }

    private void initData() {
        orderStats = new ArrayList<>();
        memberStats = new ArrayList<>();
        tvCompanyName.setText(customerName);
        tvCustomerDescribe.setText(levelName+"分销商");
        // A null or empty portrait falls back to the local placeholder, loaded through the same
        // CircleTransform so both cases render as a circle; a URL that fails to load also ends up
        // showing the placeholder.
        if (portrait != null && !portrait.equals("")) {
            Picasso.with(this).load(portrait).transform(new CircleTransform()).placeholder(R.mipmap.customer_placeholder).error(R.mipmap.customer_placeholder).into(ivCustomerLogo);
        }else{
            Picasso.with(this).load(R.mipmap.customer_placeholder).transform(new CircleTransform()).placeholder(R.mipmap.customer_placeholder).error(R.mipmap.customer_placeholder).into(ivCustomerLogo);
        }

        // Charts are styled once here, before any statistics are requested.
        setupOrderChart();
        setupVipChart();

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        calendar = new GregorianCalendar();
        // The window ends now and starts one calendar month earlier at the same time of day;
        // GregorianCalendar clamps the day when the earlier month is shorter, so day 31 maps to
        // that month's last day.
        calendar.setTime(new Date()); //把当前时间赋给日历
        calendar.add(calendar.MONTH, -1);
        startDate = dateFormat.format(calendar.getTime());
        endDate = dateFormat.format(new Date());

        // Both requests start together and each shows loadingView; "day" is the only stat_style
        // requested from this class.
        loadOrderStat("day");
        loadMemberStat("day");
    }

    /**
     * setupOrderChart and setupVipChart apply identical settings to their two charts, so keep them
     * in step when changing the style. Both value axes are hidden, leaving only the bottom x
     * labels tilted by 20 degrees; dragging is allowed while scaling and pinch zoom are off.
     */
    private void setupOrderChart() {
        XAxis orderXAxis = orderBarChart.getXAxis();
        orderXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        orderXAxis.setDrawGridLines(false);
        orderXAxis.setTextSize(8);
        orderXAxis.setLabelRotationAngle(-20);
        orderBarChart.getAxisRight().setEnabled(false);
        orderBarChart.getAxisLeft().setEnabled(false);
        orderBarChart.setDrawBorders(false);
        orderBarChart.setDescription("");
        orderBarChart.setDrawGridBackground(false);
        orderBarChart.setGridBackgroundColor(0x70FFFFFF);
        orderBarChart.setTouchEnabled(true);
        orderBarChart.setDragEnabled(true);
        orderBarChart.setScaleEnabled(false);
        orderBarChart.setPinchZoom(false);
        orderBarChart.setBackgroundColor(Color.WHITE);
        Legend orderLegend = orderBarChart.getLegend();
        orderLegend.setForm(Legend.LegendForm.CIRCLE);
        orderLegend.setFormSize(8f);
        orderLegend.setTextSize(12f);
        orderLegend.setTextColor(R.color.bg_gary3);
        orderLegend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        orderBarChart.setNoDataTextDescription("暂时没有数据");
    }

    private void setupVipChart() {
        XAxis vipXAxis = vipBarChart.getXAxis();
        vipXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        vipXAxis.setDrawGridLines(false);
        vipXAxis.setTextSize(8);
        vipXAxis.setLabelRotationAngle(-20);
        vipBarChart.getAxisRight().setEnabled(false);
        vipBarChart.getAxisLeft().setEnabled(false);
        vipBarChart.setDrawBorders(false);
        vipBarChart.setDescription("");
        vipBarChart.setDrawGridBackground(false);
        vipBarChart.setGridBackgroundColor(0x70FFFFFF);
        vipBarChart.setTouchEnabled(true);
        vipBarChart.setDragEnabled(true);
        vipBarChart.setScaleEnabled(false);
        vipBarChart.setPinchZoom(false);
        vipBarChart.setBackgroundColor(Color.WHITE);
        Legend vipLegend = vipBarChart.getLegend();
        vipLegend.setForm(Legend.LegendForm.CIRCLE);
        vipLegend.setFormSize(8f);
        vipLegend.setTextSize(12f);
        vipLegend.setTextColor(R.color.bg_gary3);
        vipLegend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        vipBarChart.setNoDataTextDescription("暂时没有数据");
    }

    /**
     * Public, so it can be called again with another stat_style; it reuses startDate and endDate,
     * which are null before initData runs. The map that gets signed and the form body carry the
     * same four pairs.
     */
    public void loadOrderStat(String statStyle) {
        loadingView.setVisibility(View.VISIBLE);


        TreeMap<String , String > treeMap = new TreeMap<>();
        treeMap.put("stat_style", statStyle);
        treeMap.put("start_date", startDate);
        treeMap.put("end_date", endDate);
        treeMap.put("customer_id", customerId);
        String url_s = AppHelper.buildSignedUrlWithUser(treeMap, api, "supplier.stat.orderStat.index", userToken);

        OkHttpUtils
                .post()
                .url(url_s)
                .addParams("stat_style", statStyle)
                .addParams("start_date", startDate)
                .addParams("end_date", endDate)
                .addParams("customer_id", customerId)
                .build()
                .execute(new OrderStatCallback(this));
    }

    /**
     * Uses the same parameters and window as loadOrderStat, but posts to the member statistics
     * endpoint and hands the reply to VipOrderStatCallback.
     */
    public void loadMemberStat(String statStyle) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String , String > treeMap = new TreeMap<>();
        treeMap.put("stat_style", statStyle);
        treeMap.put("start_date", startDate);
        treeMap.put("end_date", endDate);
        treeMap.put("customer_id", customerId);
        String url_s = AppHelper.buildSignedUrlWithUser(treeMap, api, "supplier.stat.memberStat.index", userToken);

        OkHttpUtils
                .post()
                .url(url_s)
                .addParams("stat_style", statStyle)
                .addParams("start_date", startDate)
                .addParams("end_date", endDate)
                .addParams("customer_id", customerId)
                .build()
                .execute(new VipOrderStatCallback(this));
    }

    @OnClick({R.id.back_button, R.id.rl_all_order, R.id.rl_all_vip, R.id.rl_customer_info})
    public void onClick(View view) {
        // Each navigation case passes customerId so the opened screen shows the same customer;
        // this screen is not finished and stays underneath.
        switch (view.getId()) {
            case R.id.back_button:
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all_order:
                CustomerOrderActivity.start(this, customerId);
                break;
            case R.id.rl_all_vip:
                AllVipActivity.start(this, customerId);
                break;
            case R.id.rl_customer_info:
                CustomerDetailActivity.start(this, customerId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_detail);
        customerId = getIntent().getStringExtra("customer_id");
        levelName = getIntent().getStringExtra("level_name");
        portrait = getIntent().getStringExtra("portrait");
        customerName = getIntent().getStringExtra("customer_name");
        // bind must come before initData, which writes to the bound TextViews and charts;
        // initViews must also come first because the loaders show loadingView.
        ButterKnife.bind(this);
        initViews();
        initData();
    }
}
