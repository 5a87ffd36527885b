/*
 * Turns the activity_settings layout into a typed holder of twenty-three views: nine ImageViews,
 * seven LinearLayouts, six TextViews and one child FrameLayout. inflate builds the tree and passes
 * its root to bind. bind looks up each id in turn and builds the instance through the private
 * constructor only if all are found; otherwise it throws with the name of the first missing id.
 * The fields are final, so each keeps the view object found at bind time for the life of the
 * binding.
 */
package com.cz.SanatanDarshanOTT.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cz.SanatanDarshanOTT.R;

public final class ActivitySettingsBinding {
    /**
     * The view bind received, cast to FrameLayout and handed out by getRoot; it is the container
     * searched for every other field.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * First of three LinearLayouts with a cv prefix; like every field here, it holds a view that
     * bind found under the root and checked for null before construction.
     */
    @NonNull
    public final LinearLayout cvHideLiveCategory;

    @NonNull
    public final LinearLayout cvHideSeriesCategory;

    /**
     * Last of the three cv-prefixed LinearLayouts. Its id is R.id.cvHideVodCategory, with Vod in
     * mixed case, unlike the all-capitals VOD in imgHideVOD and tvHideVOD.
     */
    @NonNull
    public final LinearLayout cvHideVodCategory;

    /**
     * A child FrameLayout found by id, separate from the root FrameLayout returned by getRoot.
     */
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBg;

    /**
     * Six of the ImageViews, this one included, share a suffix with a TextView field below
     * (imgHideLive with tvHideLive, and so on); bind looks each one up on its own and enforces no
     * link between them.
     */
    @NonNull
    public final ImageView imgHideLive;

    @NonNull
    public final ImageView imgHideVOD;

    @NonNull
    public final ImageView imgLang;

    /**
     * Bound from R.id.img_logo, so the layout id and the field name are spelled differently; it is
     * the one ImageView here with no same-suffix TextView.
     */
    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView imgSeriesCat;

    @NonNull
    public final ImageView imgTheme;

    @NonNull
    public final ImageView imgUserAcc;

    /**
     * Bound from R.id.layq, whose spelling matches the field name exactly.
     */
    @NonNull
    public final LinearLayout layq;

    @NonNull
    public final LinearLayout lyLanguage;

    @NonNull
    public final LinearLayout lyTheme;

    @NonNull
    public final LinearLayout lyUserAccount;

    @NonNull
    public final TextView tvHideLive;

    @NonNull
    public final TextView tvHideVOD;

    @NonNull
    public final TextView tvLang;

    @NonNull
    public final TextView tvSeriesCat;

    @NonNull
    public final TextView tvTheme;

    @NonNull
    public final TextView tvUserAcc;

