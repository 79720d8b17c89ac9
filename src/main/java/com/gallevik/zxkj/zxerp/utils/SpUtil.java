/*
 * Small wrappers over private SharedPreferences files, where aUserInfo or aSp names the file and
 * aKey or aName names the entry. Every write uses commit, so it reaches storage before the method
 * returns.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    public static String getPreference(Context aContext, String aUserInfo, String aKey) {
        SharedPreferences mPreferences = aContext.getSharedPreferences(aUserInfo, Context.MODE_PRIVATE);
        // A missing key reads as an empty string, so a caller cannot tell a missing key from a
        // stored empty value.
        String mSavedInstanceSession = mPreferences.getString(aKey, "");
        return mSavedInstanceSession;
    }

    public static void putBooleanPreference(Context aContext, String aUserInfo, String aKey, Boolean aValue) {
        SharedPreferences mPreferences = aContext.getSharedPreferences(aUserInfo, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPreferences.edit();
        // aValue is a Boolean object that is unboxed here, so null throws NullPointerException.
        mEditor.putBoolean(aKey, aValue);
        mEditor.commit();
    }

    public static void putStringPreference(Context aContext, String aUserInfo, String aKey, String aValue) {
        SharedPreferences mPreferences = aContext.getSharedPreferences(aUserInfo, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPreferences.edit();
        mEditor.putString(aKey, aValue);
        mEditor.commit();
    }

    public static boolean removePreference(Context aContext, String aSp, String aName) {
        SharedPreferences mPreferences = aContext.getSharedPreferences(aSp, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPreferences.edit().remove(aName);
        // Returns the result of commit, which is true when the removal was written.
        return mEditor.commit();
    }
}
