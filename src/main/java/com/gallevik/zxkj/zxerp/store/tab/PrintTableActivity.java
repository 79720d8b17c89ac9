/*
 * Hosts a WebView that loads a local HTML label page and lets native code fill in its prices. The
 * page calls back through JsBridge to open SearchTableActivity. That screen's result code 200
 * carries the market price, VIP price and barcode, which onActivityResult pushes into the page
 * through setPrice. Tapping the level row fetches customer levels, and picking one refetches the
 * stored barcode at that level through ProductScanCallback, which also ends in updatePrice. Fields
 * are package-private because those helper classes read and write them directly.
 */
package com.gallevik.zxkj.zxerp.store.tab;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovia.lpapi.LPAPI;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.UserLevelBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 打印吊牌
 */
public class PrintTableActivity extends BaseActivity implements View.OnClickListener {
    String logTag = PrintTableActivity.class.getSimpleName();
    /**
     * Shared with LevelCallback, which refills it, and with LevelSelectListener, which indexes it
     * by picker position.
     */
    ArrayList<UserLevelBean.DataBean> levels = new ArrayList<>();
    TextView levelView;
    View container;
    /**
     * Empty means no customer level; it is sent as level_id on product lookups and handed to the
     * search screen when it opens.
     */
    String levelId = "";
    /**
     * Assigned only from a search result in onActivityResult, so it stays empty until a first
     * search returns.
     */
    String barcode = "";
    /**
     * Last prices written by ProductScanCallback or ProductSelectListener just before they call
     * updatePrice.
     */
    String marketPrice = "";
    String vipPrice = "";
    private WebView webView;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PrintTableActivity.class);
        context.startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    final void updatePrice(String marketPrice1, String vipPrice1, String code) {
        // evaluateJavascript exists only from API 19, so older devices load a javascript: URL
        // instead; both call the page's setPrice with the three values as single-quoted strings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript:setPrice('" + escapeJs(marketPrice1) + "','" + escapeJs(vipPrice1) + "','" + escapeJs(code) + "')");
        } else {
            webView.evaluateJavascript("javascript:setPrice('" + escapeJs(marketPrice1) + "','" + escapeJs(vipPrice1) + "','" + escapeJs(code) + "')", new JsResultCallback(this));
        }

    }

    // 转义后再放进单引号的 JS 字符串里
    private static String escapeJs(String value) {
        // A null value becomes the four letters null, which then sit inside the quotes as an
        // ordinary string.
        if (value == null) {
            return "null";
        }
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; for example it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private void initViews() {
        ImageView backBtn = findViewById(R.id.iv_title_back);
        backBtn.setOnClickListener(this);
        LinearLayout priceBtn = findViewById(R.id.ll_status_choose);
        priceBtn.setOnClickListener(this);
        container = findViewById(R.id.layout_search);
        levelView = findViewById(R.id.tv_choose_status);
        priceBtn.setOnClickListener(this);
        webView = findViewById(R.id.web_card);
        WebSettings webSettings = webView.getSettings();
        // Script must be enabled both for the page's setPrice and for its call back into
        // showAndroid.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        LPAPI.Factory.createInstance(webView);
        webView.loadUrl("file:///android_asset/index.html");
        // The page reaches the bridge as liu, so its script calls liu.showAndroid() to open the
        // search screen.
        webView.addJavascriptInterface(new JsBridge(this), "liu");
    }

    public void fetchUserLevels() {
        // 客户等级
        TreeMap<String, String> customerParams = new TreeMap<>();
        // An empty parameter map is still signed, together with the userId and token inherited
        // from BaseActivity.
        String url = AppHelper.buildSignedUrlWithUser(customerParams, userId, "customer.shop.user.level", token);
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new LevelCallback(this));
    }

    public void fetchProductByBarcode() {
        // The same four parameters go into the sorted map that is signed into the URL and also
        // into the POST body.
        TreeMap<String, String> relationParams = new TreeMap<>();
        final String fields = "market_price,cost_price,whole_price,product_name,product_id,sale_num,product_code,main_pic,pur_price,stock_num,step_price,sku_list";
        relationParams.put("fields", fields);
        relationParams.put("is_show_soldout_product", "1");
        relationParams.put("barcode", barcode);
        relationParams.put("level_id", levelId);
        String getProudUrl = AppHelper.buildSignedUrlWithUser(relationParams, userId, "customer.shop.product.getByBarcode", token);
        OkHttpUtils
                .post()
                .url(getProudUrl)
                .addParams("fields", fields)
                .addParams("is_show_soldout_product", "1")
                .addParams("barcode", barcode)
                .addParams("level_id", levelId)
                .build()
                .execute(new ProductScanCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked. 200 is what the search screen sets on success; its back
        // button sets 300, which falls to default and changes nothing.
        switch (resultCode) {
            case 200: {
                String newMarketPrice = data.getStringExtra("marketPrice");
                String newVipPrice = data.getStringExtra("vip_price");
                // Kept so a later level change can refetch this same product.
                barcode = data.getStringExtra("code");
                Log.d(logTag, 200 + newMarketPrice + newVipPrice);
                updatePrice(newMarketPrice, newVipPrice, barcode);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back: {
                PrintTableActivity.this.finish();
                break;
            }
            case R.id.ll_status_choose: {
                // 点击选择会员
                fetchUserLevels();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_print_table);
        initViews();
    }
}
