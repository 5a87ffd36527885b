/*
 * View binding for the change-server screen. It holds typed references to a FrameLayout root and
 * ten required child views: a playlist card, a search field, a container, two images, an
 * instructions layout, a playlist RecyclerView, a scroll view and two text views. inflate builds
 * the layout and passes it to bind. bind looks up each child id in a fixed order and builds the
 * binding only if every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.cz.SanatanDarshanOTT.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cz.SanatanDarshanOTT.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is set and
 * non-null.
 */
public final class ActivityChangeServerBinding {
  /**
   * Kept private and exposed through getRoot as a View and through getRootFrame as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvOpenPlayList;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout lyInstructions;

  @NonNull
  public final RecyclerView rvPlayList;

  @NonNull
  public final ScrollView svInstruction;

  @NonNull
  public final TextView txtDeviceKey;

  @NonNull
  public final TextView txtMacAddress;

  private ActivityChangeServerBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvOpenPlayList, @NonNull EditText edtSearch,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgBack, @NonNull ImageView imgBg,
      @NonNull LinearLayout lyInstructions, @NonNull RecyclerView rvPlayList,
      @NonNull ScrollView svInstruction, @NonNull TextView txtDeviceKey,
      @NonNull TextView txtMacAddress) {
    this.rootView = rootView;
    this.cvOpenPlayList = cvOpenPlayList;
    this.edtSearch = edtSearch;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.lyInstructions = lyInstructions;
    this.rvPlayList = rvPlayList;
    this.svInstruction = svInstruction;
    this.txtDeviceKey = txtDeviceKey;
    this.txtMacAddress = txtMacAddress;
  }

  @NonNull
  public View getRoot() {
    // Delegates so that both accessors return the same root object.
    return getRootFrame();
  }

  @NonNull
  public FrameLayout getRootFrame() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false skips attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the returned view is the layout
    // root and not the parent. It is added to the parent by hand just below.
    View root = inflater.inflate(R.layout.activity_change_server, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeServerBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that failed.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, which
    // leads to the exception below.
    missingId: {
      id = R.id.cvOpenPlayList;
      CardView cvOpenPlayList = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenPlayList == null) {
        break missingId;
      }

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

      id = R.id.lyInstructions;
      LinearLayout lyInstructions = ViewBindings.findChildViewById(rootView, id);
      if (lyInstructions == null) {
        break missingId;
      }

      id = R.id.rvPlayList;
      RecyclerView rvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayList == null) {
        break missingId;
      }

      id = R.id.svInstruction;
      ScrollView svInstruction = ViewBindings.findChildViewById(rootView, id);
      if (svInstruction == null) {
        break missingId;
      }

      id = R.id.txtDeviceKey;
      TextView txtDeviceKey = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceKey == null) {
        break missingId;
      }

      id = R.id.txtMacAddress;
      TextView txtMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMacAddress == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed. A root that is not a FrameLayout throws
      // a ClassCastException at this point.
      return new ActivityChangeServerBinding((FrameLayout) rootView, cvOpenPlayList, edtSearch,
          frameContainer, imgBack, imgBg, lyInstructions, rvPlayList, svInstruction, txtDeviceKey,
          txtMacAddress);
    }
    // Turns the numeric id into its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
