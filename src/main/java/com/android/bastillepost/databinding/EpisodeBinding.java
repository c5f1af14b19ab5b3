/*
 * Binds one row of the episode layout: a cover image, a progress bar, and text views for date,
 * remove, state, time and title, under a LinearLayout root. The inflate overloads create the row
 * and pass it to bind. bind resolves the children in a fixed order and stops at the first one that
 * is missing, throwing with that id's resource name. lyEpisodeItem is not a separate child but the
 * root view itself.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;

public final class EpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout lyEpisodeItem;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private EpisodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout lyEpisodeItem, @NonNull ProgressBar progress,
      @NonNull TextView tvDate, @NonNull TextView tvRemove, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.lyEpisodeItem = lyEpisodeItem;
    this.progress = progress;
    this.tvDate = tvDate;
    this.tvRemove = tvRemove;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Taken from the root by cast, with no id lookup, so it can never be the missing view and it
      // is the same object getRoot returns.
      LinearLayout lyEpisodeItem = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, which is what lets each field be
      // declared NonNull.
      return new EpisodeBinding((LinearLayout) rootView, ivCover, lyEpisodeItem, progress, tvDate,
          tvRemove, tvState, tvTime, tvTitle);
    }
    // getResourceName turns the numeric id left in id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
