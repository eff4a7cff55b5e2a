/*
 * Binds one apple cell layout, a LinearLayout root holding a background image, a content
 * container, a state image and two text views for time and title. inflate, optionally with a
 * parent, produces the tree and passes its root to bind. bind resolves the five child views by id
 * in order and returns the binding, or throws with the resource name of the first view not found.
 */
package com.solvaNix.GarreLor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvaNix.GarreLor.R;

/**
 * Each field is final and non-null once constructed, so a caller can set text or images on any of
 * them without checking.
 */
public final class AppleCellViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundApple;

  @NonNull
  public final LinearLayout contentContainerLayout;

  @NonNull
  public final ImageView ivAppleState;

  @NonNull
  public final TextView tvAppleTime;

  @NonNull
  public final TextView tvAppleTitle;

  /**
   * Private so that instances come only from bind, after each view lookup has passed.
   */
  private AppleCellViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundApple, @NonNull LinearLayout contentContainerLayout,
      @NonNull ImageView ivAppleState, @NonNull TextView tvAppleTime,
      @NonNull TextView tvAppleTitle) {
    this.rootView = rootView;
    this.backgroundApple = backgroundApple;
    this.contentContainerLayout = contentContainerLayout;
    this.ivAppleState = ivAppleState;
    this.tvAppleTime = tvAppleTime;
    this.tvAppleTitle = tvAppleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppleCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the cell gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppleCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the returned view is
    // the cell root; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.apple_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppleCellViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order background_apple, content_container_layout, iv_apple_state,
    // tv_apple_time, tv_apple_title; if both tv_apple_time and tv_apple_title are missing,
    // tv_apple_time is the one reported.
    missingId: {
      id = R.id.background_apple;
      ImageView backgroundApple = ViewBindings.findChildViewById(rootView, id);
      if (backgroundApple == null) {
        break missingId;
      }

      id = R.id.content_container_layout;
      LinearLayout contentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerLayout == null) {
        break missingId;
      }

      id = R.id.iv_apple_state;
      ImageView ivAppleState = ViewBindings.findChildViewById(rootView, id);
      if (ivAppleState == null) {
        break missingId;
      }

      id = R.id.tv_apple_time;
      TextView tvAppleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppleTime == null) {
        break missingId;
      }

      id = R.id.tv_apple_title;
      TextView tvAppleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppleTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new AppleCellViewBinding((LinearLayout) rootView, backgroundApple,
          contentContainerLayout, ivAppleState, tvAppleTime, tvAppleTitle);
    }
    // Turns the id left by the break into a name such as com.solvaNix.GarreLor:id/tv_apple_time
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
