/*
 * Binds the article_detail_atlas_more layout: a FrameLayout root with a cover ImageView, a count
 * View and a count TextView. inflate builds the views and hands the root to bind, which looks up
 * the children by id and fails with the name of the first one that is missing.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;

public final class ArticleDetailAtlasMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Refers to the root FrameLayout itself, so this field and getRoot() return the same object.
   */
  @NonNull
  public final FrameLayout lyContainer;

  @NonNull
  public final View lyCount;

  @NonNull
  public final TextView tvCount;

  private ArticleDetailAtlasMoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull FrameLayout lyContainer, @NonNull View lyCount, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.lyContainer = lyContainer;
    this.lyCount = lyCount;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailAtlasMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailAtlasMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is added to it afterwards only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.article_detail_atlas_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailAtlasMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // No lookup here: the container is the root view cast to FrameLayout, so a root of another
      // type throws ClassCastException once iv_cover has been found.
      FrameLayout lyContainer = (FrameLayout) rootView;

      id = R.id.ly_count;
      View lyCount = ViewBindings.findChildViewById(rootView, id);
      if (lyCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ArticleDetailAtlasMoreBinding((FrameLayout) rootView, ivCover, lyContainer,
          lyCount, tvCount);
    }
    // Example: with iv_cover and ly_count present but tv_count absent, id is left at
    // R.id.tv_count, so the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
