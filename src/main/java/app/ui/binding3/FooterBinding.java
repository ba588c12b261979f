package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The footer root is a LinearLayout.
 */
public final class FooterBinding implements p0.f0.a {
    public final LinearLayout rootView;

    public FooterBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the footer's LinearLayout.
     */
    @Override
    public View b() {
        return rootView;
    }

}
