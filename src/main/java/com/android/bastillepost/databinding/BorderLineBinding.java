/*
 * Binds the border_line layout, which exposes no child views, so the binding only holds and
 * returns the inflated root View. Inflation follows the same inflate-then-bind path as the other
 * bindings, with bind checking only for a null root.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bastillepost.R;

public final class BorderLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BorderLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BorderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BorderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.border_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BorderLineBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this explicit check turns a null root
    // into an immediate exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BorderLineBinding(rootView);
  }
}
