/*
 * Static helper that looks up resource ids by name and type within the app's package. init must be
 * called first, because every lookup uses the resources and package name it stores.
 */
package com.gallevik.zxkj.zxerp.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 依据资源名获取id
 */
public class ResourceHelper {
    private static Resources resources;
    private static String packageName;

    /**
     * Sets the resources and package name that the lookups below use.
     */
    public static void init(Context context) {
        resources = context.getResources();
        packageName = context.getPackageName();
    }

    public static int getLayoutId(String name) {
        // getIdentifier returns 0 when no resource of that name and type exists.
        return resources.getIdentifier(name, "layout", packageName);
    }

    public static int getIdId(String name) {
        return resources.getIdentifier(name, "id", packageName);
    }

    public static int getDimenId(String name) {
        return resources.getIdentifier(name, "dimen", packageName);
    }

    public static int getStringId(String name) {
        return resources.getIdentifier(name, "string", packageName);
    }

    public static String getString(String name) {
        int id = getStringId(name);
        // An unknown name gives id 0, and getString then throws Resources.NotFoundException.
        return resources.getString(id);
    }
}
