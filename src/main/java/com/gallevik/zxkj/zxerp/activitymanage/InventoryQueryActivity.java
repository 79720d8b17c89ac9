/*
 * Collects inventory filter choices and a search keyword, then opens InventoryListActivity with
 * them. Four filters show a fixed label-to-code wheel picker built in place: product field,
 * warehouse type, available stock and occupancy stock. The other four request their option list
 * from a signed endpoint and hand the reply to a callback built with this activity. Picker
 * selections go to listener classes given this activity and the popup. The search button passes
 * the eight String filter fields on as they stand; productTypeId starts at "1", the code the
 * product picker gives 商品编码, and the others start empty.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

public class InventoryQueryActivity extends BaseMgActivity implements View.OnClickListener {
    RelativeLayout filterContainer;

    String productTypeId = "1";
    String warehouseId = "";
    String warehouseTypeId = "";
    String supplierId = "";
    String inventoryLineId = "";
    String availableStockId = "";
    String occupancyStockId = "";
    String goodsLineId = "";
    
    /**
     * The four maps for fixed pickers are rebuilt on each open; warehouseOptions, providerOptions,
     * stockLineOptions and productLineOptions are never filled in this class.
     */
    HashMap<String, String> productOptions;
    HashMap<String, String> warehouseOptions;
    HashMap<String, String> warehouseTypeOptions;
    HashMap<String, String> providerOptions;
    HashMap<String, String> stockLineOptions;
    HashMap<String, String> availableStockOptions;
    HashMap<String, String> occupancyStockOptions;
    HashMap<String, String> productLineOptions;

    TextView productFilter;
    TextView warehouseFilter;
    TextView warehouseTypeFilter;   
    TextView providerFilter;    
    TextView stockLineFilter;
    TextView availableStockFilter;  
    TextView occupancyStockFilter;  
    TextView productLineFilter; 
    EditText searchInput;
    private View loadingView;

    private void initViews() {
        loadingView = findViewById(R.id.pb_loading);
        filterContainer = findViewById(R.id.lo_filter);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        searchInput = findViewById(R.id.et_search_input);
        // The keyboard action key is handled by QueryEditorActionListener rather than by onClick.
        searchInput.setOnEditorActionListener(new QueryEditorActionListener(this));
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);      
        // Focusable flags are set first because requestFocus does nothing on a view that cannot
        // take focus.
        searchInput.requestFocus();
    
        productFilter = findViewById(R.id.tv_product_filter);
        productFilter.setOnClickListener(this);
    
        warehouseFilter = findViewById(R.id.tv_warehouse_filter);
        warehouseFilter.setOnClickListener(this);
        warehouseTypeFilter = findViewById(R.id.tv_warehouse_type_filter);
        warehouseTypeFilter.setOnClickListener(this); 
        providerFilter = findViewById(R.id.tv_provider_filter);
        providerFilter.setOnClickListener(this); 
        stockLineFilter = findViewById(R.id.tv_stock_line_filter);
        stockLineFilter.setOnClickListener(this);
        availableStockFilter = findViewById(R.id.tv_available_stock_filter);
        availableStockFilter.setOnClickListener(this);
        occupancyStockFilter = findViewById(R.id.tv_occupancy_stock_filter);
        occupancyStockFilter.setOnClickListener(this);
        productLineFilter = findViewById(R.id.tv_product_line_filter);
        productLineFilter.setOnClickListener(this);
    }

    /**
     * 打开库存查询界面
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, InventoryQueryActivity.class);
        context.startActivity(intent);
    }

    private void showProductFilter() {
        // Keys are the labels shown on the wheel and values the codes later sent as product_type.
        // HashMap keySet has no defined order, so the wheel need not list them in the order 1 to 6
        // they are put in.
        productOptions = new HashMap<String, String>();
        productOptions.put("商品编码", "1");
        productOptions.put("商品名称", "2");
        productOptions.put("商品ID", "3");
        productOptions.put("规格编码", "4");
        productOptions.put("条码", "5");
        productOptions.put("规格ID", "6");

        Set<String> options = productOptions.keySet();
        WheelPickerPopup filter = new WheelPickerPopup(this, "筛选类型");
        // filterContainer is the view the popup is shown against.
        filter.show(options, filterContainer);

        // The listener is set after show and gets both this activity and the popup.
        filter.setCallback(new CategoryPickListener(this,filter));
    }


    private void loadWarehouses() {
        //为验证签名的参数列表

        TreeMap<String, String> params = new TreeMap<String, String>();
        // The parameter map stays empty, so the URL carries only what buildSignedUrlWithUser adds
        // itself and the post has no body parameters.
        String url = AppHelper.buildSignedUrlWithUser(params, supplierCode, "supplier.inventory.warehouse.index", userKey);
        OkHttpUtils.post().url(url).build().execute(new WarehouseListCallback(this));


    }

    private void showWarehouseTypeFilter() {
        warehouseTypeOptions = new HashMap<String, String>();
        // Codes 1 to 3 become warehouseTypeId, which the search sends as warehouse_type.
        warehouseTypeOptions.put("虚库", "1");
        warehouseTypeOptions.put("实库无码", "2");
        warehouseTypeOptions.put("实库有码", "3");

        Set<String> options = warehouseTypeOptions.keySet();
        WheelPickerPopup filter = new WheelPickerPopup(this, "仓库类型");
        filter.show(options, filterContainer);

        filter.setCallback(new StatusPickListener(this,filter));
    }

    private void loadProviders() {
        //为验证签名的参数列表
        TreeMap<String, String> params = new TreeMap<String, String>();
        String url = AppHelper.buildSignedUrlWithUser(params, supplierCode, "supplier.inventory.provider.index", userKey);
        // Same empty-parameter pattern as loadWarehouses; only the method name and the callback
        // differ.
        OkHttpUtils.post().url(url).build().execute(new SupplierListCallback(this));
    }
    
    private void loadStockLines() {
        //为验证签名的参数列表
        TreeMap<String, String> params = new TreeMap<String, String>();
        String url = AppHelper.buildSignedUrlWithUser(params, supplierCode, "supplier.inventory.StockLine.index", userKey);
        OkHttpUtils.post().url(url).build().execute(new InventoryLineListCallback(this));
    }
    
    private void showAvailableStockFilter() {
        availableStockOptions = new HashMap<String, String>();
        // "无" maps to "0" and "有" to "1"; availableStockId is what the search sends as
        // has_usable_qty.
        availableStockOptions.put("无", "0");
        availableStockOptions.put("有", "1");

        Set<String> options = availableStockOptions.keySet();
        WheelPickerPopup filter = new WheelPickerPopup(this, "可用库存");
        filter.show(options, filterContainer);

        filter.setCallback(new CustomerPickListener(this, filter));
    }
    
    private void showOccupancyStockFilter() {
        occupancyStockOptions = new HashMap<String, String>();
        occupancyStockOptions.put("无", "0");
        // The same 0 and 1 codes as the available-stock picker; occupancyStockId is what the
        // search sends as has_occupy_qty.
        occupancyStockOptions.put("有", "1");

        Set<String> options = occupancyStockOptions.keySet();
        WheelPickerPopup filter = new WheelPickerPopup(this, "可用库存");
        filter.show(options, filterContainer);

        filter.setCallback(new SortPickListener(this, filter));
    }
    
    private void loadProductLines() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        String url = AppHelper.buildSignedUrlWithUser(params, supplierCode, "supplier.product.productLine.index", userKey);
        // Product lines come from a product-side method name rather than an inventory one, with
        // the same empty map.
        OkHttpUtils.post().url(url).build().execute(new ProductLineListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Only the length is checked, so a keyword of spaces passes and is sent as is.
                String keyword = searchInput.getText().toString();
                if (keyword.length() > 0) {
                    // Filters never picked are passed at their defaults, "1" for productTypeId and
                    // "" for the rest.
                    InventoryListActivity.start(this, productTypeId, keyword, warehouseId, warehouseTypeId, supplierId, inventoryLineId, availableStockId, occupancyStockId, goodsLineId);
                } else {
                    // An empty keyword opens nothing and only shows this prompt.
                    Toast.makeText(this, "请输入查询码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_product_filter:
                showProductFilter();
                break;
            case R.id.tv_warehouse_filter:
                // Warehouse, provider, stock line and product line filters start a network request
                // instead of showing a picker at once.
                loadWarehouses();
                break;
            case R.id.tv_warehouse_type_filter:
                showWarehouseTypeFilter();
                break;
            case R.id.tv_provider_filter:
                loadProviders();
                break;
            case R.id.tv_stock_line_filter:
                loadStockLines();
                break;
            case R.id.tv_available_stock_filter:
                showAvailableStockFilter();
                break;
            case R.id.tv_occupancy_stock_filter:
                showOccupancyStockFilter();
                break;
            case R.id.tv_product_line_filter:
                loadProductLines();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since every findViewById there looks inside it.
        setContentView(R.layout.actm_ct_inventory_query);
        initViews();
    }
    
}
