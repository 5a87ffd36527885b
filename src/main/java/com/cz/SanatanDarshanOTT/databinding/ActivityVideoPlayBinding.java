/*
 * Binds the video-playback screen layout to typed fields: an ExoPlayer PlayerView, back and
 * background images, an action bar, a progress bar and left and right frames. Both inflate methods
 * end in bind, which finds the eight children in declaration order and passes them to the private
 * constructor, so a returned binding never holds a null field. A missing child stops binding with
 * a NullPointerException that names its resource.
 */
package com.cz.SanatanDarshanOTT.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.cz.SanatanDarshanOTT.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ExoPlayer's PlayerView, so the layout must use that class or a subclass for
   * exoplayerView; any other type fails the implicit cast in bind.
   */
  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout lyActionBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * viewLeft and viewRight come from the ids view_left and view_right; the field names differ from
   * the resource names, so search the layout for the underscored forms.
   */
  @NonNull
  public final FrameLayout viewLeft;

  @NonNull
  public final FrameLayout viewRight;

  private ActivityVideoPlayBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerView exoplayerView, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imgBack, @NonNull ImageView imgBg, @NonNull LinearLayout lyActionBar,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout viewLeft,
      @NonNull FrameLayout viewRight) {
    this.rootView = rootView;
    this.exoplayerView = exoplayerView;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.lyActionBar = lyActionBar;
    this.progressBar = progressBar;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; parent only supplies layout params,
    // and attachment, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Checked first: if exoplayerView is absent, no other lookup runs and the message names
      // exoplayerView even when later views are missing too.
      id = R.id.exoplayerView;
      PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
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

      id = R.id.lyActionBar;
      LinearLayout lyActionBar = ViewBindings.findChildViewById(rootView, id);
      if (lyActionBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_left;
      FrameLayout viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      FrameLayout viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a FrameLayout.
      return new ActivityVideoPlayBinding((FrameLayout) rootView, exoplayerView, frameContainer,
          imgBack, imgBg, lyActionBar, progressBar, viewLeft, viewRight);
    }
    // id still holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
