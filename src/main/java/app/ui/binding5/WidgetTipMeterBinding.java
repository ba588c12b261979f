/*
 * Holds the tip meter widget's root, illustration and text. The constructor only stores the views
 * passed in, and getRoot returns the root.
 */
package app.ui.binding5;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * Binding of the tip meter widget: the meter illustration beside the tip total.
 */
public final class WidgetTipMeterBinding implements ViewBinding {
    /**
     * The widget's top view, returned by getRoot.
     */
    public final ConstraintLayout rootView;
    public final AlohaIllustrationView tipMeterIcon;
    public final AlohaTextView tipMeterText;

    public WidgetTipMeterBinding(ConstraintLayout rootView, AlohaIllustrationView tipMeterIcon, AlohaTextView tipMeterText) {
        this.rootView = rootView;
        this.tipMeterIcon = tipMeterIcon;
        this.tipMeterText = tipMeterText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
