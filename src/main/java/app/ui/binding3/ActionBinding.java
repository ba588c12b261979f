package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * Action layout with a ConstraintLayout root.
 */
public final class ActionBinding implements p0.f0.a {
    public final ConstraintLayout rootView;

    public final AlohaButton actionButton;

    /**
     * The button comes first, followed by the title and user-name texts.
     */
    public ActionBinding(ConstraintLayout rootView, AlohaButton actionButton, AlohaTextView textTitle, AlohaTextView textUserName) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    public View b() {
        return rootView;
    }

}
