/*
 * Only the name of each season is modelled. Other keys of a season entry are not read into this
 * class.
 */
package com.cz.SanatanDarshanOTT.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply of get_series_info as far as Gson reads it. The episodes are read from the same reply
 * with org.json, keyed by season.
 */
public class MDSeriesInfo {

    /** Stays an empty list when the reply has no "seasons". */
    public List<Season> seasons = new ArrayList<>();

    public MDSeriesInfo() {
    }

    public static class Season {
        public String name;
    }
}
