/*
 * Holds an error layout's root ConstraintLayout together with its title and subtitle text views,
 * so callers can set messages directly; getRoot returns the root.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class ErrorBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AlohaTextView titleText;
    public final AlohaTextView subtitleText;

    public ErrorBinding(ConstraintLayout rootView, ConstraintLayout viewButtonContainer, AlohaTextView textTitle, AlohaTextView textSubtitleTwo, AppCompatImageView start) {
        this.rootView = rootView;
        // The title comes from the third argument, textTitle, and the subtitle from the fourth,
        // textSubtitleTwo.
        this.titleText = textTitle;
        this.subtitleText = textSubtitleTwo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
