/*
 * Supplies the device pieces that Robolectric tests need: Picasso's provider under the
 * application's authority, and an active network with chosen capabilities. Tests call start first.
 * network or online can then change the connection mid-test, and next builds whatever activity an
 * earlier one launched.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The part of a phone that Robolectric leaves to the test: Picasso's content provider, which it
 * does not start, and the active network's capabilities.
 */
final class Host {

    static void start() {
        Robolectric.setupContentProvider(PicassoProvider.class, BuildConfig.APPLICATION_ID + ".com.squareup.picasso");
        online();
    }

    static void online() {
        network(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /** Starts the activity that from asked for last, as the system would. */
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so it is returned
        // already on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Gives the active network exactly these capabilities. */
    static void network(int... capabilities) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A new capabilities object on every call means nothing carries over from an earlier call;
        // with no arguments the network has no capabilities at all, which the tests use as
        // offline.
        NetworkCapabilities networkCapabilities = ShadowNetworkCapabilities.newInstance();
        for (int capability : capabilities)
            shadowOf(networkCapabilities).addCapability(capability);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), networkCapabilities);
    }
}
