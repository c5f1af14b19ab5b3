/*
 * Binds the bottom_introduce layout, exposing its LinearLayout root both through getRoot and as
 * lyIntroduce, alongside the tv_introduce text view. inflate produces the root and optionally
 * attaches it. bind then does the one child lookup, throwing with the resource name if it is
 * missing.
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

public final class BottomIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyIntroduce;

  @NonNull
  public final TextView tvIntroduce;

  private BottomIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyIntroduce, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.lyIntroduce = lyIntroduce;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomIntroduceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lyIntroduce is the root itself rather than a child lookup, so it and getRoot refer to the
      // same view and no id check is needed for it.
      LinearLayout lyIntroduce = (LinearLayout) rootView;

      // Only this lookup can fail, so a missing tv_introduce is the sole case that reaches the
      // exception below.
      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      return new BottomIntroduceBinding((LinearLayout) rootView, lyIntroduce, tvIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
