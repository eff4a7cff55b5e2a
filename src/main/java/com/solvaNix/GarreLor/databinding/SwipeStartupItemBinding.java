/*
 * Gives typed access to the views of the swipe_startup_item layout: one text view inside a
 * RelativeLayout root, which is also exposed as swipeTutorialCellBackView. inflate builds the
 * layout and passes its root to bind. bind needs only the back_text_view child, so that id is the
 * only one the error can name.
 */
package com.solvaNix.GarreLor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvaNix.GarreLor.R;

public final class SwipeStartupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backTextView;

  /**
   * This is the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout swipeTutorialCellBackView;

  private SwipeStartupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backTextView, @NonNull RelativeLayout swipeTutorialCellBackView) {
    this.rootView = rootView;
    this.backTextView = backTextView;
    this.swipeTutorialCellBackView = swipeTutorialCellBackView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeStartupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeStartupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the parent is non-null, it supplies layout params for the root without attaching it.
    View root = inflater.inflate(R.layout.swipe_startup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeStartupItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back_text_view;
      TextView backTextView = ViewBindings.findChildViewById(rootView, id);
      if (backTextView == null) {
        break missingId;
      }

      // The root is not looked up by id, because ViewBindings.findChildViewById searches only
      // below the root; the cast fails if the root is not a RelativeLayout.
      RelativeLayout swipeTutorialCellBackView = (RelativeLayout) rootView;

      return new SwipeStartupItemBinding((RelativeLayout) rootView, backTextView,
          swipeTutorialCellBackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
