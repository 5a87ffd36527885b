/*
 * Wraps the dialog_loading layout, a FrameLayout root holding one ImageView. inflate builds the
 * tree and calls bind, which finds imgLoading under the root and returns the binding. layBg is the
 * root itself, so it and getRootLayout give the same FrameLayout.
 */
package com.cz.SanatanDarshanOTT.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cz.SanatanDarshanOTT.R;

public final class DialogLoadingBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final FrameLayout layBg;

  /**
   * Private, so instances exist only through bind, with both views already checked.
   */
  private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLoading,
      @NonNull FrameLayout layBg) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.layBg = layBg;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent when one is given, but attaching is left to the next step, so
    // this returns the layout root; attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, the id is reported below.
    int id;
    missingId: {
      id = R.id.imgLoading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      // A cast, not a lookup: a non-FrameLayout root throws ClassCastException here, after
      // imgLoading has been found.
      FrameLayout layBg = (FrameLayout) rootView;

      return new DialogLoadingBinding((FrameLayout) rootView, imgLoading, layBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
