/*
 * Binds the article_content_item layout, whose LinearLayoutCompat root carries an image view, a
 * text view and an ExoPlayer StyledPlayerView. inflate builds the tree and passes it through bind
 * in both overloads. bind requires all three children and returns a binding holding them alongside
 * the root, or throws naming the first one absent.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Binding for article_content_item. Every field is a required child of the root.
 */
public final class ArticleContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Player view from the ExoPlayer UI library; this binding only holds the reference and attaches
   * no player.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tv;

  private ArticleContentItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView iv,
      @NonNull StyledPlayerView playerView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.playerView = playerView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item's own root rather than parent, which bind needs; parent only
    // shapes layout params here.
    View root = inflater.inflate(R.layout.article_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleContentItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // Order is iv, player_view, tv; with only tv missing, iv and player_view are found first and
    // the error names tv.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws.
      return new ArticleContentItemBinding((LinearLayoutCompat) rootView, iv, playerView, tv);
    }
    // Reached only through break, so id belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
