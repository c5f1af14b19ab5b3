/*
 * Binds the article_detail_html layout, whose only bound view is the root LinearLayout itself,
 * exposed both through getRoot and as lyParent.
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

public final class ArticleDetailHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no child lookup is involved.
   */
  @NonNull
  public final LinearLayout lyParent;

  private ArticleDetailHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyParent) {
    this.rootView = rootView;
    this.lyParent = lyParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Adding the root to it happens next, only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.article_detail_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailHtmlBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, a null root is the only failure reported by name. A root that
    // is not a LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout lyParent = (LinearLayout) rootView;

    return new ArticleDetailHtmlBinding((LinearLayout) rootView, lyParent);
  }
}
