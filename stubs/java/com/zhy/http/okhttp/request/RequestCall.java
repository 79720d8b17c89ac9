// Stands in for com.zhy:okhttputils' RequestCall (not served): sends a built request
// asynchronously through the shared okhttp3 client and reports to a Callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Has no readTimeOut, writeTimeOut, connTimeOut, cancel or synchronous execute(), which
 * okhttputils' RequestCall offers.
 */
public class RequestCall {

    private final Request request;
    private final RuntimeException buildError;
    private final int id = 0;

    public RequestCall(Request request, RuntimeException buildError) {
        this.request = request;
        this.buildError = buildError;
    }

    public Request getRequest() {
        return request;
    }

    /**
     * Enqueues the request. The callback gets onResponse with the parsed body for a 2xx status,
     * and onError otherwise (other status, network failure, or a request that could not be
     * built), always on the main thread.
     */
    public void execute(Callback callback) {
        if (request == null) {
            OkHttpUtils.getMainHandler().post(new MainThreadDelivery(callback, null, buildError, null, id));
            return;
        }
        Call call = OkHttpUtils.getClient().newCall(request);
        call.enqueue(new ResponseDelivery(callback, id));
    }
}
