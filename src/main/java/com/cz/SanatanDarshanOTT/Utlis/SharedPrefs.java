/*
 * Wraps one private preferences file with typed getters and setters whose defaults are "" and 0,
 * and keeps the resume entries as JSON text under a single key. Callers look an entry up with
 * find, which gives its index or -1, then pass that index to save, which replaces the entry or
 * appends a new one; finds reads an entry back by index. Every resume call re-reads and re-parses
 * the whole list from the file.
 */
package com.cz.SanatanDarshanOTT.Utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.cz.SanatanDarshanOTT.Model.ResumeVideoModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored settings, in one SharedPreferences file. A missing String reads as "".
 * The resume positions of played videos are kept as one JSON list under "resume_list".
 */
public class SharedPrefs {
    private static final String PREFS_NAME = "SanatanDarshanOTT";
    private static final String RESUME_LIST = "resume_list";

    /**
     * The name is fixed, so every helper reads and writes the same file, and MODE_PRIVATE keeps it
     * to this app.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void save(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void save(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void clearData(Context context) {
        // Removes every key in the file, the stored language and the resume list included.
        prefs(context).edit().clear().apply();
    }

    private static List<ResumeVideoModel> resumeList(Context context) {
        // Nothing stored reads as "", which Gson turns into null; the next line turns that into an
        // empty list.
        List<ResumeVideoModel> list = new Gson().fromJson(getString(context, RESUME_LIST),
                new TypeToken<List<ResumeVideoModel>>() {
                }.getType());
        return list != null ? list : new ArrayList<>();
    }

    /** Index of the entry with the same stream id and url, or -1. */
    public static int find(Context context, ResumeVideoModel model) {
        List<ResumeVideoModel> list = resumeList(context);
        for (int i = 0; i < list.size(); i++) {
            ResumeVideoModel item = list.get(i);
            // String.valueOf makes two null urls compare equal, as "null".
            if (item.stream_id == model.stream_id && String.valueOf(item.url).equals(String.valueOf(model.url))) {
                return i;
            }
        }
        return -1;
    }

    /** The entry at index, or null. */
    public static ResumeVideoModel finds(Context context, int index) {
        List<ResumeVideoModel> list = resumeList(context);
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Replaces the entry at index, or appends the model when index is -1. */
    public static void save(Context context, int index, ResumeVideoModel model) {
        List<ResumeVideoModel> list = resumeList(context);
        // Any index outside the list appends, not only -1.
        if (index >= 0 && index < list.size()) {
            list.set(index, model);
        } else {
            list.add(model);
        }
        save(context, RESUME_LIST, new Gson().toJson(list));
    }
}
