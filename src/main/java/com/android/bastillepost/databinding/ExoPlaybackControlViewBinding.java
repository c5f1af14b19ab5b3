/*
 * Binds the exo_playback_control_view layout into a given parent. It pairs ExoPlayer's own control
 * ids (bottom bar, center controls, background, position, duration, fullscreen, progress
 * placeholder) with the app's ids for the loading animation, play/pause, title and refresh views.
 * Unlike the other bindings there is only a two-argument inflate. It always attaches the layout to
 * parent and then binds parent itself, so after inflate getRoot returns that parent and every
 * lookup searches beneath it. bind checks the fourteen ids in a fixed order and throws with the
 * resource name of the first one not found.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;

import pl.droidsonroids.gif.GifImageView;

public final class ExoPlaybackControlViewBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view as root without casting; after inflate this
   * is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout exoBottomBar;

  @NonNull
  public final LinearLayout exoCenterControls;

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFullscreen;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final GifImageView ivLoading;

  @NonNull
  public final ImageView ivPlayerPlayPause;

  @NonNull
  public final LinearLayout lyPlayerLoading;

  @NonNull
  public final LinearLayout lyPlayerPlayPause;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final TextView tvPlayerRefresh;

  @NonNull
  public final TextView tvVideoTitle;

  private ExoPlaybackControlViewBinding(@NonNull View rootView,
      @NonNull FrameLayout exoBottomBar, @NonNull LinearLayout exoCenterControls,
      @NonNull View exoControlsBackground, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFullscreen, @NonNull TextView exoPosition,
      @NonNull View exoProgressPlaceholder, @NonNull GifImageView ivLoading,
      @NonNull ImageView ivPlayerPlayPause, @NonNull LinearLayout lyPlayerLoading,
      @NonNull LinearLayout lyPlayerPlayPause, @NonNull LinearLayout lyTitle,
      @NonNull TextView tvPlayerRefresh, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoFullscreen = exoFullscreen;
    this.exoPosition = exoPosition;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.ivLoading = ivLoading;
    this.ivPlayerPlayPause = ivPlayerPlayPause;
    this.lyPlayerLoading = lyPlayerLoading;
    this.lyPlayerPlayPause = lyPlayerPlayPause;
    this.lyTitle = lyTitle;
    this.tvPlayerRefresh = tvPlayerRefresh;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected despite the annotation, since the layout is inflated straight into
    // it; the check makes it fail before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. There is therefore no
    // attachToParent choice, and the return value of inflate is not needed.
    inflater.inflate(R.layout.exo_playback_control_view, parent);
    // Binding starts from parent, so parent becomes the root and the ids are searched among all of
    // parent's descendants, including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids come from ExoPlayer's R class, not the app's, so the layout must reuse those
      // exact ids for these seven views to be found.
      id = com.google.android.exoplayer2.R.id.exo_bottom_bar;
      FrameLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_center_controls;
      LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_controls_background;
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_fullscreen;
      ImageButton exoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      // From here the ids are the app's own. A view of another class under iv_loading fails with
      // ClassCastException rather than the missing-id exception.
      id = R.id.iv_loading;
      GifImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_player_play_pause;
      ImageView ivPlayerPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPlayPause == null) {
        break missingId;
      }

      id = R.id.ly_player_loading;
      LinearLayout lyPlayerLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayerLoading == null) {
        break missingId;
      }

      id = R.id.ly_player_play_pause;
      LinearLayout lyPlayerPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayerPlayPause == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.tv_player_refresh;
      TextView tvPlayerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerRefresh == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. If only tv_video_title were missing, the
      // previous thirteen would be found and the exception would name tv_video_title.
      return new ExoPlaybackControlViewBinding(rootView, exoBottomBar, exoCenterControls,
          exoControlsBackground, exoDuration, exoFullscreen, exoPosition, exoProgressPlaceholder,
          ivLoading, ivPlayerPlayPause, lyPlayerLoading, lyPlayerPlayPause, lyTitle,
          tvPlayerRefresh, tvVideoTitle);
    }
    // id still holds the failing lookup's id, whether from ExoPlayer's R or the app's, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
