/*
 * Builds a new allocation from scanned SKUs. The scan button opens AddAllocationActivity for a
 * result, and each SKU returned in the skuListBean extra is added to items, after which the list
 * replaces the placeholder layout. Submitting turns each item into a JSON object with qty 1 and
 * posts the list, signed, to the allocation create method, with CreateAllocationCallback handling
 * the reply. The list has pulling disabled.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.adapter.ScanSkuAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 添加调拨新建
 */
public class StoreCreateAllocationActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "StoreCreateInventoryActivity";

    View loadingView;
    private RelativeLayout contentLayout;
    private PullToRefreshListView listView;


    /**
     * The SKUs picked after scanning; submitting with none shows the add-product toast.
     */
    public List<ScanCodeBean.DataBean.ListBean.SkuListBean> items = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store_create_allocation);

        initViews();

    }

    private void initViews() {

        ((ImageView) findViewById(R.id.infoImg)).setOnClickListener(this);

        ((TextView) findViewById(R.id.scanBtn)).setOnClickListener(this);

        ((TextView) findViewById(R.id.submitBtn)).setOnClickListener(this);


        loadingView = findViewById(R.id.loadLayout);
        contentLayout = (RelativeLayout) findViewById(R.id.rightLayout);
        // The placeholder starts visible and the list hidden. onActivityResult swaps them when the
        // first SKU arrives.
        contentLayout.setVisibility(View.VISIBLE);


        listView = (PullToRefreshListView) findViewById(R.id.ptrListView);

        listView.setVisibility(View.GONE);

        setupRefreshLabels();
    }


    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, StoreCreateAllocationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.infoImg:
                finish();
                break;
            case R.id.scanBtn:
                Intent intent = new Intent();
                intent.setClass(this, AddAllocationActivity.class);
                // Request code 0; onActivityResult checks only the result code.
                startActivityForResult(intent, 0);
                break;

            case R.id.submitBtn:
                if (items.size() > 0) {
                    submit();
                } else {
                    Toast toast = Toast.makeText(this, "\u8bf7\u6dfb\u52a0\u5546\u54c1", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {

            // RESULT_OK carries nothing that this screen uses.
            case RESULT_OK:
                break;
            case RESULT_CANCELED:
                // The SKU picked after a scan comes back with RESULT_CANCELED and the extra; back
                // brings none.
                if (data != null && data.hasExtra("skuListBean")) {
                    // Items are appended, so scanning the same SKU twice gives two entries and two
                    // units in the submitted list.
                    items.add((ScanCodeBean.DataBean.ListBean.SkuListBean) data.getSerializableExtra("skuListBean"));
                    contentLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // A new adapter is built over the same items list each time a SKU is added.
                    listView.setAdapter(new ScanSkuAdapter(items, this));
                }
                break;
        }
    }


    /**
     * 提交调拨单: 每次扫码选中的SKU调拨一件
     */
    private void submit() {
        // The list is never empty here, because onClick only calls submit when items has entries.
        List<String> products = new ArrayList<>();
        for (ScanCodeBean.DataBean.ListBean.SkuListBean sku : items) {
            // Each entry is hand-written JSON with qty fixed at 1 and unquoted ids. For example,
            // sku_id 12 and product_id 7 give {"sku_id":12,"product_id":7,"qty":1}.
            products.add("{\"sku_id\":" + sku.getSku_id() + ",\"product_id\":" + sku.getProduct_id() + ",\"qty\":1}");
        }
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        // ArrayList.toString joins the objects as "[{...}, {...}]", which gives a JSON array text.
        // The same string is signed and then posted.
        params.put("products", products.toString());
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.shop.allot.create", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("products", products.toString())
                .build()
                .execute(new CreateAllocationCallback(this));
    }

    private void setupRefreshLabels() {
        listView.getLoadingLayoutProxy(false, true).setPullLabel("\u52a0\u8f7d\u66f4\u591a...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("\u52a0\u8f7d\u4e2d...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("\u677e\u5f00\u52a0\u8f7d...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("\u4e0b\u62c9\u5237\u65b0...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("\u5237\u65b0\u4e2d...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("\u677e\u5f00\u5237\u65b0...");

        // Clears any refreshing state, and then pulling is turned off, so the list only scrolls.
        listView.onRefreshComplete();

        listView.setMode(PullToRefreshBase.Mode.DISABLED);
    }


}
