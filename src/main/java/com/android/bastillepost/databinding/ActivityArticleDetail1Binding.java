/*
 * Holds typed references to the views of the activity_article_detail1 layout: a ConstraintLayout
 * root with an app bar, a toolbar with a back icon, a title and two logos, a detail RecyclerView
 * and two FrameLayouts. inflate creates the view tree and hands it to bind. bind looks up each
 * child by id, fails on the first one that is absent, and only then calls the private constructor.
 * As a result every public field is non-null once an instance exists, and getRoot returns the view
 * that was passed to bind.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityArticleDetail1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivCenterPdLogo;

  @NonNull
  public final ImageView ivLeftBpLogo;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final FrameLayout lyFull;

  @NonNull
  public final FrameLayout pbLoading;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityArticleDetail1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivCenterPdLogo,
      @NonNull ImageView ivLeftBpLogo, @NonNull ImageView ivToolbarBack,
      @NonNull FrameLayout lyFull, @NonNull FrameLayout pbLoading, @NonNull RecyclerView rvDetail,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivCenterPdLogo = ivCenterPdLogo;
    this.ivLeftBpLogo = ivLeftBpLogo;
    this.ivToolbarBack = ivToolbarBack;
    this.lyFull = lyFull;
    this.pbLoading = pbLoading;
    this.rvDetail = rvDetail;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params for any
    // container, and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. If it attached, it would return parent instead of the
    // layout root, and bind would then search and cast the wrong view. Passing parent still gives
    // the root layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_article_detail1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetail1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break, id names exactly the view that was
      // missing. The checks run in field order and stop at the first absent view, so only one
      // missing id is ever reported.
      id = R.id.app_bar_layout;
      // findChildViewById searches beneath rootView and returns null when no view has the id; the
      // null is what triggers the break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_center_pd_logo;
      ImageView ivCenterPdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPdLogo == null) {
        break missingId;
      }

      id = R.id.iv_left_bp_logo;
      ImageView ivLeftBpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBpLogo == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.ly_full;
      FrameLayout lyFull = ViewBindings.findChildViewById(rootView, id);
      if (lyFull == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      FrameLayout pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type fails here
      // with a ClassCastException instead of the missing-id error.
      return new ActivityArticleDetail1Binding((ConstraintLayout) rootView, appBarLayout,
          ivCenterPdLogo, ivLeftBpLogo, ivToolbarBack, lyFull, pbLoading, rvDetail, toolbar,
          toolbarTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so a missing toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
