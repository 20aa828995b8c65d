// Stand-in for the Tencent video player SDK (a native player no JVM can run), written for this project.
package com.tencent.rtmp;

/**
 * Stand-in for the Tencent video player SDK's constants, written for this project: the SDK is a
 * native player that no package registry serves for a JVM. The values are this stand-in's own
 * choice; the app only needs them distinct, and apart from the -2301 it compares with.
 */
public class TXLiveConstants {

    /** Playback has started or restarted. */
    public static final int PLAY_EVT_PLAY_BEGIN = 1;
    /** Sent once a second while playing, with the position and duration in the Bundle. */
    public static final int PLAY_EVT_PLAY_PROGRESS = 2;
    /** Playback reached the end of the media. */
    public static final int PLAY_EVT_PLAY_END = 3;

    /** Bundle key of the position in milliseconds (int). */
    public static final String EVT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    /** Bundle key of the duration in milliseconds (int). */
    public static final String EVT_PLAY_DURATION_MS = "EVT_PLAY_DURATION_MS";

    /** Scales the picture to fill the view, cropping what overflows. */
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    /** Scales the picture to fit inside the view, keeping its aspect ratio. */
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
}
