/*
 * Holds a list of MDEpg guide entries in one public field.
 */
package com.cz.SanatanDarshanOTT.Model;

import java.util.ArrayList;

public class MDEpgArr {
    public ArrayList<MDEpg> epg_listings;
}
