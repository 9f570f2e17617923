package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Unique key to store data against preference.
 */

@Retention(RetentionPolicy.SOURCE)
public @interface PreferenceKey {

    /**
     * Favourites are stored under this value, so changing it leaves earlier saved favourites
     * unreachable.
     */
    String FAVOURITE_CONTENT_LIST = "HanumanChalisa";

}
