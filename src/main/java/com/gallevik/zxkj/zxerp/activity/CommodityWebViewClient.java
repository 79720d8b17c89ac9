/*
 * Web view client for the commodity detail page. It loads every requested link in the same web
 * view and returns true, so links are not handed to another app. onPageFinished only defers to the
 * base class.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommodityWebViewClient extends WebViewClient {
  CommodityWebViewClient(final CommodityDetailActivity activity) {
    this.activity = activity;
  }

  final CommodityDetailActivity activity;

  @Override public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }
}
