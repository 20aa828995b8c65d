package com.zenvira.pellarex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the in-app pages, inflated from layouts.
 */
public class MWebView extends WebView {

    public MWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
