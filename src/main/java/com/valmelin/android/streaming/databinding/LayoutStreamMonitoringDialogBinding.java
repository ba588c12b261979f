/*
 * Holds the url text view and the action button of the stream monitoring card, plus its
 * ConstraintLayout root. Callers either inflate R.layout.layout_stream_monitoring_dialog,
 * optionally adding it to a parent, or bind a view that already exists. Both paths end in bind,
 * which returns the binding or throws NullPointerException naming the first id not found.
 */
package com.valmelin.android.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for the card that points a first-time performer at the dashboard URL where the stream
 * can be watched.
 */
public final class LayoutStreamMonitoringDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AlohaTextView url;

    public final AlohaButton actionButton;

    public LayoutStreamMonitoringDialogBinding(ConstraintLayout rootView, AlohaTextView url,
        AlohaButton actionButton) {
        this.rootView = rootView;
        this.url = url;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStreamMonitoringDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStreamMonitoringDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout's root, not parent, is what gets bound. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_stream_monitoring_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStreamMonitoringDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the missing view; url is checked
        // before action_button.
        missingId: {
            id = R.id.url;
            AlohaTextView url = rootView.findViewById(id);
            if (url == null) {
                break missingId;
            }
            id = R.id.action_button;
            AlohaButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            // The root view must be a ConstraintLayout, or this cast throws.
            return new LayoutStreamMonitoringDialogBinding((ConstraintLayout) rootView, url, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
