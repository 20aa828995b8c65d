/*
 * A view whose height is fixed at the status bar height, which ScreenUtils reads at construction,
 * while its width follows the parent's measure spec.
 */
package com.pellarex.baselibrary.base.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pellarex.baselibrary.utils.ScreenUtils;

/**
 * Desc: 自定义状态栏高度的View
 */
public class MStatusBarView extends View {

    private int mHeight;

    public MStatusBarView(Context context) {
        super(context);
        mHeight = ScreenUtils.getStatusBarHeight(context);
    }

    public MStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeight = ScreenUtils.getStatusBarHeight(context);
    }

    public MStatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeight = ScreenUtils.getStatusBarHeight(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so the XML layout_height has no effect; with an UNSPECIFIED
        // width spec the width may be zero.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeight);
    }
}
