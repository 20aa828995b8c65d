/*
 * Callback that receives two wheels' tags and their selected strings together in one onSelected
 * call.
 */
package com.pellarex.baselibrary.base.wheelview;

import androidx.annotation.NonNull;

/**
 * Desc: 滑轮连环监听
 */
public interface OnWheelViewConcatenatedListener {

    void onSelected(int wheelViewTag_first, @NonNull String selectFirstStr, int wheelViewTag_second, @NonNull String selectSecondStr);
}
