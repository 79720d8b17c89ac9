/*
 * Activity that hosts a WebView with JavaScript enabled, loads a bundled HTML page into it, and
 * exposes a JsBridge to the page's scripts. It also attaches an LPAPI instance to the WebView. The
 * print button calls the page's printText() function, and lpApi is quit in onDestroy.
 */
package com.gallevik.zxkj.zxerp.test;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.syrovia.lpapi.LPAPI;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;

public class LpTestActivity extends BaseActivity {

    private String tag = "LpTestActivity" ;
    WebView webView;
    private LPAPI lpApi;
    private void initWebView() {
        webView = ((WebView) findViewById(R.id.webView));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置这个参数使得支持javascript的console.log调试功能
        webView.setWebChromeClient(new WebChromeClient());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lp_test);
        // initWebView must run first, because initJsBridge uses the webView field it sets.
        initWebView();
        initJsBridge();
    }

    private void initJsBridge() {
        lpApi = LPAPI.Factory.createInstance(webView);
        webView.loadUrl("file:///android_asset/index.html");
        webView.addJavascriptInterface(new JsBridge(this), "liu");
        findViewById(R.id.print).setOnClickListener(new PrintClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // lpApi is set only in onCreate, so this assumes onCreate completed.
        lpApi.quit();
        super.onDestroy();
    }

}
