package com.pellarex.network.base;

import android.app.Application;

/**
 * @描述 网络请求框架所需的宿主信息
 */

public interface INetworkRequiredInfo {

    /**
     * Supplied by the host app; PellaRexApi adds no headers while this is null.
     */
    Application getApplicationContext();

    boolean isDebug();

    String getAppVersionName();

    String getAppVersionCode();
}
