/*
 * Wraps the article_detail_atlas layout, whose root is a LinearLayout, and holds typed references
 * to its FlexboxLayout and title TextView. Both inflate overloads turn the layout into views and
 * pass the root to bind, which resolves each child by id and builds the instance. bind can also be
 * called on a view that is already inflated.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ArticleDetailAtlasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout lyFirst;

  @NonNull
  public final TextView tvTitle;

  private ArticleDetailAtlasBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout lyFirst, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyFirst = lyFirst;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build layout params for the root. Attaching happens
    // in the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.article_detail_atlas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailAtlasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ly_first;
      FlexboxLayout lyFirst = ViewBindings.findChildViewById(rootView, id);
      if (lyFirst == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ArticleDetailAtlasBinding((LinearLayout) rootView, lyFirst, tvTitle);
    }
    // Example: if ly_first is found but tv_title is absent, id is left at R.id.tv_title, so the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
