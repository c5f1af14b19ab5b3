/*
 * Collects the views of the activity_main layout into 22 public final fields plus a private root,
 * so callers work with typed references such as the TabLayout, ViewPager2, RecyclerView, SeekBar
 * and AVLoadingIndicatorView. Both inflate overloads end in bind, which also accepts a root
 * inflated elsewhere. bind runs 21 id lookups in field order and assigns the root itself to
 * container. The object is built only when every lookup succeeds; the first lookup that returns
 * null stops the search and becomes a NullPointerException naming that id.
 */
package com.android.bastillepost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.bastillepost.R;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and container refers to the same object once bind has run.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adFrame;

  /**
   * Not a separate child: bind stores the root here, so container and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View firstLine;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout ivMore;

  /**
   * Typed only as View, so callers that need a subclass API must cast. bind checks that these
   * views exist but not their concrete class.
   */
  @NonNull
  public final View ivMoreCategory;

  @NonNull
  public final View ivMoreLanguage;

  @NonNull
  public final View ivMoreMy;

  @NonNull
  public final View ivMoreSetting;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Held without any setup; its visibility is left as the layout defines it.
   */
  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final FrameLayout lyFull;

  @NonNull
  public final ConstraintLayout lyMore;

  @NonNull
  public final RelativeLayout lyMoreTop;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final RecyclerView rvLogos;

  @NonNull
  public final View secondLine;

  @NonNull
  public final SeekBar seekBarFontScale;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFontScaleTip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adFrame,
      @NonNull ConstraintLayout container, @NonNull View firstLine, @NonNull ImageView ivHeader,
      @NonNull LinearLayout ivMore, @NonNull View ivMoreCategory, @NonNull View ivMoreLanguage,
      @NonNull View ivMoreMy, @NonNull View ivMoreSetting, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearLayout, @NonNull AVLoadingIndicatorView loading,
      @NonNull FrameLayout lyFull, @NonNull ConstraintLayout lyMore,
      @NonNull RelativeLayout lyMoreTop, @NonNull LinearLayout lyTop, @NonNull RecyclerView rvLogos,
      @NonNull View secondLine, @NonNull SeekBar seekBarFontScale, @NonNull TabLayout tabLayout,
      @NonNull TextView tvFontScaleTip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.container = container;
    this.firstLine = firstLine;
    this.ivHeader = ivHeader;
    this.ivMore = ivMore;
    this.ivMoreCategory = ivMoreCategory;
    this.ivMoreLanguage = ivMoreLanguage;
    this.ivMoreMy = ivMoreMy;
    this.ivMoreSetting = ivMoreSetting;
    this.ivSearch = ivSearch;
    this.linearLayout = linearLayout;
    this.loading = loading;
    this.lyFull = lyFull;
    this.lyMore = lyMore;
    this.lyMoreTop = lyMoreTop;
    this.lyTop = lyTop;
    this.rvLogos = rvLogos;
    this.secondLine = secondLine;
    this.seekBarFontScale = seekBarFontScale;
    this.tabLayout = tabLayout;
    this.tvFontScaleTip = tvFontScaleTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root then gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the inflated root itself; with true it would return
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // ad_frame is checked before the root cast, so a layout missing ad_frame reports that id
      // even when the root is not a ConstraintLayout.
      id = R.id.ad_frame;
      LinearLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      // Uses the root instead of a lookup and leaves id at R.id.ad_frame; a root of another class
      // throws ClassCastException here rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.first_line;
      // For View-typed fields any class with this id is accepted, because the generic lookup
      // infers View and inserts no narrowing cast.
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_more;
      LinearLayout ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_more_category;
      View ivMoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreCategory == null) {
        break missingId;
      }

      id = R.id.iv_more_language;
      View ivMoreLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreLanguage == null) {
        break missingId;
      }

      id = R.id.iv_more_my;
      View ivMoreMy = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMy == null) {
        break missingId;
      }

      id = R.id.iv_more_setting;
      View ivMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSetting == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      AVLoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.ly_full;
      FrameLayout lyFull = ViewBindings.findChildViewById(rootView, id);
      if (lyFull == null) {
        break missingId;
      }

      id = R.id.ly_more;
      // A view with this id that is not a ConstraintLayout throws ClassCastException here, as do
      // the other narrowly typed lookups.
      ConstraintLayout lyMore = ViewBindings.findChildViewById(rootView, id);
      if (lyMore == null) {
        break missingId;
      }

      id = R.id.ly_more_top;
      RelativeLayout lyMoreTop = ViewBindings.findChildViewById(rootView, id);
      if (lyMoreTop == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.rv_logos;
      RecyclerView rvLogos = ViewBindings.findChildViewById(rootView, id);
      if (rvLogos == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.seek_bar_font_scale;
      SeekBar seekBarFontScale = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFontScale == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_font_scale_tip;
      TextView tvFontScaleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFontScaleTip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. The root cast repeats the one made for
      // container and cannot fail here, since that cast already passed.
      return new ActivityMainBinding((ConstraintLayout) rootView, adFrame, container, firstLine,
          ivHeader, ivMore, ivMoreCategory, ivMoreLanguage, ivMoreMy, ivMoreSetting, ivSearch,
          linearLayout, loading, lyFull, lyMore, lyMoreTop, lyTop, rvLogos, secondLine,
          seekBarFontScale, tabLayout, tvFontScaleTip, viewPager);
    }
    // Example: if ly_more and seek_bar_font_scale are both absent, the search stops at ly_more,
    // the thirteenth lookup. Only id/ly_more is named, and the later gap shows up only after
    // ly_more is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
