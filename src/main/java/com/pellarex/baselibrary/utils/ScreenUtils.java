/*
 * Static helpers that turn dp into pixels, read the display size and status bar height, and hide
 * the soft keyboard, using the context's display metrics or the utilcode bar and keyboard helpers.
 */
package com.pellarex.baselibrary.utils;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return BarUtils.getStatusBarHeight();
    }

    public static void hideInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
