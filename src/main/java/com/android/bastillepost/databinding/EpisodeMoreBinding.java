/*
 * Binds the episode_more layout, a LinearLayout root with three action text views. The inflate
 * overloads inflate it, attach it to parent only on request, and pass it to bind. bind checks the
 * three children in order and throws with the resource name of the first missing one.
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

/**
 * 集数单项的更多功能: 下载,收藏,分享.
 */
public final class EpisodeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyEpisodeItem;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvShare;

  private EpisodeMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyEpisodeItem, @NonNull TextView tvDownload,
      @NonNull TextView tvFav, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.lyEpisodeItem = lyEpisodeItem;
    this.tvDownload = tvDownload;
    this.tvFav = tvFav;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so attaching stays under the flag below, while parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.episode_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as lyEpisodeItem, so this field needs no lookup and is always the same
      // view as getRoot. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout lyEpisodeItem = (LinearLayout) rootView;

      // If tv_download is missing, id already holds its value when the break fires. The message
      // then names tv_download, and the fav and share lookups are skipped.
      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new EpisodeMoreBinding((LinearLayout) rootView, lyEpisodeItem, tvDownload, tvFav,
          tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
