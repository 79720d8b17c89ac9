/*
 * Shows the member list with period tabs, a sort picker and paged pull-to-refresh loading.
 * loadCustomers sends a POST built from countType, sortType and sortItem. CustomerListCallback
 * writes the reply back into customers, adapter, totalCount and loadedCount. The listener and
 * runnable classes in this package read and write the same package-visible fields. initViews must
 * run before initData, because initData starts the first request, whose reply touches listView and
 * emptyLayout.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.MgCustomerAdapter2;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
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
 * 会员页面
 */

public class VipFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private TextView allTab;
    private TextView monthTab;
    private TextView weekTab;
    private RelativeLayout sortLayout;
    /**
     * Sort labels in wheel order. SortSelectListener maps each position to sort fields, so
     * reordering this list changes which sort each label triggers.
     */
    ArrayList<String> sortItems;
    TextView totalText;
    TextView sortText;
    /**
     * Shared list that CustomerListCallback fills and the adapter shows. Clearing and appending
     * keep the same object the adapter was built with.
     */
    List<MgCustomerBean.DataBean.ListBean> customers;
    MgCustomerAdapter2 adapter;
    PullToRefreshListView listView;
    RelativeLayout emptyLayout;
    int page = 1;
    /**
     * Page reached by pull-up loading. LoadMoreRunnable increments it before each request, and
     * tabs, sorting and refresh set it back to 1.
     */
    int pageIndex = 1;
    /**
     * Server total from the last reply. VipRefreshListener compares it with loadedCount to decide
     * whether pulling up fetches another page.
     */
    int totalCount;
    /**
     * Rows held in customers after the last reply; for example, three full pages of 10 give 30.
     */
    int loadedCount;
    private boolean loaded = false;
    private boolean refreshing = false;
    private boolean initialized = false;
    /**
     * Sort field and direction sent with every request; empty strings mean the default order.
     */
    String sortItem = "";
    String sortType = "";
    /**
     * Period filter sent as count_type: "week" at start, "month", or empty for all; the tabs set
     * it.
     */
    private String countType = "";

    private void initViews() {
        totalText = (TextView) rootView.findViewById(R.id.tv_total);
        sortText = (TextView) rootView.findViewById(R.id.tv_sorttype);

        allTab = (TextView) rootView.findViewById(R.id.btn_all);
        allTab.setOnClickListener(this);
        monthTab = (TextView) rootView.findViewById(R.id.btn_three);
        monthTab.setOnClickListener(this);
        weekTab = (TextView) rootView.findViewById(R.id.btn_seven);
        weekTab.setOnClickListener(this);

        sortLayout = (RelativeLayout) rootView.findViewById(R.id.sort_layout);
        sortLayout.setOnClickListener(this);

        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.emptyLayout);

        listView = (PullToRefreshListView) rootView.findViewById(R.id.customerListView);
        initPullToRefresh();
    }

    /**
     * Sets the week filter and the default sort before the first request, because loadCustomers
     * reads these fields when it builds the URL and the body.
     */
    private void initData() {
        countType = "week";
        sortType = "";
        sortItem = "";
        sortItems = new ArrayList<>();
        sortItems.add("默认排序");
        sortItems.add("累计订单由高到低");
        sortItems.add("累计订单由低到高");
        sortItems.add("累计消费由高到低");
        sortItems.add("累计消费由低到高");
        customers = new ArrayList<>();
        loadCustomers(page + "");
    }

    /**
     * Pull-up labels belong to the end layout (false, true) and pull-down labels to the start
     * layout (true, false). BOTH is the starting mode, and CustomerListCallback narrows it once
     * every member is loaded.
     */
    private void initPullToRefresh() {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new VipRefreshListener(this));
    }

    /**
     * Passes the five request values, with userId and token, to AppHelper.buildSignedUrlWithUser;
     * the TreeMap hands them over ordered by key. The same values are also sent as POST
     * parameters. The reply goes to a CustomerListCallback that remembers this page, so page 1
     * replaces the list instead of appending to it. page_size is fixed at 10 rows.
     */
    public void loadCustomers(final String page) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("page", page);
        map.put("sort_type", sortType);
        map.put("sort_item", sortItem);
        map.put("page_size", "10");
        map.put("count_type", countType);
        String url = AppHelper.buildSignedUrlWithUser(map, userId, "customer.customer.addressStat.index", token);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("count_type", countType)
                .addParams("sort_type", sortType)
                .addParams("sort_item", sortItem)
                .build()
                .execute(new CustomerListCallback(this, page));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_vip, container, false);
        initViews();
        initData();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Each period tab highlights itself, restores the other two, sets countType and reloads
        // from page 1. The sort area opens a wheel picker over sortItems instead of loading.
        switch (v.getId()) {
            case R.id.btn_seven:
                allTab.setBackgroundResource(R.drawable.left_button_normal);
                weekTab.setBackgroundResource(R.drawable.right_button_pressed);
                monthTab.setBackgroundResource(R.drawable.middle_button_normal);
                allTab.setTextColor(getResources().getColor(R.color.orangelight));
                weekTab.setTextColor(getResources().getColor(R.color.white));
                monthTab.setTextColor(getResources().getColor(R.color.orangelight));
                // Changing the filter reloads page 1, so pageIndex goes back to 1 as well.
                countType = "week";
                pageIndex = 1;
                loadCustomers(page + "");
                break;
            case R.id.btn_three:
                allTab.setBackgroundResource(R.drawable.left_button_normal);
                weekTab.setBackgroundResource(R.drawable.right_button_normal);
                monthTab.setBackgroundResource(R.drawable.middle_button_pressed);
                allTab.setTextColor(getResources().getColor(R.color.orangelight));
                weekTab.setTextColor(getResources().getColor(R.color.orangelight));
                monthTab.setTextColor(getResources().getColor(R.color.white));
                countType = "month";
                pageIndex = 1;
                loadCustomers(page + "");
                break;
            case R.id.btn_all:
                allTab.setBackgroundResource(R.drawable.left_button_pressed);
                weekTab.setBackgroundResource(R.drawable.right_button_normal);
                monthTab.setBackgroundResource(R.drawable.middle_button_normal);
                allTab.setTextColor(getResources().getColor(R.color.white));
                weekTab.setTextColor(getResources().getColor(R.color.orangelight));
                monthTab.setTextColor(getResources().getColor(R.color.orangelight));
                countType = "";
                pageIndex = 1;
                loadCustomers(page + "");
                break;
            case R.id.sort_layout:
                PickerUtils.showWheelPicker(getActivity(), sortItems, new SortSelectListener(this));
                break;
            default:
                break;
        }
    }
}
