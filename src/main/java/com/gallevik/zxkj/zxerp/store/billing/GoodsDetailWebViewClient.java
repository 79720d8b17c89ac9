/*
 * WebView client for the goods detail page; onPageFinished only calls the default behaviour.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GoodsDetailWebViewClient extends WebViewClient {
    final StoreGoodsDetailActivity activity;

    GoodsDetailWebViewClient(StoreGoodsDetailActivity storeGoodsDetailActivity) {
        this.activity = storeGoodsDetailActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link is reloaded inside the same WebView, and returning true tells the WebView
        // that the app has handled the URL itself.
        view.loadUrl(url);
        return true;
    }
}
