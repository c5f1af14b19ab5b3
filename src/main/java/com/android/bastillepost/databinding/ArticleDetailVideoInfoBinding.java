/*
 * Holds typed references to the views of the article_detail_video_info layout, so callers can
 * reach the cover image, loading animation, player and text views without looking them up again.
 * Both inflate methods build the view tree and then hand its root to bind. A caller that already
 * has the inflated view can call bind directly. bind looks up each required view by ID in a fixed
 * order and builds the instance only when every lookup succeeds. Otherwise it throws, naming the
 * first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import pl.droidsonroids.gif.GifImageView;

public final class ArticleDetailVideoInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object as lyDetail; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final GifImageView ivLoading;

  @NonNull
  public final LinearLayout lyDetail;

  @NonNull
  public final LinearLayout lyPlay;

  @NonNull
  public final FrameLayout lyPlayer;

  @NonNull
  public final LinearLayout lyPlayerContainer;

  @NonNull
  public final LinearLayout lyPlayerLoading;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvPlayerRefresh;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ArticleDetailVideoInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull GifImageView ivLoading, @NonNull LinearLayout lyDetail,
      @NonNull LinearLayout lyPlay, @NonNull FrameLayout lyPlayer,
      @NonNull LinearLayout lyPlayerContainer, @NonNull LinearLayout lyPlayerLoading,
      @NonNull StyledPlayerView playerView, @NonNull TextView tvCategory,
      @NonNull TextView tvPlayerRefresh, @NonNull TextView tvPublish, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLoading = ivLoading;
    this.lyDetail = lyDetail;
    this.lyPlay = lyPlay;
    this.lyPlayer = lyPlayer;
    this.lyPlayerContainer = lyPlayerContainer;
    this.lyPlayerLoading = lyPlayerLoading;
    this.playerView = playerView;
    this.tvCategory = tvCategory;
    this.tvPlayerRefresh = tvPlayerRefresh;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build layout parameters from, so any
    // the layout's root declares for a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root for it. The attach flag is
    // always false here, and addView below attaches the view, so the root is added at most once.
    View root = inflater.inflate(R.layout.article_detail_video_info, parent, false);
    if (attachToParent) {
      // With attachToParent set to true, parent must be non-null, even though it is marked
      // nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailVideoInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it. Reaching
    // the return inside the block means every check passed.
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      GifImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // The root itself serves as lyDetail, so no lookup is made. If the layout's root is not a
      // LinearLayout, this cast throws ClassCastException.
      LinearLayout lyDetail = (LinearLayout) rootView;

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

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_player_refresh;
      TextView tvPlayerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerRefresh == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast root passed here is the same object as lyDetail.
      return new ArticleDetailVideoInfoBinding((LinearLayout) rootView, ivCover, ivLoading,
          lyDetail, lyPlay, lyPlayer, lyPlayerContainer, lyPlayerLoading, playerView, tvCategory,
          tvPlayerRefresh, tvPublish, tvTitle, tvUpdate);
    }
    // getResourceName turns the numeric ID into a readable name in package:type/entry form. For
    // example, if tv_title is absent but every earlier view exists, the message names tv_title,
    // and tv_update is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so a caller never
    // receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
