/*
 * Gives typed access to every required view in the activity_add_apple_screen layout, so calling
 * code needs no id lookups or casts of its own. A caller gets an instance in one of two ways: an
 * inflate overload builds the layout and passes its root to bind, or bind is called directly on a
 * view tree that is already inflated. bind finds each child by id and stops at the first one that
 * is absent, throwing an exception that names it. The private constructor runs only when every
 * view was found. All fields are final and set once, so each binding stays tied to the single view
 * tree it was built from.
 */
package com.solvaNix.GarreLor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvaNix.GarreLor.R;

public final class ActivityAddAppleScreenBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts it to RelativeLayout, so the layout's root element
     * must be a RelativeLayout, or bind throws ClassCastException after all lookups succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout addAppleTitleLayout;

    @NonNull
    public final LinearLayout appleTitleLayout;

    @NonNull
    public final EditText enterAppleTitle;

    @NonNull
    public final EditText enterRepeatInterval;

    @NonNull
    public final LinearLayout firstTimeLayout;

    @NonNull
    public final ImageView ivApply;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivShowCalendar;

    @NonNull
    public final TextView mainAddAppleTitle;

    @NonNull
    public final LinearLayout repeatIntervalLayout;

    /**
     * The type of this field is also the type bind assigns the lookup result to. If the element
     * with rv_time_layout is not a RecyclerView, bind fails with ClassCastException rather than
     * returning a binding.
     */
    @NonNull
    public final RecyclerView rvTimeLayout;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvIntervalTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null. The constructor itself checks nothing and just stores each
     * reference.
     */
    private ActivityAddAppleScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout addAppleTitleLayout, @NonNull LinearLayout appleTitleLayout,
            @NonNull EditText enterAppleTitle, @NonNull EditText enterRepeatInterval,
            @NonNull LinearLayout firstTimeLayout, @NonNull ImageView ivApply,
            @NonNull ImageView ivCancel, @NonNull ImageView ivShowCalendar,
            @NonNull TextView mainAddAppleTitle, @NonNull LinearLayout repeatIntervalLayout,
            @NonNull RecyclerView rvTimeLayout, @NonNull TextView textView3,
            @NonNull TextView textView5, @NonNull TextView textView7, @NonNull TextView tvCurrentTime,
            @NonNull TextView tvDelete, @NonNull TextView tvIntervalTitle) {
        this.rootView = rootView;
        this.addAppleTitleLayout = addAppleTitleLayout;
        this.appleTitleLayout = appleTitleLayout;
        this.enterAppleTitle = enterAppleTitle;
        this.enterRepeatInterval = enterRepeatInterval;
        this.firstTimeLayout = firstTimeLayout;
        this.ivApply = ivApply;
        this.ivCancel = ivCancel;
        this.ivShowCalendar = ivShowCalendar;
        this.mainAddAppleTitle = mainAddAppleTitle;
        this.repeatIntervalLayout = repeatIntervalLayout;
        this.rvTimeLayout = rvTimeLayout;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDelete = tvDelete;
        this.tvIntervalTitle = tvIntervalTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from any
     * container. Use the three-argument form when a parent should supply them.
     */
    @NonNull
    public static ActivityAddAppleScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityAddAppleScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build matching layout params, but attachToRoot is
        // always false. With true, LayoutInflater would return the parent instead of this layout's
        // root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_add_apple_screen, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs. If a required view is missing, the inflated root
            // is still left inside parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all seventeen ids, not only a root produced by inflate.
     * The lookups run in the order below and stop at the first absent view, so only that one view
     * is reported.
     */
    @NonNull
    public static ActivityAddAppleScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block gives every failure one exit: a null lookup breaks past the return and
        // leaves id set to the view that was missing. For example, if first_time_layout is absent,
        // the four lookups before it succeed, id holds R.id.first_time_layout when the break runs,
        // and the exception names that resource.
        missingId: {
            id = R.id.add_apple_title_layout;
            LinearLayout addAppleTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (addAppleTitleLayout == null) {
                break missingId;
            }

            id = R.id.apple_title_layout;
            LinearLayout appleTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (appleTitleLayout == null) {
                break missingId;
            }

            id = R.id.enter_apple_title;
            EditText enterAppleTitle = ViewBindings.findChildViewById(rootView, id);
            if (enterAppleTitle == null) {
                break missingId;
            }

            id = R.id.enter_repeat_interval;
            EditText enterRepeatInterval = ViewBindings.findChildViewById(rootView, id);
            if (enterRepeatInterval == null) {
                break missingId;
            }

            id = R.id.first_time_layout;
            LinearLayout firstTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstTimeLayout == null) {
                break missingId;
            }

            id = R.id.iv_apply;
            ImageView ivApply = ViewBindings.findChildViewById(rootView, id);
            if (ivApply == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_show_calendar;
            ImageView ivShowCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ivShowCalendar == null) {
                break missingId;
            }

            id = R.id.main_add_apple_title;
            TextView mainAddAppleTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainAddAppleTitle == null) {
                break missingId;
            }

            id = R.id.repeat_interval_layout;
            LinearLayout repeatIntervalLayout = ViewBindings.findChildViewById(rootView, id);
            if (repeatIntervalLayout == null) {
                break missingId;
            }

            id = R.id.rv_time_layout;
            RecyclerView rvTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (rvTimeLayout == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_interval_title;
            TextView tvIntervalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalTitle == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view. The arguments must stay in the
            // same order as the constructor's parameters, because many of them share a type and a
            // swap would still compile.
            return new ActivityAddAppleScreenBinding((RelativeLayout) rootView, addAppleTitleLayout,
                    appleTitleLayout, enterAppleTitle, enterRepeatInterval, firstTimeLayout, ivApply,
                    ivCancel, ivShowCalendar, mainAddAppleTitle, repeatIntervalLayout, rvTimeLayout,
                    textView3, textView5, textView7, tvCurrentTime, tvDelete, tvIntervalTitle);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message shows the layout's id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind and both inflate overloads either return a binding with every
        // field filled or end in an exception. They never return null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
