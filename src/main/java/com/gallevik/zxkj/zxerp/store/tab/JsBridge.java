/*
 * Lets the label page's script ask the print screen to open barcode search; bridge calls arrive
 * off the main thread, so the launch is posted with runOnUiThread.
 */
package com.gallevik.zxkj.zxerp.store.tab;

import android.webkit.JavascriptInterface;

public class JsBridge {
    final PrintTableActivity activity;

    public JsBridge(PrintTableActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showAndroid() {
        activity.runOnUiThread(new StartSearchRunnable(this));
    }
}
