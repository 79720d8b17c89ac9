/*
 * Confirms inbound stock for one allocation. It loads the allocation's detail lines, lets the user
 * choose a storage location, and posts every line back with that location. Three signed calls
 * share the allotSn taken from the intent: detail (WarehouseDetailCallback), location list
 * (LocateListCallback) and store confirmation (InboundConfirmCallback). Tapping the selector text
 * seeds warehouseMap with two fixed entries before the location list is fetched. Submitting needs
 * a non-empty locateCode and at least one detail line.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.AllocationDetailBean;
import com.gallevik.zxkj.zxerp.bean.StoreCreateAllocationBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.store.adapter.AllocationDetailEditAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 调拨确认入库
 */
public class StoreAllocationWarehouseActivity extends BaseActivity implements View.OnClickListener {

    String TAG = "StoreAllocationWarehouseActivity";

    View loadingView;
    RelativeLayout emptyView;
    PullToRefreshListView listView;
    AllocationDetailEditAdapter adapter;


    /**
     * Detail lines of the allocation. submitItems sends one entry for each.
     */
    public List<AllocationDetailBean.DataBean.DetailBean> detailList = new ArrayList<>();

    private String allotSn;


    LinearLayout warehouseLayout;
    TextView warehouseSelectorText;
    /**
     * Maps a display name to a location code. It is created in onCreate after loadDetail has been
     * issued, and cleared and seeded on each selector tap.
     */
    HashMap<String, String> warehouseMap;
    /**
     * An empty string means no location has been chosen, and the submit button refuses until it
     * has a length.
     */
    String locateCode = "";


    public static void start(Context context, String allotSn) {
        Intent intent = new Intent();
        intent.putExtra("allot_sn", allotSn);
        intent.setClass(context, StoreAllocationWarehouseActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_allocation_warehouse);

        allotSn = getIntent().getStringExtra("allot_sn");

        initViews();

        // The request is asynchronous, so warehouseMap is still created within onCreate, before
        // any reply can run.
        loadDetail();

        warehouseMap = new HashMap<>();
    }


    private void initViews() {

        ((ImageView) findViewById(R.id.infoImg)).setOnClickListener(this);

        ((TextView) findViewById(R.id.submitBtn)).setOnClickListener(this);


        warehouseLayout = (LinearLayout) findViewById(R.id.warehouseLayout);
        warehouseSelectorText = (TextView) findViewById(R.id.warehouseSelectorText);
        warehouseSelectorText.setOnClickListener(this);


        loadingView = findViewById(R.id.loadLayout);
        emptyView = (RelativeLayout) findViewById(R.id.rightLayout);
        listView = (PullToRefreshListView) findViewById(R.id.ptrListView);

        setupRefreshLabels();
    }

    private void setupRefreshLabels() {
        listView.getLoadingLayoutProxy(false, true).setPullLabel("\u52a0\u8f7d\u66f4\u591a...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("\u52a0\u8f7d\u4e2d...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("\u677e\u5f00\u52a0\u8f7d...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("\u4e0b\u62c9\u5237\u65b0...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("\u5237\u65b0\u4e2d...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("\u677e\u5f00\u5237\u65b0...");

        listView.onRefreshComplete();

        listView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    /**
     * 获取入库详情
     */
    public void loadDetail() {
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("allot_sn", allotSn);
        String url = AppHelper.buildSignedUrlWithUser(params,
                userId, "customer.shop.allot.detail", token);


        OkHttpUtils.post()
                .url(url)
                .addParams("allot_sn", allotSn)
                .build()
                .execute(new WarehouseDetailCallback(this));
    }

    /**
     * 确认入库
     */
    public void submitAllocation(String items) {
        Log.d("allot_sn", allotSn);
        Log.d("item_list", items);
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("allot_sn", allotSn);
        // items is the JSON text built by submitItems. It is signed into the URL and posted as
        // item_list.
        params.put("item_list", items);

        String url = AppHelper.buildSignedUrlWithUser(params,
                userId, "customer.shop.allot.store", token);


        OkHttpUtils.post()
                .url(url)
                .addParams("allot_sn", allotSn)
                .addParams("item_list", items)
                .build()
                .execute(new InboundConfirmCallback(this));
    }

    /**
     * 获取仓库地点
     */
    public void loadLocations() {
        loadingView.setVisibility(View.VISIBLE);
        // No business parameters are sent. Only the user and token go into the signed URL.
        TreeMap<String, String> params = new TreeMap<>();
        String url = AppHelper.buildSignedUrlWithUser(params,
                userId, "customer.shop.locate.locate", token);
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new LocateListCallback(this));
    }

    private void submitItems() {
        List<StoreCreateAllocationBean> list = new ArrayList<>();

        // One entry per detail line, each with the line's full qty as the expected quantity. For
        // example, three lines give three entries, all with the same locateCode.
        for (AllocationDetailBean.DataBean.DetailBean detail : detailList) {
            StoreCreateAllocationBean bean = new StoreCreateAllocationBean();
            bean.setInout_data_id(detail.getInout_data_id());
            bean.setSku_id(detail.getSku_id());
            bean.setExpect_qty(detail.getQty());
            bean.setLocate(locateCode);
            list.add(bean);
        }
        // ArrayList.toString wraps its elements' toString results as "[a, b]", so the payload
        // format depends on StoreCreateAllocationBean.toString.
        String json = list.toString();
        submitAllocation(json);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.infoImg:
                finish();
                break;

            case R.id.submitBtn:
                // The location is checked before the lines, so with neither set only the location
                // toast appears.
                if (locateCode.length() > 0) {
                    if (detailList.size() > 0) {
                        submitItems();
                    } else {
                        Toast toast = Toast.makeText(this, "\u8bf7\u6dfb\u52a0\u5546\u54c1", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(this, "\u8bf7\u9009\u62e9\u8d27\u4f4d\u53f7", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;

            case R.id.warehouseSelectorText:
                // Clearing first drops entries from an earlier tap. The first seeded entry maps to
                // the empty code, which fails the submit check, and the second maps to "0".
                warehouseMap.clear();
                warehouseMap.put("\u8bf7\u9009\u62e9", "");
                warehouseMap.put("\u9ed8\u8ba4\u8d27\u4f4d", "0");
                loadLocations();
                break;
        }
    }


}
