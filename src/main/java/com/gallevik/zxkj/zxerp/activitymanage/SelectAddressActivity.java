/*
 * Shows a paged, pull-to-refresh list of addresses for the customer id passed in the "customerId"
 * extra. onCreate reads that id, creates the empty backing list, sets up the list view and its
 * refresh listener, then requests page 1. Every request goes through loadAddresses, which shows
 * the loading view and posts to a URL built by AppHelper.buildSignedUrl; the reply goes to an
 * AddressListCallback that holds this activity, as does the SelectAddressRefreshListener. Leaving
 * by the back key or the back button finishes with result code 1 and an empty Intent.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.AddressListAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.AddressList;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SelectAddressActivity extends BaseMgActivity implements View.OnClickListener {

    PullToRefreshListView listView;
    RelativeLayout listContainer;

    View loadingView;

    AddressListAdapter adapter;
    /**
     * Backing list for the addresses, created empty in onCreate before the first request; the
     * paging fields around it are not updated inside this class.
     */
    List<AddressList.DataBean.ListBean> addresses;
    int page = 1;
    int total;
    int pageCount;
    int pageSize = 1;
    String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_address);
        // Read before initViews and the first load because loadAddresses sends it as customer_id.
        customerId = getIntent().getStringExtra("customerId");
        addresses = new ArrayList<>();
        initViews();
        loadAddresses(page + "");
    }
    private void initViews() {
        loadingView = findViewById(R.id.loadingView);
        ((ImageView)findViewById(R.id.backLayout)).setOnClickListener(this);
        listContainer = (RelativeLayout) findViewById(R.id.listContainer);
        listView = (PullToRefreshListView) findViewById(R.id.customer_list);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // Proxy (false, true) sets the labels of the pull-up layout, which read as load more;
        // proxy (true, false) sets the labels of the pull-down refresh layout.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        setupRefresh();
    }
    /**
     * 获取地址列表
     */
    final void loadAddresses(String page) {
        loadingView.setVisibility(View.VISIBLE);
        // The same three keys go both into the map handed to buildSignedUrl and into the POST form
        // body, so any change must be made in both places.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("page", page);
        params.put("page_size", "10");
        params.put("customer_id", customerId);

        String API_GET_ADDRESSES = "supplier.customer.address.index";
        String url = AppHelper.buildSignedUrl(params, appId, API_GET_ADDRESSES, appSecret);
        OkHttpUtils.post()
                .url(url)
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("customer_id", customerId)
                .build()
                .execute(new AddressListCallback(this));
    }
    private void setupRefresh() {
        listView.setOnRefreshListener(new SelectAddressRefreshListener(this));
    }
    @Override
    public void onBackPressed() {
        // Returns result code 1 with an empty Intent; super is not called, so finish() closes the
        // screen itself.
        setResult(1,new Intent());
        finish();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLayout:
                setResult(1,new Intent());
                finish();
                break;
        }
    }
}
