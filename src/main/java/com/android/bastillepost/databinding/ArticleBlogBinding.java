/*
 * Gives callers typed access to the views of the article_blog layout: a LinearLayout root plus two
 * cover images, two titles and two LinearLayout containers, named left and right. Either inflate
 * overload builds the tree and passes its root to bind, which finds each child by id and builds
 * the binding only if all six are found. The private constructor is reached only from bind, so a
 * binding never holds a null view.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;

/**
 * Binding for article_blog. Every field is a required child of the root.
 */
public final class ArticleBlogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftCover;

  @NonNull
  public final ImageView ivRightCover;

  @NonNull
  public final LinearLayout lyLeftBlog;

  @NonNull
  public final LinearLayout lyRightBlog;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * Callers cannot construct this directly; bind is the only path, and it has already checked
   * every argument.
   */
  private ArticleBlogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftCover,
      @NonNull ImageView ivRightCover, @NonNull LinearLayout lyLeftBlog,
      @NonNull LinearLayout lyRightBlog, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvRightTitle) {
    this.rootView = rootView;
    this.ivLeftCover = ivLeftCover;
    this.ivRightCover = ivRightCover;
    this.lyLeftBlog = lyLeftBlog;
    this.lyRightBlog = lyRightBlog;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, so the caller must
    // set LayoutParams before adding the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request. A null parent with
    // attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.article_blog, parent, false);
    if (attachToParent) {
      // The parent was still passed to inflate, so the root already carries LayoutParams made by
      // that parent, and addView uses them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleBlogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if iv_left_cover and tv_right_title are
      // both absent, only iv_left_cover appears in the message.
      id = R.id.iv_left_cover;
      ImageView ivLeftCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCover == null) {
        break missingId;
      }

      id = R.id.iv_right_cover;
      ImageView ivRightCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCover == null) {
        break missingId;
      }

      id = R.id.ly_left_blog;
      LinearLayout lyLeftBlog = ViewBindings.findChildViewById(rootView, id);
      if (lyLeftBlog == null) {
        break missingId;
      }

      id = R.id.ly_right_blog;
      LinearLayout lyRightBlog = ViewBindings.findChildViewById(rootView, id);
      if (lyRightBlog == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ArticleBlogBinding((LinearLayout) rootView, ivLeftCover, ivRightCover, lyLeftBlog,
          lyRightBlog, tvLeftTitle, tvRightTitle);
    }
    // Reached only through break, so id belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
