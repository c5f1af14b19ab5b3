/*
 * Builds or wraps the activity_my_favorite layout and exposes its edit button, back icon, list and
 * tab strip as typed fields. Both inflate overloads create the tree and finish in bind, and bind
 * can also wrap a tree inflated elsewhere. Once built, the binding holds only the five final view
 * references.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_my_favorite. Every field is a required child of the root.
 */
public final class ActivityMyFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMyFavoriteBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull ImageView ivToolbarBack, @NonNull RecyclerView rvList,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.ivToolbarBack = ivToolbarBack;
    this.rvList = rvList;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root instead of parent; the addView
    // below then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_my_favorite, parent, false);
    // A true flag with a null parent throws from addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // Lookups run in a fixed order: btn_edit, iv_toolbar_back, rv_list, tab_layout. If both
    // rv_list and tab_layout are absent, id is rv_list at the first break, so only that name
    // appears in the error.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMyFavoriteBinding((LinearLayout) rootView, btnEdit, ivToolbarBack, rvList,
          tabLayout);
    }
    // Reached only through break, so id belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
