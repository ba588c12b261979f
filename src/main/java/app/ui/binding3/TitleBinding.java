/*
 * Binds a layout made of a single TextView, which is both the root returned by getRoot and the
 * view whose text is set.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

public final class TitleBinding implements ViewBinding {
    public final TextView rootView;

    public TitleBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
