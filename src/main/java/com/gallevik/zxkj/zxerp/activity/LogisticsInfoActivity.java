/*
 * Shows a logistics page in a WebView. start passes the URL as "url_logistics", onCreate stores
 * it, and initWebView sets up the view, loads the page and makes the back image close the screen.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;

public class LogisticsInfoActivity extends BaseActivity implements View.OnClickListener {

    private String logisticsUrl;

    /**
     * 初始化WebView
     */
    private void initWebView() {

        ImageView backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        WebView webView = (WebView) findViewById(R.id.logistics_web_view);
        // Navigation inside the WebView goes through LogisticsWebViewClient.
        webView.setWebViewClient(new LogisticsWebViewClient(this));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network rather than reuse cached copies,
        // so each opening shows current data.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With wide viewport and overview mode together, a page that declares a wide viewport is
        // laid out at that width and zoomed out to fit the screen, and the built-in zoom set above
        // lets the user enlarge it.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.loadUrl(logisticsUrl);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, LogisticsInfoActivity.class);
        intent.putExtra("url_logistics", url);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_info);
        // Read before initWebView, which passes it to loadUrl.
        logisticsUrl = getIntent().getStringExtra("url_logistics");
        initWebView();
    }
}
