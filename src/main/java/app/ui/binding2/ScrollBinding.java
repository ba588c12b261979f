package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * The root is a ScrollView, not a ConstraintLayout, so getRoot returns the scroll container.
 */
public final class ScrollBinding implements ViewBinding {
    public final ScrollView root;

    public final AlohaButton button;

    public final ConstraintLayout html;

    public final ConstraintLayout markdown;

    public final AlohaTextView text;

    /**
     * Of seventeen views only cta, htmlBox, mdBox and desc are kept, as button, html, markdown and
     * text. All the others are accepted and dropped.
     */
    public ScrollBinding(ScrollView rootView, AlohaButton cta,
            ImageView icon1, ImageView icon2,
            AlohaTextView titleSmall, AlohaTextView labelSmall,
            AlohaIllustrationView image, AppCompatImageView iconImg,
            ConstraintLayout htmlBox, ConstraintLayout mdBox,
            ImageView back, ImageView prev,
            AlohaTextView titleLarge, AlohaTextView labelLarge,
            AlohaTextView captionSmall, AlohaTextView desc,
            AlohaTextView captionLarge) {
        this.root = rootView;
        this.button = cta;
        this.html = htmlBox;
        this.markdown = mdBox;
        this.text = desc;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
