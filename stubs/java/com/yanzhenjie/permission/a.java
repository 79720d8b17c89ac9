// Stands in for the permission-result dispatch that the served com.yanzhenjie:permission:1.0.7
// lacks, under the name of AndPermission's obfuscated facade class `a` that the app calls; the
// rest of com.yanzhenjie.permission comes from 1.0.7 itself. onRequestPermissionsResult sends a
// framework permission result to the target's @PermissionYes / @PermissionNo methods.
package com.yanzhenjie.permission;

import android.content.pm.PackageManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class a {

    private a() {
    }

    /**
     * Calls the target's methods annotated @PermissionYes(requestCode) with the granted permissions
     * when every permission was granted, else its @PermissionNo(requestCode) methods with the denied
     * ones. The methods may be private and take a List&lt;String&gt; or nothing.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        for (int i = 0; permissions != null && i < permissions.length; i++) {
            boolean ok = grantResults != null && i < grantResults.length
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permissions[i]);
        }
        if (denied.isEmpty()) {
            invokeAnnotated(target, requestCode, true, granted);
        } else {
            invokeAnnotated(target, requestCode, false, denied);
        }
    }

    private static void invokeAnnotated(Object target, int requestCode, boolean yes, List<String> list) {
        if (target == null) {
            return;
        }
        for (Class<?> type = target.getClass(); type != null && type != Object.class;
             type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                int code;
                if (yes && method.isAnnotationPresent(PermissionYes.class)) {
                    code = method.getAnnotation(PermissionYes.class).value();
                } else if (!yes && method.isAnnotationPresent(PermissionNo.class)) {
                    code = method.getAnnotation(PermissionNo.class).value();
                } else {
                    continue;
                }
                if (code != requestCode) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    if (method.getParameterTypes().length == 0) {
                        method.invoke(target);
                    } else {
                        method.invoke(target, list);
                    }
                } catch (Exception e) {
                    throw new RuntimeException("Permission callback failed: " + method, e);
                }
            }
        }
    }
}
