/*
 * Holds typed references to the views of the activity_complete_apple_records layout. An inflate
 * overload builds that layout and passes its root to bind, or bind is called directly on an
 * existing tree. bind resolves nineteen views by id, in a fixed order, before it calls the private
 * constructor. If any view is absent, nothing is constructed: bind stops at that point and throws
 * an exception naming the missing id. The finished object keeps only final references, so it
 * always describes the single tree it was bound to.
 */
package com.solvaNix.GarreLor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityCompleteAppleRecordsBinding implements ViewBinding {
    /**
     * The root is stored as a RelativeLayout because bind casts to that type. A layout whose root
     * element is anything else makes bind throw ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView appleRecordTitle;

    @NonNull
    public final LinearLayout appleRecordTitlesLayout;

    @NonNull
    public final ImageView bigAppleImage;

    /**
     * This is a nested RelativeLayout inside the root, separate from rootView. bind requires the
     * big_apple_layout element to be a RelativeLayout, or the assignment there fails with
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout bigAppleLayout;

    @NonNull
    public final TextView done;

    @NonNull
    public final ImageView ivBackFromRecords;

    @NonNull
    public final ImageView ivEditApple;

    @NonNull
    public final LinearLayout oldTitleLayout;

    /**
     * bind assigns the rv_apple_records element to a RecyclerView, so changing that element's type
     * in the layout breaks binding with ClassCastException.
     */
    @NonNull
    public final RecyclerView rvAppleRecords;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView tvRealInterval;

    @NonNull
    public final TextView tvRepeatedTimes;

    @NonNull
    public final TextView tvTarget;

    @NonNull
    public final TextView tvWithin;

    /**
     * The constructor only stores references and never checks them. It relies on bind having
     * already rejected every null lookup.
     */
    private ActivityCompleteAppleRecordsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView appleRecordTitle, @NonNull LinearLayout appleRecordTitlesLayout,
            @NonNull ImageView bigAppleImage, @NonNull RelativeLayout bigAppleLayout,
            @NonNull TextView done, @NonNull ImageView ivBackFromRecords,
            @NonNull ImageView ivEditApple, @NonNull LinearLayout oldTitleLayout,
            @NonNull RecyclerView rvAppleRecords, @NonNull TextView textView,
            @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
            @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvRealInterval,
            @NonNull TextView tvRepeatedTimes, @NonNull TextView tvTarget,
            @NonNull TextView tvWithin) {
        this.rootView = rootView;
        this.appleRecordTitle = appleRecordTitle;
        this.appleRecordTitlesLayout = appleRecordTitlesLayout;
        this.bigAppleImage = bigAppleImage;
        this.bigAppleLayout = bigAppleLayout;
        this.done = done;
        this.ivBackFromRecords = ivBackFromRecords;
        this.ivEditApple = ivEditApple;
        this.oldTitleLayout = oldTitleLayout;
        this.rvAppleRecords = rvAppleRecords;
        this.textView = textView;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.tvRealInterval = tvRealInterval;
        this.tvRepeatedTimes = tvRepeatedTimes;
        this.tvTarget = tvTarget;
        this.tvWithin = tvWithin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompleteAppleRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompleteAppleRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Passing true would make the inflater return parent
        // instead of the new root, and bind would search the wrong tree. parent still goes in so
        // layout params can be built for it.
        View root = inflater.inflate(R.layout.activity_complete_apple_records, parent, false);
        if (attachToParent) {
            // The view is added to parent before binding. A failed bind therefore still leaves the
            // root attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompleteAppleRecordsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this block and skips the return, with id still holding the
        // view that was not found. The lookups run in the order listed below, where textView13
        // precedes textView8. So if both text_view8 and textView12 were absent, the lookups
        // through textView11 succeed, id holds R.id.textView12 at the break, and the message names
        // textView12.
        missingId: {
            id = R.id.apple_record_title;
            TextView appleRecordTitle = ViewBindings.findChildViewById(rootView, id);
            if (appleRecordTitle == null) {
                break missingId;
            }

            id = R.id.apple_record_titles_layout;
            LinearLayout appleRecordTitlesLayout = ViewBindings.findChildViewById(rootView, id);
            if (appleRecordTitlesLayout == null) {
                break missingId;
            }

            id = R.id.big_apple_image;
            ImageView bigAppleImage = ViewBindings.findChildViewById(rootView, id);
            if (bigAppleImage == null) {
                break missingId;
            }

            id = R.id.big_apple_layout;
            RelativeLayout bigAppleLayout = ViewBindings.findChildViewById(rootView, id);
            if (bigAppleLayout == null) {
                break missingId;
            }

            id = R.id.done;
            TextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.iv_back_from_records;
            ImageView ivBackFromRecords = ViewBindings.findChildViewById(rootView, id);
            if (ivBackFromRecords == null) {
                break missingId;
            }

            id = R.id.iv_edit_apple;
            ImageView ivEditApple = ViewBindings.findChildViewById(rootView, id);
            if (ivEditApple == null) {
                break missingId;
            }

            id = R.id.old_title_layout;
            LinearLayout oldTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (oldTitleLayout == null) {
                break missingId;
            }

            id = R.id.rv_apple_records;
            RecyclerView rvAppleRecords = ViewBindings.findChildViewById(rootView, id);
            if (rvAppleRecords == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.tv_real_interval;
            TextView tvRealInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvRealInterval == null) {
                break missingId;
            }

            id = R.id.tv_repeated_times;
            TextView tvRepeatedTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatedTimes == null) {
                break missingId;
            }

            id = R.id.tv_target;
            TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget == null) {
                break missingId;
            }

            id = R.id.tv_within;
            TextView tvWithin = ViewBindings.findChildViewById(rootView, id);
            if (tvWithin == null) {
                break missingId;
            }

            // Reached only after all nineteen views were found. Several arguments share the
            // TextView type, so their order has to match the constructor's parameters exactly; a
            // swap would compile but bind the wrong views.
            return new ActivityCompleteAppleRecordsBinding((RelativeLayout) rootView,
                    appleRecordTitle, appleRecordTitlesLayout, bigAppleImage, bigAppleLayout, done,
                    ivBackFromRecords, ivEditApple, oldTitleLayout, rvAppleRecords, textView,
                    textView11, textView12, textView13, textView8, textView9, tvRealInterval,
                    tvRepeatedTimes, tvTarget, tvWithin);
        }
        // getResourceName converts the numeric id into its package:type/entry name, which makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception guarantees that callers never receive a binding with a missing view. They
        // get either a complete object or this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
