/*
 * Holds typed references to the views of the home screen layout: one final field per required view
 * id, plus the root RelativeLayout. Callers get an instance through an inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind on a root they already
 * inflated. bind resolves every view by id in a fixed order. It either builds the binding through
 * the private constructor or throws naming the first missing view, so a returned binding never
 * holds a null view.
 */
package com.solvaNix.GarreLor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvaNix.GarreLor.R;

public final class ActivityHomeScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as RelativeLayout because bind casts the
   * given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appleDayTitleLayout;

  @NonNull
  public final LinearLayout futureAppleSep;

  @NonNull
  public final LinearLayout futureAppleTitle;

  @NonNull
  public final ImageView ivAddApple;

  @NonNull
  public final ImageView ivQuickAddApple;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final RelativeLayout lateApplesLayout;

  @NonNull
  public final LinearLayout lateApplesTitle;

  @NonNull
  public final TextView mainTitle;

  /**
   * Both RecyclerViews are only held here; nothing in this binding attaches an adapter to them.
   */
  @NonNull
  public final RecyclerView rvFutureApples;

  @NonNull
  public final RecyclerView rvLateApples;

  @NonNull
  public final LinearLayout splitWidgetLateApples;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvNoLateApples;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * argument order must match the order bind passes them in.
   */
  private ActivityHomeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appleDayTitleLayout, @NonNull LinearLayout futureAppleSep,
      @NonNull LinearLayout futureAppleTitle, @NonNull ImageView ivAddApple,
      @NonNull ImageView ivQuickAddApple, @NonNull ImageView ivSettings,
      @NonNull RelativeLayout lateApplesLayout, @NonNull LinearLayout lateApplesTitle,
      @NonNull TextView mainTitle, @NonNull RecyclerView rvFutureApples,
      @NonNull RecyclerView rvLateApples, @NonNull LinearLayout splitWidgetLateApples,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView tvNoLateApples) {
    this.rootView = rootView;
    this.appleDayTitleLayout = appleDayTitleLayout;
    this.futureAppleSep = futureAppleSep;
    this.futureAppleTitle = futureAppleTitle;
    this.ivAddApple = ivAddApple;
    this.ivQuickAddApple = ivQuickAddApple;
    this.ivSettings = ivSettings;
    this.lateApplesLayout = lateApplesLayout;
    this.lateApplesTitle = lateApplesTitle;
    this.mainTitle = mainTitle;
    this.rvFutureApples = rvFutureApples;
    this.rvLateApples = rvLateApples;
    this.splitWidgetLateApples = splitWidgetLateApples;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.tvNoLateApples = tvNoLateApples;
  }

  /**
   * Returns the root that was handed to bind, narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can build matching layout params, but attachToRoot stays
    // false so the call returns the layout's own root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_home_screen, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if every view up to rv_future_apples is found but rv_late_apples is absent, the
    // break leaves id at R.id.rv_late_apples, the code after the block reports that name, and the
    // four later views are never looked up.
    missingId: {
      id = R.id.apple_day_title_layout;
      LinearLayout appleDayTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appleDayTitleLayout == null) {
        break missingId;
      }

      id = R.id.future_apple_sep;
      LinearLayout futureAppleSep = ViewBindings.findChildViewById(rootView, id);
      if (futureAppleSep == null) {
        break missingId;
      }

      id = R.id.future_apple_title;
      LinearLayout futureAppleTitle = ViewBindings.findChildViewById(rootView, id);
      if (futureAppleTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_apple;
      ImageView ivAddApple = ViewBindings.findChildViewById(rootView, id);
      if (ivAddApple == null) {
        break missingId;
      }

      id = R.id.iv_quick_add_apple;
      ImageView ivQuickAddApple = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickAddApple == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.late_apples_layout;
      RelativeLayout lateApplesLayout = ViewBindings.findChildViewById(rootView, id);
      if (lateApplesLayout == null) {
        break missingId;
      }

      id = R.id.late_apples_title;
      LinearLayout lateApplesTitle = ViewBindings.findChildViewById(rootView, id);
      if (lateApplesTitle == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.rv_future_apples;
      RecyclerView rvFutureApples = ViewBindings.findChildViewById(rootView, id);
      if (rvFutureApples == null) {
        break missingId;
      }

      id = R.id.rv_late_apples;
      RecyclerView rvLateApples = ViewBindings.findChildViewById(rootView, id);
      if (rvLateApples == null) {
        break missingId;
      }

      id = R.id.split_widget_late_apples;
      LinearLayout splitWidgetLateApples = ViewBindings.findChildViewById(rootView, id);
      if (splitWidgetLateApples == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_no_late_apples;
      TextView tvNoLateApples = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLateApples == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityHomeScreenBinding((RelativeLayout) rootView, appleDayTitleLayout,
          futureAppleSep, futureAppleTitle, ivAddApple, ivQuickAddApple, ivSettings,
          lateApplesLayout, lateApplesTitle, mainTitle, rvFutureApples, rvLateApples,
          splitWidgetLateApples, textView2, textView4, tvNoLateApples);
    }
    // getResourceName turns the numeric id into package:type/entry form, such as
    // com.solvaNix.GarreLor:id/rv_late_apples, so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
