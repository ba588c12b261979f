/*
 * Inflates the chip_gift_history layout and wraps its root ConstraintLayout together with the
 * framework icon and text1 views found inside it; getRoot returns that root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;

public final class ChipCalleTecBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final AppCompatTextView text1;

    public ChipCalleTecBinding(ConstraintLayout constraintLayout, ImageView imageView, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.text1 = appCompatTextView;
    }

    public static ChipCalleTecBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        // attachToRoot is false, and the view is added by hand below when z2 is set, so the parent
        // still supplies its layout params. The add happens before the lookups, so when a child is
        // missing the exception comes after the parent already holds the view.
        View inflate = layoutInflater.inflate(R.layout.chip_gift_history, viewGroup, false);
        if (z2) {
            viewGroup.addView(inflate);
        }
        // i always holds the id looked up last, so the message names the view that was missing: if
        // icon is found but text1 is not, it reports text1.
        int i = android.R.id.icon;
        ImageView imageView = (ImageView) inflate.findViewById(i);
        if (imageView != null) {
            i = android.R.id.text1;
            AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(i);
            if (appCompatTextView != null) {
                return new ChipCalleTecBinding((ConstraintLayout) inflate, imageView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
