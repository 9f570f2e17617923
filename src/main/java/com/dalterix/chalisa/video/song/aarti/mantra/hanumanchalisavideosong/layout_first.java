/*
 * Builds the main screen as a two-tab ViewPager, with the video list first and the favourites
 * second. Each onCreate creates one ad service and hands it to both tabs. The fragment manager can
 * restore tabs before the adapter runs, so the service is given to them directly before the
 * adapter is attached.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The main screen: the video list and the favourites as two tabs, sharing one ad service.
 */
public class layout_first extends AppCompatActivity {

    // Set to 1 by playercontrol when back closes the player in portrait.
    public static int back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_first);
        // Status 1 preloads the ads that open the player from a card.
        final myadmobads objAd = new myadmobads(this, 1);
        // Tabs restored after re-creation skip getItem, so they get this screen's ad service here.
        firsttab.objAd = objAd;
        // firsttab's field is set through the class, so one assignment covers every instance,
        // while each restored favtab gets the service on its own instance.
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            if (fragment instanceof favtab) ((favtab) fragment).objAd = objAd;

        ViewPager viewPager = findViewById(R.id.viewpager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is resumed; the other is
        // held at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // assets/videolist.xml, one item per <video> element.
                return position == 0 ? firsttab.newInstance("videolist", "video", objAd) : new favtab("Favorite", "video", objAd);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Videos" : "Favorite";
            }
        });
    }
}
