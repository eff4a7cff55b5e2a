/*
 * Gives typed access to the views of the fragment_second_tutorial_screen layout: three images,
 * three texts and a nested container inside a RelativeLayout root. inflate builds the layout and
 * passes the root to bind. bind finds seven children by id and reuses the root itself as the
 * tutorialAddContainerLayout field. If any lookup fails, bind throws before an instance exists, so
 * a binding never holds a null field.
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

public final class FragmentSecondTutorialScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addAppleImg;

  @NonNull
  public final RelativeLayout addEditApplesView;

  @NonNull
  public final ImageView appleImgWithBubble;

  @NonNull
  public final TextView canAddApplesTextView;

  @NonNull
  public final ImageView editAppleImg;

  @NonNull
  public final TextView editTextView;

  /**
   * This is the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout tutorialAddContainerLayout;

  @NonNull
  public final TextView yourApplesTextView;

  private FragmentSecondTutorialScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addAppleImg, @NonNull RelativeLayout addEditApplesView,
      @NonNull ImageView appleImgWithBubble, @NonNull TextView canAddApplesTextView,
      @NonNull ImageView editAppleImg, @NonNull TextView editTextView,
      @NonNull RelativeLayout tutorialAddContainerLayout, @NonNull TextView yourApplesTextView) {
    this.rootView = rootView;
    this.addAppleImg = addAppleImg;
    this.addEditApplesView = addEditApplesView;
    this.appleImgWithBubble = appleImgWithBubble;
    this.canAddApplesTextView = canAddApplesTextView;
    this.editAppleImg = editAppleImg;
    this.editTextView = editTextView;
    this.tutorialAddContainerLayout = tutorialAddContainerLayout;
    this.yourApplesTextView = yourApplesTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondTutorialScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondTutorialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if one is given, only supplies layout params during inflation; attaching happens
    // afterwards through addView. Passing attachToParent as true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.fragment_second_tutorial_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondTutorialScreenBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // The seven lookups run in field order: add_apple_img, add_edit_apples_view,
    // apple_img_with_bubble, can_add_apples_text_view, edit_apple_img, edit_text_view, then
    // your_apples_text_view. Only the first absent id is reported. For example, if both
    // edit_apple_img and your_apples_text_view are missing, the message names edit_apple_img.
    missingId: {
      id = R.id.add_apple_img;
      ImageView addAppleImg = ViewBindings.findChildViewById(rootView, id);
      if (addAppleImg == null) {
        break missingId;
      }

      id = R.id.add_edit_apples_view;
      RelativeLayout addEditApplesView = ViewBindings.findChildViewById(rootView, id);
      if (addEditApplesView == null) {
        break missingId;
      }

      id = R.id.apple_img_with_bubble;
      ImageView appleImgWithBubble = ViewBindings.findChildViewById(rootView, id);
      if (appleImgWithBubble == null) {
        break missingId;
      }

      id = R.id.can_add_apples_text_view;
      TextView canAddApplesTextView = ViewBindings.findChildViewById(rootView, id);
      if (canAddApplesTextView == null) {
        break missingId;
      }

      id = R.id.edit_apple_img;
      ImageView editAppleImg = ViewBindings.findChildViewById(rootView, id);
      if (editAppleImg == null) {
        break missingId;
      }

      id = R.id.edit_text_view;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      // No lookup is done here, because ViewBindings.findChildViewById searches below the root and
      // would not find the root; the value of id is left unchanged by this step.
      RelativeLayout tutorialAddContainerLayout = (RelativeLayout) rootView;

      id = R.id.your_apples_text_view;
      TextView yourApplesTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourApplesTextView == null) {
        break missingId;
      }

      // Both casts of rootView throw ClassCastException unless the layout's root is a
      // RelativeLayout.
      return new FragmentSecondTutorialScreenBinding((RelativeLayout) rootView, addAppleImg,
          addEditApplesView, appleImgWithBubble, canAddApplesTextView, editAppleImg, editTextView,
          tutorialAddContainerLayout, yourApplesTextView);
    }
    // The id here is the last one assigned before the break, so the message names the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
