/*
 * Pairs one film category with its list of films so both travel as one value. Both fields are
 * final and set only by the constructor.
 */
package com.cz.SanatanDarshanOTT.Model.M3U;

import com.cz.SanatanDarshanOTT.Model.MDFilmCategory;
import com.cz.SanatanDarshanOTT.Model.MDMovies;

import java.util.ArrayList;
import java.util.List;

/** A film category of an M3U playlist with its films. */
public class CombineModel_Movies {
    private final MDFilmCategory mdFilmCategory;
    private final ArrayList<MDMovies> moviesList;

    public CombineModel_Movies(MDFilmCategory mdFilmCategory, ArrayList<MDMovies> moviesList) {
        this.mdFilmCategory = mdFilmCategory;
        this.moviesList = moviesList;
    }

    public MDFilmCategory getMdFilmCategory() {
        return mdFilmCategory;
    }

    public List<MDMovies> getMoviesList() {
        // Returns the stored list itself, not a copy, so changes made through it change this
        // object.
        return moviesList;
    }
}
