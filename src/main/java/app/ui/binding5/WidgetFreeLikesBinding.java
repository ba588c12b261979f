/*
 * Holds the free likes widget's root, icon and text. The constructor only stores the views it is
 * given, and getRoot returns the root.
 */
package app.ui.binding5;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * Binding of the free likes widget: a heart icon beside the compact like count.
 */
public final class WidgetFreeLikesBinding implements ViewBinding {
    /**
     * The widget's top view, returned by getRoot.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView freeLikesIcon;
    public final AlohaTextView freeLikesText;

    public WidgetFreeLikesBinding(ConstraintLayout rootView, AppCompatImageView freeLikesIcon, AlohaTextView freeLikesText) {
        this.rootView = rootView;
        this.freeLikesIcon = freeLikesIcon;
        this.freeLikesText = freeLikesText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
