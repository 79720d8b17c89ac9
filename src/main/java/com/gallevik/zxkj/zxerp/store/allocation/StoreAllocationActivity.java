/*
 * Lists the allocations into the warehouse given by the warehouse_id extra, loading pages of ten
 * from the server into allocationList. The reply goes to AllocationListCallback, list taps to
 * AllocationItemClickListener and pulls to RefreshListener, each built with this activity. The
 * activity is registered with EventBus from onCreate until onDestroy, and a ResultStatus with code
 * 605 clears the list and reloads the first page. The create button opens
 * StoreCreateAllocationActivity.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.AllocationBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.store.adapter.AllocationAdapter;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class StoreAllocationActivity extends BaseActivity implements View.OnClickListener {

    String TAG = "StoreAllocationActivity";
    View progressView;
    PullToRefreshListView listView;
    RelativeLayout emptyView;

    private String warehouseId;
    public int totalCount;
    public int totalPages;
    int loadedCount;
    public List<AllocationBean.DataBean.ListBean> allocationList = new ArrayList<>();
    /**
     * currentPage is reset to 1 on refresh events. Loads made in this class always request
     * pageNumber, which stays 1 here.
     */
    int currentPage = 1;
    int pageNumber = 1;

    AllocationAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_allocation);
        // While registered, onEventMainThread receives posted ResultStatus events on the main
        // thread. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        warehouseId = getIntent().getStringExtra("warehouse_id");

        initViews();
        // The first load asks for page "1", made from pageNumber as a string.
        loadAllocations("" + pageNumber);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        ((ImageView) findViewById(R.id.infoImg)).setOnClickListener(this);
        ((TextView) findViewById(R.id.newCreateBtn)).setOnClickListener(this);
        progressView = findViewById(R.id.loadLayout);
        progressView.setVisibility(View.VISIBLE);
        emptyView = (RelativeLayout) findViewById(R.id.rightLayout);
        listView = (PullToRefreshListView) findViewById(R.id.ptrListView);

        // The item-click listener is built with this activity, so it can reach allocationList and
        // the other public fields.
        listView.setOnItemClickListener(new AllocationItemClickListener(this));

        listView.setVisibility(View.VISIBLE);
        setupRefreshLabels();
    }

    public static void start(Context context, String warehouseId) {
        Intent intent = new Intent();
        intent.putExtra("warehouse_id", warehouseId);
        intent.setClass(context, StoreAllocationActivity.class);
        context.startActivity(intent);
    }

    private void setupRefreshLabels() {
        // In getLoadingLayoutProxy(false, true) the end (pull-up, load-more) labels are set, and
        // in (true, false) the start (pull-down, refresh) labels are set.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("\u52a0\u8f7d\u66f4\u591a...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("\u52a0\u8f7d\u4e2d...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("\u677e\u5f00\u52a0\u8f7d...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("\u4e0b\u62c9\u5237\u65b0...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("\u5237\u65b0\u4e2d...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("\u677e\u5f00\u5237\u65b0...");
        // Pull events are handed to RefreshListener, which holds this activity.
        listView.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * 获取入库列表
     */
    public void loadAllocations(String page) {
        progressView.setVisibility(View.VISIBLE);
        // Every request asks for ten rows.
        String pageSize = "10";

        TreeMap<String, String> params = new TreeMap<>();
        params.put("in_warehouse_id", warehouseId);
        params.put("page", page);
        params.put("page_size", pageSize);

        // The same three values are posted as form fields below, so any change must be made in
        // both places.
        String url = AppHelper.buildSignedUrlWithUser(params,
                userId, "customer.shop.allot.index", token);


        OkHttpUtils.post()
                .url(url)
                .addParams("in_warehouse_id", warehouseId)
                .addParams("page", page)
                .addParams("page_size", pageSize)
                .build()
                .execute(new AllocationListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.infoImg:
                finish();
                break;
            case R.id.newCreateBtn:
                StoreCreateAllocationActivity.start(this);
                break;
        }
    }


    public void onEventMainThread(ResultStatus status) {
        switch (status.getCode()) {
            // Code 605 restarts the list: it clears the rows, redraws the adapter if one has been
            // set, and reloads page one. Other codes are ignored.
            case 605:
                allocationList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                currentPage = 1;
                loadAllocations("" + pageNumber);
                break;
        }
    }

}
