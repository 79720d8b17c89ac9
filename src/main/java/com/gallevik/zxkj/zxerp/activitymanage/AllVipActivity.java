/*
 * Shows a paged, sortable customer list for one customer_id, with two summary figures on top and
 * week, month or all-time tabs that set the counting period. onCreate reads the id, wires the
 * views, then initData sets defaults and sends the first request. Every request is rebuilt by
 * loadPage from the shared fields countType, sortType, sortItem and customerId, so changing the
 * period or the sort means updating those fields and calling loadPage again.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.MgCustomerAdapter2;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.PickerUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * MG所有客户页面，依赖接口supplier.customer.addressStat.index
 */
public class AllVipActivity extends BaseMgActivity implements View.OnClickListener {
    RelativeLayout loadingLayout;
    PullToRefreshListView pullListView;
    int currentPage = 1;
    int initialPage = 1;
    int maxPage;
    int totalCount;
    List<MgCustomerBean.DataBean.ListBean> customers;
    MgCustomerAdapter2 adapter;
    /**
     * 顶部的统计数据textview
     */
    TextView tvStatOne, tvStatTwo;

    /**
     * 统计时间滤镜textview
     */
    private TextView tabAll, tabMonth, tabWeek;
    private RelativeLayout sortLayout;
    /**
     * Labels for the sort wheel picker, filled in initData and passed to
     * PickerUtils.showWheelPicker when the sort area is tapped.
     */
    ArrayList<String> sortOptions;
    private ImageView backButton;

    private boolean hasSortChanged = false;
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    /**
     * Both sort fields start empty, so the first request carries empty sort_type and sort_item
     * values.
     */
    String sortType = "";
    String sortItem = "";
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        tvStatOne= (TextView) findViewById(R.id.vip_month_re);
        tvStatTwo= (TextView) findViewById(R.id.vip_month_cost);
        tabAll = (TextView) findViewById(R.id.tv_label_all);
        tabAll.setOnClickListener(this);
        tabMonth = (TextView) findViewById(R.id.tv_label_month);
        tabMonth.setOnClickListener(this);
        tabWeek = (TextView) findViewById(R.id.tv_label_week);
        tabWeek.setOnClickListener(this);
        sortLayout = (RelativeLayout) findViewById(R.id.rl_sort);
        sortLayout.setOnClickListener(this);

