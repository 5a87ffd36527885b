/*
 * Binds the categories dialog layout to a background image, a RecyclerView and the root frame.
 * bind looks up imgBg and rvHideCategory by id and takes lyHide as the root itself, so lyHide and
 * getRoot return the same FrameLayout. A failed lookup ends in a NullPointerException naming that
 * id.
 */
package com.cz.SanatanDarshanOTT.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.cz.SanatanDarshanOTT.R;

public final class DialogCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBg;

  /**
   * The same object as rootView; it is exposed under its layout id name so callers can use it
   * without a second lookup.
   */
  @NonNull
  public final FrameLayout lyHide;

  @NonNull
  public final RecyclerView rvHideCategory;

  private DialogCategoriesBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBg,
      @NonNull FrameLayout lyHide, @NonNull RecyclerView rvHideCategory) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.lyHide = lyHide;
    this.rvHideCategory = rvHideCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // No lookup here because the root carries this id; id is left unchanged, so a later break
      // still names the right view, and a non-FrameLayout root throws ClassCastException before
      // rvHideCategory is checked.
      FrameLayout lyHide = (FrameLayout) rootView;

      id = R.id.rvHideCategory;
      RecyclerView rvHideCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvHideCategory == null) {
        break missingId;
      }

      // Both the cast here and the one for lyHide apply to the same root object.
      return new DialogCategoriesBinding((FrameLayout) rootView, imgBg, lyHide, rvHideCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
