// Stands in for com.zhy:okhttputils' StringCallback (not served): delivers the response body as
// a String.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * The app's subclasses override either onResponse(String,int) or onResponse(Object,int), so the
 * type argument is Object (an Object override would clash with a String one otherwise) and the
 * Object form hands on to the String form. The delivered value is always the body String.
 */
public abstract class StringCallback extends Callback<Object> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }

    @Override
    public void onResponse(Object response, int id) {
        onResponse((String) response, id);
    }

    /**
     * An empty default here; in okhttputils this method is abstract, so subclasses must implement
     * it.
     */
    public void onResponse(String response, int id) {
    }
}
