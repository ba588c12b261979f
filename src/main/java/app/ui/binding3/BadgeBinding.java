/*
 * Keeps a layout's root ConstraintLayout and one AppCompatTextView, exposed as label, so code can
 * set the text directly; getRoot satisfies ViewBinding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BadgeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView label;

    public BadgeBinding(ConstraintLayout rootView, AppCompatTextView btnMaybeLater) {
        this.rootView = rootView;
        this.label = btnMaybeLater;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
