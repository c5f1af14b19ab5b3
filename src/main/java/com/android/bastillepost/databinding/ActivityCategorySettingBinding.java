/*
 * Binds activity_category_setting: a LinearLayout root with an app bar, a toolbar, a back icon, a
 * centre logo, a title, a settings RecyclerView and a tip TextView. inflate creates the view tree
 * and passes it to bind. bind checks the seven children by id in field order and builds the
 * binding through the private constructor only when all seven are found. A returned instance
 * therefore has no null fields, and getRoot gives back the root handed to bind.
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

public final class ActivityCategorySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivCenterPdLogo;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final RecyclerView rvSettingList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTip;

  private ActivityCategorySettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivCenterPdLogo,
      @NonNull ImageView ivToolbarBack, @NonNull RecyclerView rvSettingList,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivCenterPdLogo = ivCenterPdLogo;
    this.ivToolbarBack = ivToolbarBack;
    this.rvSettingList = rvSettingList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root comes back detached and without
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. Attaching there would make it return parent, and
    // bind would then look for children and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_category_setting, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is recorded before every lookup so that a break leaves it pointing at the absent
      // view. With both rv_setting_list and tv_tip missing, only rv_setting_list is reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.rv_setting_list;
      RecyclerView rvSettingList = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingList == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Assumes the inflated root is a LinearLayout; another root type throws a ClassCastException
      // at this cast.
      return new ActivityCategorySettingBinding((LinearLayout) rootView, appBarLayout,
          ivCenterPdLogo, ivToolbarBack, rvSettingList, toolbar, toolbarTitle, tvTip);
    }
    // getResourceName expands the stored int into a full name, so a missing tip view produces a
    // message ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
