/*
 * Plain holder for one playlist: its id, display name, URL, device id, two timestamps and type.
 * The empty constructor leaves fields null or 0, and the full one takes values in field order.
 * Fields are public and also have getters, so callers may read either way.
 */
package com.cz.SanatanDarshanOTT.Model;

/**
 * A playlist entry of userList. playlist_type "general" is an M3U file, anything else an
 * Xtream-style server whose URL carries username and password.
 */
public class MDUserData {
    public int id;
    public String playlistName;
    public String playlistUrl;
    public String macId;
    public String createdAt;
    public String updatedAt;
    public String playlist_type;

    public MDUserData() {
    }

    public MDUserData(int id, String playlistName, String playlistUrl, String macId, String createdAt, String updatedAt, String playlist_type) {
        this.id = id;
        this.playlistName = playlistName;
        this.playlistUrl = playlistUrl;
        this.macId = macId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.playlist_type = playlist_type;
    }

    public int getId() {
        return id;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getPlaylistUrl() {
        return playlistUrl;
    }

    public String getMacId() {
        return macId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getPlaylist_type() {
        return playlist_type;
    }
}
