package com.gallevik.zxkj.zxerp.activitymanage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GraphicDetailsWebViewClient extends WebViewClient {

    final GraphicDetailsActivity activity;

    GraphicDetailsWebViewClient(GraphicDetailsActivity graphicdetailsactivity) {
        activity = graphicdetailsactivity;
    }

    public void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
    }

    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        webview.loadUrl(s);
        return true;
    }
}