    /**
     * Private, so the only way in is bind. The twenty-three view arguments must follow this order,
     * and since many neighbours share a type, a swapped pair still compiles and silently binds the
     * wrong view.
     */
    private ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cvHideLiveCategory,
            @NonNull LinearLayout cvHideSeriesCategory, @NonNull LinearLayout cvHideVodCategory,
            @NonNull FrameLayout frameContainer, @NonNull ImageView imgBack, @NonNull ImageView imgBg,
            @NonNull ImageView imgHideLive, @NonNull ImageView imgHideVOD, @NonNull ImageView imgLang,
            @NonNull ImageView imgLogo, @NonNull ImageView imgSeriesCat, @NonNull ImageView imgTheme,
            @NonNull ImageView imgUserAcc, @NonNull LinearLayout layq, @NonNull LinearLayout lyLanguage,
            @NonNull LinearLayout lyTheme, @NonNull LinearLayout lyUserAccount, @NonNull TextView tvHideLive,
            @NonNull TextView tvHideVOD, @NonNull TextView tvLang, @NonNull TextView tvSeriesCat,
            @NonNull TextView tvTheme, @NonNull TextView tvUserAcc) {
        this.rootView = rootView;
        this.cvHideLiveCategory = cvHideLiveCategory;
        this.cvHideSeriesCategory = cvHideSeriesCategory;
        this.cvHideVodCategory = cvHideVodCategory;
        this.frameContainer = frameContainer;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
        this.imgHideLive = imgHideLive;
        this.imgHideVOD = imgHideVOD;
        this.imgLang = imgLang;
        this.imgLogo = imgLogo;
        this.imgSeriesCat = imgSeriesCat;
        this.imgTheme = imgTheme;
        this.imgUserAcc = imgUserAcc;
        this.layq = layq;
        this.lyLanguage = lyLanguage;
        this.lyTheme = lyTheme;
        this.lyUserAccount = lyUserAccount;
        this.tvHideLive = tvHideLive;
        this.tvHideVOD = tvHideVOD;
        this.tvLang = tvLang;
        this.tvSeriesCat = tvSeriesCat;
        this.tvTheme = tvTheme;
        this.tvUserAcc = tvUserAcc;
    }

    /**
     * Returns the root, which is the view to put on screen, for example as an activity's content
     * view.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root itself; with
        // true it would return parent, and bind would search the wrong tree. parent, if given,
        // still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails it still holds that view's id for the
        // message below.
        int id;
        missingId: {
            // Twenty-three lookups follow, in the same order as the fields and the constructor
            // parameters; each runs only if the one before it found its view.
            id = R.id.cvHideLiveCategory;
            // The findChildViewById result is assigned straight to the declared type. If the
            // layout's view under this id were of another class, bind would stop here with
            // ClassCastException instead of the missing-view message.
            LinearLayout cvHideLiveCategory = ViewBindings.findChildViewById(rootView, id);
            if (cvHideLiveCategory != null) {
                id = R.id.cvHideSeriesCategory;
                LinearLayout cvHideSeriesCategory = ViewBindings.findChildViewById(rootView, id);
                if (cvHideSeriesCategory != null) {
                    id = R.id.cvHideVodCategory;
                    LinearLayout cvHideVodCategory = ViewBindings.findChildViewById(rootView, id);
                    if (cvHideVodCategory != null) {
                        id = R.id.frameContainer;
                        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
                        if (frameContainer != null) {
                            id = R.id.imgBack;
                            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                            if (imgBack != null) {
                                id = R.id.imgBg;
                                ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
                                if (imgBg != null) {
                                    id = R.id.imgHideLive;
                                    ImageView imgHideLive = ViewBindings.findChildViewById(rootView, id);
                                    if (imgHideLive != null) {
                                        id = R.id.imgHideVOD;
                                        ImageView imgHideVOD = ViewBindings.findChildViewById(rootView, id);
                                        if (imgHideVOD != null) {
                                            id = R.id.imgLang;
                                            ImageView imgLang = ViewBindings.findChildViewById(rootView, id);
                                            if (imgLang != null) {
                                                // Uses the underscored id img_logo, so a missing
                                                // logo is reported under that name, not imgLogo.
                                                id = R.id.img_logo;
                                                ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
                                                if (imgLogo != null) {
                                                    id = R.id.imgSeriesCat;
                                                    ImageView imgSeriesCat = ViewBindings.findChildViewById(rootView, id);
                                                    if (imgSeriesCat != null) {
                                                        id = R.id.imgTheme;
                                                        ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
                                                        if (imgTheme != null) {
                                                            id = R.id.imgUserAcc;
                                                            ImageView imgUserAcc = ViewBindings.findChildViewById(rootView, id);
                                                            if (imgUserAcc != null) {
                                                                // layq is the fourteenth lookup and is reached only
                                                                // when the thirteen before it all found views.
                                                                id = R.id.layq;
                                                                LinearLayout layq = ViewBindings.findChildViewById(rootView, id);
                                                                if (layq != null) {
                                                                    id = R.id.lyLanguage;
                                                                    LinearLayout lyLanguage = ViewBindings.findChildViewById(rootView, id);
                                                                    if (lyLanguage != null) {
                                                                        id = R.id.lyTheme;
                                                                        LinearLayout lyTheme = ViewBindings.findChildViewById(rootView, id);
                                                                        if (lyTheme != null) {
                                                                            id = R.id.lyUserAccount;
                                                                            LinearLayout lyUserAccount = ViewBindings.findChildViewById(rootView, id);
                                                                            if (lyUserAccount != null) {
                                                                                // The TextView lookups start here; tvHideLive is the
                                                                                // eighteenth id checked.
                                                                                id = R.id.tvHideLive;
                                                                                TextView tvHideLive = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvHideLive != null) {
                                                                                    id = R.id.tvHideVOD;
                                                                                    TextView tvHideVOD = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvHideVOD != null) {
                                                                                        id = R.id.tvLang;
                                                                                        TextView tvLang = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvLang != null) {
                                                                                            id = R.id.tvSeriesCat;
                                                                                            TextView tvSeriesCat = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvSeriesCat != null) {
                                                                                                id = R.id.tvTheme;
                                                                                                TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvTheme != null) {
                                                                                                    // Last lookup; construction takes place only if
                                                                                                    // tvUserAcc is also found.
                                                                                                    id = R.id.tvUserAcc;
                                                                                                    TextView tvUserAcc = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvUserAcc != null) {
                                                                                                        // The root cast to FrameLayout is the last check; it
                                                                                                        // throws ClassCastException for any other root type
                                                                                                        // after all twenty-three children were found.
                                                                                                        return new ActivitySettingsBinding((FrameLayout) rootView,
                                                                                                                cvHideLiveCategory, cvHideSeriesCategory, cvHideVodCategory,
                                                                                                                frameContainer, imgBack, imgBg, imgHideLive,
                                                                                                                imgHideVOD, imgLang, imgLogo, imgSeriesCat,
                                                                                                                imgTheme, imgUserAcc, layq, lyLanguage,
                                                                                                                lyTheme, lyUserAccount, tvHideLive, tvHideVOD,
                                                                                                                tvLang, tvSeriesCat, tvTheme, tvUserAcc);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup lands here with id still set to the view being searched for. For
        // example, if everything through imgTheme is found but imgUserAcc is not, the message ends
        // in :id/imgUserAcc, because getResourceName returns the full package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
