/*
 * Wraps a header layout's root ConstraintLayout and returns it from getRoot, so the header can be
 * attached or shown as a single view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class HeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public HeaderBinding(ConstraintLayout rootView, ImageView image, TextView separatorText, TextView prefixText, AlohaTextView amountText) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
