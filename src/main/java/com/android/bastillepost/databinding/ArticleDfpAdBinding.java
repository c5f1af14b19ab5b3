/*
 * Binds the article_dfp_ad layout, whose root LinearLayout is exposed as lyAd, together with two
 * views found below it: lyParent and lyTitle. inflate creates the tree and hands its root to bind.
 * bind checks the two views in order and throws if either is missing, naming the first ID it could
 * not find.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;

public final class ArticleDfpAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyAd;

  @NonNull
  public final LinearLayout lyParent;

  @NonNull
  public final TextView lyTitle;

  private ArticleDfpAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyAd,
      @NonNull LinearLayout lyParent, @NonNull TextView lyTitle) {
    this.rootView = rootView;
    this.lyAd = lyAd;
    this.lyParent = lyParent;
    this.lyTitle = lyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDfpAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDfpAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens through addView, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.article_dfp_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDfpAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as lyAd, so only the two views below it need lookups. If the root is not
      // a LinearLayout, this cast throws ClassCastException before any ID is checked.
      LinearLayout lyAd = (LinearLayout) rootView;

      // findChildViewById searches only below the root, so this finds ly_parent only on a
      // descendant.
      id = R.id.ly_parent;
      LinearLayout lyParent = ViewBindings.findChildViewById(rootView, id);
      if (lyParent == null) {
        break missingId;
      }

      id = R.id.ly_title;
      TextView lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      return new ArticleDfpAdBinding((LinearLayout) rootView, lyAd, lyParent, lyTitle);
    }
    // id still holds the lookup that failed. For example, it names ly_title when ly_parent was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
