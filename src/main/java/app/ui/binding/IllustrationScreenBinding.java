/*
 * Holds the views of an illustration screen laid out in a ConstraintLayout: a title text, an
 * illustration view, back and next buttons, and a status text. It has no inflate or bind of its
 * own, so the code that constructs it must already have found every view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class IllustrationScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AlohaTextView titleTv;

    @NonNull
    public final AlohaIllustrationView illuminationLayout;

    @NonNull
    public final AlohaButton backBtn;

    @NonNull
    public final AlohaButton nextBtn;

    @NonNull
    public final AlohaTextView statusTv;

    /**
     * The guideline argument is required but not stored. The constructor only assigns fields and
     * does not check its arguments at runtime.
     */
    public IllustrationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AlohaTextView titleTv, @NonNull Guideline guideline, @NonNull AlohaIllustrationView illuminationLayout, @NonNull AlohaButton backBtn, @NonNull AlohaButton nextBtn, @NonNull AlohaTextView statusTv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.illuminationLayout = illuminationLayout;
        this.backBtn = backBtn;
        this.nextBtn = nextBtn;
        this.statusTv = statusTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
