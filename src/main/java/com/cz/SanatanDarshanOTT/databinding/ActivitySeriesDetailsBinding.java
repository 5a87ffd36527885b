/*
 * Turns the activity_series_details layout into a typed holder of fourteen views, including a
 * RatingBar, a Spinner and a RecyclerView. inflate builds the tree and hands its root to bind.
 * bind checks each required id in turn and either builds the instance through the private
 * constructor or throws, naming the first id it could not find. Because bind is the only path to
 * the constructor, every public field of a returned instance is non-null.
 */
package com.cz.SanatanDarshanOTT.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cz.SanatanDarshanOTT.R;

public final class ActivitySeriesDetailsBinding {
    /**
     * The tree's top-level view, the same object bind received; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * A child FrameLayout found by id, separate from the root FrameLayout that getRoot returns.
     */
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgSeries;

    /**
     * Bound from R.id.lay_desc; the field name and the layout id are spelled differently, so
     * search for the id form when tracing this view into the layout.
     */
    @NonNull
    public final LinearLayout layDesc;

    @NonNull
    public final LinearLayout lyContent;

    @NonNull
    public final LinearLayout lyFavourite;

    /**
     * Field types must match the view classes in the layout. bind assigns each findChildViewById
     * result straight to the declared type, so a view of another class fails there with
     * ClassCastException rather than with the missing-view message.
     */
    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final RecyclerView rvEpisode;

    @NonNull
    public final Spinner spSessions;

    @NonNull
    public final TextView txtFavourite;

    @NonNull
    public final TextView txtPlot;

    @NonNull
    public final TextView txtRating;

    @NonNull
    public final TextView txtSeriesName;

    /**
     * Argument order must follow this parameter list exactly; several neighbours share a type,
     * such as the four TextViews at the end, so a swapped pair would still compile.
     */
    private ActivitySeriesDetailsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContainer,
            @NonNull ImageView imgBack, @NonNull ImageView imgBg, @NonNull ImageView imgSeries,
            @NonNull LinearLayout layDesc, @NonNull LinearLayout lyContent, @NonNull LinearLayout lyFavourite,
            @NonNull RatingBar ratingBar, @NonNull RecyclerView rvEpisode, @NonNull Spinner spSessions,
            @NonNull TextView txtFavourite, @NonNull TextView txtPlot, @NonNull TextView txtRating,
            @NonNull TextView txtSeriesName) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
        this.imgSeries = imgSeries;
        this.layDesc = layDesc;
        this.lyContent = lyContent;
        this.lyFavourite = lyFavourite;
        this.ratingBar = ratingBar;
        this.rvEpisode = rvEpisode;
        this.spSessions = spSessions;
        this.txtFavourite = txtFavourite;
        this.txtPlot = txtPlot;
        this.txtRating = txtRating;
        this.txtSeriesName = txtSeriesName;
    }

    /**
     * Returns the layout root, which is the view to place on screen, for instance as an activity's
     * content view.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout parameters and is left
     * unattached.
     */
    @NonNull
    public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the layout root rather than
        // parent; parent, when present, only supplies layout parameters at this step.
        View root = inflater.inflate(R.layout.activity_series_details, parent, false);
        // Attaching requires a non-null parent, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeriesDetailsBinding bind(@NonNull View rootView) {
        // Holds the id being searched for, so the throw at the end reports exactly which lookup
        // failed.
        int id;
        missingId: {
            // Fourteen lookups follow in field order, each nested inside the success of the
            // previous one; the first null ends the search, and the later views are not searched.
            id = R.id.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer != null) {
                id = R.id.imgBack;
                ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                if (imgBack != null) {
                    id = R.id.imgBg;
                    ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
                    if (imgBg != null) {
                        id = R.id.imgSeries;
                        ImageView imgSeries = ViewBindings.findChildViewById(rootView, id);
                        if (imgSeries != null) {
                            // Uses the underscored id, so if this view is missing the message
                            // names lay_desc, not layDesc.
                            id = R.id.lay_desc;
                            LinearLayout layDesc = ViewBindings.findChildViewById(rootView, id);
                            if (layDesc != null) {
                                id = R.id.lyContent;
                                LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
                                if (lyContent != null) {
                                    id = R.id.lyFavourite;
                                    LinearLayout lyFavourite = ViewBindings.findChildViewById(rootView, id);
                                    if (lyFavourite != null) {
                                        id = R.id.ratingBar;
                                        RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                                        if (ratingBar != null) {
                                            id = R.id.rvEpisode;
                                            RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
                                            if (rvEpisode != null) {
                                                id = R.id.spSessions;
                                                Spinner spSessions = ViewBindings.findChildViewById(rootView, id);
                                                if (spSessions != null) {
                                                    id = R.id.txtFavourite;
                                                    TextView txtFavourite = ViewBindings.findChildViewById(rootView, id);
                                                    if (txtFavourite != null) {
                                                        id = R.id.txtPlot;
                                                        TextView txtPlot = ViewBindings.findChildViewById(rootView, id);
                                                        if (txtPlot != null) {
                                                            id = R.id.txtRating;
                                                            TextView txtRating = ViewBindings.findChildViewById(rootView, id);
                                                            if (txtRating != null) {
                                                                id = R.id.txtSeriesName;
                                                                TextView txtSeriesName = ViewBindings.findChildViewById(rootView, id);
                                                                if (txtSeriesName != null) {
                                                                    // Runs only when every lookup returned a view; the
                                                                    // FrameLayout cast on the root is the last check and
                                                                    // fails with ClassCastException for any other root
                                                                    // type.
                                                                    return new ActivitySeriesDetailsBinding((FrameLayout) rootView,
                                                                            frameContainer, imgBack, imgBg, imgSeries,
                                                                            layDesc, lyContent, lyFavourite, ratingBar,
                                                                            rvEpisode, spSessions, txtFavourite,
                                                                            txtPlot, txtRating, txtSeriesName);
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
                    }
                }
            }
        }
        // Any null lookup ends up here; for example, if all views up to ratingBar are found but
        // rvEpisode is not, id is R.id.rvEpisode and the message ends in :id/rvEpisode.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
