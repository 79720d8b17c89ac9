// Part of the stand-in for com.zhy:okhttputils (not served): calls onResponse or onError of the
// app's Callback; posted to the main thread's Handler.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;

class MainThreadDelivery implements Runnable {

    final Callback callback;
    final Call call;
    final Exception error;
    final Object result;
    final int id;

    MainThreadDelivery(Callback callback, Call call, Exception error, Object result, int id) {
        this.callback = callback;
        this.call = call;
        this.error = error;
        this.result = result;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (callback == null) {
            return;
        }
        if (error != null) {
            callback.onError(call, error, id);
        } else {
            callback.onResponse(result, id);
        }
    }
}
