/*
 * Binds the settings screen layout to typed fields: two radio buttons, a back image, several title
 * and container layouts, and text views, all under a RelativeLayout root. The inflate overloads
 * inflate the layout and delegate to bind, which looks up each required view by id. bind returns a
 * fully populated binding or throws naming the first view it could not find.
 */
package com.solvaNix.GarreLor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvaNix.GarreLor.R;

/**
 * Every public field is final and set once by the private constructor, so a binding always
 * reflects the single view tree it was bound to.
 */
public final class ActivitySettingScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton cbArabic;

  @NonNull
  public final RadioButton cbEnglish;

  @NonNull
  public final ImageView ivBackToHomeScreen;

  @NonNull
  public final LinearLayout languageTitleLayout;

  @NonNull
  public final LinearLayout languagesLayout;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final LinearLayout settingsTitleLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final LinearLayout tutorialTitleLayout;

  @NonNull
  public final TextView tvShowTutorial;

  /**
   * Called only from bind, once all eleven views are found; parameters follow the same order as
   * the lookups there.
   */
  private ActivitySettingScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton cbArabic, @NonNull RadioButton cbEnglish,
      @NonNull ImageView ivBackToHomeScreen, @NonNull LinearLayout languageTitleLayout,
      @NonNull LinearLayout languagesLayout, @NonNull TextView mainTitle,
      @NonNull LinearLayout settingsTitleLayout, @NonNull TextView textView10,
      @NonNull TextView textView6, @NonNull LinearLayout tutorialTitleLayout,
      @NonNull TextView tvShowTutorial) {
    this.rootView = rootView;
    this.cbArabic = cbArabic;
    this.cbEnglish = cbEnglish;
    this.ivBackToHomeScreen = ivBackToHomeScreen;
    this.languageTitleLayout = languageTitleLayout;
    this.languagesLayout = languagesLayout;
    this.mainTitle = mainTitle;
    this.settingsTitleLayout = settingsTitleLayout;
    this.textView10 = textView10;
    this.textView6 = textView6;
    this.tutorialTitleLayout = tutorialTitleLayout;
    this.tvShowTutorial = tvShowTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; with
    // attachToParent true, parent must not be null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_setting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only the first absent view is reported: if cb_english and textView6 are both missing, the
    // break at cb_english leaves id pointing there and textView6 is never checked.
    missingId: {
      id = R.id.cb_arabic;
      RadioButton cbArabic = ViewBindings.findChildViewById(rootView, id);
      if (cbArabic == null) {
        break missingId;
      }

      id = R.id.cb_english;
      RadioButton cbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (cbEnglish == null) {
        break missingId;
      }

      id = R.id.iv_back_to_home_screen;
      ImageView ivBackToHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToHomeScreen == null) {
        break missingId;
      }

      id = R.id.language_title_layout;
      LinearLayout languageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageTitleLayout == null) {
        break missingId;
      }

      id = R.id.languages_layout;
      LinearLayout languagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (languagesLayout == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.settings_title_layout;
      LinearLayout settingsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitleLayout == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tutorial_title_layout;
      LinearLayout tutorialTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_show_tutorial;
      TextView tvShowTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTutorial == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout,
      // even when all views were found.
      return new ActivitySettingScreenBinding((RelativeLayout) rootView, cbArabic, cbEnglish,
          ivBackToHomeScreen, languageTitleLayout, languagesLayout, mainTitle, settingsTitleLayout,
          textView10, textView6, tutorialTitleLayout, tvShowTutorial);
    }
    // The id left by the break becomes a readable resource name, such as
    // com.solvaNix.GarreLor:id/cb_english, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
