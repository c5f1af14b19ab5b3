/*
 * Binds the article_feature layout, a ConstraintLayout holding a cover image, a line view, a
 * LinearLayout, a FrameLayout and a title TextView. Both inflate methods build the tree and then
 * call bind. bind looks up the five views in the order iv_cover, line, ly_feature, ly_remove,
 * tv_title. The first one that is absent stops the lookups and is named in the thrown exception.
 * The root is cast to ConstraintLayout only after all five lookups succeed.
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

public final class ArticleFeatureBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike most fields here, it is not also exposed under a layout ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as a plain View, so the lookup accepts any widget carrying this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lyFeature;

  @NonNull
  public final FrameLayout lyRemove;

  @NonNull
  public final TextView tvTitle;

  private ArticleFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull View line, @NonNull LinearLayout lyFeature, @NonNull FrameLayout lyRemove,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.line = line;
    this.lyFeature = lyFeature;
    this.lyRemove = lyRemove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. Attachment follows separately, and
    // only when requested, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.article_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out of this block, and id records which lookup that was.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line;
      // Because line is a plain View, this lookup only confirms the ID is present and checks
      // nothing about its type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ly_feature;
      LinearLayout lyFeature = ViewBindings.findChildViewById(rootView, id);
      if (lyFeature == null) {
        break missingId;
      }

      id = R.id.ly_remove;
      FrameLayout lyRemove = ViewBindings.findChildViewById(rootView, id);
      if (lyRemove == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast is the first point where a root that is not a ConstraintLayout fails, with
      // ClassCastException rather than the missing-view error.
      return new ArticleFeatureBinding((ConstraintLayout) rootView, ivCover, line, lyFeature,
          lyRemove, tvTitle);
    }
    // For example, if ly_remove is absent, the message names ly_remove, and tv_title is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
