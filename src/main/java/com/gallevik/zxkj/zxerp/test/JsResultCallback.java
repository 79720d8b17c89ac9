/*
 * Receives the string result of evaluated JavaScript and passes it to handleResult, whose body is
 * empty, so the result is dropped.
 */
package com.gallevik.zxkj.zxerp.test;

import android.webkit.ValueCallback;

class JsResultCallback implements ValueCallback<String> {
    JsResultCallback(PrintClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onReceiveValue(String value) {
        handleResult(value);
    }

    public void handleResult(String result) {
    }

    final PrintClickListener clickListener;
}
