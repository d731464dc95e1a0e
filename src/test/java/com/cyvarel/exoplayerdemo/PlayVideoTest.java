/*
 * Plays a small MP4 through PlayVideo under Robolectric until the shared static exoPlayer reports
 * the ended state, then checks the decoded width. It then calls playVideo again with an empty path
 * and a null surface, and asserts that the first player has dropped back to idle.
 */
package com.cyvarel.exoplayerdemo;

import static org.junit.Assert.assertEquals;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.Player;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
    @Test
    public void playsFileToSurface() throws Exception {
        PlayVideo.playVideo(RuntimeEnvironment.getApplication(), "src/test/resources/tiny.mp4",
                new Surface(new SurfaceTexture(0)));
        // Capped at 500 rounds of roughly 10 ms each, about 5 s, so a stalled player ends in a
        // failed assertion rather than a hang.
        for (int i = 0; i < 500 && PlayVideo.exoPlayer.getPlaybackState() != Player.STATE_ENDED; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // The real sleep gives work off the main looper wall-clock time to progress.
            Thread.sleep(10);
        }
        assertEquals(Player.STATE_ENDED, PlayVideo.exoPlayer.getPlaybackState());
        assertEquals(64, PlayVideo.exoPlayer.getCurrentTrackGroups().get(0).getFormat(0).width);
        // Keeps the first player so its state can be checked whatever PlayVideo.exoPlayer holds
        // after the next call.
        Player first = PlayVideo.exoPlayer;
        PlayVideo.playVideo(RuntimeEnvironment.getApplication(), "", null);
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
    }
}
