/*
 * Binds the article_newsochub_ad layout, exposing its root LinearLayout as lyAd, together with
 * lyParent and lyTitle found below it. inflate builds the tree and passes its root to bind. bind
 * checks ly_parent and then ly_title, and throws naming the first one missing. Otherwise it
 * returns an instance holding all three views plus the root.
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

public final class ArticleNewsochubAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyAd;

  @NonNull
  public final LinearLayout lyParent;

  @NonNull
  public final TextView lyTitle;

  private ArticleNewsochubAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyAd,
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
  public static ArticleNewsochubAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleNewsochubAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters to the root. Adding the view to the parent happens only
    // through the addView call below.
    View root = inflater.inflate(R.layout.article_newsochub_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleNewsochubAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taking the root as lyAd needs no lookup. The cast throws ClassCastException if the root is
      // not a LinearLayout, and this happens before either ID is checked.
      LinearLayout lyAd = (LinearLayout) rootView;

      id = R.id.ly_parent;
      // This lookup covers only views below the root, so it cannot return the root itself.
      LinearLayout lyParent = ViewBindings.findChildViewById(rootView, id);
      if (lyParent == null) {
        break missingId;
      }

      id = R.id.ly_title;
      // Reached only if ly_parent was found, so a missing ly_title is reported on its own.
      TextView lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      return new ArticleNewsochubAdBinding((LinearLayout) rootView, lyAd, lyParent, lyTitle);
    }
    // Converts the last attempted ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
