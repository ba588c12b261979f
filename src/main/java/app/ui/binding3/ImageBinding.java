/*
 * Holds a ConstraintLayout root with a primary and a secondary AppCompatImageView, so images can
 * be set without lookups; getRoot returns the root.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView primaryImage;
    public final AppCompatImageView secondaryImage;

    public ImageBinding(ConstraintLayout rootView, AppCompatImageView avatar, AppCompatImageView icon, AppCompatImageView secondaryImage) {
        this.rootView = rootView;
        // primaryImage is taken from the avatar argument, and secondaryImage from the fourth
        // argument of the same name.
        this.primaryImage = avatar;
        this.secondaryImage = secondaryImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
