/*
 * Binds the article_title layout, whose root ConstraintLayout is exposed as lyTitle, together with
 * a single TextView below it. inflate builds the tree and hands its root to bind. bind casts the
 * root first and then looks up tv_title. It throws if that view is missing.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;

public final class ArticleTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyTitle;

  @NonNull
  public final TextView tvTitle;

  private ArticleTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyTitle = lyTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done through addView only when requested, so the inflater here only builds
    // layout parameters from the parent.
    View root = inflater.inflate(R.layout.article_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleTitleBinding bind(@NonNull View rootView) {
    // The root is cast before the labelled block. A root that is not a ConstraintLayout therefore
    // fails with ClassCastException before tv_title is ever looked up.
    ConstraintLayout lyTitle = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // tv_title is the only ID checked, so on failure the message always names it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // lyTitle and the root passed here are the same object.
      return new ArticleTitleBinding((ConstraintLayout) rootView, lyTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
