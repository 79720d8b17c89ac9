// Part of the stand-in for com.zhy:okhttputils (not served): receives the okhttp3 result on the
// network thread, parses it with the app's Callback and hands the outcome to the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Hands an okhttp3 outcome, parsed by the app's Callback, to the main thread; it tests
 * response.isSuccessful(), where okhttputils asks Callback.validateReponse, so overriding that
 * does nothing.
 */
class ResponseDelivery implements okhttp3.Callback {

    final Callback callback;
    final int id;

    ResponseDelivery(Callback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliver(call, e, null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (call.isCanceled()) {
                deliver(call, new IOException("Canceled!"), null);
                return;
            }
            if (!response.isSuccessful()) {
                deliver(call, new IOException("request failed, response code is: " + response.code()), null);
                return;
            }
            Object result = callback.parseNetworkResponse(response, id);
            deliver(call, null, result);
        } catch (Exception e) {
            deliver(call, e, null);
        } finally {
            if (response.body() != null) {
                response.body().close();
            }
        }
    }

    private void deliver(Call call, Exception error, Object result) {
        if (callback != null) {
            OkHttpUtils.getMainHandler().post(new MainThreadDelivery(callback, call, error, result, id));
        }
    }
}
