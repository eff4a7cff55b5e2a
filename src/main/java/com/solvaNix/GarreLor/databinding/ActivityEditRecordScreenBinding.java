/*
 * Binds the activity_edit_record_screen layout to typed fields. An inflate overload builds the
 * layout and passes its root to bind, or bind is called directly on an existing tree. bind looks
 * up seven views in a fixed order and throws, naming the id, at the first one that is absent. Only
 * after all seven are found does the private constructor store them as final references.
 */
package com.solvaNix.GarreLor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvaNix.GarreLor.R;

public final class ActivityEditRecordScreenBinding implements ViewBinding {
    /**
     * The root is a LinearLayout here, unlike a RelativeLayout root, and bind casts to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout appleDayTitleLayout;

    @NonNull
    public final EditText enterNoteField;

    @NonNull
    public final ImageView ivEditRecordApply;

    @NonNull
    public final ImageView ivEditRecordCancel;

    @NonNull
    public final ImageView ivNote;

    @NonNull
    public final TextView tvDateOfComplete;

    @NonNull
    public final TextView tvNote;

    /**
     * The constructor is private and does no checks. bind guarantees that each argument is
     * non-null before calling it.
     */
    private ActivityEditRecordScreenBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout appleDayTitleLayout, @NonNull EditText enterNoteField,
            @NonNull ImageView ivEditRecordApply, @NonNull ImageView ivEditRecordCancel,
            @NonNull ImageView ivNote, @NonNull TextView tvDateOfComplete,
            @NonNull TextView tvNote) {
        this.rootView = rootView;
        this.appleDayTitleLayout = appleDayTitleLayout;
        this.enterNoteField = enterNoteField;
        this.ivEditRecordApply = ivEditRecordApply;
        this.ivEditRecordCancel = ivEditRecordCancel;
        this.ivNote = ivNote;
        this.tvDateOfComplete = tvDateOfComplete;
        this.tvNote = tvNote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditRecordScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditRecordScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_record_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditRecordScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block and leaves id on the missing view. For example,
        // if tv_note is absent, the six lookups before it succeed, id holds R.id.tv_note, and the
        // exception reports that name.
        missingId: {
            id = R.id.apple_day_title_layout;
            LinearLayout appleDayTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (appleDayTitleLayout == null) {
                break missingId;
            }

            id = R.id.enter_note_field;
            EditText enterNoteField = ViewBindings.findChildViewById(rootView, id);
            if (enterNoteField == null) {
                break missingId;
            }

            id = R.id.iv_edit_record_apply;
            ImageView ivEditRecordApply = ViewBindings.findChildViewById(rootView, id);
            if (ivEditRecordApply == null) {
                break missingId;
            }

            id = R.id.iv_edit_record_cancel;
            ImageView ivEditRecordCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivEditRecordCancel == null) {
                break missingId;
            }

            id = R.id.iv_note;
            ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
            if (ivNote == null) {
                break missingId;
            }

            id = R.id.tv_date_of_complete;
            TextView tvDateOfComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvDateOfComplete == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            // Reached only when all seven views exist. The cast requires the root element to be a
            // LinearLayout.
            return new ActivityEditRecordScreenBinding((LinearLayout) rootView, appleDayTitleLayout,
                    enterNoteField, ivEditRecordApply, ivEditRecordCancel, ivNote, tvDateOfComplete,
                    tvNote);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the error
        // identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
