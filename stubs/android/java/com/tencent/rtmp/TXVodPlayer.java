// Stand-in for the Tencent video player SDK (a native player no JVM can run), written for this project.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the Tencent video player SDK's on-demand player, written for this project: the SDK
 * is a native player that no package registry serves for a JVM, so this plays nothing. It keeps
 * the calls' state and reports playback of a fixed-length medium as the real player would.
 *
 * On the main thread, every media plays for {@link #DURATION_MS}: PLAY_EVT_PLAY_BEGIN and one
 * onNetStatus when playback starts or resumes, PLAY_EVT_PLAY_PROGRESS once a second while playing,
 * and PLAY_EVT_PLAY_END when the end is reached. A URL ending in ".mp3" is audio and reports a
 * picture size of 0 x 0, other URLs {@link #VIDEO_WIDTH} x {@link #VIDEO_HEIGHT}.
 */
public class TXVodPlayer {

    public static final int DURATION_MS = 10000;
    public static final int VIDEO_WIDTH = 1280;
    public static final int VIDEO_HEIGHT = 720;
    private static final int TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private ITXVodPlayListener listener;
    private int renderMode;
    private boolean autoPlay = true;
    private boolean mute;
    private String url;
    private boolean playing;
    private int positionMs;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView playerView) {
        this.playerView = playerView;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    /**
     * Loads the URL from its start, replacing what was loaded; playback begins at once with
     * auto-play on, else at resume(). Returns 0, or -1 for an empty URL, which loads nothing.
     */
    public int startVodPlay(String url) {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        positionMs = 0;
        if (url == null || url.isEmpty()) {
            this.url = null;
            return -1;
        }
        this.url = url;
        if (autoPlay) {
            play();
        }
        return 0;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Continues a loaded medium from its position, or from its start once it has ended. Does
     * nothing while playing or with nothing loaded.
     */
    public void resume() {
        if (url == null || playing) {
            return;
        }
        if (positionMs >= DURATION_MS) {
            positionMs = 0;
        }
        play();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /**
     * Stops and unloads the medium; no events follow.
     */
    public int stopPlay(boolean isNeedClearLastImg) {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        url = null;
        positionMs = 0;
        return 0;
    }

    private void play() {
        playing = true;
        boolean audio = url.endsWith(".mp3");
        handler.post(() -> {
            notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            Bundle status = new Bundle();
            status.putInt("VIDEO_WIDTH", audio ? 0 : VIDEO_WIDTH);
            status.putInt("VIDEO_HEIGHT", audio ? 0 : VIDEO_HEIGHT);
            if (listener != null) {
                listener.onNetStatus(this, status);
            }
        });
        handler.postDelayed(tick, TICK_MS);
    }

    private void tick() {
        positionMs = Math.min(positionMs + TICK_MS, DURATION_MS);
        boolean ended = positionMs >= DURATION_MS;
        if (ended) {
            playing = false;
        } else {
            handler.postDelayed(tick, TICK_MS);
        }
        Bundle progress = new Bundle();
        progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, positionMs);
        progress.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, DURATION_MS);
        notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
        if (ended) {
            notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        }
    }

    private void notifyEvent(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }
}
