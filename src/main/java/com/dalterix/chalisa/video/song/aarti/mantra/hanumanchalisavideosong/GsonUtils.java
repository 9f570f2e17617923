/*
 * Converts objects to JSON strings and back with one shared Gson instance that uses default
 * settings, so every caller serialises the same way.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String convertToJSON(Object object) {
        return gson.toJson(object);
    }

    public static <T> T convertToObject(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
