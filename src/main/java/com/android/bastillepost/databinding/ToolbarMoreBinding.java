/*
 * Builds and holds typed references to the views of the toolbar_more layout. inflate creates the
 * tree, optionally adds it to a parent, and passes the root to bind. bind looks up twelve required
 * TextViews by id in a fixed order and keeps them, with the root, in final fields. lyToolbarMore
 * is the root itself, so it and getRoot are one object. The login, logout and register entries
 * must all be present for bind to succeed; a missing view throws a NullPointerException naming the
 * first absent id.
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

public final class ToolbarMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyToolbarMore;

  @NonNull
  public final TextView tvBulletinBoard;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDownloadList;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvLogs;

  @NonNull
  public final TextView tvManageAccount;

  @NonNull
  public final TextView tvMemberBenefits;

  @NonNull
  public final TextView tvPlaylist;

  @NonNull
  public final TextView tvRegister;

  private ToolbarMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyToolbarMore,
      @NonNull TextView tvBulletinBoard, @NonNull TextView tvContactUs,
      @NonNull TextView tvDownloadList, @NonNull TextView tvFaq, @NonNull TextView tvFeatures,
      @NonNull TextView tvLogin, @NonNull TextView tvLogout, @NonNull TextView tvLogs,
      @NonNull TextView tvManageAccount, @NonNull TextView tvMemberBenefits,
      @NonNull TextView tvPlaylist, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.lyToolbarMore = lyToolbarMore;
    this.tvBulletinBoard = tvBulletinBoard;
    this.tvContactUs = tvContactUs;
    this.tvDownloadList = tvDownloadList;
    this.tvFaq = tvFaq;
    this.tvFeatures = tvFeatures;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.tvLogs = tvLogs;
    this.tvManageAccount = tvManageAccount;
    this.tvMemberBenefits = tvMemberBenefits;
    this.tvPlaylist = tvPlaylist;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so it is neither attached nor laid out against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own top view. Attaching
    // separately below keeps bind working on that view rather than on the parent.
    View root = inflater.inflate(R.layout.toolbar_more, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as lyToolbarMore; a root of another type throws ClassCastException here,
      // ahead of every lookup.
      LinearLayout lyToolbarMore = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first miss, so only one id is ever reported. If
      // both tv_login and tv_register are absent, the message names tv_login, and tv_register is
      // never checked.
      id = R.id.tv_bulletin_board;
      TextView tvBulletinBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinBoard == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_download_list;
      TextView tvDownloadList = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadList == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_features;
      TextView tvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_logs;
      TextView tvLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvLogs == null) {
        break missingId;
      }

      id = R.id.tv_manage_account;
      TextView tvManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvManageAccount == null) {
        break missingId;
      }

      id = R.id.tv_member_benefits;
      TextView tvMemberBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBenefits == null) {
        break missingId;
      }

      id = R.id.tv_playlist;
      TextView tvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so every field of the new holder is
      // non-null.
      return new ToolbarMoreBinding((LinearLayout) rootView, lyToolbarMore, tvBulletinBoard,
          tvContactUs, tvDownloadList, tvFaq, tvFeatures, tvLogin, tvLogout, tvLogs,
          tvManageAccount, tvMemberBenefits, tvPlaylist, tvRegister);
    }
    // Converts the id saved by the last lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
