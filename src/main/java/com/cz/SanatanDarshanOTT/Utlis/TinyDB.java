/*
 * Stores each string list as one JSON array in the app's default preferences and reads it back,
 * giving an empty list for a missing key.
 */
package com.cz.SanatanDarshanOTT.Utlis;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Lists of strings kept in the default SharedPreferences, one JSON array per key (the names of
 * hidden categories).
 */
public class TinyDB {
    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        // The application context is kept, so this object holds on to no activity.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** The stored list, or an empty list when nothing is stored under the key. */
    public ArrayList<String> getListString(String key) {
        ArrayList<String> list = new Gson().fromJson(preferences.getString(key, ""),
                new TypeToken<ArrayList<String>>() {
                }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public void putListString(String key, ArrayList<String> list) {
        // A null list is written as "null", which reads back as an empty list.
        preferences.edit().putString(key, new Gson().toJson(list)).apply();
    }
}
