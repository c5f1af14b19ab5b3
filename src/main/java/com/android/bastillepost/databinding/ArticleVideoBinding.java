/*
 * Holds typed references to the article_video layout: a ConstraintLayout root, exposed as lyVideo,
 * and ten views found below it that make up a cover, a loading animation, a player area and a
 * title. Both inflate methods build the tree and pass its root to bind. bind looks up the ten
 * views one by one, casting the root to lyVideo partway through the sequence. It builds the
 * instance only when all lookups succeed. Otherwise it throws, naming the first absent ID.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import pl.droidsonroids.gif.GifImageView;

public final class ArticleVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as lyVideo.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final GifImageView ivLoading;

  /**
   * A plain View, so the lookup for it accepts any widget type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lyPlay;

  @NonNull
  public final FrameLayout lyPlayer;

  @NonNull
  public final LinearLayout lyPlayerContainer;

  @NonNull
  public final LinearLayout lyPlayerLoading;

  @NonNull
  public final ConstraintLayout lyVideo;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tvPlayerRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private ArticleVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull GifImageView ivLoading, @NonNull View line, @NonNull LinearLayout lyPlay,
      @NonNull FrameLayout lyPlayer, @NonNull LinearLayout lyPlayerContainer,
      @NonNull LinearLayout lyPlayerLoading, @NonNull ConstraintLayout lyVideo,
      @NonNull StyledPlayerView playerView, @NonNull TextView tvPlayerRefresh,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLoading = ivLoading;
    this.line = line;
    this.lyPlay = lyPlay;
    this.lyPlayer = lyPlayer;
    this.lyPlayerContainer = lyPlayerContainer;
    this.lyPlayerLoading = lyPlayerLoading;
    this.lyVideo = lyVideo;
    this.playerView = playerView;
    this.tvPlayerRefresh = tvPlayerRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters. If attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.article_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleVideoBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so a break leaves it naming the view that was not found.
    int id;
    // Each failed lookup breaks out of this block. Only a fully successful pass reaches the return
    // inside it.
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById searches below the root, never the root itself.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      GifImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ly_play;
      LinearLayout lyPlay = ViewBindings.findChildViewById(rootView, id);
      if (lyPlay == null) {
        break missingId;
      }

      id = R.id.ly_player;
      FrameLayout lyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayer == null) {
        break missingId;
      }

      id = R.id.ly_player_container;
      LinearLayout lyPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayerContainer == null) {
        break missingId;
      }

      id = R.id.ly_player_loading;
      LinearLayout lyPlayerLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayerLoading == null) {
        break missingId;
      }

      // The root is cast only after the seven lookups before it have succeeded. If one of them
      // fails, the missing-view exception is thrown first, and the root's type is never checked.
      ConstraintLayout lyVideo = (ConstraintLayout) rootView;

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_player_refresh;
      TextView tvPlayerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is the last lookup, so a failure here means every earlier view was present.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice in effect: once as rootView and once as lyVideo.
      return new ArticleVideoBinding((ConstraintLayout) rootView, ivCover, ivLoading, line, lyPlay,
          lyPlayer, lyPlayerContainer, lyPlayerLoading, lyVideo, playerView, tvPlayerRefresh,
          tvTitle);
    }
    // For example, if ly_play is absent but the cover, loading and line views exist, the message
    // names ly_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
