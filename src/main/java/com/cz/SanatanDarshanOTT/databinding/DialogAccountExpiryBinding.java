/*
 * Binds the account-expiry dialog layout, a LinearLayout root with one required TextView,
 * txtEnglish. With only one view to find, bind skips the labeled-block pattern and throws right
 * where that lookup fails.
 */
package com.cz.SanatanDarshanOTT.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.cz.SanatanDarshanOTT.R;

public final class DialogAccountExpiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEnglish;

  private DialogAccountExpiryBinding(@NonNull LinearLayout rootView, @NonNull TextView txtEnglish) {
    this.rootView = rootView;
    this.txtEnglish = txtEnglish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent true needs a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.dialog_account_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountExpiryBinding bind(@NonNull View rootView) {
    int id = R.id.txtEnglish;
    TextView txtEnglish = ViewBindings.findChildViewById(rootView, id);
    if (txtEnglish == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a wrong root type shows up as
    // ClassCastException, not as the missing-view message.
    return new DialogAccountExpiryBinding((LinearLayout) rootView, txtEnglish);
  }
}
