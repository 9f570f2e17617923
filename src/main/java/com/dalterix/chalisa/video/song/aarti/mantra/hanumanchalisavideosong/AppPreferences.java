/*
 * Keeps the favourite video list in one preference map under PreferenceKey.FAVOURITE_CONTENT_LIST,
 * keyed by video id with each item's string form as the value. Saving, deleting and lookup all go
 * by id, and reading parses every stored value back into a videoitem through GsonUtils.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import java.util.ArrayList;
import java.util.Map;

public class AppPreferences {

    private PreferenceManager preferenceManager;

    public AppPreferences(PreferenceManager pf) {
        this.preferenceManager = pf;
    }

    public void saveFavouriteCard(videoitem content) {
        // The value is read back by GsonUtils.convertToObject, so the string form of videoitem has
        // to be one that call can parse.
        preferenceManager.saveDataInMap(PreferenceKey.FAVOURITE_CONTENT_LIST, content.getId(), content.toString());
        getFavouriteCardList();
    }

    public void clear() {
        preferenceManager.removeAll();
    }

    public ArrayList<videoitem> getFavouriteCardList() {

        JsonHashMap jsonHashMap = preferenceManager.getMapData(PreferenceKey.FAVOURITE_CONTENT_LIST);
        // Returns null rather than an empty list when nothing is stored, so callers must check for
        // null.
        if (jsonHashMap == null || jsonHashMap.isEmpty())
            return null;

        ArrayList<videoitem> cardArrayList = new ArrayList<>();

        for (Map.Entry pairs : jsonHashMap.entrySet()) {

            videoitem obj = null;
            try {
                obj = GsonUtils.convertToObject(pairs.getValue().toString(), videoitem.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cardArrayList.add(obj);
        }
        return cardArrayList;
    }

    public void deleteCard(String id) {
        if (id != null) {
            preferenceManager.deleteDataInMap(PreferenceKey.FAVOURITE_CONTENT_LIST, id);
        }
    }

    public boolean isFavorite(String id) {
        // A null id is never a favourite, and the preference lookup is skipped.
        return id != null ? preferenceManager.isDataExist(PreferenceKey.FAVOURITE_CONTENT_LIST, id) : false;
    }

}
