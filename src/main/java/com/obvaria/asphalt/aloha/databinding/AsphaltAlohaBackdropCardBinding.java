/*
 * Binds the views of the backdrop card layout to typed fields. inflate creates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the three required
 * ids in order and throws for the first one that is missing. The root itself must be a
 * ConstraintLayout.
 */
package com.obvaria.asphalt.aloha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.icon.AlohaIconView;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.valmelin.android.R;

/**
 * Field holder for the backdrop card layout (asphalt_aloha_backdrop_card): an illustration with an
 * icon on each side.
 */
public final class AsphaltAlohaBackdropCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout backdropRoot;

    @NonNull
    public final AlohaIconView backdropIconLeft;

    @NonNull
    public final AlohaIconView backdropIconRight;

    @NonNull
    public final AlohaIllustrationView backdropIllustration;

    public AsphaltAlohaBackdropCardBinding(@NonNull ConstraintLayout backdropRoot,
            @NonNull AlohaIconView backdropIconLeft, @NonNull AlohaIconView backdropIconRight,
            @NonNull AlohaIllustrationView backdropIllustration) {
        this.backdropRoot = backdropRoot;
        this.backdropIconLeft = backdropIconLeft;
        this.backdropIconRight = backdropIconRight;
        this.backdropIllustration = backdropIllustration;
    }

    @Override
    @NonNull
    public View getRoot() {
        return backdropRoot;
    }

    /**
     * Inflates the layout and, with attachToParent, adds its root to parent (which must then be
     * non-null).
     */
    @NonNull
    public static AsphaltAlohaBackdropCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that the parent only supplies layout params; the root is
        // added by hand below.
        View root = inflater.inflate(R.layout.asphalt_aloha_backdrop_card, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of an inflated asphalt_aloha_backdrop_card root. A missing id throws
     * NullPointerException naming it.
     */
    @NonNull
    public static AsphaltAlohaBackdropCardBinding bind(@NonNull View root) {
        int id;
        // Each lookup records its id first, so breaking out of this labelled block leaves id
        // naming the view that was missing.
        missingId: {
            id = R.id.backdrop_icon_left;
            AlohaIconView backdropIconLeft = root.findViewById(id);
            if (backdropIconLeft == null) {
                break missingId;
            }
            id = R.id.backdrop_icon_right;
            AlohaIconView backdropIconRight = root.findViewById(id);
            if (backdropIconRight == null) {
                break missingId;
            }
            id = R.id.backdrop_illustration;
            AlohaIllustrationView backdropIllustration = root.findViewById(id);
            if (backdropIllustration == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new AsphaltAlohaBackdropCardBinding((ConstraintLayout) root, backdropIconLeft,
                    backdropIconRight, backdropIllustration);
        }
        // getResourceName gives the full resource name of the missing id for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
