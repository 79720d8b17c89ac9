/*
 * WebView client for the logistics page that keeps every link the user follows inside the same
 * WebView.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LogisticsWebViewClient extends WebViewClient {

    final LogisticsInfoActivity activity;

    LogisticsWebViewClient(LogisticsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true means this client handles the navigation itself.
        view.loadUrl(url);
        return true;
    }
}
