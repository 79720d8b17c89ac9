/*
 * Shows the stock record of one SKU for one warehouse, provider and line, with all four ids passed
 * as extras by start. onCreate reads them, binds sixteen text views and calls loadDetail, which
 * shows the loading view, posts a signed request listing the wanted fields and hands the reply to
 * an InventoryDetailCallback holding this activity. showDetail writes a JSONObject into those text
 * views, pairing each view with a field name by its position.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.util.TreeMap;

/**
 * 库存详情
 */

public class InventoryDetailActivity extends BaseMgActivity implements View.OnClickListener{

    /**
     * Made visible when loadDetail sends its request.
     */
    View loadingView;

    private TextView productNameText;
    private TextView skuStrText;
    private TextView providerNameText;
    private TextView warehouseNameText;
    private TextView lineNameText;
    private TextView usableQtyText;
    private TextView productLineNameText;
    private TextView stockTypeNameText;
    private TextView occupyQtyText;
    private TextView totalQtyText;
    private TextView updatedAtText;
    private TextView productCodeText;
    private TextView barcodeText;
    private TextView unitNameText;
    private TextView bigUnitNameText;
    private TextView stockLineText;

    private String skuId;
    private String warehouseId;
    private String providerId;
    private String lineId;

    private void initViews() {
        loadingView = findViewById(R.id.loadingView);

        ImageView backImageView = (ImageView) findViewById(R.id.iv_back);
        backImageView.setOnClickListener(this);

        productNameText = (TextView) findViewById(R.id.tv_product_name);
        skuStrText = (TextView) findViewById(R.id.tv_sku_str);
        providerNameText = (TextView) findViewById(R.id.tv_provider_name);
        warehouseNameText = (TextView) findViewById(R.id.tv_warehouse_name);
        lineNameText = (TextView) findViewById(R.id.tv_line_name);
        usableQtyText = (TextView) findViewById(R.id.tv_usable_qty);
        productLineNameText = (TextView) findViewById(R.id.tv_product_line_name);
        stockTypeNameText = (TextView) findViewById(R.id.tv_stock_type_name);
        occupyQtyText = (TextView) findViewById(R.id.tv_occupy_qty);
        totalQtyText = (TextView) findViewById(R.id.tv_total_qty);
        updatedAtText = (TextView) findViewById(R.id.tv_updated_at);
        productCodeText = (TextView) findViewById(R.id.tv_product_code);
        barcodeText = (TextView) findViewById(R.id.tv_barcode);
        unitNameText = (TextView) findViewById(R.id.tv_unit_name);
        bigUnitNameText = (TextView) findViewById(R.id.tv_big_unit_name);
        stockLineText = (TextView) findViewById(R.id.tv_stock_line);
    }

    /**
     * These extra keys must match the ones onCreate reads, and any id not given is read back as
     * null.
     */
    public static void start(Context context,String skuId, String warehouseId, String providerId, String lineId){
        Intent intent = new Intent();
        intent.putExtra("skuId", skuId);
        intent.putExtra("warehouseId", warehouseId);
        intent.putExtra("providerId", providerId);
        intent.putExtra("lineId", lineId);
        intent.setClass(context, InventoryDetailActivity.class);
        context.startActivity(intent);
    }

    private void loadDetail() {

        loadingView.setVisibility(View.VISIBLE);
        Log.d("库存详情的skuId",skuId);
        Log.d("库存详情的warehouseId",warehouseId);
        Log.d("库存详情的providerId",providerId);
        Log.d("库存详情的lineId",lineId);

        // The TreeMap orders the four ids and the field list by key for the URL builder, and the
        // same values are repeated in the POST body.
        TreeMap<String, String> urlParams = new TreeMap<String, String>();
        urlParams.put("sku_id", skuId);
        urlParams.put("warehouse_id", warehouseId);
        urlParams.put("provider_id", providerId);
        urlParams.put("line_id", lineId);
        // One comma-separated string naming the columns the reply should contain.
        urlParams.put("fields", "product_name,sku_str,provider_name,warehouse_name,line_name,usable_qty,product_line_name,stock_type_name,usable_qty,occupy_qty,total_qty,updated_at,product_code,barcode,unit_name,big_unit_name");
        String url = AppHelper.buildSignedUrlWithUser(urlParams, appKey, "supplier.inventory.stock.sku", appSecret);
        OkHttpUtils.post()
                .url(url)
                .addParams("sku_id", skuId)
                .addParams("warehouse_id", warehouseId)
                .addParams("provider_id", providerId)
                .addParams("line_id", lineId)
                .addParams("fields", "product_name,sku_str,provider_name,warehouse_name,line_name,usable_qty,product_line_name,stock_type_name,usable_qty,occupy_qty,total_qty,updated_at,product_code,barcode,unit_name,big_unit_name")
                .build()
                .execute(new InventoryDetailCallback(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_detail);

        // All four ids are read before loadDetail, which logs and sends them.
        skuId = getIntent().getStringExtra("skuId");
        warehouseId = getIntent().getStringExtra("warehouseId");
        providerId = getIntent().getStringExtra("providerId");
       lineId = getIntent().getStringExtra("lineId");

        initViews();
        loadDetail();
    }

    /**
     * Shows one stock record (the fields that loadDetail asks for).
     */
    void showDetail(JSONObject stock) {
        // views and fields are parallel arrays of 16 entries each, and index i of one goes with
        // index i of the other, so a new field must be added to both at the same position.
        TextView[] views = {productNameText, skuStrText, providerNameText, warehouseNameText, lineNameText,
                usableQtyText, productLineNameText, stockTypeNameText, occupyQtyText, totalQtyText, updatedAtText,
                productCodeText, barcodeText, unitNameText, bigUnitNameText, stockLineText};
        String[] fields = {"product_name", "sku_str", "provider_name", "warehouse_name", "line_name", "usable_qty",
                "product_line_name", "stock_type_name", "occupy_qty", "total_qty", "updated_at", "product_code",
                "barcode", "unit_name", "big_unit_name", "line_name"};
        // optString gives an empty string for a missing key, so a record without "barcode" leaves
        // barcodeText blank instead of failing. The last pair puts line_name into stockLineText,
        // the same value that lineNameText shows.
        for (int i = 0; i < views.length; i++) {
            views[i].setText(stock.optString(fields[i]));
        }
    }
}
