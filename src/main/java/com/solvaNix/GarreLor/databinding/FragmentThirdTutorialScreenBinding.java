/*
 * Gives typed access to the views of the fragment_third_tutorial_screen layout, whose root is a
 * LinearLayout holding a top section and a RecyclerView. The inflate overloads build the layout
 * and pass its root to bind. bind finds the four children by id and throws if any is absent. A
 * caller should hold the binding for as long as it uses these fields, because each field refers to
 * a view in the one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvaNix.GarreLor.R;

public final class FragmentThirdTutorialScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView swipeDescTxtView;

  /**
   * This binding only holds the RecyclerView; the caller must set up its adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView swipeLayout;

  @NonNull
  public final TextView swipeTitle;

  @NonNull
  public final RelativeLayout topSectionLayout;

  private FragmentThirdTutorialScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView swipeDescTxtView, @NonNull RecyclerView swipeLayout,
      @NonNull TextView swipeTitle, @NonNull RelativeLayout topSectionLayout) {
    this.rootView = rootView;
    this.swipeDescTxtView = swipeDescTxtView;
    this.swipeLayout = swipeLayout;
    this.swipeTitle = swipeTitle;
    this.topSectionLayout = topSectionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdTutorialScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdTutorialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call, so the root comes back for bind; attaching then happens only
    // when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_third_tutorial_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdTutorialScreenBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Lookups run in the order swipe_desc_txt_view, swipe_layout, swipe_title, then
    // top_section_layout. The exception names the first one that is absent, for example
    // swipe_title when only that view is missing.
    missingId: {
      id = R.id.swipe_desc_txt_view;
      TextView swipeDescTxtView = ViewBindings.findChildViewById(rootView, id);
      if (swipeDescTxtView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      RecyclerView swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_title;
      TextView swipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (swipeTitle == null) {
        break missingId;
      }

      id = R.id.top_section_layout;
      RelativeLayout topSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSectionLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentThirdTutorialScreenBinding((LinearLayout) rootView, swipeDescTxtView,
          swipeLayout, swipeTitle, topSectionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
