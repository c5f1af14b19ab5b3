/*
 * Binds the fragment_ad_dialog layout: a close icon, an ad container and lyParent under a
 * LinearLayout root that doubles as lyContainer. inflate creates the tree and delegates to bind,
 * which looks up the three children, reuses the root for lyContainer and builds the binding, or
 * throws naming the first missing child.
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
 * Binding for fragment_ad_dialog. lyContainer is the root itself; every other field is a required
 * child.
 */
public final class FragmentAdDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lyAdContainer;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final LinearLayout lyParent;

  private FragmentAdDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout lyAdContainer, @NonNull LinearLayout lyContainer,
      @NonNull LinearLayout lyParent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lyAdContainer = lyAdContainer;
    this.lyContainer = lyContainer;
    this.lyParent = lyParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the dialog's own root; attaching, if asked, is done by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_ad_dialog, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // Three lookups run: iv_close, ly_ad_container, ly_parent. If ly_ad_container is missing, id
    // still holds it at the break and ly_parent is never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ly_ad_container;
      LinearLayout lyAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyAdContainer == null) {
        break missingId;
      }

      // lyContainer is the root view itself, so it needs no lookup.
      LinearLayout lyContainer = (LinearLayout) rootView;

      id = R.id.ly_parent;
      LinearLayout lyParent = ViewBindings.findChildViewById(rootView, id);
      if (lyParent == null) {
        break missingId;
      }

      // rootView fills both the root and lyContainer slots, so getRoot() and lyContainer are one
      // object.
      return new FragmentAdDialogBinding((LinearLayout) rootView, ivClose, lyAdContainer,
          lyContainer, lyParent);
    }
    // Reached only through break, so id belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
