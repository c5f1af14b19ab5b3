/*
 * Binds activity_author, whose root is a LinearLayout. It holds an app bar and toolbar with a back
 * icon, a title and a centre logo, plus an avatar image, a plain View, an AVLoadingIndicatorView,
 * a SmartRefreshLayout and a RecyclerView. inflate builds the tree and passes the root to bind.
 * bind looks up all ten children by id, stops with an exception naming the first absent one, and
 * otherwise hands them to the private constructor. A returned binding therefore never has a null
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCenterPdLogo;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final SmartRefreshLayout lyRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Typed only as View, so widget-specific methods need a cast; the binding checks only that a
   * view with id view exists, not what kind it is.
   */
  @NonNull
  public final View view;

  private ActivityAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCenterPdLogo, @NonNull ImageView ivToolbarBack,
      @NonNull AVLoadingIndicatorView loading, @NonNull SmartRefreshLayout lyRefresh,
      @NonNull RecyclerView rvList, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivAvatar = ivAvatar;
    this.ivCenterPdLogo = ivCenterPdLogo;
    this.ivToolbarBack = ivToolbarBack;
    this.loading = loading;
    this.lyRefresh = lyRefresh;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes stay unresolved until the caller places it
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching would make it return parent instead of the
    // layout root that bind must cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_author, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the missing view.
      // The order runs from app_bar_layout to view, and the first failure wins.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_center_pd_logo;
      ImageView ivCenterPdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPdLogo == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.loading;
      // The generic findChildViewById returns whatever type is assigned, so a view with this id
      // but another class fails with a ClassCastException here, not a null.
      AVLoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.ly_refresh;
      SmartRefreshLayout lyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lyRefresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type throws a ClassCastException
      // rather than the missing-view error.
      return new ActivityAuthorBinding((LinearLayout) rootView, appBarLayout, ivAvatar,
          ivCenterPdLogo, ivToolbarBack, loading, lyRefresh, rvList, toolbar, toolbarTitle, view);
    }
    // Only reached by a break. For example, if the refresh layout is missing, id still holds
    // ly_refresh, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
