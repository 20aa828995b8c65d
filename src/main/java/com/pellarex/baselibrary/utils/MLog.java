package com.pellarex.baselibrary.utils;

import android.util.Log;

import com.pellarex.pellarex.BuildConfig;

/**
 * Error-level log that writes only while BuildConfig.LOG_DEBUG is on.
 */
public class MLog {

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
