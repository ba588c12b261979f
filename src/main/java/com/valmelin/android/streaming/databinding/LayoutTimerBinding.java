/*
 * Holds the single tv_timer text view of the countdown layout. inflate loads R.layout.layout_timer
 * and passes its root to bind. bind finds tv_timer or throws NullPointerException with the id's
 * resource name. ActivityStreamingBinding.bind calls bind on the included layout_timer view.
 */
package com.valmelin.android.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for the start countdown: one large number shown over the preview.
 */
public final class LayoutTimerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AlohaTextView tvTimer;

    public LayoutTimerBinding(ConstraintLayout rootView, AlohaTextView tvTimer) {
        this.rootView = rootView;
        this.tvTimer = tvTimer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // There is no overload without a parent, so pass a null parent together with
        // attachToParent false; a true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.layout_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimerBinding bind(@NonNull View rootView) {
        // With only one view to find, bind needs no labeled block and throws right here when
        // tv_timer is absent.
        int id = R.id.tv_timer;
        AlohaTextView tvTimer = rootView.findViewById(id);
        if (tvTimer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutTimerBinding((ConstraintLayout) rootView, tvTimer);
    }
}
