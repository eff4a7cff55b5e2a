/*
 * Gives typed access to the views of the time_interval_view layout, whose root is a CardView
 * holding an outer RelativeLayout and a text view. inflate builds the layout and passes its root
 * to bind. bind finds both children by id, or throws with the name of the first one it cannot
 * find. The root type differs from the other bindings, so getRoot returns a CardView.
 */
package com.solvaNix.GarreLor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvaNix.GarreLor.R;

public final class TimeIntervalViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout outerLayout;

  @NonNull
  public final TextView timeIntervalText;

  private TimeIntervalViewBinding(@NonNull CardView rootView, @NonNull RelativeLayout outerLayout,
      @NonNull TextView timeIntervalText) {
    this.rootView = rootView;
    this.outerLayout = outerLayout;
    this.timeIntervalText = timeIntervalText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeIntervalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeIntervalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the CardView root; a parent passed here only gives it
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.time_interval_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeIntervalViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // outer_layout is checked before time_interval_text. If both are missing, the message names
    // only outer_layout.
    missingId: {
      id = R.id.outer_layout;
      RelativeLayout outerLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerLayout == null) {
        break missingId;
      }

      id = R.id.time_interval_text;
      TextView timeIntervalText = ViewBindings.findChildViewById(rootView, id);
      if (timeIntervalText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException.
      return new TimeIntervalViewBinding((CardView) rootView, outerLayout, timeIntervalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
