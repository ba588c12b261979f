/*
 * Holds the beauty-effects and mic-toggle image buttons of the stream control layout under its
 * ConstraintLayout root. The class offers bind but no inflate, so it wraps a view already in a
 * hierarchy. ActivityStreamingBinding.bind passes it the included stream_action_btns_view.
 */
package com.valmelin.android.streaming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;

/**
 * Binding for the column of stream controls: camera switch, beauty and microphone. The buttons
 * call the activity through android:onClick; only the two toggles are read by code.
 */
public final class LayoutActionBtnViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageButton beautyEffects;

    public final AppCompatImageButton toggleMic;

    public LayoutActionBtnViewBinding(ConstraintLayout rootView, AppCompatImageButton beautyEffects,
        AppCompatImageButton toggleMic) {
        this.rootView = rootView;
        this.beautyEffects = beautyEffects;
        this.toggleMic = toggleMic;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionBtnViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still naming the button that was not found, and the
        // code after the block throws with that id's resource name.
        missingId: {
            id = R.id.beauty_effects;
            AppCompatImageButton beautyEffects = rootView.findViewById(id);
            if (beautyEffects == null) {
                break missingId;
            }
            id = R.id.toggle_mic;
            AppCompatImageButton toggleMic = rootView.findViewById(id);
            if (toggleMic == null) {
                break missingId;
            }
            // Casting the root means the bound view must be a ConstraintLayout.
            return new LayoutActionBtnViewBinding((ConstraintLayout) rootView, beautyEffects, toggleMic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
