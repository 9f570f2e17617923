/*
 * Opens the player directly with a card's extras and checks what it does with them: the title,
 * playlist position and heart of the chosen video, and next and previous that wrap around. It also
 * checks seeking, the time left shown in totaltime, advancing when a video ends, sharing, full
 * screen and back, the click count that drives ads, and how the heart is decided. The main looper
 * is paused, so the player's ticks and the ad loader's timers run only inside idle.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import static com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Numbers 1 to 9 give ids sampleVid01 to sampleVid09; title and description are both "Video
     * N", and isLiked is the flag the heart may follow.
     */
    static videoitem item(int number, int isLiked) {
        return new videoitem("sampleVid0" + number, "Video " + number, "Video " + number, null, isLiked);
    }

    /** Opens the player with the extras that myadmobads puts in its intent, and lets it load. */
    static ActivityController<playercontrol> open(int position, videoitem... items) {
        Host.start();
        // With no items given, the default four are used, all unliked and indexed 0 to 3.
        if (items.length == 0)
            items = new videoitem[]{item(1, 0), item(2, 0), item(3, 0), item(4, 0)};
        // The chosen item's id, title and description go out one by one, and arr carries the whole
        // list so the player can move through it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), playercontrol.class)
                .putExtra("Ids", items[position].getId())
                .putExtra("Title", items[position].getTitle())
                .putExtra("Position", position)
                .putExtra("Description", items[position].getDescription())
                .putParcelableArrayListExtra("arr", new ArrayList<>(Arrays.asList(items)));
        ActivityController<playercontrol> controller = Robolectric.buildActivity(playercontrol.class, intent).setup();
        idle(0);
        return controller;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static LinearLayoutManager playlist(playercontrol player) {
        return (LinearLayoutManager) ((RecyclerView) player.findViewById(R.id.bottomRecyclerview)).getLayoutManager();
    }

    static boolean heart(playercontrol player) {
        return ((CheckBox) player.findViewById(R.id.checkBox)).isChecked();
    }

    static void click(playercontrol player, int id) {
        player.findViewById(id).performClick();
        idle(0);
    }

    /**
     * True only when the newest dialog is an ad loader that is still open.
     */
    static boolean adLoaderShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof adloader && dialog.isShowing();
    }

    @Test
    public void playerLoadsTheChosenVideoWithItsTitlePlaylistAndHeart() {
        MainScreenTest.favourites().saveFavouriteCard(item(3, 0));
        playercontrol player = open(2).get();
        assertEquals("Video 3", text(player, R.id.toptitle));
        assertTrue(heart(player));
        assertEquals(4, playlist(player).getItemCount());
        // Scrolled to the next item, as far as the list goes.
        assertEquals(2, playlist(player).findFirstVisibleItemPosition());
        // After the first tick, totaltime shows the time left, which is 03:59 for the test video
        // at the start.
        idle(100);
        assertEquals("03:59", text(player, R.id.totaltime));
    }

    @Test
    public void nextAndPreviousWrapAndSyncTitleAndHeart() {
        MainScreenTest.favourites().saveFavouriteCard(item(1, 0));
        playercontrol player = open(3).get();
        assertFalse(heart(player));
        // From the last item, nexttrack wraps to the first, and the heart follows the store for
        // each new item.
        click(player, R.id.nexttrack);
        assertEquals("Video 1", text(player, R.id.toptitle));
        assertTrue(heart(player));
        assertEquals(1, playlist(player).findFirstVisibleItemPosition());
        click(player, R.id.nexttrack);
        assertEquals("Video 2", text(player, R.id.toptitle));
        assertFalse(heart(player));
        assertEquals(2, playlist(player).findFirstVisibleItemPosition());
        click(player, R.id.previoustrack);
        assertEquals("Video 1", text(player, R.id.toptitle));
        assertTrue(heart(player));
    }

    @Test
    public void seekButtonsAndSeekBarMoveThePlaybackThatTheTickShows() {
        ActivityController<playercontrol> controller = open(0);
        playercontrol player = controller.get();
        SeekBar seekBar = player.findViewById(R.id.seekbar);
        // next jumps 10 s ahead: 03:59 left becomes 03:49, and about 10 of 240 s puts the seek bar
        // at 4 percent.
        click(player, R.id.next);
        idle(100);
        assertEquals("03:49", text(player, R.id.totaltime));
        assertEquals(4, seekBar.getProgress());
        click(player, R.id.back);
        idle(100);
        assertEquals("03:59", text(player, R.id.totaltime));
        // A user drag to 50 percent seeks to the middle of about 240 s, leaving 01:59; a second
        // later the tick shows 01:58.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 50, true);
        idle(100);
        assertEquals("01:59", text(player, R.id.totaltime));
        assertEquals(50, seekBar.getProgress());
        idle(1000);
        assertEquals("01:58", text(player, R.id.totaltime));
        // Leaving the screen ends the tick.
        controller.pause().stop().destroy();
        idle(1000);
        assertEquals("01:58", text(player, R.id.totaltime));
    }

    @Test
    public void anEndedVideoIsFollowedByTheNextAndTheLastByTheFirst() {
        playercontrol player = open(2).get();
        // 240 s covers a whole test video: Video 3 ends and Video 4 follows, then Video 4 ends and
        // the list wraps to Video 1.
        idle(240000);
        assertEquals("Video 4", text(player, R.id.toptitle));
        idle(240000);
        assertEquals("Video 1", text(player, R.id.toptitle));
    }

    @Test
    public void tappingAPlaylistItemPlaysItAndSyncsTheHeart() {
        MainScreenTest.favourites().saveFavouriteCard(item(2, 0));
        playercontrol player = open(0).get();
        playlist(player).findViewByPosition(1).performClick();
        // The tapped item plays from its start, with the heart taken from the store.
        idle(100);
        assertEquals("Video 2", text(player, R.id.toptitle));
        assertTrue(heart(player));
        assertEquals("03:59", text(player, R.id.totaltime));
    }

    @Test
    public void heartSavesTheVideoForTheFavouritesTabAndRemovesIt() {
        playercontrol player = open(1).get();
        // Checking the heart saves the video to the store with a Saved toast, and a favourites tab
        // opened while the player still exists lists it.
        click(player, R.id.checkBox);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(MainScreenTest.favourites().isFavorite("sampleVid02"));
        layout_first screen = MainScreenTest.mainScreen().get();
        RecyclerView favourites = MainScreenTest.tab(screen, 1).findViewById(R.id.recyclerviewid);
        assertEquals(List.of("Video 2"), MainScreenTest.titles(favourites));

        click(player, R.id.checkBox);
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        assertFalse(MainScreenTest.favourites().isFavorite("sampleVid02"));
    }

    @Test
    public void shareSendsTheCurrentVideoLinkAndTheStoreLink() {
        playercontrol player = open(3).get();
        // The player opened on item 4 wraps to item 1, so the shared link must use the current id,
        // not the one the player opened with.
        click(player, R.id.nexttrack);
        click(player, R.id.share);
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The video link is followed by a space, and the text ends with the app's store link.
        assertTrue(text, text.startsWith("https://www.youtube.com/watch?v=sampleVid01 "));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID));
    }

    @Test
    public void fullScreenHidesTheControlsAndBackRestoresThemThenCloses() {
        ActivityController<playercontrol> controller = open(0);
        playercontrol player = controller.get();
        click(player, R.id.FullScreen);
        // FullScreen asks for sensor landscape and hides the seek bar at once, before any
        // configuration change.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(View.GONE, player.findViewById(R.id.seekbar).getVisibility());
        // Robolectric does not rotate on a requested orientation, so the test switches qualifiers
        // and delivers the configuration change itself.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // In landscape, the L2Linear row and the playlist are hidden as well.
        assertEquals(View.GONE, player.findViewById(R.id.L2Linear).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.bottomRecyclerview).getVisibility());

        // Back in full screen returns to portrait and shows the controls again instead of closing
        // the player.
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, player.findViewById(R.id.seekbar).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.L2Linear).getVisibility());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, player.findViewById(R.id.checkBox).getVisibility());
        assertFalse(player.isFinishing());

        layout_first.back = 0;
        player.onBackPressed();
        assertEquals(1, layout_first.back);
        assertTrue(player.isFinishing());
    }

    @Test
    public void clickCountLoadsAtThreeShowsAtSixAndRestartsTheVideoAtNine() {
        playercontrol player = open(0).get();
        // Five nexttrack clicks in a row show no ad loader.
        for (int count = 1; count <= 5; count++)
            click(player, R.id.nexttrack);
        assertFalse(adLoaderShowing());

        // The sixth click shows the loader. While it shows, totaltime does not change between 2
        // and 3 s, so playback is paused, and the loader is gone by 3.6 s.
        click(player, R.id.nexttrack);
        assertTrue(adLoaderShowing());
        idle(2000);
        String paused = text(player, R.id.totaltime);
        idle(1000);
        assertEquals(paused, text(player, R.id.totaltime));
        idle(600);
        assertFalse(adLoaderShowing());

        // Clicks 7 and 8 show nothing. Five seconds later the ninth click shows the loader, and
        // once it closes the video restarts from 03:59 and counts down again.
        click(player, R.id.nexttrack);
        click(player, R.id.nexttrack);
        idle(5000);
        click(player, R.id.nexttrack);
        assertTrue(adLoaderShowing());
        idle(3600);
        assertFalse(adLoaderShowing());
        assertEquals("03:59", text(player, R.id.totaltime));
        idle(1000);
        assertEquals("03:58", text(player, R.id.totaltime));
    }

    @Test
    public void clickCountStartsOverAfterTwelve() {
        playercontrol player = open(0).get();
        // Each click is followed by 4 s so any loader has closed before the next one. The count
        // repeats every 12 clicks, so click 17 is the fifth of its cycle and shows no loader.
        for (int count = 1; count <= 17; count++) {
            click(player, R.id.nexttrack);
            idle(4000);
        }
        assertFalse(adLoaderShowing());
        // The 18th click counts as the 6th.
        click(player, R.id.nexttrack);
        assertTrue(adLoaderShowing());
    }

    @Test
    public void heartFollowsTheItemFlagOrTheStore() {
        MainScreenTest.favourites().saveFavouriteCard(item(2, 0));
        // Item 1 is flagged liked, item 2 is only in the store, and item 3 is neither.
        playercontrol player = open(2, item(1, 1), item(2, 0), item(3, 0)).get();
        // setLiked(i) checks the heart when item i's flag is set or its id is stored, so items 0
        // and 1 are checked and item 2 is not.
        player.setLiked(0);
        assertTrue(heart(player));
        player.setLiked(1);
        assertTrue(heart(player));
        player.setLiked(2);
        assertFalse(heart(player));

        // A checked heart flags the item in the list too, so it stays liked without the store.
        click(player, R.id.checkBox);
        // With item 3 deleted from the store, only its flag, set when the heart was checked, keeps
        // the heart checked.
        MainScreenTest.favourites().deleteCard("sampleVid03");
        player.setLiked(2);
        assertTrue(heart(player));
        // Unchecking clears the flag as well, so the heart then stays unchecked.
        click(player, R.id.checkBox);
        player.setLiked(2);
        assertFalse(heart(player));
    }
}
