/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes only that root. inflate()
 * creates the view tree, adds it to a parent if asked, and then passes it to bind(), which casts
 * it.
 */
package app.ui.binding3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valmelin.android.R;

public final class FooterBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FooterBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attachToRoot set to false, then calling addView, keeps root as the
        // inflated layout's own top view. With true, inflate would return the parent, and bind()'s
        // cast would apply to the wrong view.
        View root = inflater.inflate(R.layout.layout_ftue_clean_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        return new FooterBinding((LinearLayout) rootView);
    }
}
