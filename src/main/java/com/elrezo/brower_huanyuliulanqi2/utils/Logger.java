/*
 * Thin wrapper that writes each message to Android's error-level log.
 */
package com.elrezo.brower_huanyuliulanqi2.utils;

import android.util.Log;

/**
 * Log 日志类
 */
public class Logger {

    public static void logE(String tag, String msg){
        Log.e(tag, msg);
    }
}
