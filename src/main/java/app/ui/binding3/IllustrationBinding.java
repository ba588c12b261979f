package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * Holds an illustration with a title, a message and an action button.
 */
public final class IllustrationBinding implements p0.f0.a {
    public final ConstraintLayout rootView;

    public final AlohaButton actionButton;
    public final AlohaTextView titleText;
    public final AlohaIllustrationView illustration;
    public final AlohaTextView messageText;

    /**
     * titleText and messageText are both AlohaTextView. Passing them in the wrong order still
     * compiles.
     */
    public IllustrationBinding(ConstraintLayout rootView, AlohaButton actionButton, AlohaTextView titleText, AlohaIllustrationView illustration, AlohaTextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.illustration = illustration;
        this.messageText = messageText;
    }

    /**
     * Returns the root layout.
     */
    @Override
    public View b() {
        return rootView;
    }

}
