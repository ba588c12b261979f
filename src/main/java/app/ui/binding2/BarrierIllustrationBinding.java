/*
 * Holds a ConstraintLayout root with a button, title, illustration and subtitle. It has no inflate
 * or bind method, so callers must find the views themselves and pass them to the constructor.
 * getRoot returns the ConstraintLayout given there.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class BarrierIllustrationBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AlohaButton button;

    public final AlohaTextView title;

    public final AlohaIllustrationView imageView;

    public final AlohaTextView subtitle;

    /**
     * Parameter names differ from field names: cta becomes button, heading becomes title, img
     * becomes imageView and desc becomes subtitle.
     */
    public BarrierIllustrationBinding(ConstraintLayout rootView, AlohaButton cta,
            Barrier divider, AlohaTextView heading,
            AlohaIllustrationView img, AlohaTextView desc) {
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
