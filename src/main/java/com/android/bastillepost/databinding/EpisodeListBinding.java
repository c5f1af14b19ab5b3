/*
 * Binds the episode_list layout, whose ConstraintLayout root holds a close button, linearLayout7,
 * a scroll view, a list container, and cancel, tip, title and remove-all text views. Both inflate
 * paths lead to bind. bind resolves the children in declaration order and throws with the resource
 * name of the first one it cannot find. The root doubles as lyEpisodeContainer, so that field and
 * getRoot return the same view.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;

/**
 * 集数列表.
 */
public final class EpisodeListBinding implements ViewBinding {
  /**
   * Held as the concrete ConstraintLayout type so getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ConstraintLayout lyEpisodeContainer;

  @NonNull
  public final LinearLayout lyEpisodeList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEpisodeListTip;

  @NonNull
  public final TextView tvEpisodeListTitle;

  @NonNull
  public final TextView tvRemoveAll;

  private EpisodeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull LinearLayout linearLayout7, @NonNull ConstraintLayout lyEpisodeContainer,
      @NonNull LinearLayout lyEpisodeList, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCancel, @NonNull TextView tvEpisodeListTip,
      @NonNull TextView tvEpisodeListTitle, @NonNull TextView tvRemoveAll) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.linearLayout7 = linearLayout7;
    this.lyEpisodeContainer = lyEpisodeContainer;
    this.lyEpisodeList = lyEpisodeList;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.tvEpisodeListTip = tvEpisodeListTip;
    this.tvEpisodeListTitle = tvEpisodeListTitle;
    this.tvRemoveAll = tvRemoveAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups proceed from btn_close through tv_remove_all. A missing scroll_view, for example,
      // ends the block with id still set to R.id.scroll_view, and the later text views are never
      // searched.
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // Unlike the other fields, this one is not looked up by id but is the root cast to
      // ConstraintLayout. A root of another type fails with ClassCastException before the
      // remaining lookups run.
      ConstraintLayout lyEpisodeContainer = (ConstraintLayout) rootView;

      id = R.id.ly_episode_list;
      LinearLayout lyEpisodeList = ViewBindings.findChildViewById(rootView, id);
      if (lyEpisodeList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_episode_list_tip;
      TextView tvEpisodeListTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeListTip == null) {
        break missingId;
      }

      id = R.id.tv_episode_list_title;
      TextView tvEpisodeListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeListTitle == null) {
        break missingId;
      }

      id = R.id.tv_remove_all;
      TextView tvRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAll == null) {
        break missingId;
      }

      // Reached only after all eight id lookups succeed, so every public field is non-null once
      // construction completes.
      return new EpisodeListBinding((ConstraintLayout) rootView, btnClose, linearLayout7,
          lyEpisodeContainer, lyEpisodeList, scrollView, tvCancel, tvEpisodeListTip,
          tvEpisodeListTitle, tvRemoveAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
