/*
 * Wraps the dialog_search layout, whose root is a RelativeLayout holding a close button, a
 * background image, two containers and a RecyclerView. inflate builds the tree and passes it to
 * bind. bind looks up the five children in field order and fails on the first absent id. Only
 * references are stored; the binding sets no adapter or listeners.
 */
package com.cz.SanatanDarshanOTT.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cz.SanatanDarshanOTT.R;

public final class DialogSearchBinding {
  /**
   * This root is a RelativeLayout, unlike the FrameLayout roots of the other dialogs here, so
   * getRootLayout returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final View layBg;

  @NonNull
  public final FrameLayout layDialog;

  /**
   * Found like any other child; the binding sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvHideCategory;

  private DialogSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView imgBg, @NonNull View layBg, @NonNull FrameLayout layDialog,
      @NonNull RecyclerView rvHideCategory) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBg = imgBg;
    this.layBg = layBg;
    this.layDialog = layDialog;
    this.rvHideCategory = rvHideCategory;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root LayoutParams come from parent's type when parent is non-null; attaching is done
    // separately, so this call returns the layout root.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, the id is reported below.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.lay_bg;
      View layBg = ViewBindings.findChildViewById(rootView, id);
      if (layBg == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      FrameLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.rvHideCategory;
      RecyclerView rvHideCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvHideCategory == null) {
        break missingId;
      }

      // Reached once all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here, after the lookups.
      return new DialogSearchBinding((RelativeLayout) rootView, btnClose, imgBg, layBg, layDialog,
          rvHideCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
