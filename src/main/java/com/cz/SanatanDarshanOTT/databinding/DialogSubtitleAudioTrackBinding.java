/*
 * Wraps the dialog_subtitle_audio_track layout: a title, a RecyclerView of tracks, and cancel and
 * okay buttons as TextViews. inflate creates the tree, and bind finds the four children under a
 * FrameLayout root. bind throws with the name of the first missing id. The binding sets no text,
 * adapter or listeners, so the title, the list contents and the button actions are up to the
 * caller.
 */
package com.cz.SanatanDarshanOTT.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cz.SanatanDarshanOTT.R;

public final class DialogSubtitleAudioTrackBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final RecyclerView rvSubTrack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, so each field is non-null.
   */
  private DialogSubtitleAudioTrackBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOkay, @NonNull RecyclerView rvSubTrack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOkay = btnOkay;
    this.rvSubTrack = rvSubTrack;
    this.tvTitle = tvTitle;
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
  public static DialogSubtitleAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubtitleAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent when one is supplied, but attaching waits for the check below,
    // so the layout root, not the parent, is returned; a null parent with attachToParent true
    // throws in addView.
    View root = inflater.inflate(R.layout.dialog_subtitle_audio_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubtitleAudioTrackBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, the id is reported below.
    int id;
    missingId: {
      // These ids are snake case, such as btn_cancel and rv_sub_track, while the fields are camel
      // case, so renaming an id in the XML means changing the matching lookup here.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.rv_sub_track;
      RecyclerView rvSubTrack = ViewBindings.findChildViewById(rootView, id);
      if (rvSubTrack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSubtitleAudioTrackBinding((FrameLayout) rootView, btnCancel, btnOkay,
          rvSubTrack, tvTitle);
    }
    // getResourceName yields a name of the form package:id/entry, for example one ending in
    // id/rv_sub_track, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
