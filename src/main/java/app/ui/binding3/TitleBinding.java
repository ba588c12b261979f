package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

/**
 * Here the root view itself is the title TextView.
 */
public final class TitleBinding implements p0.f0.a {
    public final TextView rootView;

    public TitleBinding(TextView rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns that TextView.
     */
    @Override
    public View b() {
        return rootView;
    }

}
