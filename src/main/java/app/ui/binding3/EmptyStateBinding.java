/*
 * Exposes the root ConstraintLayout, action button and title text of an empty-state layout. The
 * views come in already resolved through the constructor, and getRoot hands back the root for
 * attaching.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class EmptyStateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AlohaButton actionButton;
    public final AlohaTextView titleText;

    public EmptyStateBinding(ConstraintLayout rootView, AlohaButton actionButton, AlohaTextView subtitleText, AlohaIllustrationView illustration, AlohaTextView messageText, AlohaTextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        // titleText is taken from the last constructor argument, so callers must pass views in
        // their declared order.
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
