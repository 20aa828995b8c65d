// Stand-in for the Tencent video player SDK (a native player no JVM can run), written for this project.
package com.tencent.rtmp;

/**
 * Stand-in for the Tencent video player SDK's configuration, written for this project: the SDK
 * is a native player that no package registry serves for a JVM. It only keeps the values.
 */
public class TXVodPlayConfig {

    private String cacheFolderPath;
    private int maxCacheItems;

    public void setCacheFolderPath(String cacheFolderPath) {
        this.cacheFolderPath = cacheFolderPath;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }
}
