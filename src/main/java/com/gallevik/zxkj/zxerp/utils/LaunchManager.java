/*
 * Classifies the current launch by comparing the installed version name with the one saved in the
 * launchmode preferences, and keeps the result in a single shared instance. checkLaunchMode must
 * run before getLaunchMode, which otherwise returns the default 3.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

// 判断启动模式：1 首次启动，2 升级后启动，3 重复启动
public class LaunchManager {
    private static LaunchManager instance;
    private int launchMode = 3;
    private boolean checked = false;

    public static LaunchManager getInstance() {
        if (instance == null) {
            instance = new LaunchManager();
        }
        return instance;
    }

    /**
     * 取当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public void checkLaunchMode(Context context) {
        SharedPreferences sp = context.getSharedPreferences("launchmode", Context.MODE_PRIVATE);
        // Only the first call in a process reads and updates the preference, so later calls keep
        // the mode found then.
        if (!checked) {
            checked = true;
            String lastVersion = sp.getString("lastVersion", "");
            String versionName = getVersionName(context);
            // getVersionName returns an empty string on failure, and that empty value is saved.
            // The next launch then reads empty again and also reports 1.
            if (TextUtils.isEmpty(lastVersion)) {
                launchMode = 1;
                // commit writes synchronously, so the version is stored before the method returns.
                sp.edit().putString("lastVersion", versionName).commit();
                return;
            }

            if (!versionName.equals(lastVersion)) {
                launchMode = 2;
                sp.edit().putString("lastVersion", versionName).commit();
            } else {
                launchMode = 3;
            }
        }
    }

    public int getLaunchMode() {
        return launchMode;
    }
}
