/*
 * Shows one purchase-in receipt identified by purchase_sn. start() passes the number as an extra,
 * and onCreate reads it, binds the views and immediately requests the detail.
 * WarehousingDetailCallback receives the reply. The only click handled is the back button, which
 * closes the screen.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 管理端 入库单详情
 */
public class WarehousingDetailActivity extends BaseMgActivity implements View.OnClickListener {

    String TAG = "WarehousingDetailActivity";

    TextView statusText;
    TextView warehouseText;
    TextView quantityText;
    ExpandableListView itemList;
    View loadingView;

    private String purchaseSn;

    private void initViews() {
        loadingView = findViewById(R.id.main_loading);
        findViewById(R.id.inventory_back).setOnClickListener(this);

        statusText = (TextView) findViewById(R.id.warehousing_status);
        warehouseText = (TextView) findViewById(R.id.warehousing_warehouse);
        quantityText = (TextView) findViewById(R.id.warehousing_quantity);
        itemList = (ExpandableListView) findViewById(R.id.warehousing_list);
        // With the default arrow removed, only the white divider drawable set below separates the
        // child rows.
        itemList.setGroupIndicator(null);// 去掉自带的箭头
        Drawable listItemDivider = getResources().getDrawable(R.drawable.list_item_divider_white);
        itemList.setChildDivider(listItemDivider);
    }

    /**
     * Because no FLAG_ACTIVITY_NEW_TASK is added, context should be an Activity. The extra key
     * must match the one read in onCreate.
     */
    public static void start(Context context, String purchaseSn) {
        Intent starter = new Intent();
        starter.putExtra("purchase_sn", purchaseSn);
        starter.setClass(context, WarehousingDetailActivity.class);
        context.startActivity(starter);
    }

    private void loadDetail() {
        // The loading view is made visible before the request, so initViews must already have run
        // and set loadingView.
        loadingView.setVisibility(View.VISIBLE);

        // 加载数据
        TreeMap<String, String> params = new TreeMap<>();
        // The TreeMap keeps the keys sorted for buildSignedUrlWithUser. The same two pairs are
        // sent again as form parameters, so the fields list must be changed in both places
        // together.
        params.put("purchase_sn", purchaseSn);
        params.put("fields", "purchase_sn,warehouse_name,expect_total_qty,created_at,status_name");
        String url = AppHelper.buildSignedUrlWithUser(params, signKey, "supplier.inventory.purchaseIn.detailGroupLocate", accessToken);

        OkHttpUtils.post()
                .url(url)
                .addParams("purchase_sn", purchaseSn)
                .addParams("fields", "purchase_sn,warehouse_name,expect_total_qty,created_at,status_name")
                .build()
                .execute(new WarehousingDetailCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inventory_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehousing_detail);
        // This is read before loadDetail sends it. A missing extra yields null.
        purchaseSn = getIntent().getStringExtra("purchase_sn");
        initViews();
        loadDetail();
    }
}
