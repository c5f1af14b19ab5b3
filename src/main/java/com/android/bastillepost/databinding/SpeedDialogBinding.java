/*
 * Builds and holds typed references to the views of the speed_dialog layout. Either inflate
 * overload turns the layout into a view tree, optionally adds it to a parent, and hands the root
 * to bind. bind finds the six required TextViews by id and stores them with the root LinearLayout
 * in final fields, which callers reach through getRoot and the public fields. A missing child
 * makes bind throw a NullPointerException naming it.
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

public final class SpeedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSpeed05;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed125;

  @NonNull
  public final TextView tvSpeed15;

  @NonNull
  public final TextView tvSpeed20;

  private SpeedDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSpeed05, @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed125,
      @NonNull TextView tvSpeed15, @NonNull TextView tvSpeed20) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSpeed05 = tvSpeed05;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed125 = tvSpeed125;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed20 = tvSpeed20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached anywhere nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root as the layout's
    // own top view. With true, inflate would return the parent instead, and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.speed_dialog, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if tv_speed_1 is absent, the first two lookups succeed, id is left at
    // R.id.tv_speed_1, and the break skips the return to reach the throw below.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_speed_0_5;
      TextView tvSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed05 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_25;
      TextView tvSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed125 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_5;
      TextView tvSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed15 == null) {
        break missingId;
      }

      id = R.id.tv_speed_2_0;
      TextView tvSpeed20 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed20 == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new SpeedDialogBinding((LinearLayout) rootView, tvCancel, tvSpeed05, tvSpeed1,
          tvSpeed125, tvSpeed15, tvSpeed20);
    }
    // Turns the numeric id back into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
