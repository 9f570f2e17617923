package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import java.util.HashMap;

/**
 * Id to item JSON, the map that PreferenceManager keeps as one JSON string per key.
 */
public class JsonHashMap extends HashMap<String, String> {
}
