// Stands in for com.zhy:okhttputils' Callback<T> (not served): turns a successful response into
// a T on the network thread; onError/onResponse are then called on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * No onBefore, onAfter or inProgress hooks, which okhttputils' Callback has.
 */
public abstract class Callback<T> {

    /**
     * Reads the body of a 2xx response; called off the main thread. A thrown exception is
     * reported through onError.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
