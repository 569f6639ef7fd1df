/*
 * Stand-in for the V5KF customer-chat SDK (not served by any registry): its log helper, writing to
 * android.util.Log.
 */
package com.v5kf.client.lib;

import android.util.Log;

public class Logger {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
