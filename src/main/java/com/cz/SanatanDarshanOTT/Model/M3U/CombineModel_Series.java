/*
 * Pairs a category with its list of series, using the film category type, so both travel as one
 * value. Both fields are final and set only by the constructor.
 */
package com.cz.SanatanDarshanOTT.Model.M3U;

import com.cz.SanatanDarshanOTT.Model.MDFilmCategory;
import com.cz.SanatanDarshanOTT.Model.MDSeries;

import java.util.ArrayList;
import java.util.List;

/** A series category of an M3U playlist with its series. */
public class CombineModel_Series {
    private final MDFilmCategory mdFilmCategory;
    private final ArrayList<MDSeries> seriesList;

    public CombineModel_Series(MDFilmCategory mdFilmCategory, ArrayList<MDSeries> seriesList) {
        this.mdFilmCategory = mdFilmCategory;
        this.seriesList = seriesList;
    }

    public MDFilmCategory getMdFilmCategory() {
        return mdFilmCategory;
    }

    public List<MDSeries> getSeriesList() {
        // Returns the stored list itself, not a copy, so changes made through it change this
        // object.
        return seriesList;
    }
}
