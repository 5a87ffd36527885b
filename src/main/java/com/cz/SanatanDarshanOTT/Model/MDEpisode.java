/*
 * Plain holder with public fields. The no-argument constructor leaves every field null or 0. The
 * five-argument one builds an episode from known values and leaves container_extension null.
 */
package com.cz.SanatanDarshanOTT.Model;

/**
 * One episode of a series: an element of the episode arrays of get_series_info, or an episode
 * URL of an M3U series. The id stays a String, because the player reads it as "streamId".
 */
public class MDEpisode {

    public String id;
    public int episode_num;
    public String title;
    public String container_extension;
    public int season;
    public String direct_source;

    public MDEpisode() {
    }

    public MDEpisode(String id, int episode_num, String title, int season, String direct_source) {
        this.id = id;
        this.episode_num = episode_num;
        this.title = title;
        this.season = season;
        this.direct_source = direct_source;
    }
}
