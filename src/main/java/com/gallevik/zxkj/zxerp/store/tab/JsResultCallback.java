/*
 * Receives the value returned when setPrice is run through evaluateJavascript and hands it, cast
 * to String, to onJsResult.
 */
package com.gallevik.zxkj.zxerp.store.tab;

import android.webkit.ValueCallback;

class JsResultCallback implements ValueCallback {
    final PrintTableActivity activity;

    JsResultCallback(PrintTableActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onReceiveValue(Object value) {

        onJsResult((String) value);
    }

    public void onJsResult(String result) {


    }
}
