/*
 * Writes the landing screen's class, whether the splash finished, each tab title and each visible
 * video card title to standard output. It asserts nothing and fails only if a step throws, for
 * instance when no activity was started after the splash.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * README's start command: starts the app from its launcher activity on a host with internet, lets
 * the splash time pass and prints the screen that it lands on. Surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Host.start();
        Activity splash = Robolectric.setupActivity(splash_activity.class);
        // Idles 4000 ms counted from after setup, so any clock movement during splash creation
        // only adds slack before the handoff.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Activity screen = Host.next(splash);
        // idle() runs only the tasks already due, letting the new screen's tabs lay out without
        // moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " (splash finished: " + splash.isFinishing() + ")");
        ViewPager pager = screen.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++)
            System.out.println("Tab: " + pager.getAdapter().getPageTitle(i));
        // Finds the video tab's list; the favourites tab's list has a different id,
        // recyclerviewid.
        ViewGroup list = screen.findViewById(R.id.recyclerview_id);
        for (int i = 0; i < list.getChildCount(); i++)
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.video_title_id)).getText());
    }
}
