/*
 * Stand-in for the ExoPlayer 2 class of the same name, which is not served in the version that
 * DigitalLibraryAdapter calls. Only the called members; it plays nothing.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}
