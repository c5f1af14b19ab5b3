/*
 * Ties the activity_main_tab layout to typed view fields. inflate builds the view tree and hands
 * it to bind. bind looks up each of the nine children by id in a fixed order and stops at the
 * first one it does not find, throwing with that view's resource name. If all nine are found, bind
 * passes them to the private constructor. getRoot returns the LinearLayout root that the binding
 * was made from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.bastillepost.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_main_tab. Every field is a required child of the root.
 */
public final class ActivityMainTabBinding implements ViewBinding {
  /**
   * The view that bind was given, kept as the LinearLayout it was cast to. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCenterPdLogo;

  @NonNull
  public final ImageView ivLeftBpLogo;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarMore;

  @NonNull
  public final ImageView ivToolbarSearch;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind after all nine views have been found non-null.
   */
  private ActivityMainTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCenterPdLogo,
      @NonNull ImageView ivLeftBpLogo, @NonNull ImageView ivToolbarBack,
      @NonNull ImageView ivToolbarMore, @NonNull ImageView ivToolbarSearch,
      @NonNull BottomNavigationView navView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivCenterPdLogo = ivCenterPdLogo;
    this.ivLeftBpLogo = ivLeftBpLogo;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarMore = ivToolbarMore;
    this.ivToolbarSearch = ivToolbarSearch;
    this.navView = navView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach. The caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request. A null parent with
    // attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from root, so binding works the same whether or not root was just added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // A labelled block lets every failed lookup share the single error path after it.
    missingId: {
      id = R.id.iv_center_pd_logo;
      // findChildViewById searches rootView's descendants. A view with this id but of another
      // class fails with ClassCastException at this assignment, not with the missing-view error.
      ImageView ivCenterPdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPdLogo == null) {
        // For example, if iv_center_pd_logo is absent, id still holds its value when the block is
        // left, and the message names it.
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

      id = R.id.iv_toolbar_more;
      ImageView ivToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarMore == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_search;
      ImageView ivToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSearch == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // The lookup order follows the field order. If two views are absent, only the earlier one,
      // such as nav_view before toolbar, is reported.
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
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

      id = R.id.view_pager;
      // This is the last lookup, so getting past it means all nine views exist.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root class throws
      // ClassCastException here.
      return new ActivityMainTabBinding((LinearLayout) rootView, ivCenterPdLogo, ivLeftBpLogo,
          ivToolbarBack, ivToolbarMore, ivToolbarSearch, navView, toolbar, toolbarTitle, viewPager);
    }
    // Reached only through break, so id belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, which ends in the id's
    // entry name, such as nav_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
