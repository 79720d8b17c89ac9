// Stands in for AndPermission's obfuscated facade class `a` (the app's callers use the release
// build's names); the rest of com.yanzhenjie.permission comes from the served
// com.yanzhenjie:permission:1.0.7. Each a(...) hands on to the real AndPermission:
//   a(Context, String[])            = AndPermission.hasPermission
//   a(Activity, List)               = AndPermission.hasAlwaysDeniedPermission
//   a(Activity).a(code).a(perms).a() = AndPermission.with(..).requestCode(..).permission(..).send()
//   a(Activity, code).a(text, l).a() = AndPermission.defaultSettingDialog(..).setNegativeButton(..).show()
//   a(Object, int, String[], int[]) = onRequestPermissionsResult: sends a framework permission
//                                     result to the target's @PermissionYes / @PermissionNo methods.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class a {

    private a() {
    }

    public static boolean a(Context context, String[] permissions) {
        return AndPermission.hasPermission(context, permissions);
    }

    public static boolean a(Activity activity, List<String> deniedPermissions) {
        return AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions);
    }

    public static Builder a(Activity activity) {
        return new Builder(AndPermission.with(activity));
    }

    public static SettingDialogBuilder a(Activity activity, int requestCode) {
        return new SettingDialogBuilder(AndPermission.defaultSettingDialog(activity, requestCode));
    }

    public static void a(Object target, int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(target, requestCode, permissions, grantResults);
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

    /** The request builder: a(int) = requestCode, a(String[]) = permission, a() = send. */
    public static final class Builder {

        private final RationaleRequest request;

        Builder(RationaleRequest request) {
            this.request = request;
        }

        public Builder a(int requestCode) {
            request.requestCode(requestCode);
            return this;
        }

        public Builder a(String[] permissions) {
            request.permission(permissions);
            return this;
        }

        public void a() {
            request.send();
        }
    }

    /** The settings dialog: a(String, listener) = setNegativeButton, a() = show. */
    public static final class SettingDialogBuilder {

        private final SettingDialog dialog;

        SettingDialogBuilder(SettingDialog dialog) {
            this.dialog = dialog;
        }

        public SettingDialogBuilder a(String text, DialogInterface.OnClickListener listener) {
            dialog.setNegativeButton(text, listener);
            return this;
        }

        public void a() {
            dialog.show();
        }
    }
}
