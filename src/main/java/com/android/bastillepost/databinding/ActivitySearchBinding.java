/*
 * Binds seven children of activity_search: an ImageView, an AVLoadingIndicatorView, a
 * SmartRefreshLayout, two RecyclerViews, a ClearEdiText and a TextView. inflate creates the tree
 * from the layout and passes it to bind. bind resolves the ids in field order and throws on the
 * first absent one. Only when all seven resolve does the private constructor receive them, and
 * getRoot then hands back the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;
import com.android.bastillepost.ui.base.view.ClearEdiText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for activity_search. Every field is a required child of the root.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final SmartRefreshLayout lyRefresh;

  /**
   * rvKeyword and rvList have the same class, so only their ids, rv_keyword and rv_list, tell them
   * apart.
   */
  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final RecyclerView rvList;

  /**
   * ClearEdiText is the app's own view class from ui.base.view. A view under tv_search of another
   * class fails the cast in bind.
   */
  @NonNull
  public final ClearEdiText tvSearch;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind once every view is known to be non-null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToolbarBack,
      @NonNull AVLoadingIndicatorView loading, @NonNull SmartRefreshLayout lyRefresh,
      @NonNull RecyclerView rvKeyword, @NonNull RecyclerView rvList, @NonNull ClearEdiText tvSearch,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.loading = loading;
    this.lyRefresh = lyRefresh;
    this.rvKeyword = rvKeyword;
    this.rvList = rvList;
    this.tvSearch = tvSearch;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller places getRoot() in its window or
   * container.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request. A null parent with
    // attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // Every lookup that fails jumps out of this block to the shared error path below.
    missingId: {
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.loading;
      AVLoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.ly_refresh;
      SmartRefreshLayout lyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lyRefresh == null) {
        break missingId;
      }

      // rv_keyword is checked before rv_list. If both are missing, the error names rv_keyword.
      id = R.id.rv_keyword;
      RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ClearEdiText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means all seven views are present.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root class throws ClassCastException here
      // rather than the missing-view error.
      return new ActivitySearchBinding((LinearLayout) rootView, ivToolbarBack, loading, lyRefresh,
          rvKeyword, rvList, tvSearch, tvTip);
    }
    // Reached only through break, so id belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first absent view, for example its tv_tip
    // entry when only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
