/*
 * Gives typed access to the views of the fragment_first_tutorial_screen layout, so callers need no
 * lookups of their own. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up each required child by id and builds the instance. bind can also be called on a
 * root view that was inflated elsewhere. Every field is final and set once in the constructor, so
 * an instance stays tied to the one view tree it was bound to.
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

public final class FragmentFirstTutorialScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView descTitleTextView;

  @NonNull
  public final TextView highTextView;

  @NonNull
  public final TextView likeTitleTextView;

  @NonNull
  public final RelativeLayout textLayout;

  private FragmentFirstTutorialScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descTextView, @NonNull TextView descTitleTextView,
      @NonNull TextView highTextView, @NonNull TextView likeTitleTextView,
      @NonNull RelativeLayout textLayout) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.descTitleTextView = descTitleTextView;
    this.highTextView = highTextView;
    this.likeTitleTextView = likeTitleTextView;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstTutorialScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout params while inflating, so the layout_
    // attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstTutorialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so this call returns the layout's own root rather than the
    // parent; a non-null parent still gives the root its layout params. Passing attachToParent as
    // true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_first_tutorial_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstTutorialScreenBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if high_text_view
    // is absent, the block is left while id holds R.id.high_text_view, and the message ends in its
    // full name, such as package:id/high_text_view.
    missingId: {
      id = R.id.desc_text_view;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.desc_title_text_view;
      TextView descTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTitleTextView == null) {
        break missingId;
      }

      id = R.id.high_text_view;
      TextView highTextView = ViewBindings.findChildViewById(rootView, id);
      if (highTextView == null) {
        break missingId;
      }

      id = R.id.like_title_text_view;
      TextView likeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeTitleTextView == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentFirstTutorialScreenBinding((RelativeLayout) rootView, descTextView,
          descTitleTextView, highTextView, likeTitleTextView, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
