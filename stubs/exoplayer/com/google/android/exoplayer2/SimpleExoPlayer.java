/*
 * Stand-in for the ExoPlayer 2 class of the same name, which is not served in the version that
 * DigitalLibraryAdapter calls. Only the called members; it plays nothing.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

public class SimpleExoPlayer implements Player {
    private ExtractorMediaSource mediaSource;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean playWhenReady;

    public void prepare(ExtractorMediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public ExtractorMediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** True while the player has been asked to play and not stopped since. */
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void stop() {
        playWhenReady = false;
    }

    /** Stops and lets go of the media; the player is not used again. */
    public void release() {
        playWhenReady = false;
        mediaSource = null;
    }
}
