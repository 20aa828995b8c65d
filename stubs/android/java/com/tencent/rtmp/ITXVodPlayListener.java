// Stand-in for the Tencent video player SDK (a native player no JVM can run), written for this project.
package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for the Tencent video player SDK's listener, written for this project: the SDK is a
 * native player that no package registry serves for a JVM.
 */
public interface ITXVodPlayListener {

    /**
     * A playback event, one of the TXLiveConstants.PLAY_EVT_* values, with its parameters.
     */
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    /**
     * The stream's state; VIDEO_WIDTH and VIDEO_HEIGHT give the picture size in pixels.
     */
    void onNetStatus(TXVodPlayer player, Bundle status);
}
