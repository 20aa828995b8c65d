/*
 * Rejects clicks that arrive within one second of the last accepted click, across all callers.
 */
package com.pellarex.baselibrary.utils;

public class ClickHelperUtil {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
