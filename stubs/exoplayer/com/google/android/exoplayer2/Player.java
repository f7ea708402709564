/*
 * Stand-in for the ExoPlayer 2 class of the same name, which is not served in the version that
 * DigitalLibraryAdapter calls. Only the called members; it plays nothing.
 */
package com.google.android.exoplayer2;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    void setRepeatMode(int repeatMode);

    void setPlayWhenReady(boolean playWhenReady);

    void stop();
}
