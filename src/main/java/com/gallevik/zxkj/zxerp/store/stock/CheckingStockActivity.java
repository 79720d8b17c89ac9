/*
 * Lets a store user look up stock by product code, barcode or a scanned code. Searches come from
 * the search button, the search key on either text field, or the code returned by
 * CheckingStockScanActivity. All of them end in queryStock, which posts the request and hands the
 * reply to StockQueryCallback. That callback fills the shared skuList and adapter, so each caller
 * clears skuList first. The querying flag is set by the search button and reset by the callback
 * and by scan results.
 */
package com.gallevik.zxkj.zxerp.store.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import java.util.Timer;
import java.util.TreeMap;

/**
 * 门店查库存
 */

public class CheckingStockActivity extends BaseActivity implements View.OnClickListener {

    EditText barcodeEdit, productCodeEdit;
    List<ScanCodeBean.DataBean.ListBean.SkuListBean> skuList = new ArrayList<>();
    ScanSkuAdapter adapter;
    PullToRefreshListView listView;
    RelativeLayout emptyLayout;
    InputMethodManager inputMethodManager;
    View loadingView;
    String logTag = CheckingStockActivity.class.getSimpleName();
    /**
     * Set only on the search button path, so button presses are ignored while a reply is pending;
     * the editor listeners and scan results do not check it.
     */
    Boolean querying = false;

    private void initViews() {

        LinearLayout title = (LinearLayout) findViewById(R.id.ll_title);

        loadingView = findViewById(R.id.loading_view);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_scan).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);

        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        // Shown from the start because the list stays empty until the first reply arrives.
        emptyLayout.setVisibility(View.VISIBLE);

        listView = (PullToRefreshListView) findViewById(R.id.list_view);
        listView.setFocusable(false);
        listView.onRefreshComplete();
        // Pull-to-refresh is off, so the list changes only through new queries.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        productCodeEdit = (EditText) findViewById(R.id.pruduct_code);
        productCodeEdit.setOnEditorActionListener(new ProductCodeSearchListener(this));
        productCodeEdit.setFocusableInTouchMode(true);


        barcodeEdit = (EditText) findViewById(R.id.barcode);
        barcodeEdit.setOnEditorActionListener(new BarcodeSearchListener(this));
        barcodeEdit.setFocusableInTouchMode(true);
        barcodeEdit.setFocusable(true);
        // The barcode field takes focus first, so typed or scanned input goes there by default.
        barcodeEdit.requestFocus();

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Timer timer = new Timer();
        // ShowKeyboardTask opens the soft keyboard for the barcode field 500 ms later, on the
        // Timer's own thread.
        timer.schedule(new ShowKeyboardTask(this), 500);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checking_stock);

        initViews();

    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CheckingStockActivity.class);
        context.startActivity(intent);
    }

    public void queryStock(String productCodeTxt, String barcodeTxt) {
        Log.d(logTag, "product_code" + productCodeTxt);
        Log.d(logTag, "barcode" + barcodeTxt);
        // The keyboard is hidden and the loading view stays shown until StockQueryCallback hides
        // it on a reply or an error.
        inputMethodManager.hideSoftInputFromWindow(barcodeEdit.getWindowToken(), 0);
        loadingView.setVisibility(View.VISIBLE);
        // The TreeMap keeps the parameters sorted by key while the signed URL is built from them;
        // userId and token are inherited from BaseActivity.
        TreeMap<String, String> parameters = new TreeMap<>();
        parameters.put("fields", "sku_list,product_name,product_code");
        parameters.put("page_size", "10");
        parameters.put("product_code", productCodeTxt);
        parameters.put("barcode", barcodeTxt);
        String url = AppHelper.buildSignedUrlWithUser(parameters, userId, "customer.shop.product.getByBarcode", token);
        // The same four values are sent again as form fields of the POST body.
        OkHttpUtils.post()
                .url(url)
                .addParams("fields", "sku_list,product_name,product_code")
                .addParams("page_size", "10")
                .addParams("product_code", productCodeTxt)
                .addParams("barcode", barcodeTxt)
                .build()
                .execute(new StockQueryCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked: 100 carries the scanned text under "code", and 200
        // means the scan failed.
        switch (resultCode) {
            case 100:
                querying = false;
                skuList.clear();
                String code = data.getStringExtra("code");
                // The scanned code replaces the barcode text and is sent together with the current
                // product code.
                barcodeEdit.setText(code);
                String productCodeTxt = productCodeEdit.getText().toString();
                queryStock(productCodeTxt, code);
                break;
            case 200:
                Toast.makeText(this, "扫码失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_scan:
                Intent intent = new Intent(CheckingStockActivity.this, CheckingStockScanActivity.class);
                intent.putExtra("ScanMode", 256);
                // Request code 0 is not looked at on return; onActivityResult goes by the result
                // code alone.
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_search:
                if (!querying) {
                    String barcodeTxt = barcodeEdit.getText().toString();
                    String productCodeTxt = productCodeEdit.getText().toString();
                    // With both fields empty only the "请输入" prompt shows and no request is sent;
                    // one filled field is enough.
                    if (barcodeTxt.equals("") && productCodeTxt.equals("")) {
                        Toast.makeText(this, "请输入", Toast.LENGTH_SHORT).show();
                    }else {
                        querying = true;
                        skuList.clear();
                        queryStock(productCodeTxt, barcodeTxt);
                    }
                }
                break;
        }
    }

}
