/*
 * Shows the detail of one allocation, chosen by the allot_sn extra that start() puts in the
 * intent. onCreate binds the header text views and the list, then loadDetail posts a signed detail
 * request whose reply goes to AllocationDetailCallback along with this activity. The
 * pull-to-refresh list is used as a plain list with pulling turned off.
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
import com.gallevik.zxkj.zxerp.bean.AllocationDetailBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.store.adapter.AllocationDetailAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class StoreAllocationDetailActivity extends BaseActivity implements View.OnClickListener {

    String TAG = "StoreAllocationDetailActivity";

    View loadingView;
    RelativeLayout emptyView;
    PullToRefreshListView listView;

    AllocationDetailAdapter adapter;

    public List<AllocationDetailBean.DataBean.DetailBean> detailList = new ArrayList<>();

    private String allotSn;

    TextView orderNoText;
    TextView warehouseNameText;
    TextView statusText;

    public static void start(Context context, String allotSn) {
        Intent intent = new Intent();
        intent.putExtra("allot_sn", allotSn);
        intent.setClass(context, StoreAllocationDetailActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_allocation_detail);

        // getStringExtra gives null when the extra is missing, and that value is used as it is in
        // the request.
        allotSn = getIntent().getStringExtra("allot_sn");

        initViews();

        // The views must exist before loading, because loadDetail shows loadingView at once.
        loadDetail();
    }


    private void initViews() {
        ((ImageView) findViewById(R.id.infoImg)).setOnClickListener(this);

        orderNoText = (TextView) findViewById(R.id.orderCode);
        warehouseNameText = (TextView) findViewById(R.id.warehouseName);
        statusText = (TextView) findViewById(R.id.statusText);

        loadingView = findViewById(R.id.loadLayout);
        emptyView = (RelativeLayout) findViewById(R.id.rightLayout);
        listView = (PullToRefreshListView) findViewById(R.id.ptrListView);

        setupRefreshLabels();
    }


    private void setupRefreshLabels() {
        // The end (pull-up) and start (pull-down) labels are set even though pulling is disabled
        // below.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("\u52a0\u8f7d\u66f4\u591a...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("\u52a0\u8f7d\u4e2d...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("\u677e\u5f00\u52a0\u8f7d...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("\u4e0b\u62c9\u5237\u65b0...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("\u5237\u65b0\u4e2d...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("\u677e\u5f00\u5237\u65b0...");

        // Clears any refreshing state before the mode changes.
        listView.onRefreshComplete();

        // DISABLED turns off both pull directions, and no refresh listener is set here.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    /**
     * 获取入库详情
     */
    public void loadDetail() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        // The one parameter is both signed into the URL and posted as a form field.
        params.put("allot_sn", allotSn);
        String url = AppHelper.buildSignedUrlWithUser(params,
                userId, "customer.shop.allot.detail", token);


        OkHttpUtils.post()
                .url(url)
                .addParams("allot_sn", allotSn)
                .build()
                .execute(new AllocationDetailCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.infoImg:
                finish();
                break;
        }
    }


}
