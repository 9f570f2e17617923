/*
 * Stand-in for the YouTube Android Player API (not served here), with only the members that
 * playercontrol and myadmobads call. A plain view whose player plays no picture or sound: each
 * loaded video is a timeline of one fixed nominal length on the main looper's clock.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hands the listener a player once the caller's current message is done, as a real
     * initialisation would.
     */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // developerKey is ignored and initialisation always succeeds with wasRestored false,
        // unlike the real view, which depends on the YouTube service being present.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, new Player(), false));
    }

    static class Player implements YouTubePlayer {
        /** Every video lasts this long. */
        static final int LENGTH_MILLIS = 240000;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable end = this::end;
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private int position;
        /** Clock time at which playback reached position, or -1 while not playing. */
        private long playingSince = -1;

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void loadVideo(String videoId) {
            stop();
            position = 0;
            // These callbacks all fire synchronously inside loadVideo, whereas the real player
            // reports loading and start later, as the video arrives.
            stateListener.onLoading();
            stateListener.onLoaded(videoId);
            play();
            stateListener.onVideoStarted();
            playbackListener.onPlaying();
        }

        @Override
        public void pause() {
            if (isPlaying()) {
                stop();
                playbackListener.onPaused();
            }
        }

        @Override
        public void seekToMillis(int millis) {
            boolean playing = isPlaying();
            stop();
            position = Math.max(0, Math.min(LENGTH_MILLIS, millis));
            if (playing)
                play();
            playbackListener.onSeekTo(position);
        }

        @Override
        public void seekRelativeMillis(int millis) {
            seekToMillis(getCurrentTimeMillis() + millis);
        }

        @Override
        public int getCurrentTimeMillis() {
            return isPlaying() ? (int) Math.min(LENGTH_MILLIS, position + SystemClock.uptimeMillis() - playingSince) : position;
        }

        @Override
        public int getDurationMillis() {
            return LENGTH_MILLIS;
        }

        @Override
        public boolean isPlaying() {
            return playingSince >= 0;
        }

        private void play() {
            playingSince = SystemClock.uptimeMillis();
            handler.postDelayed(end, LENGTH_MILLIS - position);
        }

        /** Holds the position reached and stops the clock. */
        private void stop() {
            position = getCurrentTimeMillis();
            playingSince = -1;
            handler.removeCallbacks(end);
        }

        private void end() {
            stop();
            playbackListener.onStopped();
            stateListener.onVideoEnded();
        }
    }
}
