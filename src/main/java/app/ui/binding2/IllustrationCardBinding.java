package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class IllustrationCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Only the root is kept. The button, banner, icon, hint and note are accepted but cannot be
     * reached through this binding.
     */
    public IllustrationCardBinding(ConstraintLayout rootView, AlohaButton btn,
            AlohaIllustrationView banner, AppCompatImageView icon,
            AlohaTextView hint, AlohaTextView note) {
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
