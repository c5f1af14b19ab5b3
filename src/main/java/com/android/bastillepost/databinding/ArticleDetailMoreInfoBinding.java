/*
 * Binds the article_detail_more_info layout, a LinearLayout root with four TextViews for more,
 * publish, title and update text. inflate creates the views, and bind looks up the text views by
 * id in that order, returning the binding only if all four are found. lyDetail is the root itself,
 * not a looked-up child.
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

public final class ArticleDetailMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, so changes made through either field affect one object.
   */
  @NonNull
  public final LinearLayout lyDetail;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private ArticleDetailMoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyDetail, @NonNull TextView tvMore, @NonNull TextView tvPublish,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.lyDetail = lyDetail;
    this.tvMore = tvMore;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. addView runs next when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.article_detail_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailMoreInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every id is present.
      LinearLayout lyDetail = (LinearLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new ArticleDetailMoreInfoBinding((LinearLayout) rootView, lyDetail, tvMore, tvPublish,
          tvTitle, tvUpdate);
    }
    // Example: if every view but tv_update is found, id is left at R.id.tv_update. If tv_more is
    // missing, it is the one reported and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
