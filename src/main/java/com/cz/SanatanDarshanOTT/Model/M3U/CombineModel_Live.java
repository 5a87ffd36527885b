/*
 * Pairs one live category with its list of channels so both travel as one value. Both fields are
 * final and set only by the constructor.
 */
package com.cz.SanatanDarshanOTT.Model.M3U;

import com.cz.SanatanDarshanOTT.Model.MDLIveTv;
import com.cz.SanatanDarshanOTT.Model.MDLiveCategory;

import java.util.ArrayList;
import java.util.List;

/** A live category of an M3U playlist with its channels. */
public class CombineModel_Live {
    private final MDLiveCategory mdLiveCategory;
    private final ArrayList<MDLIveTv> mdlIveTv;

    public CombineModel_Live(MDLiveCategory mdLiveCategory, ArrayList<MDLIveTv> mdlIveTv) {
        this.mdLiveCategory = mdLiveCategory;
        this.mdlIveTv = mdlIveTv;
    }

    public MDLiveCategory getMdLiveCategory() {
        return mdLiveCategory;
    }

    public List<MDLIveTv> getMdlIveTv() {
        // Returns the stored list itself, not a copy, so changes made through it change this
        // object.
        return mdlIveTv;
    }
}
