// Stand-in for Umeng share's Log (not served by any registry here): writes to Android's log.
package com.umeng.socialize.utils;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
