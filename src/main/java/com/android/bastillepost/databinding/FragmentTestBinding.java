/*
 * Gives typed access to the fragment_test layout's root and five child views. Both inflate
 * overloads end in bind, which looks each child up by id in a fixed order and builds the binding
 * only when all are found; at the first miss it throws a NullPointerException carrying that view's
 * resource name. The public fields are final, so a binding always refers to the views it was built
 * from.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;

/**
 * Binding for fragment_test. Every field is a required child of the root.
 */
public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button articleDetail;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvRecipesList;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentTestBinding(@NonNull LinearLayout rootView, @NonNull Button articleDetail,
      @NonNull Button btnLogin, @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvRecipesList,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.articleDetail = articleDetail;
    this.btnLogin = btnLogin;
    this.pbLoading = pbLoading;
    this.rvRecipesList = rvRecipesList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request. A null parent with
    // attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing.
      id = R.id.article_detail;
      Button articleDetail = ViewBindings.findChildViewById(rootView, id);
      if (articleDetail == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_recipes_list;
      RecyclerView rvRecipesList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipesList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new FragmentTestBinding((LinearLayout) rootView, articleDetail, btnLogin, pbLoading,
          rvRecipesList, tvNoData);
    }
    // Reached only through break, so id belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if pb_loading is absent, both buttons are found, the third check breaks out with id
    // set to R.id.pb_loading, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
