/*
 * Binds the author_info layout, a LinearLayout root holding a follow Button and two TextViews for
 * a description and a name. inflate builds the tree and passes its root to bind. bind checks
 * btn_follow, tv_description and tv_name in that order, and the first one missing is named in the
 * thrown exception. Only after all three are found is the root cast and the instance built.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;

public final class AuthorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a Button, so the view found under btn_follow must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private AuthorInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnFollow,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching waits for addView, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.author_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.btn_follow;
      // findChildViewById looks only below the root, so btn_follow cannot be the root view.
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed. A root of
      // another type fails at this point with ClassCastException.
      return new AuthorInfoBinding((LinearLayout) rootView, btnFollow, tvDescription, tvName);
    }
    // For example, if tv_description is absent, the message names it, and tv_name is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
