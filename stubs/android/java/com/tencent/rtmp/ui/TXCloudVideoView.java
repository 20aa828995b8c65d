// Stand-in for the Tencent video player SDK (a native player no JVM can run), written for this project.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tencent video player SDK's video view, written for this project: the SDK is a
 * native player that no package registry serves for a JVM. It is a plain FrameLayout that shows
 * no picture.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Releases the view; its children are removed.
     */
    public void onDestroy() {
        removeAllViews();
    }
}
