/*
 * Reads the app's own version facts through PackageManager for its own package name; when the
 * package lookup fails, each method returns an empty or zero value instead of throwing.
 */
package com.app.youqu.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's own version facts, from the manifest.
 */
public class AppUtils {

    /**
     * The version name kept in the manifest's meta-data APP_VERSION, which the version check
     * compares with the server's.
     */
    public static String getAppMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Without any meta-data bundle the answer is ""; with a bundle that lacks APP_VERSION,
            // Bundle.getString gives null.
            return info.metaData == null ? "" : info.metaData.getString("APP_VERSION");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Shared by both version getters; null signals that the package lookup failed, which they turn
     * into 0 or "".
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
