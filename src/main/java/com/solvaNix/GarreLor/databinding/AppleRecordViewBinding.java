/*
 * Binds the apple record row, whose root is a SwipeToActionLayout holding two image views, a
 * relative layout and three text views for date, note and time. inflate produces the tree and
 * hands its root to bind. bind finds each child by id, takes the swipe layout from the root itself
 * rather than by lookup, and returns the binding. If a child is missing, it throws naming the
 * first missing id.
 */
package com.solvaNix.GarreLor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvaNix.GarreLor.R;

import github.com.st235.swipetoactionlayout.SwipeToActionLayout;

/**
 * The root's type comes from the swipe-to-action library imported above, so getRoot returns that
 * type directly.
 */
public final class AppleRecordViewBinding implements ViewBinding {
  @NonNull
  private final SwipeToActionLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivAppleRecordState;

  @NonNull
  public final RelativeLayout relativeRecordLayout;

  /**
   * Refers to the same object as rootView, so this field and getRoot reach the same view.
   */
  @NonNull
  public final SwipeToActionLayout swipeLayout;

  @NonNull
  public final TextView tvAppleRecordDate;

  @NonNull
  public final TextView tvAppleRecordNote;

  @NonNull
  public final TextView tvAppleRecordTime;

  /**
   * Called only by bind; rootView and swipeLayout arrive as the same reference.
   */
  private AppleRecordViewBinding(@NonNull SwipeToActionLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView ivAppleRecordState,
      @NonNull RelativeLayout relativeRecordLayout, @NonNull SwipeToActionLayout swipeLayout,
      @NonNull TextView tvAppleRecordDate, @NonNull TextView tvAppleRecordNote,
      @NonNull TextView tvAppleRecordTime) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivAppleRecordState = ivAppleRecordState;
    this.relativeRecordLayout = relativeRecordLayout;
    this.swipeLayout = swipeLayout;
    this.tvAppleRecordDate = tvAppleRecordDate;
    this.tvAppleRecordNote = tvAppleRecordNote;
    this.tvAppleRecordTime = tvAppleRecordTime;
  }

  @Override
  @NonNull
  public SwipeToActionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppleRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppleRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the row root instead of the parent; attachToParent true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.apple_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppleRecordViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If iv_apple_record_state is missing, id holds R.id.iv_apple_record_state when the block
    // exits, and the remaining lookups, including the text views, are skipped.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_apple_record_state;
      ImageView ivAppleRecordState = ViewBindings.findChildViewById(rootView, id);
      if (ivAppleRecordState == null) {
        break missingId;
      }

      id = R.id.relativeRecordLayout;
      RelativeLayout relativeRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeRecordLayout == null) {
        break missingId;
      }

      // The swipe layout is the root itself, not a child, so it is obtained by casting rootView
      // rather than by a child lookup; this step leaves id unchanged and cannot trigger the break.
      SwipeToActionLayout swipeLayout = (SwipeToActionLayout) rootView;

      id = R.id.tv_apple_record_date;
      TextView tvAppleRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppleRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_apple_record_note;
      TextView tvAppleRecordNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAppleRecordNote == null) {
        break missingId;
      }

      id = R.id.tv_apple_record_time;
      TextView tvAppleRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppleRecordTime == null) {
        break missingId;
      }

      // The root must be a SwipeToActionLayout, otherwise ClassCastException is thrown here or at
      // the earlier cast.
      return new AppleRecordViewBinding((SwipeToActionLayout) rootView, imageView2,
          ivAppleRecordState, relativeRecordLayout, swipeLayout, tvAppleRecordDate,
          tvAppleRecordNote, tvAppleRecordTime);
    }
    // getResourceName gives the readable form of the last id that failed, such as
    // com.solvaNix.GarreLor:id/tv_apple_record_note, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
