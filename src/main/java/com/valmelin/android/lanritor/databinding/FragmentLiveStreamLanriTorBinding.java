/*
 * Binds the co-host grid fragment's layout. inflate creates fragment_live_stream_lanri_tor, and
 * bind finds its one RecyclerView, throwing with the id's name if it is absent. With a single
 * required view, bind checks it directly instead of using a labeled block.
 */
package com.valmelin.android.lanritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;

/**
 * Binding for the co-host grid fragment: a ConstraintLayout holding the grid's RecyclerView.
 */
public final class FragmentLiveStreamLanriTorBinding implements ViewBinding {
    /**
     * Unlike the fields of the other bindings, this one carries no nullness annotation, yet bind
     * never passes null for it.
     */
    public final ConstraintLayout rootView;

    public final RecyclerView lanritorRecyclerView;

    public FragmentLiveStreamLanriTorBinding(ConstraintLayout rootView, RecyclerView lanritorRecyclerView) {
        this.rootView = rootView;
        this.lanritorRecyclerView = lanritorRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveStreamLanriTorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and the attaching happens below. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_live_stream_lanri_tor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveStreamLanriTorBinding bind(@NonNull View rootView) {
        int id = R.id.lanritor_recycler_view;
        RecyclerView lanritorRecyclerView = rootView.findViewById(id);
        if (lanritorRecyclerView == null) {
            // Reached only when the list is missing, for example giving a message ending in
            // id/lanritor_recycler_view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the lookup, so a root that is not a ConstraintLayout fails here
        // even when the list is found.
        return new FragmentLiveStreamLanriTorBinding((ConstraintLayout) rootView, lanritorRecyclerView);
    }
}
