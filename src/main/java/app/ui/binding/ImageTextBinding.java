package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * Field holder for one image with a title and a subtitle.
 */
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AlohaTextView title;

    @NonNull
    public final AlohaTextView subtitle;

    /**
     * title and subtitle share a type, so argument order alone keeps them apart.
     */
    public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AlohaTextView title, @NonNull AlohaTextView subtitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
