/*
 * Keeps one string-to-string map per preference key as a single JSON string. Every write reads the
 * whole map back, changes it and stores the whole map again. getMapData is the only read path, and
 * it returns null for a key that was never written.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import android.content.SharedPreferences;

/**
 * Keeps one JsonHashMap per key, stored as a JSON string in the given SharedPreferences.
 */
public class PreferenceManager {

    private SharedPreferences sharedPreferences;

    public PreferenceManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void saveDataInMap(String key, String id, String value) {
        JsonHashMap jsonHashMap = getMapData(key);
        // A key with nothing stored starts an empty map, and putting an id that is already there
        // replaces its value.
        if (jsonHashMap == null)
            jsonHashMap = new JsonHashMap();
        jsonHashMap.put(id, value);
        saveMap(key, jsonHashMap);
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public JsonHashMap getMapData(String key) {
        String json = sharedPreferences.getString(key, null);
        return json == null ? null : GsonUtils.convertToObject(json, JsonHashMap.class);
    }

    public void deleteDataInMap(String key, String id) {
        JsonHashMap jsonHashMap = getMapData(key);
        if (jsonHashMap != null) {
            jsonHashMap.remove(id);
            // Removing the last id still stores an empty map under the key; the key itself is not
            // removed.
            saveMap(key, jsonHashMap);
        }
    }

    public boolean isDataExist(String key, String id) {
        JsonHashMap jsonHashMap = getMapData(key);
        return jsonHashMap != null && jsonHashMap.containsKey(id);
    }

    public void removeAll() {
        // clear() drops every key in this SharedPreferences file, including keys not written
        // through this class.
        sharedPreferences.edit().clear().apply();
    }

    private void saveMap(String key, JsonHashMap jsonHashMap) {
        sharedPreferences.edit().putString(key, GsonUtils.convertToJSON(jsonHashMap)).apply();
    }
}
