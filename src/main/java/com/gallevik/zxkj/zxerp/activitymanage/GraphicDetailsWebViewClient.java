/*
 * Keeps link navigation inside the graphic-details WebView: each requested URL is loaded into the
 * same view, and page-finished handling stays the default.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GraphicDetailsWebViewClient extends WebViewClient {

    final GraphicDetailsActivity activity;

    GraphicDetailsWebViewClient(GraphicDetailsActivity activity) {
        this.activity = activity;
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    /**
     * Returning true tells the WebView the load is handled here, so no outside app is asked to
     * open the link.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
