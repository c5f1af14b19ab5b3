/*
 * Builds and holds typed references to the views of the toolbar_contact_us layout. inflate creates
 * the tree, optionally adds it to a parent, then hands the root to bind, which requires five
 * TextViews by id and keeps them in final fields. lyToolbarMore is not a child but the root
 * itself, so it and getRoot return the same LinearLayout. A missing child makes bind throw a
 * NullPointerException naming the absent id.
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

public final class ToolbarContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyToolbarMore;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTerms;

  private ToolbarContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyToolbarMore, @NonNull TextView tvAboutUs,
      @NonNull TextView tvContactUs, @NonNull TextView tvCopyright,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.lyToolbarMore = lyToolbarMore;
    this.tvAboutUs = tvAboutUs;
    this.tvContactUs = tvContactUs;
    this.tvCopyright = tvCopyright;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached, for the caller to add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens below through addView, so the
    // returned root stays the inflated view that bind needs.
    View root = inflater.inflate(R.layout.toolbar_contact_us, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContactUsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so a root that is not a LinearLayout fails
      // with ClassCastException before any child is searched.
      LinearLayout lyToolbarMore = (LinearLayout) rootView;

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // If tv_copyright were absent, id would be left at R.id.tv_copyright and the error would
      // name that view, even though the about-us and contact-us views had been found.
      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lyToolbarMore.
      return new ToolbarContactUsBinding((LinearLayout) rootView, lyToolbarMore, tvAboutUs,
          tvContactUs, tvCopyright, tvPrivacyPolicy, tvTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
