/*
 * Runs once per process: onCreate stores the instance, registers the app with utilcode, sets
 * default refresh header and footer creators and initialises the network layer. It also serves as
 * the network layer's INetworkRequiredInfo and holds a photo list shared between screens.
 */
package com.zenvira;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.pellarex.network.base.BaseNetworkApi;
import com.pellarex.network.base.INetworkRequiredInfo;
import com.pellarex.pellarex.BuildConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvira.pellarex.net.dto.preview.LocalImageData;

import java.util.List;

/**
 * Sets up the libraries and the network layer at process start, and holds the album photo list
 * between the album screens.
 */
public class PellaRexApplication extends Application implements INetworkRequiredInfo {

    private static PellaRexApplication instance;

    private List<LocalImageData> photoList;

    public static PellaRexApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other setup steps so getInstance already returns this object while they
        // run.
        instance = this;
        // No manifest merging here, so utilcode's init provider never runs.
        Utils.init(this);
        // The default creators apply to SmartRefreshLayout instances created after these calls
        // that set no header or footer of their own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // Reads the stored environment through getApplicationContext, so it needs this object to
        // be fully created.
        BaseNetworkApi.init(this);
    }

    public List<LocalImageData> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<LocalImageData> photoList) {
        this.photoList = photoList;
    }

    /**
     * Returns this, which BaseNetworkApi.init uses to open the preferences file.
     */
    @Override
    public Application getApplicationContext() {
        return this;
    }

    @Override
    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    @Override
    public String getAppVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public String getAppVersionCode() {
        // The int version code is passed on as its decimal string, for example 42 becomes "42".
        return String.valueOf(BuildConfig.VERSION_CODE);
    }
}