        loadingLayout = (RelativeLayout) findViewById(R.id.include_mine_content);
        pullListView = (PullToRefreshListView) findViewById(R.id.vip_list_view);
        // initPullToRefresh runs last because it configures pullListView, which is only assigned
        // on the line above.
        initPullToRefresh();
    }

    /**
     * Launch helper; the id travels under the key customer_id, which onCreate reads back.
     */
    public static void start(Context context, String customerId) {
        Intent intent = new Intent();
        intent.setClass(context, AllVipActivity.class);
        intent.putExtra("customer_id", customerId);
        context.startActivity(intent);
    }
    private String countType = "";
    /**
     * Replaced in onCreate by the customer_id extra; getStringExtra yields null when that extra is
     * missing, so the empty default does not survive in that case.
     */
    private String customerId = "";
    private void initData() {
        //默认是查看一星期内的数据
        countType = "week";
        sortType = "";
        sortItem = "";
        // Five entries: index 0 is the default order, and the rest cover order count and then
        // spending, each high-to-low followed by low-to-high.
        sortOptions = new ArrayList<>();
        sortOptions.add("默认排序");
        sortOptions.add("累计订单由高到低");
        sortOptions.add("累计订单由低到高");
        sortOptions.add("累计消费由高到低");
        sortOptions.add("累计消费由低到高");

        customers = new ArrayList<>();
        loadPage(currentPage + "");
    }

    /**
     * 客户列表下拉刷新和上拉加载
     */
    private void initPullToRefresh() {
        // BOTH allows pulling down at the top and pulling up at the bottom; the proxies take
        // (includeStart, includeEnd), so (false, true) sets the bottom load-more labels and (true,
        // false) sets the top refresh labels.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        pullListView.getLoadingLayoutProxy(true,false).setPullLabel("下拉刷新...");
        pullListView.getLoadingLayoutProxy(true,false).setRefreshingLabel("更新中...");
        pullListView.getLoadingLayoutProxy(true,false).setReleaseLabel("松开刷新...");
        pullListView.setOnRefreshListener(new VipRefreshListener(this));
    }

    public void loadPage(String page) {
        // TreeMap keeps keys sorted by name, so the signing helper always sees them in the same
        // order: count_type, customer_id, page, page_size, sort_item, sort_type.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("page", page);
        map.put("customer_id", customerId);
        map.put("sort_type",sortType);
        map.put("sort_item",sortItem);
        map.put("page_size", "10");
        //week表示一周内、month表示一月内
        map.put("count_type", countType);
        // The same six pairs go to the signing helper and are repeated as form parameters; a
        // parameter added in only one of the two places leaves the two sets different.
        String url = AppHelper.buildSignedUrlWithUser(map, account, "supplier.customer.addressStat.index", token);
        // The response is handled asynchronously by VipListCallback, which receives this activity
        // and the page string that was requested.
        OkHttpUtils.post().url(url).addParams("page", page).addParams("page_size", "10")
                .addParams("customer_id", customerId)
                .addParams("count_type", countType)
                .addParams("sort_type",sortType)
                .addParams("sort_item",sortItem)
                .build().execute(new VipListCallback(this,page));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_sort:
                // The sort area opens a wheel picker over sortOptions; the choice is handled by
                // AllVipSortListener.
                PickerUtils.showWheelPicker(this, sortOptions, new AllVipSortListener(this));
                break;
            case R.id.iv_back:
                finish();
                break;
            // Each tab case highlights its own tab through its background and text colour, sets
            // countType and reloads currentPage as it stands; for example, tapping month sends
            // count_type=month with whatever page currentPage holds.
            case R.id.tv_label_week:
                tabAll.setBackgroundResource(R.drawable.vip_statistics_all_right);
                tabWeek.setBackgroundResource(R.drawable.vip_statistics_week_middle);
                tabMonth.setBackgroundResource(R.drawable.vip_statistics_month_left);
                tabAll.setTextColor(getResources().getColor(R.color.statistics_vip_un_focus));
                tabWeek.setTextColor(getResources().getColor(R.color.statistics_vip_focus));
                tabMonth.setTextColor(getResources().getColor(R.color.statistics_vip_un_focus));
                countType="week";
                loadPage(currentPage + "");
                break;
            case R.id.tv_label_month:
                tabAll.setBackgroundResource(R.drawable.vip_statistics_all_right);
                tabWeek.setBackgroundResource(R.drawable.vip_statistics_week_middle_light);
                tabMonth.setBackgroundResource(R.drawable.vip_statistics_month_left_light);
                tabAll.setTextColor(getResources().getColor(R.color.statistics_vip_un_focus));
                tabWeek.setTextColor(getResources().getColor(R.color.statistics_vip_un_focus));
                tabMonth.setTextColor(getResources().getColor(R.color.statistics_vip_focus));
                countType="month";
                loadPage(currentPage + "");
                break;
            case R.id.tv_label_all:
                tabAll.setBackgroundResource(R.drawable.vip_statistics_all_right_light);
                tabWeek.setBackgroundResource(R.drawable.vip_statistics_week_middle_light);
                tabMonth.setBackgroundResource(R.drawable.vip_statistics_month_left);
                tabAll.setTextColor(getResources().getColor(R.color.statistics_vip_focus));
                tabWeek.setTextColor(getResources().getColor(R.color.statistics_vip_un_focus));
                tabMonth.setTextColor(getResources().getColor(R.color.statistics_vip_un_focus));
                // The all tab clears countType, so count_type is sent as an empty string.
                countType="";
                loadPage(currentPage + "");
                break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mg_activity_all_vip);
        customers = new ArrayList<>();
        customerId = getIntent().getStringExtra("customer_id");
        // initViews runs before initData so the tabs, list and listeners exist before the first
        // request goes out.
        initViews();
        initData();

    }



}
