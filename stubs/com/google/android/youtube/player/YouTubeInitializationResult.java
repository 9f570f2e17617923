/*
 * Stand-in for the YouTube Android Player API (not served here), with only the members that
 * playercontrol and myadmobads call. It plays no video: see YouTubePlayerView for its player.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        // False even for SERVICE_MISSING, which the real API counts as recoverable.
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}
