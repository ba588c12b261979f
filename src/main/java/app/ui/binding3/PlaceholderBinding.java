/*
 * Holds a ConstraintLayout root and four plain View children, named by position, so callers can
 * reach each one directly.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View firstView;
    public final View fourthView;
    public final View secondView;
    public final View thirdView;

    /**
     * The constructor takes first, second, third, then fourth, while the fields declare fourth
     * before second. Assignment is by name, so declaration order has no effect.
     */
    public PlaceholderBinding(ConstraintLayout rootView, View firstView, View secondView, View thirdView, View fourthView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
