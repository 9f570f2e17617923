/*
 * Drives the main screen under Robolectric through static helpers that open it, switch tabs, read
 * card titles, reach the favourites store and play a card through its dialog and ad loader;
 * PlayerTest and RulesTest reuse them. The main looper is paused, so posted work runs and the
 * clock moves only when idle is called, which is why every helper idles after it acts. The tests
 * cover the list, the player's extras, re-creation, the offline dialogs and the favourites reload.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static final String CONNECTION = "Check Your Connection";

    static ActivityController<layout_first> mainScreen() {
        ActivityController<layout_first> controller = Robolectric.buildActivity(layout_first.class).setup();
        // Lets tasks posted during creation, such as the tabs' first layout and their dialogs, run
        // before the caller inspects the screen.
        idle(0);
        return controller;
    }

    static void idle(long millis) {
        // Runs every task due within the span and advances the clock by it; a span of zero runs
        // only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Shows the page at position without animation, then returns the view of the attached fragment
     * of the matching class, where position 0 means firsttab and any other position means favtab;
     * returns null if no such fragment is attached.
     */
    static View tab(layout_first screen, int position) {
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        idle(0);
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments())
            if (fragment.getClass() == (position == 0 ? firsttab.class : favtab.class))
                return fragment.getView();
        return null;
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only children laid out on screen are read, so the result is the visible cards, not the
        // adapter's whole list.
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.video_title_id)).getText().toString());
        return titles;
    }

    static AppPreferences favourites() {
        Context app = RuntimeEnvironment.getApplication();
        // Opens the Hanuman_Chalisa preference file directly; favourites seeded through it appear
        // on screen, so the tabs read this same file.
        return new AppPreferences(new PreferenceManager(app.getSharedPreferences("Hanuman_Chalisa", Context.MODE_PRIVATE)));
    }

    /** Taps the card, checks the dialog, taps Play and lets the ad loader's time pass. */
    static Intent play(layout_first screen, RecyclerView list, int position, String title) {
        // A user taps after the Audience Network SDK has answered.
        idle(1000);
        // getChildAt indexes laid-out children, so position is the card's place among the visible
        // cards.
        list.getChildAt(position).performClick();
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The loader must still show 3450 ms after the Play tap and be gone by 3550 ms, which pins
        // its closing to about 3.5 s after the tap.
        long tapped = SystemClock.uptimeMillis();
        dialog.findViewById(R.id.buttonPlay).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader instanceof adloader && loader.isShowing());
        // The loader's window takes a frame to show: allow 50 ms either side.
        idle(tapped + 3450 - SystemClock.uptimeMillis());
        assertTrue(loader.isShowing());
        idle(100);
        assertFalse(loader.isShowing());
        // getNextStartedActivity also removes the intent, so each call sees the player started by
        // this particular play.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(playercontrol.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String title(Dialog dialog) {
        // A platform AlertDialog's title is read through its shadow; otherwise the title is read
        // from the AppCompat dialog's alertTitle view.
        if (dialog instanceof android.app.AlertDialog)
            return String.valueOf(shadowOf((android.app.AlertDialog) dialog).getTitle());
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void videoListShowsEveryAssetItemAsACardInTwoColumns() {
        Host.start();
        layout_first screen = mainScreen().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals("Videos", pager.getAdapter().getPageTitle(0));
        assertEquals("Favorite", pager.getAdapter().getPageTitle(1));
        // The pager's default offscreen limit of one creates both tabs at setup, in order, so
        // index 1 is the favourites fragment. Both tabs must hold the very same ad service.
        assertSame(firsttab.objAd, ((favtab) screen.getSupportFragmentManager().getFragments().get(1)).objAd);

        RecyclerView list = tab(screen, 0).findViewById(R.id.recyclerview_id);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(List.of("Morning Aarti", "Evening Aarti", "Mantra Chant", "Devotional Song"), titles(list));
        // The thumbnail is set asynchronously, so the test waits a second before expecting a
        // drawable.
        idle(1000);
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.video_img_id)).getDrawable());
    }

    @Test
    public void playingACardOpensThePlayerAfterTheAdLoader() {
        Host.start();
        layout_first screen = mainScreen().get();
        RecyclerView list = tab(screen, 0).findViewById(R.id.recyclerview_id);

        Intent intent = play(screen, list, 2, "Mantra Chant");
        // The card at index 2 sends its id, its title as both title and description, its index and
        // all four items.
        assertEquals("sampleVid03", intent.getStringExtra("Ids"));
        assertEquals("Mantra Chant", intent.getStringExtra("Title"));
        assertEquals("Mantra Chant", intent.getStringExtra("Description"));
        assertEquals(2, intent.getIntExtra("Position", -1));
        ArrayList<videoitem> items = intent.getParcelableArrayListExtra("arr");
        assertEquals(4, items.size());
        assertEquals("sampleVid04", items.get(3).getId());
    }

    @Test
    public void recreatedScreenPlaysCardsThroughItsOwnAdService() {
        Host.start();
        favourites().saveFavouriteCard(new videoitem("sampleVid04", "Devotional Song", "Devotional Song", null, 1));
        // A favourite is saved before the screen opens, so the favourites tab has a card to play
        // after re-creation.
        ActivityController<layout_first> controller = mainScreen();
        // recreate destroys this activity and restores both tabs from saved state without calling
        // getItem, so they must pick up the new activity's ad service.
        controller.recreate();
        idle(0);
        layout_first screen = controller.get();
        RecyclerView list = tab(screen, 0).findViewById(R.id.recyclerview_id);
        assertEquals("sampleVid02", play(screen, list, 1, "Evening Aarti").getStringExtra("Ids"));
        // The loader belongs to the new activity, which shows the tab did not keep the destroyed
        // activity's service.
        assertSame(screen, ((adloader) ShadowDialog.getLatestDialog()).varAct);

        list = tab(screen, 1).findViewById(R.id.recyclerviewid);
        assertEquals("sampleVid04", play(screen, list, 0, "Devotional Song").getStringExtra("Ids"));
    }

    @Test
    public void offlineTabsOfferTryAgainAndExit() {
        Host.start();
        Host.network();
        layout_first screen = mainScreen().get();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Each tab shows its own connection dialog when it is created, the video list's first, and
        // no cards are loaded.
        assertEquals(2, dialogs.size());
        assertEquals(CONNECTION, title(dialogs.get(0)));
        assertEquals(CONNECTION, title(dialogs.get(1)));
        RecyclerView list = tab(screen, 0).findViewById(R.id.recyclerview_id);
        assertEquals(0, list.getChildCount());

        // The video list's Try Again, still offline, then with the network back.
        dialogs.get(0).findViewById(android.R.id.button2).performClick();
        idle(0);
        // button2 is the negative button, used for Try Again; pressed while still offline, it only
        // opens a third connection dialog.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        Host.online();
        // Pressed on that third dialog once the network is back, Try Again loads all four cards.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        idle(0);
        list = tab(screen, 0).findViewById(R.id.recyclerview_id);
        assertEquals(4, titles(list).size());

        // button1, the positive button of the favourites tab's dialog, exits by finishing the
        // activity.
        dialogs.get(1).findViewById(android.R.id.button1).performClick();
        idle(0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void favouritesTabListsTheSavedItemsAndRereadsThemOnResume() {
        Host.start();
        ActivityController<layout_first> controller = mainScreen();
        View tab = tab(controller.get(), 1);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.no_favt_text).getVisibility());

        // Stopping before the save and starting after it mirrors leaving for the player and coming
        // back, so the tab must read the store again on resume, not only on creation.
        controller.pause().stop();
        favourites().saveFavouriteCard(new videoitem("sampleVid02", "Evening Aarti", "Evening Aarti", null, 1));
        controller.start().resume();
        idle(0);
        assertEquals(View.GONE, tab.findViewById(R.id.no_favt_text).getVisibility());
        RecyclerView list = tab.findViewById(R.id.recyclerviewid);
        assertEquals(List.of("Evening Aarti"), titles(list));

        Intent intent = play(controller.get(), list, 0, "Evening Aarti");
        assertEquals("sampleVid02", intent.getStringExtra("Ids"));
    }
}
