/*
 * View binding for the films list screen. It exposes a FrameLayout root plus ten required
 * children: a search field, a container, back and background images, two layouts, two
 * RecyclerViews and two text views. inflate always creates the view without attaching it,
 * optionally adds it to the parent, and then hands it to bind. bind checks each id in a fixed
 * order and returns a complete binding, or throws a NullPointerException naming the first missing
 * id.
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

/**
 * Only bind can create an instance because the constructor is private, so no public field is ever
 * null.
 */
public final class ActivityFilmsBinding {
  /**
   * The root is private, and getRoot or getRootFrame expose it.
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
  public final RecyclerView rvFilms;

  @NonNull
  public final RecyclerView rvFilmsCategory;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtCategory;

  private ActivityFilmsBinding(@NonNull FrameLayout rootView, @NonNull EditText edtSearch,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgBack, @NonNull ImageView imgBg,
      @NonNull LinearLayout lyCategory, @NonNull LinearLayout lyFavourite,
      @NonNull RecyclerView rvFilms, @NonNull RecyclerView rvFilmsCategory, @NonNull TextView txtAll,
      @NonNull TextView txtCategory) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.lyCategory = lyCategory;
    this.lyFavourite = lyFavourite;
    this.rvFilms = rvFilms;
    this.rvFilmsCategory = rvFilmsCategory;
    this.txtAll = txtAll;
    this.txtCategory = txtCategory;
  }

  @NonNull
  public View getRoot() {
    // Both getRoot and getRootFrame return the one stored root.
    return getRootFrame();
  }

  @NonNull
  public FrameLayout getRootFrame() {
    return rootView;
  }

  @NonNull
  public static ActivityFilmsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_films, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and in that case a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmsBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so the error path can report which view was missing.
    int id;
    missingId: {
      // Lookups run in field order. With several views missing, only the first one in this order
      // is reported.
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.lyCategory;
      LinearLayout lyCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyCategory == null) {
        break missingId;
      }

      id = R.id.lyFavourite;
      LinearLayout lyFavourite = ViewBindings.findChildViewById(rootView, id);
      if (lyFavourite == null) {
        break missingId;
      }

      id = R.id.rvFilms;
      RecyclerView rvFilms = ViewBindings.findChildViewById(rootView, id);
      if (rvFilms == null) {
        break missingId;
      }

      id = R.id.rvFilmsCategory;
      RecyclerView rvFilmsCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvFilmsCategory == null) {
        break missingId;
      }

      id = R.id.txtAll;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      // Built only after all ten views are found. A root that is not a FrameLayout throws a
      // ClassCastException on this cast.
      return new ActivityFilmsBinding((FrameLayout) rootView, edtSearch, frameContainer, imgBack,
          imgBg, lyCategory, lyFavourite, rvFilms, rvFilmsCategory, txtAll, txtCategory);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
