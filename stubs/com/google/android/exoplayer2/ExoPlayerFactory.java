// Stand-in for ExoPlayerFactory, gone from ExoPlayer 2.14.2.
package com.google.android.exoplayer2;

import android.content.Context;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(Context context, RenderersFactory renderersFactory,
            TrackSelector trackSelector) {
        return new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).build();
    }
}
