/*
 * Plays a single video from a path or URI string onto a given Surface using ExoPlayer, keeping the
 * player in a static field shared across calls. Each call releases any earlier player, then builds
 * a new one, wraps the parsed URI in a progressive media source, attaches the surface, prepares it
 * and starts playback.
 */
package com.cyvarel.exoplayerdemo;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class PlayVideo {
    private static final String TAG = "PlayVideo";
    /**
     * Holds at most one live player; each playVideo call replaces it.
     */
    static SimpleExoPlayer exoPlayer;
    static DataSource.Factory dataSourceFactory;

    public static void playVideo(Context context, String filePath, Surface surface) {

        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Adaptive track selection driven by the measured bandwidth.
        ExoTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // Releasing the old player before the field is overwritten frees its resources, since it
        // becomes unreachable through this field afterwards.
        if (exoPlayer != null) exoPlayer.release();
        // Create the player instance.
        exoPlayer = ExoPlayerFactory.newSimpleInstance(context, new DefaultRenderersFactory(context), trackSelector);
        Uri videoUri = Uri.parse(filePath);

        // The null argument supplies no transfer listener for this factory.
        dataSourceFactory = new DefaultDataSourceFactory(
                context, Util.getUserAgent(context, "MyApplication"), null);

        // A progressive source reads the media as one continuous stream.
        MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);
        exoPlayer.setVideoSurface(surface);
        exoPlayer.prepare(videoSource);
        // Playback begins by itself once preparation has buffered enough, with no separate play
        // call.
        exoPlayer.setPlayWhenReady(true);

    }


}
