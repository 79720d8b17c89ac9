/*
 * Shows the paged result list of an inventory query. start packs nine filter values into intent
 * extras, and onCreate reads them back into fields under the same keys, builds the views and
 * requests the page held in currentPage. loadPage signs the filter set through AppHelper into a
 * URL and also posts the same values as form parameters. The reply goes to StockQueryCallback and
 * pull gestures go to StockRefreshListener; both are built with this activity, so they can reach
 * its public list and paging fields.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.StockListAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.StockBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class InventoryListActivity extends BaseMgActivity implements
        View.OnClickListener {
    PullToRefreshListView listView;
    StockListAdapter adapter;
    RelativeLayout contentLayout;
    View loadingView;
    /**
     * Public so that helpers built with this activity can read and change it; nothing in this
     * class adds to it.
     */
    public List<StockBean.DataBean.ListBean> stockList = new ArrayList<>();

    public int totalPages;
    public int firstPage = 1;
    public int currentPage = 1;
    public int pageSize = 1;
    /**
     * These empty defaults are replaced in onCreate by getStringExtra, which returns null for an
     * extra that was never put; start puts all nine, so a launch through start keeps the values as
     * passed.
     */
    private String productTypeId = "";
    private String warehouseId = "";
    private String warehouseTypeId = "";
    private String supplierId = "";
    private String inventoryLineId = "";
    private String availableStockId = "";
    private String occupancyStockId = "";
    private String goodsLineId = "";
    private String keyword = "";

    private void initViews() {
        contentLayout = findViewById(R.id.lo_content);
        loadingView = findViewById(R.id.pb_loading);
        findViewById(R.id.iv_back).setOnClickListener(this);
        listView = findViewById(R.id.lv_stocks);
        // Row taps go to a listener that is handed this activity.
        listView.setOnItemClickListener(new InventoryItemClickListener(this));
        initRefresh();
    }

    /**
     * 打开库存查询结果列表
     */
    public static void start(Context context, String productTypeId, String keyword, String warehouseId, String warehouseTypeid, String supplierId, String inventoryLineid, String availableStockId, String occupancyStockId, String goodsLineId) {
        // Each key must match the one read in onCreate; the keyword travels under "value", not
        // "keyword".
        Intent intent = new Intent();
        intent.putExtra("productTypeId", productTypeId);
        intent.putExtra("value", keyword);
        intent.putExtra("warehouseId", warehouseId);
        intent.putExtra("warehouseTypeId", warehouseTypeid);
        intent.putExtra("supplierId", supplierId);
        intent.putExtra("inventoryLineId", inventoryLineid);
        intent.putExtra("availableStockId", availableStockId);
        intent.putExtra("occupancyStockId", occupancyStockId);
        intent.putExtra("goodsLineId", goodsLineId);
        intent.setClass(context, InventoryListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Mode.BOTH enables both pull directions; the proxy asked for with (false, true) sets the
     * pull-up footer labels and the one with (true, false) sets the pull-down header labels.
     */
    private void initRefresh() {
        // 设置允许上拉、下拉刷新
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // 上拉加载状态设置
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");// 刚上拉时，显示的提示
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");// 刷新时
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");// 上拉达到一定距离时，显示的提示
        // 下拉刷新设置
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");// 刷新时
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下拉达到一定距离时，显示的提示
        // 监听
        listView.setOnRefreshListener(new StockRefreshListener(this));
    }

    /**
     * The page number is a string because it goes unchanged into both the signed map and the form
     * body. The loading view is made visible here and nothing in this method hides it again.
     */
    public void loadPage(String pageNumber) {
        loadingView.setVisibility(View.VISIBLE);

        //为验证签名的参数列表
        TreeMap<String, String> params = new TreeMap<String, String>();
        // A TreeMap iterates keys in sorted order, so the signing helper always sees the same key
        // order for the same set of parameters.
        params.put("page", pageNumber);
        params.put("fields", "sku_id,product_id,product_name,warehouse_name,usable_qty,warehouse_id,provider_id,line_id");
        params.put("product_type", productTypeId);
        params.put("product_value", keyword);
        params.put("warehouse_id", warehouseId);
        params.put("warehouse_type", warehouseTypeId);
        params.put("provider_id", supplierId);
        params.put("line_id", inventoryLineId);
        params.put("has_usable_qty", availableStockId);
        params.put("has_occupy_qty", occupancyStockId);
        params.put("product_line_id", goodsLineId);
        // supplierCode and userKey are inherited fields; the method-name string selects the stock
        // listing call.
        String url = AppHelper.buildSignedUrlWithUser(params, supplierCode, "supplier.inventory.stock.index", userKey);


        // The body repeats the signed map entry for entry, so a key or value changed in one place
        // must be changed in the other as well, or the body stops matching what was signed.
        OkHttpUtils.post().url(url).addParams("page", pageNumber)
                .addParams("fields", "sku_id,product_id,product_name,warehouse_name,usable_qty,warehouse_id,provider_id,line_id")
                .addParams("product_type", productTypeId)
                .addParams("product_value", keyword)
                .addParams("warehouse_id", warehouseId)
                .addParams("warehouse_type", warehouseTypeId)
                .addParams("provider_id", supplierId)
                .addParams("line_id", inventoryLineId)
                .addParams("has_usable_qty", availableStockId)
                .addParams("has_occupy_qty", occupancyStockId)
                .addParams("product_line_id", goodsLineId)
                .build().execute(new StockQueryCallback(this));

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
        setContentView(R.layout.actm_ct_inventory_list);
        Intent intent = getIntent();
        // Extras are read before initViews and loadPage, so the first request already carries the
        // passed filters.
        productTypeId = intent.getStringExtra("productTypeId");
        keyword = intent.getStringExtra("value");
        warehouseId = intent.getStringExtra("warehouseId");
        warehouseTypeId = intent.getStringExtra("warehouseTypeId");
        supplierId = intent.getStringExtra("supplierId");
        inventoryLineId = intent.getStringExtra("inventoryLineId");
        availableStockId = intent.getStringExtra("availableStockId");
        occupancyStockId = intent.getStringExtra("occupancyStockId");
        goodsLineId = intent.getStringExtra("goodsLineId");
        initViews();
        // Must follow initViews because loadPage uses loadingView; currentPage is 1 at this point,
        // so the string sent is "1".
        loadPage("" + currentPage);
    }


}
