/*
 * Gives typed access to the views of the fragment_fourth_tutorial_screen layout: two texts, a card
 * and a linear layout inside a RelativeLayout root. The inflate overloads build the layout and
 * hand its root to bind. bind checks each required child by id and throws on the first one it
 * cannot find. The root shows up twice, as the value of getRoot and as the mainLayout field.
 */
package com.solvaNix.GarreLor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvaNix.GarreLor.R;

public final class FragmentFourthTutorialScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView getStarted;

  @NonNull
  public final TextView getStartedDescTxtView;

  @NonNull
  public final CardView getStartedLayout;

  /**
   * This is the same object that getRoot returns, because bind assigns the root view here instead
   * of looking up a child.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout tutorialGetStartedLinearLayout;

  private FragmentFourthTutorialScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView getStarted, @NonNull TextView getStartedDescTxtView,
      @NonNull CardView getStartedLayout, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout tutorialGetStartedLinearLayout) {
    this.rootView = rootView;
    this.getStarted = getStarted;
    this.getStartedDescTxtView = getStartedDescTxtView;
    this.getStartedLayout = getStartedLayout;
    this.mainLayout = mainLayout;
    this.tutorialGetStartedLinearLayout = tutorialGetStartedLinearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourthTutorialScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourthTutorialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the layout's root, which bind requires; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_fourth_tutorial_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourthTutorialScreenBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // The order of lookups only decides which id the error names. They are tried as get_started,
    // get_started_desc_txt_view, get_started_layout, then tutorial_get_started_linear_layout, and
    // the first one that comes back null is named.
    missingId: {
      id = R.id.get_started;
      TextView getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.get_started_desc_txt_view;
      TextView getStartedDescTxtView = ViewBindings.findChildViewById(rootView, id);
      if (getStartedDescTxtView == null) {
        break missingId;
      }

      id = R.id.get_started_layout;
      CardView getStartedLayout = ViewBindings.findChildViewById(rootView, id);
      if (getStartedLayout == null) {
        break missingId;
      }

      // The root is taken directly, with no id check, because ViewBindings.findChildViewById
      // searches only among the root's descendants and would never return the root itself.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tutorial_get_started_linear_layout;
      LinearLayout tutorialGetStartedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialGetStartedLinearLayout == null) {
        break missingId;
      }

      return new FragmentFourthTutorialScreenBinding((RelativeLayout) rootView, getStarted,
          getStartedDescTxtView, getStartedLayout, mainLayout, tutorialGetStartedLinearLayout);
    }
    // getResourceName turns the number held in id into its resource name for the message, so the
    // log shows which view in the layout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
