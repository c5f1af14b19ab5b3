/*
 * Wraps the article_banner layout: a LinearLayout root holding a cover image, two text views, a
 * line and top and bottom border views. inflate builds the tree and hands it to bind, which looks
 * up six children and reuses the root as lyBanner, so getRoot and lyBanner refer to the same
 * object. Any missing child stops binding with an error naming it.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;

/**
 * Binding for article_banner. lyBanner is the root itself; every other field is a required child.
 */
public final class ArticleBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View line;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout lyBanner;

  @NonNull
  public final View topBorder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  private ArticleBannerBinding(@NonNull LinearLayout rootView, @NonNull View bottomBorder,
      @NonNull ImageView ivCover, @NonNull View line, @NonNull LinearLayout lyBanner,
      @NonNull View topBorder, @NonNull TextView tvTitle, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.ivCover = ivCover;
    this.line = line;
    this.lyBanner = lyBanner;
    this.topBorder = topBorder;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the banner root and not parent; addView below
    // attaches it on request.
    View root = inflater.inflate(R.layout.article_banner, parent, false);
    // Requires a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleBannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // Six ids are checked in the order bottom_border, iv_cover, line, top_border, tv_title,
    // tv_top; the root cast for lyBanner sits between line and top_border and sets no id.
    missingId: {
      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // lyBanner is the root view itself, so it needs no lookup.
      LinearLayout lyBanner = (LinearLayout) rootView;

      // If the root were not a LinearLayout, the lyBanner cast above would already have thrown
      // before this lookup, so id never names the root.
      id = R.id.top_border;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as lyBanner.
      return new ArticleBannerBinding((LinearLayout) rootView, bottomBorder, ivCover, line,
          lyBanner, topBorder, tvTitle, tvTop);
    }
    // Reached only through break, so id belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
