package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class ActionBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AlohaButton button;

    public final AppCompatImageView imageView;

    public final AlohaTextView title;

    /**
     * Of the eight views only rootView, btn, imageView and titleText are kept. The image, icon,
     * title and caption arguments are accepted and then dropped.
     */
    public ActionBinding(ConstraintLayout rootView, AlohaButton btn,
            AlohaIllustrationView image, AppCompatImageView icon,
            AppCompatImageView imageView, AlohaTextView title,
            AlohaTextView caption, AlohaTextView titleText) {
        this.root = rootView;
        this.button = btn;
        this.imageView = imageView;
        this.title = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
