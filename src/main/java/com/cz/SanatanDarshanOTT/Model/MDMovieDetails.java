/*
 * Has no fields, so an instance carries no data.
 */
package com.cz.SanatanDarshanOTT.Model;

/**
 * Holder for a film's get_vod_info details. FilmDetailActivity only creates one; the screen reads
 * the reply with org.json.
 */
public class MDMovieDetails {

    public MDMovieDetails() {
    }
}
