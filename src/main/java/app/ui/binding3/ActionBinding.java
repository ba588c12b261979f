/*
 * Gives direct access to a layout's action button without view lookups, and getRoot returns the
 * layout root as ViewBinding requires.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class ActionBinding implements ViewBinding {
    /**
     * Kept as ConstraintLayout rather than View so callers keep its concrete type, while getRoot
     * widens it to View.
     */
    public final ConstraintLayout rootView;

    public final AlohaButton actionButton;

    public ActionBinding(ConstraintLayout rootView, AlohaButton actionButton, AlohaTextView textTitle, AlohaTextView textUserName) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
