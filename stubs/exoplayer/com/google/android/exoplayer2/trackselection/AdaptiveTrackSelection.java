/*
 * Stand-in for the ExoPlayer 2 class of the same name, which is not served in the version that
 * DigitalLibraryAdapter calls. Only the called members; it plays nothing.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class AdaptiveTrackSelection {

    public static final class Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
