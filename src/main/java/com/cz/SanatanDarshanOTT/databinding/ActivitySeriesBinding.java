/*
 * Turns the activity_series layout into a typed holder of its views. inflate builds the view tree
 * and passes its root to bind, which looks up ten required child views by id and stores them in
 * final public fields. bind can also be called directly on a tree inflated elsewhere. An instance
 * is returned only when all ten ids resolve and the root is a FrameLayout, so each field can be
 * used without a null check.
 */
package com.cz.SanatanDarshanOTT.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cz.SanatanDarshanOTT.R;

public final class ActivitySeriesBinding {
    /**
     * The root passed to bind, cast to FrameLayout; it is private and exposed only through
     * getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final LinearLayout lyCategory;

    @NonNull
    public final LinearLayout lyFavourite;

    @NonNull
    public final RecyclerView rvFilmsCategory;

    @NonNull
    public final RecyclerView rvSeries;

    @NonNull
    public final TextView txtAll;

    @NonNull
    public final TextView txtCategory;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor just stores the references.
     */
    private ActivitySeriesBinding(@NonNull FrameLayout rootView, @NonNull EditText edtSearch,
            @NonNull FrameLayout frameContainer, @NonNull ImageView imgBack, @NonNull ImageView imgBg,
            @NonNull LinearLayout lyCategory, @NonNull LinearLayout lyFavourite,
            @NonNull RecyclerView rvFilmsCategory, @NonNull RecyclerView rvSeries, @NonNull TextView txtAll,
            @NonNull TextView txtCategory) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.frameContainer = frameContainer;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
        this.lyCategory = lyCategory;
        this.lyFavourite = lyFavourite;
        this.rvFilmsCategory = rvFilmsCategory;
        this.rvSeries = rvSeries;
        this.txtAll = txtAll;
        this.txtCategory = txtCategory;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout parameters from any container and
     * is not attached anywhere.
     */
    @NonNull
    public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, because with true inflate
        // would return parent instead of the layout root and bind would search the wrong tree;
        // parent is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_series, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeriesBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so once the chain stops it still names the view that
        // was not found.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first null; for example, if edtSearch
            // and frameContainer are found but imgBack is not, control reaches the throw with id
            // equal to R.id.imgBack, and the later views are never searched.
            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch != null) {
                id = R.id.frameContainer;
                FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
                if (frameContainer != null) {
                    id = R.id.imgBack;
                    ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                    if (imgBack != null) {
                        id = R.id.imgBg;
                        ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
                        if (imgBg != null) {
                            id = R.id.lyCategory;
                            LinearLayout lyCategory = ViewBindings.findChildViewById(rootView, id);
                            if (lyCategory != null) {
                                id = R.id.lyFavourite;
                                LinearLayout lyFavourite = ViewBindings.findChildViewById(rootView, id);
                                if (lyFavourite != null) {
                                    id = R.id.rvFilmsCategory;
                                    RecyclerView rvFilmsCategory = ViewBindings.findChildViewById(rootView, id);
                                    if (rvFilmsCategory != null) {
                                        id = R.id.rvSeries;
                                        RecyclerView rvSeries = ViewBindings.findChildViewById(rootView, id);
                                        if (rvSeries != null) {
                                            id = R.id.txtAll;
                                            TextView txtAll = ViewBindings.findChildViewById(rootView, id);
                                            if (txtAll != null) {
                                                id = R.id.txtCategory;
                                                TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
                                                if (txtCategory != null) {
                                                    // Reached only after all ten lookups succeed; the
                                                    // cast then throws ClassCastException if the root
                                                    // view is not a FrameLayout.
                                                    return new ActivitySeriesBinding((FrameLayout) rootView, edtSearch,
                                                            frameContainer, imgBack, imgBg, lyCategory, lyFavourite,
                                                            rvFilmsCategory, rvSeries, txtAll, txtCategory);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls out of the nested ifs to this line; getResourceName gives the
        // full package:id/name form, so a missing txtAll yields a message ending in :id/txtAll.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
