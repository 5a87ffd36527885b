/*
 * Mutable record that M3UParser fills through package-private setters and the rest of the app
 * reads through public getters. Every string starts as a non-null default, so an entry that lacks
 * an attribute reads as "" or "live", never null. The episode list is built up one URL at a time
 * and is given out only as a count or a JSON string.
 */
package com.cz.SanatanDarshanOTT.Model.M3U;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One #EXTINF entry of an M3U playlist: its group, stream type, name, logo and URL, and for a
 * series its season name and episode URLs.
 */
public class M3UItem {
    private String category = "";
    private String streamType = "live";
    private String itemName = "";
    private String itemIcon = "";
    private String itemUrl = "";
    private String seasonName = "";
    /**
     * Final and never null. URLs keep the order addEpisode received them in, duplicates included.
     */
    private final List<String> episodes = new ArrayList<>();

    void setCategory(String category) {
        this.category = category;
    }

    void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    void setItemName(String itemName) {
        this.itemName = itemName;
    }

    void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    void addEpisode(String url) {
        episodes.add(url);
    }

    /** The group-title; "" when the entry has none. */
    public String getCategory() {
        return category;
    }

    /** "live", "movie" or "series" from tvg-type; "live" when the entry has none. */
    public String getStreamType() {
        return streamType;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getSeasonName() {
        return seasonName;
    }

    /**
     * 0 for entries with no tvg-episodes attribute, such as channels and films.
     */
    public int getSeriesEpisodeCount() {
        return episodes.size();
    }

    /** The episode URLs as a JSON array of strings, e.g. ["http://h/e1.mp4","http://h/e2.mp4"]. */
    public String getSeriesEpisodesList() {
        // A new Gson is built on every call. An item with no episodes gives "[]".
        return new Gson().toJson(episodes);
    }
}
