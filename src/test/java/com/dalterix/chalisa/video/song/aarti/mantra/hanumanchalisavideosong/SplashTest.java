/*
 * Checks that the splash runs full screen, starts nothing until 4000 ms after its creation, then
 * opens the main screen and finishes itself.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensTheMainScreenAfterFourSeconds() throws Exception {
        Host.start();
        // The Audience Network SDK moves the clock while the splash starts: count from onCreate.
        long created = SystemClock.uptimeMillis();
        Activity splash = Robolectric.setupActivity(splash_activity.class);
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Idles up to 3999 ms after created, 1 ms short of the handoff, so nothing may have
        // started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 3999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The last millisecond reaches 4000 ms, when the main screen must start and the splash
        // must finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Host.next builds the started activity, so the intent must name a layout_first that can
        // actually be created.
        assertEquals(layout_first.class, Host.next(splash).getClass());
        assertTrue(splash.isFinishing());
    }
}
