package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A badge with a single text label.
 */
public final class BadgeBinding implements p0.f0.a {
    public final ConstraintLayout rootView;

    public final AppCompatTextView label;

    /**
     * The parameter btnMaybeLater becomes the label field.
     */
    public BadgeBinding(ConstraintLayout rootView, AppCompatTextView btnMaybeLater) {
        this.rootView = rootView;
        this.label = btnMaybeLater;
    }

    @Override
    public View b() {
        return rootView;
    }

}
