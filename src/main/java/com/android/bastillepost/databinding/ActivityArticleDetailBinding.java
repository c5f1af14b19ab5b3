/*
 * Binds the activity_article_detail layout: a ConstraintLayout root holding an app bar, a toolbar,
 * back, favourite and share icons, a FrameLayout and a ViewPager2. inflate builds the view tree
 * and passes it to bind. bind resolves all seven children by id and constructs the binding only if
 * none is missing, so the public fields are never null on a returned object.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.bastillepost.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final FrameLayout lyFull;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityArticleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivFav, @NonNull ImageView ivShare,
      @NonNull ImageView ivToolbarBack, @NonNull FrameLayout lyFull, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivFav = ivFav;
    this.ivShare = ivShare;
    this.ivToolbarBack = ivToolbarBack;
    this.lyFull = lyFull;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, the one combination that needs no container; the
    // caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching is done by hand with addView, so
    // that bind receives the layout root rather than the parent the inflater would otherwise
    // return.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    // When attachToParent is true with a null parent, the call ends in a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order. If several ids are absent, only the first in this order is
      // named, so app_bar_layout is reported before view_pager.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type ends the call with a
      // ClassCastException.
      return new ActivityArticleDetailBinding((ConstraintLayout) rootView, appBarLayout, ivFav,
          ivShare, ivToolbarBack, lyFull, toolbar, viewPager);
    }
    // id still holds the value set just before the failed lookup. For example, if only the share
    // icon is absent, the message names iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
