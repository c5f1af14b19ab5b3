/*
 * Inflates or wraps the activity_my layout and hands out typed references to its back icon and
 * lyFav text view. Callers either call inflate, which builds the view tree and then delegates to
 * bind, or call bind directly on a view tree that already exists. Both paths end in the one
 * private constructor, so a binding exists only when every required view was found.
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
 * Binding for activity_my. Every field is a required child of the root.
 */
public final class ActivityMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final TextView lyFav;

  /**
   * Only reachable from bind, which passes views it has already checked for null.
   */
  private ActivityMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToolbarBack,
      @NonNull TextView lyFav) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.lyFav = lyFav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // which bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_my, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.ly_fav;
      TextView lyFav = ViewBindings.findChildViewById(rootView, id);
      if (lyFav == null) {
        break missingId;
      }

      return new ActivityMyBinding((LinearLayout) rootView, ivToolbarBack, lyFav);
    }
    // Reached only through break, so id belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
