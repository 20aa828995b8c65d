package com.pellarex.baselibrary.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSettingUtil {

    /**
     * Settings shared by the in-app pages: scripts and DOM storage on, pages fitted to the width.
     */
    public static void generalSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
