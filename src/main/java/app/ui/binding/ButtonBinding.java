package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * Field holder exposing only the root and the close button of its layout.
 */
public final class ButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton closeBtn;

    /**
     * rootView must be the first ConstraintLayout argument. layout and helperLayout share its
     * type, so only order tells them apart.
     */
    public ButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull ConstraintLayout helperLayout, @NonNull AppCompatImageButton closeBtn, @NonNull AlohaTextView titleText, @NonNull AlohaTextView subTitleText) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
