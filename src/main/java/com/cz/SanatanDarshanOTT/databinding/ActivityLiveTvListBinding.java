/*
 * Binds the activity_live_tv_list layout to 26 typed view fields plus its FrameLayout root: a
 * player view, two RecyclerViews, two progress bars, several layout sections and many text labels.
 * Both inflate overloads funnel into bind, which resolves each ID in a fixed order and builds the
 * binding only after all of them are found. Every field is final and is set only by the private
 * constructor. So a caller either gets a binding in which all views are present or gets an
 * exception and no binding at all.
 */
package com.cz.SanatanDarshanOTT.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cz.SanatanDarshanOTT.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds direct references to the layout's views so callers can use them without repeated lookups;
 * instances are immutable once bind returns one.
 */
public final class ActivityLiveTvListBinding {
  /**
   * Kept private and exposed only through getRoot, which is the view an activity or parent
   * container shows.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnFavourite;

  @NonNull
  public final TextView btnSearch;

  /**
   * Typed as the ExoPlayer UI PlayerView, so a layout that declares a different class under this
   * ID fails the cast in bind rather than later.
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
  public final ImageView imgChannelIcon;

  @NonNull
  public final LinearLayout lyCategory;

  @NonNull
  public final LinearLayout lyChannelInfo;

  @NonNull
  public final LinearLayout lyChannelInfoBasic;

  @NonNull
  public final LinearLayout lyFavourite;

  @NonNull
  public final LinearLayout lyLiveCategory;

  @NonNull
  public final FrameLayout lyLiveList;

  @NonNull
  public final RelativeLayout lyPlayer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarExo;

  @NonNull
  public final RecyclerView rvLiveCategory;

  @NonNull
  public final RecyclerView rvLiveTVList;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtChannelNameBasic;

  @NonNull
  public final TextView txtEpg;

  @NonNull
  public final TextView txtEpgBasic;

  @NonNull
  public final TextView txtStreamType;

  /**
   * Receives the views in the same order bind finds them; adding a view to the layout means adding
   * a parameter, a field, an assignment and a lookup in matching positions.
   */
  private ActivityLiveTvListBinding(@NonNull FrameLayout rootView, @NonNull TextView btnFavourite,
      @NonNull TextView btnSearch, @NonNull PlayerView exoplayerView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgBack, @NonNull ImageView imgBg,
      @NonNull ImageView imgChannelIcon, @NonNull LinearLayout lyCategory,
      @NonNull LinearLayout lyChannelInfo, @NonNull LinearLayout lyChannelInfoBasic,
      @NonNull LinearLayout lyFavourite, @NonNull LinearLayout lyLiveCategory,
      @NonNull FrameLayout lyLiveList, @NonNull RelativeLayout lyPlayer,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarExo, @NonNull RecyclerView rvLiveCategory,
      @NonNull RecyclerView rvLiveTVList, @NonNull TextView txtAll, @NonNull TextView txtCategory,
      @NonNull TextView txtChannelName, @NonNull TextView txtChannelNameBasic,
      @NonNull TextView txtEpg, @NonNull TextView txtEpgBasic, @NonNull TextView txtStreamType) {
    this.rootView = rootView;
    this.btnFavourite = btnFavourite;
    this.btnSearch = btnSearch;
    this.exoplayerView = exoplayerView;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgChannelIcon = imgChannelIcon;
    this.lyCategory = lyCategory;
    this.lyChannelInfo = lyChannelInfo;
    this.lyChannelInfoBasic = lyChannelInfoBasic;
    this.lyFavourite = lyFavourite;
    this.lyLiveCategory = lyLiveCategory;
    this.lyLiveList = lyLiveList;
    this.lyPlayer = lyPlayer;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressBarExo = progressBarExo;
    this.rvLiveCategory = rvLiveCategory;
    this.rvLiveTVList = rvLiveTVList;
    this.txtAll = txtAll;
    this.txtCategory = txtCategory;
    this.txtChannelName = txtChannelName;
    this.txtChannelNameBasic = txtChannelNameBasic;
    this.txtEpg = txtEpg;
    this.txtEpgBasic = txtEpgBasic;
    this.txtStreamType = txtStreamType;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, cast once there, so this never fails.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityLiveTvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and null, parent.addView would
   * throw before bind runs.
   */
  @NonNull
  public static ActivityLiveTvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout's own root and not the
    // parent; that root is what bind needs to cast to FrameLayout.
    View root = inflater.inflate(R.layout.activity_live_tv_list, parent, false);
    // Attaching before bind means a missing view still throws, but only after the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root, such as one from a fragment or an included layout, as long
   * as it is a FrameLayout that contains every required ID.
   */
  @NonNull
  public static ActivityLiveTvListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break, for
    // building the error message.
    int id;
    // Every successful lookup falls through to the return at the end of the block; any null lookup
    // breaks out to the throw instead, so the constructor is never reached with a missing view.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.btnFavourite;
      TextView btnFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourite == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The generic findChildViewById infers its return type from the variable, so a view of the
      // wrong class under this ID fails here with a ClassCastException, not with the missing-view
      // error.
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

      id = R.id.imgChannelIcon;
      ImageView imgChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelIcon == null) {
        break missingId;
      }

