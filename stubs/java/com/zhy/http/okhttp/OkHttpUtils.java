// Stands in for com.zhy:okhttputils (not served): the entry point of a small working replacement
// over okhttp3. It keeps the shared client and makes the main-thread handler for callbacks.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient client;

    private OkHttpUtils() {
    }

    /**
     * Uses the given client for every later request; null goes back to a default client.
     */
    public static synchronized void initClient(OkHttpClient okHttpClient) {
        // Each call replaces the client; in okhttputils only the first initClient builds the
        // instance, and later calls are ignored.
        client = okHttpClient;
    }

    /**
     * Starts a POST request (form fields, or multipart once a file is added).
     */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * A handler on the main looper, made per call so it always follows the current main looper.
     */
    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
