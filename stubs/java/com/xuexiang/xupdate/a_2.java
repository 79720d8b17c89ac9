// Stands in for XUpdate's entry point (obfuscated as a_2; XUpdate is not served): a() gives the
// single instance and a(Application) initialises it.
package com.xuexiang.xupdate;

import android.app.Application;

public class a_2 {

    private static a_2 instance;

    private Application application;

    private a_2() {
    }

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /**
     * Keeps the application context; no update check is started here.
     */
    public void a(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
