/*
 * Binds the theme-change dialog layout, rooted in a RelativeLayout, to a close button, a
 * background image, a background view, a dialog frame and a RecyclerView. Unlike the frame-rooted
 * dialog bindings, every field here, layBg included, is a child found by id, so bind runs five
 * lookups before it calls the private constructor. The first lookup that finds nothing ends
 * binding with a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;

import com.cz.SanatanDarshanOTT.R;

public final class DialogChangeThemeBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, and bind casts the root to it, so changing the layout's root element
   * type means changing this class too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgBg;

  /**
   * Typed as plain View, so any element with id lay_bg satisfies the lookup; callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View layBg;

  /**
   * A child FrameLayout found by lay_dialog, separate from the root.
   */
  @NonNull
  public final FrameLayout layDialog;

  @NonNull
  public final RecyclerView rvList;

  private DialogChangeThemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView imgBg, @NonNull View layBg, @NonNull FrameLayout layDialog,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBg = imgBg;
    this.layBg = layBg;
    this.layDialog = layDialog;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeThemeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: btnClose, imgBg,
      // lay_bg, lay_dialog, then rv_list.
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

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root runs only after all five lookups have succeeded.
      return new DialogChangeThemeBinding((RelativeLayout) rootView, btnClose, imgBg, layBg,
          layDialog, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
