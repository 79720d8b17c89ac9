/*
 * Click handler that runs the page's printText() function in the activity's WebView.
 */
package com.gallevik.zxkj.zxerp.test;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

class PrintClickListener implements View.OnClickListener {
    PrintClickListener(LpTestActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onClick(View v) {
        // evaluateJavascript exists only from KitKat, so older versions load a javascript: URL and
        // get no result back.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            activity.webView.loadUrl("javascript:printText()");
        }else{
            activity.webView.evaluateJavascript("javascript:printText()", new JsResultCallback(this));
        }
    }

    final LpTestActivity activity;
}
