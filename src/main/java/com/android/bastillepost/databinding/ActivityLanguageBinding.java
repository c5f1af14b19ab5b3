/*
 * Binds the activity_language layout, a ConstraintLayout root holding two LinearLayouts, two
 * ImageViews and three TextViews, into typed fields. Inflation hands the root to bind, which
 * resolves seven children by id and stores the root itself as the eighth field, lyLanguage.
 * Construction happens only after every lookup succeeds; the first missing id ends the search with
 * a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.bastillepost.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyAreaGlobal;

  @NonNull
  public final ImageView lyAreaGlobalLogo;

  @NonNull
  public final LinearLayout lyAreaHk;

  @NonNull
  public final ImageView lyAreaLogo;

  /**
   * Same object as rootView: bind assigns the root to this field instead of looking it up, so it
   * is never reported missing.
   */
  @NonNull
  public final ConstraintLayout lyLanguage;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvTraditional;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyAreaGlobal, @NonNull ImageView lyAreaGlobalLogo,
      @NonNull LinearLayout lyAreaHk, @NonNull ImageView lyAreaLogo,
      @NonNull ConstraintLayout lyLanguage, @NonNull TextView tvEnglish, @NonNull TextView tvLog,
      @NonNull TextView tvTraditional) {
    this.rootView = rootView;
    this.lyAreaGlobal = lyAreaGlobal;
    this.lyAreaGlobalLogo = lyAreaGlobalLogo;
    this.lyAreaHk = lyAreaHk;
    this.lyAreaLogo = lyAreaLogo;
    this.lyLanguage = lyLanguage;
    this.tvEnglish = tvEnglish;
    this.tvLog = tvLog;
    this.tvTraditional = tvTraditional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching by hand keeps root as the inflated
    // view whichever flag is given.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.ly_area_global;
      LinearLayout lyAreaGlobal = ViewBindings.findChildViewById(rootView, id);
      if (lyAreaGlobal == null) {
        break missingId;
      }

      id = R.id.ly_area_global_logo;
      // Generic lookup: a view with this id that is not an ImageView fails with
      // ClassCastException, not with the missing-view error.
      ImageView lyAreaGlobalLogo = ViewBindings.findChildViewById(rootView, id);
      if (lyAreaGlobalLogo == null) {
        break missingId;
      }

      id = R.id.ly_area_hk;
      LinearLayout lyAreaHk = ViewBindings.findChildViewById(rootView, id);
      if (lyAreaHk == null) {
        break missingId;
      }

      id = R.id.ly_area_logo;
      ImageView lyAreaLogo = ViewBindings.findChildViewById(rootView, id);
      if (lyAreaLogo == null) {
        break missingId;
      }

      // The root is cast, not searched for, and id is not updated. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the four lookups above have passed
      // but before tv_english is checked.
      ConstraintLayout lyLanguage = (ConstraintLayout) rootView;

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_traditional;
      TextView tvTraditional = ViewBindings.findChildViewById(rootView, id);
      if (tvTraditional == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((ConstraintLayout) rootView, lyAreaGlobal,
          lyAreaGlobalLogo, lyAreaHk, lyAreaLogo, lyLanguage, tvEnglish, tvLog, tvTraditional);
    }
    // Example: if only tv_log is absent, the first five checks pass, id holds R.id.tv_log,
    // tv_traditional is never looked up, and the message ends in id/tv_log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
