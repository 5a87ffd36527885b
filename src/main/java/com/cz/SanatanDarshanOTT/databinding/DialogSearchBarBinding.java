/*
 * Wraps the dialog_search_bar layout: cancel and search buttons as TextViews, the EditText for the
 * query, a background image and two containers. inflate builds the tree and passes it to bind.
 * bind finds all six children by id in field order and hands them to the private constructor; the
 * first missing id aborts with an exception naming it. The binding holds references only, so
 * listeners and reading the query text are left to the caller.
 */
package com.cz.SanatanDarshanOTT.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cz.SanatanDarshanOTT.R;

public final class DialogSearchBarBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBg;

  /**
   * Typed as a plain View, so only View methods such as visibility and click handling are
   * available without a cast.
   */
  @NonNull
  public final View layBg;

  /**
   * A separate child found by the id lay_dialog, not the root itself as in the language dialog
   * binding.
   */
  @NonNull
  public final FrameLayout layDialog;

  private DialogSearchBarBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSearch, @NonNull EditText edtSearch, @NonNull ImageView imgBg,
      @NonNull View layBg, @NonNull FrameLayout layDialog) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.imgBg = imgBg;
    this.layBg = layBg;
    this.layDialog = layDialog;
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
  public static DialogSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent's type when parent is non-null; attaching happens separately,
    // so a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.dialog_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, the id is reported below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // The ids lay_bg and lay_dialog are snake case while the fields are camel case, so the field
      // name alone does not give the id to search for in the XML.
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

      // The root is cast only here, after every lookup, so a missing child is reported before a
      // non-FrameLayout root fails with ClassCastException.
      return new DialogSearchBarBinding((FrameLayout) rootView, btnCancel, btnSearch, edtSearch,
          imgBg, layBg, layDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
