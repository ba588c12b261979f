/*
 * Holds the live label and viewer-count text views of the count badge under its ConstraintLayout
 * root. The class has bind only, so it wraps a view that already exists, as
 * ActivityStreamingBinding.bind does with stream_count_view. Both text views must be present, or
 * bind throws naming the missing one.
 */
package com.valmelin.android.streaming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for the badge in the top corner: the preview/live label and the viewer count.
 */
public final class LayoutStreamViewCountBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AlohaTextView liveLogo;

    public final AlohaTextView streamViewerCount;

    public LayoutStreamViewCountBinding(ConstraintLayout rootView, AlohaTextView liveLogo,
        AlohaTextView streamViewerCount) {
        this.rootView = rootView;
        this.liveLogo = liveLogo;
        this.streamViewerCount = streamViewerCount;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStreamViewCountBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Breaking out skips the return, so reaching the code after this block always means a
        // lookup failed.
        missingId: {
            id = R.id.live_logo;
            AlohaTextView liveLogo = rootView.findViewById(id);
            if (liveLogo == null) {
                break missingId;
            }
            id = R.id.stream_viewer_count;
            AlohaTextView streamViewerCount = rootView.findViewById(id);
            if (streamViewerCount == null) {
                break missingId;
            }
            // Fails with ClassCastException if the badge's root is not a ConstraintLayout.
            return new LayoutStreamViewCountBinding((ConstraintLayout) rootView, liveLogo, streamViewerCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
