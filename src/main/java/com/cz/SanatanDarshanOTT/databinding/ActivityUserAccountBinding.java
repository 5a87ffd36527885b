/*
 * Binds the user-account screen layout to typed fields so callers reach its views without repeated
 * id lookups. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or call bind directly on a view tree already inflated from that layout. bind
 * resolves every required child by id, in a fixed order, and hands them all to the private
 * constructor, so any instance it returns holds non-null references in all twenty child fields. If
 * a child is absent, bind throws instead of returning a partial binding, naming the first id it
 * failed to find.
 */
package com.cz.SanatanDarshanOTT.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.cz.SanatanDarshanOTT.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds only final references, so a binding stays tied to the view tree it was bound to; a new
 * tree needs a new bind call.
 */
public final class ActivityUserAccountBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind casts the view it receives
   * to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field below is filled by bind from the matching resource id; the declared
   * type must match the layout element, or the implicit cast of the lookup result in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView btnLogout;

  @NonNull
  public final CardView cvOpenPlayList;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCopyKey;

  @NonNull
  public final ImageView imgCopyMac;

  @NonNull
  public final LinearLayout lyInstructions;

  @NonNull
  public final ScrollView svInstruction;

  @NonNull
  public final TextView tvPassword;

  /**
   * Declared as a LinearLayout, unlike the TextView fields around it; bind looks it up with that
   * type, so the element with id tv_unlogin must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout tvUnlogin;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView txtAppStatus;

  @NonNull
  public final TextView txtDeviceKey;

  @NonNull
  public final TextView txtExpireDate;

  @NonNull
  public final TextView txtLabelPrimary;

  @NonNull
  public final TextView txtLabelSecondary;

  @NonNull
  public final TextView txtMacAddress;

  @NonNull
  public final TextView txtPlaylistExpiry;

  /**
   * Private, so bind is the only way to get an instance; it stores references without checking
   * them and relies on bind to pass only views it has found.
   */
  private ActivityUserAccountBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView btnLogout,
      @NonNull CardView cvOpenPlayList, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imgBack, @NonNull ImageView imgBg, @NonNull ImageView imgCopyKey,
      @NonNull ImageView imgCopyMac, @NonNull LinearLayout lyInstructions,
      @NonNull ScrollView svInstruction, @NonNull TextView tvPassword,
      @NonNull LinearLayout tvUnlogin, @NonNull TextView tvUserId, @NonNull TextView tvWebsite,
      @NonNull TextView txtAppStatus, @NonNull TextView txtDeviceKey,
      @NonNull TextView txtExpireDate, @NonNull TextView txtLabelPrimary,
      @NonNull TextView txtLabelSecondary, @NonNull TextView txtMacAddress,
      @NonNull TextView txtPlaylistExpiry) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.cvOpenPlayList = cvOpenPlayList;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgCopyKey = imgCopyKey;
    this.imgCopyMac = imgCopyMac;
    this.lyInstructions = lyInstructions;
    this.svInstruction = svInstruction;
    this.tvPassword = tvPassword;
    this.tvUnlogin = tvUnlogin;
    this.tvUserId = tvUserId;
    this.tvWebsite = tvWebsite;
    this.txtAppStatus = txtAppStatus;
    this.txtDeviceKey = txtDeviceKey;
    this.txtExpireDate = txtExpireDate;
    this.txtLabelPrimary = txtLabelPrimary;
    this.txtLabelSecondary = txtLabelSecondary;
    this.txtMacAddress = txtMacAddress;
    this.txtPlaylistExpiry = txtPlaylistExpiry;
  }

  /**
   * Satisfies ViewBinding by returning the same object bind received, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated tree gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // passed only so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_user_account, parent, false);
    // Attaching happens here instead, before binding; attachToParent true requires a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree the caller inflated as well as on the one inflate produces, as long as it came
   * from activity_user_account.
   */
  @NonNull
  public static ActivityUserAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw; reaching the return means all twenty lookups succeeded.
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed; for example, if btn_logout is found but cvOpenPlayList is not, id equals
      // R.id.cvOpenPlayList at the throw.
      id = R.id.btn_logout;
      MaterialCardView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cvOpenPlayList;
      CardView cvOpenPlayList = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenPlayList == null) {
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

      id = R.id.imgCopyKey;
      ImageView imgCopyKey = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyKey == null) {
        break missingId;
      }

      id = R.id.imgCopyMac;
      ImageView imgCopyMac = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyMac == null) {
        break missingId;
      }

      id = R.id.lyInstructions;
      LinearLayout lyInstructions = ViewBindings.findChildViewById(rootView, id);
      if (lyInstructions == null) {
        break missingId;
      }

      id = R.id.svInstruction;
      ScrollView svInstruction = ViewBindings.findChildViewById(rootView, id);
      if (svInstruction == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_unlogin;
      LinearLayout tvUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlogin == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.txtAppStatus;
      TextView txtAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAppStatus == null) {
        break missingId;
      }

      id = R.id.txtDeviceKey;
      TextView txtDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceKey == null) {
        break missingId;
      }

      id = R.id.txtExpireDate;
      TextView txtExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpireDate == null) {
        break missingId;
      }

      id = R.id.txtLabelPrimary;
      TextView txtLabelPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelPrimary == null) {
        break missingId;
      }

      id = R.id.txtLabelSecondary;
      TextView txtLabelSecondary = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSecondary == null) {
        break missingId;
      }

      id = R.id.txtMacAddress;
      TextView txtMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMacAddress == null) {
        break missingId;
      }

      id = R.id.txtPlaylistExpiry;
      TextView txtPlaylistExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaylistExpiry == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type raises ClassCastException
      // rather than the missing-view exception.
      return new ActivityUserAccountBinding((FrameLayout) rootView, btnLogout, cvOpenPlayList,
          frameContainer, imgBack, imgBg, imgCopyKey, imgCopyMac, lyInstructions, svInstruction,
          tvPassword, tvUnlogin, tvUserId, tvWebsite, txtAppStatus, txtDeviceKey, txtExpireDate,
          txtLabelPrimary, txtLabelSecondary, txtMacAddress, txtPlaylistExpiry);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time instead of later, when a field would be
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
