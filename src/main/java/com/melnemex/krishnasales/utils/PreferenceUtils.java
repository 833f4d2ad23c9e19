package com.melnemex.krishnasales.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's one preference file. An unset string reads as "" and an unset
 * boolean as false, so callers compare with those instead of null.
 */
public class PreferenceUtils {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Constant.PreferenceConstant.LOGIN_DATA, Context.MODE_PRIVATE);
    }

    public static String getString(String key, Context context) {
        return getPreferences(context).getString(key, "");
    }

    public static void setString(String key, String value, Context context) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, Context context) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value, Context context) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void removeKey(String key, Context context) {
        getPreferences(context).edit().remove(key).apply();
    }

    public static void clearAll(Context context) {
        getPreferences(context).edit().clear().apply();
    }
}
