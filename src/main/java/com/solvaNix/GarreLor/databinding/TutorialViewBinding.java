/*
 * Gives typed access to the views of the tutorial_view layout: a text view and an image inside a
 * RelativeLayout root. inflate builds the layout and passes its root to bind. bind finds both
 * children by id and throws if either is absent.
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

public final class TutorialViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * R.id.get_started is the same id constant that the fourth tutorial screen's binding looks up.
   * Each binding searches only within its own root, so the two lookups do not clash.
   */
  @NonNull
  public final TextView getStarted;

  @NonNull
  public final ImageView tutorialImage;

  private TutorialViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView getStarted,
      @NonNull ImageView tutorialImage) {
    this.rootView = rootView;
    this.getStarted = getStarted;
    this.tutorialImage = tutorialImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout's root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tutorial_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // get_started is checked before tutorial_image, so when both are missing the message names
    // get_started.
    missingId: {
      id = R.id.get_started;
      TextView getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.tutorial_image;
      ImageView tutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes the cast throw.
      return new TutorialViewBinding((RelativeLayout) rootView, getStarted, tutorialImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