      id = R.id.lyCategory;
      LinearLayout lyCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyCategory == null) {
        break missingId;
      }

      id = R.id.lyChannelInfo;
      LinearLayout lyChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyChannelInfo == null) {
        break missingId;
      }

      id = R.id.lyChannelInfoBasic;
      LinearLayout lyChannelInfoBasic = ViewBindings.findChildViewById(rootView, id);
      if (lyChannelInfoBasic == null) {
        break missingId;
      }

      id = R.id.lyFavourite;
      LinearLayout lyFavourite = ViewBindings.findChildViewById(rootView, id);
      if (lyFavourite == null) {
        break missingId;
      }

      id = R.id.lyLiveCategory;
      LinearLayout lyLiveCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyLiveCategory == null) {
        break missingId;
      }

      // lyLiveList is a FrameLayout, not a LinearLayout like the other ly views, so its variable
      // type must match the class declared in the layout.
      id = R.id.lyLiveList;
      FrameLayout lyLiveList = ViewBindings.findChildViewById(rootView, id);
      if (lyLiveList == null) {
        break missingId;
      }

      id = R.id.lyPlayer;
      RelativeLayout lyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarExo;
      ProgressBar progressBarExo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarExo == null) {
        break missingId;
      }

      id = R.id.rvLiveCategory;
      RecyclerView rvLiveCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveCategory == null) {
        break missingId;
      }

      // If rvLiveCategory was found but this ID is absent, id now holds R.id.rvLiveTVList and the
      // exception names rvLiveTVList.
      id = R.id.rvLiveTVList;
      RecyclerView rvLiveTVList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveTVList == null) {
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

      id = R.id.txtChannelName;
      TextView txtChannelName = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelName == null) {
        break missingId;
      }

      id = R.id.txtChannelNameBasic;
      TextView txtChannelNameBasic = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelNameBasic == null) {
        break missingId;
      }

      id = R.id.txtEpg;
      TextView txtEpg = ViewBindings.findChildViewById(rootView, id);
      if (txtEpg == null) {
        break missingId;
      }

      id = R.id.txtEpgBasic;
      TextView txtEpgBasic = ViewBindings.findChildViewById(rootView, id);
      if (txtEpgBasic == null) {
        break missingId;
      }

      // Last lookup; reaching the return below proves all 26 views were found.
      id = R.id.txtStreamType;
      TextView txtStreamType = ViewBindings.findChildViewById(rootView, id);
      if (txtStreamType == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a FrameLayout; any other root type
      // fails here after all the lookups have succeeded.
      return new ActivityLiveTvListBinding((FrameLayout) rootView, btnFavourite, btnSearch,
          exoplayerView, frameContainer, imgBack, imgBg, imgChannelIcon, lyCategory, lyChannelInfo,
          lyChannelInfoBasic, lyFavourite, lyLiveCategory, lyLiveList, lyPlayer, nestedScrollView,
          progressBar, progressBarExo, rvLiveCategory, rvLiveTVList, txtAll, txtCategory,
          txtChannelName, txtChannelNameBasic, txtEpg, txtEpgBasic, txtStreamType);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, so the message
    // shows which view is missing instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException at bind time, so a layout that lacks a
    // required ID fails immediately when the screen is built, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
