/*
 * id and priority are boxed and read null when absent, so sorting by priority needs a null check
 * before unboxing.
 */
package com.cz.SanatanDarshanOTT.Model.response;

/** A DNS entry: an Xtream-style server the login is tried against, lowest priority first. */
public class URLData {
    private Integer id;
    private String url;
    private String playlistName;
    private Integer priority;

    public Integer getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public Integer getPriority() {
        return priority;
    }
}
