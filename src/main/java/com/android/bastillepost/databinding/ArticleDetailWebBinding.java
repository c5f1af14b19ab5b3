/*
 * Wraps the article_detail_web layout, whose single exposed view is its root LinearLayout. inflate
 * builds the tree and passes the root to bind. bind performs no child lookups, so it fails only
 * when the root is null or is not a LinearLayout.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bastillepost.R;

public final class ArticleDetailWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyParent;

  private ArticleDetailWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyParent) {
    this.rootView = rootView;
    this.lyParent = lyParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_detail_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailWebBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the one place where a null root is caught,
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lyParent is the root itself, so both fields refer to one object.
    LinearLayout lyParent = (LinearLayout) rootView;

    return new ArticleDetailWebBinding((LinearLayout) rootView, lyParent);
  }
}
