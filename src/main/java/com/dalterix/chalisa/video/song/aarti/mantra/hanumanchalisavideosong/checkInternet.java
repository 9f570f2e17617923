/*
 * Reports whether the device has a usable network connection. It uses NetworkCapabilities on
 * Android 6.0 (M) and later, and the older NetworkInfo API below that.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class checkInternet {

    public static boolean isInternetAvailable(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager cm1 = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network nw = cm1.getActiveNetwork();
            if (nw == null)
                return false;
            NetworkCapabilities actNW = cm1.getNetworkCapabilities(nw);

            // Both capabilities are required. INTERNET only says the network is meant to reach the
            // internet, while VALIDATED means the system has confirmed it does, so a network stuck
            // at a captive portal counts as offline.
            if (actNW != null && actNW.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && actNW.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                return true;
            else
                return false;
        } else {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // On older versions a connected active network is enough, and no validation is
            // checked.
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            } else return false;
        }

    }
}
