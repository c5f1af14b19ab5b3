/*
 * Turns the activity_setting layout into a binding with its back icon and the lyParent container.
 * Callers go through inflate, which builds the tree and passes it to bind, or call bind on an
 * existing tree. bind returns a binding only when both views are present and throws otherwise.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;

/**
 * Binding for activity_setting. Every field is a required child of the root.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final LinearLayout lyParent;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToolbarBack,
      @NonNull LinearLayout lyParent) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.lyParent = lyParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root; parent, when given,
    // only informs layout params until addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // For instance, with iv_toolbar_back present and ly_parent missing, id holds ly_parent when
    // the break runs and the message names that resource.
    missingId: {
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.ly_parent;
      LinearLayout lyParent = ViewBindings.findChildViewById(rootView, id);
      if (lyParent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root class makes this cast throw.
      return new ActivitySettingBinding((LinearLayout) rootView, ivToolbarBack, lyParent);
    }
    // Reached only through break, so id belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
