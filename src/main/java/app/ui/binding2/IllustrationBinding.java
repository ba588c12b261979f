package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class IllustrationBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AlohaButton button;

    public final AlohaTextView title;

    public final AlohaIllustrationView imageView;

    public final AlohaTextView subtitle;

    /**
     * Every view passed in is kept. heading, img and desc become title, imageView and subtitle
     * respectively.
     */
    public IllustrationBinding(ConstraintLayout rootView, AlohaButton cta,
            AlohaTextView heading, AlohaIllustrationView img,
            AlohaTextView desc) {
        this.root = rootView;
        this.button = cta;
        this.title = heading;
        this.imageView = img;
        this.subtitle = desc;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
