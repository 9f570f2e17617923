/*
 * Plays a list of YouTube videos passed in through the launching intent, one at a time, with
 * previous/next, 10-second skip, a percent seek bar, a remaining-time label, a favourite checkbox,
 * sharing and a landscape full-screen mode. onCreate reads the list, current index and first video
 * from the intent, fills the bottom playlist and starts player initialization; the inner listener
 * class then loads the first video and wires the buttons. PostCounter, VideoId and Description are
 * the shared current-video state that every navigation path (buttons, playlist taps, video end)
 * rewrites. While a video plays, a handler re-runs one runnable every second to refresh the time
 * label and seek bar. Navigation taps feed a click counter into the ad service.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;

public class playercontrol extends YouTubeBaseActivity {
    /**
     * Static, so the current id and titles are shared by every instance of this activity and
     * outlive a recreated activity in the same process.
     */
    private static String VideoId, Description, Title;
    private YouTubePlayer player;
    private TextView play_time, EnterDescription, topTitle;
    private SeekBar video_seekbar;
    private ImageView
            previousvideo, nextVideo, topShare, back_seek_bar, next_seek_bar, fullscreen_view;
    private YouTubePlayerView youtube_player_view;
    private RecyclerView recyclerview_bottom_playlist_id;
    /**
     * Static list handed to the bottom playlist adapter; it holds the same items as MyVideoList in
     * the same order, so an adapter position is also a valid PostCounter.
     */
    private static ArrayList<videoitem> mBottom = new ArrayList<>();
    /**
     * Index in MyVideoList of the video now loaded; every path that changes the video writes it,
     * and setLiked and the checkbox read it.
     */
    private int PostCounter;
    /**
     * Kept as one instance so removeCallbacks can find and cancel exactly what postDelayed
     * scheduled.
     */
    private final Runnable runObj = new myrun(this);
    private Handler myhandler = null;
    private static ArrayList<? extends videoitem> MyVideoList;
    private RelativeLayout nextthumblayout;
    private LinearLayout L2Linear;
    private CheckBox chkFavorite;
    private AppPreferences appPreferences;
    /**
     * isLiked and changedItemPosition are inputs to updateLikes; the checkbox click sets both just
     * before calling it.
     */
    private boolean isLiked;
    private int changedItemPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty builder yields a VM policy with no checks enabled, replacing whatever policy
        // was in force.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.player_control);

        // permanente save liked card data
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("Hanuman_Chalisa", MODE_PRIVATE);
        // appPreferences sits on the private shared preferences file and is where favourites are
        // stored and looked up by video id.
        PreferenceManager pref = new PreferenceManager(prefs);
        appPreferences = new AppPreferences(pref);

        youtube_player_view = findViewById(R.id.youtubeplayer);
        previousvideo = findViewById(R.id.previoustrack);
        nextVideo = findViewById(R.id.nexttrack);
        back_seek_bar = findViewById(R.id.back);
        next_seek_bar = findViewById(R.id.next);
        fullscreen_view = findViewById(R.id.FullScreen);
        chkFavorite = findViewById(R.id.checkBox);
        play_time = findViewById(R.id.totaltime);
        EnterDescription = findViewById(R.id.toptitle);
        // EnterDescription and topTitle resolve the same id, so both fields refer to one TextView
        // and the last text or visibility set on either wins.
        topTitle = findViewById(R.id.toptitle);
        topShare = findViewById(R.id.share);
        nextthumblayout = findViewById(R.id.bottomlist);
        L2Linear = findViewById(R.id.L2Linear);
        video_seekbar = findViewById(R.id.seekbar);
        // seekbar is a field initializer, so it is already built when onCreate runs.
        video_seekbar.setOnSeekBarChangeListener(seekbar);
        recyclerview_bottom_playlist_id = findViewById(R.id.bottomRecyclerview);
        // White tints the progress track.
        video_seekbar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        // Red tints the thumb.
        video_seekbar.getThumb().setColorFilter(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_OVER));
        MyYoutubeClassInital youtubeClassInital = new MyYoutubeClassInital();
        // The player is not usable until onInitializationSuccess or onInitializationFailure is
        // called back on MyYoutubeClassInital.
        youtube_player_view.initialize(getString(R.string.developer_key), youtubeClassInital);

        chkFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured first because updateLikes works on changedItemPosition,
                // not on PostCounter.
                changedItemPosition = PostCounter;
                if (chkFavorite.isChecked()) {
                    isLiked = true;
                    updateLikes();
                    // The card is stored by object and removed by id, so the stored set follows
                    // the checkbox; the in-memory flag keeps setLiked consistent before storage is
                    // read again.
                    appPreferences.saveFavouriteCard(MyVideoList.get(PostCounter));
                    MyVideoList.get(PostCounter).setIsLiked(1);
                    Toast.makeText(playercontrol.this, "Saved", Toast.LENGTH_SHORT).show();
                } else {
                    isLiked = false;
                    updateLikes();
                    appPreferences.deleteCard(MyVideoList.get(PostCounter).getId());
                    MyVideoList.get(PostCounter).setIsLiked(0);
                    Toast.makeText(playercontrol.this, "Removed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Created on the main thread, so posted runnables run where views may be touched; the
        // playback callbacks check it for null in case they fire earlier.
        myhandler = new Handler();
        Intent intent = getIntent();
        // The intent must carry "Ids", "Title" and "Position"; getExtras() with no extras at all
        // would make these lines throw.
        VideoId = intent.getExtras().getString("Ids");
        Description = Title = intent.getExtras().getString("Title");
        PostCounter = intent.getExtras().getInt("Position");
        MyVideoList = new ArrayList<>();
        try {
            // If reading the extra throws, MyVideoList keeps the empty list assigned above and
            // mBottom is not cleared, so it keeps its previous items.
            MyVideoList = getIntent().getParcelableArrayListExtra("arr");
            mBottom.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Copies the intent list into the static playlist so both lists index the same videos.
        for (videoitem obj : MyVideoList) {
            mBottom.add(obj);
        }
        // Scrolls the playlist near the starting index and sets the checkbox for it; setLiked is
        // run again right after.
        BindBottom_Video_List(PostCounter);
        setLiked(PostCounter);

        // Created last, after the list is known, since updateCounter calls it on every navigation
        // tap.
        videoAdService=new myadmobads(playercontrol.this,2);

    }

    /**
     * Receives the result of youtube_player_view.initialize; on success it keeps the player,
     * attaches both listeners and, for a fresh start, loads the first video and wires the
     * on-screen buttons.
     */
    public class MyYoutubeClassInital implements YouTubePlayer.OnInitializedListener {
        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer objPlaye, boolean wasRestored) {
            if (objPlaye != null) {
                player = objPlaye;
                player.setPlayerStateChangeListener(objPlayStateChange);
                player.setPlaybackEventListener(objplaybackEvent);
                // When the player was restored it keeps its own video, so nothing is loaded and
                // the button listeners below are not attached by this path.
                if (!wasRestored) {
                    player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                    player.loadVideo(VideoId);
                    EnterDescription.setText(Description);
                    topTitle.setText(Title);
                    nextVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NextVideo(v);
                        }
                    });
                    previousvideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PreviousVideo(v);
                        }
                    });
                    next_seek_bar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NextSeekBarChange(v);
                        }
                    });
                    back_seek_bar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PreviousSeeKBarChange(v);
                        }
                    });
                    topShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShareApp(v);
                        }
                    });
                    fullscreen_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SetFullScreenView(v);
                        }
                    });
                }
            } else {
                Toast.makeText(playercontrol.this, "Player initialization is failure", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Moves to the next video, wrapping from the last back to index 0, then refreshes the
         * checkbox and counts the tap for ads.
         */
        public final void NextVideo(View view) {

            // With 5 videos and PostCounter 2 this loads index 3 and shows the previous button;
            // with PostCounter 4 it falls to the else branch.
            if (PostCounter < MyVideoList.size() - 1) {
                PostCounter = PostCounter + 1;
                VideoId = MyVideoList.get(PostCounter).getId();
                player.loadVideo(VideoId);
                Description = MyVideoList.get(PostCounter).getTitle();
                EnterDescription.setText(Description);
                topTitle.setText(Description);
                BindBottom_Video_List(PostCounter);
                previousvideo.setVisibility(View.VISIBLE);
            } else {
                // At the last index the next button is hidden and playback restarts at index 0;
                // the previous button's visibility is left as it was.
                if (PostCounter == MyVideoList.size() - 1) {
                    nextVideo.setVisibility(View.INVISIBLE);
                }
                PostCounter = 0;
                VideoId = MyVideoList.get(PostCounter).getId();
                player.loadVideo(VideoId);
                Description = MyVideoList.get(PostCounter).getTitle();
                EnterDescription.setText(Description);
                topTitle.setText(Description);
                BindBottom_Video_List(PostCounter);
            }
            // Both branches end here, so the checkbox and ad counter follow every next tap.
            setLiked(PostCounter);
            updateCounter(player, VideoId);
        }

        /**
         * Steps back one video; at index 0 it hides the previous button and reloads index 0, which
         * restarts the first video instead of wrapping to the end.
         */
        public final void PreviousVideo(View view) {
            nextVideo.setVisibility(View.VISIBLE);
            if (PostCounter > 0) {
                PostCounter = PostCounter - 1;
                VideoId = MyVideoList.get(PostCounter).getId();
                player.loadVideo(VideoId);
                Description = MyVideoList.get(PostCounter).getTitle();
                EnterDescription.setText(Description);
                topTitle.setText(Description);
                BindBottom_Video_List(PostCounter);
            } else {
                previousvideo.setVisibility(View.INVISIBLE);
                PostCounter = 0;
                VideoId = MyVideoList.get(PostCounter).getId();
                player.loadVideo(VideoId);
                Description = MyVideoList.get(PostCounter).getTitle();
                EnterDescription.setText(Description);
                topTitle.setText(Description);
                BindBottom_Video_List(PostCounter);
            }
            setLiked(PostCounter);
            updateCounter(player, VideoId);
        }

        /**
         * Skips 10,000 ms forward from the current position.
         */
        public final void NextSeekBarChange(View view) {
            if (player != null) {
                player.seekRelativeMillis(10000);
            }
        }

        /**
         * Seeks to current minus 10,000 ms, so from 25,000 ms it goes to 15,000 ms.
         */
        public final void PreviousSeeKBarChange(View view) {
            if (player != null) {
                int Time = player.getCurrentTimeMillis();
                player.seekToMillis(Time - 10000);
            }
        }

        /**
         * Builds a plain-text share intent whose text holds the current video's watch address and
         * the app's store page built from the package name, then shows a chooser.
         */
        public final void ShareApp(View view) {

            Intent Share_List_To_Other_App = new Intent(Intent.ACTION_SEND);
            Share_List_To_Other_App.setType("text/plain");

            // The text is only added when VideoId matches some list item; with no match the
            // chooser is still shown, with no text extra.
            for (int i = 0; i < MyVideoList.size(); i++) {
                if (MyVideoList.get(i).getId().equals(VideoId)) {
                    Share_List_To_Other_App.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + VideoId + "    And found this awesome app at : https://play.google.com/store/apps/details?id=" + getPackageName());
                }
            }
            startActivity(Intent.createChooser(Share_List_To_Other_App, "Share Video!"));
        }

        /**
         * Asks for sensor landscape and hides every control except L2Linear, which stays visible
         * here; onConfigurationChanged, when called for landscape, hides L2Linear too.
         */
        public final void SetFullScreenView(View view) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            fullscreen_view.setVisibility(View.GONE);
            EnterDescription.setVisibility(View.GONE);
            back_seek_bar.setVisibility(View.GONE);
            next_seek_bar.setVisibility(View.GONE);
            nextVideo.setVisibility(View.GONE);
            previousvideo.setVisibility(View.GONE);
            video_seekbar.setVisibility(View.GONE);
            play_time.setVisibility(View.GONE);
            topShare.setVisibility(View.GONE);
            topTitle.setVisibility(View.GONE);
            recyclerview_bottom_playlist_id.setVisibility(View.GONE);
            nextthumblayout.setVisibility(View.GONE);
            L2Linear.setVisibility(View.VISIBLE);

        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
            // Recoverable errors show the library's dialog with request code 1; others only show a
            // toast.
            if (errorReason.isUserRecoverableError()) {
                errorReason.getErrorDialog(playercontrol.this, 1).show();
            } else {
                Toast.makeText(playercontrol.this, "Player initialization is failure", Toast.LENGTH_LONG).show();
            }
        }

        final YouTubePlayer.PlaybackEventListener objplaybackEvent = new MyYoutubePlaybackEvent();

        /**
         * Starts and stops the once-a-second UI refresh in step with playback.
         */
        class MyYoutubePlaybackEvent implements YouTubePlayer.PlaybackEventListener {

            @Override
            public void onPlaying() {
                // Posting the same runnable again while one is pending adds a second chain of
                // ticks; removeCallbacks clears every pending post of runObj.
                if (playercontrol.this != null && myhandler != null) {
                    myhandler.postDelayed(runObj, 100);
                }
            }

            @Override
            public void onPaused() {
                // Pausing stops the time label and seek bar from updating until playback resumes.
                if (playercontrol.this != null && myhandler != null) {
                    myhandler.removeCallbacks(runObj);
                }
            }

            @Override
            public void onStopped() {
                if (playercontrol.this != null && myhandler != null) {
                    myhandler.removeCallbacks(runObj);
                }
            }

            @Override
            public void onBuffering(boolean b) {
            }

            @Override
            public void onSeekTo(int i) {
                // A seek restarts the tick so the label and bar catch up with the new position.
                if (playercontrol.this != null && myhandler != null) {
                    myhandler.postDelayed(runObj, 100);
                }
            }
        }

        final YouTubePlayer.PlayerStateChangeListener objPlayStateChange = new MyYoutubePlayStateClass();

        /**
         * Only onVideoEnded does work; the other state callbacks are left empty.
         */
        class MyYoutubePlayStateClass implements YouTubePlayer.PlayerStateChangeListener {

            @Override
            public void onLoading() {
            }

            @Override
            public void onLoaded(String s) {
            }

            @Override
            public void onAdStarted() {
            }

            @Override
            public void onVideoStarted() {
            }

            /**
             * Auto-advances like NextVideo, wrapping from the last video to index 0, but leaves
             * button visibility alone and does not call updateCounter, so ads count only user
             * navigation; the checkbox is refreshed through BindBottom_Video_List.
             */
            @Override
            public void onVideoEnded() {
                if (PostCounter < MyVideoList.size() - 1) {
                    PostCounter = PostCounter + 1;
                    VideoId = MyVideoList.get(PostCounter).getId();
                    player.loadVideo(VideoId);
                    Description = MyVideoList.get(PostCounter).getTitle();
                    EnterDescription.setText(Description);
                    topTitle.setText(Description);
                    BindBottom_Video_List(PostCounter);
                } else {
                    PostCounter = 0;
                    VideoId = MyVideoList.get(PostCounter).getId();
                    player.loadVideo(VideoId);
                    Description = MyVideoList.get(PostCounter).getTitle();
                    EnterDescription.setText(Description);
                    topTitle.setText(Description);
                    BindBottom_Video_List(PostCounter);
                }
            }

            @Override
            public void onError(YouTubePlayer.ErrorReason errorReason) {
            }
        }
    }

    /**
     * The checkbox shows liked when either the in-memory flag is 1 or the stored favourites hold
     * this video's id.
     */
    public void setLiked(int position) {

        if ((MyVideoList.get(position).getIsLiked() == 1) || (appPreferences.isFavorite(MyVideoList.get(position).getId()))) {
            chkFavorite.setChecked(true);

        } else {
            chkFavorite.setChecked(false);
        }
    }

    /**
     * Brings the item's in-memory flag in line with isLiked, changing it only when it differs, so
     * it is a no-op when already equal.
     */
    public void updateLikes() {
        if (isLiked && (MyVideoList.get(changedItemPosition).getIsLiked() == 0)) {
            MyVideoList.get(changedItemPosition).setIsLiked(1);
        } else if (!isLiked && (MyVideoList.get(changedItemPosition).getIsLiked() == 1)) {
            MyVideoList.get(changedItemPosition).setIsLiked(0);
        }
    }

    /**
     * Rebuilds the adapter and layout manager over mBottom on each call, which redraws the whole
     * playlist, then scrolls and updates the checkbox for Position.
     */
    private void BindBottom_Video_List(int Position) {
        if (recyclerview_bottom_playlist_id != null) {
            bottom_playlist_cardview_adapter bottomplaylistAdapter = new bottom_playlist_cardview_adapter(getApplicationContext(), mBottom);
            recyclerview_bottom_playlist_id.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerview_bottom_playlist_id.setAdapter(bottomplaylistAdapter);
            bottomplaylistAdapter.setOnItemClickListener(onItemClickListener);
            // Scrolls to the item after the current one, so from index 3 the list brings index 4
            // into view.
            recyclerview_bottom_playlist_id.scrollToPosition(Position + 1);
            setLiked(Position);
        }
    }

    private final SeekBar.OnSeekBarChangeListener seekbar = new Myseekbar();
    int videoClickCounter = 0;

    /**
     * Turns user drags into seeks; progress is treated as a percent of the video length.
     */
    class Myseekbar implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar Seekbar, int val, boolean FromUser) {
            if (player != null) {
                if (FromUser) {
                    // Progress 25 on a 200,000 ms video seeks to 50,000 ms; the long cast matters
                    // because 100 times a 30,000,000 ms duration is 3,000,000,000, past the int
                    // limit. FromUser keeps the tick's own setProgress calls from seeking.
                    player.seekToMillis((int) (((long) val * player.getDurationMillis()) / 100));
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Holds the activity explicitly so the tick can reach its handler and update method.
     */
    class myrun implements Runnable {
        @Override
        public void run() {
            if (mycplayer != null) {
                mycplayer.UpdatePlay_TimeAndVideoSeekBar();
                // The runnable re-posts itself every 1000 ms until onPaused, onStopped or
                // onDestroy removes it from the handler.
                mycplayer.myhandler.postDelayed(this, 1000);
            }
        }

        final playercontrol mycplayer;

        myrun(playercontrol wp) {
            mycplayer = wp;
        }
    }

    /**
     * Called by each tick; the label shows time remaining, not time played.
     */
    private void UpdatePlay_TimeAndVideoSeekBar() {
        if (player != null) {
            if (play_time != null && video_seekbar != null) {
                play_time.setText(formatTime(player.getDurationMillis() - player.getCurrentTimeMillis()));
                // 30,000 ms played of 120,000 ms gives 0.25, so progress 25; the float division
                // keeps the fraction, and if both values are 0 the NaN result casts to 0.
                video_seekbar.setProgress((int) (((float) player.getCurrentTimeMillis() / player.getDurationMillis()) * 100));
            }
        }
    }

    /**
     * Omits the hour part when it is 0: 65,000 ms gives "01:05" and 3,725,000 ms gives "1:02:05".
     */
    private String formatTime(int millis) {
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;
        return ((hours == 0) ? "" : hours + ":") + String.format("%02d:%02d", minutes % 60, seconds % 60);
    }


    /**
     * Shows the full control set in portrait and hides everything in landscape, including the
     * checkbox, which SetFullScreenView leaves visible.
     */
    @Override
    public void onConfigurationChanged(Configuration newconfig) {
        super.onConfigurationChanged(newconfig);
        if (newconfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Because EnterDescription and topTitle are one view, the later topTitle VISIBLE call
            // decides the result; reordering these lines would hide the title.
            EnterDescription.setVisibility(View.GONE);
            fullscreen_view.setVisibility(View.VISIBLE);
            back_seek_bar.setVisibility(View.VISIBLE);
            next_seek_bar.setVisibility(View.VISIBLE);
            nextVideo.setVisibility(View.VISIBLE);
            previousvideo.setVisibility(View.VISIBLE);
            topShare.setVisibility(View.VISIBLE);
            topTitle.setVisibility(View.VISIBLE);
            recyclerview_bottom_playlist_id.setVisibility(View.VISIBLE);
            nextthumblayout.setVisibility(View.VISIBLE);
            video_seekbar.setVisibility(View.VISIBLE);
            play_time.setVisibility(View.VISIBLE);
            L2Linear.setVisibility(View.VISIBLE);
            chkFavorite.setVisibility(View.VISIBLE);
        } else if (newconfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            EnterDescription.setVisibility(View.GONE);
            fullscreen_view.setVisibility(View.GONE);
            back_seek_bar.setVisibility(View.GONE);
            next_seek_bar.setVisibility(View.GONE);
            nextVideo.setVisibility(View.GONE);
            previousvideo.setVisibility(View.GONE);
            video_seekbar.setVisibility(View.GONE);
            play_time.setVisibility(View.GONE);
            topShare.setVisibility(View.GONE);
            topTitle.setVisibility(View.GONE);
            recyclerview_bottom_playlist_id.setVisibility(View.GONE);
            nextthumblayout.setVisibility(View.GONE);
            L2Linear.setVisibility(View.GONE);
            chkFavorite.setVisibility(View.GONE);
        }
    }

    /**
     * In landscape, back leaves full screen instead of the screen.
     */
    @Override
    public void onBackPressed() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Asks for portrait and restores the controls here, since onConfigurationChanged may
            // not be called for this change.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreen_view.setVisibility(View.VISIBLE);
            EnterDescription.setVisibility(View.GONE);
            back_seek_bar.setVisibility(View.VISIBLE);
            next_seek_bar.setVisibility(View.VISIBLE);
            video_seekbar.setVisibility(View.VISIBLE);
            play_time.setVisibility(View.VISIBLE);
            nextVideo.setVisibility(View.VISIBLE);
            previousvideo.setVisibility(View.VISIBLE);
            topShare.setVisibility(View.VISIBLE);
            topTitle.setVisibility(View.VISIBLE);
            nextthumblayout.setVisibility(View.VISIBLE);
            recyclerview_bottom_playlist_id.setVisibility(View.VISIBLE);
            L2Linear.setVisibility(View.VISIBLE);
        } else {
            // Sets layout_first.back to 1 before closing this screen.
            layout_first.back = 1;
            finish();
        }
    }

    /**
     * Handles taps on the bottom playlist by loading the tapped video and making its position
     * current.
     */
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects the adapter to have stored each item's ViewHolder as its view tag.
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            final int position = holder.getAdapterPosition();
            // mBottom matches MyVideoList in order, so the same position is then stored as
            // PostCounter.
            final videoitem tappedItem = mBottom.get(position);
            VideoId = tappedItem.getId();
            // VideoId is already changed above even if the player is not ready yet; the rest waits
            // on a player.
            if (player != null) {
                player.loadVideo(VideoId);
                Description = tappedItem.getTitle();
                EnterDescription.setText(Description);
                topTitle.setText(Description);
                setLiked(position);
                PostCounter = position;
                updateCounter(player, VideoId);
                recyclerview_bottom_playlist_id.scrollToPosition(PostCounter + 1);
            }
        }
    };


    /**
     * Built at the end of onCreate; onDestroy and updateCounter use it.
     */
    private myadmobads videoAdService;

    @Override
    protected void onDestroy() {
        // The ad service and the UI tick are released before the activity is torn down.
        if(videoAdService!=null)
        {
            videoAdService.destory_facebook();
        }
        myhandler.removeCallbacks(runObj);
        super.onDestroy();
    }


    // Passes the running click count to the ad service; the count restarts after 12
    private void updateCounter(YouTubePlayer player, String Id)
    {
        // Counts up before the call, so the ad service sees values 1 through 12.
        videoClickCounter++;
        videoAdService.loadAndShowAds(videoClickCounter,player,Id);

        // Reset happens after the twelfth call, so the next tap is reported as 1 again.
        if(videoClickCounter==12)
        {
            videoClickCounter=0;
        }
    }
}
