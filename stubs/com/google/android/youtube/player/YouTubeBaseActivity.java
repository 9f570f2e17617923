/*
 * Stand-in for the YouTube Android Player API (not served here), with only the members that
 * playercontrol and myadmobads call. It plays no video: see YouTubePlayerView for its player.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
