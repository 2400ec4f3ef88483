package com.app.youqu.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id, or "" when it has none.
 */
public class GetDeviceid {

    public static String id(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
