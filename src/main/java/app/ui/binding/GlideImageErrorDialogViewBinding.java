/*
 * Wraps the error card layout in typed fields. inflate builds the view tree from
 * glide_image_error_dialog_view and passes it to bind, which finds the illustration, its shimmer,
 * the title, the description and the button, then hands them to the constructor. An absent
 * required child ends bind with a NullPointerException naming its ID, so each field of a built
 * binding refers to a view that was found in the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.indicator.AlohaShimmer;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Error card whose illustration is loaded from a URL; the shimmer holds its place until it arrives.
 */
public final class GlideImageErrorDialogViewBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot can return it without a cast by the caller; bind
     * performs the cast once.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AlohaIllustrationView errorDialogIllustView;

    @NonNull
    public final AlohaShimmer errorDialogIllustViewShimmer;

    @NonNull
    public final AlohaTextView errorDialogTitle;

    @NonNull
    public final AlohaTextView errorDialogDescription;

    @NonNull
    public final AlohaButton errorDialogButton;

    public GlideImageErrorDialogViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AlohaIllustrationView errorDialogIllustView,
            @NonNull AlohaShimmer errorDialogIllustViewShimmer,
            @NonNull AlohaTextView errorDialogTitle,
            @NonNull AlohaTextView errorDialogDescription,
            @NonNull AlohaButton errorDialogButton) {
        this.rootView = rootView;
        this.errorDialogIllustView = errorDialogIllustView;
        this.errorDialogIllustViewShimmer = errorDialogIllustViewShimmer;
        this.errorDialogTitle = errorDialogTitle;
        this.errorDialogDescription = errorDialogDescription;
        this.errorDialogButton = errorDialogButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with parent but attachToParent false, so the root gets layout params suited to
     * parent without being added yet. It is added afterwards only when attachToParent is true, and
     * it is bound in either case.
     */
    @NonNull
    public static GlideImageErrorDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.glide_image_error_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlideImageErrorDialogViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Checks the five children in order; a null one breaks out to the error path below, with
        // id still set to that child.
        missingId: {
            id = R.id.error_dialog_illust_view;
            AlohaIllustrationView errorDialogIllustView = rootView.findViewById(id);
            if (errorDialogIllustView == null) {
                break missingId;
            }
            id = R.id.error_dialog_illust_view_shimmer;
            AlohaShimmer errorDialogIllustViewShimmer = rootView.findViewById(id);
            if (errorDialogIllustViewShimmer == null) {
                break missingId;
            }
            id = R.id.error_dialog_title;
            AlohaTextView errorDialogTitle = rootView.findViewById(id);
            if (errorDialogTitle == null) {
                break missingId;
            }
            id = R.id.error_dialog_description;
            AlohaTextView errorDialogDescription = rootView.findViewById(id);
            if (errorDialogDescription == null) {
                break missingId;
            }
            id = R.id.error_dialog_button;
            AlohaButton errorDialogButton = rootView.findViewById(id);
            if (errorDialogButton == null) {
                break missingId;
            }

            // All five children were found; the cast needs the layout's top view to be a
            // ConstraintLayout.
            return new GlideImageErrorDialogViewBinding((ConstraintLayout) rootView, errorDialogIllustView, errorDialogIllustViewShimmer, errorDialogTitle, errorDialogDescription, errorDialogButton);
        }
        // Example: a tree without error_dialog_title passes the first two checks, so id is
        // R.id.error_dialog_title and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
