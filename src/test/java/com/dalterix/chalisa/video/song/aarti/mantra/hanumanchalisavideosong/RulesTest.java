/*
 * Tests the parts beneath the main screen on their own: the favourites store over
 * PreferenceManager, the internet check, and what the video tab does with an asset whose items
 * lack their child elements.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The rules that the main screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void favouritesStoreSavesFindsAndDeletesById() {
        AppPreferences store = MainScreenTest.favourites();
        // An empty store gives null, not an empty list, and a null id is never a favourite.
        assertNull(store.getFavouriteCardList());
        assertFalse(store.isFavorite("sampleVid01"));
        assertFalse(store.isFavorite(null));

        store.saveFavouriteCard(new videoitem("sampleVid01", "Morning Aarti", "Morning", "thumb", 1));
        store.saveFavouriteCard(new videoitem("sampleVid02", "Evening Aarti", "Evening", null, 1));
        assertTrue(store.isFavorite("sampleVid01"));
        List<videoitem> saved = MainScreenTest.favourites().getFavouriteCardList();
        assertEquals(2, saved.size());
        // The list's order is not relied on, so the card is picked by id before its fields are
        // compared.
        videoitem first = saved.get(0).getId().equals("sampleVid01") ? saved.get(0) : saved.get(1);
        assertEquals("Morning Aarti", first.getTitle());
        assertEquals("Morning", first.getDescription());
        assertEquals("thumb", first.getThumbnailURL());
        assertEquals(1, first.getIsLiked());

        // Deleting a null id is accepted and changes nothing.
        store.deleteCard(null);
        store.deleteCard("sampleVid01");
        assertFalse(store.isFavorite("sampleVid01"));
        assertEquals(1, store.getFavouriteCardList().size());
        store.deleteCard("sampleVid02");
        // Deleting the last card returns the store to null, the same as a store that was never
        // written.
        assertNull(store.getFavouriteCardList());
    }

    @Test
    public void internetNeedsAnActiveNetworkThatIsValidated() {
        Context context = RuntimeEnvironment.getApplication();
        Host.online();
        // Online needs INTERNET and VALIDATED together, and an inactive default network counts as
        // offline even with both.
        assertTrue(checkInternet.isInternetAvailable(context));
        Host.network(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        assertFalse(checkInternet.isInternetAvailable(context));
        Host.online();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        assertFalse(checkInternet.isInternetAvailable(context));
    }

    @Test
    public void anItemWithoutItsChildrenLeavesTheWholeListEmpty() {
        Host.start();
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // Each <vtitle> element has no vid child of its own.
        firsttab tab = firsttab.newInstance("videolist", "vtitle", null);
        // A plain activity with a null ad service is enough here, since no card is tapped.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.recyclerview_id);
        // No adapter is set at all, so items that did parse are not shown either.
        assertNull(list.getAdapter());
    }
}
