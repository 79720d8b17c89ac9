// Stands in for the label printer SDK's com.syrovia.common.GlobalContext (not served): the
// application context, set with setContext or else taken from the running application.
package com.syrovia.common;

import android.content.Context;

public final class GlobalContext {

    private static Context context;

    private GlobalContext() {
    }

    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }

    /** The context set, else the current application, else null. */
    public static Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (Throwable t) {
                // No running application: stays null.
            }
        }
        return context;
    }
}
