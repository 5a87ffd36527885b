/*
 * Collects, in commit order, the entries M3UParser adds. Only classes in this package can add to
 * it.
 */
package com.cz.SanatanDarshanOTT.Model.M3U;

import java.util.ArrayList;
import java.util.List;

/** The entries of one parsed M3U file, in file order. */
public class M3UPlaylist {
    private final List<M3UItem> playlistItems = new ArrayList<>();

    void addItem(M3UItem item) {
        playlistItems.add(item);
    }

    public List<M3UItem> getPlaylistItems() {
        // Returns the internal list itself, not a copy.
        return playlistItems;
    }
}
