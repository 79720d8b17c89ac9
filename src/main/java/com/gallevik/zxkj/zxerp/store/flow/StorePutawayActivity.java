/*
 * Drives the shelving step for one returned order, which is identified by the return_sn extra.
 * onCreate reads the extra, builds the views and loads the order's details from
 * customer.shop.orderReturn.info into StorePutawayDetailCallback. Tapping the putaway row fetches
 * the company's own warehouses through requestSelfWarehouse, and the submit button sends
 * warehouseId as the return warehouse through setBackWarehouse. storeReturnProducts separately
 * posts a products string to customer.shop.ReturnQuality.store. Each request builds its URL
 * through AppHelper with the user id and the token and has its own callback object, and this
 * activity does not register on EventBus.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.StorePutawayBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.adapter.ReturnProductAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 库存上架
 */

public class StorePutawayActivity extends BaseActivity implements View.OnClickListener {

    View progressView;
    ListView listView;
    ReturnProductAdapter adapter;
    RelativeLayout emptyLayout;
    RelativeLayout submitLayout;
    TextView warehouseText;

    /**
     * Set from the return_sn extra in onCreate and sent with every request except the warehouse
     * list.
     */
    String returnSn = "";
    List<StorePutawayBean.DataBeanX.ReturnProductBean> productList = new ArrayList<>();

    /**
     * Sent by setBackWarehouse. It starts empty and this class's own methods never assign it, so a
     * submit made while it is still empty sends an empty warehouse_id.
     */
    String warehouseId = "";

    public static void start(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, StorePutawayActivity.class);
        intent.putExtra("return_sn", id);
        context.startActivity(intent);
    }

    private void initViews() {
        progressView = findViewById(R.id.progress_view);

        ImageView backBtn = (ImageView) findViewById(R.id.nav_back_btn);
        backBtn.setOnClickListener(this);

        LinearLayout putwayLayout = (LinearLayout) findViewById(R.id.putaway_layout);
        putwayLayout.setOnClickListener(this);

        warehouseText = (TextView) findViewById(R.id.warehouse_text);

        TextView submitBtn = (TextView) findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(this);

        submitLayout = (RelativeLayout)findViewById(R.id.return_bottom_layout);

        listView = (ListView) findViewById(R.id.putaway_list);

        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
    }

    /**
     * 获取退货单详情
     */
    private void loadReturnInfo() {
        String requestUrl = null;
        // The fields string includes spaces after the commas. The map value and the posted fields
        // string produce the same text, and any edit must keep the two identical.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("return_sn", returnSn);
        map.put("fields", "return_id, return_sn, supplier_id, customer_id, order_sn, " +
                "new_warehouse_id, return_status, examine_status," +
                "return_status_text,examine_status_text, remarks, contacts, phone, address, fh_date," +
                " logistics_id, logistics_name, logistics_code, created_at, created_by, updated_at, updated_by");

        requestUrl = AppHelper.buildSignedUrlWithUser(map, userId,
                "customer.shop.orderReturn.info", token);

        OkHttpUtils.post().
                url(requestUrl).
                addParams("return_sn", returnSn).
                addParams("fields", "return_id, return_sn, supplier_id, customer_id, order_sn," +
                        " new_warehouse_id, return_status, examine_status," +
                        "return_status_text,examine_status_text, remarks, contacts, phone, address," +
                        " fh_date, logistics_id, logistics_name, logistics_code," +
                        " created_at, created_by, updated_at, updated_by").build().
                execute(new StorePutawayDetailCallback(this));
    }

    /**
     * 获取本公司仓库列表
     */
    public void requestSelfWarehouse() {
        // The warehouse list takes no parameters of its own: the URL is built from an empty map
        // and the post carries no body params.
        String requestUrl = AppHelper.buildSignedUrlWithUser(new TreeMap<String, String>(),
                userId, "customer.shop.orderReturn.onSelfWarehouse",
                token);

        OkHttpUtils.post().url(requestUrl).build().execute(new PutawayWarehouseCallback(this));
    }

    /**
     * 提交退货商品上架
     */
    public void storeReturnProducts(String products) {
        // The progress view is shown before the post, and nothing in this class hides it again.
        progressView.setVisibility(View.VISIBLE);

        // return_sn and products go into the sorted map for the URL builder and are posted again
        // as params, so the two sets must match. products is sent exactly as the caller passes it.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("return_sn", returnSn);
        map.put("products", products);

        String requestUrl = AppHelper.buildSignedUrlWithUser(map,
                userId, "customer.shop.ReturnQuality.store",
                token);

        OkHttpUtils.post().url(requestUrl).
                addParams("return_sn", returnSn).
                addParams("products", products).
                build().
                execute(new PutawayNextCallback(this));
    }

    /**
     * 设置退货入库仓库
     */
    public void setBackWarehouse() {
        // The submit bar is made visible and its own click listener removed before the request is
        // sent, whatever the outcome.
        submitLayout.setVisibility(View.VISIBLE);
        submitLayout.setOnClickListener(null);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("return_sn", returnSn);
        map.put("warehouse_id", warehouseId);

        String requestUrl = AppHelper.buildSignedUrlWithUser(map,
                userId, "customer.shop.OrderReturn.setBackWarehouse",
                token);

        OkHttpUtils.post().url(requestUrl).
                addParams("return_sn", returnSn).
                addParams("warehouse_id", warehouseId).
                build().
                execute(new PutawaySubmitCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back_btn:
                finish();
                break;
            case R.id.putaway_layout:
                requestSelfWarehouse();
                break;
            case R.id.submit_btn:
                setBackWarehouse();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_putaway);

        // The extra must be read before loadReturnInfo, which sends returnSn. Without the extra,
        // returnSn becomes null.
        returnSn = getIntent().getStringExtra("return_sn");
        initViews();
        loadReturnInfo();
    }
}
