/*
 * Binds the views of the activity_custom_preview layout into one object, so callers reach each
 * child through a typed final field instead of repeated lookups. Callers either inflate the
 * layout, which then hands the new root to bind, or pass a root they already inflated straight to
 * bind. bind looks up ten child views by id in a fixed order and builds the object only when every
 * one is found. The first absent id ends the search and is reported by resource name. The root
 * itself must be a FrameLayout.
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
import com.previewlibrary.wight.BezierBannerView;
import com.previewlibrary.wight.PhotoViewPager;

public final class ActivityCustomPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final BezierBannerView bezierBannerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ltAddDot;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final View lyCount;

  @NonNull
  public final LinearLayout lyExpand;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final PhotoViewPager viewPager;

  private ActivityCustomPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull BezierBannerView bezierBannerView, @NonNull ImageView ivBack,
      @NonNull TextView ltAddDot, @NonNull LinearLayout lyContainer, @NonNull View lyCount,
      @NonNull LinearLayout lyExpand, @NonNull TextView tvCaption, @NonNull TextView tvDot,
      @NonNull PhotoViewPager viewPager) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bezierBannerView = bezierBannerView;
    this.ivBack = ivBack;
    this.ltAddDot = ltAddDot;
    this.lyContainer = lyContainer;
    this.lyCount = lyCount;
    this.lyExpand = lyExpand;
    this.tvCaption = tvCaption;
    this.tvDot = tvDot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the root gets layout parameters from it, but attachment is done by
   * hand below, so bind always receives the inflated view.
   */
  @NonNull
  public static ActivityCustomPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout, or the cast at construction throws
   * ClassCastException after all ten lookups have succeeded.
   */
  @NonNull
  public static ActivityCustomPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.arrow;
      // findChildViewById is generic, so a view that has this id but another class fails here with
      // ClassCastException rather than with the missing-view error.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bezierBannerView;
      BezierBannerView bezierBannerView = ViewBindings.findChildViewById(rootView, id);
      if (bezierBannerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ltAddDot;
      TextView ltAddDot = ViewBindings.findChildViewById(rootView, id);
      if (ltAddDot == null) {
        break missingId;
      }

      id = R.id.ly_container;
      LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.ly_count;
      View lyCount = ViewBindings.findChildViewById(rootView, id);
      if (lyCount == null) {
        break missingId;
      }

      id = R.id.ly_expand;
      LinearLayout lyExpand = ViewBindings.findChildViewById(rootView, id);
      if (lyExpand == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      PhotoViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCustomPreviewBinding((FrameLayout) rootView, arrow, bezierBannerView,
          ivBack, ltAddDot, lyContainer, lyCount, lyExpand, tvCaption, tvDot, viewPager);
    }
    // Example: if iv_back is absent, the search stops after arrow and bezierBannerView are found,
    // id still holds R.id.iv_back, and the message ends in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
